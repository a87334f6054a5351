/*
 * Handles the menu's add button: resets the widgets list, queries whether the widget list is
 * showing, then opens the widget picker.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.view.View;

class MenuAddClickListener implements View.OnClickListener {
    final WidgetMenuPopup menu;

    MenuAddClickListener(WidgetMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.launcher.getWidgetsList().reset();
        menu.launcher.isWidgetListShowing();
        menu.launcher.pickWidget();
    }
}
