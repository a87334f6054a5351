/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in that supplies the library's services.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;

public interface IFactory {
    IVoiceRecognizer createVoiceRecognizer(Context context, String packageName,
            IVoiceRecognizerListener listener);

    IBrowser getBrowser();

    IImageLoader getImageLoader(Context context);

    IImageViewer getImagePreviewer();

    IImageProcessor getImageProcessor();

    IInstrument getInstrument();

    ILocalPreviewer getLocalPreviewer();

    ILogger getLogger();

    INetworkAsync getNetwork(Context context);

    IPartnerManager getPartnerManager();

    IShare getShare();

    IBrowser getWebPreviewer();
}
