/*
 * Draws a square icon: a round background, a glyph inset by a quarter of the side, and, in state
 * 1, a third drawable clipped to a pie wedge that grows with progress. setState picks the
 * drawables and redraws; setProgress rebuilds the wedge path. In state 1, setProgress must have
 * run before drawing, since onDraw clips to progressPath.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.veldatra.brand.zenlauncher.R;

public class ZenLanguageImage extends View {

    private Drawable backgroundDrawable;
    private int state;
    private Drawable foregroundDrawable;
    private int progress;
    private int size;

    private Drawable progressDrawable;
    private Path progressPath;

    public ZenLanguageImage(Context context) {
        super(context);
        initView();
    }

    public ZenLanguageImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZenLanguageImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Below API 18, clipping to an arbitrary path needs software drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        state = 0;

        backgroundDrawable = getResources().getDrawable(R.drawable.zen_launcher_normal_round_bg);
        foregroundDrawable = getResources().getDrawable(R.drawable.ic_main_lang);
    }

    /**
     * Uses integer arithmetic. Example: progress 25 gives 25 * 360 / 100 - 90 = 0, so the wedge
     * runs from top centre to three o'clock, and the arc sweeps 90 degrees from the top. Progress
     * 0 gives a sweep of 0.
     */
    private void getPath() {
        float half = size / 2;
        float degree = progress * 360 / 100 - 90;

        progressPath = new Path();
        progressPath.moveTo(half, half);
        progressPath.lineTo(half, 0);
        progressPath.lineTo((float) (half + half * Math.cos(degree * Math.PI / 180)),
            (float) (half + half * Math.sin(degree * Math.PI / 180)));
        progressPath.close();
        RectF oval = new RectF(0, 0, size, size);
        progressPath.addArc(oval, 270, degree + 90);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        backgroundDrawable.setBounds(0, 0, size, size);
        backgroundDrawable.draw(canvas);

        // Glyph takes the middle half of the square.
        int margin = size / 4;
        foregroundDrawable.setBounds(margin, margin, size - margin, size - margin);
        foregroundDrawable.draw(canvas);

        if (state == 1) {
            canvas.save();
            progressDrawable.setBounds(0, 0, size, size);
            canvas.clipPath(progressPath);
            progressDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec counts; the height always equals it.
        size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    /**
     * The new wedge appears on the next draw; this method does not request one.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        getPath();
    }

    /**
     * States 0 and 1 share background and glyph, and 1 adds the progress drawable. State 2 swaps
     * the glyph, and 3 swaps both. Any other value keeps the current drawables but is stored.
     */
    public void setState(int state) {
        this.state = state;
        if (this.state == 0) {
            backgroundDrawable = getResources().getDrawable(R.drawable.zen_launcher_normal_round_bg);
            foregroundDrawable = getResources().getDrawable(R.drawable.ic_main_lang);
        } else if (this.state == 1) {
            backgroundDrawable = getResources().getDrawable(R.drawable.zen_launcher_normal_round_bg);
            foregroundDrawable = getResources().getDrawable(R.drawable.ic_main_lang);
            progressDrawable = getResources().getDrawable(R.drawable.zen_launcher_round_bg);
        } else if (this.state == 2) {
            backgroundDrawable = getResources().getDrawable(R.drawable.zen_launcher_normal_round_bg);
            foregroundDrawable = getResources().getDrawable(R.drawable.bottom_scene_load);
        } else if (this.state == 3) {
            backgroundDrawable = getResources().getDrawable(R.drawable.zen_launcher_round_bg);
            foregroundDrawable = getResources().getDrawable(R.drawable.ic_reload);
        }
        invalidate();
    }

}
