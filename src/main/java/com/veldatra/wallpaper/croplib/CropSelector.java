/*
 * Holds one crop rectangle in rotated-image coordinates and draws it, with the outside dimmed,
 * through a matrix that CropImageView keeps in step with the image. getHit turns a touch point
 * into edge flags or MOVE. handleMotion converts view-pixel drags into image pixels and passes
 * them to moveBy or growBy, which keep the rectangle inside imageRect. drawRect is recomputed
 * after each change, and setup must run first because cropRect and imageRect start null.
 */
package com.veldatra.wallpaper.croplib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop selection drawn over a CropImageView. cropRect is kept in the coordinates of the
 * rotated image; matrix maps them to the view. Dragging inside moves the selection, dragging an
 * edge grows or shrinks it, about its centre and at a fixed aspect ratio when asked.
 */
public class CropSelector {
    /**
     * Edge flags are separate bits, so a corner hit holds two edges. GROW_NONE and MOVE are only
     * ever used alone.
     */
    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 1 << 1;
    static final int GROW_RIGHT_EDGE = 1 << 2;
    static final int GROW_TOP_EDGE = 1 << 3;
    static final int GROW_BOTTOM_EDGE = 1 << 4;
    static final int MOVE = 1 << 5;

    private static final int HIGHLIGHT_COLOR = 0xFF33B5E5;
    private static final int OUTSIDE_COLOR = 0x86000000;

