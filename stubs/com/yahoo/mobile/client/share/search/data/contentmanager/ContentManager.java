/*
 * Stand-in for the search library's core (not in the tree, not served): what loads the content for a query and hands it to a handler.
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;

public abstract class ContentManager {

    public interface IContentHandler {
        void onContentReceived(ContentManager source, SearchResponseData data, SearchQuery query);

        void onContentError(ContentManager source, SearchError error, SearchQuery query);

        void onProgressReceived(ContentManager source, SearchProgressEnum progress,
                SearchQuery query);
    }

    protected final IContentHandler handler;

    protected ContentManager(IContentHandler handler) {
        this.handler = handler;
    }

    public abstract void loadQuery(SearchQuery query);
}
