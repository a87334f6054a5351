package com.veldatra.brand.zenlauncher.config;

/**
 * First-run flag and the "new" badges of the launcher menu, all set until cleared. Launcher reads
 * a badge when it builds the menu (isXxxNew, isMenuXxxAlert) and LauncherTouchListener clears it
 * when its row is opened (setMenuXxxAlert): each pair is one stored flag.
 */
public class AlertSettings {

    private static final String FIRST_RUN = "first_run";
    // menu_wallpaper row
    private static final String MENU_WALLPAPER_ALERT = "menu_wallpaper_alert";
    // menu_tips row (img_tips_alert)
    private static final String MENU_TIPS_ALERT = "menu_tips_alert";
    // menu_zen row
    private static final String MENU_ZEN_SETTING_ALERT = "menu_zen_setting_alert";
    // menu_facebook row (img_facebook_alert)
    private static final String MENU_FACEBOOK_ALERT = "menu_facebook_alert";
    // zen life row of ZenSetting
    private static final String MENU_ZEN_LIFE_ALERT = "menu_zen_life_alert";

    public static boolean isFirstRun() {
        return PrefsHolder.readBoolean(FIRST_RUN, true);
    }

    public static void setFirstRun(boolean firstRun) {
        PrefsHolder.writeBoolean(FIRST_RUN, firstRun);
    }

    public static boolean isWallpaperNew() {
        return PrefsHolder.readBoolean(MENU_WALLPAPER_ALERT, true);
    }

    public static void setMenuWallpaperAlert(boolean alert) {
        PrefsHolder.writeBoolean(MENU_WALLPAPER_ALERT, alert);
    }

    public static boolean isMenuTipsAlert() {
        return PrefsHolder.readBoolean(MENU_TIPS_ALERT, true);
    }

    public static void setMenuTipsAlert(boolean alert) {
        PrefsHolder.writeBoolean(MENU_TIPS_ALERT, alert);
    }

    public static boolean isSettingNew() {
        return PrefsHolder.readBoolean(MENU_ZEN_SETTING_ALERT, true);
    }

    public static void setMenuZenSettingAlert(boolean alert) {
        PrefsHolder.writeBoolean(MENU_ZEN_SETTING_ALERT, alert);
    }

    public static boolean isMenuFacebookAlert() {
        return PrefsHolder.readBoolean(MENU_FACEBOOK_ALERT, true);
    }

    public static void setMenuFacebookAlert(boolean alert) {
        PrefsHolder.writeBoolean(MENU_FACEBOOK_ALERT, alert);
    }

    public static boolean isMenuZenLifeAlert() {
        return PrefsHolder.readBoolean(MENU_ZEN_LIFE_ALERT, true);
    }

    public static void setMenuZenLifeAlert(boolean alert) {
        PrefsHolder.writeBoolean(MENU_ZEN_LIFE_ALERT, alert);
    }
}
