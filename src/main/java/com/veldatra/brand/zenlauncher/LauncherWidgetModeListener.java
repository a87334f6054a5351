/*
 * Applies the widget-mode menu choice to the launcher's widget area. Item 0 detaches the widget
 * view but keeps it (mode 3). Item 1 starts widget picking (mode 2). Item 2 removes the widget and
 * shows the weather clock (mode 0). The resulting widgetMode is then saved through
 * LauncherSettings.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

// Listener --- Widget模式的菜单点击事件
class LauncherWidgetModeListener implements ItemActionCallback {

    final Launcher mLauncher;

    LauncherWidgetModeListener(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    public void onItemAction(ActionSource actionSource, int position, int itemId) {
        switch (itemId) {
            case 0:
                // The null check lets mode 3 be entered with no widget attached; widgetView itself
                // is kept, which the remove-mode undo can reattach.
                if (mLauncher.widgetView != null) {
                    mLauncher.widgetContainer.removeView(mLauncher.widgetView);
                }
                mLauncher.widgetMode = 3;
                break;
            case 1:
                mLauncher.pickWidget();
                mLauncher.addingWidget = true;
                mLauncher.widgetMode = 2;
                break;
            case 2:
                mLauncher.removeWidgetView();
                mLauncher.weatherClock.show();
                mLauncher.widgetMode = 0;
                break;
        }

        // Undims and saves widgetMode for every item, including unhandled ones.
        mLauncher.animateDimming(false);
        LauncherSettings.setAreaState(mLauncher.widgetMode);
    }
}
