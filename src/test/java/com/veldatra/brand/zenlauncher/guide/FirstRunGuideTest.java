/*
 * Drives a first run on a started launcher: it waits for binding, presses the welcome page's start
 * button, then advances the main looper's clock so the first guide step appears. Each step is
 * closed through closeStep. The popups it returns are kept so that identity checks can prove a
 * repeated showTip opens no new window.
 */
package com.veldatra.brand.zenlauncher.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AlertSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * First run: the welcome page's start button begins the setup, which locks the launcher until
 * the first guide step's close button; the later steps show once each.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Checks that the latest popup is showing and holds the step's own view, clicks its close
     * button, and checks that it is dismissed. The popup is returned for later identity checks.
     */
    private static PopupWindow closeStep(int step, int ownView) {
        PopupWindow popup = latestPopup();
        assertTrue("step " + step, popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(ownView));
        popup.getContentView().findViewById(R.id.guide_close_button).performClick();
        assertFalse(popup.isShowing());
        return popup;
    }

    @Test
    public void startLocksUntilTheFirstStepClosesThenEachStepShowsOnce() throws Exception {
        AlertSettings.setFirstRun(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 500 times at 10 ms, about five seconds. Each round idles the main looper so
        // that binding work posted there can finish and set bindComplete.
        for (int i = 0; i < 500 && !launcher.bindComplete; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        launcher.findViewById(R.id.but_start_launcher).performClick();
        assertNull(launcher.findViewById(R.id.but_start_launcher));
        assertTrue(launcher.setupLocked);

        // The first step appears only after a delay, so a second of looper time passes before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        closeStep(1, R.id.guide_bubble_two);
        assertFalse(launcher.setupLocked);

        launcher.showTip(2);
        PopupWindow second = closeStep(2, R.id.guide_bubble_three);
        launcher.showTip(3);
        PopupWindow third = closeStep(3, R.id.guide_middle_icon);
        // Steps already shown once do not show again: the latest popup is still the third one and
        // the second stays closed.
        launcher.showTip(2);
        launcher.showTip(3);
        assertSame(third, latestPopup());
        assertFalse(second.isShowing());
    }
}
