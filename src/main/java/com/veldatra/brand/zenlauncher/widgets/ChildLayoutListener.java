/*
 * After each layout pass of the widgets list, decides whether the footer row or the launcher's
 * hint popup is shown, based on whether the children fill the list's height. Nothing changes while
 * the list animates or the widget picker is up.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.view.View;
import android.view.ViewTreeObserver;

class ChildLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WidgetsListView listView;

    ChildLayoutListener(WidgetsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        if (!listView.animating && !listView.launcher.isWidgetPickerShowing()) {
            int count = listView.getChildCount();
            if (count < 1) {
                listView.adapter.setFooterVisibility(View.INVISIBLE);
                listView.launcher.hideHintView();
            } else if (listView.getChildAt(count - 1).getBottom() < listView.getHeight()) {
                listView.adapter.setFooterVisibility(View.INVISIBLE);
                listView.launcher.showHintView();
            } else {
                listView.adapter.setFooterVisibility(View.VISIBLE);
                listView.launcher.hideHintView();
            }
        }
    }
}
