/*
 * Caches the title and grid views of one group row, so SectionAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import com.veldatra.brand.zenlauncher.android.view.HandyTextView;
import com.veldatra.brand.zenlauncher.android.view.SimpleGridView;

class GroupViewHolder {

    HandyTextView titleView;
    SimpleGridView gridView;

    final SectionAdapter adapter;

    GroupViewHolder(SectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
    }

}
