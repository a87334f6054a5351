/*
 * Handles a tap on a browser row by recording the position on the picker. When a parent view is
 * given, it also highlights that row and enables both dialog buttons.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserPicker picker;
    final BrowserAdapter adapter;

    ItemClickListener(BrowserPicker browserPicker, BrowserAdapter browserAdapter) {
        picker = browserPicker;
        adapter = browserAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        picker.selectedIndex = position;

        if (parent != null) {
            adapter.setSelectedIndex(position);
            // Invalidating makes the list rebuild its rows, so getView repaints both the old and
            // the new highlight.
            adapter.notifyDataSetInvalidated();
            picker.positiveButton.setEnabled(true);
            picker.negativeButton.setEnabled(true);
        }

    }
}
