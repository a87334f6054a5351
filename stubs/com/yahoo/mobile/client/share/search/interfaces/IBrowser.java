/*
 * Stand-in for the search library's core (not in the tree, not served): what opens a URL (the plug-in's browsers).
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public interface IBrowser {
    Intent getIntent(Context context, String url, String viewid);

    IntentFilter getIntentFilter();
}
