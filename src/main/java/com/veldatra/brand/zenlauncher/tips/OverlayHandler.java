/*
 * Message loop for the tip overlay. Message 0 runs a usage-tip check, and message 1 slides the
 * popup up and removes it once the animation ends. TipOverlayManager posts both codes with delays
 * and cancels them by code.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veldatra.brand.zenlauncher.R;

class OverlayHandler extends Handler {

    final TipOverlayManager overlay;

    OverlayHandler(TipOverlayManager tipsOverlay) {
        super();
        this.overlay = tipsOverlay;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                // check for a usage tip
                overlay.showUsageTip();

                break;
            }
            case 1: {
                // hide the tip
                Animation hideAnimation = AnimationUtils.loadAnimation(overlay.context,
                        R.anim.slidingup);

                hideAnimation.setAnimationListener(new HideAnimationListener(this));

                // The hide animation runs on whichever popup last set swipeView; its end listener
                // then removes both popups.
                overlay.swipeView.startAnimation(hideAnimation);
                break;
            }
        }
    }
}
