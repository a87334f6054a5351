/*
 * Runs when the overlay's hide animation finishes. It removes both popup windows, whichever is
 * showing, and marks the overlay as no longer visible; start and repeat events are ignored.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final OverlayHandler handler;

    HideAnimationListener(OverlayHandler overlayHandler) {
        this.handler = overlayHandler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        handler.overlay.removePopupView();
        handler.overlay.removeFavoritePopupView();
        handler.overlay.visible = false;
    }

}
