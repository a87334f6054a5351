/*
 * Both tests run AppStore against a local HTTP server that it reaches through the http.proxyHost
 * and http.proxyPort system properties, so the store's own hosts never need to resolve. The first
 * test serves a one-app feed only for host appstore.example at /apps.json, checks the row's texts,
 * and checks that a tap starts AdDownloadActivity with the click URL. The second uses
 * AppStoreServer and waits until the first row's picture has loaded.
 */
package com.veldatra.brand.zenlauncher.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.ads.AdDownloadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import servers.AppStoreServer;

/**
 * The store lists the feed's apps; a tap follows the app's click link. The feed comes from a
 * server on 127.0.0.1 that the test reaches through the JVM's HTTP proxy setting: the test's own,
 * or the stand-in that a run starts, whose apps show with their pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    /**
     * Set only by the first test; the second test stops its own AppStoreServer.
     */
    private HttpServer server;

    /**
     * Runs after every test. Clearing the proxy properties stops later tests in the same JVM from
     * sending requests to a port that is closed.
     */
    @After
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void listsTheFeedAndFollowsTheClickLink() throws Exception {
        // One entry; the fields read back below are title, app_size and click_url.
        final byte[] feed = ("{\"status\":0,\"msg\":\"ok\",\"datas\":[{\"id\":7,\"title\":\"Notes\","
                + "\"package_name\":\"org.example.notes\",\"click_url\":\"http://ads.example/c/7\","
                + "\"app_size\":\"3 MB\"}]}").getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Through a proxy the client sends the target host in the Host header, so the host
                // and path decide the answer. Any other request gets a 404 with no body (length
                // -1), so a wrong URL cannot fill the list.
                boolean known = "appstore.example".equals(exchange.getRequestHeaders().getFirst("Host"))
                        && "/apps.json".equals(exchange.getRequestURI().getPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(known ? 200 : 404, known ? feed.length : -1);
                OutputStream out = exchange.getResponseBody();
                if (known) {
                    out.write(feed);
                }
                out.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        AppStore store = Robolectric.buildActivity(AppStore.class).setup().get();
        assertNull(store.getActionBar());
        ListView list = (ListView) store.findViewById(R.id.app_store_ads_list);
        // The feed arrives on a background thread. Each round sleeps 10 ms and runs 10 ms of
        // looper time so the adapter update can be posted, for at most 200 rounds.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a row straight from the adapter, without
        // waiting for the ListView to lay one out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.app_store_ad_name)).getText().toString());
        assertEquals("Size: 3 MB", ((TextView) row.findViewById(R.id.app_store_ad_size)).getText().toString());

        // The click runs the list's listener on this thread, and Robolectric records the started
        // intent instead of opening anything.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(AdDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://ads.example/c/7", next.getStringExtra("ClkURL"));
    }

    @Test
    public void standInFeedShowsItsAppsWithTheirPictures() throws Exception {
        AppStoreServer feed = new AppStoreServer().start().useAsProxy();
        try {
            AppStore store = Robolectric.buildActivity(AppStore.class).setup().get();
            ListView list = (ListView) store.findViewById(R.id.app_store_ads_list);
            NetworkImageView icon = null;
            // Waits up to 300 rounds for a laid-out first row whose NetworkImageView has a
            // drawable. The picture loads separately after the feed, so waiting on the row count
            // alone would stop too early.
            for (int i = 0; i < 300 && (icon == null || icon.getDrawable() == null); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                icon = list.getChildCount() == 0 ? null
                        : (NetworkImageView) list.getChildAt(0).findViewById(R.id.app_store_ad_small_image);
            }
            // The row count must equal every entry that AppStoreServer serves, and its first entry
            // must be titled Notes.
            assertEquals(AppStoreServer.entries().size(), list.getAdapter().getCount());
            assertEquals("Notes", ((TextView) list.getChildAt(0).findViewById(R.id.app_store_ad_name))
                    .getText().toString());
            assertNotNull(icon.getDrawable());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for
            // later tests.
            feed.stop();
        }
    }
}
