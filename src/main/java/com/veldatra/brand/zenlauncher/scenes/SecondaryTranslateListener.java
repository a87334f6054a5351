/*
 * Slides a SpeedDial's secondary view on each animation frame, and swaps the visibility of both
 * views at the frame whose value equals the dial's toggleAt.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.view.View;

class SecondaryTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpeedDial dial;

    SecondaryTranslateListener(SpeedDial dial) {
        this.dial = dial;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float v = (Float) animation.getAnimatedValue();
        // Same offset rule as the primary listener: with distance 200, v = 0.25 puts the view at
        // 150.
        dial.secondaryView.setTranslationY(dial.translateDistance * (1 - v));
        // 动画到达切换点时交换两个视图的可见性，之后不再切换
        if (dial.toggleAt == v) {
            int rv = dial.primaryView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            dial.primaryView.setVisibility(rv);
            int sv = dial.secondaryView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            dial.secondaryView.setVisibility(sv);
            // toggleAt lives on the shared SpeedDial, so if both listeners run, the first to match
            // does the swap and this reset keeps the other from swapping back.
            dial.toggleAt = 2;
        }
    }
}
