/*
 * Stand-in for the search library's core (not in the tree, not served): the typeface of its
 * buttons, from the raw font resource yssdk_yahoo_search_sdk_font (a copy of DejaVu Sans).
 */
package com.yahoo.mobile.client.share.search.util;

import android.content.Context;
import android.graphics.Typeface;

import com.veldatra.zenlauncher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SearchTypefaces {

    private static Typeface typeface;

    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            // A typeface loads from a file: the raw resource is copied into the cache once.
            File file = new File(context.getCacheDir(), "yssdk_yahoo_search_sdk_font.ttf");
            try {
                InputStream in = context.getResources().openRawResource(
                        R.raw.yssdk_yahoo_search_sdk_font);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                typeface = Typeface.createFromFile(file);
            } catch (IOException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
