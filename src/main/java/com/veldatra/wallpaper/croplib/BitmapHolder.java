/*
 * Pairs a bitmap with the rotation it is shown at and gives the size and pixel mapping of the
 * rotated image. A null bitmap acts as an empty 0x0 image, and recycle frees the bitmap and leaves
 * the holder empty.
 */
package com.veldatra.wallpaper.croplib;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with the clockwise rotation (0, 90, 180 or 270) at which it is shown. Width and height
 * are those of the rotated image.
 */
public class BitmapHolder {
    private Bitmap bitmap;
    private int rotation;

    public BitmapHolder(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // 450 becomes 90; a negative value stays negative, for example -90.
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isOrientationChanged() {
        // Odd multiples of 90 swap width and height: 90/90 is 1 and 270/90 is 3, both odd, while
        // 180 gives 2.
        return (rotation / 90) % 2 != 0;
    }

    /**
     * Maps bitmap pixels to the rotated image, whose top left corner is (0, 0).
     */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            // Moves the bitmap centre to the origin, rotates, then moves to the centre of the
            // rotated size. For example, 400x200 at 90 becomes a 200x400 image centred at (100,
            // 200).
            matrix.preTranslate(-cx, -cy);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Nulled so that getWidth and getHeight give 0 and a second call does nothing.
            bitmap = null;
        }
    }
}
