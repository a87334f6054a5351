/*
 * Runnable that flushes the launcher's rateTracker when run; the tracker must already be set when
 * the task runs.
 */
package com.veldatra.brand.zenlauncher;

/**
 * Runnable wrapper so the rate tracker flush can be posted.
 */
class ShowRateDialogTask implements Runnable {

    final Launcher launcher;

    ShowRateDialogTask(Launcher l) {
        launcher = l;
    }

    @Override
    public void run() {
        launcher.rateTracker.flush();
    }

}
