/*
 * Base class for the search tests. Each test gets a SearchServer started before it and stopped
 * after it, and helpers reach the search screen the way a user does. home turns first run off,
 * stores the engine choice, builds the launcher and taps its search bar. openFromSearchBar takes
 * the intent that tap started and builds SearchActivity from it. box and showTab find views by
 * their position inside the parent of the results container rather than by id, so they rely on the
 * child order: search box, then tabs, then results.
 */
package com.yahoo.mobile.client.share.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import servers.SearchServer;

/**
 * What the search library's tests share: the search stand-in server answering, and the search
 * screen as the home page's search bar opens it.
 */
public abstract class SearchScreenTest {

    protected SearchServer server;

    @Before
    public void startServer() throws Exception {
        server = new SearchServer().start().useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The home page after a tap on its search bar, with the web engine or the library's. */
    protected static Launcher home(boolean webEngine) {
        // Both settings are written before the activity is built, so they are already in place
        // when setup runs.
        AlertSettings.setFirstRun(false);
        LauncherSettings.setSettingEngine(webEngine);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.getSearchBar().findViewById(
                com.veldatra.brand.zenlauncher.R.id.search_bg).performClick();
        return launcher;
    }

    /** The search screen as the home search bar opens it for the library's engine. */
    protected static SearchActivity openFromSearchBar() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each launcher yields
        // it only once. The class-name check fails early if the tap started something other than
        // SearchActivity.
        Intent intent = shadowOf(home(false)).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The screen's column: the search box, the row of tabs, the results. */
    private static ViewGroup root(SearchActivity search) {
        return (ViewGroup) search.findViewById(R.id.search_results_container).getParent();
    }

    protected static EditText box(SearchActivity search) {
        return (EditText) root(search).getChildAt(0);
    }

    /** Types the text into the search box and presses search. */
    protected static void search(SearchActivity search, String text) {
        EditText box = box(search);
        box.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key, so the box's editor-action handling runs without a real keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the tab with that label. */
    protected static void showTab(SearchActivity search, String label) {
        ViewGroup tabs = (ViewGroup) root(search).getChildAt(1);
        // The loop has no break, so every tab whose label matches is clicked; a label that matches
        // nothing clicks nothing, silently.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (label.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
    }
}
