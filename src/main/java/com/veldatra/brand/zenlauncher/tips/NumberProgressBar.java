/*
 * Draws a thin progress bar whose percentage text rides along at the end of the filled part,
 * followed by a thinner grey track to the right edge. setProgress stores a value in 0..100 and
 * triggers a redraw. onMeasure sizes the height to the taller of the bar and the text, and onDraw
 * lays the three pieces out left to right inside the padding.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF3498DB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private int progress;
    /**
     * Progress is counted out of this; with max at 100, the text shows the progress value itself.
     */
    private final int max = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored: the old progress stays and no redraw happens.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the text's line height or the bar's height, whichever is larger, plus the
        // vertical padding; resolveSize lets an exact or at-most parent spec override it.
        int height = (int) (Math.max(barHeight, textPaint.descent() - textPaint.ascent())
                + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The fill spans only the width left after reserving room for the text and a gap on each
        // side, so at 100% the text still ends at the right padding. For example, a 300 px view
        // with no padding, 30 px of text and a 6 px offset gives a width of 258; at 50% the fill
        // ends at 129.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * textOffset;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * progress / max;
        // At 0 no fill is drawn, so the text starts at left plus textOffset.
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Shifting the baseline by half of descent plus ascent centers the glyphs vertically on
        // centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < getWidth() - getPaddingRight()) {
            // The unreached track is half as tall as the bar and is centered on the same line.
            canvas.drawRect(unreachedStart, centerY - barHeight / 4, getWidth() - getPaddingRight(),
                    centerY + barHeight / 4, unreachedPaint);
        }
    }
}
