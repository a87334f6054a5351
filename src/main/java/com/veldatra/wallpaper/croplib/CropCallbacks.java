package com.veldatra.wallpaper.croplib;

/**
 * Asked by CropImageView before it handles a touch.
 */
public interface CropCallbacks {
    /**
     * True while the selection is being cropped; the view then ignores touches.
     */
    boolean isCropping();
}
