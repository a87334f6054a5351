/*
 * Stand-in for the search library's core (not in the tree, not served): view helpers.
 */
package com.yahoo.mobile.client.share.search.ui.view;

import android.content.Context;

public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
