/*
 * A stored record of one app's foreground time; onAddToDatabase copies the four fields into
 * columns of the same names.
 */
package com.veldatra.brand.zenlauncher.model;

import android.content.ContentValues;

/**
 * Time one app spent in the foreground: start and end in ms, duration in one-second samples.
 */
public class AppUsageRecord extends StoredItem {
    {
        // Type 3 tells these rows apart from other stored kinds such as ItemInfo's 0.
        itemType = 3;
    }

    public String packageName;
    public long startTime;
    public long endTime;
    public long duration;

    @Override
    public void onAddToDatabase(ContentValues values) {
        values.put("packageName", packageName);
        values.put("startTime", startTime);
        values.put("endTime", endTime);
        values.put("duration", duration);
    }
}
