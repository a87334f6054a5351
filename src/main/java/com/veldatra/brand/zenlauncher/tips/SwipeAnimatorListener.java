/*
 * Drives the slide-back of a short swipe. Each frame scales the offset where the drag was released
 * by the animated value, which runs from 1 down to 0, and fades the popup by its distance from
 * rest.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.animation.ValueAnimator;

class SwipeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final TipOverlayManager overlay;

    SwipeAnimatorListener(TipOverlayManager manager) {
        this.overlay = manager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Float progress = (Float)animator.getAnimatedValue();
        float offsetX = progress * overlay.slideStartOffset;
        overlay.swipeView.setTranslationX(offsetX);
        float deltaX = offsetX < 0 ? -offsetX : offsetX;
        // Alpha reaches zero at a quarter of the width. For example, width 400 and offset 50 give
        // 1 - 200/400 = 0.5.
        overlay.swipeView.setAlpha(1 - deltaX * 4 / overlay.swipeView.getWidth());
    }

}
