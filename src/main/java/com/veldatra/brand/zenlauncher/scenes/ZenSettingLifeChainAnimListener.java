/*
 * Starts the owner's shrinkAnimator when the animation this listener is attached to ends.
 * Animator.cancel also calls onAnimationEnd, so a cancelled animation still starts it.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class ZenSettingLifeChainAnimListener implements AnimatorListener{

    final ZenSettingLife life;

    ZenSettingLifeChainAnimListener(ZenSettingLife life) {
        this.life = life;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        life.shrinkAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }

}
