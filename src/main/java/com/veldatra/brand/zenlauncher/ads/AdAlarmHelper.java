package com.veldatra.brand.zenlauncher.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldatra.brand.zenlauncher.Launcher;

/**
 * Cancels the ad update alarm
 */
public class AdAlarmHelper {

    /**
     * Resolved from the Launcher at class load, so the Launcher must exist before first use.
     */
    private static AlarmManager alarmManager = (AlarmManager) Launcher.getInstance().getSystemService(Context
            .ALARM_SERVICE);

    public static void cancelAlarm(Context context) {
        Log.i("ServiceUtil-AlarmManager", "cancleAlarmManager to start ");
        // The action and request code 0 must match the PendingIntent the alarm was set with, or
        // cancel finds nothing. From API 31 a PendingIntent must state its mutability.
        Intent intent = new Intent();
        intent.setAction("com.veldatra.brand.zenlauncher.ads.AdUpdateReceiver.ACTION");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }

}
