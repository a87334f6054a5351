/*
 * Eases an animation so that it starts fast and slows into its end, following a fifth-power curve.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.view.animation.Interpolator;

class QuinticEaseOutInterpolator implements Interpolator {
    public QuinticEaseOutInterpolator() {
        super();
    }

    @Override
    public float getInterpolation(float input) {
        // The assignment runs first, so this is (t-1)^5 + 1: 0 at t=0, 1 at t=1, 0.96875 at t=0.5.
        return (input = input / 1 - 1) * (input * input * input * input) + 1f;
    }
}
