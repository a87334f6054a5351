/*
 * Displays a bitmap, possibly rotated, fitted to the view, and lets the user drag CropSelector
 * frames over it. Whenever the image matrix changes (on layout, on a new bitmap, or in center),
 * updateSelectors copies the unrotated matrix into every selector and has it recompute its view
 * rectangle. Selectors therefore draw in step with the image. Touches go to the first selector
 * whose edge or inside is hit, unless cropCallbacks reports a crop, and replaced bitmaps go to the
 * RecycleListener.
 */
package com.veldatra.wallpaper.croplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a rotated bitmap fitted to the view, with crop selectors over it. The image matrix is the
 * base matrix (rotation, fit and centre) followed by the supplementary matrix (pan and zoom).
 */
public class CropImageView extends ImageView {
    /**
     * Asked before each touch; while it reports a crop, touches are ignored.
     */
    public CropCallbacks cropCallbacks;
    /**
     * The selectors.
     */
    public final ArrayList selectors = new ArrayList();

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * One instance reused by every getImageViewMatrix call; each call overwrites it.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    /**
     * Starts as an empty holder, so the code below tests only its bitmap, never the holder.
     */
    private BitmapHolder bitmapDisplayed = new BitmapHolder(null, 0);
    private RecycleListener recycler;
    /**
     * Holds the call put off until the view has a width. A later call before layout replaces it,
     * so only the last one runs.
     */
    private Runnable onLayoutRunnable;

    private CropSelector motionSelector;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(RecycleListener recycler) {
        this.recycler = recycler;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared before running, so the replayed call can store a new runnable if the view still
        // has no width.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        if (bitmapDisplayed.getBitmap() != null) {
            // Each layout refits the base matrix to the new size and keeps the pan and zoom in
            // suppMatrix.
            computeBaseMatrix(bitmapDisplayed, baseMatrix, true);
            setImageMatrix(getImageViewMatrix());
            updateSelectors();
        }
    }

    /**
     * Shows holder's bitmap; the bitmap shown before goes to the recycler. When the view has no
     * size yet, this waits for the first layout.
     */
    public void setImageRotateBitmapResetBase(final BitmapHolder holder, final boolean resetSupp) {
        // The width is 0 before the first layout, and fitting against 0 would give a scale of 0.
        if (getWidth() <= 0) {
            onLayoutRunnable = new Runnable() {
                public void run() {
                    setImageRotateBitmapResetBase(holder, resetSupp);
                }
            };
            return;
        }
        if (holder.getBitmap() != null) {
            computeBaseMatrix(holder, baseMatrix, true);
        } else {
            baseMatrix.reset();
        }
        Bitmap old = bitmapDisplayed.getBitmap();
        super.setImageBitmap(holder.getBitmap());
        bitmapDisplayed = holder;
        // The old bitmap goes to the recycler only if it is a different object. Showing the same
        // bitmap again, for example with a new rotation, keeps it.
        if (old != null && old != holder.getBitmap() && recycler != null) {
            recycler.recycle(old);
        }
        if (resetSupp) {
            // With resetSupp false, pan and zoom carry over to the new bitmap.
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        updateSelectors();
    }

    /**
     * Drops the image; the bitmap goes to the recycler.
     */
    public void clearImage() {
        setImageRotateBitmapResetBase(new BitmapHolder(null, 0), true);
    }

    /**
     * Fits the rotated image into the view (at most 3x enlarged) and centres it; the rotation is
     * left out when rotate is false.
     */
    private void computeBaseMatrix(BitmapHolder holder, Matrix matrix, boolean rotate) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = holder.getWidth();
        float h = holder.getHeight();
        matrix.reset();
        // The smaller of the two ratios, each capped at 3. Example: 300x200 in a 1080x1920 view
        // gives min(3.6 capped to 3, 9.6 capped to 3) = 3, then offsets of 90 and 660.
        float scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f));
        if (rotate) {
            // The rotation comes first and places the rotated image at (0, 0). w and h are the
            // rotated size either way, so both forms put the image in the same place.
            matrix.postConcat(holder.getRotateMatrix());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    private Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // Base first, then supp, so pan and zoom act in view pixels after the fit.
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Maps the rotated image's coordinates to the view; the selectors work in those coordinates.
     */
    public Matrix getUnrotatedMatrix() {
        Matrix unrotated = new Matrix();
        if (bitmapDisplayed.getBitmap() != null) {
            // The same fit without the rotation, plus the same pan and zoom. A point in
            // rotated-image coordinates lands where the image shows it.
            computeBaseMatrix(bitmapDisplayed, unrotated, false);
        }
        unrotated.postConcat(suppMatrix);
        return unrotated;
    }

    /**
     * The zoom on top of the fitted image; 1 when not zoomed.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        // Only MSCALE_X is read. In this class suppMatrix gets only translations and resets, so
        // the value stays 1.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image so that, on each asked axis, it is centred when smaller than the view and
     * leaves no gap at an edge when larger.
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        // Maps the bitmap's own bounds rather than the rotated size, because the image matrix
        // starts with the rotation.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // Example: image height 600, view 1920, top 400 gives deltaY = 660 - 400 = 260,
                // which centres it.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // The shift goes into suppMatrix, so it survives the base refit at the next layout.
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
        updateSelectors();
    }

    public void addSelector(CropSelector selector) {
        selectors.add(selector);
        invalidate();
    }

    private void updateSelectors() {
        // Computed once and copied into each selector, which then recomputes its view rectangle.
        Matrix unrotated = getUnrotatedMatrix();
        for (Object o : selectors) {
            CropSelector selector = (CropSelector) o;
            selector.matrix.set(unrotated);
            selector.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object o : selectors) {
            ((CropSelector) o).draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While cropping, the event is not consumed, and any active selector stays as it is.
        if (cropCallbacks != null && cropCallbacks.isCropping()) {
            return false;
        }
        // getAction is not masked, so the pointer down and up events of a second finger fall to
        // default and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first selector in list order that is hit wins. GROW_NONE means the touch is
                // outside the frame and its margin.
                for (Object o : selectors) {
                    CropSelector selector = (CropSelector) o;
                    int edge = selector.getHit(event.getX(), event.getY());
                    if (edge != CropSelector.GROW_NONE) {
                        motionEdge = edge;
                        motionSelector = selector;
                        lastX = event.getX();
                        lastY = event.getY();
                        selector.setActive(true);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionSelector != null) {
                    motionSelector.setActive(false);
                    motionSelector = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionSelector != null) {
                    // Deltas from the previous event, so each move applies only its own step.
                    motionSelector.handleMotion(motionEdge, event.getX() - lastX,
                            event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        // Always true, so the view keeps getting the rest of the gesture even when the down hit no
        // selector.
        return true;
    }
}
