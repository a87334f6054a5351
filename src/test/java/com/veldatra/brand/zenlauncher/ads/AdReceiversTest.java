/*
 * Starts Launcher, sends the ad update action and a connectivity change as broadcasts, and reads
 * Robolectric's captured log to check that each receiver logged its message.
 */
package com.veldatra.brand.zenlauncher.ads;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.veldatra.brand.zenlauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad receivers get their broadcasts from the manifest: the update alarm's action (the one
 * AdAlarmHelper cancels) and network changes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdReceiversTest {

    @Test
    public void bothBroadcastsReachTheirReceivers() {
        Robolectric.buildActivity(Launcher.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.veldatra.brand.zenlauncher.ads.AdUpdateReceiver.ACTION"));
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Robolectric delivers these broadcasts through the main looper, so the receivers run only
        // once it is idled.
        ShadowLooper.idleMainLooper();
        // get(0) compares only each tag's first entry, so an earlier log line under the same tag
        // would be the one compared. The doubled space is part of the expected text.
        assertEquals("Receiver  Broadcast!", ShadowLog.getLogsForTag("AdUpdateReceiver").get(0).msg);
        assertEquals("CHANGE_NETWORK_STATE", ShadowLog.getLogsForTag("NetWork").get(0).msg);
    }
}
