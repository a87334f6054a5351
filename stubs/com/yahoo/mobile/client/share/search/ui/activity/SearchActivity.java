/*
 * Stand-in for the search library's core (not in the tree, not served): its search screen, which the home
 * search bar opens. It shows a search box over the local results tab and loads the typed query,
 * or the one in the QUERY extra, on that tab. Started with SDK_MODE 5 it is the search-to-link
 * host: the tab is the picking LocalContentFragment and the picked place is the screen's result
 * (RESULT_OK, extra LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY).
 */
package com.yahoo.mobile.client.share.search.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchQuery.SearchQueryAction;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.contentfragment.ContentFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.IYahooSearchToLinkListener;
import com.yahoo.mobile.client.share.search.ui.contentfragment.LocalContentFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.LocalSearchFragment;

public class SearchActivity extends FragmentActivity implements IYahooSearchToLinkListener {

    public static final String QUERY = "query";

    private EditText searchBox;

    private ContentFragment localTab;

    private SearchQuery pendingQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setSingleLine(true);
        searchBox.setHint(R.string.yssdk_search);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        root.addView(searchBox);
        FrameLayout results = new FrameLayout(this);
        results.setId(R.id.search_results_container);
        root.addView(results, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1f));
        setContentView(root);

        boolean pickMode = getIntent().getIntExtra("SDK_MODE", 0) == 5;
        localTab = pickMode ? new LocalContentFragment() : new LocalSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("should_enable_local_preview", true);
        localTab.setArguments(args);
        if (pickMode) {
            ((LocalContentFragment) localTab).setSearchToLinkListener(this);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_results_container, localTab).commit();

        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString(), SearchQueryAction.MANUAL);
                return true;
            }
        });
        String query = getIntent().getStringExtra(QUERY);
        if (query != null && query.trim().length() > 0) {
            searchBox.setText(query);
            pendingQuery = new SearchQuery(new SearchQuery.Builder(query,
                    SearchQueryAction.PREDEFINED));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SearchSettings.getInstance().getFactory().getInstrument().activityOnStart(this);
    }

    @Override
    protected void onStop() {
        SearchSettings.getInstance().getFactory().getInstrument().activityOnStop(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        SearchSettings.getInstance().getFactory().getInstrument().activityOnPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SearchSettings.getInstance().getFactory().getInstrument().activityOnResume(this);
        if (pendingQuery != null) {
            localTab.loadQuery(pendingQuery);
            pendingQuery = null;
        }
    }

    /** Loads the text's first page on the tab. */
    public void search(String text, SearchQueryAction action) {
        if (text.trim().length() > 0) {
            localTab.loadQuery(new SearchQuery(new SearchQuery.Builder(text, action)));
        }
    }

    @Override
    public void onYahooLocalSelected(LocalData localData) {
        setResult(RESULT_OK, new Intent().putExtra(LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY,
                localData));
        finish();
    }

    @Override
    public void onForward(PhotoData photoData) {
    }
}
