package com.veldatra.brand.zenlauncher.android.adapter;

import android.graphics.Bitmap;

/**
 * Callback for a selected item's icon and label.
 */
public interface OnImageSelectedListener {

    /**
     * On selected image.
     */
    void onImageSelected(Bitmap bitmap, String label);

}
