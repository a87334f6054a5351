/*
 * Drives the search library's Images and Videos tabs inside a Robolectric SearchActivity and
 * checks what they show and what a tap does. Each test opens the screen, reaches the results
 * fragment in R.id.search_results_container through tab(), runs a query, and waits until the
 * adapter holds the expected count before it touches any view. Rows exist only after layout()
 * measures and lays the list out, so every test that reads a row calls it first. A tap is checked
 * through the activity shadow, by the next started intent or by the result the activity finishes
 * with.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.SearchScreenTest;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;
import com.yahoo.mobile.client.share.search.ui.view.justifiedview.JustifiedViewRowInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;


/**
 * The search library's photo and video results, on the tabs of the search screen that the home
 * search bar opens, with the search stand-in server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaResultsTest extends SearchScreenTest {

    /** The search screen as the home search bar opens it, showing the tab with that label. */
    private static SearchActivity openTab(String label) {
        SearchActivity search = openFromSearchBar();
        showTab(search, label);
        return search;
    }

    /**
     * The generic return lets a caller assign the fragment straight to PhotoFragment or
     * VideoFragment. Because of erasure the cast is not checked here, so a wrong type fails with a
     * ClassCastException at the caller's assignment.
     */
    private static <T> T tab(SearchActivity search) {
        @SuppressWarnings("unchecked")
        T tab = (T) search.getSupportFragmentManager()
                .findFragmentById(R.id.search_results_container);
        return tab;
    }

    /**
     * Measuring and laying out at an exact 480 by 800 makes the list build child views for its
     * current adapter and selection. Callers lay out again after each new page or selection
     * change, and only then read getChildAt.
     */
    private static void layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The first page, then the next one once the grid is scrolled to its end, and back. */
    private static void bothPages(final PhotoFragment tab) throws Exception {
        // The null check must come first, because the adapter may not exist yet right after the
        // search. A full first page is 20 photos.
        waitFor("first page", () -> tab.adapter != null && tab.adapter.getPhotoCount() == 20);
        // loading is private, so it is read by reflection. If the fragment had already started the
        // next page without any scroll, this check fails before the scroll below.
        assertFalse("a full first page waits for a scroll",
                ReflectionHelpers.<Boolean>getField(tab, "loading"));
        // Selecting the last row and laying out again brings the end of the grid into view, and
        // the test relies on that to start the next page. A count of 26 means the second page
        // added 6 photos.
        tab.gridView.setSelection(tab.adapter.getCount() - 1);
        layout(tab.gridView);
        waitFor("both pages", () -> tab.adapter.getPhotoCount() == 26);
        // Returns to the top so that a caller's own layout puts the first row at child index 0.
        tab.gridView.setSelection(0);
    }

    @Test
    public void photosShowInJustifiedRowsWithTheNextPageAndATapOpensThePhoto() throws Exception {
        SearchActivity search = openTab("Images");
        final PhotoFragment tab = tab(search);
        search(search, "cat");
        bothPages(tab);
        assertEquals(View.VISIBLE, tab.gridView.getVisibility());
        assertEquals("the grid knows the next page's rows", tab.adapter.getCount(),
                tab.gridView.getCount());
        layout(tab.gridView);
        int width = search.getResources().getDisplayMetrics().widthPixels;
        ViewGroup row = (ViewGroup) tab.gridView.getChildAt(0);
        // A justified row's children have fixed widths plus a right margin each, and their total
        // is compared with the display width, not the 480 that layout() uses. Up to 5 pixels of
        // rounding are allowed per picture, so 3 pictures on a 480-pixel display pass with any sum
        // from 465 to 495.
        int sum = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            // The cast assumes every picture in the row has margin layout params; any that do not
            // would throw here.
            sum += row.getChildAt(i).getLayoutParams().width
                    + ((ViewGroup.MarginLayoutParams) row.getChildAt(i).getLayoutParams()).rightMargin;
        }
        // At least two pictures are required, so that the picture at index 1 used below exists.
        assertTrue(row.getChildCount() >= 2);
        assertTrue("row fills the width: " + sum, Math.abs(sum - width) <= row.getChildCount() * 5);
        final ImageView photo = (ImageView) row.getChildAt(1);
        // Waits for the image loader to put a bitmap into that picture, so the thumbnail path is
        // covered as well as the tap.
        waitFor("thumbnail", () -> photo.getDrawable() instanceof BitmapDrawable);

        // The second picture of the first row is photo index 1. The view intent therefore carries
        // media/1, and the fragment's static selectedPhotoIndex is 1.
        photo.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://search.portal.example/media/1", open.getDataString());
        assertEquals(1, PhotoFragment.selectedPhotoIndex);
    }

    @Test
    public void theViewersIndexMovesTheGridAndErrorsShowTheirTexts() throws Exception {
        final SearchActivity search = openTab("Images");
        final PhotoFragment tab = tab(search);
        search(search, "cat");
        bothPages(tab);
        // Index 24 lies on the second page (photos 20 to 25), so the broadcast asks the fragment
        // to move the grid to a row that was just loaded.
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("current_index", 24);
        search.sendBroadcast(new Intent(PhotoFragment.ACTION_PHOTO_INDEX)
                .putExtra("view_content", "update_image_current_index")
                .putExtra("properties", properties));
        // Idling the main looper delivers the broadcast before the indicator is read.
        shadowOf(Looper.getMainLooper()).idle();
        // indicator.position is an adapter row index. The row's startIndex and item count give the
        // range of photos it covers; for example, startIndex 22 with 3 items covers 22 to 24 and
        // passes.
        JustifiedViewRowInfo row = (JustifiedViewRowInfo) tab.adapter.getItem(tab.indicator.position);
        assertTrue(row.startIndex <= 24 && 24 < row.startIndex
                + row.getItems().size());

        // The test expects a query with no images to show the no-images text in the error
        // container, with the grid hidden.
        search(search, "xyzzy");
        waitFor("no photos", () -> tab.errorContainer.getVisibility() == View.VISIBLE);
        assertEquals("No images found for xyzzy", ((TextView) tab.errorContainer
                .findViewById(R.id.text_view_results_error_t1)).getText().toString());
        assertEquals(View.GONE, tab.gridView.getVisibility());

        final TextView t1 = (TextView) tab.errorContainer.findViewById(
                R.id.text_view_results_error_t1);
        SearchQuery query = new SearchQuery(new SearchQuery.Builder("xyzzy",
                SearchQuery.SearchQueryAction.MANUAL));
        // Errors are handed to the fragment directly, in the way the content manager reports them.
        // The test expects error code 10 to show the status error text and code 3 the request
        // error text, each filled in with the query.
        tab.onContentError(tab.contentManager, new SearchError(10, 2, null), query);
        waitFor("status error", () -> t1.getText().toString().equals(
                search.getString(R.string.yssdk_search_status_error, "xyzzy")));
        tab.onContentError(tab.contentManager, new SearchError(3, 2, null), query);
        waitFor("request error", () -> t1.getText().toString().equals(
                search.getString(R.string.yssdk_request_error, "xyzzy")));
        // The second, longer error line must stay hidden for both of these codes.
        assertEquals(View.GONE, tab.errorContainer.findViewById(
                R.id.text_view_result_error_message).getVisibility());
    }

    @Test
    public void inPickModeATappedPhotoIsThePickedResult() throws Exception {
        // With the QUERY extra the activity searches for beach without calling search(). With
        // SDK_MODE 5, the test expects a tapped photo to end the activity with a result instead of
        // opening a viewer.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.QUERY, "beach").putExtra("SDK_MODE", 5);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, start).setup()
                .get();
        // Lets the activity's start-up work run before a tab is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        showTab(search, "Images");
        final PhotoFragment tab = tab(search);
        // The beach query gives a single page of 6 photos, which is fewer than the 20 needed for a
        // full first page.
        waitFor("photos", () -> tab.adapter != null && tab.adapter.getPhotoCount() == 6);
        layout(tab.gridView);
        View photo = ((ViewGroup) tab.gridView.getChildAt(0)).getChildAt(1);
        // A real down and up pair is sent instead of performClick, so the photo's touch handling
        // is exercised too. The point 5,5 lies inside the laid-out view.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        // On ACTION_UP a view posts its click, so the looper must idle before the finish and the
        // result are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("http://search.portal.example/media/27",
                shadowOf(search).getResultIntent().getDataString());
    }

    /** A row bound twice to one picture (the list laying out again) still gets it. */
    @Test
    public void twoLoadsOfOnePictureBothArriveThroughThePlugInsLoader() throws Exception {
        openTab("Videos");
        IImageLoader loader = SearchSettings.getInstance().getImageLoader(
                RuntimeEnvironment.getApplication());
        // Each listener writes only its own slot. If the loader answered just one of two requests
        // for the same address, one slot would stay null and the wait would fail.
        final Drawable[] got = new Drawable[2];
        for (int i = 0; i < 2; i++) {
            // n is a final copy of i, so each anonymous listener keeps its own slot index.
            final int n = i;
            loader.loadImageAsync(Uri.parse("http://search.portal.example/media/36.png"),
                    new IImageLoadListener() {
                        // Only the two-argument onImageReady records the image, so the test
                        // requires the loader to call that form.
                        @Override
                        public void onImageReady(Drawable image) {
                        }

                        @Override
                        public void onImageReady(Drawable image, Uri uri) {
                            got[n] = image;
                        }
                    }, null);
        }
        waitFor("both", () -> got[0] != null && got[1] != null);
    }

    @Test
    public void videoRowsShowTitleAgeDurationAndThumbnailAndATapOpensTheVideo()
            throws Exception {
        SearchActivity search = openTab("Videos");
        final VideoFragment tab = tab(search);
        search(search, "cat");
        // The cat query gives three videos.
        waitFor("videos", () -> tab.adapter != null && tab.adapter.getCount() == 3);
        layout(tab.listView);
        View first = tab.listView.getChildAt(0);
        assertEquals("Cat plays piano", ((TextView) first.findViewById(R.id.title)).getText()
                .toString());
        // The info line joins the source, age and duration with " | ". The third row's expected
        // text is the duration alone, so the test expects parts a video lacks to be left out
        // together with their separators.
        assertEquals("videos.example | 2 days ago | 3:10",
                ((TextView) first.findViewById(R.id.info)).getText().toString());
        assertEquals("12:05", ((TextView) tab.listView.getChildAt(2).findViewById(R.id.info))
                .getText().toString());
        final ImageView thumbnail = (ImageView) first.findViewById(R.id.image_item);
        waitFor("thumbnail", () -> thumbnail.getDrawable() instanceof BitmapDrawable);

        // The view intent carries that video's own address, not a search portal address.
        tab.listView.getChildAt(1).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://clips.example/watch/37", open.getDataString());
    }
}
