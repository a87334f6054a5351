package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

// Listener --- Remove模式的菜单点击事件
class LauncherRemoveModeListener implements ItemActionCallback {

    final Launcher mLauncher;

    LauncherRemoveModeListener(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    public void onItemAction(ActionSource actionSource, int position, int itemId) {
        // Item 0 undoes a removal: reattach the kept widget view (mode 2), or show the clock when
        // there is none (mode 0).
        switch (itemId) {
            case 0:
                if (mLauncher.widgetView != null) {
                    mLauncher.widgetContainer.addView(mLauncher.widgetView);
                    mLauncher.widgetMode = 2;
                } else {
                    mLauncher.weatherClock.show();
                    mLauncher.widgetMode = 0;
                }
                break;
        }

        // Undimming and saving the mode happen for any item.
        mLauncher.animateDimming(false);
        LauncherSettings.setAreaState(mLauncher.widgetMode);
    }
}
