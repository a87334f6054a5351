/*
 * Carries one Launcher and calls its onLoadFinished each time run is invoked, on the calling
 * thread.
 */
package com.veldatra.brand.zenlauncher;

// 任务 --- 更新Launcher
class LoadFinishedTask implements Runnable {
    final Launcher launcher;

    LoadFinishedTask(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Runnable wrapper so the launcher update can be queued and run later.
     */
    @Override
    public void run() {
        launcher.onLoadFinished();
    }

}
