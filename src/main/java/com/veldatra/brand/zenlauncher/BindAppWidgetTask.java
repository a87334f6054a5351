/*
 * Defers one launcher.bindAppWidget call as a Runnable, so the widget is bound on whichever thread
 * later runs it, with the Launcher and widget fixed at construction.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

// 任务 --- 创建Widget
class BindAppWidgetTask implements Runnable {

    final Launcher launcher;

    /**
     * Widget info captured at construction; bindAppWidget receives it only when the task runs.
     */
    final LauncherAppWidgetInfo widget;

    BindAppWidgetTask(Launcher launcher, LauncherAppWidgetInfo widget) {
        this.launcher = launcher;
        this.widget = widget;
    }

    @Override
    public void run() {
        launcher.bindAppWidget(widget);
    }

}
