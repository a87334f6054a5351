/*
 * Registers one browser activity with Robolectric's package manager and opens the picker through
 * BrowserOpener. It then picks the only row and presses the button that remembers it, and checks
 * that a second open starts that browser directly with no dialog.
 */
package com.veldatra.brand.zenlauncher.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The speed dial's browser bubble: the picker lists the browsers; "always" remembers one. */
@RunWith(RobolectricTestRunner.class)
public class BrowserOpenerTest {

    @Test
    public void pickerListsBrowsersAndAlwaysOpensTheSavedOneNextTime() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager pm = shadowOf(launcher.getPackageManager());
        // The activity gets an http VIEW filter with BROWSABLE and also a launcher MAIN filter, so
        // it answers both kinds of query.
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, view);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(browser, main);

        // LauncherAppState holds the BrowserOpener; its browserPanel.popup field is read directly
        // to reach the dialog.
        BrowserOpener logger = LauncherAppState.getLogger();
        logger.openBrowser();
        AlertDialog dialog = logger.browserPanel.popup;
        assertTrue(dialog.isShowing());
        ListView list = (ListView) shadowOf(dialog).getView();
        assertEquals(1, list.getAdapter().getCount());
        // The negative button, the one that remembers the choice, stays disabled until a row is
        // picked.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());

        // Calls the listener directly with a null view, so no row view is needed.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(browser, shadowOf(launcher).getNextStartedActivity().getComponent());

        // Once a browser is saved, openBrowser starts it at once and popup stays null.
        logger.openBrowser();
        assertNull(logger.browserPanel.popup);
        assertEquals(browser, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
