/*
 * Queued after all the single-widget binds, it tells the still-current launcher through
 * bindFinished that widget binding is done.
 */
package com.veldatra.brand.zenlauncher;

class BindWidgetsRunnable implements Runnable {
    final LauncherCallbacks callbacks;
    final LoaderTask loader;

    BindWidgetsRunnable(LoaderTask loader, LauncherCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
    }

    public void run() {
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.bindFinished();
        }
    }
}
