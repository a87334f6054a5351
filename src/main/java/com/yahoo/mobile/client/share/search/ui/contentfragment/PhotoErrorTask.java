/*
 * Shows a photo-search error in the fragment's error container. The background step does no work,
 * so onPostExecute, on the UI thread, does all of it in order. It picks a message by error code,
 * puts the query into its %s placeholder and enlarges the query text. It then shows or hides the
 * second message line, sets the text, and shows the container and brings it to the front. The
 * container, resources and views all come from the PhotoFragment held in fragment.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.data.SearchQuery;

/**
 * Expects params[1] to be the SearchQuery. The background step only passes the query through, so
 * the views are updated in onPostExecute on the UI thread.
 */
final class PhotoErrorTask extends AsyncTask {

    final PhotoFragment fragment;
    /**
     * Written by setError on the caller's thread and read later in onPostExecute; nothing clears
     * it between runs.
     */
    SearchError error = null;

    PhotoErrorTask(final PhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Must be called before execute, because onPostExecute reads the error code without a null
     * check.
     */
    public final void setError(final SearchError error) {
        this.error = error;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // params[0] is ignored here; whatever sits at index 1 becomes onPostExecute's result.
        return params[1];
    }

    @Override
    protected final void onPostExecute(final Object result) {
        super.onPostExecute(result);
        // A result that is not a SearchQuery fails this cast with ClassCastException before any
        // view changes.
        SearchQuery query = (SearchQuery) result;

        // Get the view
        TextView t1 = (TextView) fragment.errorContainer
                .findViewById(R.id.text_view_results_error_t1);
        Resources rs = fragment.getResources();

        // Determine how to inform user about error
        String t1String;
        // Code 1 means no results and code 10 is a status error. Codes 2–4 and any unknown code
        // show the generic request error.
        switch (error.getErrorCode()) {
            // If there are no results
            case 1:
                t1String = rs
                        .getString(R.string.yssdk_no_image_results_found);
                break;

            case 2:
            case 3:
            case 4:
                t1String = rs
                        .getString(R.string.yssdk_request_error);
                break;

            case 10:
                t1String = rs
                        .getString(R.string.yssdk_search_status_error);
                break;

            default:
                t1String = rs
                        .getString(R.string.yssdk_request_error);
                break;
        }

        // The index of the query placeholder
        int i = t1String.indexOf("%s");
        // The index comes from the unformatted string, so it matches the query's position only
        // because nothing before %s changes length. For example, "No results for %s" gives i = 15,
        // and the query then spans 15 up to 15 plus its length. With no %s, i stays -1 and format
        // returns the text unchanged.
        t1String = String.format(t1String, query.getQueryString());
        // A SpannableString is needed so that a size span can be attached to part of the text.
        Spannable spannable = new SpannableString(t1String);

        // Get the view
        TextView tv = (TextView) fragment.errorContainer
                .findViewById(R.id.text_view_result_error_message);
        // Strings without a placeholder get no enlarged span.
        if (i != -1) {
            // Make query text bigger
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fragment
                    .getResources().getDimensionPixelSize(
                            R.dimen.yssdk_no_image_result_t2_fontsize));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the query from taking
            // the larger size.
            spannable.setSpan(sizeSpan, i, i + query.getQueryString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The second message line is shown only for the no-results error.
        if (error != null
                && error.getErrorCode() == 1) {
            // The visibility check tests error for null, but the switch above has already
            // dereferenced it.
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        // Set the text
        t1.setText(spannable);

        // Show it
        fragment.errorContainer.setVisibility(View.VISIBLE);

        // Bring the view to the top
        fragment.errorContainer.bringToFront();

    }
}
