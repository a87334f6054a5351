/*
 * Captures the arguments of Launcher.bindItems (item list, start and end indices, and the
 * force-animate flag) so the binding can run later as a Runnable, passing them on unchanged.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

class BindItemsTask implements Runnable {
    final Launcher launcher;
    final ArrayList items;
    final int startIndex;
    final int endIndex;
    final boolean forceAnimateIcons;

    BindItemsTask(Launcher l, ArrayList list, int start, int end, boolean animate) {
        launcher = l;
        items = list;
        startIndex = start;
        endIndex = end;
        forceAnimateIcons = animate;
    }

    @Override
    public void run() {
        launcher.bindItems(items, startIndex, endIndex, forceAnimateIcons);
    }
}
