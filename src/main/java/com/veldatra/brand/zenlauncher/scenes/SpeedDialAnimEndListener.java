/*
 * Hands control back to the speed dial by calling finishAnimation once an animation ends, ignoring
 * start, cancel and repeat events. Because Animator.cancel also triggers onAnimationEnd,
 * finishAnimation still runs after a cancel.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class SpeedDialAnimEndListener implements AnimatorListener {

    final SpeedDial speedDial;

    SpeedDialAnimEndListener(SpeedDial dial) {
        speedDial = dial;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        speedDial.finishAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
