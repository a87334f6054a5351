/*
 * Holds the device's API level, read once when the class loads.
 */
package com.veldatra.basecore.util;

import android.os.Build;

public class DeviceUtils {

    /** The platform's API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
