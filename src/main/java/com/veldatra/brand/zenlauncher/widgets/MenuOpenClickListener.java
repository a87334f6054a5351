/*
 * Handles the menu's open button by having the launcher remove its selected widget.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.view.View;

class MenuOpenClickListener implements View.OnClickListener {
    final WidgetMenuPopup menu;

    MenuOpenClickListener(WidgetMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.launcher.removeSelectedWidget();
    }
}
