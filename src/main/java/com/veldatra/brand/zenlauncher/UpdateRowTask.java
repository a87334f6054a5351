/*
 * Runnable that updates rows at a content URI with the given values; with null selection and
 * arguments, every row the URI matches is changed.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

final class UpdateRowTask implements Runnable {
    final ContentResolver resolver;
    final Uri uri;
    final ContentValues values;

    UpdateRowTask(ContentResolver cr, Uri u, ContentValues cv) {
        resolver = cr;
        uri = u;
        values = cv;
    }

    @Override
    public void run() {
        resolver.update(uri, values, null, null);
    }
}
