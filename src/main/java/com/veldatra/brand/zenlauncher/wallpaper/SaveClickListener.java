/*
 * On a save click, posts a SaveRunnable to the activity handler, but only while sourceBitmap is
 * set; otherwise nothing happens.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final DetailAndCropActivity activity;

    SaveClickListener(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sourceBitmap != null){
            activity.handler.post(new SaveRunnable(this));
        }
    }
}
