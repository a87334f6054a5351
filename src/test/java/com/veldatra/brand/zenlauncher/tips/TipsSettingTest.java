/*
 * Feeds the tips manager one session and reads the stored day records back through
 * TipLevelProvider. It then opens TipsSetting and checks the cards, the gallery-to-pager link and
 * the tips switch. The records can land after the session ends, so the test polls until the
 * session time arrives before asserting.
 */
package com.veldatra.brand.zenlauncher.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Launches and session time recorded by the tips manager make up today's tip card; the pager
 * follows the gallery's day; the switch turns the tips off.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsSettingTest {

    @Test
    public void todaysCardCountsTheRecordsAndPagerFollowsGallery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the provider before the app; Robolectric on its first use.
        assertEquals(0, TipLevelProvider.getTipLevel(context, 0).getCount());
        TipOverlayManager tips = LauncherAppState.getInstance().tipsManager;
        tips.onSessionStart();
        tips.recordLaunch();
        tips.recordLaunch();
        // Ninety seconds of main-looper time pass between session start and end; that span is what
        // the session records.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        tips.onSessionEnd();
        TipLevel today = TipLevelProvider.getTipLevel(context, 0);
        // Polls for up to two seconds for day 0's record to reach 90 seconds.
        for (int i = 0; i < 200 && today.getSeconds() < 90; i++) {
            Thread.sleep(10);
            today = TipLevelProvider.getTipLevel(context, 0);
        }
        assertEquals(2, today.getCount());
        assertEquals(90f, today.getSeconds(), 0f);
        // Only day 0 receives the launches; day 1 stays empty.
        assertEquals(0, TipLevelProvider.getTipLevel(context, 1).getCount());

        // The card of today shows the manager's running totals, refreshed from the records.
        tips.refreshStats();
        // selectedPage is static, so it is reset for the screen to open on today's card.
        TipsSetting.selectedPage = 0;
        TipsSetting settings = Robolectric.buildActivity(TipsSetting.class).setup().get();
        ShadowLooper.idleMainLooper();
        SwitchPagedView pager = (SwitchPagedView) settings.findViewById(R.id.pager);
        Gallery gallery = (Gallery) settings.findViewById(R.id.tip_gallery);
        assertEquals(TipsHelper.DAYS, pager.getChildCount());
        assertEquals(TipsHelper.DAYS, gallery.getCount());
        assertEquals("2", ((TextView) pager.getChildAt(0).findViewById(R.id.tip_badge)).getText()
                .toString());
        // The timer shows minutes: 90 seconds / 60 = 1.5.
        assertEquals("1.5", ((TextView) pager.getChildAt(0).findViewById(R.id.tip_timer_container))
                .getText().toString());

        // Selecting day 3 in the gallery moves the pager to page 3 and records that in the static
        // selectedPage.
        gallery.setSelection(3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentPage());
        assertEquals(3, TipsSetting.selectedPage);

        ((ToggleButton) settings.findViewById(R.id.toggle_tips)).setChecked(false);
        assertFalse(LauncherSettings.isSettingTips());
    }
}
