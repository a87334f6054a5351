/*
 * Callback through which a pager reports its new current page index.
 */
package com.veldatra.brand.zenlauncher.tips;

interface OnPageChangedListener {
    void onPageChanged(int currentPage);
}
