/*
 * Reacts to the ad update broadcast. onReceive calls onUpdateAlarm, which calls
 * AdManager.getInstance() when the launcher exists and the network is connected. Exceptions are
 * caught and printed, so a failure there does not escape onReceive.
 */
package com.veldatra.brand.zenlauncher.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldatra.basecore.util.NetworkUtils;
import com.veldatra.brand.zenlauncher.Launcher;

/**
 * Receives the ad update broadcast
 */
public class AdUpdateReceiver extends BroadcastReceiver {

    private String TAG = AdUpdateReceiver.class.getSimpleName();

    public void onUpdateAlarm() {
        try {
            Log.i(TAG, "Receiver  Broadcast!");
            // The null check comes first so NetworkUtils is never handed a null launcher.
            if (Launcher.getInstance() != null && NetworkUtils.isConnected(Launcher.getInstance())) {
                AdManager.getInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onUpdateAlarm();
    }

}
