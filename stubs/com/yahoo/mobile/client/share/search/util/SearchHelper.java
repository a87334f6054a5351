/*
 * Stand-in for the search library's core (not in the tree, not served): small helpers of its screens.
 */
package com.yahoo.mobile.client.share.search.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.Locale;

public class SearchHelper {

    public static boolean isEmptyQuery(String query) {
        return query == null || query.trim().length() == 0;
    }

    /** The text with the part the user typed in bold. */
    public static CharSequence highlightUserInput(String input, String text) {
        SpannableString result = new SpannableString(text);
        int at = text.toLowerCase(Locale.ROOT).indexOf(input.toLowerCase(Locale.ROOT));
        if (!TextUtils.isEmpty(input) && at >= 0) {
            result.setSpan(new StyleSpan(Typeface.BOLD), at, at + input.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static boolean canLoadImages(Context context) {
        return true;
    }

    /** The library records the pick for its instrumentation, which the plug-in drops. */
    public static void onPhotoSelected(Activity activity, SearchQuery query, String thumbnailUrl,
            String title) {
    }
}
