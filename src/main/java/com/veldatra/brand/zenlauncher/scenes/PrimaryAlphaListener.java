/*
 * Applies the first fade animator's value to bubbleOne and also to topIcon, except in mode 1,
 * where showFirstStep does not assign topIcon.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;

class PrimaryAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final GuidePopup guide;

    PrimaryAlphaListener(GuidePopup popup) {
        guide = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        if (guide.mode != 1) {
            guide.topIcon.setAlpha(value);
        }
        guide.bubbleOne.setAlpha(value);
    }
}
