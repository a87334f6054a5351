/*
 * Downloads the wallpaper list over HTTP on a background thread, turns it into WallpaperPage
 * objects and reports the outcome to the listener. Each call to start spawns a new thread. That
 * thread runs fetch, which reads the whole body as UTF-8 text, and then parse, which builds pages
 * of WallpaperInfo. The listener field is read only after the download and the parse have ended,
 * so whichever listener is set at that moment gets the result; if none is set, the result is
 * dropped.
 */
package com.veldatra.brand.zenlauncher.wallpaper.loader;

import android.content.Context;

import com.veldatra.brand.zenlauncher.wallpaper.data.WallpaperInfo;
import com.veldatra.brand.zenlauncher.wallpaper.model.WallpaperPage;
import com.veldatra.wallpaper.croplib.CropUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the online wallpaper list on its own thread. The list is JSON:
 * {"pages":[{"wallpapers":[{"srcUrl":"...","thumbUrl":"..."}, ...]}, ...]}.
 */
public class WallpaperLoader {
    public static final String LIST_URL = "http://www.assets-host.example/zen/wallpaper/list.json";

    private WallpaperLoadListener listener;

    /**
     * The context is not kept: the list is the same for every screen.
     */
    public WallpaperLoader(Context context) {
    }

    public void setLoadListener(WallpaperLoadListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Thread("WallpaperLoader") {
            @Override
            public void run() {
                // Stays null when fetching or parsing throws, and the check below then reports
                // that as an error.
                List pages = null;
                try {
                    pages = parse(fetch(LIST_URL));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (listener == null) {
                    return;
                }
                // A list without pages or wallpapers counts as an error.
                if (pages == null || pages.isEmpty()
                        || ((WallpaperPage) pages.get(0)).getWallpapers().isEmpty()) {
                    listener.onLoadError();
                } else {
                    // Only the first page's list is checked for emptiness, so later pages may be
                    // empty and still reach onWallpapersLoaded.
                    listener.onWallpapersLoaded(pages);
                }
            }
        }.start();
    }

    /**
     * Returns the whole response body as one UTF-8 string. A status other than 200, or a connect
     * or read that takes longer than 15 seconds, ends in IOException.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        InputStream in = null;
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on failure alike, so the stream and the connection are released
            // even when the status check throws; in is still null in that case.
            CropUtils.closeSilently(in);
            connection.disconnect();
        }
    }

    /**
     * Each entry of pages becomes one WallpaperPage, in order, and each wallpapers entry becomes
     * one WallpaperInfo. srcUrl is required, so an item without it throws JSONException and the
     * whole list fails. A missing thumbUrl gives null, which getThumbUrl then replaces with
     * srcUrl.
     */
    static List parse(String json) throws JSONException {
        JSONArray pagesJson = new JSONObject(json).getJSONArray("pages");
        List pages = new ArrayList();
        for (int i = 0; i < pagesJson.length(); i++) {
            JSONArray items = pagesJson.getJSONObject(i).getJSONArray("wallpapers");
            List wallpapers = new ArrayList();
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                wallpapers.add(new WallpaperInfo(item.getString("srcUrl"),
                        item.optString("thumbUrl", null)));
            }
            pages.add(new WallpaperPage(wallpapers));
        }
        return pages;
    }
}
