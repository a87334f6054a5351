/*
 * Forwards taps on gallery items to the settings screen's paged view, so tapping the item at
 * position n switches the pager to page n.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.view.View;
import android.widget.AdapterView;

class GalleryClickListener implements AdapterView.OnItemClickListener {

    final TipsSetting settings;

    GalleryClickListener(TipsSetting tipsSetting) {
        this.settings = tipsSetting;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        settings.pagedView.setCurrentPage(position);
    }
}
