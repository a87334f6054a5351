/*
 * Stand-in for the search library's core (not in the tree, not served): a clickable frame laid over one view.
 */
package com.yahoo.mobile.client.share.search.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ClickOverlayView extends FrameLayout {

    public ClickOverlayView(Context context, View content) {
        super(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Touches on the view beneath go to the frame. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
