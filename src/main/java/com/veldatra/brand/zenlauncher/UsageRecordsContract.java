package com.veldatra.brand.zenlauncher;

import android.net.Uri;

/**
 * App usage records (AppUsageRecord, type 3): _id, packageName, startTime, endTime, duration,
 * modified.
 */
public final class UsageRecordsContract {
    static final String TABLE = "usageRecords";

    public static final Uri CONTENT_URI =
            Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE + "?notify=true");

    /**
     * The row with the given id; notify false keeps the provider from notifying observers.
     */
    public static Uri getContentUri(long id, boolean notify) {
        return Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE + "/" + id
                + "?notify=" + notify);
    }
}
