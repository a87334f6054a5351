/*
 * Turns a content URI and an optional where clause into the table name and selection a provider
 * call uses. A one-segment URI passes the caller's where and args through unchanged, while a
 * two-segment URI selects the single row whose _id is the last segment.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The table, selection and selection arguments a provider URI names:
 * content://authority/table, or content://authority/table/id for one row.
 */
class ProviderUriParams {
    final String table;
    final String selection;
    final String[] selectionArgs;

    ProviderUriParams(Uri uri, String where, String[] args) {
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            selection = where;
            selectionArgs = args;
        } else if (uri.getPathSegments().size() == 2) {
            // A row URI already fixes the selection, so a caller's where clause is refused rather
            // than silently dropped.
            if (!TextUtils.isEmpty(where)) {
                throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
            }
            table = uri.getPathSegments().get(0);
            selection = "_id=?";
            // parseId reads the last path segment; for example .../shortcuts/42 gives selection
            // "_id=?" with selectionArgs {"42"}.
            selectionArgs = new String[] {Long.toString(ContentUris.parseId(uri))};
        } else {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }

    /**
     * For calls that may only name a whole table: a row URI or any other shape is rejected, and
     * the selection is left null.
     */
    ProviderUriParams(Uri uri) {
        if (uri.getPathSegments().size() == 1) {
            table = uri.getPathSegments().get(0);
            selection = null;
            selectionArgs = null;
        } else {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }
}
