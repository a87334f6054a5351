/*
 * Binds a single app widget to the launcher. LoaderTask queues one of these per widget after
 * sorting them by position, and each does nothing once the task has stopped or the launcher has
 * changed.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

class BindWidgetRunnable implements Runnable {
    final LauncherCallbacks callbacks;
    final LoaderTask loader;
    final LauncherAppWidgetInfo widget;

    BindWidgetRunnable(LoaderTask loader, LauncherCallbacks callbacks, LauncherAppWidgetInfo widget) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.widget = widget;
    }

    public void run() {
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.bindAppWidget(this.widget);
        }
    }
}
