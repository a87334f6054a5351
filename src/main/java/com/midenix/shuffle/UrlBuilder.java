/*
 * Fills a caller's query template with URL-encoded request values and appends it to the server
 * address.
 */
package com.midenix.shuffle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.midenix.shuffle.util.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * Builds the address of a shuffle server request from a query template whose arguments are
 * {0} category, {1} campaign (the app's package), {2} language, {3} the app's version code,
 * {4} device id, {5} ref (the asking screen), {6} the ad app id the server last sent.
 */
public class UrlBuilder {

    public static final String SERVER = "http://shuffle.example.com/shuffle/cards";

    public static String build(Context context, String query, String category) {
        String versionCode = "0";
        try {
            versionCode = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // stays 0
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The version code goes in as a String, so MessageFormat adds no grouping: 1234 stays
        // 1234, not 1,234. A single quote in the template starts a quoted span. The app id is "0"
        // until ShuffleHandler has stored one from a server answer.
        return SERVER + "?" + MessageFormat.format(query, encode(category),
                encode(context.getPackageName()), encode(Locale.getDefault().getLanguage()),
                versionCode, encode(deviceId), encode(context.getClass().getSimpleName()),
                encode(PreferenceUtil.getString(context, "key_appid", "0")));
    }

    private static String encode(String value) {
        try {
            // A null value, such as a missing ANDROID_ID, becomes an empty parameter.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is never reached.
            throw new AssertionError(e);
        }
    }
}
