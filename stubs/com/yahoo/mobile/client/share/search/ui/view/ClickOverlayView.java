/*
 * Stand-in for the search library's core (not in the tree, not served): a clickable frame laid over one view.
 */
package com.yahoo.mobile.client.share.search.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClickOverlayView extends FrameLayout {

    public ClickOverlayView(Context context, View content) {
        super(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
