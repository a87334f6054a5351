package com.veldatra.brand.zenlauncher;

import android.net.Uri;

/**
 * Tips usage records (TipsUsageRecord, type 2): _id, timestamp, duration, type, modified.
 */
public final class TipRecordsContract {
    static final String TABLE = "tipRecords";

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
