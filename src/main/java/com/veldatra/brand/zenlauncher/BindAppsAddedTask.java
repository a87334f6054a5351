/*
 * Defers launcher.bindAppsAdded as a Runnable, so the new apps are bound on whichever thread later
 * runs it.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

// 任务 --- 加载表格应用数据
class BindAppsAddedTask implements Runnable {

    final Launcher launcher;

    /**
     * The caller's list reference, passed to bindAppsAdded unchanged when run.
     */
    final ArrayList list;

    BindAppsAddedTask(Launcher launcher, ArrayList list) {
        this.launcher = launcher;
        this.list = list;
    }

    @Override
    public void run() {
        launcher.bindAppsAdded(list);
    }

}
