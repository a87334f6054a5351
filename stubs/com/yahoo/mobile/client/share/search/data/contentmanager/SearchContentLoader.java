/*
 * Stand-in for the search library's core (not in the tree, not served): the suggestion backend. It asks the
 * search server (string yssdk_locale_searchHostURL) for the suggestions of the typed text through
 * the plug-in's network:
 * <pre>
 * GET HOST/suggest?q=TEXT   {"suggestions":[{"label","type"}]}
 * </pre>
 * An empty text asks for the search history instead, at the server settings' history address
 * (UrlBuilderUtils.getHistoryUrl) with the session's cookies; clearHistory deletes it there.
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.data.SearchAssistData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.SearchResponseData;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.util.SearchHelper;
import com.yahoo.mobile.client.share.search.util.SessionCookies;
import com.yahoo.mobile.client.share.search.util.UrlBuilderUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchContentLoader extends ContentManager {

    private final Context context;

    public SearchContentLoader(IContentHandler handler, Context context) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadQuery(final SearchQuery query) {
        if (SearchHelper.isEmptyQuery(query.getQueryString())) {
            request(UrlBuilderUtils.getHistoryUrl(context), Request.Method.GET, true, query);
        } else {
            request(context.getString(R.string.yssdk_locale_searchHostURL) + "/suggest?q="
                    + Uri.encode(query.getQueryString()), Request.Method.GET, false, query);
        }
    }

    /** Deletes the search history; the handler then gets the empty history for query. */
    public void clearHistory(SearchQuery query) {
        request(UrlBuilderUtils.getHistoryUrl(context), Request.Method.DELETE, true, query);
    }

    /** A history request carries the session's cookies and its crumb. */
    private void request(String url, int method, boolean history, final SearchQuery query) {
        Map<String, String> headers = null;
        if (history) {
            headers = new HashMap<String, String>();
            String cookies = SessionCookies.buildCookieHeader(false);
            if (cookies.length() > 0) {
                headers.put("Cookie", cookies);
            }
            if (SessionCookies.getCrumb() != null) {
                url += "&crumb=" + Uri.encode(SessionCookies.getCrumb());
            }
        }
        INetworkAsync network = SearchSettings.getInstance().getFactory().getNetwork(context);
        network.requestAsync(url, method, headers, null, new INetworkAsync.Listener() {
            @Override
            public void onResponse(Object response) {
                if (response == null) {
                    handler.onContentError(SearchContentLoader.this,
                            new SearchError(2, 1, null), query);
                } else {
                    handler.onContentReceived(SearchContentLoader.this,
                            new SearchResponseData((ArrayList) response), query);
                }
            }

            @Override
            public void onError(SearchError error) {
                handler.onContentError(SearchContentLoader.this, error, query);
            }
        }, new INetworkAsync.Parser() {
            @Override
            public Object parse(byte[] data, Map<String, String> headers) {
                try {
                    JSONArray rows = new JSONObject(new String(data, "UTF-8"))
                            .getJSONArray("suggestions");
                    ArrayList<SearchAssistData> list = new ArrayList<SearchAssistData>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        list.add(new SearchAssistData(row.getString("label"),
                                row.getString("label"), row.getInt("type")));
                    }
                    return list;
                } catch (Exception e) {
                    return null;
                }
            }
        }, 5000, "suggest");
    }
}
