/*
 * Click listener that opens the launcher's widget picker through pickWidget, whatever view it is
 * attached to; its only state is the launcher.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;

// Listener --- 点击后选择Widget
class PickWidgetClickListener implements View.OnClickListener {

    final Launcher launcher;

    PickWidgetClickListener(Launcher launcher) {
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
