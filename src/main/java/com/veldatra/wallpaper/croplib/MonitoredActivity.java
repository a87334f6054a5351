/*
 * Keeps a list of LifeCycleListeners and calls each one after the platform's own onStart, onStop
 * and onDestroy have run. BackgroundJob in CropUtils registers here to show, hide and dismiss its
 * progress dialog.
 */
package com.veldatra.wallpaper.croplib;

import android.app.Activity;

import java.util.ArrayList;

/**
 * An Activity that tells its listeners when it starts, stops and is destroyed, so that a
 * background job can drop its progress dialog with it.
 */
public class MonitoredActivity extends Activity {
    private final ArrayList<LifeCycleListener> listeners = new ArrayList<LifeCycleListener>();

    public interface LifeCycleListener {
        void onActivityStarted(MonitoredActivity activity);

        void onActivityStopped(MonitoredActivity activity);

        void onActivityDestroyed(MonitoredActivity activity);
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        // A listener added twice is held once, so it is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Iterates a copy, so a listener may remove itself during the call without a
        // ConcurrentModificationException, as BackgroundJob's cleanup does on destroy.
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityStopped(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityDestroyed(this);
        }
    }
}
