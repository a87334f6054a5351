package com.veldatra.brand.zenlauncher.config;

/**
 * Switches and one-shot badges of the settings screens.
 */
public class SettingStatus {

    private static final String SETTING_NOTICE = "setting_notice";
    private static final String RATE_STATUS = "rate_status";
    private static final String FIRST_LANGUAGE = "first_language";
    // Written by LauncherSettings.setSettingEngine.
    private static final String SETTING_ENGINE = "setting_engine";
    private static final String SETTING_SEARCH = "setting_search";

    /**
     * The notice service switch; Launcher writes it too (LauncherSettings.setNoticeEnabled).
     */
    public static boolean isSettingNotice() {
        return PrefsHolder.readBoolean(SETTING_NOTICE, false);
    }

    public static void setSettingNotice(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_NOTICE, enabled);
    }

    /** The rate badge, set until the rate entry is first tapped. */
    public static boolean isRateStatus() {
        return PrefsHolder.readBoolean(RATE_STATUS, true);
    }

    public static void setRateStatus(boolean status) {
        PrefsHolder.writeBoolean(RATE_STATUS, status);
    }

    /** The language badge, set until the language row is first opened. */
    public static boolean isFirstLanguage() {
        return PrefsHolder.readBoolean(FIRST_LANGUAGE, true);
    }

    public static void setFirstLanguage(boolean first) {
        PrefsHolder.writeBoolean(FIRST_LANGUAGE, first);
    }

    public static boolean isSettingEngine() {
        return PrefsHolder.readBoolean(SETTING_ENGINE, true);
    }

    public static boolean isSettingSearch() {
        return PrefsHolder.readBoolean(SETTING_SEARCH, true);
    }

    public static void setSettingSearch(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_SEARCH, enabled);
    }
}
