/*
 * Dismiss callback for the app icon menu. Whatever closes the menu, it runs the same undimming as
 * after a chosen action, and unlike the click listener it also resets the shared
 * Launcher.iconMenu.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.zenlauncher.common.dialog.menu.DismissCallback;

class IconMenuDismissListener implements DismissCallback {
    final Launcher launcher;

    IconMenuDismissListener(Launcher l) {
        launcher = l;
    }

    /**
     * When the menu closes, restores the dimmed views and clears the icon menu's state.
     */
    @Override
    public void onDismiss() {
        launcher.dimOtherChildren(
            false,
            launcher.selectedView,
            launcher.recentGrid);
        Launcher.iconMenu.reset();
    }
}
