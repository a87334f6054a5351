/*
 * Stand-in for the search library's core (not in the tree, not served): the rows of the local results list.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;

import java.util.ArrayList;

public class LocalResultsAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private final Context context;
    private final IListViewAdapterHandler handler;
    private final ArrayList<LocalData> data = new ArrayList<LocalData>();
    private SearchQuery query;

    @SuppressWarnings("unchecked")
    public LocalResultsAdapter(Context context, SearchQuery query, IListViewAdapterHandler handler,
            ArrayList results) {
        this.context = context;
        this.query = query;
        this.handler = handler;
        if (results != null) {
            data.addAll(results);
        }
    }

    public ArrayList getDataList() {
        return data;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void reset() {
        data.clear();
    }

    @SuppressWarnings("unchecked")
    public void addResults(SearchQuery query, ArrayList results) {
        this.query = query;
        if (results != null) {
            data.addAll(results);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(R.layout.yssdk_search_local_item, parent, false);
        LocalData item = data.get(position);
        ((TextView) row.findViewById(R.id.local_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.local_address1)).setText(item.getAddress());
        ((TextView) row.findViewById(R.id.local_address2)).setText(item.getCity() + " "
                + item.getState() + " " + item.getZip());
        showThumbnail((ImageView) row.findViewById(R.id.local_result_thumb), item);
        if (handler != null) {
            handler.onShowRowView(this, position, row, query);
        }
        return row;
    }

    /** The place's picture through the plug-in's image loader, once it arrives. */
    private void showThumbnail(final ImageView thumb, LocalData item) {
        thumb.setImageDrawable(null);
        thumb.setTag(item.getThumbnailUrl());
        if (item.getThumbnailUrl() == null) {
            return;
        }
        Drawable image = SearchSettings.getInstance().getImageLoader(context).loadImage(
                Uri.parse(item.getThumbnailUrl()), new IImageLoadListener() {
                    @Override
                    public void onImageReady(Drawable image) {
                    }

                    @Override
                    public void onImageReady(Drawable image, Uri uri) {
                        if (uri.toString().equals(thumb.getTag())) {
                            thumb.setImageDrawable(image);
                        }
                    }
                });
        if (image != null) {
            thumb.setImageDrawable(image);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
