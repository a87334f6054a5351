/*
 * Runnable that hands a list of added apps to bindAppsAdded, but only if the callbacks it captured
 * are still the ones the model currently refers to.
 */
package com.veldatra.brand.zenlauncher;

import java.util.ArrayList;

class CallbackBindTask implements Runnable {

    final LauncherCallbacks callbacks;
    final LauncherModel model;
    final ArrayList items;

    CallbackBindTask(LauncherModel model, LauncherCallbacks callbacks, ArrayList items) {
        this.model = model;
        this.callbacks = callbacks;
        this.items = items;
    }

    @Override
    public void run() {
        LauncherCallbacks callbacksChecked = null;
        if (model.mCallbacks != null) {
            callbacksChecked = model.mCallbacks.get();
        }
        // A missing or cleared weak reference, or callbacks that have since been replaced, drops
        // the items without delivery.
        if (callbacks == callbacksChecked && callbacksChecked != null) {
            callbacks.bindAppsAdded(items);
        }
    }
}
