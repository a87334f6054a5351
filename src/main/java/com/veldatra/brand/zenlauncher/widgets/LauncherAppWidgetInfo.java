/*
 * Stored record of one placed widget: its system widget id, provider component, pixel size, cell
 * spans and list position, written to the database through onAddToDatabase, plus the live host
 * view while bound. updateWidgetSize reports the pixel size to the widget in density-independent
 * units.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.res.Resources;
import android.os.Build;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.model.StoredItem;

public class LauncherAppWidgetInfo extends StoredItem {
    {
        itemType = 4;
    }

    public int appWidgetId = -1;
    public ComponentName provider;

    public int width;

    public int height;

    public int spanX;

    public int spanY;

    /**
     * Order in the widget list; WidgetListAdapter rewrites it on add and swap and persists the
     * change.
     */
    public int position;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName provider) {
        this.appWidgetId = appWidgetId;
        this.provider = provider;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        values.put("appWidgetId", appWidgetId);
        // provider must be non-null here, or flattening it throws.
        values.put("appWidgetProvider", provider.flattenToString());
        values.put("width", width);
        values.put("height", height);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        values.put("position", position);
    }

    public AppWidgetHostView hostView = null;

    @SuppressLint("NewApi")
    public void updateWidgetSize(Launcher launcher) {
        if (Build.VERSION.SDK_INT >= 16) {
            Resources resources = launcher.getResources();
            float density = resources.getDisplayMetrics().density;
            // Pixels divided by density give dp: a width of 720 at density 2.0 reports 360, and
            // the same value is given as both min and max. This needs a non-null hostView, and
            // below API 16 nothing is sent.
            hostView
                .updateAppWidgetSize(null, (int) (width / density), (int) (height / density),
                                     (int) (width / density), (int) (height / density));
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        // Drops the view reference along with the base unbind.
        hostView = null;
    }
}
