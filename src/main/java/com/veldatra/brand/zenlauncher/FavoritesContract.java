/*
 * Names the apps table and builds its provider URIs; a row URI appends the id, so id 12 with
 * notify true ends in apps/12?notify=true.
 */
package com.veldatra.brand.zenlauncher;

import android.net.Uri;

/**
 * Installed apps (ItemInfo, type 0): _id, intent, launchTimes, hide, modified.
 */
public final class FavoritesContract {
    /**
     * Also used by LauncherDatabaseHelper, which creates the table under this name.
     */
    static final String TABLE = "apps";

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
