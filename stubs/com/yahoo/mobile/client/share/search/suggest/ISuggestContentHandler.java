/*
 * Stand-in for the search library's core (not in the tree, not served): told about a suggestion container's rows.
 */
package com.yahoo.mobile.client.share.search.suggest;

import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.List;

public interface ISuggestContentHandler {
    void onContainerContentReceived(ISuggestContainer container, List list, SearchQuery query);

    void onItemClick(ISuggestContainer container, int index, String clickEvent);
}
