/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's network: asynchronous requests with a caller's parser.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import com.yahoo.mobile.client.share.search.SearchError;

import java.util.Map;

public interface INetworkAsync {

    interface Listener {
        void onResponse(Object response);

        void onError(SearchError error);
    }

    interface Parser {
        Object parse(byte[] data, Map<String, String> headers);
    }

    void cancelRequest(Object token);

    Object requestAsync(String url, int method, Map<String, String> headers, byte[] body,
            Listener listener, Parser parser, int timeoutMS, String trafficId);
}
