/*
 * Runs on the activity handler for ApplyCropRunnable. It re-centres the crop view only when its
 * scale is exactly 1, then always releases the waiting thread through the latch.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import java.util.concurrent.CountDownLatch;

class ResetCropRunnable implements Runnable {

    final ApplyCropRunnable owner;
    final CountDownLatch latch;

    ResetCropRunnable(ApplyCropRunnable cropRunnable, CountDownLatch latch) {
        this.owner = cropRunnable;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (owner.activity.cropView.getScale() == 1F) {
            owner.activity.cropView.center(true, true);
        }
        latch.countDown();
    }
}
