/*
 * Robolectric tests of ShuffleActivity, with card requests routed through the http proxy
 * properties. Each test either starts a ShuffleServer as the proxy or points the proxy at a closed
 * port, then builds the activity. It polls the main looper with waitFor until the screen is ready.
 * showsCard is the shared readiness check, and the @After hook stops whatever server a test left
 * in the field.
 */
package com.midenix.shuffle;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midenix.shuffle.card.BaseCard;
import com.midenix.shuffle.util.PreferenceUtil;
import com.midenix.shuffle.util.ResourceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import servers.ShuffleServer;

/**
 * The shuffle screen loads its cards from the shuffle server (stubs/servers/ShuffleServer) and
 * reveals one drawn by weight; refresh reveals another, retry loads again after a failure, and
 * every N-th opening asks for an ad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShuffleActivityTest {
    /**
     * Stays null in tests that never start a server, so the teardown checks it for null; only the
     * last server a test assigns is stopped there.
     */
    private ShuffleServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Sends the requests to a port where nothing serves, so that every load fails. */
    private static void useClosedPort() throws Exception {
        // Starting and then stopping a server gives a port that was just free and now has no
        // listener, so every connection to it is refused.
        ShuffleServer closed = new ShuffleServer().start();
        int port = closed.port();
        closed.stop();
        // These properties stay set for the rest of the JVM; tests that later need a working
        // server call useAsProxy after this.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static FrameLayout container(ShuffleActivity activity) {
        return (FrameLayout) activity.findViewById(ResourceUtil.getId(activity, "shuffle_container"));
    }

    private static boolean showsCard(ShuffleActivity activity) {
        // Exactly one child is required, because the screen holds a single revealed card at a
        // time.
        return activity.loadingDone && container(activity).getChildCount() == 1;
    }

    @Test
    public void revealsALoadedCardAndAnotherOnRefresh() throws Exception {
        server = new ShuffleServer().start().useAsProxy();
        final ShuffleActivity activity = Robolectric.buildActivity(ShuffleActivity.class).setup().get();
        waitFor(() -> showsCard(activity));
        // the seven cards of the data file's SOLO category, each one a card of its type
        assertEquals(7, activity.items.size());
        assertEquals("Picture of the day",
                ((ShuffleItem) activity.items.get(1)).getModel().getBean().getTitle());

        // 600 ms of looper time lets the first reveal finish before refresh is tested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.refreshButton.isClickable());
        activity.refreshButton.performClick();
        // Refresh turns unclickable for the length of the reveal, while the new card is already
        // the container's only child.
        assertFalse(activity.refreshButton.isClickable());
        assertEquals(1, container(activity).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the reveal has ended: refresh can be tapped again
        assertTrue(activity.refreshButton.isClickable());
    }

    @Test
    public void aTapOnAQuoteCardRevealsAnotherCard() throws Exception {
        server = new ShuffleServer().start().useAsProxy();
        final ShuffleActivity activity = Robolectric.buildActivity(ShuffleActivity.class).setup().get();
        waitFor(() -> showsCard(activity));
        BaseCard quote = null;
        for (Object item : activity.items) {
            // The card whose model type is "11" is taken as the quote; the loop keeps the last
            // match, and quote stays null if there is none.
            if ("11".equals(((ShuffleItem) item).getModel().getType())) {
                quote = ((ShuffleItem) item).getModel();
            }
        }
        // bind builds the card's view; emptying the container first means the count after the
        // click can only come from a newly revealed card.
        quote.bind();
        container(activity).removeAllViews();
        quote.getView().performClick();
        // idle runs the work the click posted, so the new card is in place before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container(activity).getChildCount());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsAgain() throws Exception {
        // With no listener on the proxy port, the first load fails, and the test waits for the
        // network view instead of a card.
        useClosedPort();
        final ShuffleActivity activity = Robolectric.buildActivity(ShuffleActivity.class).setup().get();
        final View network = activity.findViewById(ResourceUtil.getId(activity, "network_layout"));
        waitFor(() -> network.getVisibility() == View.VISIBLE);
        assertEquals(0, container(activity).getChildCount());
        assertEquals("Could not load the cards.", ((TextView) activity
                .findViewById(ResourceUtil.getId(activity, "error_text"))).getText().toString());

        server = new ShuffleServer().start().useAsProxy();
        // Retry hides the error view at once, before the new load finishes, which is why GONE is
        // checked before waiting for a card.
        network.findViewById(ResourceUtil.getId(activity, "connect_retry")).performClick();
        assertEquals(View.GONE, network.getVisibility());
        waitFor(() -> showsCard(activity));
    }

    @Test
    public void everyNthOpeningAsksForAnAd() throws Exception {
        useClosedPort();
        // Built without setup and used only as a context for the preference reads and writes.
        ShuffleActivity first = Robolectric.buildActivity(ShuffleActivity.class).get();
        // With interval 3 and a nonempty app id, only the third of the four openings below is
        // expected to create an ad manager.
        PreferenceUtil.putInt(first, "key_interval", 3);
        PreferenceUtil.putString(first, "key_appid", "5001");
        for (int opening = 1; opening <= 4; opening++) {
            ActivityController<ShuffleActivity> controller =
                    Robolectric.buildActivity(ShuffleActivity.class).setup();
            if (opening == 3) {
                assertNotNull(controller.get().adManager);
            } else {
                assertNull(controller.get().adManager);
            }
            // Destroying each controller ends that opening before the next one is built and
            // counted.
            controller.pause().stop().destroy();
        }
        // A stored count of 1 after four openings fits the counter restarting at the ad opening:
        // 1, 2, 3 (ad, back to 0), then 1.
        assertEquals(1, PreferenceUtil.getInt(first, "key_open_count", -1));
    }

    @Test
    public void theWeightedDrawLandsOnEveryCardAndNeverPastTheLast() throws Exception {
        useClosedPort();
        ShuffleActivity activity = Robolectric.buildActivity(ShuffleActivity.class).setup().get();
        // no cards: the draw shows the retry view
        activity.showRandomItem(true);
        assertEquals(View.VISIBLE, activity.findViewById(
                ResourceUtil.getId(activity, "network_layout")).getVisibility());

        server = new ShuffleServer().start().useAsProxy();
        activity.findViewById(ResourceUtil.getId(activity, "connect_retry")).performClick();
        final ShuffleActivity loaded = activity;
        waitFor(() -> showsCard(loaded));
        // running totals of the weights 1, 3, 2, 2, 1, 2, 1
        assertEquals(12, activity.maxRandomValue);
        Set<View> drawn = new HashSet<View>();
        // With 200 draws, a weight-1 card is missed only with probability (11/12)^200, about 3 in
        // 100 million, so all seven should turn up.
        for (int i = 0; i < 200; i++) {
            activity.refreshButton.performClick();
            assertEquals(1, container(activity).getChildCount());
            // Views are collected by identity, so seven distinct views means every card was shown
            // at least once.
            drawn.add(container(activity).getChildAt(0));
        }
        assertEquals(7, drawn.size());
    }
}
