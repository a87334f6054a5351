/*
 * Applies a page of local results on the UI thread. doInBackground returns its params array
 * unchanged, and onPostExecute reads the result list at index 0 and the query at index 1. A first
 * page replaces the adapter contents and the scroll state, while later pages are appended. The
 * list is attached and shown only while the adapter holds a first-page query.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.os.AsyncTask;
import android.view.View;

import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.ArrayList;

final class LocalResultsTask extends AsyncTask {
    final LocalSearchFragment fragment;

    LocalResultsTask(final LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return params;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final Object[] data = (Object[]) result;
        if (fragment.getActivity() == null) {
            return;
        }
        final ArrayList localResultsList = (ArrayList) data[0];
        final SearchQuery query = (SearchQuery) data[1];
        if (fragment.adapter == null) {
            fragment.adapter = fragment.createAdapter(query, fragment, localResultsList);
        } else {
            // Offset 0 marks a first page; any other offset is a later page appended below the
            // existing rows.
            if (query.getOffset() == 0) {
                // A new first page: reset the adapter and the scroll state
                fragment.adapter.reset();
                fragment.scrollTracker.reset();
            }
            fragment.adapter.addResults(query, localResultsList);
        }
        // Two hundred rows is the paging cap; once endReached is set, onShowRowView stops
        // requesting more pages.
        if (fragment.adapter.getCount() >= 200) {
            fragment.endReached = true;
        }
        if (fragment.adapter.getQuery().getOffset() == 0) {
            fragment.listView.setAdapter(fragment.adapter);
            fragment.listView.invalidate();
            fragment.listView.requestFocus();
            fragment.listView.setVisibility(View.VISIBLE);
        }
        fragment.hideSpinnerView();
        fragment.adapter.notifyDataSetChanged();
    }
}
