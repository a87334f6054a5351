/*
 * Turns any Volley error into a SearchError for the caller's INetworkAsync.Listener, and skips the
 * call when no listener was given.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

final class VolleyErrorListener implements Response.ErrorListener {

    final VolleyNetworkAsync owner;
    final INetworkAsync.Listener listener;

    VolleyErrorListener(VolleyNetworkAsync owner, INetworkAsync.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        if (listener != null) {
            // Every failure carries the same codes, -1 and 4, with the VolleyError kept inside.
            listener.onError( new SearchError(-1, 4, e) );
        }
    }

}
