package com.veldatra.brand.zenlauncher.config;

/**
 * Build switches, all off in a normal build.
 */
public class AppConfig {

    /** Rate prompt after 3 counts and one minute instead of 30 and two hours. */
    public static boolean isFastTipsMode = false;

    /** Automated test runs: tips are switched off at start. */
    public static boolean isAutoTestMode = false;

    /** MonitorService samples on its short interval. */
    public static boolean useShortInterval = false;

    /** Hides the recommend row of the phone settings. */
    public static boolean disableRecommend = false;

    /** Low-end devices: lighter tip overlay. */
    public static boolean lowEndDevice = false;

    /** The notice service APK is downloaded by the app instead of opened in the store. */
    public static boolean useApkDownload = false;
}
