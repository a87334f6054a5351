/*
 * Gives every timestamp from System.currentTimeMillis; the other methods are aliases of now, so
 * all callers share one clock that can be changed in one place.
 */
package com.veldatra.basecore.util;

/**
 * The one clock for stored timestamps: wall-clock milliseconds since the epoch, so a stored value
 * can be turned back into a Date.
 */
public class TimeProvider {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long nowStamp() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    /** The time at which a record is closed when monitoring stops. */
    public static long getStopTime() {
        return now();
    }
}
