package com.veldatra.brand.zenlauncher;

import android.net.Uri;

/**
 * Speed-dial shortcuts (ShortcutInfo, type 1): _id, intent, iconName, position, modified.
 */
public final class ShortcutsContract {
    static final String TABLE = "shortcuts";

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
