/*
 * Fades the launcher's drag layer by copying each animation frame's value into its alpha; the
 * animator must produce Float values or the cast fails.
 */
package com.veldatra.brand.zenlauncher;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Launcher launcher;

    AlphaUpdateListener(Launcher l) {
        launcher = l;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alphaValue = ((Float) animation.getAnimatedValue()).floatValue();
        launcher.dragLayer.setAlpha(alphaValue);
    }
}
