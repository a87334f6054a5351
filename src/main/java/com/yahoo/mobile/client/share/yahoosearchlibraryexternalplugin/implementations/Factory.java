/*
 * Supplies the search library's pluggable services. Share, logger, instrument and browser are
 * class-wide defaults built in a static block. The previewers are created for each Factory
 * instance, and the network client is built lazily on first request. setBrowser replaces the
 * browser for every Factory, because that field is static. The image loader comes from
 * CachedImageLoader's process singleton. The image processor and partner manager are returned as
 * null.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;
import com.yahoo.mobile.client.share.search.interfaces.IFactory;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.interfaces.IImageProcessor;
import com.yahoo.mobile.client.share.search.interfaces.IImageViewer;
import com.yahoo.mobile.client.share.search.interfaces.IInstrument;
import com.yahoo.mobile.client.share.search.interfaces.ILocalPreviewer;
import com.yahoo.mobile.client.share.search.interfaces.ILogger;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.interfaces.IPartnerManager;
import com.yahoo.mobile.client.share.search.interfaces.IShare;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizer;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizerListener;
import com.yahoo.mobile.client.share.search.voice.AndroidVoiceRecognizer;

public final class Factory implements IFactory {

    /**
     * Static fields are shared by all Factory instances; the non-static fields below belong to
     * each object.
     */
    private static IShare share = null;
    private static ILogger logger = null;
    private static IInstrument instrument = null;
    private IBrowser webPreviewer = null;
    private IImageViewer imagePreviewer = null;
    private ILocalPreviewer localPreviewer = null;
    private INetworkAsync network = null;
    private static IBrowser browser = null;

    static {
        // Defaults are a stock share, logging and instrumentation that do nothing, and a browser
        // that fires ACTION_VIEW.
        share = new DefaultShare();
        logger = new NoOpLogger();
        instrument = new NoOpInstrument();
        browser = new ViewBrowser();
    }

    public Factory() {
        // Each Factory gets its own previewer objects, so two factories never share them.
        webPreviewer = new SearchBrowser();
        imagePreviewer = new DefaultImageViewer();
        localPreviewer = new LocalPreviewerImpl();
    }

    public void setBrowser(IBrowser b) {
        // The assignment is static, so it changes getBrowser for every Factory, including ones
        // already built.
        Factory.browser = b;
    }

    @Override
    public IVoiceRecognizer createVoiceRecognizer(Context context, String package_name,
                                                  IVoiceRecognizerListener listener) {
        AndroidVoiceRecognizer vr = null;

        // A RuntimeException from the constructor leaves vr null, so callers must handle a null
        // recognizer.
        try {
            vr = new AndroidVoiceRecognizer(context, package_name, listener);
        } catch (RuntimeException error) {
            // Voice search is unavailable when the recognizer cannot be created.
        }

        return vr;
    }

    @Override
    public IBrowser getBrowser() {
        return browser;
    }

    @Override
    public IImageLoader getImageLoader(Context context) {
        // The context matters only on the first call in the process; after that the same loader is
        // returned.
        return CachedImageLoader.getInstance(context);
    }

    @Override
    public IImageViewer getImagePreviewer() {
        return imagePreviewer;
    }

    @Override
    public IImageProcessor getImageProcessor() {
        return null;
    }

    @Override
    public IInstrument getInstrument() {
        return instrument;
    }

    @Override
    public ILocalPreviewer getLocalPreviewer() {
        return localPreviewer;
    }

    @Override
    public ILogger getLogger() {
        return logger;
    }

    @Override
    public INetworkAsync getNetwork(Context context) {
        // Built once per Factory from the application context; contexts passed on later calls are
        // not used.
        if (null == this.network) {
            this.network = new VolleyNetworkAsync(context.getApplicationContext());
        }
        return this.network;
    }

    @Override
    public IPartnerManager getPartnerManager() {
        return null;
    }

    @Override
    public IShare getShare() {
        return share;
    }

    @Override
    public IBrowser getWebPreviewer() {
        return webPreviewer;
    }
}
