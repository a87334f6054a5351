/*
 * Broadcast receiver that tracks whether the user is at the device: screen-off clears the
 * launcher's isActive flag and user-present sets it. Each change is followed by updateIdleTimer,
 * so the timer sees the new flag.
 */
package com.veldatra.brand.zenlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off stops the widgets' auto-advance and unlocking the device starts it again, through
 * the launcher's active flag.
 */
class ScreenStateReceiver extends BroadcastReceiver {

    final Launcher launcher;

    ScreenStateReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            launcher.isActive = false;
            launcher.updateIdleTimer();
        }
        else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            launcher.isActive = true;
            launcher.updateIdleTimer();
        }
    }
}
