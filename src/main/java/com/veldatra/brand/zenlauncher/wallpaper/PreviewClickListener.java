/*
 * Builds the preview from the activity's cropSelector and bitmapHolder: it rotates the shown
 * bitmap, cuts out the crop rectangle and puts it in a full-screen dialog, and a tap on the image
 * closes the dialog.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

/**
 * Preview button: shows the selected part of the image over the whole screen, as it would look
 * as the wallpaper; a tap closes it. Nothing happens before the selection exists.
 */
class PreviewClickListener implements View.OnClickListener {

    final DetailAndCropActivity activity;

    PreviewClickListener(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cropSelector == null || activity.bitmapHolder == null
                || activity.bitmapHolder.getBitmap() == null) {
            return;
        }
        // The selection in the shown image's own pixels (sample size 1), after rotation.
        Rect rect = activity.cropSelector.getCropRect(1);
        Bitmap shown = activity.bitmapHolder.getBitmap();
        Matrix rotate = new Matrix();
        // getRotation gives degrees for setRotate; an angle that is not a multiple of 90 gives a
        // larger bitmap that bounds the turned image.
        rotate.setRotate(activity.bitmapHolder.getRotation());
        Bitmap rotated = Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(),
                rotate, true);
        // Clamps the selection to the rotated bitmap, so a rectangle that hangs past the edge is
        // trimmed rather than making createBitmap throw.
        rect.intersect(0, 0, rotated.getWidth(), rotated.getHeight());
        // A selection with no width or height shows no preview.
        if (rect.isEmpty()) {
            return;
        }
        Bitmap preview = Bitmap.createBitmap(rotated, rect.left, rect.top, rect.width(),
                rect.height());

        final Dialog dialog = new Dialog(activity,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        // CENTER_CROP fills the screen and trims the overflow, the way a wallpaper fills the
        // display.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(preview);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
