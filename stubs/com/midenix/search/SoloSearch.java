/*
 * Stand-in for a search SDK that the application initialises with its SDK id. The SDK itself is
 * not available, so initialising does nothing.
 */
package com.midenix.search;

import android.content.Context;

public class SoloSearch {

    public static void initialize(Context context, String id) {
    }
}
