/*
 * Binds one slice of the sorted workspace shortcut list, as cut by LoaderTask.bindItemsInBatches,
 * but only if the launcher it was made for is still current.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

class BindItemsRunnable implements Runnable {
    final int count;
    final LauncherCallbacks callbacks;
    final ArrayList items;
    final LoaderTask loader;
    final int start;

    BindItemsRunnable(LoaderTask loader, LauncherCallbacks callbacks, ArrayList items, int start, int count) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.items = items;
        this.start = start;
        this.count = count;
    }

    public void run() {
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            // The range ends at start + count, so start 12 and count 2 pass 12 and 14.
            launcher.bindItems(this.items, this.start, this.start + this.count, false);
        }
    }
}
