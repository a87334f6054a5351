/*
 * Stand-in for the analytics agent that the app reports to under the obfuscated name com.d.a.b
 * (its vendor is not known): a(context, eventId) records an event, c(context) is called right
 * before the process ends. It writes each call to the log (tag "Analytics") and sends nothing.
 */
package com.d.a;

import android.content.Context;
import android.util.Log;

public class b {

    public static void a(Context context, String eventId) {
        Log.i("Analytics", "event " + eventId);
    }

    public static void c(Context context) {
        Log.i("Analytics", "process ends");
    }
}
