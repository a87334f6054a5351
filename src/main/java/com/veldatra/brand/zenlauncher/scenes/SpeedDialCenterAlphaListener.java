/*
 * Applies each animated Float value directly as the alpha of the speed dial's currently selected
 * bubble, so that bubble follows the animator frame by frame.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class SpeedDialCenterAlphaListener implements AnimatorUpdateListener {

    final SpeedDial speedDial;

    SpeedDialCenterAlphaListener(SpeedDial dial) {
        speedDial = dial;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        speedDial.selectedBubble.setAlpha(value);

    }
}
