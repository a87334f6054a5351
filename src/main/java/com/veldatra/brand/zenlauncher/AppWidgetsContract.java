/*
 * Names the widgets table and builds its provider URIs. The table URI always asks for
 * notification, while a row URI adds the id as a path segment; e.g. id 7 without notify ends in
 * appWidgets/7?notify=false.
 */
package com.veldatra.brand.zenlauncher;

import android.net.Uri;

/**
 * Widgets (LauncherAppWidgetInfo, type 4): _id, appWidgetId, appWidgetProvider, width,
 * height, spanX, spanY, position, modified.
 */
public final class AppWidgetsContract {
    static final String TABLE = "appWidgets";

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
