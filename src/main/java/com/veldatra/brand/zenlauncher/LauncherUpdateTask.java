package com.veldatra.brand.zenlauncher;

// 任务 --- 更新Launcher
class LauncherUpdateTask implements Runnable {
    final Launcher launcher;

    LauncherUpdateTask(Launcher launcher) {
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
