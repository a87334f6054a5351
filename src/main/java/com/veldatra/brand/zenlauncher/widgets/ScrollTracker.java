/*
 * Scroll listener for the widgets list that records the scroll state and the visible range. While
 * the list animates, a change of the first visible item or of the range end re-applies the
 * selection. On reaching idle, it runs a pending footer or list refresh.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.widget.AbsListView;

class ScrollTracker implements AbsListView.OnScrollListener {
    private int scrollState;
    private int firstVisible;
    private int visibleCount;
    private int prevFirst;
    private int prevCount;
    final WidgetsListView listView;

    ScrollTracker(WidgetsListView listView) {
        this.listView = listView;
        // -1 means no scroll has been seen yet; the first onScroll seeds these with the current
        // values so nothing counts as changed.
        prevFirst = -1;
        prevCount = -1;
    }

    private void onScrollIdle() {
        // This runs only with visible rows and at idle; a pending footer update while animating
        // takes precedence over a full refresh.
        if (visibleCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (listView.animating && listView.needsFooterUpdate) {
                listView.refreshFooter();
            } else if (listView.needsRefresh) {
                listView.refreshList();
            }
        }
    }

    public void checkFirstVisibleChanged() {
        if (firstVisible != prevFirst && listView.animating) {
            if (listView.selectedId != -1) {
                listView.updateSelection(listView.selectedId);
                listView.onItemsChanged();
            }
        }
    }

    public void checkVisibleRangeChanged() {
        // Compares one past the last visible index: first 3 with 4 visible ends at 7, the same as
        // first 2 with 5, so this is no change.
        if (firstVisible + visibleCount != prevFirst + prevCount && listView.animating) {
            if (listView.selectedId != -1) {
                listView.updateSelection(listView.selectedId);
                listView.onItemsChanged();
            }
        }
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisible = firstVisibleItem;
        visibleCount = visibleItemCount;
        prevFirst = prevFirst == -1 ? firstVisible : prevFirst;
        prevCount = prevCount == -1 ? visibleCount : prevCount;
        checkFirstVisibleChanged();
        checkVisibleRangeChanged();
        prevFirst = firstVisible;
        prevCount = visibleCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        this.scrollState = scrollState;
        this.listView.scrollState = scrollState;
        onScrollIdle();
    }
}
