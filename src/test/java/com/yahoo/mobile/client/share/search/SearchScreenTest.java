package com.yahoo.mobile.client.share.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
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
        AlertSettings.setFirstRun(false);
        LauncherSettings.setSettingEngine(webEngine);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.getSearchBar().findViewById(
                com.veldatra.brand.zenlauncher.R.id.search_bg).performClick();
        return launcher;
    }

    /** The search screen as the home search bar opens it for the library's engine. */
    protected static SearchActivity openFromSearchBar() {
        Intent intent = shadowOf(home(false)).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }
}
