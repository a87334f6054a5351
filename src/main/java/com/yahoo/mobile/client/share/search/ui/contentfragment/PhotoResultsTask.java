/*
 * Hands a page of photo results to PhotoFragment on the UI thread; doInBackground does no work and
 * returns the params array unchanged. onPostExecute then either creates the adapter or appends to
 * it, clearing first on offset 0. It keeps requesting pages until loadMoreThreshold photos are
 * held, binds and shows the grid for a new query, and hides the spinner.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.os.AsyncTask;
import android.view.View;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.ArrayList;

/**
 * Expects params[0] to be the ArrayList of photos and params[1] the SearchQuery. The whole array
 * is passed through to onPostExecute.
 */
final class PhotoResultsTask extends AsyncTask {

    final PhotoFragment fragment;

    PhotoResultsTask(final PhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Returning the array itself lets onPostExecute unpack both the results list and the
        // query.
        return params;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // Matches what doInBackground returns; the early return below then skips all view work for
        // a detached fragment.
        Object[] args = (Object[]) result;
        // Results are dropped once the fragment is detached from its activity.
        if (fragment.getActivity() == null) {
            return;
        }

        // Unchecked cast: a list holding something other than PhotoData fails only when the
        // adapter reads an element.
        ArrayList<PhotoData> results = (ArrayList<PhotoData>) args[0];
        SearchQuery query = (SearchQuery) args[1];

        // Initialize the Adapter if it isn't already
        if (fragment.adapter == null) {
            // A new adapter is built with the results directly, so addResults is not called for
            // this first batch.
            fragment.adapter = fragment.createAdapter(query, results);
            // The click listener is set only on a newly built adapter; an adapter that is reused
            // keeps the listener it already has.
            fragment.adapter.setItemClickListener(fragment.listener);
        } else {
            // If it's the first range of results, clear the
            // adapter and add the results in.
            if (query.getOffset() == 0) {
                // Offset 0 marks a new query, so old results and the indicator are reset before
                // the new batch is added.
                fragment.adapter.clearAll();
                // Resetting the indicator together with clearing the adapter keeps the indicator
                // from carrying state from the previous query.
                fragment.indicator.reset();
            }
            fragment.adapter.appendPhotos(query, results);
            fragment.adapter.notifyDataSetChanged();
        }
        // Until enough photos are loaded, load the next page; after that scrolling asks for more.
        if (fragment.adapter.getPhotoCount() < PhotoFragment.loadMoreThreshold) {
            // This runs on every batch, so pages keep arriving one after another. For example, if
            // the threshold is 30 and 20 photos are held, the next page is requested, and this
            // stops once the count reaches 30.
            fragment.loadNextPage();
        }

        // Bind the adapter if first results of a new query.
        if (fragment.adapter.getQuery().getOffset() == 0) {
            // Only the first page of a query rebinds and shows the grid. Later pages keep the
            // existing binding.
            fragment.gridView.setAdapter(fragment.adapter);
            // invalidate and requestFocus follow setAdapter so the grid redraws with the new
            // adapter and takes focus before it is made visible.
            fragment.gridView.invalidate();
            fragment.gridView.requestFocus();
            fragment.gridView.setVisibility(View.VISIBLE);
        }
        // Hide the loading dialog
        fragment.hideSpinnerView();
    }
}
