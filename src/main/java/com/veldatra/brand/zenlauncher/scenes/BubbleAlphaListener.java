/*
 * Copies each animation frame's value straight onto the bubble's alpha; the animator must produce
 * Float values, or the cast throws ClassCastException.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class BubbleAlphaListener implements AnimatorUpdateListener {

    final BubbleView bubble;

    BubbleAlphaListener(BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        bubble.setAlpha(value);
    }

}
