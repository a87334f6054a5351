/*
 * Puts a loaded drawable into the grid cell whose ImageView still carries the request's tag. If
 * that cell was rebound or scrolled away, findViewWithTag returns null and the result is dropped.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ImageLoadListener implements LoadListener {
    final ImageAdapter adapter;

    ImageLoadListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable, String path, String tag) {
        ImageView imageView = (ImageView) adapter.gridView
                .findViewWithTag(tag);
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(drawable);
        }
    }

}
