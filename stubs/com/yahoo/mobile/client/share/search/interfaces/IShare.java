/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's sharing.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public interface IShare {
    void share(Activity activity, String url, String chooserTitle, String title, String text,
            FragmentManager fragmentManager, String tag);
}
