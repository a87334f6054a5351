/*
 * Runnable that inserts one row of values at a content URI through the given ContentResolver; the
 * URI of the new row is discarded.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

final class InsertRowTask implements Runnable {
    final ContentResolver resolver;
    final Uri uri;
    final ContentValues values;

    InsertRowTask(ContentResolver cr, Uri u, ContentValues cv) {
        resolver = cr;
        uri = u;
        values = cv;
    }

    @Override
    public void run() {
        resolver.insert(uri, values);

    }
}
