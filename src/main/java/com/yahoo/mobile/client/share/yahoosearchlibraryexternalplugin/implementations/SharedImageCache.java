package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.b.a.b.d_2;

/**
 * Single shared instance. Locking on d_2.class shares that lock with any other code synchronizing
 * on the parent class.
 */
public class SharedImageCache extends d_2 {

    private static volatile SharedImageCache instance;

    public static SharedImageCache getSharedInstance() {
        if (null == instance) {
            synchronized (d_2.class) {
                if (null == instance) {
                    instance = new SharedImageCache();
                }
            }
        }

        return instance;
    }
}
