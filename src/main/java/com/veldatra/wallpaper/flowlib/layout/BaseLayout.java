/*
 * FreeFlowContainer passes the adapter through setPageProvider, and the view size through
 * onSizeChanged before each buildPages; subclasses read both fields.
 */
package com.veldatra.wallpaper.flowlib.layout;

import com.veldatra.wallpaper.flowlib.core.FlowAdapter;

/**
 * Keeps what every layout needs: the adapter whose pages it places and the view size.
 */
public abstract class BaseLayout {
    protected FlowAdapter pageProvider;
    protected int viewWidth;
    protected int viewHeight;

    public void setPageProvider(FlowAdapter provider) {
        pageProvider = provider;
    }

    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }
}
