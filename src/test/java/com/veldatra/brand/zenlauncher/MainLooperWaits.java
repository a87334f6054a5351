/*
 * Polls a condition from a test thread, sleeping 10 ms of real time and then advancing
 * Robolectric's paused main looper by 20 ms each round, so background work can post results for
 * the main thread to handle.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Waits that run the main thread (and its frames) while background work answers. */
public class MainLooperWaits {

    public static void waitFor(Callable<Boolean> done) throws Exception {
        waitFor(null, done);
    }

    /** Runs the main looper 20 ms at a time, up to ten seconds, until done; what names a miss. */
    public static void waitFor(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more after the loop, so a condition first met in the last round still
        // passes; a null what leaves the failure message empty.
        assertTrue(what, done.call());
    }
}
