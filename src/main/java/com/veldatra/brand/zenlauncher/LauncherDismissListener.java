/*
 * Lifts the launcher's dimming once a menu is dismissed, by calling animateDimming with false on
 * the held launcher.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.zenlauncher.common.dialog.menu.DismissCallback;

// Listener --- 菜单关闭时取消变暗
class LauncherDismissListener implements DismissCallback {

    final Launcher launcher;

    LauncherDismissListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDismiss() {
        this.launcher.animateDimming(false);
    }

}
