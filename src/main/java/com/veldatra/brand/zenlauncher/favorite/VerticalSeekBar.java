/*
 * SeekBar turned to run bottom to top, with its axes swapped throughout. Measuring and size
 * changes pass width and height to the superclass reversed. Drawing rotates the canvas by -90
 * degrees, so the horizontal bar appears vertical. Touch maps the Y position to progress, with the
 * maximum at the top.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import java.lang.reflect.Method;

public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls ProgressBar's hidden setProgress(int, boolean) by reflection, so the fromUser flag
     * reaches listeners. Any failure is only printed, and progress is left unchanged.
     */
    private void setProgressInternal(int progress, boolean fromUser) {
        try {
            Method method = ProgressBar.class.getDeclaredMethod("setProgress", int.class, boolean.class);//get private method
            method.setAccessible(true);//set access
            method.invoke(this, progress, fromUser);//invoke private function
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshSize() {
        // Reapplies the swapped size to the superclass for the current dimensions, the same call
        // onTouchEvent makes after each progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating -90 degrees about the origin moves the drawing above the view, and shifting by
        // -height brings it back into the bounds.
        canvas.rotate(-90);
        canvas.translate(- getHeight(), 0);

        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures with the specs exchanged, and the result is exchanged back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Example: max 100, height 200, y 50 gives 100 - 25 = 75. y = 0 gives max and y =
                // height gives 0; positions outside the view are passed on as computed.
                int progress = getMax() - (int) (getMax() * event.getY() /
                    getHeight());
                setProgressInternal(progress, true);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                // Any other action is consumed without changing progress.
                return true;
        }
        return true;
    }
}
