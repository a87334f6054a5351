/*
 * Long-press handler for a favorite icon: passes the item to the shared static allAppsMenu,
 * records the view as selected and dims the grid's other children. It then shows the menu at the
 * view and plays feedback; returning true consumes the event, so no click follows.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

class ShortcutLongClickListener implements View.OnLongClickListener {

    final ItemInfo item;
    final ShortcutGridAdapter adapter;

    ShortcutLongClickListener(
        ShortcutGridAdapter s, ItemInfo i) {
        adapter = s;
        item = i;
    }

    @Override
    public boolean onLongClick(View view) {
        Launcher.allAppsMenu.setItem(item);
        adapter.launcher.selectedView = view;
        adapter.launcher.dimOtherChildren(
            true,
            adapter.launcher.selectedView,
            adapter.launcher.favoriteGridView);
        // An item whose flags equal 0 has the menu's uninstall option disabled before the menu is
        // shown.
        if (item.flags == 0) {
            Launcher.allAppsMenu.disableUninstall();
        }
        Launcher.allAppsMenu.showAt(view);
        ClickFeedback.playLongClick(view);
        return true;
    }
}
