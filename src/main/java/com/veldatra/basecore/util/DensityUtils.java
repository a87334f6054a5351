/*
 * Converts dip to pixels with the display's density.
 */
package com.veldatra.basecore.util;

import android.content.Context;

public class DensityUtils {

    /** Density-independent pixels to pixels of the context's display, rounded to the nearest. */
    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dip at density 1.5 is 4.5, giving 5.
        return (int) (dip * density + 0.5F);
    }
}