    final Matrix matrix = new Matrix();
    RectF cropRect;
    Rect drawRect;
    private RectF imageRect;
    private final View view;
    private boolean maintainAspectRatio;
    private float aspectRatio;
    private boolean focused;
    private boolean active;
    private final float density;
    private final Paint outsidePaint = new Paint();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropSelector(View view) {
        this.view = view;
        density = view.getResources().getDisplayMetrics().density;
        outsidePaint.setColor(OUTSIDE_COLOR);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f * density);
        handlePaint.setColor(HIGHLIGHT_COLOR);
    }

    /**
     * m maps image coordinates to the view, imageRect bounds the selection, cropRect is the
     * starting selection.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        matrix.set(m);
        this.imageRect = new RectF(imageRect);
        this.cropRect = new RectF(cropRect);
        this.maintainAspectRatio = maintainAspectRatio;
        // The ratio of the starting selection, for example 1080x1920 gives 0.5625. growBy keeps it
        // when maintainAspectRatio is set.
        aspectRatio = this.cropRect.width() / this.cropRect.height();
        drawRect = computeLayout();
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    void setActive(boolean active) {
        this.active = active;
        view.invalidate();
    }

    /**
     * The selection in the pixels of the full image, sampleSize being the factor by which the
     * shown bitmap was shrunk.
     */
    public Rect getCropRect(int sampleSize) {
        // Each side is scaled and then truncated: a left of 10.7 with sampleSize 4 gives 42.
        return new Rect((int) (cropRect.left * sampleSize), (int) (cropRect.top * sampleSize),
                (int) (cropRect.right * sampleSize), (int) (cropRect.bottom * sampleSize));
    }

    /**
     * Recomputes the view rectangle after the matrix changed.
     */
    void invalidate() {
        drawRect = computeLayout();
    }

    private Rect computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right),
                Math.round(r.bottom));
    }

    /**
     * Which edges (or MOVE, or GROW_NONE) a touch at view point x, y takes.
     */
    int getHit(float x, float y) {
        Rect r = computeLayout();
        // A touch margin of 20 dp, for example 40 px at density 2, on both sides of every edge.
        final float hysteresis = 20f * density;
        int hit = 0;
        // An edge counts only if the touch also falls within the selection's span on the other
        // axis, widened by the margin.
        boolean vertical = y >= r.top - hysteresis && y < r.bottom + hysteresis;
        boolean horizontal = x >= r.left - hysteresis && x < r.right + hysteresis;
        if (Math.abs(r.left - x) < hysteresis && vertical) {
            hit |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < hysteresis && vertical) {
            hit |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < hysteresis && horizontal) {
            hit |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < hysteresis && horizontal) {
            hit |= GROW_BOTTOM_EDGE;
        }
        // When no edge is hit, a touch inside is MOVE and one outside is GROW_NONE. A narrow
        // selection can take both left and right at once.
        if (hit == 0) {
            hit = r.contains((int) x, (int) y) ? MOVE : GROW_NONE;
        }
        return hit;
    }

    /**
     * Applies a drag of dx, dy view pixels to the edges in edge.
     */
    void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        // Image pixels per view pixel: a selection 100 image pixels wide drawn 300 px wide gives
        // 1/3.
        float xScale = cropRect.width() / r.width();
        float yScale = cropRect.height() / r.height();
        if (edge == MOVE) {
            moveBy(dx * xScale, dy * yScale);
            return;
        }
        // Motion along an axis with no grabbed edge is dropped before the aspect handling in
        // growBy.
        if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
            dx = 0;
        }
        if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
            dy = 0;
        }
        // The sign flips for left and top, so dragging outward grows. Example: the left edge
        // dragged -30 px at scale 1/3 gives dx +10.
        growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * dx * xScale,
                ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * dy * yScale);
    }

    void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // First pushes the rectangle back in from the left and top, then from the right and
        // bottom.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left),
                Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right),
                Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        view.invalidate();
    }

    /**
     * Grows each side by dx, dy image pixels (shrinks for negative values), staying inside the
     * image and at least 25 dp on the screen.
     */
    void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            if (dx != 0) {
                // With a fixed ratio, a horizontal change decides the vertical one (dy = dx /
                // ratio), and a purely vertical drag sets dx = dy * ratio.
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // The rectangle grows on both sides, so 2*dx must fit. Example: width 800 in an image 1000
        // wide with dx 150 cuts dx to 100.
        if (dx > 0 && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2;
            if (maintainAspectRatio) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0 && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2;
            if (maintainAspectRatio) {
                dx = dy * aspectRatio;
            }
        }
        // A negative inset grows each side by dx and dy about the centre.
        r.inset(-dx, -dy);
        float[] scale = new float[9];
        matrix.getValues(scale);
        // 25 dp in image pixels: at density 2 and a matrix X scale of 0.5, minSize is 100. A
        // result below it on either side drops the whole change.
        float minSize = 25f * density / scale[Matrix.MSCALE_X];
        if (r.width() < minSize || r.height() < minSize) {
            return;
        }
        // Growth past the image on one side is shifted back inside, which keeps the new size.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0);
        } else if (r.right > imageRect.right) {
            r.offset(imageRect.right - r.right, 0);
        }
        if (r.top < imageRect.top) {
            r.offset(0, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0, imageRect.bottom - r.bottom);
        }
        cropRect.set(r);
        drawRect = computeLayout();
        view.invalidate();
    }

    /**
     * Dims the image outside the selection and outlines it; the focused selection shows a handle
     * on each edge.
     */
    void draw(Canvas canvas) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Four bands (full-width above and below, then left and right between them) dim everything
        // outside the selection without overlapping.
        canvas.drawRect(0, 0, width, drawRect.top, outsidePaint);
        canvas.drawRect(0, drawRect.bottom, width, height, outsidePaint);
        canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, outsidePaint);
        canvas.drawRect(drawRect.right, drawRect.top, width, drawRect.bottom, outsidePaint);
        // The colour is set on every draw, because one paint serves both the active and the idle
        // state.
        outlinePaint.setColor(active ? HIGHLIGHT_COLOR : Color.WHITE);
        canvas.drawRect(drawRect, outlinePaint);
        if (focused) {
            float radius = 6f * density;
            canvas.drawCircle(drawRect.left, drawRect.exactCenterY(), radius, handlePaint);
            canvas.drawCircle(drawRect.right, drawRect.exactCenterY(), radius, handlePaint);
            canvas.drawCircle(drawRect.exactCenterX(), drawRect.top, radius, handlePaint);
            canvas.drawCircle(drawRect.exactCenterX(), drawRect.bottom, radius, handlePaint);
        }
    }
}
