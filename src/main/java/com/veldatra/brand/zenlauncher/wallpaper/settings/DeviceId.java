/*
 * Builds a UUID-format string from the system ANDROID_ID, using its String hashCode for both
 * halves, so one ID always yields the same result. A null ID becomes the text "null" first.
 */
package com.veldatra.brand.zenlauncher.wallpaper.settings;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceId {

    public synchronized static String getDeviceId(Context context) {
        return buildDeviceId(context);
    }

    public static String buildDeviceId(Context context) {
        //使用系统ID来定义
        String systemID = "" + Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UUID uuid = new UUID(systemID.hashCode(), systemID.hashCode());
        return uuid.toString();
    }
}
