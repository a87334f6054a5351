/*
 * Helpers for sending the user to a store page. openPlayStore launches a view intent bound to the
 * com.android.vending package when that package is installed and enabled, and otherwise shows a
 * long toast. isPackageEnabled and getVersionCode query the PackageManager and fall back to false
 * and 0 on any exception.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.veldatra.zenlauncher.common.StringResources;

public class PlayStoreUtils {

    public static String playStoreUrl =
            "https://play.google.com/store/apps/details?id=com.veldatra.iconui";

    public static void openPlayStore(Context context, String url) {
        if (isPackageEnabled(context, "com.android.vending")) {
            Uri uri = Uri.parse(url);
            Intent openLink = new Intent(Intent.ACTION_VIEW, uri);
            // Binding the intent to this package keeps other handlers of the URL from opening it.
            openLink.setPackage("com.android.vending");
            // Allows the launch from a non-activity context such as the application context.
            openLink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openLink);
        }
        else {
            Toast.makeText(context,
                    StringResources.getString(context, 2131427451), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public static boolean isPackageEnabled(Context context, String packageName) {
        boolean exist = false;
        try
        {
            // 先查询包是否安装
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // Reached only if getPackageInfo did not throw, so an uninstalled package leaves exist
            // false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // 再查询已安装应用的可用性
            exist = info.enabled;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode =
                    (context.getPackageManager()
                            .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)).versionCode;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
