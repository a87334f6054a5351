/*
 * Queries the tip records provider for rows whose timestamp falls inside one local day and tallies
 * launches and seconds of use into a TipLevel. The range runs from that day's midnight up to, but
 * not including, the next midnight, and both bounds come from TipsHelper.getDayStart.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.content.Context;
import android.database.Cursor;

import com.veldatra.brand.zenlauncher.TipRecordsContract;

/**
 * Reads one day's totals from the usage records that TipOverlayManager stores: each type 2
 * record is one launch of the launcher, each type 1 record adds its duration in seconds.
 */
public class TipLevelProvider {

    /**
     * daysAgo 0 is today, 1 yesterday and so on. A day with no records, or no provider, gives a
     * level of 0 launches and 0 seconds.
     */
    public static TipLevel getTipLevel(Context context, int daysAgo) {
        long count = 0;
        long seconds = 0;
        // getDayStart(daysAgo - 1) is the next midnight: for daysAgo 0 the range runs from today's
        // midnight up to tomorrow's, which getDayStart(-1) gives.
        Cursor cursor = context.getContentResolver().query(TipRecordsContract.CONTENT_URI,
                new String[] {"type", "duration"}, "timestamp>=? AND timestamp<?",
                new String[] {String.valueOf(TipsHelper.getDayStart(daysAgo)),
                        String.valueOf(TipsHelper.getDayStart(daysAgo - 1))}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int type = cursor.getInt(0);
                    if (type == 2) {
                        // Rows of any other type are skipped.
                        count++;
                    } else if (type == 1) {
                        seconds += cursor.getLong(1);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if a read throws.
                cursor.close();
            }
        }
        TipLevel level = new TipLevel();
        level.setCount(count);
        // Seconds are summed as a long and converted to float only at the end.
        level.setSeconds((float) seconds);
        return level;
    }
}
