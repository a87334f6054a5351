/*
 * Holds the crumb slot cleared after cookie fetches and builds request parts from server settings
 * and locale. getHistoryUrl fills the history URL template with the current locale.
 * getActionSource maps each search action to a source label.
 */
package com.yahoo.mobile.client.share.search.util;

import android.content.Context;

import com.yahoo.mobile.client.share.search.data.SearchQuery.SearchQueryAction;
import com.yahoo.mobile.client.share.search.settings.SearchLocale;
import com.yahoo.mobile.client.share.search.settings.ServerSettings;

public final class UrlBuilderUtils {

	/** The crumb that signed-in requests carry. */
	public static final class Crumb {
	}
	
	private static Crumb crumb;
	
	public static Crumb getCrumb() {
		return crumb;
	}
	
	public static void setCrumb(Crumb crumb) {
		UrlBuilderUtils.crumb = crumb;
	}
	
	public static String getHistoryUrl(Context context) {
		final String url = ServerSettings.getInstance().getHistoryUrlTemplate();
		String locale = SearchLocale.getLocale(context);
		// An empty locale is replaced by "en-US", so the template always gets a locale.
		if (locale.equals("")) {
			locale = "en-US"; // default locale
		}
		
		return String.format(url, locale);
	}

	public static String getActionSource(SearchQueryAction action) {
		String source;
		// MANUAL, BACK, RESTORED, VOICE and any unlisted action give "key"; SUGGESTION and
		// EXACT_MATCH give "assist"; a null action throws NullPointerException at the switch.
		switch(action) {
			case MANUAL:
				source = "key";
				break;
			case PREDEFINED:
				source = "predefined";
				break;
			case REQUERY:
				source = "other";
				break;
			case BACK:
				source = "key";
				break;
			case RESTORED:
				source = "key";
				break;
			case SUGGESTION: 	// fall through
			case EXACT_MATCH: 
				source = "assist"; 
				break;
			case TRENDING:
				source = "trending"; 
				break;
			case VOICE:
				source = "key";
				break;
			default: 
				source = "key"; 
				break;
		}
		return source;
	}
}
