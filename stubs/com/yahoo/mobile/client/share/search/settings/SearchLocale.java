/*
 * Stand-in for the search library's core (not in the tree, not served): the locale that searches ask for.
 */
package com.yahoo.mobile.client.share.search.settings;

import android.content.Context;

import java.util.Locale;

public class SearchLocale {

    /** The device's locale as language-COUNTRY, e.g. en-US; empty when it has no language. */
    public static String getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null || locale.getLanguage().isEmpty()) {
            return "";
        }
        return locale.getCountry().isEmpty() ? locale.getLanguage()
                : locale.getLanguage() + "-" + locale.getCountry();
    }
}
