/*
 * Stand-in for the search library's core (not in the tree, not served): the suggestion backend. It asks the
 * search server (string yssdk_locale_searchHostURL) for the suggestions of the typed text through
 * the plug-in's network:
 * <pre>
 * GET HOST/suggest?q=TEXT   {"suggestions":[{"label","type"}]}
 * </pre>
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class SearchContentLoader extends ContentManager {

    private final Context context;

    public SearchContentLoader(IContentHandler handler, Context context) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadQuery(final SearchQuery query) {
        String url = context.getString(R.string.yssdk_locale_searchHostURL) + "/suggest?q="
                + Uri.encode(query.getQueryString());
        INetworkAsync network = SearchSettings.getInstance().getFactory().getNetwork(context);
        network.requestAsync(url, Request.Method.GET, null, null, new INetworkAsync.Listener() {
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
