/*
 * Stand-in for the search library's core (not in the tree, not served): the photo results tab: justified rows
 * of a query's photos, more as one scrolls; a tap opens the photo.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.ui.view.justifiedview.JustifiedRowAdapter;

import java.util.ArrayList;

public class PhotoFragment extends ContentFragment {

    /** Photos loaded before the next page is asked for. */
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

    static void notifyPhotoSelected(String photoUrl, int index) {
        selectedPhotoUrl = photoUrl;
        selectedPhotoIndex = index;
    }

    JustifiedRowAdapter createAdapter(SearchQuery query, ArrayList results) {
        return new JustifiedRowAdapter(getActivity(), query, null, results);
    }

    void openPhoto(PhotoData photo) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(photo.getEscapedPhotoUrl())));
    }

    /** Asks for the page after the photos loaded. */
    void loadNextPage() {
        SearchQuery last = queryProvider.getLastQuery();
        if (contentManager != null && last != null) {
            contentManager.loadQuery(new SearchQuery(new SearchQuery.Builder(last)
                    .setOffset(adapter.getPhotoCount())));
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
