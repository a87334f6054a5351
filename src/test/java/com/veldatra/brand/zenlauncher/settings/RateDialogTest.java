/*
 * Builds a RateDialog on a plain activity and follows it from disabled, to enabled once the store
 * package is installed, to one shown prompt, to a rating that ends prompting. The counts are read
 * back through LauncherSettings, which needs PrefsHolder set up first.
 */
package com.veldatra.brand.zenlauncher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.PrefsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate prompt as the launcher runs it: only with the store app; each prompt counts, and
 * rating ends the prompts (the launcher prompts while the count is below five).
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void promptsCountAndRatingOpensTheStoreAndEndsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsHolder.init(activity);
        RateDialog rate = new RateDialog(activity);
        // No store app is installed yet, so the prompt is off.
        assertFalse(rate.isEnabled());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        assertTrue(rate.isEnabled());

        // With this prompt count, flush shows the dialog, adds one to the stored rate count and
        // resets promptCount to 0.
        rate.promptCount = 31;
        rate.flush();
        assertTrue(rate.isShowing());
        assertEquals(1, LauncherSettings.getRateCount());
        assertEquals(0, rate.promptCount);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_rate_encourage).performClick();
        assertFalse(rate.isShowing());
        // Rating raises the stored count to MAX_PROMPTS and opens the store app on this package's
        // details page.
        assertEquals(RateDialog.MAX_PROMPTS, LauncherSettings.getRateCount());
        Intent store2 = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store2.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                store2.getDataString());
    }
}
