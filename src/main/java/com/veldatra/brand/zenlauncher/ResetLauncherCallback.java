package com.veldatra.brand.zenlauncher;

import com.veldatra.zenlauncher.common.dialog.menu.DismissCallback;

class ResetLauncherCallback implements DismissCallback {
    final Launcher launcher;

    ResetLauncherCallback(Launcher l) {
        launcher = l;
    }

    /**
     * When the menu closes, restores the dimmed views and clears the icon menu's state.
     */
    @Override
    public void onDismiss() {
        launcher.dimOtherChildren(
            false,
            launcher.placeholderView,
            launcher.recentGrid);
        Launcher.iconMenu.reset();
    }
}
