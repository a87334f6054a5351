/*
 * Opens URLs with a plain ACTION_VIEW intent so the system picks a handler; viewid is unused, and
 * the intent filter has no actions.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;

public class ViewBrowser implements IBrowser {

    @Override
    public Intent getIntent(Context context, String url, String viewid) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter();
    }
}
