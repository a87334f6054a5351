package com.veldatra.brand.zenlauncher;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Deletes the rows at a URI through a content resolver.
 */
final class UriDeleteTask implements Runnable {
    final ContentResolver resolver;
    final Uri uri;

    UriDeleteTask(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public void run() {
        this.resolver.delete(uri, null, null);
    }
}
