/*
 * TextView that paints a filled, anti-aliased circle behind its text. The circle's color starts as
 * the green tip background, and setColor replaces it and redraws the view.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;

public class TextCircleView extends TextView {

    private Paint paint;
    private int color;

    public TextCircleView(Context context) {
        super(context);
        initPaint();
    }

    public TextCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        // The color resource is resolved to a color value before it reaches the paint.
        color = getResources().getColor(R.color.tip_green_bg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The diameter is the shorter side, and the circle sits in the top-left square. A 100x60
        // view gets radius 30 centered at (30, 30), not at the view's center.
        int min = w <= h ? w : h;
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);

        // Text is drawn after the circle so it stays on top of it.
        super.onDraw(canvas);
    }

    /**
     * @param color the color to set
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
