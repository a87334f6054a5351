/*
 * Stand-in for the account SDK (not in the tree, not served): told when the session's cookies
 * are fetched.
 */
package com.yahoo.account.cookies;

import java.util.ArrayList;

public interface CookieFetchListener {
    void onCompleted(ArrayList cookieList, String crumb, CrumbType crumbType);
}
