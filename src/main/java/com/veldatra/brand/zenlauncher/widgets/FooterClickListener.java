/*
 * Handles a tap on the widget list's footer row by opening the launcher's widget picker.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final WidgetListAdapter adapter;

    FooterClickListener(WidgetListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.launcher.pickWidget();
    }
}
