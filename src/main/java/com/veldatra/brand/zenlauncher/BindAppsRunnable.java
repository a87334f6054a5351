/*
 * Hands freshly loaded apps and then the hidden items to the launcher, from the main-thread
 * executor. If LoaderTask.getCallbacks finds the task stopped or the launcher replaced, neither
 * list is bound and a message is logged instead.
 */
package com.veldatra.brand.zenlauncher;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

class BindAppsRunnable implements Runnable {
    final ArrayList apps;
    final LauncherCallbacks callbacks;
    final ArrayList extraItems;
    final LoaderTask loader;

    BindAppsRunnable(LoaderTask loader, LauncherCallbacks callbacks, ArrayList apps, ArrayList extraItems) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.apps = apps;
        this.extraItems = extraItems;
    }

    public void run() {
        SystemClock.uptimeMillis();
        LauncherCallbacks launcher = this.loader.getCallbacks(this.callbacks);
        if (launcher != null) {
            launcher.bindApps(this.apps);
            // Hidden items always follow the apps in the same call, so the launcher already has
            // the app list when they arrive.
            launcher.bindHiddenApps(this.extraItems);
            return;
        }
        Log.i("Launcher.Model", "not binding apps: no Launcher activity");
    }
}
