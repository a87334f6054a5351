/*
 * Applies each animated Float value directly as the bubble's alpha, so the bubble's opacity
 * follows the animator frame by frame.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class BubbleFadeListener implements AnimatorUpdateListener {

    final BubbleView bubble;

    BubbleFadeListener(BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        bubble.setAlpha(value);
    }

}
