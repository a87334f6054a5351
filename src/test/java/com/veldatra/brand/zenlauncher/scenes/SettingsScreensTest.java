/*
 * Opens each settings screen as its own activity and checks what it shows or stores. The language
 * test routes downloads through a local WallpaperServer acting as proxy, and waits on toasts and
 * on the static downloadingIndex. It restores the language in a finally block so that later tests
 * read default strings. The other tests set stored settings before building the screen they check.
 */
package com.veldatra.brand.zenlauncher.scenes;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.SettingStatus;
import com.veldatra.brand.zenlauncher.settings.AboutActivity;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.tips.TipsSetting;
import com.veldatra.zenlauncher.common.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import servers.WallpaperServer;

/**
 * The settings screens as the launcher's menu opens them: a language downloads from the language
 * host and applies, the search box setting holds at start, each screen shows only its own title
 * bar, and the engine dialog names both choices.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void aChosenLanguageDownloadsThenApplies() throws Exception {
        // Port 0 lets the server pick a free port, and useAsProxy sends the screen's download
        // requests to it.
        WallpaperServer server = new WallpaperServer(0).start().useAsProxy();
        try {
            ZenSettingLanguage screen = Robolectric.buildActivity(ZenSettingLanguage.class).setup().get();
            // The first click on a language not yet downloaded starts a download rather than
            // switching.
            screen.findViewById(R.id.language6).performClick(); // Deutsch, not yet downloaded
            waitFor("the download toast",
                    () -> "Language downloaded".equals(ShadowToast.getTextOfLatestToast()));

            // Once the download is done, a second click applies it: language6 is stored as index 5
            // and strings resolve in German.
            screen.findViewById(R.id.language6).performClick();
            assertEquals(5, LauncherSettings.getLanguageIndex());
            assertEquals("Sprache", StringResources.getString(screen, R.string.menu_language));

            screen.findViewById(R.id.language9).performClick(); // Türkçe: the host has none
            // Polls up to 300 times at 10 ms until the failed download sets downloadingIndex back
            // to -1. The failure toast is in German because that language stayed applied.
            for (int i = 0; i < 300 && ZenSettingLanguage.downloadingIndex != -1; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Laden fehlgeschlagen", ShadowToast.getTextOfLatestToast());
        } finally {
            // The language reset and server stop run even when an assert fails, so that neither
            // carries over into the next test.
            StringResources.resetLanguage();
            server.stop();
        }
    }

    @Test
    public void searchBoxSwitchedOffLeavesNoBandAtStart() {
        // Set before the launcher is built, so the check covers the start-up layout rather than a
        // later toggle.
        SettingStatus.setSettingSearch(false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // With the box off, the bar is gone and the home container keeps no bottom margin for it.
        assertEquals(View.GONE, launcher.getSearchBar().getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) launcher.getHomeContainer()
                .getLayoutParams()).bottomMargin);
    }

    @Test
    public void settingsScreensShowOnlyTheirOwnTitleBar() {
        for (Class<? extends Activity> screen : new Class[] { ZenSetting.class, ZenSettingPhone.class,
                ZenSettingEngine.class, ZenSettingFeedBack.class, ZenAdvancedSetting.class,
                AboutActivity.class, TipsSetting.class }) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ShadowLooper.idleMainLooper();
            // No platform action bar is shown; the screen's own title_text, when present, must be
            // laid out with a nonzero width.
            assertNull(screen.getSimpleName(), activity.getActionBar());
            View title = activity.findViewById(R.id.title_text);
            assertTrue(screen.getSimpleName(), title == null || title.getWidth() > 0);
        }
        Activity engine = Robolectric.buildActivity(ZenSettingEngine.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The engine row's label ends at or before the toggle's left edge, so the two do not
        // overlap.
        assertTrue(engine.findViewById(R.id.searchbox_text).getRight()
                <= engine.findViewById(R.id.searchbox_toggle).getLeft());
    }

    @Test
    public void engineDialogNamesBothChoices() {
        ZenSettingEngine screen = Robolectric.buildActivity(ZenSettingEngine.class).setup().get();
        screen.findViewById(R.id.engine_setting_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Google", ((TextView) dialog.findViewById(R.id.option_text)).getText().toString());
        TextView other = (TextView) dialog.findViewById(R.id.cancel_text);
        assertEquals("Zen Launcher search", other.getText().toString());

        ((View) other.getParent()).performClick();
        assertFalse(SettingStatus.isSettingEngine());
        assertFalse(dialog.isShowing());
    }
}
