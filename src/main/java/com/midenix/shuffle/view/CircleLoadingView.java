/*
 * Animates without a timer: onDraw computes the arc's angle from the time since startLoading and
 * asks for another frame, so drawing stops by itself once loading is false. Start and stop toggle
 * visibility and notify the optional listener.
 */
package com.midenix.shuffle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading circle: an arc turning once a second while loading, hidden otherwise. Its listener
 * hears when loading starts and when it ends.
 */
public class CircleLoadingView extends View {

    public interface OnCircleLoadingListener {
        void onLoadingStart();

        void onLoadingEnd(boolean success);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private OnCircleLoadingListener listener;
    private boolean loading;
    /**
     * Uptime in milliseconds when loading began; the arc's angle counts from it.
     */
    private long startTime;

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public void setOnCircleLoadingListener(OnCircleLoadingListener listener) {
        this.listener = listener;
    }

    public void startLoading() {
        loading = true;
        // Restarting resets the angle to 0 and calls onLoadingStart again even if already loading.
        startTime = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
        if (listener != null) {
            listener.onLoadingStart();
        }
    }

    /** Ends the loading; the listener hears of it only when the view was loading. */
    public void stopLoading() {
        // The guard makes a second stop, or a stop without a start, silent.
        if (!loading) {
            return;
        }
        loading = false;
        setVisibility(GONE);
        if (listener != null) {
            listener.onLoadingEnd(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!loading) {
            return;
        }
        // Insetting by the stroke width keeps the line inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // 1250 ms after the start gives 250 × 360 / 1000 = 90 degrees; the drawn arc then spans
        // 270 degrees.
        float angle = (SystemClock.uptimeMillis() - startTime) % 1000 * 360 / 1000f;
        canvas.drawArc(bounds, angle, 270, false, paint);
        // About 60 frames a second while loading.
        postInvalidateDelayed(16);
    }
}
