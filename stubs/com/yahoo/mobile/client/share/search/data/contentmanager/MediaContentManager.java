/*
 * Stand-in for the search library's core (not in the tree, not served): the photo and video search
 * backends. It asks the search server (string yssdk_locale_searchHostURL) for one page of photos or
 * videos through the plug-in's network:
 * <pre>
 * GET HOST/photos?q=QUERY&amp;b=OFFSET&amp;n=COUNT   {"results":[{"title","thumb","url","w","h"}]}
 * GET HOST/videos?q=QUERY&amp;b=OFFSET&amp;n=COUNT
 *     {"results":[{"title","age","site","duration","thumb","url"}]}
 * </pre>
 * b is the query's offset plus one (the server counts from 1). A first page without results is
 * error 1, an answer it cannot read error 2, of command type 2 (photos) or 3 (videos).
 */
package com.yahoo.mobile.client.share.search.data.contentmanager;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.commands.SearchCommand.SearchProgressEnum;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.VideoData;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class MediaContentManager extends ContentManager {

    public static final int COMMAND_PHOTOS = 2;

    public static final int COMMAND_VIDEOS = 3;

    public static final int PAGE_SIZE = 20;

    private final Context context;

    private final int command;

    /** command: COMMAND_PHOTOS or COMMAND_VIDEOS. */
    public MediaContentManager(IContentHandler handler, Context context, int command) {
        super(handler);
        this.context = context.getApplicationContext();
        this.command = command;
    }

    @Override
    public void loadQuery(final SearchQuery query) {
        handler.onProgressReceived(this, SearchProgressEnum.STARTING, query);
        String url = context.getString(R.string.yssdk_locale_searchHostURL)
                + (command == COMMAND_PHOTOS ? "/photos?q=" : "/videos?q=")
                + Uri.encode(query.getQueryString()) + "&b=" + (query.getOffset() + 1) + "&n="
                + PAGE_SIZE;
        INetworkAsync network = SearchSettings.getInstance().getFactory().getNetwork(context);
        network.requestAsync(url, Request.Method.GET, null, null, pageListener(query, command),
                new INetworkAsync.Parser() {
                    @Override
                    public Object parse(byte[] data, Map<String, String> headers) {
                        try {
                            JSONArray results = new JSONObject(new String(data, "UTF-8"))
                                    .getJSONArray("results");
                            ArrayList<Object> items = new ArrayList<Object>();
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject item = results.getJSONObject(i);
                                items.add(command == COMMAND_PHOTOS
                                        ? new PhotoData(item.getString("title"), item.getString("thumb"),
                                                item.getString("url"), item.getInt("w"), item.getInt("h"))
                                        : new VideoData(item.getString("title"), item.getString("age"),
                                                item.getString("site"), item.getString("duration"),
                                                item.getString("thumb"), item.getString("url")));
                            }
                            return items;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }, 5000, command == COMMAND_PHOTOS ? "photos" : "videos");
    }
}
