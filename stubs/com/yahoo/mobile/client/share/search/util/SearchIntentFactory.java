/*
 * Stand-in for the search library's core (not in the tree, not served): the intents that its screens start.
 */
package com.yahoo.mobile.client.share.search.util;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;

public class SearchIntentFactory {

    /** The preview of local results. */
    public static Intent createIntent(Context context) {
        return new Intent(context, LocalPreviewActivity.class);
    }

    /** The preview of local results, as the plug-in's local previewer opens it. */
    public static Intent createLocalPreviewIntent(Context context) {
        return SearchSettings.getInstance().getFactory().getLocalPreviewer()
                .getLocalPreviewIntent(context);
    }

    /** Opens the address in the plug-in's browser. */
    public static void openUrl(Context context, String url) {
        context.startActivity(SearchSettings.getInstance().getFactory().getBrowser()
                .getIntent(context, url, null));
    }
}
