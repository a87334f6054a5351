/*
 * Saves the activity's sourceBitmap under downloadName through saveImage, reading both when it
 * runs rather than when it was posted.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

class SaveRunnable implements Runnable {

    final SaveClickListener clickListener;

    SaveRunnable(SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.saveImage(clickListener.activity.sourceBitmap,
                clickListener.activity.downloadName);
    }
}
