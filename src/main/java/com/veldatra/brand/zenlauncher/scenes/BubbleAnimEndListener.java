/*
 * Snaps a bubble to its final place once its animation ends, choosing the spot from bubble.state,
 * which the message handler sets before starting the animator.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class BubbleAnimEndListener implements AnimatorListener {

    final BubbleView bubble;

    BubbleAnimEndListener(BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // State 1 goes to the helper's selected position; any other state, including 2, returns
        // the bubble to its stored origin.
        if (bubble.state == 1) {
            bubble.setTranslationX(bubble.launcher.getHelper().getSelectX());
            bubble.setTranslationY(bubble.launcher.getHelper().getSelectY());
        } else {
            bubble.setTranslationX(bubble.originX);
            bubble.setTranslationY(bubble.originY);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
