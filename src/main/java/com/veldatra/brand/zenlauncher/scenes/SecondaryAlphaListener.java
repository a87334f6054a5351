/*
 * Applies the delayed fade animator's value to bubbleTwo and also to middleIcon, except in mode 2,
 * where showSecondStep does not assign middleIcon.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;

class SecondaryAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final GuidePopup guide;

    SecondaryAlphaListener(GuidePopup popup) {
        guide = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        if (guide.mode != 2) {
            guide.middleIcon.setAlpha(value);
        }
        guide.bubbleTwo.setAlpha(value);
    }
}
