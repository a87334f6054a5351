/*
 * Animator evaluator that interpolates each edge of two Rects independently and returns a new Rect
 * for every frame.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

final class RectEvaluator implements TypeEvaluator {

    public int lerp(int startValue, int endValue, float fraction) {
        // The int cast truncates toward zero: lerp(10, 20, 0.25) gives 12.5, which is returned as
        // 12.
        return (int) (startValue + (endValue - startValue) * fraction);
    }

    public Rect evaluateRect(float fraction, Rect startRect, Rect endRect) {
        int left = lerp(startRect.left, endRect.left, fraction);
        int top = lerp(startRect.top, endRect.top, fraction);
        int right = lerp(startRect.right, endRect.right, fraction);
        int bottom = lerp(startRect.bottom, endRect.bottom, fraction);
        return new Rect(left, top, right, bottom);
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Rects, or the casts throw.
        return evaluateRect(fraction, (Rect) startValue, (Rect) endValue);
    }
}
