/*
 * Keeps session cookies, the crumb and the signed-in flag as static state shared by the whole
 * process. fetchCookies asks CookieFetcher for cookies once no B cookie is stored, and its
 * callback fills the map and the WebView cookie store under the class lock. buildCookieHeader
 * reads a locked copy of the map to build a Cookie header.
 */
package com.yahoo.mobile.client.share.search.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.yahoo.account.cookies.CookieFetchListener;
import com.yahoo.account.cookies.CookieFetcher;
import com.yahoo.account.cookies.CrumbType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.cookie.Cookie;

public final class SessionCookies {

	public static String crumb = null;
	public static CrumbType crumbType = null;
    public static boolean loggedIn = false;

	/**
	 * Maps cookie name to "name=value"; replaced only inside the class lock.
	 */
	static Map cookies = new HashMap<String, String>();

	/**
	 * Construct the Cookie header to use in an http request.
	 * If skipSecureCookies is true, the Y and T cookies are left out of the header.
	 */
	public static String buildCookieHeader(boolean skipSecureCookies) {
		String cookieHeader = "";
		Map cookiesToUse = copyCookies();
		// Counts the cookies that will be written, so the loop can leave the ';' off the last one.
		int numCookies = cookiesToUse.size();

		if (skipSecureCookies) {
			// exclude Y and T cookies
			if (cookiesToUse.containsKey("Y")) {
				numCookies--;
			}
			if (cookiesToUse.containsKey("T")) {
				numCookies--;
			}
		}

		if (numCookies > 0) {
			StringBuilder sb = new StringBuilder(1024 * 4);
			for (Iterator it = cookiesToUse.entrySet().iterator(); it.hasNext();) {
				Map.Entry pairs = (Map.Entry) it.next();

                if (skipSecureCookies && (((String)pairs.getKey()).equals("Y") || ((String)pairs.getKey()).equals("T"))) {
        			continue;
        		}

				// Keeps only the text before the first ';'; cookies A and B give "A=1; B=2 ", each
				// entry followed by a space and all but the last by ';'.
				sb.append(((String)pairs.getValue()).split(";")[0]);
				numCookies--;
				if (numCookies > 0) {
					sb.append(';');
				}
				sb.append(' ');
			}
			cookieHeader = sb.toString();
		}
		return cookieHeader;
	}

	/**
	 * Returns a copy of the internal cookies map
	 */
	public synchronized static Map copyCookies() {
		return new HashMap<String, String>(cookies);
	}

	/**
	 * Fetches the cookies unless a B cookie is already stored
	 */
	public static void fetchCookies(final Context context) {
        // Once a non-empty B cookie is stored, later calls do nothing.
        if (!hasCookie("B")) {

        	CookieFetcher.fetchCookies(
        		context,
        		new CookieFetchListener() {
					@Override
					public void onCompleted(ArrayList cookieList, String newCrumb, CrumbType newCrumbType) {
					  // The class's lock, which copyCookies and the getters take.
					  synchronized (SessionCookies.class) {
						if (cookies == null) {
							cookies = new HashMap<String, String>();
						}

						// Null values from the fetcher leave the stored crumb and type unchanged.
						if (newCrumb != null) {
							crumb = newCrumb;
						}

						if (newCrumbType != null) {
							crumbType = newCrumbType;
						}

                        loggedIn = CookieFetcher.isLoggedIn();

						CookieSyncManager.createInstance(context);

			            if (cookieList != null) {

			            	for (Cookie cookie : (ArrayList<Cookie>) cookieList) {

			            		//skip cookies without a value
								if (TextUtils.isEmpty(cookie.getValue())) {
					            	continue;
				            	}

			                	String newCookie = cookie.getName() + "=" + cookie.getValue();
								cookies.put(cookie.getName(), cookie.getName() + "=" + cookie.getValue());
			                	CookieManager.getInstance().setCookie(".portal.example", newCookie);

			                }

                            // Cleared only when a cookie list arrives.
                            UrlBuilderUtils.setCrumb(null);

			            }
					  }
					}
        		}
        	);
        }
	}

	public static boolean hasCookie(String cookie) {
		// True only when the name is stored with a non-empty value.
		return (cookies != null &&
			          cookies.containsKey(cookie) &&
			          !TextUtils.isEmpty((String)cookies.get(cookie)));
	}

	public synchronized static String getCrumb() {
		return crumb;
	}

	public synchronized static String getCrumbType() {
		return crumbType == null ? null : crumbType.name();
	}

	public synchronized static String getLoggedInFlag() {
		return loggedIn ? "1" : "0";
	}

}
