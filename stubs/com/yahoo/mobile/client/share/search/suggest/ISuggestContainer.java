/*
 * Stand-in for the search library's core (not in the tree, not served): one group of rows on the suggestion page.
 */
package com.yahoo.mobile.client.share.search.suggest;

import android.view.View;

import com.yahoo.mobile.client.share.search.data.SearchAssistData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.List;

public interface ISuggestContainer {
    boolean canCacheResults();

    boolean canIncrementalFilter();

    String getContainerName();

    SearchAssistData getDataByRankingId(String rankingId);

    String getItemI13nId(SearchAssistData data);

    String getItemRankingId(SearchAssistData data);

    int getMaxResultCount(SearchQuery request);

    void loadContainerResult(SearchQuery query, int maxResultToLoad);

    void performItemClick(SearchAssistData data, int itemIndex, String clickEvent,
            SearchQuery query);

    void prepareDataForDisplay(List<SearchAssistData> data, SearchQuery query);

    void setSuggestContentHandler(ISuggestContentHandler handler);

    boolean shouldOverrideInstrumentation(ISuggestContainer container, SearchAssistData data,
            int itemIndex, String clickEvent);

    View getView(List<SearchAssistData> data, SearchQuery request, View view);
}
