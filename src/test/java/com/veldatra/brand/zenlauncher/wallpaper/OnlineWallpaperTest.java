/*
 * Runs the online wallpaper screen and the detail screen against a local WallpaperServer that each
 * test starts fresh and stops afterwards. The grid test waits for the first page and drags to the
 * end to load the rest. It drags again to reach the new last row, then taps and checks the
 * download extras handed to the detail screen. The detail test sends those extras straight to the
 * detail screen and waits for its crop selector before it checks the decoded bitmap and the apply
 * button.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.wallpaper.flowlib.core.FreeFlowContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import servers.WallpaperServer;

/**
 * The online screen pages the list from the server (stubs/servers/WallpaperServer) into its grid,
 * 27 at a time; a tap opens the detail screen, which downloads the image for cropping.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineWallpaperTest {
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        // The grid test expects 29 entries in all from this server: a first page of 27, then 2
        // more.
        server = new WallpaperServer(29).start().useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Down time is 0 for every event, and the event is recycled right after dispatch, so a view
     * must not keep a reference to it.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A slow drag upwards, far enough to reach the end, that does not fling. */
    private static void dragToEnd(View view) {
        // The first move jumps 100000 pixels past the start, far beyond any list height, so the
        // scroll clamps at the end; the second move stays put 990 ms later, so the speed measured
        // at the up is near zero and no fling starts.
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 100, 300, t);
        touch(view, MotionEvent.ACTION_MOVE, 100, -100000, t + 10);
        touch(view, MotionEvent.ACTION_MOVE, 100, -100000, t + 1000);
        touch(view, MotionEvent.ACTION_UP, 100, -100000, t + 1010);
    }

    @Test
    public void gridPagesTheListAndOpensTheTappedWallpaper() throws Exception {
        final OnlineWallpaperActivity activity =
                Robolectric.buildActivity(OnlineWallpaperActivity.class).setup().get();
        // 27 is the size of one page.
        waitFor(() -> activity.adapter.getSection(0).getDataCount() == 27);
        FreeFlowContainer grid = (FreeFlowContainer) activity.findViewById(R.id.wallpaperview);
        assertTrue(grid.getChildCount() > 0);

        // dragged to the end, it loads the last two, which sit in a row of their own
        dragToEnd(grid);
        waitFor(() -> activity.adapter.getSection(0).getDataCount() == 29);
        // The second drag reaches the row that the two new entries added below the old end.
        dragToEnd(grid);
        long t = SystemClock.uptimeMillis();
        // Lets the scrolling and layout posted by the drag settle before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the last row: wallpaper 27 wide on the right, 28 narrow at the top left
        float y = grid.getHeight() - grid.getWidth() / 3 * 2 * 5 / 6 * 3 / 4f;
        touch(grid, MotionEvent.ACTION_DOWN, 5, y, t + 12000);
        touch(grid, MotionEvent.ACTION_UP, 5, y, t + 12050);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAndCropActivity.class.getName(), next.getComponent().getClassName());
        // The tapped wallpaper is index 28, the last one, and is named by both its URL and its
        // file name extras.
        assertEquals(WallpaperServer.imageUrl(28), next.getStringExtra("download_url"));
        assertEquals("28.jpg", next.getStringExtra("download_name"));
    }

    @Test
    public void detailDownloadsTheImageForCropping() throws Exception {
        Intent intent = new Intent().putExtra("download_url", WallpaperServer.imageUrl(3))
                .putExtra("download_name", "3.jpg");
        final DetailAndCropActivity detail =
                Robolectric.buildActivity(DetailAndCropActivity.class, intent).setup().get();
        waitFor(() -> detail.cropSelector != null);
        assertNotNull(detail.sourceBitmap);
        assertEquals(720, detail.sourceBitmap.getWidth());
        // The apply button is enabled once the downloaded image is in place.
        assertTrue(detail.applyButton.isEnabled());
    }
}
