/*
 * The first runnable bindWorkspace queues: it calls startBinding on the launcher captured at
 * creation, unless getCallbacks reports the task stopped or that launcher replaced.
 */
package com.veldatra.brand.zenlauncher;

class StartBindingRunnable implements Runnable {
    final LauncherCallbacks callbacks;
    final LoaderTask loader;

    StartBindingRunnable(LoaderTask loader, LauncherCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
    }

    public void run() {
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.startBinding();
        }
    }
}
