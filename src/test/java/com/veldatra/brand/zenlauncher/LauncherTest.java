/*
 * Builds the Launcher activity with Robolectric and checks its jobs after a real start. start sets
 * the first-run flag, runs the activity through setup, and polls until both the binds and the
 * initial load are done. It then advances the main looper by a second. Tests drive the activity
 * with key events, a HOME sequence of a close-dialogs broadcast followed by a MAIN/HOME intent,
 * clicks and raw touches. They read what it started through the shadow activity, and read its
 * popups through fields or the shadow application.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.BubbleView;
import com.veldatra.brand.zenlauncher.scenes.ZenSetting;
import com.veldatra.brand.zenlauncher.settings.AboutActivity;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.tips.TipsSetting;
import com.veldatra.brand.zenlauncher.wallpaper.OnlineWallpaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Collections;

/** The Launcher's jobs, each from a start of the launcher as Android makes it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * bubble() compares a shortcut's intent component against this exact name, so the package and
     * class must match the installed activity.
     */
    private static final ComponentName DIALER = new ComponentName("com.example.dialer", "com.example.dialer.Dial");

    /** A dialer app, so that the speed dial's first default shortcut has an app to open. */
    @Before
    public void installDialer() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(DIALER);
        packages.addIntentFilterForActivity(DIALER, new IntentFilter(Intent.ACTION_DIAL));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(DIALER, launcher);
    }

    /** Lets the loader's worker thread finish and its binds run on the main thread. */
    private static void waitForLoad(Launcher launcher) throws InterruptedException {
        // Polls at most 500 times, about five seconds in all. The sleep gives the worker thread
        // real time, and each idle runs the binds it posted to the main looper.
        for (int i = 0; i < 500 && !(launcher.bindComplete && launcher.initialLoadDone); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("apps and shortcuts bound", launcher.bindComplete && launcher.initialLoadDone);
    }

    /** Runs the main thread's tasks due within the next ms milliseconds. */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Started and loaded, past the 500 ms after a resume in which BACK is ignored. */
    private static Launcher start(boolean firstRun) throws InterruptedException {
        AlertSettings.setFirstRun(firstRun);
        // setup() runs create, start, postCreate, resume and visible, so the loader is already
        // running when waitForLoad polls.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        waitForLoad(launcher);
        idle(1000);
        return launcher;
    }

    private static void key(Launcher launcher, int keyCode) {
        launcher.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // idle(0) runs only the main-thread tasks already due, such as a page change the key
        // posted.
        idle(0);
    }

    /** HOME: the system closes its dialogs with reason "homekey", then hands the launcher MAIN. */
    private static void home(Launcher launcher) {
        // The broadcast runs first, so the launcher has seen the homekey reason before the new
        // intent arrives. The one-second idle afterwards lets delayed closing and paging finish.
        launcher.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        idle(1000);
    }

    private static BubbleView bubble(Launcher launcher, ComponentName app, String target) {
        for (BubbleView bubble : launcher.getSpeedDial().getBubbleViews()) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            // Matches by intent component when an app is given, otherwise by target. Default
            // shortcuts such as the browser bubble have no intent.
            if (app != null ? info.intent != null && app.equals(info.intent.getComponent())
                    : target.equals(info.target)) {
                return bubble;
            }
        }
        throw new AssertionError("no speed-dial shortcut for " + (app != null ? app : target));
    }

    private static PopupWindow latestPopup() {
        // Returns the popup most recently created in the app, which is how the guide step is found
        // without a field.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startShowsTheLoadingDialogUntilTheAppsAreBound() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create();
        Launcher launcher = controller.get();
        // Only create() has run, so no apps are bound yet. The loading dialog is already showing,
        // and a page snap must leave it up.
        assertNull(launcher.getApps());
        launcher.pagedView.snapToPageSmooth(2);
        assertTrue(launcher.getLoader().isShowing());

        controller.start().resume().visible();
        waitForLoad(launcher);
        // Once the binds have run, the dialog is dismissed and its field is cleared.
        assertNull(launcher.getLoader());
        assertFalse(launcher.getApps().isEmpty());
        // the home page shows the shortcuts that the model bound from the default workspace
        assertEquals(launcher.getSpeedDial(), bubble(launcher, DIALER, null).getParent());
        assertEquals(launcher.getSpeedDial(), bubble(launcher, null, "*BROWSER*").getParent());
    }

    @Test
    public void speedDialShortcutsOpenTheirAppsTheBrowserPickerAndChangeIcon() throws Exception {
        Launcher launcher = start(false);
        BubbleView dial = bubble(launcher, DIALER, null);
        // the first tap on the call shortcut offers the notice service instead of calling
        assertTrue(dial.getShowNotice());
        dial.performClick();
        // The first click starts nothing and clears the notice flag, so only the second click
        // opens the dialer.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(dial.getShowNotice());
        dial.performClick();
        assertEquals(DIALER, shadowOf(launcher).getNextStartedActivity().getComponent());

        bubble(launcher, null, "*BROWSER*").performClick();
        // The browser bubble's picker is a popup held by the logger's browserPanel. It is
        // dismissed before the edit-mode steps.
        assertTrue(LauncherAppState.getLogger().browserPanel.popup.isShowing());
        LauncherAppState.getLogger().browserPanel.popup.dismiss();

        // A long click enters edit mode. The change-icon button must then start ChangeAppIcon with
        // an iconChangeType extra of 2.
        assertTrue(dial.performLongClick());
        assertTrue(launcher.getSpeedDial().isEditMode());
        launcher.findViewById(R.id.edit_bottom_change_icon).performClick();
        Intent change = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ChangeAppIcon.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("iconChangeType", 0));
    }

    @Test
    public void backAndHomeReturnToTheHomePage() throws Exception {
        // Both settings are stored before start, so they are in place when the launcher builds its
        // pages.
        LauncherSettings.setSecondTipPending(false); // the favorites page's guide step was seen
        LauncherSettings.setSettingWidget(true);
        Launcher launcher = start(false);
        launcher.pagedView.snapToPageSmooth(2);
        key(launcher, KeyEvent.KEYCODE_BACK);
        // BACK from page 2 and BACK from page 0 must both land on page 1, the home page.
        assertEquals(1, launcher.pagedView.getCurrentPage());
        launcher.pagedView.snapToPageSmooth(0);
        key(launcher, KeyEvent.KEYCODE_BACK);
        assertEquals(1, launcher.pagedView.getCurrentPage());

        launcher.pagedView.snapToPageSmooth(2);
        // MENU opens the popup off the home page too. HOME must dismiss it, null the field and
        // return to page 1.
        key(launcher, KeyEvent.KEYCODE_MENU);
        assertTrue(launcher.menuPopup.isShowing());
        home(launcher);
        assertNull(launcher.menuPopup);
        assertEquals(1, launcher.pagedView.getCurrentPage());
    }

    @Test
    public void mainMenuRowsOpenTheirTargetsAndClearTheirBadges() throws Exception {
        Launcher launcher = start(false);
        // Each row pairs a menu item with its badge view. 0 marks the system-settings row, which
        // has no badge and whose check is skipped.
        int[][] rows = {
                {R.id.menu_wallpaper, R.id.img_wallpaper_alert},
                {R.id.menu_tips, R.id.img_tips_alert},
                {R.id.menu_zen, R.id.img_zen_setting_alert},
                {R.id.menu_facebook, R.id.img_facebook_alert},
                {R.id.menu_system, 0},
        };
        // Targets by index. The first three are activity class names and the fourth is the data
        // string of AboutActivity's intent. The last is the settings action. The comparison in the
        // loop reads the matching part of the started intent.
        String[] targets = {
                OnlineWallpaperActivity.class.getName(), TipsSetting.class.getName(),
                ZenSetting.class.getName(), AboutActivity.getFacebookIntent(launcher).getDataString(),
                "android.settings.SETTINGS",
        };
        for (int i = 0; i < rows.length; i++) {
            // Reopened every round, because opening a row dismisses the menu and nulls menuPopup.
            key(launcher, KeyEvent.KEYCODE_MENU);
            View menu = launcher.menuPopup.getContentView();
            // a row's badge shows until that row is opened
            if (rows[i][1] != 0) {
                assertEquals(View.VISIBLE, menu.findViewById(rows[i][1]).getVisibility());
            }
            View row = menu.findViewById(rows[i][0]);
            // A DOWN and UP pair is dispatched instead of a click, so the row's touch handling is
            // what opens the target.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertNull(launcher.menuPopup);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            String target = i < 3 ? started.getComponent().getClassName()
                    : i == 3 ? started.getDataString() : started.getAction();
            assertEquals(targets[i], target);
        }
        // a long press on the home page opens the menu too, now without badges
        launcher.findViewById(R.id.home_screen).performLongClick();
        View menu = launcher.menuPopup.getContentView();
        for (int[] row : rows) {
            if (row[1] != 0) {
                // Every badge must now be GONE in a freshly opened menu, so opening a row cleared
                // its badge beyond that one menu.
                assertEquals(View.GONE, menu.findViewById(row[1]).getVisibility());
            }
        }
        // add to speed dial, offered on the home page while the speed dial has room: the app picker
        View add = menu.findViewById(R.id.menu_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Unlike the rows above, only an UP event is sent here, and it must be enough to open
        // popupDialog.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(launcher.popupDialog.isShowing());
    }

    @Test
    public void firstRunWelcomeAndGuideGiveWayToBackAndHomeAndUnlock() throws Exception {
        Launcher launcher = start(true);
        // the welcome page takes BACK first; closing it starts the setup, which locks the launcher
        assertNotNull(launcher.findViewById(R.id.but_start_launcher));
        key(launcher, KeyEvent.KEYCODE_BACK);
        assertNull(launcher.findViewById(R.id.but_start_launcher));
        assertTrue(launcher.setupLocked);

        // the first guide step follows; HOME closes it and unlocks the launcher
        idle(1000);
        PopupWindow guide = latestPopup();
        assertTrue(guide.isShowing());
        assertNotNull(guide.getContentView().findViewById(R.id.guide_close_button));
        home(launcher);
        assertFalse(guide.isShowing());
        assertFalse(launcher.setupLocked);
        // HOME must also mark the first guide step as no longer pending.
        assertFalse(LauncherSettings.isFirstGuidePending());

        // the locale check stored the configuration that the next start compares with
        LocaleConfiguration saved = new LocaleConfiguration();
        // loadConfig fills the LocaleConfiguration from what was stored. Its locale must equal the
        // text of the current configuration's locale.
        Launcher.loadConfig(launcher, saved);
        assertEquals(launcher.getResources().getConfiguration().locale.toString(), saved.locale);
    }

    @Test
    public void ratePromptShowsAfterEnoughResumesAndTime() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // The store package is installed before the launcher is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        AlertSettings.setFirstRun(false);
        // The first launch time is stored in nanoseconds, milliseconds times 1,000,000. Setting it
        // to now keeps the time condition unmet.
        LauncherSettings.setFirstLaunchTime(System.currentTimeMillis() * 1000000L);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        waitForLoad(launcher);

        // 30 resumes are not enough before two hours have passed since the first launch
        launcher.rateTracker.promptCount = 30;
        // The pause and resume make the launcher run its resume-time checks with promptCount
        // already at 30.
        controller.pause().resume();
        idle(1000);
        assertFalse(launcher.rateTracker.isShowing());

        // Three hours back, in nanoseconds, meets the time condition. The next resume must show
        // the prompt, store a rate count of 1 and leave setup unlocked.
        LauncherSettings.setFirstLaunchTime(System.currentTimeMillis() * 1000000L - Duration.ofHours(3).toNanos());
        controller.pause().resume();
        idle(1000);
        assertTrue(launcher.rateTracker.isShowing());
        assertEquals(1, LauncherSettings.getRateCount());
        assertFalse(launcher.setupLocked);
    }

    @Test
    public void launcherIsForegroundOnlyWithItsTaskOnTopAndItsProcessInFront() {
        Context app = RuntimeEnvironment.getApplication();
        // Android lists only this app's own processes and tasks
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // A foreground process alone is not enough: with no task listed, the check returns false.
        assertFalse("no task", LauncherAppState.isLauncherForeground());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, Launcher.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // Once a task whose top activity is Launcher is listed alongside the foreground process,
        // the check returns true.
        assertTrue(LauncherAppState.isLauncherForeground());

        // another app is in front
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // With the process at CACHED importance, the check returns false even though the
        // launcher's task is on top.
        assertFalse(LauncherAppState.isLauncherForeground());
    }
}
