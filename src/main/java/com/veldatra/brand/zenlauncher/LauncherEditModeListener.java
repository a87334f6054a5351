package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

// Listener --- Edit模式的菜单点击事件
class LauncherEditModeListener implements ItemActionCallback {

    final Launcher mLauncher;

    LauncherEditModeListener(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    public void onItemAction(ActionSource actionSource, int position, int itemId) {
        // Item 0 hides the clock (mode 1); item 1 starts widget picking (mode 2); other items
        // keep the current mode.
        switch (itemId) {
            case 0:
                mLauncher.weatherClock.hide();
                mLauncher.widgetMode = 1;
                break;
            case 1:
                mLauncher.pickWidget();
                mLauncher.addingWidget = true;
                mLauncher.widgetMode = 2;
                break;
        }

        // Runs for every item, so the dimming lifts and the mode is saved even when nothing
        // changed.
        mLauncher.animateDimming(false);
        LauncherSettings.setAreaState(mLauncher.widgetMode);
    }
}
