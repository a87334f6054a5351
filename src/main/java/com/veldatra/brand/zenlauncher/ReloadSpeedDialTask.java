/*
 * Runnable that reloads the launcher's speed dial when run, so that the reload can be posted or
 * scheduled.
 */
package com.veldatra.brand.zenlauncher;

// 任务 --- 同步快速联系人
class ReloadSpeedDialTask implements Runnable {
    final Launcher launcher;

    ReloadSpeedDialTask(final Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Reloads the speed dial; speedDial must be set before this runs.
        launcher.speedDial.reload();
    }
}
