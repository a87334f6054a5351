/*
 * Displays local search results as a paged list and reacts to the content manager's callbacks.
 * onCreate creates the LocalContentManager, and onCreateView builds the list with a padding header
 * and a hidden error view. onProgressReceived shows the spinner for a new first page.
 * onContentReceived and onContentError hand results or errors to LocalResultsTask and
 * LocalErrorTask, which update the list or the error view on the UI thread. onShowRowView requests
 * the next page as rows near the end appear, guarded by the loading and endReached flags, and
 * onItemClick opens a preview of the tapped result.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.yahoo.mobile.client.resources.BoolRes;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchQuery.Builder;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager.IContentHandler;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.data.contentmanager.LocalContentManager;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;
import com.yahoo.mobile.client.share.search.ui.scroll.ScrollTracker;
import com.yahoo.mobile.client.share.search.util.SearchIntentFactory;

import java.util.ArrayList;

/**
 * Fragment showing the local search results.
 */
public class LocalSearchFragment extends ContentFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, IContentHandler, IListViewAdapterHandler {

    /**
     * Created by the first LocalResultsTask to run, then reused for later pages and later queries.
     */
    protected LocalResultsAdapter adapter;

    /**
     * Query text of the latest received response, passed to the preview activity when an item is
     * clicked.
     */
    protected String queryString;

    private static final String TAG = LocalSearchFragment.class.getSimpleName();
    ListView listView;

    View errorView;

    /**
     * Receives the scroll events this fragment gets as the list's scroll listener, and is reset
     * when a new first page arrives.
     */
    ScrollTracker scrollTracker;

    private View paddingCell;

    /**
     * Offset 0 marks the first page of a query in the callbacks below.
     */
    private final int initialOffset = 0;

    private final int initialIndex = 0;

    /**
     * Set when the last received result is flagged as the last local result, when a response is
     * empty, or when the adapter reaches 200 rows; while set, no further page is requested.
     */
    boolean endReached;

    /**
     * True while a next-page request is in flight, so rows shown meanwhile do not issue duplicate
     * requests. Cleared by any onContentReceived or onContentError call.
     */
    private boolean loading = false;

    /**
     * Reset to 1 on a first-page response and increased by one for each later page.
     */
    private int pageNumber = 1;

    /**
     * Creates and returns the local result adapter used by this fragment. Override this for a custom adapter.
     * 
     * @param query
     *            The searchQuery object
     * @param handler
     *            The IListViewAdater handler
     * @param results
     *            The list of results for the adapter
     * @return The LocalResultsAdapter used by this fragment
     */
    protected LocalResultsAdapter createAdapter(final SearchQuery query,
            final IListViewAdapterHandler handler, final ArrayList results) {
        return new LocalResultsAdapter(getActivity(), query, handler, results);
    }

    @Override
    public String getLabel(final Context context) {
        return (context != null) ? context.getResources().getString(
                R.string.yssdk_local_search) : null;
    }

    @Override
    public View getParallaxView() {
        return listView;
    }

    @Override
    public int getScrollY() {
        /*
         * Since we calculate the scroll progress based on both list view's scrolls and padding header's height we always
         * only need to use 0 here
         */
        return 0;
    }

    @Override
    public boolean isAvailable(final Context context) {
        return context.getResources().getBoolean(BoolRes.yssdk_locale_isLocalSearchEnabled);
    }

