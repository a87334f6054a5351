/*
 * Runnable that asks the launcher to show its first tip when run, so the call can be posted or
 * delayed.
 */
package com.veldatra.brand.zenlauncher;

// 任务 --- 更新State
class ShowFirstTipTask implements Runnable {
    final Launcher launcher;

    ShowFirstTipTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Always shows overlay 1; this task has no way to choose another.
        launcher.showTip(1);
    }

}
