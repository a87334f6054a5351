/*
 * Supplies the web section of search suggestions. Queries go to a SearchContentLoader that calls
 * back into this object, and the resulting rows reach the registered ISuggestContentHandler
 * through onContainerContentReceived. getView turns a list of SearchAssistData into a vertical
 * stack of inflated rows, coloured by row type and the optional ColorScheme. Every row and button
 * click goes back to the same handler with an event name. The handler must be set with
 * setSuggestContentHandler before loading or clicking, because the callbacks and most listeners
 * call it without a null check.
 */
package com.yahoo.mobile.client.share.search.suggest;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand;
import com.yahoo.mobile.client.share.search.data.SearchAssistData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.data.contentmanager.ContentManager;
import com.yahoo.mobile.client.share.search.data.contentmanager.SearchContentLoader;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.util.DialogHelper;
import com.yahoo.mobile.client.share.search.util.SearchHelper;
import com.yahoo.mobile.client.share.search.util.SearchTypefaces;

import java.util.ArrayList;
import java.util.List;

public final class WebSuggestContainer implements ContentManager.IContentHandler, ISuggestContainer {

    private ColorScheme colors = null;

    /**
     * Receives loaded rows and click events; the listeners made in getView read this field at
     * click time, so replacing it also redirects rows already shown.
     */
    ISuggestContentHandler contentHandler = null;

    private SearchContentLoader contentLoader = null;

    Context context;

    public WebSuggestContainer(Context context) {
        // The loader gets this object as its content handler, so its results come back through
        // onContentReceived or onContentError.
        this.contentLoader = new SearchContentLoader(this, context);
        this.context = context;
    }

    /**
     * The colours of the rows; without a scheme they take the ypurple and searchassist_text
     * colours.
     */
    public final void setColorScheme(ColorScheme colors) {
        this.colors = colors;
    }

    @Override
    public final boolean canCacheResults() {
        return true;
    }

    @Override
    public final boolean canIncrementalFilter() {
        return false;
    }

    @Override
    public final String getContainerName() {
        return "web";
    }

    @Override
    public final SearchAssistData getDataByRankingId(String rankingId) {
        // Rebuilds an entry from a ranking id with type 13, which getView draws in the accent
        // colour with an "add history" button; the id is passed as the second constructor
        // argument.
        SearchAssistData history = new SearchAssistData(null, rankingId, 13, null);
        history.setHistoryEventType("search_query");
        return history;
    }

    @Override
    public final String getItemI13nId(SearchAssistData data) {
        // The instrumentation id and the ranking id are both the row label, so two rows with the
        // same label share one id.
        return data.getLabel();
    }

    @Override
    public final String getItemRankingId(SearchAssistData data) {
        return data.getLabel();
    }

    @Override
    public final int getMaxResultCount(SearchQuery request) {
        return 0;
    }

    @Override
    public final void loadContainerResult(SearchQuery query, int maxResultToLoad) {
        // Loads when there is text, or when the query is empty but history is on; an empty query
        // with history off skips the loader and reports an empty list at once, which getView
        // renders as an empty layout.
        if (!TextUtils.isEmpty(query.getQueryString()) || SearchSettings.isHistoryEnabled()) {
            this.contentLoader.loadQuery(query);
        } else {
            this.contentHandler.onContainerContentReceived(this, new ArrayList<SearchAssistData>(), query);
        }
    }

    @Override
    public final void onContentError(ContentManager source, SearchError error, SearchQuery query) {
        // No error is reported on load failure;
        // the current query is returned as the single item instead
        if (!SearchHelper.isEmptyQuery(query.getQueryString())) {
            // Only reached for a non-empty query, so an empty query that fails to load delivers
            // nothing; type 2 makes getView show the search-for text and hide the add button.
            ArrayList<SearchAssistData> results = new ArrayList<SearchAssistData>();
            results.add(new SearchAssistData(query.getQueryString(), "", 2));
            this.contentHandler.onContainerContentReceived(this, results, query);
        }
    }

    @Override
    public final void onContentReceived(ContentManager source, SearchResponseData data, SearchQuery query) {
        // A null response is dropped without notifying the handler.
        if (data != null) {
            this.contentHandler.onContainerContentReceived(this, data.getResponseList(), query);
        }
    }

    @Override
    public final void onProgressReceived(ContentManager source, SearchCommand.SearchProgressEnum progress,
            SearchQuery query) {
    }

    @Override
    public final void performItemClick(SearchAssistData data, int itemIndex, String clickEvent, SearchQuery query) {
    }

    @Override
    public final void prepareDataForDisplay(List<SearchAssistData> data, SearchQuery query) {
    }

    @Override
    public final void setSuggestContentHandler(ISuggestContentHandler handler) {
        this.contentHandler = handler;
    }

    @Override
    public final boolean shouldOverrideInstrumentation(ISuggestContainer container, SearchAssistData data, int itemIndex,
            String clickEvent) {
        return false;
    }

    /**
     * Prepares content view
     * @param data The data to render
     * @param request The request object
     * @return The view object
     */
    @Override
    public final View getView(List<SearchAssistData> data, SearchQuery request, View view) {
        // A new layout is built on every call; the view passed in is not reused.
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);

