/*
 * Tests the local-places tab of the search screen against SearchServer. It covers paging as the
 * list scrolls, retrying a failed page, error texts, and answers that arrive after the tab is
 * removed or left. It also covers the LocalPreviewActivity a row opens, with its share, back,
 * copy, open and pick actions. type runs a search and returns the fragment then in the results
 * container. scrollToEnd forces the list to lay out at its end, which is what brings the next page
 * here. The tests read the fragment's package-visible fields directly, and one reads the private
 * loading flag by reflection.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.SearchScreenTest;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;
import com.yahoo.mobile.client.share.search.ui.activity.SearchBrowserActivity;

import servers.SearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;



/**
 * The search library's local results and local preview, from the home page's search bar, with
 * the search stand-in server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest extends SearchScreenTest {

    private static LocalSearchFragment type(SearchActivity search, String text) {
        search(search, text);
        return tab(search);
    }

    private static LocalSearchFragment tab(SearchActivity search) {
        return (LocalSearchFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.search_results_container);
    }

    private static LocalData place(LocalSearchFragment tab, int index) {
        // The adapter's list is untyped, so each entry is cast to LocalData; an entry of another
        // type would throw ClassCastException.
        return (LocalData) tab.adapter.getDataList().get(index);
    }

    /** Shows the list's last row, as scrolling to the end does. */
    private static void scrollToEnd(LocalSearchFragment tab) {
        // Robolectric lays nothing out by itself, so the selection is followed by an explicit
        // measure and a fixed 320 by 480 layout that positions the list's last rows.
        tab.listView.setSelection(tab.adapter.getCount());
        tab.listView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        tab.listView.layout(0, 0, 320, 480);
    }

    /** The server gone, its address still the proxy: requests are refused, as with no network. */
    private void stopServerKeepingItsAddress() {
        int port = server.port();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static String errorText(LocalSearchFragment tab) {
        return ((TextView) tab.errorView.findViewById(R.id.text_view_results_error_t1)).getText()
                .toString();
    }

    @Test
    public void theSearchBarOpensTheStoredEngine() {
        // With the web engine stored, the tap starts ACTION_WEB_SEARCH with an empty query.
        // openFromSearchBar then builds a second launcher with the library engine.
        Intent web = shadowOf(home(true)).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("", web.getStringExtra(SearchManager.QUERY));
        assertNotNull(openFromSearchBar());
    }

    @Test
    public void aTypedQueryShowsItsPlacesAndTheNextPagesAsOneScrolls() throws Exception {
        final LocalSearchFragment tab = type(openFromSearchBar(), "cafe");
        // Pages come in 20s: 20 places, then 40 after one scroll, then 45 after another. The 45th
        // is flagged as the last result and endReached is set, so 45 = 20 + 20 + 5.
        waitFor("first page", () -> tab.adapter != null && tab.adapter.getCount() == 20);
        assertEquals(View.VISIBLE, tab.listView.getVisibility());
        assertEquals("Bean Cafe 1", place(tab, 0).getTitle());

        scrollToEnd(tab);
        waitFor("second page", () -> tab.adapter.getCount() == 40);
        // Index 20 ending in " Cafe 21" shows the second page starts right after the first page's
        // 20 rows.
        assertTrue("no place skipped", place(tab, 20).getTitle().endsWith(" Cafe 21"));
        scrollToEnd(tab);
        waitFor("last page", () -> tab.adapter.getCount() == 45);
        assertTrue(place(tab, 44).isLastLocalResult());
        assertTrue(tab.endReached);
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        final LocalSearchFragment tab = type(openFromSearchBar(), "cafe");
        waitFor("first page", () -> tab.adapter != null && tab.adapter.getCount() == 20);
        stopServerKeepingItsAddress();
        scrollToEnd(tab);
        // The wait is on the private loading flag rather than the count, because a failed page
        // leaves the count at 20. Once the flag is false, the next scroll may ask again.
        waitFor("the failed page's answer",
                () -> !ReflectionHelpers.<Boolean>getField(tab, "loading"));

        // Replacing the field also makes @After stop this new server; the old one is already
        // stopped.
        server = new SearchServer().start().useAsProxy();
        scrollToEnd(tab);
        waitFor("second page", () -> tab.adapter.getCount() == 40);
    }

    @Test
    public void anErrorArrivingAfterTheTabIsRemovedIsDropped() throws Exception {
        SearchActivity search = openFromSearchBar();
        final LocalSearchFragment tab = type(search, "xyzzy");
        // The fragment is removed before the answer comes. The spinner going GONE shows the answer
        // was handled, and 30 short sleep-and-idle rounds give late posted work time to run. The
        // test passes if nothing throws and the fragment stays detached.
        search.getSupportFragmentManager().beginTransaction().remove(tab).commit();
        search.getSupportFragmentManager().executePendingTransactions();
        waitFor("the answer", () -> tab.spinnerView.getVisibility() == View.GONE);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(tab.getActivity());
    }

    @Test
    public void noPlacesNoNetworkAndTheOtherErrorsShowTheirTexts() throws Exception {
        SearchActivity search = openFromSearchBar();
        final LocalSearchFragment tab = type(search, "xyzzy");
        // A query with no places shows the no-places text naming the query, and the secondary
        // message view is visible.
        waitFor("no places", () -> tab.errorView.getVisibility() == View.VISIBLE);
        assertEquals("No places found for xyzzy", errorText(tab));
        assertEquals(View.VISIBLE,
                tab.errorView.findViewById(R.id.text_view_result_error_message).getVisibility());

        stopServerKeepingItsAddress();
        type(search, "pizza");
        waitFor("no network", () -> errorText(tab).contains("pizza"));
        // A refused connection gives the request-error text formatted with the query, and it hides
        // the secondary message view.
        assertEquals(search.getString(R.string.yssdk_request_error, "pizza"), errorText(tab));
        assertEquals(View.GONE,
                tab.errorView.findViewById(R.id.text_view_result_error_message).getVisibility());

        SearchQuery query = new SearchQuery(new SearchQuery.Builder("books",
                SearchQuery.SearchQueryAction.MANUAL));
        // These SearchError values are handed straight to the fragment, bypassing the server. Each
        // must pick its own string resource, formatted with the query's text.
        tab.onContentError(tab.contentManager, new SearchError(6, 4, null), query);
        waitFor("no location", () -> errorText(tab).contains("books"));
        assertEquals(search.getString(R.string.yssdk_local_no_location, "books"), errorText(tab));
        tab.onContentError(tab.contentManager, new SearchError(10, 4, null), query);
        waitFor("status error", () -> errorText(tab).equals(
                search.getString(R.string.yssdk_search_status_error, "books")));
    }

    @Test
    public void anAnswerArrivingAfterTheTabIsLeftFindsTheTabStillThere() throws Exception {
        SearchActivity search = openFromSearchBar();
        final LocalSearchFragment local = type(search, "xyzzy");
        // The tab is left for Images before the answer arrives; the local fragment must still
        // receive it and show its error.
        showTab(search, "Images");
        waitFor("the answer", () -> local.errorView.getVisibility() == View.VISIBLE);
        assertEquals("No places found for xyzzy", errorText(local));
    }

    @Test
    public void aRowOpensThePreviewAtItsPlaceWhichPagesSharesAndGoesBack() throws Exception {
        SearchActivity search = openFromSearchBar();
        final LocalSearchFragment tab = type(search, "cafe");
        waitFor("results", () -> tab.adapter != null && tab.adapter.getCount() == 20);
        // Row position 2 opens the pager at page 1, "Corner Cafe 2", so a list position n maps to
        // place index n - 1; in pick mode below, position 3 gives page 2.
        tab.listView.performItemClick(null, 2, 2);

        Intent intent = shadowOf(search).getNextStartedActivity();
        LocalPreviewActivity preview = Robolectric.buildActivity(LocalPreviewActivity.class,
                intent).setup().get();
        ViewPager pager = (ViewPager) preview.findViewById(R.id.local_viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The pager holds all 20 places the list had loaded, not just the tapped one.
        assertEquals(20, pages.getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = pages.getItem(1).getView();
        assertEquals("Corner Cafe 2", ((TextView) page.findViewById(R.id.local_title)).getText());
        assertEquals("107 Oak Ave",
                ((TextView) page.findViewById(R.id.local_address1)).getText());
        pager.setCurrentItem(2);
        // Idling lets the pager create page 2's fragment view before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Morning Cafe 3", ((TextView) pages.getItem(2).getView()
                .findViewById(R.id.local_title)).getText());

        View header = preview.getActionBar().getCustomView();
        header.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Morning Cafe 3", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the address lines, a blank line, then the place's web address; the
        // subject is the place's title.
        assertEquals("114 Pine Rd\nFairview OR 97024\n\nhttp://places.example/cafe-3",
                send.getStringExtra(Intent.EXTRA_TEXT));

        header.findViewById(R.id.preview_back_icon).performClick();
        // The back icon finishes the preview with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aPreviewOpenedWithoutPlacesHasNothingToShare() {
        LocalPreviewActivity preview = Robolectric.buildActivity(LocalPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalPreviewActivity.class))
                .setup().get();
        preview.getActionBar().getCustomView().findViewById(R.id.share_button).performClick();
        // Without any places in the intent, share starts nothing.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void inPickModeThePreviewCopiesOpensAndReturnsThePickedPlace() throws Exception {
        // SearchActivity is started directly with a query and a mode extra instead of through the
        // search bar. Its results tab is then a LocalContentFragment, and the preview is started
        // for a result.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.QUERY, "cafe").putExtra("SDK_MODE", 5);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, start).setup()
                .get();
        final LocalSearchFragment tab = tab(search);
        assertTrue(tab instanceof LocalContentFragment);
        waitFor("results", () -> tab.adapter != null && tab.adapter.getCount() == 20);
        tab.listView.performItemClick(null, 3, 3);

        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(LocalPreviewActivity.class.getName(),
                opened.intent.getComponent().getClassName());
        LocalPreviewActivity preview = Robolectric.buildActivity(LocalPreviewActivity.class,
                opened.intent).setup().get();
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.local_viewpager)).getCurrentItem());

        // Copy puts the picked place's web address on the clipboard, and open starts ACTION_VIEW
        // with the same address.
        shadowOf(preview).clickMenuItem(R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) preview
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://places.example/cafe-3",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(preview).clickMenuItem(R.id.menu_open);
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://places.example/cafe-3", open.getDataString());

        shadowOf(preview).clickMenuItem(R.id.menu_send);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Robolectric does not route the preview's result to the search screen by itself, so
        // receiveResult hands it over. The search screen then finishes, carrying the picked
        // LocalData as a parcelable extra.
        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK,
                shadowOf(preview).getResultIntent());
        assertTrue(search.isFinishing());
        LocalData picked = shadowOf(search).getResultIntent()
                .getParcelableExtra(LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY);
        assertEquals("Morning Cafe 3", picked.getTitle());
    }

    @Test
    public void rowsShowPicturesThroughThePlugInAndAPageOpensItsAddressInTheBrowser()
            throws Exception {
        SearchActivity search = openFromSearchBar();
        final LocalSearchFragment tab = type(search, "books");
        // The list is laid out so that child 1 exists; its thumbnail is loaded later, so the wait
        // polls for a BitmapDrawable.
        waitFor("results", () -> tab.adapter != null && tab.adapter.getCount() == 3);
        scrollToEnd(tab);
        final ImageView thumb = (ImageView) tab.listView.getChildAt(1)
                .findViewById(R.id.local_result_thumb);
        waitFor("picture", () -> thumb.getDrawable() instanceof BitmapDrawable);

        tab.listView.performItemClick(null, 1, 1);
        LocalPreviewActivity preview = Robolectric.buildActivity(LocalPreviewActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) preview
                .findViewById(R.id.local_viewpager)).getAdapter();
        // Row 1 maps to page 0. Tapping its website field opens SearchBrowserActivity with the
        // address in source_url, and the preview stays open behind it.
        pages.getItem(0).getView().findViewById(R.id.local_website).performClick();
        Intent browser = shadowOf(preview).getNextStartedActivity();
        assertEquals(SearchBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://places.example/books-1", browser.getStringExtra("source_url"));
        assertFalse(preview.isFinishing());
    }
}
