/*
 * Robolectric test that follows a card picture from the shuffle screen into ShufflePictureActivity
 * and back. It taps the first item of the second card and checks the for-result intent, then
 * builds the picture screen from that same intent. It waits for the bitmap, taps set-wallpaper and
 * checks the shadow WallpaperManager, the result and the toast. Finally it counts Volley
 * NetworkDispatcher threads to show that destroying the screen ends its request queue.
 */
package com.midenix.shuffle;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.NetworkDispatcher;
import com.midenix.shuffle.card.BaseCard;
import com.midenix.shuffle.util.ResourceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import servers.ShuffleServer;

/**
 * A card's picture opens the picture screen, which loads the thumbnail and the full image and
 * sets it as the wallpaper; the shuffle screen then says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShufflePictureActivityTest {
    private ShuffleServer server;

    @After
    public void stopServer() {
        // The only test starts a server on its first line, so server is set whenever this runs
        // after it.
        server.stop();
    }

    @Test
    public void aCardPictureOpensAndBecomesTheWallpaper() throws Exception {
        server = new ShuffleServer().start().useAsProxy();
        final ShuffleActivity shuffle = Robolectric.buildActivity(ShuffleActivity.class).setup().get();
        waitFor(() -> shuffle.loadingDone);
        // the "Picture of the day" card: its one item is picture 2
        BaseCard card = ((ShuffleItem) shuffle.items.get(1)).getModel();
        card.bind();
        LinearLayout items = (LinearLayout) card.getView()
                .findViewById(ResourceUtil.getId(shuffle, "card_items"));
        items.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(shuffle).getNextStartedActivityForResult();
        // The request code and both URL extras are read from the intent the shuffle screen
        // actually started, not rebuilt by the test.
        assertEquals(100, started.requestCode);
        assertEquals(ShuffleServer.BASE + "img/2.jpg", started.intent.getStringExtra("extra_url"));
        assertEquals(ShuffleServer.BASE + "thumb/2.jpg",
                started.intent.getStringExtra("extra_thumbnail"));

        ActivityController<ShufflePictureActivity> screen =
                Robolectric.buildActivity(ShufflePictureActivity.class, started.intent).setup();
        final ShufflePictureActivity picture = screen.get();
        waitFor(() -> picture.bitmap != null);
        assertEquals(720, picture.bitmap.getWidth());
        // The progress layout is gone once the bitmap is loaded, so loading is shown to have
        // ended, not only started.
        assertEquals(View.GONE, picture.progressBarLayout.getVisibility());

        picture.findViewById(ResourceUtil.getId(picture, "set_wallpaper_iv")).performClick();
        // FLAG_SYSTEM reads back the bitmap that the shadow WallpaperManager stored as the
        // home-screen wallpaper.
        Bitmap set = shadowOf(WallpaperManager.getInstance(picture)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(200, shadowOf(picture).getResultCode());
        assertTrue(picture.isFinishing());

        // receiveResult delivers result code 200 to the shuffle screen as if the picture screen
        // had returned, and the toast shows that it reacted.
        shadowOf(shuffle).receiveResult(started.intent, 200, null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

        // the picture screen's own request queue ends with it
        final int dispatchers = networkDispatchers();
        screen.pause().stop().destroy();
        // A Volley queue with the default pool runs four network dispatchers; waitFor polls
        // because the threads end asynchronously after the queue stops.
        waitFor("the queue's threads end", () -> networkDispatchers() == dispatchers - 4);
    }

    private static int networkDispatchers() {
        int count = 0;
        // getAllStackTraces lists only live threads, so dispatchers that have ended drop out of
        // the count.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                count++;
            }
        }
        return count;
    }
}
