/*
 * Ends a workspace bind by calling onLoadFinished on the still-current launcher. It then clears
 * the loader's mIsLoadingAndBindingWorkspace flag whether or not that callback ran.
 */
package com.veldatra.brand.zenlauncher;

class FinishBindingRunnable implements Runnable {
    final LauncherCallbacks callbacks;
    final LoaderTask loader;
    final long startTime;

    FinishBindingRunnable(LoaderTask loader, LauncherCallbacks callbacks, long startTime) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.startTime = startTime;
    }

    public void run() {
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.onLoadFinished();
        }
        this.loader.mIsLoadingAndBindingWorkspace = false;
    }
}
