/*
 * Runs the search library's HTTP calls on Volley, keeping one started RequestQueue per traffic id.
 * The map of queues is filled on first use and never shrunk. requestAsync wraps the caller's
 * listener and parser in a ParsedRequest, applies headers, body and timeout, and tags the request
 * with a RequestToken that names its queue. cancelRequest uses that token to find the queue and
 * cancel the requests tagged with that token object.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

import java.util.HashMap;
import java.util.Map;

public class VolleyNetworkAsync implements INetworkAsync {

    private Context context = null;
    /**
     * Keyed by traffic id; HashMap accepts a null key, so every request with a null id shares one
     * queue.
     */
    private Map<String, RequestQueue> queues = new HashMap<String, RequestQueue>();

    public VolleyNetworkAsync(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void cancelRequest(Object token) {
        // Objects that are not RequestTokens are ignored.
        if( token instanceof RequestToken ) {
            RequestToken rt = (RequestToken)token;

            RequestQueue q = queues.get(rt.tag);

            // cancelAll matches tags with equals, which RequestToken does not override, so only
            // the request carrying this exact token is cancelled.
            q.cancelAll( rt );
        }
    }

    @Override
    public Object requestAsync(String url, int method, Map<String, String> headers, byte[] body,
                               INetworkAsync.Listener listener,
                               INetworkAsync.Parser parser,
                               int timeoutMS,
                               String traffic_id) {

        // One request queue per traffic id
        RequestQueue q = queues.get(traffic_id);

        if( null == q ) {
            q = Volley.newRequestQueue(context);
            q.start();
            queues.put(traffic_id, q);
        }

        Response.ErrorListener error = new VolleyErrorListener(this, listener);
        VolleyResponseListener response = new VolleyResponseListener(this, listener);
        Request request = new ParsedRequest(method, url, response,
                error, parser);

        if (null != headers ) {
            ((ParsedRequest) request).setHeaders(headers);
        }

        if (null != body) {
            ((ParsedRequest) request).setBody(body);
        }

        RequestToken token = new RequestToken();
        token.tag = traffic_id;
        request.setTag(token);

        // timeoutMS is the first attempt's timeout, and one retry is allowed. With multiplier 1
        // the timeout doubles on retry: 5000 ms becomes 10000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(timeoutMS, 1, 1f);
        request.setRetryPolicy(policy);

        q.add(request);

        // The caller keeps this token to cancel the request later.
        return token;

    }


}
