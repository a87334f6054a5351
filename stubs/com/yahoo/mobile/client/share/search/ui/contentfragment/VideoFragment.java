/*
 * Stand-in for the search library's core (not in the tree, not served): the video results tab: a list of a
 * query's videos (VideoListAdapter), the next page when its last row shows; a tap opens the video.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.data.contentmanager.MediaContentManager;
import com.yahoo.mobile.client.share.search.util.SearchIntentFactory;

public class VideoFragment extends ContentFragment implements ContentManager.IContentHandler,
        IListViewAdapterHandler {

    VideoListAdapter adapter;

    ListView listView;

    View errorContainer;

    private SearchQuery lastQuery;

    private boolean loading;
    private boolean endReached;

    /** A row's tag is its ViewHolder, which holds the row's video. */
    private final View.OnClickListener openVideo = new View.OnClickListener() {
        @Override
        public void onClick(View row) {
            ViewHolder holder = (ViewHolder) row.getTag();
            if (holder != null && holder.video != null) {
                SearchIntentFactory.openUrl(getActivity(), holder.video.getVideoUrl());
            }
        }
    };

    @Override
    public String getLabel(Context context) {
        return context != null ? context.getString(R.string.yssdk_video_search) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentManager = new MediaContentManager(this, getActivity(),
                MediaContentManager.COMMAND_VIDEOS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(getActivity());
        listView = new ListView(getActivity());
        listView.setId(R.id.search_result_video_page);
        rootView.addView(listView);
        errorContainer = inflater.inflate(R.layout.yssdk_result_error_message, rootView, false);
        errorContainer.setVisibility(View.GONE);
        rootView.addView(errorContainer);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void loadQuery(SearchQuery query) {
        lastQuery = query;
        loading = true;
        endReached = false;
        super.loadQuery(query);
    }

    @Override
    public void onShowRowView(BaseAdapter shown, int position, View rowView, SearchQuery query) {
        if (position >= shown.getCount() - 1 && !loading && !endReached) {
            loading = true;
            contentManager.loadQuery(new SearchQuery(new SearchQuery.Builder(lastQuery)
                    .setOffset(shown.getCount())));
        }
    }

    @Override
    public void onContentReceived(ContentManager source, SearchResponseData data, SearchQuery query) {
        if (!query.getQueryString().equals(lastQuery.getQueryString())) {
            return;
        }
        loading = false;
        endReached = data.getResponseList().size() < MediaContentManager.PAGE_SIZE;
        setContentAvailable(true);
        errorContainer.setVisibility(View.GONE);
        if (adapter == null || query.getOffset() == 0) {
            adapter = new VideoListAdapter(getActivity(), query, this, data.getResponseList());
            adapter.setItemClickListener(openVideo);
            listView.setAdapter(adapter);
        } else {
            adapter.addVideos(query, data.getResponseList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContentError(ContentManager source, SearchError error, SearchQuery query) {
        if (!query.getQueryString().equals(lastQuery.getQueryString())) {
            return;
        }
        loading = false;
        if (query.getOffset() == 0) {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            ((TextView) errorContainer.findViewById(R.id.text_view_results_error_t1)).setText(
                    String.format(getString(error.getErrorCode() == 1
                            ? R.string.yssdk_no_video_results_found : R.string.yssdk_request_error),
                            query.getQueryString()));
            errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
