/*
 * Stand-in for the search library's core (not in the tree, not served): told each time a result list shows a row.
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import android.view.View;
import android.widget.BaseAdapter;

import com.yahoo.mobile.client.share.search.data.SearchQuery;

public interface IListViewAdapterHandler {
    void onShowRowView(BaseAdapter adapter, int position, View rowView, SearchQuery query);
}
