/*
 * Animator listener holding the colour of one reveal; when the animation ends it copies that
 * colour to the main view's background and makes the refresh button clickable again.
 */
package com.midenix.shuffle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a reveal: the screen takes the colour that the circle spread, and the refresh button,
 * blocked while the reveal ran, can be tapped again.
 */
public class RevealEndListener extends AnimatorListenerAdapter {

    private final ShuffleActivity activity;
    private final int color;

    public RevealEndListener(ShuffleActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mainView.setBackgroundColor(color);
        activity.refreshButton.setClickable(true);
    }
}
