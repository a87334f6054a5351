/*
 * Writes settings through the LauncherSettings and AlertSettings setters, then calls
 * PrefsHolder.init again as a restart would. Each value is then read through the getter that
 * another part of the launcher uses. The trailing comments name those callers, showing which pairs
 * of accessors must keep one stored value.
 */
package com.veldatra.brand.zenlauncher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.config.PrefsHolder;
import com.veldatra.brand.zenlauncher.config.SettingStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A setting written under one name is read back under the other (after a restart). */
@RunWith(RobolectricTestRunner.class)
public class SharedSettingsTest {

    @Test
    public void writerAndReaderShareOneStoredValue() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHolder.init(app);
        LauncherSettings.setLanguageIndex(5);             // language screen
        LauncherSettings.setSettingEngine(false);          // engine dialog
        LauncherSettings.setNoticeEnabled(true);           // Launcher
        LauncherSettings.setAreaState(2);                  // widget-area menus
        LauncherSettings.setTipsEnabled(false);            // Launcher, auto-test mode
        LauncherSettings.setSecondTipPending(false);       // Launcher.showTip(2)
        AlertSettings.setMenuTipsAlert(false);             // LauncherTouchListener, menu_tips

        // A second init acts as the restart, so each value below is read back after it.
        PrefsHolder.init(app);
        assertEquals(5, LauncherSettings.getLanguage());   // Launcher.onCreate
        assertFalse(SettingStatus.isSettingEngine());      // ZenSettingEngine
        assertTrue(SettingStatus.isSettingNotice());       // ZenSetting
        assertEquals(2, LauncherSettings.getWidgetMode()); // Launcher.onCreate
        assertFalse(LauncherSettings.isSettingTips());     // TipsSetting, TipOverlayManager
        // isGuideFavorite follows the second tip's pending flag. The third tip's flag is not
        // written yet, so isGuideAllapp is still true.
        assertFalse(LauncherSettings.isGuideFavorite());   // SwitchPagedView
        assertTrue(LauncherSettings.isGuideAllapp());
        assertFalse(AlertSettings.isMenuTipsAlert());      // Launcher.showMenu, menu_tips badge
        // The Facebook menu alert is not written above, so it still reads true.
        assertTrue(AlertSettings.isMenuFacebookAlert());

        LauncherSettings.setThirdTipPending(false);
        AlertSettings.setMenuFacebookAlert(false);
        AlertSettings.setMenuZenSettingAlert(false);
        AlertSettings.setMenuWallpaperAlert(false);
        // After these writes, the third tip's flag drives isGuideAllapp. The settings and
        // wallpaper menu alerts drive isSettingNew and isWallpaperNew.
        assertFalse(LauncherSettings.isGuideAllapp());     // Workspace
        assertFalse(AlertSettings.isMenuFacebookAlert());
        assertFalse(AlertSettings.isSettingNew());
        assertFalse(AlertSettings.isWallpaperNew());
    }
}
