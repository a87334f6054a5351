/*
 * Passes a long press on an app cell, with its item, to the Launcher's all-apps handleLongClick;
 * returning true consumes the event so no ordinary click follows the long press.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

class ItemLongClickListener implements View.OnLongClickListener {
    final AppListAdapter adapter;
    final ItemInfo item;

    ItemLongClickListener(AppListAdapter listAdapter, ItemInfo info) {
        adapter = listAdapter;
        item = info;
    }

    @Override
    public boolean onLongClick(View view) {
        Launcher.getInstance().allApps.handleLongClick(view, this.item);
        return true;
    }
}
