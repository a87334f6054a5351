/*
 * Activity that fetches a JSON feed with Volley, shows one list row per entry, and opens a
 * download route when a row is tapped. onCreate builds the list, a request queue and an image
 * loader with a small bitmap cache, then queues the feed request. parse turns the response into
 * AppStoreAd objects that replace the contents of ads, and AdListAdapter reads from ads. onDestroy
 * stops the queue.
 */
package com.veldatra.brand.zenlauncher.appstore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.ads.AdDownloadActivity;
import com.veldatra.brand.zenlauncher.appstore.model.AppStoreAd;
import com.veldatra.brand.zenlauncher.appstore.model.AppStoreRoot;
import com.veldatra.brand.zenlauncher.appstore.util.StringUtils;
import com.veldatra.brand.zenlauncher.changeicon.PlayStoreUtils;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app store of the tools grid: a list of recommended apps read from the store feed, each with
 * its picture, icon, name and size. Download follows the entry's click link to the store, or
 * opens the app's store page.
 */
public class AppStore extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The store feed: {status, msg, datas: [{id, title, desc, package_name, icon_url, image_url,
     * impression_url, click_url, notice_url, pre_click, app_size}]}.
     */
    static String feedUrl = "http://appstore.example/apps.json";

    /**
     * Created in onCreate and stopped in onDestroy; the image loader shares it for its picture
     * requests.
     */
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Changed only in the response callback, which Volley delivers on the main thread, and always
     * followed by notifyDataSetChanged so the list and the adapter agree.
     */
    private final ArrayList<AppStoreAd> ads = new ArrayList<AppStoreAd>();
    /**
     * Holds no data of its own; it reads ads, so the entries are never copied.
     */
    private final AdListAdapter adapter = new AdListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_store_layout);
        ((TextView) findViewById(R.id.app_store_title)).setText(StringResources.getString(this,
                R.string.app_store_title));
        ListView list = (ListView) findViewById(R.id.app_store_ads_list);
        // The list starts empty, and its rows appear once the feed answers.
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        requestQueue = Volley.newRequestQueue(this);
        // With no sizeOf override, LruCache counts entries, so at most 20 bitmaps are kept and the
        // least recently used one is dropped first.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
        // ImageLoader asks this cache by its request key before downloading, and stores each
        // decoded bitmap through putBitmap.
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        requestQueue.add(new JsonObjectRequest(feedUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // parse always sets a list, so a feed without entries ends up emptying the
                // display.
                List datas = parse(response).getDatas();
                // The list is replaced rather than appended to, so earlier entries never remain
                // alongside new ones.
                ads.clear();
                for (Object ad : datas) {
                    ads.add((AppStoreAd) ad);
                }
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list keeps what it held, which is empty on the first load, and
                // the user sees a long toast.
                Toast.makeText(AppStore.this, StringResources.getString(AppStore.this,
                        R.string.networkerror), Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so they do not run on after the activity is gone.
        requestQueue.stop();
    }

    /**
     * Tolerates missing fields: optInt and optBoolean give 0 and false, optString with a null
     * fallback gives null, and a missing datas array yields an empty list. For example,
     * {"status":1,"datas":[{"id":3}]} gives status 1, a null message, and one ad with id 3 whose
     * strings are all null.
     */
    static AppStoreRoot parse(JSONObject json) {
        AppStoreRoot root = new AppStoreRoot();
        root.setStatus(json.optInt("status"));
        root.setMessage(json.optString("msg", null));
        ArrayList<AppStoreAd> list = new ArrayList<AppStoreAd>();
        JSONArray datas = json.optJSONArray("datas");
        for (int i = 0; datas != null && i < datas.length(); i++) {
            JSONObject data = datas.optJSONObject(i);
            AppStoreAd ad = new AppStoreAd();
            ad.setAdId(data.optInt("id"));
            ad.setTitle(data.optString("title", null));
            ad.setDescription(data.optString("desc", null));
            ad.setPackageName(data.optString("package_name", null));
            ad.setIconUrl(data.optString("icon_url", null));
            ad.setImageUrl(data.optString("image_url", null));
            ad.setImpressionUrl(data.optString("impression_url", null));
            ad.setClickUrl(data.optString("click_url", null));
            ad.setNoticeUrl(data.optString("notice_url", null));
            ad.setPreClick(data.optBoolean("pre_click"));
            ad.setAppSize(data.optString("app_size", null));
            list.add(ad);
        }
        root.setDatas(list);
        return root;
    }

    /**
     * The click link leads through redirects to the store; without one the package's store page
     * opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to this list, so position maps straight onto ads.
        AppStoreAd ad = ads.get(position);
        if (StringUtils.isNotEmpty(ad.getClickUrl())) {
            // AdDownloadActivity receives the link under the extra key ClkURL.
            Intent intent = new Intent(this, AdDownloadActivity.class);
            intent.putExtra("ClkURL", ad.getClickUrl());
            startActivity(intent);
        } else {
            // Without a click link, the entry's package name builds the store details URL passed
            // to PlayStoreUtils.
            PlayStoreUtils.openPlayStore(this,
                    "https://play.google.com/store/apps/details?id=" + ad.getPackageName());
        }
    }

    /**
     * getItem and getView index the activity's shared ads list, and each position doubles as the
     * id.
     */
    private class AdListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Object getItem(int position) {
            return ads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one; every field is set again below, so
            // nothing from the previous entry remains.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(AppStore.this).inflate(R.layout.app_store_item, parent,
                        false);
            }
            // Both images go through the shared imageLoader and its 20-entry cache, so scrolling
            // back to a row can reuse bitmaps that are already decoded.
            AppStoreAd ad = ads.get(position);
            ((NetworkImageView) view.findViewById(R.id.app_store_ad_big_image)).setImageUrl(
                    ad.getImageUrl(), imageLoader);
            ((NetworkImageView) view.findViewById(R.id.app_store_ad_small_image)).setImageUrl(
                    ad.getIconUrl(), imageLoader);
            ((TextView) view.findViewById(R.id.app_store_ad_name)).setText(ad.getTitle());
            ((TextView) view.findViewById(R.id.app_store_ad_size)).setText(String.format(
                    StringResources.getString(AppStore.this, R.string.app_store_app_size),
                    ad.getAppSize()));
            ((TextView) view.findViewById(R.id.app_store_ad_download)).setText(
                    StringResources.getString(AppStore.this, R.string.download_app));
            return view;
        }
    }
}
