/*
 * Stand-in for the search library's core (not in the tree, not served): its search screen, which the home
 * search bar opens. It shows a search box over the local results tab and loads the typed query,
 * or the one in the QUERY extra, on that tab. Started with SDK_MODE 5 it is the search-to-link
 * host: the tab is the picking LocalContentFragment and the picked place is the screen's result
 * (RESULT_OK, extra LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY), or, on its photo tab, the picked
 * photo (RESULT_OK, the photo's address as the intent's data).
 * A row of tabs under the box switches between the local, photo and video results of the query.
 * While one types, the suggestion page (WebSuggestContainer's rows) stands in for the results: a
 * row searches its text, its "add" puts the text into the box, and with history on an empty box
 * shows the search history, which "clear" deletes. The session's cookies are fetched at the start.
 */
package com.yahoo.mobile.client.share.search.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchAssistData;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchQuery.SearchQueryAction;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;
import com.yahoo.mobile.client.share.search.data.contentmanager.SearchContentLoader;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.contentfragment.ContentFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.IYahooSearchToLinkListener;
import com.yahoo.mobile.client.share.search.ui.contentfragment.LocalContentFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.LocalSearchFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.PhotoFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.VideoFragment;
import com.yahoo.mobile.client.share.search.suggest.ColorScheme;
import com.yahoo.mobile.client.share.search.suggest.ISuggestContainer;
import com.yahoo.mobile.client.share.search.suggest.ISuggestContentHandler;
import com.yahoo.mobile.client.share.search.suggest.WebSuggestContainer;
import com.yahoo.mobile.client.share.search.util.SessionCookies;

import java.util.List;

public class SearchActivity extends FragmentActivity implements IYahooSearchToLinkListener,
        ISuggestContentHandler {

    public static final String QUERY = "query";

    private EditText searchBox;

    private ContentFragment localTab;

    private SearchQuery pendingQuery;

    /** The tab shown (at first the local one). */
    private ContentFragment shownTab;

    /** The query searched last, which a tab switch loads on the new tab. */
    private SearchQuery lastQuery;

    private FrameLayout results;

    private ScrollView suggestPage;

    private WebSuggestContainer suggestContainer;

    /** The suggestion rows shown and the query they are for. */
    private List<SearchAssistData> suggestRows;
    private SearchQuery suggestQuery;

    /** Set while the screen itself puts text into the box, which then asks for no suggestions. */
    private boolean settingText;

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
        LinearLayout tabs = new LinearLayout(this);
        root.addView(tabs);
        results = new FrameLayout(this);
        results.setId(R.id.search_results_container);
        root.addView(results, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1f));
        suggestPage = new ScrollView(this);
        suggestPage.setId(R.id.search_suggest_container);
        suggestPage.setVisibility(View.GONE);
        LinearLayout suggestList = new LinearLayout(this);
        suggestList.setId(R.id.search_suggest_list);
        suggestList.setOrientation(LinearLayout.VERTICAL);
        suggestPage.addView(suggestList);
        root.addView(suggestPage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        SessionCookies.fetchCookies(this);
        suggestContainer = new WebSuggestContainer(this);
        suggestContainer.setSuggestContentHandler(this);
        // the rows' colours on the suggestion page's light rows
        suggestContainer.setColorScheme(new ColorScheme(getResources().getColor(R.color.ypurple),
                getResources().getColor(R.color.yssdk_searchassist_text)));

        boolean pickMode = getIntent().getIntExtra("SDK_MODE", 0) == 5;
        localTab = pickMode ? new LocalContentFragment() : new LocalSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("should_enable_local_preview", true);
        localTab.setArguments(args);
        shownTab = localTab;
        if (pickMode) {
            ((LocalContentFragment) localTab).setSearchToLinkListener(this);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_results_container, localTab).commit();
        PhotoFragment photoTab = new PhotoFragment();
        if (pickMode) {
            photoTab.setSearchToLinkListener(this);
        }
        ContentFragment[] pages = pickMode ? new ContentFragment[] {localTab, photoTab}
                : new ContentFragment[] {localTab, photoTab, new VideoFragment()};
        for (final ContentFragment page : pages) {
            TextView tab = new TextView(this);
            tab.setText(page.getLabel(this));
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(page);
                }
            });
            tabs.addView(tab);
        }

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
            lastQuery = pendingQuery;
        }
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingText) {
                    showSuggestions(s.toString());
                }
            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // before a first search only: a started query's results stay in view
                if (hasFocus && lastQuery == null && suggestPage.getVisibility() != View.VISIBLE) {
                    showSuggestions(searchBox.getText().toString());
                }
            }
        });
    }

    /**
     * Shows the tab in place of the one shown and loads the last query on it. The tab left stays
     * attached, hidden, so that the answer of a search it started still finds it.
     */
    void showTab(ContentFragment page) {
        hideSuggestions();
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction().hide(shownTab);
        (page.isAdded() ? transaction.show(page)
                : transaction.add(R.id.search_results_container, page)).commit();
        shownTab = page;
        getSupportFragmentManager().executePendingTransactions();
        if (lastQuery != null) {
            page.loadQuery(new SearchQuery(new SearchQuery.Builder(lastQuery).setOffset(0)));
        }
    }

    /** Asks the suggestion container for the rows of the text (the history when it is empty). */
    void showSuggestions(String text) {
        suggestQuery = new SearchQuery(new SearchQuery.Builder(text, SearchQueryAction.MANUAL));
        results.setVisibility(View.GONE);
        suggestPage.setVisibility(View.VISIBLE);
        suggestContainer.loadContainerResult(suggestQuery, 10);
    }

    void hideSuggestions() {
        suggestQuery = null;
        suggestPage.setVisibility(View.GONE);
        results.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContainerContentReceived(ISuggestContainer container, List list,
            SearchQuery query) {
        if (query != suggestQuery) {
            return;
        }
        suggestRows = list;
        ViewGroup rows = (ViewGroup) suggestPage.findViewById(R.id.search_suggest_list);
        rows.removeAllViews();
        rows.addView(container.getView(list, query, null));
    }

    @Override
    public void onItemClick(ISuggestContainer container, int index, String clickEvent) {
        if ("clear_history".equals(clickEvent)) {
            new SearchContentLoader(new ContentManager.IContentHandler() {
                @Override
                public void onContentReceived(ContentManager source, SearchResponseData data,
                        SearchQuery query) {
                    showSuggestions(searchBox.getText().toString());
                }

                @Override
                public void onContentError(ContentManager source, SearchError error,
                        SearchQuery query) {
                }

                @Override
                public void onProgressReceived(ContentManager source, SearchProgressEnum progress,
                        SearchQuery query) {
                }
            }, this).clearHistory(suggestQuery);
            return;
        }
        SearchAssistData row = suggestRows.get(index);
        String text = row.getType() == 2 ? suggestQuery.getQueryString() : row.getLabel();
        if (clickEvent.startsWith("add")) {
            searchBox.setText(text);
            searchBox.setSelection(text.length());
        } else {
            settingText = true;
            searchBox.setText(text);
            settingText = false;
            search(text, "search_query".equals(clickEvent) ? SearchQueryAction.MANUAL
                    : SearchQueryAction.SUGGESTION);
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
            hideSuggestions();
            lastQuery = new SearchQuery(new SearchQuery.Builder(text, action));
            shownTab.loadQuery(lastQuery);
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
        setResult(RESULT_OK, new Intent().setData(android.net.Uri.parse(
                photoData.getEscapedPhotoUrl())));
        finish();
    }
}
