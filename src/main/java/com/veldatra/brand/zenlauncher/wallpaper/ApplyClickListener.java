/*
 * Forwards apply button clicks to applyWallpaper, which crops the current selection and sets it as
 * wallpaper.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final DetailAndCropActivity activity;

    ApplyClickListener(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyWallpaper();
    }
}
