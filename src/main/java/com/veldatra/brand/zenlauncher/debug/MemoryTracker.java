package com.veldatra.brand.zenlauncher.debug;

import android.content.Context;
import android.os.Debug;
import android.os.Process;

/**
 * Debug builds only: samples the process's memory once a minute into DebugLog, where a dump of
 * the launcher shows it.
 */
public class MemoryTracker {

    private static final long INTERVAL_MS = 60 * 1000;

    private static Thread tracker;

    /** Starts sampling once per process; name labels the samples. */
    public static synchronized void startTracking(Context context, final String name) {
        if (tracker != null) {
            return;
        }
        final int pid = Process.myPid();
        tracker = new Thread(new Runnable() {
            @Override
            public void run() {
                Debug.MemoryInfo info = new Debug.MemoryInfo();
                while (true) {
                    Debug.getMemoryInfo(info);
                    DebugLog.log("MemoryTracker", name + " pid=" + pid + " pss=" + info.getTotalPss()
                            + "kB private=" + info.getTotalPrivateDirty() + "kB", false);
                    try {
                        Thread.sleep(INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "MemoryTracker");
        tracker.setDaemon(true);
        tracker.start();
    }
}
