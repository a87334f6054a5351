/*
 * Posts a ResetCropRunnable to the activity handler, blocks until it counts down the latch, then
 * schedules a CropHelper update.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import java.util.concurrent.CountDownLatch;

class ApplyCropRunnable implements Runnable {

    final DetailAndCropActivity activity;

    ApplyCropRunnable(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final CountDownLatch latch = new CountDownLatch(1);

        activity.handler.post(new ResetCropRunnable(this, latch));

        try {
            // This must not run on the handler's own thread, where the reset could never run.
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        new CropHelper(activity).scheduleUpdate();
    }
}
