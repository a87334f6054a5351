/*
 * Stand-in for the search library's core (not in the tree, not served): the photo results tab: justified rows
 * of a query's photos (JustifiedRowAdapter), more as they load and as one scrolls; a tap opens the
 * photo; the photo viewer's index broadcast (ACTION_PHOTO_INDEX) moves the grid to that photo.
 * Given a search-to-link listener (the host picks results), the rows are a LinkedRowAdapter's,
 * whose photos tap through to the listener.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;
import com.yahoo.mobile.client.share.search.data.contentmanager.MediaContentManager;
import com.yahoo.mobile.client.share.search.interfaces.ILinkableContent;
import com.yahoo.mobile.client.share.search.interfaces.ISearchToLinkListener;
import com.yahoo.mobile.client.share.search.ui.view.justifiedview.JustifiedRowAdapter;
import com.yahoo.mobile.client.share.search.ui.view.justifiedview.LinkedRowAdapter;
import com.yahoo.mobile.client.share.search.util.SearchIntentFactory;

import java.util.ArrayList;

public class PhotoFragment extends ContentFragment implements ContentManager.IContentHandler,
        ILinkableContent {

    /** The broadcast of the photo viewer's current photo (extras view_content, properties). */
    public static final String ACTION_PHOTO_INDEX = "com.yahoo.mobile.client.share.search.PHOTO_INDEX";

    /** Fewer photos than this ask for the next page at once; more wait for a scroll. */
    static int loadMoreThreshold = 20;

    /** The index of the photo last selected, by its URL. */
    static String selectedPhotoUrl;
    static int selectedPhotoIndex = -1;

    JustifiedRowAdapter adapter;

    ListView gridView;

    View errorContainer;

    final Indicator indicator = new Indicator();

    final QueryProvider queryProvider = new QueryProvider();

    View.OnClickListener listener = new PhotoClickListener(this);

    private final PhotoIndexReceiver indexReceiver = new PhotoIndexReceiver(this);

    private IYahooSearchToLinkListener linkListener;

    /** A page is on its way; the last page came back short. */
    private boolean loading;
    private boolean endReached;

    static void notifyPhotoSelected(String photoUrl, int index) {
        selectedPhotoUrl = photoUrl;
        selectedPhotoIndex = index;
    }

    JustifiedRowAdapter createAdapter(SearchQuery query, ArrayList results) {
        if (linkListener != null) {
            LinkedRowAdapter linked = new LinkedRowAdapter(getActivity(), query, null, results,
                    false);
            linked.setLinkListener(linkListener);
            return linked;
        }
        return new JustifiedRowAdapter(getActivity(), query, null, results);
    }

    @Override
    public void setSearchToLinkListener(ISearchToLinkListener listener) {
        linkListener = (IYahooSearchToLinkListener) listener;
    }

    void openPhoto(PhotoData photo) {
        SearchIntentFactory.openUrl(getActivity(), photo.getEscapedPhotoUrl());
    }

    @Override
    public String getLabel(Context context) {
        return context != null ? context.getString(R.string.yssdk_image_search) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentManager = new MediaContentManager(this, getActivity(),
                MediaContentManager.COMMAND_PHOTOS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(getActivity());
        gridView = new ListView(getActivity());
        gridView.setId(R.id.image_list_justified);
        gridView.setDivider(null);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (adapter != null) {
                    adapter.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (adapter != null && total > 0 && first + visible >= total) {
                    loadNextPage();
                }
            }
        });
        rootView.addView(gridView);
        errorContainer = inflater.inflate(R.layout.yssdk_result_error_message, rootView, false);
        errorContainer.setVisibility(View.GONE);
        rootView.addView(errorContainer);
        spinnerView = new ProgressBar(getActivity());
        spinnerView.setVisibility(View.GONE);
        rootView.addView(spinnerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        if (adapter != null) {
            gridView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(indexReceiver, new IntentFilter(ACTION_PHOTO_INDEX),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(indexReceiver, new IntentFilter(ACTION_PHOTO_INDEX));
        }
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(indexReceiver);
        super.onPause();
    }

    @Override
    public void loadQuery(SearchQuery query) {
        queryProvider.lastQuery = query;
        loading = true;
        endReached = false;
        super.loadQuery(query);
    }

    /** Asks for the page after the photos loaded, unless one is on its way or none is left. */
    void loadNextPage() {
        SearchQuery last = queryProvider.getLastQuery();
        if (contentManager != null && last != null && !loading && !endReached) {
            loading = true;
            contentManager.loadQuery(new SearchQuery(new SearchQuery.Builder(last)
                    .setOffset(adapter.getPhotoCount())));
        }
    }

    @Override
    public void onProgressReceived(ContentManager source, SearchProgressEnum progress,
            SearchQuery query) {
        super.onProgressReceived(source, progress, query);
        if (query.getOffset() == 0 && errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
            showSpinnerView();
        }
    }

    @Override
    public void onContentReceived(ContentManager source, SearchResponseData data, SearchQuery query) {
        if (!query.getQueryString().equals(queryProvider.getLastQuery().getQueryString())) {
            return;
        }
        loading = false;
        ArrayList photos = data.getResponseList();
        endReached = photos.size() < MediaContentManager.PAGE_SIZE;
        setContentAvailable(true);
        if (!photos.isEmpty() || query.getOffset() == 0) {
            runTask(new PhotoResultsTask(this), photos, query);
        }
    }

    @Override
    public void onContentError(ContentManager source, SearchError error, SearchQuery query) {
        if (!query.getQueryString().equals(queryProvider.getLastQuery().getQueryString())) {
            return;
        }
        loading = false;
        if (query.getOffset() == 0) {
            gridView.setVisibility(View.GONE);
            PhotoErrorTask task = new PhotoErrorTask(this);
            task.setError(error);
            runTask(task, null, query);
            hideSpinnerView();
        }
    }

    /** Where the list stands: the row of the selected photo. */
    static final class Indicator {
        int position;

        void update(AbsListView view, int position, int count) {
            this.position = Math.min(position, count - 1);
        }

        void reset() {
            position = 0;
        }
    }

    /** The query the tab loaded last. */
    static final class QueryProvider {
        SearchQuery lastQuery;

        SearchQuery getLastQuery() {
            return lastQuery;
        }
    }
}
