/*
 * Stand-in for the search library's core (not in the tree, not served): its settings, and the plug-in
 * (IFactory) that the app hands it and whose services it uses.
 */
package com.yahoo.mobile.client.share.search.settings;

import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IFactory;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.interfaces.IImageProcessor;
import com.yahoo.mobile.client.share.search.interfaces.IShare;

public class SearchSettings {

    private static final SearchSettings instance = new SearchSettings();

    private static boolean historyEnabled = true;

    private static boolean backgroundBlurEnabled = false;

    private IFactory factory;

    public static SearchSettings getInstance() {
        return instance;
    }

    public static boolean isHistoryEnabled() {
        return historyEnabled;
    }

    public static boolean isBackgroundBlurEnabled() {
        return backgroundBlurEnabled;
    }

    /** The app's plug-in, whose services the library's screens use. */
    public void setFactory(IFactory factory) {
        this.factory = factory;
    }

    public IFactory getFactory() {
        return factory;
    }

    public IShare getShare() {
        return factory.getShare();
    }

    public IImageLoader getImageLoader(Context context) {
        return factory.getImageLoader(context);
    }

    public IImageProcessor getImageProcessor() {
        return factory.getImageProcessor();
    }
}
