package com.veldatra.brand.zenlauncher;

/**
 * Runnable wrapper so the rate tracker flush can be posted.
 */
class FlushLauncherTask implements Runnable {

    final Launcher launcher;

    FlushLauncherTask(Launcher l) {
        launcher = l;
    }

    @Override
    public void run() {
        launcher.rateTracker.flush();
    }

}
