/*
 * Stand-in for the search library's core (not in the tree, not served): the local search backend. It asks
 * the search server (string yssdk_locale_searchHostURL) for one page of places through the
 * plug-in's network:
 * <pre>
 * GET HOST/local?q=QUERY&amp;b=OFFSET&amp;n=COUNT
 *     {"results":[{"title","address","city","state","zip","url","last","thumb"}]}
 * </pre>
 * b is the query's offset (the server counts from 1; 0 is the first page too). A first page
 * without results is error 1, an answer it cannot read error 2, both of command type 4 (local).
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class LocalContentManager extends ContentManager {

    static final int COMMAND_LOCAL = 4;

    private static final int PAGE_SIZE = 20;

    private static final int TIMEOUT_MS = 5000;

    private final Context context;

    public LocalContentManager(IContentHandler handler, Context context) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadQuery(final SearchQuery query) {
        handler.onProgressReceived(this, SearchProgressEnum.STARTING, query);
        String url = context.getString(R.string.yssdk_locale_searchHostURL) + "/local?q="
                + Uri.encode(query.getQueryString()) + "&b=" + query.getOffset() + "&n="
                + PAGE_SIZE;
        INetworkAsync network = SearchSettings.getInstance().getFactory().getNetwork(context);
        network.requestAsync(url, Request.Method.GET, null, null, pageListener(query, COMMAND_LOCAL),
                new INetworkAsync.Parser() {
                    @Override
                    public Object parse(byte[] data, Map<String, String> headers) {
                        try {
                            JSONArray results = new JSONObject(new String(data, "UTF-8"))
                                    .getJSONArray("results");
                            ArrayList<LocalData> places = new ArrayList<LocalData>();
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject place = results.getJSONObject(i);
                                places.add(new LocalData(place.getString("title"),
                                        place.getString("address"), place.getString("city"),
                                        place.getString("state"), place.getString("zip"),
                                        place.getString("url"), place.optBoolean("last"),
                                        place.optString("thumb", null)));
                            }
                            return places;
                        } catch (JSONException e) {
                            return null;
                        } catch (java.io.UnsupportedEncodingException e) {
                            return null;
                        }
                    }
                }, TIMEOUT_MS, "local");
    }
}
