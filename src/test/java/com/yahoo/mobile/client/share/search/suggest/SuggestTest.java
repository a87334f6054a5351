/*
 * Checks the suggestion rows the search screen shows while typing, the history rows it shows for
 * an empty box, and the rows WebSuggestContainer builds on its own. rows reads the children of the
 * first page in the suggestion list, and only while the suggestion container is visible. texts and
 * row pair labels with views by the same index. A finished search is recognised by the local
 * list's adapter becoming non-null or reaching a count. Server answers arrive asynchronously, so
 * each step polls with waitFor for a condition instead of asserting at once.
 */
package com.yahoo.mobile.client.share.search.suggest;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.SearchScreenTest;
import com.yahoo.mobile.client.share.search.data.SearchAssistData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;
import com.yahoo.mobile.client.share.search.util.SessionCookies;
import com.yahoo.mobile.client.share.search.util.UrlBuilderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The search library's suggestion and history rows on the search screen that the home search bar
 * opens, with the search stand-in server answering; the session's cookies for the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest extends SearchScreenTest {

    /** The rows of the suggestion page (each a tip and its add button). */
    private static List<View> rows(SearchActivity search) {
        List<View> rows = new ArrayList<View>();
        ViewGroup list = (ViewGroup) search.findViewById(R.id.search_suggest_list);
        // A hidden container counts as no rows even if the list still holds children, so texts is
        // empty whenever the container is hidden.
        if (search.findViewById(R.id.search_suggest_container).getVisibility() == View.VISIBLE
                && list.getChildCount() > 0) {
            ViewGroup page = (ViewGroup) list.getChildAt(0);
            for (int i = 0; i < page.getChildCount(); i++) {
                rows.add(page.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> texts(SearchActivity search) {
        List<String> texts = new ArrayList<String>();
        for (View row : rows(search)) {
            texts.add(((TextView) row.findViewById(R.id.tip)).getText().toString());
        }
        return texts;
    }

    private static View row(SearchActivity search, String text) {
        // indexOf gives -1 for a missing label and get then throws IndexOutOfBoundsException, so
        // this is used only after a wait has shown the row exists.
        return rows(search).get(texts(search).indexOf(text));
    }

    private static ListAdapter places(SearchActivity search) {
        return ((ListView) search.findViewById(R.id.local_list)).getAdapter();
    }

    @Test
    public void typingShowsTheServersSuggestionsWhoseRowsSearchOrFillTheBox() throws Exception {
        final SearchActivity search = openFromSearchBar();
        EditText box = box(search);
        box.setText("latt");
        // Setting the text alone, with no search action, brings two rows: the query row first and
        // the server's suggestion second.
        waitFor("suggestions", () -> texts(search).size() == 2);
        assertEquals(Arrays.asList("Search for \"latt\"", "latte art basics"), texts(search));
        // The query row hides its add button; only suggestion rows offer to copy their text into
        // the box.
        assertEquals(View.GONE, row(search, "Search for \"latt\"").findViewById(R.id.add)
                .getVisibility());

        // Add copies the suggestion into the box, and that text change starts a new request whose
        // only row is the query row for the longer text.
        row(search, "latte art basics").findViewById(R.id.add).performClick();
        assertEquals("latte art basics", box.getText().toString());
        waitFor("suggestions of the added text",
                () -> texts(search).equals(Arrays.asList("Search for \"latte art basics\"")));

        box.setText("caf");
        waitFor("suggestions", () -> texts(search).contains("cafe coffee"));
        // Tapping a suggestion's tip runs the search itself: the suggestion container hides, the
        // box takes the text, and at least 20 places arrive.
        row(search, "cafe coffee").findViewById(R.id.tip).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.search_suggest_container).getVisibility());
        assertEquals("cafe coffee", box.getText().toString());
        waitFor("results", () -> places(search) != null && places(search).getCount() >= 20);
    }

    @Test
    public void anEmptyBoxShowsTheHistoryWhichClearAsksBeforeDeleting() throws Exception {
        final SearchActivity search = openFromSearchBar();
        EditText box = box(search);
        box.setText("books");
        waitFor("suggestions", () -> texts(search).contains("Search for \"books\""));
        // A search is run first so there is one history entry; a non-null places adapter shows it
        // was answered.
        row(search, "Search for \"books\"").findViewById(R.id.tip).performClick();
        waitFor("results", () -> places(search) != null);

        // An empty box switches to history: the past query followed by a clear row.
        box.setText("");
        waitFor("history", () -> texts(search).size() == 2);
        assertEquals(Arrays.asList("books", "Clear search history"), texts(search));
        assertEquals(search.getResources().getColor(R.color.ypurple),
                ((TextView) row(search, "books").findViewById(R.id.tip)).getCurrentTextColor());

        row(search, "Clear search history").findViewById(R.id.tip).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete all of your search history?",
                shadowOf(dialog).getMessage().toString());
        // The negative button must keep the history. The short sleep and idle let any posted or
        // background work finish, so a deletion done anyway would show up as a changed row count.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        assertEquals(2, texts(search).size());

        row(search, "Clear search history").findViewById(R.id.tip).performClick();
        // After the positive button, the wait requires no rows while the container is still
        // visible, so clearing leaves an empty history list shown rather than hiding it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        waitFor("history cleared", () -> texts(search).isEmpty()
                && search.findViewById(R.id.search_suggest_container).getVisibility()
                        == View.VISIBLE);
    }

    /** The query row and the other rows tell their clicks apart; the colours; no request. */
    @Test
    public void rowsReportTheirOwnClickTheSchemesColoursAndTakeANullRequest() {
        // The activity is built with no intent only to host a WebSuggestContainer used on its own.
        // Its handler records item clicks and ignores received content.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        WebSuggestContainer container = new WebSuggestContainer(search);
        final List<String> events = new ArrayList<String>();
        container.setSuggestContentHandler(new ISuggestContentHandler() {
            @Override
            public void onContainerContentReceived(ISuggestContainer c, List list, SearchQuery q) {
            }

            @Override
            public void onItemClick(ISuggestContainer c, int index, String clickEvent) {
                events.add(index + " " + clickEvent);
            }
        });
        container.setColorScheme(new ColorScheme(Color.RED, Color.BLUE));
        // With the query "tea", the item equal to the query reports its tip click as search_query,
        // the others report search_assist, and the add button on row 2 reports "add history" with
        // the same index.
        List<SearchAssistData> data = Arrays.asList(new SearchAssistData("tea", "tea", 2),
                new SearchAssistData("tea cup", "tea cup", 1),
                new SearchAssistData("green tea", "green tea", 13));
        ViewGroup page = (ViewGroup) container.getView(data, new SearchQuery(
                new SearchQuery.Builder("tea", SearchQuery.SearchQueryAction.MANUAL)), null);
        for (int i = 0; i < 3; i++) {
            page.getChildAt(i).findViewById(R.id.tip).performClick();
        }
        page.getChildAt(2).findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("0 search_query", "1 search_assist", "2 search_assist",
                "2 add history"), events);
        // Rows 1 and 2 are both suggestion rows yet take different scheme colours, blue and red.
        // The colour therefore depends on more than whether a row is the query row.
        assertEquals(Color.BLUE, ((TextView) page.getChildAt(1).findViewById(R.id.tip))
                .getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) page.getChildAt(2).findViewById(R.id.tip))
                .getCurrentTextColor());

        // With a null query, the one item is followed by a clear-history row, giving two children:
        // a null request gets the history layout.
        page = (ViewGroup) container.getView(data.subList(2, 3), null, null);
        assertEquals(2, page.getChildCount());
        assertEquals("Clear search history",
                ((TextView) page.getChildAt(1).findViewById(R.id.tip)).getText().toString());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void theHistoryAsksTheServerSettingsAddressForTheLocaleSignedOut() throws Exception {
        final SearchActivity search = openFromSearchBar();
        assertEquals("0", SessionCookies.getLoggedInFlag());
        assertNull(SessionCookies.getCrumb());
        assertEquals("", SessionCookies.buildCookieHeader(false));
        assertEquals("http://search.portal.example/history?locale=fr-FR",
                UrlBuilderUtils.getHistoryUrl(RuntimeEnvironment.getApplication()));
        search(search, "pizza");
        waitFor("results", () -> places(search) != null);
        box(search).setText("");
        waitFor("history", () -> texts(search).contains("pizza"));
    }
}
