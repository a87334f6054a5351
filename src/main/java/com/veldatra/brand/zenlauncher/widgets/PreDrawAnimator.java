/*
 * One-shot pre-draw hook that, after a relayout, slides the view for an item id from its old top
 * to its new place over 150 ms, and adds an offset to the list's scroll offset.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawAnimator implements ViewTreeObserver.OnPreDrawListener {
    final long itemId;
    final int offset;
    final int targetTop;
    final ViewTreeObserver observer;
    final WidgetsListView listView;

    PreDrawAnimator(WidgetsListView listView, ViewTreeObserver observer, long itemId, int offset, int targetTop) {
        this.listView = listView;
        this.observer = observer;
        this.itemId = itemId;
        this.offset = offset;
        this.targetTop = targetTop;
    }

    @Override
    public boolean onPreDraw() {
        // It is removed first so it runs for one frame only.
        observer.removeOnPreDrawListener(this);
        View view = listView.findViewForId(itemId);
        listView.scrollOffset += offset;
        if (view != null) {
            int top = view.getTop();
            // Example: an old top of 200 and a new top of 320 give -120, so the view is drawn at
            // 200 before animating to 0.
            view.setTranslationY(targetTop - top);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0);
            animator.setDuration(150);
            animator.start();
        }
        return true;
    }
}
