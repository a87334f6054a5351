/*
 * Runnable that releases one app widget id through the launcher's appWidgetHost; it does the same
 * as DeleteAppWidgetRunnable.
 */
package com.veldatra.brand.zenlauncher;

class DeleteAppWidgetTask implements Runnable {
    final Launcher launcher;
    final int widgetId;

    DeleteAppWidgetTask(Launcher l, int id) {
        launcher = l;
        widgetId = id;
    }

    @Override
    public void run() {
        launcher.appWidgetHost.deleteAppWidgetId(widgetId);
    }
}
