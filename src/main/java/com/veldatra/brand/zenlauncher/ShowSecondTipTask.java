/*
 * Holds only the launcher, and each run calls showTip(2) once, so posting the task twice calls it
 * twice.
 */
package com.veldatra.brand.zenlauncher;

/**
 * Runnable wrapper so showTip(2) can be posted and run later.
 */
class ShowSecondTipTask implements Runnable {
    final Launcher launcher;

    ShowSecondTipTask(Launcher l) {
        launcher = l;
    }

    @Override
    public void run() {
        launcher.showTip(2);
    }
}
