/*
 * Stand-in for the ad SDK's ad loader that the shuffle screen uses under the obfuscated name
 * com.pingstart.adsdk.a_2 (app id, slot id): a(listener) sets who hears of the ad, a() loads
 * one, c() lets it go. It loads no ad: each load tells the listener that none came.
 */
package com.pingstart.adsdk;

import android.content.Context;
import android.view.View;

public class a_2 {

    /** Hears of the ad a load brings, or that none came. */
    public interface AdListener {
        void onAdLoaded(View ad);

        void onAdError(String error);
    }

    private AdListener listener;

    public a_2(Context context, int appId, int slotId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.onAdError("no ad");
        }
    }

    public void c() {
        listener = null;
    }
}
