/*
 * FreeFlowContainer calls onSizeChanged then buildPages on each rebuild, and getVisiblePages on
 * every scroll. It adds getStartOffset to the content coordinates the layout uses when it places
 * views and limits the scroll.
 */
package com.veldatra.wallpaper.flowlib.layout;

import com.veldatra.wallpaper.flowlib.core.FlowAdapter;
import com.veldatra.wallpaper.flowlib.core.Page;

import java.util.Map;

/**
 * Places a container's items: buildPages computes every item's bounds from the size last given
 * to onSizeChanged; getVisiblePages returns the pages, keyed by data, that meet the view at a
 * scroll position.
 */
public interface PageLayout {
    void setPageProvider(FlowAdapter provider);

    void onSizeChanged(int width, int height);

    void buildPages();

    Page getPage(Object key);

    int getContentHeight();

    boolean isVerticalScroll();

    boolean isHorizontalScroll();

    int getStartOffset();

    /**
     * scrollY arrives with the start offset already taken off.
     */
    Map getVisiblePages(int scrollX, int scrollY);
}
