/*
 * Foreground service that tracks which app is in use. About once a second its MonitorThread reads
 * the foreground app, and the two share static state: per-package tick counts, the open usage
 * record and a record already stored mid-session. recordUsage feeds FavoriteManager every 600
 * ticks. Every reportInterval ticks it also stores the open record and broadcasts a tips intent
 * with the package and the count. onCreate sets running, currentRecord and appContext before
 * starting the thread that reads them, and onDestroy clears running so the loop ends.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.veldatra.basecore.util.TimeProvider;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.config.AppConfig;
import com.veldatra.brand.zenlauncher.model.AppUsageRecord;

import java.util.HashMap;

public class MonitorService extends Service {
    /**
     * Loop condition of MonitorThread.
     */
    static boolean running;
    static int elapsedSeconds = 0;
    static String currentPackage = null;
    static AppUsageRecord currentRecord;
    /**
     * Either null or the same object as currentRecord, set once that record has been stored
     * mid-session, so later saves update its row instead of adding a new one.
     */
    static AppUsageRecord pendingRecord = null;
    static Context appContext;
    /**
     * Maps a package name to a Long tick count. Counts build up across app switches and are
     * cleared only when clearRequested is handled.
     */
    public static HashMap usageCounts = new HashMap();
    public static boolean clearRequested = false;
    private static int reportInterval = 1800; // 30 minutes

    /**
     * currentRecord must not be null. The record is stamped with the current time and stored under
     * currentPackage; one that recordUsage already stored as pending is updated instead.
     */
    public static void saveCurrentRecord() {
        // Once a record's end time is stamped it is either updated or added, but never both.
        currentRecord.endTime = TimeProvider.getCurrentTime();
        currentRecord.packageName = currentPackage;
        if (pendingRecord == currentRecord) {
            pendingRecord = null;
            LauncherModel.updateUsageRecord(appContext, currentRecord);
            return;
        }
        LauncherModel.addUsageRecord(appContext, currentRecord);
    }

    /**
     * The first call for a package only stores 1. Later calls add 1, and at 600, 1200 and so on
     * the package is also reported to FavoriteManager. At each multiple of reportInterval (1800,
     * or 300 when the short interval is on), the record is stored and a tips broadcast is sent.
     * Example: with interval 300, a count of 600 triggers both.
     */
    public void recordUsage(String pkg) {
        long count;
        if (usageCounts.containsKey(pkg)) {
            count = ((Long) usageCounts.get(pkg)).longValue() + 1L;
            if (count % 600L == 0) {
                FavoriteManager.recordUse(pkg);
            }
            usageCounts.put(pkg, count);
            if (count % reportInterval == 0) {
                if (pendingRecord == null) {
                    // saveCurrentRecord runs before pendingRecord is set, because it adds a new
                    // row only when pendingRecord is not the current record.
                    saveCurrentRecord();
                    pendingRecord = currentRecord;
                } else {
                    pendingRecord.endTime = TimeProvider.getCurrentTime();
                    LauncherModel.updateUsageRecord(appContext, pendingRecord);
                }
                Intent intent = new Intent("com.zen.tips.app");
                Bundle data = new Bundle();
                data.putString("name", pkg);
                data.putLong("time", count);
                intent.putExtras(data);
                sendBroadcast(intent);
            }
        } else {
            usageCounts.put(pkg, 1L);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;  // app cannot bind directly
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a foreground notification needs a channel and an icon.
        Notification noti = new Notification();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("monitor", "Monitor",
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            noti = new Notification.Builder(this, "monitor")
                    .setSmallIcon(android.R.drawable.ic_menu_recent_history).build();
        }
        // Below API 26 an empty Notification is passed.
        startForeground(410401, noti);
        WallpaperChangeReceiver.start(this);
        if (AppConfig.useShortInterval) {
            // reportInterval is static, so once it is set to 300 it keeps that value for the life
            // of the process.
            reportInterval = 300;   // 5 minutes
        }

        running = true;
        currentRecord = new AppUsageRecord();
        // The application context from LauncherAppState, not this service, is what records and
        // foreground queries use.
        appContext = LauncherAppState.getInstance().getContext();

        // A pending clear is handled here, at the start of a session, as well as when the thread
        // ends.
        if (clearRequested) {
            usageCounts.clear();
            clearRequested = false;
        }

        Thread thr = new MonitorThread(this, "MonitorService thread");
        thr.start();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
