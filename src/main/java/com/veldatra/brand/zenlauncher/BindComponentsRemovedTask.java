/*
 * Defers launcher.bindComponentsRemoved as a Runnable, holding its two lists and animate flag
 * until the thread that runs it calls the launcher.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

// 任务 --- 加载应用数据
class BindComponentsRemovedTask implements Runnable {

    final Launcher launcher;
    final ArrayList items;
    final ArrayList others;
    final boolean animate;

    /**
     * Arguments are held until run() and passed to bindComponentsRemoved in the same order, unchanged.
     */
    BindComponentsRemovedTask(Launcher launcher, ArrayList items, ArrayList others, boolean animate) {
        this.launcher = launcher;
        this.items = items;
        this.others = others;
        this.animate = animate;
    }

    @Override
    public void run() {
        launcher.bindComponentsRemoved(items, others, animate);
    }

}