    @Override
    public void onContentError(final ContentManager contentManager, final SearchError error,
            final SearchQuery query) {
        loading = false;
        // Only errors for command type 4 on a first page are shown; errors while loading later
        // pages leave the current list as it is.
        if (error.getCommandType() == 4
                && query.getOffset() == initialOffset) {
            final LocalErrorTask task = new LocalErrorTask(this);
            task.setError(error);
            // runTask receives null in the results slot because LocalErrorTask reads only the
            // query.
            runTask(task, null, query);
            hideSpinnerView();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onContentReceived(final ContentManager contentManager,
            final SearchResponseData searchResponseData, final SearchQuery query) {
        queryString = query.getQueryString();
        // Responses from another content manager still update queryString, the loading flag and
        // the page counter below, but are not shown.
        if (contentManager == this.contentManager
                && searchResponseData != null) {
            final LocalResultsTask localResultsTask = new LocalResultsTask(this);
            final ArrayList results = searchResponseData.getResponseList();
            runTask(localResultsTask, results, query);
            setContentAvailable(true);
            if (results == null || results.isEmpty()) {
                // endReached is set here right after the task is started; the task may also set it
                // later on the UI thread once the adapter holds 200 rows.
                endReached = true;
            } else {
                final LocalData lastResult = (LocalData) results.get(results.size() - 1);
                endReached = lastResult.isLastLocalResult();
            }
        }
        loading = false;
        if (query.getOffset() == initialOffset) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentManager = new LocalContentManager(this, getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = (FrameLayout) inflater.inflate(R.layout.yssdk_search_result_local_page,
                container, false);
        // The padding cell is added as a non-selectable header, so list positions are one ahead of
        // the indexes in the adapter's data list.
        paddingCell = inflater.inflate(R.layout.yssdk_padding_cell, null);
        listView = (ListView) rootView.findViewById(R.id.local_list);
        listView.setPadding(0, 0, 0, 0);
        spinnerView = rootView.findViewById(R.id.spinner_view);
        listView.addHeaderView(paddingCell, null, false);// add the padding in
                                                         // the list view
        final View paddingCellView = paddingCell.findViewById(R.id.padding_cell_view);
        if (paddingCellView != null) {
            paddingCellView.getLayoutParams().height = paddingHeight;
        }
        scrollTracker = new ScrollTracker(listView);
        listView.setOnScrollListener(this);
        scrollTracker.setOnScrollListener(getOnScrollListener());
        listView.setOnItemClickListener(this);
        // The error view is laid over the list in the root frame and stays hidden until
        // LocalErrorTask shows it.
        errorView = View.inflate(getActivity(), R.layout.yssdk_result_error_message, null);
        errorView.setVisibility(View.GONE);
        rootView.addView(errorView);

        // A backgroundStyle of 0 makes the root and the spinner transparent; any other value gives
        // the spinner a solid background.
        if (backgroundStyle == 0) {
            // Clear the backgrounds
            rootView.setBackgroundColor(Color.TRANSPARENT);
            spinnerView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Color the loading spinner
            spinnerView
                    .setBackgroundColor(getResources().getColor(
                            R.color.yssdk_web_gelato_background_color));
        }

        return rootView;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        final ArrayList dataList = adapter.getDataList();
        final Intent intent = SearchIntentFactory.createIntent(getActivity());
        // Position 0 is the padding header, so position > 0 skips it and position - 1 indexes the
        // data list: a tap on position 3 opens the preview at item 2.
        if (dataList != null && dataList.size() >= position && position > 0) {
            final LocalData localData = (LocalData) dataList.get(position - 1);
            if (localData != null && adapter.getCount() >= position && queryString != null) {
                intent.putParcelableArrayListExtra(LocalPreviewActivity.LOCAL_PARCEL_KEY, dataList);
                intent.putExtra(LocalPreviewActivity.LOCAL_POSITION_KEY, position - 1);
                intent.putExtra(LocalPreviewActivity.LOCAL_QUERY, queryString);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onProgressReceived(final ContentManager contentManager,
            final SearchProgressEnum searchProgress, final SearchQuery query) {
        // Progress of later pages is not passed to the superclass and does not hide the list.
        if (query.getOffset() == initialOffset) {
            super.onProgressReceived(contentManager, searchProgress, query);
            if (searchProgress == SearchProgressEnum.STARTING && listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
        if (contentManager != this.contentManager) {
            return;
        }
        // A new first page shows the spinner and scrolls to the top; any starting request hides an
        // earlier error view.
        if (searchProgress == SearchProgressEnum.STARTING) {
            if (query.getOffset() == initialOffset) {
                showSpinnerView();
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (query.getOffset() == initialOffset && listView != null) {
                listView.setSelection(initialIndex);
            }
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        // Scroll events go to the scroll tracker first, then to the adapter once it exists.
        scrollTracker.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (adapter != null) {
            adapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        scrollTracker.onScrollStateChanged(view, scrollState);
        if (adapter != null) {
            adapter.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onShowRowView(final BaseAdapter adapter, final int position, final View rowView,
            final SearchQuery query) {
        int count = adapter.getCount();
        // Load the next page when a row near the end of the list is shown
        if (count < 200 && !loading && !endReached) {
            if (position >= count - 4) {
                SearchQuery nextQuery;
                nextQuery = new SearchQuery(new Builder(query).setOffset(++count));
                contentManager.loadQuery(nextQuery);
                loading = true;
            }
        }
    }
}
