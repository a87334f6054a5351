package com.veldatra.brand.zenlauncher.model;

import android.content.ContentValues;

/**
 * A tips usage record: type 0 session start, 1 session length (duration in s), 2 launch.
 */
public class TipsUsageRecord extends StoredItem {
    {
        itemType = 2;
    }

    public long timestamp;
    public long duration;
    public int type;

    @Override
    public void onAddToDatabase(ContentValues values) {
        values.put("timestamp", timestamp);
        values.put("duration", duration);
        values.put("type", type);
    }
}
