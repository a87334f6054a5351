/*
 * Stand-in for the search library's core (not in the tree, not served): what loads the content for a query and hands it to a handler.
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;

import java.util.ArrayList;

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

    /**
     * Hands one page of results to the handler: an answer that could not be read (null) is error
     * 2, a first page without results error 1, both of the given command type.
     */
    protected INetworkAsync.Listener pageListener(final SearchQuery query, final int command) {
        return new INetworkAsync.Listener() {
            @Override
            public void onResponse(Object response) {
                ArrayList items = (ArrayList) response;
                if (items == null) {
                    handler.onContentError(ContentManager.this, new SearchError(2, command, null),
                            query);
                } else if (items.isEmpty() && query.getOffset() == 0) {
                    handler.onContentError(ContentManager.this, new SearchError(1, command, null),
                            query);
                } else {
                    handler.onContentReceived(ContentManager.this, new SearchResponseData(items),
                            query);
                }
            }

            @Override
            public void onError(SearchError error) {
                SearchSettings.getInstance().getFactory().getLogger().w(
                        ContentManager.this.getClass().getSimpleName(),
                        "error " + error.getErrorCode() + " for " + query.getQueryString());
                handler.onContentError(ContentManager.this, error, query);
            }
        };
    }
}
