/*
 * Stand-in for the search SDK wrapper that the application initialises with its SDK id: it hands
 * the app's plug-in (the search library's services) to the search library's settings, so that the
 * library's screens use it. The id is not checked.
 */
package com.midenix.search;

import android.content.Context;

import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations.Factory;

public class SoloSearch {

    public static void initialize(Context context, String id) {
        SearchSettings.getInstance().setFactory(new Factory());
    }
}
