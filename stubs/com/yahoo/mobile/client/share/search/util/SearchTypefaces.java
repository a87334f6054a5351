/*
 * Stand-in for the search library's core (not in the tree, not served): the typeface of its buttons. The
 * library's own font file is not in the tree, so the buttons use the system's default typeface.
 */
package com.yahoo.mobile.client.share.search.util;

import android.content.Context;
import android.graphics.Typeface;

public class SearchTypefaces {

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
