/*
 * Stand-in for the search library's core (not in the tree, not served): the base of its result pages (tabs).
 * A page loads the queries that the host search screen hands it through its content manager.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;

public class ContentFragment extends Fragment {

    protected ContentManager contentManager;

    protected FrameLayout rootView;

    protected View spinnerView;

    /** Height of the space above the first row that the host's search bar covers. */
    protected int paddingHeight;

    /** 0: the page is transparent over the host's background. */
    protected int backgroundStyle = 1;

    private boolean contentAvailable;

    private AbsListView.OnScrollListener onScrollListener;

    public String getLabel(Context context) {
        return null;
    }

    public View getParallaxView() {
        return rootView;
    }

    public int getScrollY() {
        return 0;
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    public String getVerticalId() {
        return null;
    }

    /** Loads the query on this page. */
    public void loadQuery(SearchQuery query) {
        contentManager.loadQuery(query);
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    protected void setContentAvailable(boolean contentAvailable) {
        this.contentAvailable = contentAvailable;
    }

    public void onProgressReceived(ContentManager contentManager, SearchProgressEnum progress,
            SearchQuery query) {
        if (progress == SearchProgressEnum.STARTING) {
            setContentAvailable(false);
        }
    }

    @SuppressWarnings("unchecked")
    protected void runTask(AsyncTask task, Object... params) {
        task.execute(params);
    }

    protected void showSpinnerView() {
        if (spinnerView != null) {
            spinnerView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideSpinnerView() {
        if (spinnerView != null) {
            spinnerView.setVisibility(View.GONE);
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    protected AbsListView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }
}
