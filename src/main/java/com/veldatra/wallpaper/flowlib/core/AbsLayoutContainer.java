/*
 * Base ViewGroup that holds one ItemClickListener and forwards item taps to it; FreeFlowContainer
 * calls performItemClick once it has found the tapped item.
 */
package com.veldatra.wallpaper.flowlib.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A container whose items can be clicked.
 */
public abstract class AbsLayoutContainer extends ViewGroup {
    protected ItemClickListener itemClickListener;

    public AbsLayoutContainer(Context context) {
        super(context);
    }

    public AbsLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLayoutContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        // Passing null removes the listener, after which performItemClick returns false.
        itemClickListener = listener;
    }

    /**
     * Returns true when a listener took the click.
     */
    protected boolean performItemClick(FlowItem item) {
        if (itemClickListener == null) {
            return false;
        }
        // The listener receives this container, so one listener can serve several containers.
        itemClickListener.onItemClick(this, item);
        return true;
    }
}
