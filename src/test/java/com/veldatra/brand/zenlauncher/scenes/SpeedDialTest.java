/*
 * Starts a launcher past its first run, replaces the speed dial's items with three shortcuts, and
 * drives it with touch events dispatched to the launcher window plus direct clicks. The checks
 * read bubble order from the dial and saved positions straight from the shortcuts content
 * provider, so they cover both the views and the stored rows. idle must run after each step that
 * saves, because the work passes through the worker looper and back to the main thread.
 */
package com.veldatra.brand.zenlauncher.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veldatra.brand.zenlauncher.ShortcutsContract;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home page's speed dial and pager as the started launcher joins them: tap, long-press drag,
 * edit mode, and which pages can be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {

    private Launcher launcher;
    private SpeedDial dial;

    @Before
    public void startWithThreeShortcuts() {
        // Not the first run, so no welcome page lies over the home page.
        AlertSettings.setFirstRun(false);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Lets start-up binding finish before the dial is cleared, so its shortcuts cannot arrive
        // after clearItems.
        idle();
        // Cleared by hand so that the first-run lock does not apply to these gestures.
        launcher.setupLocked = false;
        dial = launcher.getSpeedDial();
        dial.clearItems();
        for (int i = 0; i < 3; i++) {
            ShortcutInfo info = new ShortcutInfo();
            // Each shortcut gets its own component, com.example.app0 to app2, so the tap test can
            // tell which one launched.
            info.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example.app" + i, "Main"));
            info.icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            dial.addItem(info);
        }
        // refresh builds the bubble views from the added items; the idle after it lets their
        // positions settle.
        dial.refresh();
        idle();
    }

    @Test
    public void tapLaunchesTheShortcutsIntent() {
        BubbleView bubble = dial.getBubbleViews().get(1);
        bubble.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.app1", "Main"), started.getComponent());
    }

    @Test
    public void longPressDragMovesTheBubbleAndSavesItsPosition() {
        BubbleView first = dial.getBubbleViews().get(0);
        ShortcutInfo info = (ShortcutInfo) first.getTag();
        // The DOWN lands on the bubble's centre before the long click, so the later MOVE and UP
        // events act as a drag of this bubble.
        touch(MotionEvent.ACTION_DOWN, first.getTranslationX(), first.getTranslationY(), first);
        assertTrue(first.performLongClick());
        assertTrue(dial.isEditMode());

        // Dropping on slot 2 moves the first bubble to index 2 at slot 2's x and stores 2 in its
        // row. The bubble that shifts into index 0 stores 0.
        touch(MotionEvent.ACTION_MOVE, dial.slotX(2), dial.slotY(2), first);
        touch(MotionEvent.ACTION_UP, dial.slotX(2), dial.slotY(2), first);
        idle();

        assertSame(first, dial.getBubbleViews().get(2));
        assertEquals(dial.slotX(2), first.getTranslationX(), 0.5f);
        assertEquals(2, storedPosition(info.id));
        assertEquals(0, storedPosition(((ShortcutInfo) dial.getBubbleViews().get(0).getTag()).id));
    }

    @Test
    public void editModeDeletesTheSelectedShortcut() {
        BubbleView second = dial.getBubbleViews().get(1);
        long id = ((ShortcutInfo) second.getTag()).id;
        touch(MotionEvent.ACTION_DOWN, second.getTranslationX(), second.getTranslationY(), second);
        // The long press opens edit mode with this bubble selected. The bottom bar's delete then
        // removes it from the dial and its row from the provider, hence position -1.
        second.performLongClick();
        touch(MotionEvent.ACTION_UP, second.getTranslationX(), second.getTranslationY(), second);

        launcher.findViewById(R.id.edit_bottom_delete).performClick();
        idle();

        assertFalse(dial.isEditMode());
        assertEquals(2, dial.getBubbleViews().size());
        assertFalse(dial.getBubbleViews().contains(second));
        assertEquals(-1, storedPosition(id));
    }

    @Test
    public void tapOutsideLeavesEditMode() {
        BubbleView bubble = dial.getBubbleViews().get(0);
        touch(MotionEvent.ACTION_DOWN, bubble.getTranslationX(), bubble.getTranslationY(), bubble);
        bubble.performLongClick();
        touch(MotionEvent.ACTION_UP, bubble.getTranslationX(), bubble.getTranslationY(), bubble);
        assertTrue(dial.isEditMode());

        // A click on the home screen outside the dial ends edit mode and makes the bottom search
        // bar visible again.
        launcher.findViewById(R.id.home_screen).performClick();
        idle();
        assertFalse(dial.isEditMode());
        assertTrue(launcher.findViewById(R.id.search_bottom).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pageZeroOnlyWhileTheWidgetSettingIsOn() {
        SwitchPagedView pager = launcher.pagedView;
        LauncherSettings.setSettingWidget(false);
        // With the widget setting off, page 0 cannot be reached: the snap stays on page 1. A
        // full-width scroll to the left clamps at scrollX equal to one page width.
        pager.snapToPageSmooth(0);
        assertEquals(1, pager.getCurrentPage());
        pager.scrollByClamped(-pager.getWidth());
        assertEquals(pager.getWidth(), pager.getScrollX());

        LauncherSettings.setSettingWidget(true);
        pager.snapToPageSmooth(0);
        assertEquals(0, pager.getCurrentPage());
        pager.snapToPageSmooth(1);
        assertTrue(launcher.isOnWorkspacePage());
    }

    /**
     * A touch at (x, y) plus half a bubble in the speed dial's coordinates, sent to the launcher
     * window as a finger would.
     */
    private void touch(int action, float x, float y, BubbleView bubble) {
        int[] dialPos = new int[2];
        dial.getLocationInWindow(dialPos);
        // Example: the dial at window x 20 and a bubble translated to 100 and 80 wide give wx = 20
        // + 100 + 40 = 160, the bubble's centre.
        float wx = dialPos[0] + x + bubble.getWidth() / 2f;
        float wy = dialPos[1] + y + bubble.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The last argument is the meta state. The event comes from a pool via obtain, so it is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, wx, wy, 0);
        launcher.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The stored position of the shortcut row, -1 when there is none. */
    private int storedPosition(long id) {
        Cursor c = launcher.getContentResolver().query(ShortcutsContract.CONTENT_URI,
                new String[] {"position"}, "_id=?", new String[] {String.valueOf(id)}, null);
        try {
            // A deleted shortcut has no row, so moveToFirst fails and -1 is returned.
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /** Runs what the main thread and the model's worker thread have queued. */
    private static void idle() {
        // Two passes, so that work one looper posts to the other during the first pass still runs
        // in the second.
        for (int i = 0; i < 2; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // The main looper is idled separately below, and loopers whose thread has ended
                // are skipped.
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            // Idles the main looper for up to one second of its clock, so delayed posts also run.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }
}
