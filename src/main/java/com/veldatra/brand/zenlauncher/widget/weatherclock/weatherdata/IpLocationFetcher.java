/*
 * Looks up a location for the given IP query over HTTP on whatever thread runs it, takes a city
 * name from the JSON reply through WeatherTasks.parseCityName, and posts it to the main-thread
 * handler. A non-200 reply or an I/O failure sends no message, and the failure is only printed.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.os.Message;

import com.veldatra.brand.zenlauncher.util.MainHandlerHolder;

import java.io.IOException;
import java.net.ProxySelector;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

final class IpLocationFetcher implements Runnable {

    final String ipQuery;

    IpLocationFetcher(String ipQuery) {
        this.ipQuery = ipQuery;
    }

    @Override
    public void run() {
        HttpClient httpclient = new DefaultHttpClient();
        try {
            // through the JVM's proxy settings, as the app's URL connections go
            ((DefaultHttpClient) httpclient).setRoutePlanner(new ProxySelectorRoutePlanner(
                    httpclient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
            // ipQuery is appended without encoding, so it must already be a valid path segment.
            HttpGet get = new HttpGet("http://ip-api.com/json/" + ipQuery);
            HttpResponse httpResponse = httpclient.execute(get);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                // Message.obtain reuses a pooled message, and what 1 is the code the main handler
                // receives with a city-name result.
                Message message = Message.obtain();
                message.what = 1;
                String jsonResult = EntityUtils.toString(httpResponse.getEntity());

                message.obj = WeatherTasks.parseCityName(jsonResult);

                MainHandlerHolder.getHandler().sendMessage(message);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, exceptions included, so the client's connections are always
            // released.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
