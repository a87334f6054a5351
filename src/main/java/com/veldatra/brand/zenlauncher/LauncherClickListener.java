package com.veldatra.brand.zenlauncher;

import android.view.View;

// Listener --- 点击后选择Widget
class LauncherClickListener implements View.OnClickListener {

    final Launcher launcher;

    LauncherClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Any click on the attached view opens the widget picker.
     */
    @Override
    public void onClick(View v) {
        this.launcher.pickWidget();
    }
}
