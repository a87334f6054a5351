package com.veldatra.brand.zenlauncher;

import com.veldatra.zenlauncher.common.dialog.menu.DismissCallback;

// Listener --- 菜单关闭时恢复其他图标
class LauncherRefreshDismissListener implements DismissCallback {

    final Launcher launcher;

    LauncherRefreshDismissListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDismiss() {
        // Uses the selectedView stored by the latest long press to restore the other icons.
        this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                this.launcher.favoriteGridView);
    }

}
