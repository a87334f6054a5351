package com.veldatra.brand.zenlauncher.scenes;

import android.app.admin.DeviceAdminReceiver;

/**
 * The launcher's device administrator component, which the screen lock setting asks the user to
 * activate.
 */
public class MyDeviceManager extends DeviceAdminReceiver {
}
