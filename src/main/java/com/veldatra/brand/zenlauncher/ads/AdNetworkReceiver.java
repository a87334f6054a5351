/*
 * Receives network change broadcasts and only logs them. The public static networkChanged flag is
 * not touched here.
 */
package com.veldatra.brand.zenlauncher.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * receiver for network connection changes
 */
public class AdNetworkReceiver extends BroadcastReceiver {
    public static boolean networkChanged = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("NetWork", "CHANGE_NETWORK_STATE");
    }

}
