package com.veldatra.brand.zenlauncher.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * First run: the welcome page, then setup locks the launcher until the first guide step is
 * closed; the second step shows once.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {

    private PopupWindow latestPopup(Launcher launcher) {
        return shadowOf(launcher.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void welcomeThenLockedUntilTheFirstStepIsClosed() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View decor = launcher.getWindow().getDecorView();
        View start = decor.findViewById(R.id.but_start_launcher);
        assertNotNull(start);

        start.performClick();
        assertNull(decor.findViewById(R.id.but_start_launcher));
        assertTrue(launcher.setupLocked);

        // The first step follows once the apps are bound.
        for (int i = 0; i < 100 && (latestPopup(launcher) == null || !latestPopup(launcher).isShowing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        PopupWindow step = latestPopup(launcher);
        assertTrue(step.isShowing());
        assertNotNull(step.getContentView().findViewById(R.id.guide_bubble_two));
        assertTrue(launcher.setupLocked);

        step.getContentView().findViewById(R.id.guide_close_button).performClick();
        assertFalse(step.isShowing());
        assertFalse(launcher.setupLocked);

        launcher.showTip(2);
        PopupWindow second = latestPopup(launcher);
        assertNotNull(second.getContentView().findViewById(R.id.guide_bubble_three));
        second.getContentView().findViewById(R.id.guide_close_button).performClick();
        launcher.showTip(2);
        assertFalse(latestPopup(launcher).isShowing());
    }
}
