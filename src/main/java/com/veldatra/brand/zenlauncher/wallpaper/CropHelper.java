/*
 * Builds the starting crop selection for DetailAndCropActivity's bitmap. updateCrop centers the
 * largest rectangle of the screen's aspect ratio inside the bitmap and adds it to cropView as a
 * CropSelector. scheduleUpdate defers that work to the activity's handler through
 * CropUpdateRunnable, which also focuses the selector afterwards.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.graphics.Rect;
import android.graphics.RectF;

import com.veldatra.wallpaper.croplib.CropSelector;

class CropHelper {

    final DetailAndCropActivity activity;

    CropHelper(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    final void updateCrop() {
        // With no bitmap loaded, no selector is built or added.
        if (activity.bitmapHolder != null) {
            CropSelector selector = new CropSelector(activity.cropView);

            int aspectWidth = activity.screenWidth;
            int aspectHeight = activity.screenHeight;

            Rect boundaryRect;
            RectF cropRect;
            int width = activity.bitmapHolder.getWidth();
            int height = activity.bitmapHolder.getHeight();
            boundaryRect = new Rect(0, 0, width, height);

            int cropWidth = Math.min(width, height);
            int cropHeight = cropWidth;

            // Crop region can have fixed aspect ratio, or can be free.
            if (aspectWidth == 0 || aspectHeight == 0) {
                // Free crop keeps the centered square.
            } else {
                // Cross-multiplying compares the aspect ratios without division: a 2000x1000
                // bitmap on a 1080x1920 screen gives 3840000 > 1080000, so cropWidth =
                // 1000*1080/1920 = 562 and cropHeight = 1000, and centering puts cropLeft at 719
                // and cropTop at 0.
                if (width * aspectHeight > height * aspectWidth) { // Wider than the screen
                    cropWidth = height * aspectWidth / aspectHeight;
                    cropHeight = height;
                } else { // Taller than the screen
                    cropWidth = width;
                    cropHeight = width * aspectHeight / aspectWidth;
                }
            }
            int cropLeft = (width - cropWidth) / 2;
            int cropTop = (height - cropHeight) / 2;
            cropRect = new RectF(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight);
            selector.setup(activity.cropView.getUnrotatedMatrix(),
                    boundaryRect, cropRect, aspectWidth != 0 && aspectHeight != 0);

            activity.cropView.addSelector(selector);
        }
    }

    public void scheduleUpdate() {
        activity.handler.post(new CropUpdateRunnable(this));
    }
}
