/*
 * Android interpolator that maps animation progress through a cubic Bézier timing curve, solving
 * for the curve parameter numerically on each call.
 */
package com.midenix.shuffle.interpolator;

import android.view.animation.Interpolator;

/**
 * The timing curve of a cubic Bézier from (0,0) to (1,1) with the control points (x1,y1) and
 * (x2,y2), as in CSS's cubic-bezier().
 */
public class CubicBezierInterpolator implements Interpolator {

    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * One coordinate of the curve, with its end points fixed at 0 and 1.
     */
    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        // the curve's t at x = input, by bisection (x grows with t for 0 <= x1, x2 <= 1)
        float low = 0;
        float high = 1;
        float t = input;
        // 24 halvings shrink the interval to 2^-24 of its width, finer than float steps near 1.
        for (int i = 0; i < 24; i++) {
            t = (low + high) / 2;
            if (bezier(t, x1, x2) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        // With control points (0,0) and (1,1) x and y agree, so the output equals the input.
        return bezier(t, y1, y2);
    }
}
