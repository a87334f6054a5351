/*
 * Clears the owning CachedImageLoader's in-memory image cache when the system reports low memory;
 * the disk cache stays and configuration changes are ignored.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

final class LowMemoryCallbacks  implements ComponentCallbacks  {

    final CachedImageLoader owner;

    LowMemoryCallbacks(CachedImageLoader owner_) {
        owner = owner_;
    }

    @Override
    public final void onConfigurationChanged( Configuration newConfig) {

    }

    @Override
    public final void onLowMemory() {
        owner.cache.clearMemoryCache();
    }
}
