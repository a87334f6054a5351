/*
 * Stand-in for the search library's core (not in the tree, not served): follows a result list's scrolling and
 * passes it on to the host's scroll listener.
 */
package com.yahoo.mobile.client.share.search.ui.scroll;

import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollTracker {

    private final ListView listView;
    private AbsListView.OnScrollListener listener;
    private int firstVisibleItem;

    public ScrollTracker(ListView listView) {
        this.listView = listView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    public void reset() {
        firstVisibleItem = 0;
    }
}
