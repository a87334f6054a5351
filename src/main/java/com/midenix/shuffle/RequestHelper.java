/*
 * Wraps each text request in a Volley StringRequest whose success and error callbacks become
 * handler messages, so the caller's handler parses or reports the answer on its own looper.
 */
package com.midenix.shuffle;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the shuffle server requests on VolleyManager's queue, tagged with the asking screen's
 * class name, and hands the answer to a handler: MSG_LOADED with the answer's text as obj, or
 * MSG_FAILED.
 */
public class RequestHelper {

    public static final int MSG_LOADED = 1;
    public static final int MSG_FAILED = 2;

    private static RequestHelper instance;

    private final VolleyManager volleyManager;

    private RequestHelper(Context context) {
        volleyManager = VolleyManager.getInstance(context);
    }

    /**
     * Built once on the first call; later contexts are ignored, and the queue itself sits on the
     * application context.
     */
    public static synchronized RequestHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RequestHelper(context);
        }
        return instance;
    }

    public void load(Context context, String url, final Handler handler) {
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer text rides in Message.obj; ShuffleHandler casts it back to String.
                handler.obtainMessage(MSG_LOADED, response).sendToTarget();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.sendEmptyMessage(MSG_FAILED);
            }
        });
        // The same tag lets VolleyManager.cancelAll drop every pending request of that screen at
        // once.
        request.setTag(context.getClass().getName());
        volleyManager.getRequestQueue().add(request);
    }
}
