/*
 * Copies each value of a float ValueAnimator onto the alpha of the guide popup's close button,
 * fading it in as the value goes from 0 to 1.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;

class ButtonAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final GuidePopup guide;

    ButtonAlphaListener(GuidePopup popup) {
        guide = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        guide.closeButton.setAlpha(value);
    }
}
