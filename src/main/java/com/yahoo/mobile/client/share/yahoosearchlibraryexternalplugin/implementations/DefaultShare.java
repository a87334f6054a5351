/*
 * Builds a text/plain ACTION_SEND intent with the title as subject and the text as body, and
 * starts it inside a chooser. The url argument is not put into the intent, so a link reaches the
 * receiving app only if it is part of text.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.yahoo.mobile.client.share.search.interfaces.IShare;

/**
 * Shares through the device's chooser: the title as the subject, the text as the body. The
 * fragment manager and tag are not used.
 */
final class DefaultShare implements IShare {

    @Override
    public final void share(Activity activity, String url, String chooserTitle, String title,
            String text, FragmentManager fragmentManager, String tag) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show the app picker each time instead of using a default
        // handler; chooserTitle heads that picker.
        activity.startActivity(Intent.createChooser(send, chooserTitle));
    }
}
