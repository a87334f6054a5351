/*
 * Handles the menu's dismiss button: resets the widgets list and queries whether it is showing,
 * without opening the picker.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.view.View;

class MenuDismissClickListener implements View.OnClickListener {
    final WidgetMenuPopup menu;

    MenuDismissClickListener(WidgetMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.launcher.getWidgetsList().reset();
        menu.launcher.isWidgetListShowing();
    }
}
