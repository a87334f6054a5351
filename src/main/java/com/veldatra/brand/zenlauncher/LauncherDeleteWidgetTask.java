/*
 * Deletes the stored app widget id from the launcher's appWidgetHost when run, as a Runnable to be
 * executed later.
 */
package com.veldatra.brand.zenlauncher;

// 任务 --- 删除Widget ID
class LauncherDeleteWidgetTask implements Runnable {

    final Launcher mLauncher;

    final int mWidgetId;

    LauncherDeleteWidgetTask(Launcher launcher, int id) {
        mLauncher = launcher;
        mWidgetId = id;
    }

    @Override
    public void run() {
        mLauncher.appWidgetHost.deleteAppWidgetId(mWidgetId);
    }

}
