/*
 * Brackets the drop animation: the list is disabled when it starts, and at its end the drag state
 * is cleared, the header content is shown again, and the list is re-enabled and redrawn.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DragEndListener extends AnimatorListenerAdapter {
    final WidgetsListView listView;

    DragEndListener(WidgetsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listView.resetDrag();
        if (listView.headerPanel != null) {
            listView.headerPanel.contentView.setVisibility(View.VISIBLE);
        }
        // -1 marks that no item is being dragged.
        listView.dragId = -1;
        listView.lastDragId = -1;
        listView.dragView = null;
        listView.setEnabled(true);
        listView.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listView.setEnabled(false);
    }
}
