/*
 * Opens URLs in the library's in-app SearchBrowserActivity, passing the address in the source_url
 * extra; viewid is ignored and getIntentFilter returns null.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;
import com.yahoo.mobile.client.share.search.ui.activity.SearchBrowserActivity;

public class SearchBrowser implements IBrowser {

    @Override
    public Intent getIntent(Context context, String url, String viewid) {
        Intent intent = new Intent(context, SearchBrowserActivity.class);
        intent.putExtra( "source_url", url );
        return intent;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return null;
    }
}
