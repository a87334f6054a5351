/*
 * Wraps Context.registerReceiver so that callers need no version check: on newer platforms the
 * receiver is registered as not exported, and on older ones with the plain call.
 */
package com.veldatra.brand.zenlauncher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers the receivers of the app's own broadcasts. */
public class AppBroadcasts {

    /** From API 33 a receiver for an app broadcast must say who may send it: only this app. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
