/*
 * Maps progress t to (t-1)^5+1 to ease out: 0 stays 0, 0.5 becomes 0.96875, and 1 stays 1.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.animation.Interpolator;

class EaseOutQuintInterpolator implements Interpolator {

    public EaseOutQuintInterpolator() {

    }

    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1;
    }

}
