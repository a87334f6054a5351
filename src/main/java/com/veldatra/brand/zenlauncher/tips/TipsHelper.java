/*
 * Turns a day offset into a local-midnight timestamp with Calendar and formats the last seven days
 * as gallery labels, so that labels, pages and usage queries share one idea of a day.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * The days that the tips screen shows, one pager page and one gallery entry each: page 0 is
 * today, page n is n days before.
 */
class TipsHelper {

    static final int DAYS = 7;

    /**
     * Local midnight at the start of the day daysAgo days before today; -1 gives tomorrow's.
     */
    static long getDayStart(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight is set first and then the day moves, so the result stays at local midnight even
        // across a daylight-saving change in between.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return calendar.getTimeInMillis();
    }

    /**
     * Gallery labels as month/day, today first.
     */
    String[] getDayLabels() {
        String[] labels = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            // MM and dd are two-digit, zero-padded fields.
            labels[i] = DateFormat.format("MM/dd", getDayStart(i)).toString();
        }
        return labels;
    }
}