        int count = data.size();

        for (int i = 0; i < count; i++) {
            // Copied into a final local so each anonymous listener keeps the index of its own row.
            final int rowIndex = i;

            View tipItem = View.inflate(this.context, R.layout.yssdk_search_tip_item, null);
            SearchAssistData tip = data.get(i);

            TextView text = (TextView) tipItem.findViewById(R.id.tip);
            text.setVisibility(View.VISIBLE);

            String tipText = tip.getLabel();
            final int type = tip.getType();
            // Type 2 rows show the formatted search-for string built from the request's query in
            // place of their label.
            if (type == 2) {
                // adjust the query display when the tip only contain the query
                tipText = String.format(this.context.getResources().getString(R.string.yssdk_search_for),
                        request.getQueryString());
            }
            long mark = tip.getMrk();
            // A mark of 1 appends a question mark and bolds the row, so a label "weather" is shown
            // as "weather?".
            if (mark == 1) {
                tipText += "?";
                text.setTypeface(null, Typeface.BOLD);
            }
            text.setText(tipText);
            // With a non-empty query the plain text is replaced by a highlighted version of the
            // same string; a null tipText stays null.
            if (request != null && !TextUtils.isEmpty(request.getQueryString())) {
                text.setText(tipText != null ? SearchHelper.highlightUserInput(request.getQueryString(), tipText)
                        : null);
            }

            // attach onclick listener
            text.setTag(tip);
            text.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    SearchAssistData tip = (SearchAssistData) view.getTag();
                    // The tag is the row data set just above; type 2 reports a plain query click,
                    // every other type a suggestion click, each with the row's index in data.
                    if (tip != null && type == 2) {
                        contentHandler.onItemClick(WebSuggestContainer.this, rowIndex,
                                "search_query");
                    } else {
                        contentHandler.onItemClick(WebSuggestContainer.this, rowIndex,
                                "search_assist");
                    }
                }
            });

            // update shortcut button
            TextView shortcut = (TextView) tipItem.findViewById(R.id.add);
            // Made visible for every row here; type 2 rows hide it again further down.
            shortcut.setTypeface(SearchTypefaces.getTypeface(this.context));
            shortcut.setVisibility(View.VISIBLE);

            // Only type 13 takes the accent colour and all other types take the text colour, each
            // falling back to a resource colour when no scheme is set.
            if (type == 13) {
                text.setTextColor(this.colors != null ? this.colors.getAccentColor() : this.context.getResources()
                        .getColor(R.color.ypurple));
            } else {
                text.setTextColor(this.colors != null ? this.colors.getTextColor() : this.context.getResources()
                        .getColor(R.color.yssdk_searchassist_text));
            }

            // tag the item with its tip text
            tipItem.setTag(tip.getTip());

            if (type != 2) {
                // every type except the plain query gets the add button
                shortcut.setVisibility(View.VISIBLE);
                shortcut.setOnClickListener(new View.OnClickListener() {

                    public void onClick(android.view.View v) {
                        // The event name tells the handler which kind of row to add: history for
                        // type 13, gossip for any other type.
                        if (type == 13) {
                            contentHandler.onItemClick(WebSuggestContainer.this, rowIndex,
                                    "add history");
                        } else {
                            contentHandler.onItemClick(WebSuggestContainer.this, rowIndex,
                                    "add gossip");
                        }
                    };
                });
            } else {
                shortcut.setVisibility(View.GONE);
            }
            // Add to the container
            layout.addView(tipItem);
        }

        // add a "clear" button at the end
        if (count > 0 && (request == null || SearchHelper.isEmptyQuery(request.getQueryString()))) {
            // For example, three rows with an empty or null query give four children, the last
            // being this clear row; with typed text only the three rows appear, and an empty list
            // never gets it.
            View tipItem = View.inflate(this.context, R.layout.yssdk_search_tip_item, null);

            TextView text = (TextView) tipItem.findViewById(R.id.tip);
            text.setVisibility(View.VISIBLE);

            text.setText(this.context.getResources().getString(R.string.yssdk_clear_history_summary));
            // Always the resource accent colour; the ColorScheme does not apply to this row.
            text.setTextColor(this.context.getResources().getColor(R.color.ypurple));
            text.setTag(new SearchAssistData("", "", 13));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing needs confirmation: only the positive button reports
                    // "clear_history", with index 0 because this row is not part of data, and only
                    // if a handler is set.
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    if (contentHandler != null) {
                                        contentHandler.onItemClick(WebSuggestContainer.this, 0,
                                                "clear_history");
                                    }
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    DialogHelper.showYesNoDialog(context, context.getString(R.string.yssdk_clear_history_warning_title),
                            context.getString(R.string.yssdk_clear_history_warning_text), clickListener);
                }
            });

            View shortcut = tipItem.findViewById(R.id.add);
            // The clear row has no add button.
            shortcut.setVisibility(View.GONE);

            layout.addView(tipItem);
        }

        return layout;
    }

}
