/*
 * List view that draws one extra header view over its rows. The header is measured and laid out
 * alongside the list. configureHeaderView positions and binds it for the first visible row on
 * every layout and every scroll, and dispatchDraw paints it after the rows so it stays on top.
 */
package com.veldatra.brand.zenlauncher.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.android.adapter.SectionHeaderProvider;

/**
 * A list that keeps the title of the section at its top pinned above the rows. The adapter says
 * per row whether the header is hidden (0), shown (1) or being pushed up by the next section (2).
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private View headerView;
    /**
     * Set by configureHeaderView and read by dispatchDraw; false hides the header without removing
     * it.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private SectionHeaderProvider provider;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling; another setOnScrollListener call would replace
        // this listener, and the header would stop tracking the scroll.
        setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement SectionHeaderProvider, or this cast throws
        // ClassCastException.
        provider = (SectionHeaderProvider) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            // A layout can change the first visible row without a scroll callback, so the header
            // is configured here as well.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    private void configureHeaderView(int position) {
        if (headerView == null || provider == null) {
            return;
        }
        switch (provider.getHeaderState(position)) {
            case 1:
                provider.bindHeader(headerView, position, 255);
                // The header is laid out again only when it was pushed away, which avoids a layout
                // pass on every scroll step.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                View firstView = getChildAt(0);
                // With no child yet, bottom equals the header height, which makes y 0.
                int bottom = firstView != null ? firstView.getBottom() : headerHeight;
                // With a 40 px header and the first row ending at 25 px, y is -15; the header then
                // spans -15 to 25, so its bottom follows the row's bottom as the row scrolls out.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                provider.bindHeader(headerView, position, 255);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                // State 0 and any value other than 1 or 2 hide the header.
                headerVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after super so that it covers the rows beneath it.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
