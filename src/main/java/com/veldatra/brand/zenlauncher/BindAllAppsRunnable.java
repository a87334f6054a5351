/*
 * Delivers an already loaded app list to the launcher. LoaderTask.getCallbacks returns null when
 * the task is stopped or the launcher has changed since this runnable was made, and then nothing
 * is bound.
 */
package com.veldatra.brand.zenlauncher;

import android.os.SystemClock;

import java.util.ArrayList;

class BindAllAppsRunnable implements Runnable {
    final ArrayList apps;
    final LauncherCallbacks callbacks;
    final LoaderTask loader;

    BindAllAppsRunnable(LoaderTask loader, LauncherCallbacks callbacks, ArrayList apps) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.apps = apps;
    }

    public void run() {
        SystemClock.uptimeMillis();
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.bindApps(this.apps);
        }
    }
}
