/*
 * Static getters and setters over PrefsHolder, one key constant per value, with each getter
 * supplying the default used while nothing is stored. Most switches default to on, the widget id
 * to -1, and counts, times and the language to 0. The notice switch is written through
 * SettingStatus rather than under a key here, and the engine switch is written here with no
 * default of its own.
 */
package com.veldatra.brand.zenlauncher.settings;

import com.veldatra.brand.zenlauncher.config.PrefsHolder;
import com.veldatra.brand.zenlauncher.config.SettingStatus;

/**
 * Launcher state and the switches of the settings screens. Where two names are used for one
 * setting, the second delegates to the first, so both read and write one stored value.
 */
public class LauncherSettings {

    /**
     * These key strings are the stored names; renaming one loses the value already saved under it.
     */
    private static final String WIDGET_MODE = "widget_mode";
    private static final String WIDGET_ID = "widget_id";
    private static final String FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String RATE_COUNT = "rate_count";
    private static final String FIRST_GUIDE_PENDING = "first_guide_pending";
    private static final String SECOND_TIP_PENDING = "second_tip_pending";
    private static final String THIRD_TIP_PENDING = "third_tip_pending";
    private static final String SETTING_TIPS = "setting_tips";
    private static final String LANGUAGE_INDEX = "language_index";
    private static final String SETTING_BLUR = "setting_blur";
    private static final String SETTING_RECOMMEND = "setting_recommend";
    // Read by SettingStatus.isSettingEngine.
    private static final String SETTING_ENGINE = "setting_engine";
    private static final String SETTING_WIDGET = "setting_widget";

    /**
     * What fills the clock's slot: 0 the clock; any other mode a widget or nothing.
     */
    public static int getWidgetMode() {
        // Default 0 shows the clock until a mode is written.
        return PrefsHolder.readInt(WIDGET_MODE, 0);
    }

    public static void setWidgetMode(int mode) {
        PrefsHolder.writeInt(WIDGET_MODE, mode);
    }

    public static void setAreaState(int mode) {
        // Area state and widget mode are one stored value, so they can never differ.
        setWidgetMode(mode);
    }

    /** The app widget id bound in the clock's slot, -1 for none. */
    public static int getWidgetId() {
        return PrefsHolder.readInt(WIDGET_ID, -1);
    }

    public static void setWidgetId(int widgetId) {
        PrefsHolder.writeInt(WIDGET_ID, widgetId);
    }

    public static long getFirstLaunchTime() {
        // 0 means no launch time has been stored yet.
        return PrefsHolder.readLong(FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTime(long time) {
        PrefsHolder.writeLong(FIRST_LAUNCH_TIME, time);
    }

    /** Rate prompts shown; Launcher stops prompting above 4. */
    public static int getRateCount() {
        // 0 until a prompt count is written.
        return PrefsHolder.readInt(RATE_COUNT, 0);
    }

    public static void setRateCount(int count) {
        PrefsHolder.writeInt(RATE_COUNT, count);
    }

    public static boolean isFirstGuidePending() {
        // Defaults to true, so a fresh install shows the first guide until false is written.
        return PrefsHolder.readBoolean(FIRST_GUIDE_PENDING, true);
    }

    public static void setFirstGuidePending(boolean pending) {
        PrefsHolder.writeBoolean(FIRST_GUIDE_PENDING, pending);
    }

    /** The favorites guide step (tip 2), cleared once shown. */
    public static boolean isSecondTipPending() {
        // Defaults to true until the tip is marked shown.
        return PrefsHolder.readBoolean(SECOND_TIP_PENDING, true);
    }

    public static void setSecondTipPending(boolean pending) {
        PrefsHolder.writeBoolean(SECOND_TIP_PENDING, pending);
    }

    public static boolean isGuideFavorite() {
        // The same pending flag, so it turns false once tip 2 is marked shown.
        return isSecondTipPending();
    }

    /** The all-apps guide step (tip 3), cleared once shown. */
    public static boolean isThirdTipPending() {
        // Defaults to true until the tip is marked shown.
        return PrefsHolder.readBoolean(THIRD_TIP_PENDING, true);
    }

    public static void setThirdTipPending(boolean pending) {
        PrefsHolder.writeBoolean(THIRD_TIP_PENDING, pending);
    }

    public static boolean isGuideAllapp() {
        // The same pending flag, so it turns false once tip 3 is marked shown.
        return isThirdTipPending();
    }

    public static void setNoticeEnabled(boolean enabled) {
        // The notice switch is stored by SettingStatus, not under a key of this class.
        SettingStatus.setSettingNotice(enabled);
    }

    public static boolean isSettingTips() {
        // Tips default to on.
        return PrefsHolder.readBoolean(SETTING_TIPS, true);
    }

    public static void setSettingTips(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_TIPS, enabled);
    }

    public static void setTipsEnabled(boolean enabled) {
        // Writes the same value as setSettingTips.
        setSettingTips(enabled);
    }

    /** The in-app language, 0 for the built-in strings. */
    public static int getLanguageIndex() {
        return PrefsHolder.readInt(LANGUAGE_INDEX, 0);
    }

    public static void setLanguageIndex(int index) {
        PrefsHolder.writeInt(LANGUAGE_INDEX, index);
    }

    public static int getLanguage() {
        // The same stored value as getLanguageIndex, 0 while nothing is stored.
        return getLanguageIndex();
    }

    public static boolean isSettingBlur() {
        // Blur defaults to on.
        return PrefsHolder.readBoolean(SETTING_BLUR, true);
    }

    public static void setSettingBlur(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_BLUR, enabled);
    }

    public static boolean isSettingRecommend() {
        // Recommend defaults to on.
        return PrefsHolder.readBoolean(SETTING_RECOMMEND, true);
    }

    public static void setSettingRecommend(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_RECOMMEND, enabled);
    }

    public static void setSettingEngine(boolean enabled) {
        // The default used while nothing is stored is decided by the reader, not here.
        PrefsHolder.writeBoolean(SETTING_ENGINE, enabled);
    }

    /** Page 0 (the widgets list) can be reached only while this is on. */
    public static boolean isSettingWidget() {
        // Defaults to on, so page 0 can be reached on a fresh install.
        return PrefsHolder.readBoolean(SETTING_WIDGET, true);
    }

    public static void setSettingWidget(boolean enabled) {
        PrefsHolder.writeBoolean(SETTING_WIDGET, enabled);
    }
}
