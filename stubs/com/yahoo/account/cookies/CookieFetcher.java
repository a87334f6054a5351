/*
 * Stand-in for the account SDK (not in the tree, not served): no account signs in here, so the
 * fetch answers signed out, with no cookies and no crumb.
 */
package com.yahoo.account.cookies;

import android.content.Context;

import java.util.ArrayList;

public class CookieFetcher {

    public static void fetchCookies(Context context, CookieFetchListener listener) {
        listener.onCompleted(new ArrayList(), null, null);
    }

    public static boolean isLoggedIn() {
        return false;
    }
}
