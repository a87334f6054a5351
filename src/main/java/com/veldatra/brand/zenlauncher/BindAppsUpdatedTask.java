/*
 * Defers launcher.bindAppsUpdated as a Runnable, so the updated apps are bound on whichever thread
 * later runs it.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

// 任务 --- 卸载表格应用数据
class BindAppsUpdatedTask implements Runnable {

    final Launcher launcher;
    /**
     * The caller's list reference, passed to bindAppsUpdated unchanged when run.
     */
    final ArrayList list;

    BindAppsUpdatedTask(Launcher launcher, ArrayList list) {
        this.launcher = launcher;
        this.list = list;
    }

    @Override
    public void run() {
        launcher.bindAppsUpdated(list);
    }

}
