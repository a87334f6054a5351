/*
 * Passes gallery selection changes to the settings screen's controller: selecting the item at an
 * index asks the controller for that page, and losing the selection does nothing.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

    final TipsSetting settings;

    GallerySelectionListener(TipsSetting tipsSetting) {
        this.settings = tipsSetting;

    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemSelected(AdapterView adapterView, View component, int index,
            long id) {
        settings.controller.setPage(index);
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

}
