/*
 * Handles a tap on one app cell: in all-apps selection mode it toggles the item's checked flag and
 * its checked feedback; otherwise it plays click feedback, launches the item's intent through the
 * Launcher singleton and sets its needsFocus flag.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

class ItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ItemInfo item;

    ItemClickListener(AppListAdapter listAdapter, ItemInfo info) {
        adapter = listAdapter;
        item = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.workspace.isAllAppsSelectionMode()) {
            item.checked = !item.checked;
            ClickFeedback.setCheckedState(view, item.checked);
        } else {
            ClickFeedback.playClickEffect(view);
            Launcher.getInstance().startActivitySafely(item.intent);
            Launcher.getInstance().needsFocus = true;
        }
    }
}
