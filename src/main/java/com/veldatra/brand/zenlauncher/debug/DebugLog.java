package com.veldatra.brand.zenlauncher.debug;

import android.util.Log;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Keeps the latest debug lines in memory so that a dump of the launcher shows them.
 */
public class DebugLog {

    private static final int MAX_ENTRIES = 100;

    private static final LinkedList<String> entries = new LinkedList<String>();

    /** Records the line; toLogcat also writes it to the system log. */
    public static void log(String tag, String msg, boolean toLogcat) {
        if (toLogcat) {
            Log.d(tag, msg);
        }
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (entries) {
            entries.add(time + " " + tag + ": " + msg);
            if (entries.size() > MAX_ENTRIES) {
                entries.removeFirst();
            }
        }
    }

    public static void dump(PrintWriter writer) {
        synchronized (entries) {
            writer.println("Debug logs:");
            for (String entry : entries) {
                writer.println("  " + entry);
            }
        }
    }
}
