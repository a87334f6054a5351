/*
 * Fades the speed dial as the animated value rises, setting alpha to 1 minus the value.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class SpeedDialFadeListener implements AnimatorUpdateListener {

    final SpeedDial speedDial;

    SpeedDialFadeListener(SpeedDial dial) {
        speedDial = dial;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        // When a center view is present, only it fades; otherwise every bubble except the selected
        // one fades. For example, value 0.25 gives alpha 0.75.
        if (speedDial.centerView != null) {
            speedDial.centerView.setAlpha(1.0f - value);
        } else {
            for (int i = speedDial.bubbleViews.size() - 1; i >= 0; i--) {
                BubbleView bubble = speedDial.bubbleViews.get(i);
                if (bubble != speedDial.selectedBubble)
                    bubble.setAlpha(1.0f - value);
            }
        }
    }

}
