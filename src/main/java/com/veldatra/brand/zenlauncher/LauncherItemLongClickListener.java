/*
 * On a long press in the recent grid, records the pressed view, dims the grid's other children and
 * shows the shared static iconMenu for the item at that position, returning true so the long press
 * counts as handled.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

// Listener --- 打开应用图标菜单
class LauncherItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final Launcher launcher;

    LauncherItemLongClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

        // selectedView is shared launcher state that dismiss and menu handlers later read to undim
        // around this view.
        this.launcher.selectedView = view;

        this.launcher.dimOtherChildren(true, this.launcher.selectedView,
                this.launcher.recentGrid);

        final ItemInfo item = (ItemInfo) this.launcher.recentApps.get(position);

        // The item is set before uninstall is disabled and the menu shown, so the menu is
        // configured before it appears.
        Launcher.iconMenu.setItem(item);
        // Items with flags 0 (system apps) get no uninstall entry, as in the favorites menu.
        if (item.flags == 0) {
            Launcher.iconMenu.disableUninstall();
        }
        Launcher.iconMenu.show(view);
        ClickFeedback.longClick(view);
        return true;
    }
}
