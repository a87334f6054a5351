/*
 * Drives the change-icon flow from start to finish. A speed-dial bubble is long-pressed and the
 * edit bar's Change icon starts ChangeAppIcon, which is built from that intent. A red PNG in the
 * cache folder comes back as the picked result and is confirmed with Yes. The tests check that the
 * bubble draws the chosen bitmap, keeps it after an install and a new application start, and that
 * an app item's icon is stored in ChangeIconRepository.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModelTest;
import com.veldatra.brand.zenlauncher.MainLooperWaits;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.BubbleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * A picture chosen for a recent app or a speed-dial shortcut becomes its icon, kept after a
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAppIconTest {

    /** Picks a 96 px picture on the open ChangeAppIcon screen and confirms it with Yes. */
    private static void pickAndConfirm(ChangeAppIcon screen) throws Exception {
        screen.findViewById(R.id.iv_change_app_by_album).performClick();
        // The recorded intent must be handed back to receiveResult so that the screen's request
        // code matches.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap red = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        // Solid red lets the later checks tell the picture from the app's own icon by reading a
        // single pixel.
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        screen.findViewById(R.id.ll_change_app_icon_ok).performClick();
        // The confirmation is the latest dialog shown; idling runs anything that Yes posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_app_icon_all_yes).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The bubble whose changed icon is stored under key: "package/class", or its target. */
    private static BubbleView bubble(Launcher launcher, String key) {
        for (BubbleView bubble : launcher.getSpeedDial().getBubbleViews()) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            // Shortcuts with an intent match by their component's flattened name; those without an
            // intent match by their target string, such as *BROWSER*.
            if (key.equals(info.intent != null ? info.intent.getComponent().flattenToString() : info.target)) {
                return bubble;
            }
        }
        throw new AssertionError("no shortcut " + key);
    }

    /** Long press on the bubble, Change icon, and a picture chosen; returns the picture. */
    private static Bitmap changeIcon(Launcher launcher, BubbleView bubble) throws Exception {
        // The long click sits between a real down and a real up at the bubble, so Launcher's touch
        // handling sees a whole gesture before the edit bar is used.
        touch(launcher, bubble, MotionEvent.ACTION_DOWN);
        assertTrue(bubble.performLongClick());
        touch(launcher, bubble, MotionEvent.ACTION_UP);
        launcher.findViewById(R.id.edit_bottom_change_icon).performClick();
        ChangeAppIcon screen = Robolectric.buildActivity(ChangeAppIcon.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        pickAndConfirm(screen);
        // This bitmap is later compared by identity with what the bubble draws.
        return screen.selectedIcon;
    }

    private static void touch(Launcher launcher, BubbleView bubble, int action) {
        int[] at = new int[2];
        bubble.getLocationInWindow(at);
        // One pixel inside the bubble's top-left corner, in window coordinates, which is what the
        // activity's dispatchTouchEvent takes.
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
    }

    private static Bitmap shown(BubbleView bubble) {
        return ((BitmapDrawable) bubble.getDrawable()).getBitmap();
    }

    private static Launcher start() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Up to 500 rounds of 10 ms sleep plus a full main-looper idle, until the launcher reports
        // that binding is complete.
        for (int i = 0; i < 500 && !launcher.bindComplete; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    @Test
    public void speedDialShortcutDrawsItsNewIconAndKeepsItAfterAnInstallAndARestart() throws Exception {
        // Installed as an ACTION_DIAL handler before start, so the speed dial gets a bubble keyed
        // by this component.
        LauncherModelTest.install("org.example.dialer", Intent.ACTION_DIAL);
        String dialer = "org.example.dialer/org.example.dialer.Main";
        final Launcher launcher = start();
        BubbleView browser = bubble(launcher, "*BROWSER*");
        assertSame(changeIcon(launcher, browser), shown(browser));
        launcher.findViewById(R.id.home_screen).performClick();
        BubbleView dial = bubble(launcher, dialer);
        assertSame(changeIcon(launcher, dial), shown(dial));

        // an app installed: 1.5 s later the speed dial reads its icons again, and keeps the picture
        final int apps = launcher.getApps().size();
        LauncherModelTest.install("org.example.notes", null);
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.fromParts("package", "org.example.notes", null)));
        // Waits for the app list to grow, so the package broadcast has been handled, before 2 s of
        // looper time covers the delayed icon reload.
        MainLooperWaits.waitFor("the app listed", () -> launcher.getApps().size() > apps);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Color.RED, shown(dial).getPixel(1, 1));

        // Calling onCreate again goes through TestLauncherApplication and clears
        // LauncherAppState's statics. The restarted launcher must therefore read the pictures back
        // from storage, not from memory.
        RuntimeEnvironment.getApplication().onCreate();
        Launcher restarted = start();
        assertEquals(Color.RED, shown(bubble(restarted, "*BROWSER*")).getPixel(1, 1));
        assertEquals(Color.RED, shown(bubble(restarted, dialer)).getPixel(1, 1));
    }

    @Test
    public void chosenPictureIsSavedAsTheAppsIcon() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.name = "org.example.mail.Inbox";
        resolve.activityInfo.packageName = "org.example.mail";
        resolve.activityInfo.applicationInfo = new ApplicationInfo();
        resolve.activityInfo.applicationInfo.packageName = "org.example.mail";
        // The app item is built from a hand-made ResolveInfo, and the icon menu is given it as the
        // item to change.
        ItemInfo app = new ItemInfo(launcher.getPackageManager(), resolve,
                LauncherAppState.getInstance().getIconCache(), null);
        launcher.getIconMenu().setItem(app);

        ChangeAppIcon screen = Robolectric.buildActivity(ChangeAppIcon.class,
                new Intent(launcher, ChangeAppIcon.class).putExtra("iconChangeType", 4)).setup().get();
        screen.findViewById(R.id.iv_change_app_by_album).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(screen.getCacheDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // receiveResult runs onActivityResult at once, so the decoded picture is already set.
        assertNotNull(screen.selectedIcon);

        screen.findViewById(R.id.ll_change_app_icon_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_change_app_icon_all_yes).performClick();
        ShadowLooper.idleMainLooper();
        // The item's iconBitmap becomes the very same object, and the screen finishes after
        // saving.
        assertSame(screen.selectedIcon, app.iconBitmap);
        assertTrue(screen.isFinishing());

        // Looked up by the flattened component name; only the width is compared, because the
        // stored bitmap is a separate object.
        Bitmap stored = new ChangeIconRepository(launcher).findIconByPackage(
                "org.example.mail/org.example.mail.Inbox", 0, 0);
        assertEquals(screen.selectedIcon.getWidth(), stored.getWidth());
    }
}
