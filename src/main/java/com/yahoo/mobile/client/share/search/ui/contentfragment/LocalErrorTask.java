/*
 * Shows the local search fragment's error panel on the UI thread after a failed first-page
 * request. The fragment creates the task, passes the error through setError, and runs it with the
 * query at params index 1. doInBackground only hands that query to onPostExecute. onPostExecute
 * picks a message string by error code, puts the query text into it, enlarges the query within the
 * message and reveals the fragment's error view above the list.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.yahoo.mobile.client.resources.DimenRes;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.data.SearchQuery;

final class LocalErrorTask extends AsyncTask {
    final LocalSearchFragment fragment;

    /**
     * Must be set through setError before the task runs, because onPostExecute switches on its
     * error code.
     */
    SearchError error = null;

    LocalErrorTask(final LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void setError(final SearchError error) {
        this.error = error;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        // Index 0 carries no data for this task; only the query at index 1 is needed.
        return params[1];
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final SearchQuery query = (SearchQuery) result;
        super.onPostExecute(query);
        // A fragment with no activity is detached, so no view is touched.
        if (fragment.getActivity() == null) {
            return;
        }
        final TextView t1 = (TextView) fragment.errorView
                .findViewById(R.id.text_view_results_error_t1);
        final Resources resources = fragment.getResources();
        String messageText;
        // Codes 2, 3 and 4 and any code not listed share the generic request error string; only
        // code 1 also shows the second text view further down.
        switch (error.getErrorCode()) {
        case 1:
            messageText = resources.getString(R.string.yssdk_no_local_results_found);
            break;
        case 2:
        case 3:
        case 4:
            messageText = resources.getString(R.string.yssdk_request_error);
            break;
        case 10:
            messageText = resources.getString(R.string.yssdk_search_status_error);
            break;
        case 6:
            messageText = resources.getString(R.string.yssdk_local_no_location);
            break;
        default:
            messageText = resources.getString(R.string.yssdk_request_error);
            break;
        }

        // Find positions of query in error string
        final int queryLocation = messageText.indexOf("%s");
        messageText = String.format(messageText, query.getQueryString());
        // Show the query in a different text size
        final Spannable errorMessage = new SpannableString(messageText);
        final TextView t2 = (TextView) fragment.errorView
                .findViewById(R.id.text_view_result_error_message);
        if (queryLocation != -1) {
            errorMessage.setSpan(
                    new AbsoluteSizeSpan(fragment.getResources().getDimensionPixelSize(
                            DimenRes.yssdk_no_image_result_t2_fontsize)), queryLocation,
                    queryLocation + query.getQueryString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (error != null && error.getErrorCode() == 1) {
            t2.setVisibility(View.VISIBLE);
        } else {
            t2.setVisibility(View.GONE);
        }
        t1.setText(errorMessage);
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.errorView.bringToFront();
    }

}
