/*
 * Starts the intent of the recent app at the clicked position through startActivitySafely; the
 * position indexes launcher.recentApps directly, so the adapter must list items in that order.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final Launcher launcher;

    ItemClickListener(Launcher l) {
        launcher = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        launcher.startActivitySafely(((ItemInfo) launcher.recentApps.get(position)).intent);
    }

}
