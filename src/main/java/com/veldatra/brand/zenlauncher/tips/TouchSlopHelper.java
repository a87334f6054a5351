/*
 * Passes through the platform's paging touch slop, already scaled to pixels for the display.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.view.ViewConfiguration;

/**
 * The distance a touch may wander before it counts as paging, scaled for the display.
 */
public class TouchSlopHelper {

    public static int getPagingTouchSlop(ViewConfiguration configuration) {
        return configuration.getScaledPagingTouchSlop();
    }
}
