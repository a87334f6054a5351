/*
 * Answers screen-size and system-bar questions for layout code. Sizes come from the Context's
 * display metrics, while tablet detection reads the system Resources and so needs no Context.
 * Several methods are chains of aliases, so translucent-status, full-screen and decor-view setup
 * each rest on one API-level test.
 */
package com.veldatra.basecore.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

/**
 * Screen metrics and system-bar facts. The no-argument methods read the system's own resources,
 * so they need no Context.
 */
public class ScreenUtils {

    /** The platform's API level (two names, both read by callers). */
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final int sdkInt = sdkVersion;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height in pixels of the system status bar; 25dp when the platform does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name; an id of 0 means it was
        // not found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            return res.getDimensionPixelSize(id);
        }
        // Used when the platform resource is missing; the 25dp is converted through DensityUtils
        // for this context.
        return DensityUtils.dipToPx(context, 25);
    }

    /** A device whose smallest width is 600dp or more. */
    public static boolean isTablet() {
        // Read from Resources.getSystem(), so an app-level configuration override does not change
        // the answer.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * On tablets the navigation bar does not take the bottom of the portrait layout the way it
     * does on phones, so no space is kept for it there.
     */
    public static boolean hidesNavigationBar() {
        return isTablet();
    }

    /** Translucent system bars came with API 19; earlier releases cannot draw under them. */
    public static boolean isTranslucentUnsupported() {
        return Build.VERSION.SDK_INT < 19;
    }

    public static boolean supportsTranslucentStatus() {
        return !isTranslucentUnsupported();
    }

    /** Windows are laid out under a translucent status bar wherever the platform allows it. */
    public static boolean isFullScreenMode() {
        // True from API 19 on and false below; all three translucency methods flip together at
        // that level.
        return supportsTranslucentStatus();
    }

    /**
     * Lets the window's content start under the status bar while keeping a stable layout
     * (SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).
     */
    public static void setupDecorView(View decorView) {
        // The flags were added in API 16, so older releases leave the decor view untouched.
        if (Build.VERSION.SDK_INT >= 16) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Alias of setupDecorView; both give the same flags.
     */
    public static void adjustForStatusBar(View decorView) {
        setupDecorView(decorView);
    }
}
