/*
 * Stand-in for the search library's core (not in the tree, not served): what opens the preview of local results.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;
import android.content.Intent;

public interface ILocalPreviewer {
    Intent getLocalPreviewIntent(Context context);
}
