package com.veldatra.brand.zenlauncher;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The table (a), selection (b) and selection arguments (c) a provider URI names:
 * content://authority/table, or content://authority/table/id for one row.
 */
class ProviderUriParams {
    final String a;
    final String b;
    final String[] c;

    ProviderUriParams(Uri uri, String where, String[] args) {
        if (uri.getPathSegments().size() == 1) {
            a = uri.getPathSegments().get(0);
            b = where;
            c = args;
        } else if (uri.getPathSegments().size() == 2) {
            if (!TextUtils.isEmpty(where)) {
                throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
            }
            a = uri.getPathSegments().get(0);
            b = "_id=?";
            c = new String[] {Long.toString(ContentUris.parseId(uri))};
        } else {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }

    ProviderUriParams(Uri uri) {
        if (uri.getPathSegments().size() == 1) {
            a = uri.getPathSegments().get(0);
            b = null;
            c = null;
        } else {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }
}
