/*
 * Forwards the object parsed by ParsedRequest to the caller's INetworkAsync.Listener on Volley's
 * delivery thread, and drops it when no listener was given.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.Response;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

final class VolleyResponseListener implements Response.Listener {

    final VolleyNetworkAsync owner;
    final INetworkAsync.Listener listener;

    VolleyResponseListener(VolleyNetworkAsync owner, INetworkAsync.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        if ( listener != null ) {
            listener.onResponse(response);
        }
    }

}
