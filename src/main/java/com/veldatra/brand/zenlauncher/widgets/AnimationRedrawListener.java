/*
 * Forces the owning WidgetsListView to redraw on every frame of the animator it listens to, so its
 * drawing keeps pace with the animation.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.animation.ValueAnimator;

class AnimationRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    final WidgetsListView listView;

    AnimationRedrawListener(WidgetsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listView.invalidate();
    }
}
