/*
 * Each test gets a rebuilt LauncherAppState and 20 launchable apps, com.example.app0 to app19. It
 * then starts Launcher and waits until both bindComplete and initialLoadDone are set. The tests
 * cover ranking favorites by recorded use, the usage monitor pausing between polls, a usage record
 * stored only once across a stop, the first-run wallpaper's proportions and the ringer button.
 */
package com.veldatra.brand.zenlauncher.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageButton;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModelTest;
import com.veldatra.brand.zenlauncher.UsageRecordsContract;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.model.AppUsageRecord;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The favorites page of a started Launcher: the ranked apps and the quick settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesPageTest {

    /** A fresh model, as a new launcher process has, and 20 installed apps. */
    @Before
    public void coldStart() {
        try {
            // Receivers are unregistered before the old instance is dropped, so it stops reacting
            // to broadcasts.
            LauncherAppState.getInstance().unregisterReceivers();
        } catch (IllegalArgumentException e) {
            // registered with an earlier test's application
        }
        // Nulling the static instance and calling getInstance builds a fresh one on this test's
        // application.
        ReflectionHelpers.setStaticField(LauncherAppState.class, "instance", null);
        LauncherAppState.getInstance();
        ShadowPackageManager packages =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (int i = 0; i < 20; i++) {
            // Each app is its own package sharing one activity class name, with only a
            // MAIN/LAUNCHER filter.
            ComponentName app = new ComponentName("com.example.app" + i, "com.example.Main");
            packages.addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(app, filter);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Launcher start(boolean firstRun) throws InterruptedException {
        // Set before the activity is built; the wallpaper test expects the first-run work to
        // happen during this start.
        AlertSettings.setFirstRun(firstRun);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // At most 500 rounds of 10 ms sleep plus 10 ms of looper time; the assert below fails the
        // test if loading never finishes.
        for (int i = 0; i < 500 && !(launcher.bindComplete && launcher.initialLoadDone); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(launcher.bindComplete && launcher.initialLoadDone);
        return launcher;
    }

    @Test
    public void mostUsedAppsFillTheFavoritesGridHighestFirstSixteenAtMost() throws Exception {
        Launcher launcher = start(false);
        // as the usage monitor counts them: app i is used i + 1 times; app19 is on the speed dial
        for (int i = 0; i < 20; i++) {
            for (int n = 0; n <= i; n++) {
                FavoriteManager.recordUse("com.example.app" + i);
            }
        }
        launcher.getSpeedDial().addItem(FavoriteManager.findCandidate("com.example.app19").makeShortcut());
        // The update broadcast makes the favorites be recomputed; 100 ms of looper time lets that
        // run.
        launcher.sendBroadcast(new Intent("com.zen.favorite.update"));
        idle(100);

        GridView grid = launcher.getFavoriteGrid();
        // app19 is left out because it is on the speed dial, leaving app18 down to app0. The cap
        // of 16 keeps app18 (19 uses) through app3 (4 uses) and drops app2, app1 and app0.
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals("com.example.app18",
                ((ItemInfo) FavoriteManager.favoriteList.get(0)).componentName.getPackageName());
        assertEquals("com.example.app3",
                ((ItemInfo) FavoriteManager.favoriteList.get(15)).componentName.getPackageName());
        for (Object item : FavoriteManager.favoriteList) {
            assertFalse("com.example.app19".equals(((ItemInfo) item).componentName.getPackageName()));
        }
    }

    @Test
    public void theUsageMonitorWaitsBetweenPollsWhenNoForegroundAppIsKnown() throws Exception {
        // no usage access granted: no usage events, so the foreground app is unknown
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        Thread monitor = null;
        // The thread is found by name among all live JVM threads after create(); if several match,
        // the last one wins.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("MonitorService thread".equals(thread.getName())) {
                monitor = thread;
            }
        }
        try {
            boolean sleeping = false;
            for (int i = 0; i < 200 && !sleeping; i++) {
                // TIMED_WAITING means a timed sleep or wait, so the monitor is pausing between
                // polls rather than spinning; polled for up to 200 rounds of 10 ms.
                sleeping = monitor.getState() == Thread.State.TIMED_WAITING;
                Thread.sleep(10);
            }
            assertTrue("the monitor sleeps between polls", sleeping);
        } finally {
            // join waits at most 2 s, so a thread that does not end cannot hold up the run.
            service.destroy();
            monitor.join(2000);
        }
    }

    @Test
    public void aRecordTheHalfHourReportStoredIsStoredOnceWhenTheMonitorStopsForANewDay() throws Exception {
        Launcher launcher = start(false);
        MonitorService service = Robolectric.buildService(MonitorService.class).get();
        // The service's static state is set by hand: its context, the current package, an empty
        // record and a stored count of 1799 for app1.
        MonitorService.appContext = launcher.getApplicationContext();
        MonitorService.currentPackage = "com.example.app1";
        MonitorService.currentRecord = new AppUsageRecord();
        MonitorService.usageCounts.put("com.example.app1", 1799L);
        service.recordUsage("com.example.app1"); // the half-hour report saves the record
        MonitorService.clearRequested = true; // a new day: the service is stopped
        // run() is called directly on the test thread, so it returns only once its loop has ended.
        new MonitorThread(service, "MonitorService thread").run();
        // The query waits first for LauncherModelTest's worker to finish.
        LauncherModelTest.waitForWorker();
        try (Cursor rows = launcher.getContentResolver().query(UsageRecordsContract.CONTENT_URI, null,
                "packageName = ?", new String[] {"com.example.app1"}, null)) {
            // Exactly one row: the record saved by recordUsage must not be stored a second time
            // when the thread stops.
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void firstRunSetsTheDefaultWallpaperCutToTheScreen() throws Exception {
        Launcher launcher = start(true);
        // Reads the bitmap that Robolectric's WallpaperManager shadow holds for the system
        // wallpaper.
        Bitmap set = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        DisplayMetrics screen = launcher.getResources().getDisplayMetrics();
        // Only the aspect ratio is compared, within 0.01, so a scaled picture still passes as long
        // as its proportions match the display.
        assertEquals((float) screen.widthPixels / screen.heightPixels,
                (float) set.getWidth() / set.getHeight(), 0.01f);
    }

    @Test
    public void soundButtonCyclesTheRingerAndShowsIt() throws Exception {
        Launcher launcher = start(false);
        AudioManager audio = (AudioManager) launcher.getSystemService(Launcher.AUDIO_SERVICE);
        // Starting from normal makes vibrate the first step of the cycle.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ImageButton sound = (ImageButton) launcher.findViewById(R.id.sound_panel);

        sound.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        // getCreatedFromResId tells which drawable resource the button now shows.
        assertEquals(R.drawable.bg_vibrate, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // silent needs Do Not Disturb access; without it vibrate goes back to sound
        sound.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.bg_sound, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }
}
