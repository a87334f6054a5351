/*
 * Applies the third fade animator's value to bubbleThree, which only showSecondStep assigns; only
 * that step's animator set plays this animator.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;

class ThirdAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final GuidePopup guide;

    ThirdAlphaListener(GuidePopup popup) {
        guide = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        guide.bubbleThree.setAlpha(value);
    }
}
