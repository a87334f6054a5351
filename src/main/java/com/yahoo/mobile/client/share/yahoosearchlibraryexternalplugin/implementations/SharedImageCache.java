package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Single shared instance. Locking on ImageLoader.class shares that lock with any other code synchronizing
 * on the parent class.
 */
public class SharedImageCache extends ImageLoader {

    private static volatile SharedImageCache instance;

    public static SharedImageCache getSharedInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new SharedImageCache();
                }
            }
        }

        return instance;
    }
}
