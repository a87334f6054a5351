/*
 * Robolectric tests of the launcher's app lists, built from activities installed into the shadow
 * package manager. @Before installs eight launchable apps, one flagged as system. start re-runs
 * Application.onCreate and builds a fresh Launcher, so state kept across restarts can be checked.
 * The helpers render adapter views directly: letter groups of the all-apps ListView, the cells in
 * each group's GridView, and the rows of the latest popup window. toggleHidden drives selection
 * mode with the hide button.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps as a started launcher lists them: the all-apps panel (letters, search,
 * app actions, hiding), the Recently used grid and its icon menu, over restarts of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    /**
     * Set before each test and reused by install, including the install that renames an app during
     * a test.
     */
    private ShadowPackageManager packages;

    /** Installed apps: user apps, a system one, and Chinese titles listed under their pinyin. */
    @Before
    public void install() {
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String[][] apps = {
                {"org.example.zebra", "Zebra"}, {"org.example.apple", "Apple"},
                {"org.example.notes", "Notes"}, {"org.example.one", "1 Up"},
                {"org.example.wechat", "微信"}, {"org.example.alipay", "支付宝"},
                {"org.example.jd", "京东"}, {"android.calc", "Calc"},
        };
        for (String[] app : apps) {
            // The "android." prefix marks the only system app, Calc, which must be offered no
            // Uninstall row.
            install(app[0], app[1], app[0].startsWith("android."));
        }
    }

    private void install(String pkg, String label, boolean system) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        // FLAG_SYSTEM is the only difference between the system app and the user apps here.
        activity.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packages.addOrUpdateActivity(activity);
        // The MAIN action with the LAUNCHER category makes the activity show up as a launchable
        // app when the launcher queries the package manager.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A start of the launcher's process (a new application), then the launcher, loaded. */
    private static Launcher start() throws InterruptedException {
        // The same application object runs its startup again, while data stored by earlier starts
        // in this test stays in place.
        RuntimeEnvironment.getApplication().onCreate();
        AlertSettings.setFirstRun(false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Loading finishes on other threads, so each round pairs a real 10 ms sleep with 10 ms of
        // looper time, for at most 500 rounds (about 5 s of each).
        for (int i = 0; i < 500 && !(launcher.bindComplete && launcher.initialLoadDone); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(launcher.bindComplete && launcher.initialLoadDone);
        // A further second of looper time lets work that is posted with a delay after binding run
        // before the test reads any list.
        idle(1000);
        return launcher;
    }

    private static int count(List items, String pkg) {
        int n = 0;
        for (Object item : items) {
            // Counts every entry of the package, so a duplicated app yields 2 instead of 1.
            n += ((ItemInfo) item).componentName.getPackageName().equals(pkg) ? 1 : 0;
        }
        return n;
    }

    /** The letters of the panel's groups, in list order. */
    private static String letters(Launcher launcher) {
        ListView list = (ListView) launcher.allApps.findViewById(R.id.qs_listview);
        StringBuilder letters = new StringBuilder();
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            // getView with a null convertView renders every group, not only those that would fit
            // on screen.
            View row = list.getAdapter().getView(p, null, list);
            letters.append(((TextView) row.findViewById(R.id.cate_title)).getText());
        }
        return letters.toString();
    }

    /** The panel's cell of the app with this title, as its list shows it now; null if none. */
    private static View cell(Launcher launcher, String title) {
        ListView list = (ListView) launcher.allApps.findViewById(R.id.qs_listview);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            GridView grid = (GridView) list.getAdapter().getView(p, null, list)
                    .findViewById(R.id.cate_gridview);
            Adapter cells = grid.getAdapter();
            for (int i = 0; i < cells.getCount(); i++) {
                View cell = cells.getView(i, null, grid);
                if (title.equals(((TextView) cell.findViewById(R.id.gridview_item_title)).getText().toString())) {
                    // Returns the inner layout, the view that takes the click and long-click
                    // listeners, instead of the whole cell.
                    return cell.findViewById(R.id.gridview_item_layout);
                }
            }
        }
        return null;
    }

    /** The rows of the icon menu last shown, by title, and whether each shows. */
    private static String menuRows() {
        // The latest popup window is the one the last long press opened; its rows sit under the
        // tracks container.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.veldatra.zenlauncher.R.id.tracks);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only visible rows are recorded, so an Uninstall row hidden for a system app does not
            // appear.
            if (rows.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(((TextView) rows.getChildAt(i).findViewById(com.veldatra.zenlauncher.R.id.tv_title)).getText()).append("|");
            }
        }
        return shown.toString();
    }

    private static View menuRow(String title) {
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.veldatra.zenlauncher.R.id.tracks);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(com.veldatra.zenlauncher.R.id.tv_title)).getText())) {
                return rows.getChildAt(i);
            }
        }
        // Failing here names the missing row, instead of a NullPointerException at the click.
        throw new AssertionError("no row " + title);
    }

    /** Selection mode: the tapped apps change between shown and hidden, then OK. */
    private static void toggleHidden(Launcher launcher, String title) {
        // The same button both starts selection and confirms it, so it is tapped before and after
        // the cell.
        launcher.findViewById(R.id.textViewHideIcon).performClick();
        cell(launcher, title).performClick();
        launcher.findViewById(R.id.textViewHideIcon).performClick();
        // Letting the looper run for 100 ms gives the confirmed change time to be applied before
        // the next start.
        idle(100);
    }

    @Test
    public void hiddenAppsStayOutOfEveryListAfterRestartsAndComeBackOnce() throws Exception {
        // Hides Notes on one start, then checks every list on the next start.
        toggleHidden(start(), "Notes");

        Launcher launcher = start();
        assertEquals(0, count(launcher.getApps(), "org.example.notes"));
        assertEquals(0, count(launcher.recentApps, "org.example.notes"));
        // candidateList is static and is rebuilt by start, so it reflects the latest start.
        assertEquals(0, count(FavoriteManager.candidateList, "org.example.notes"));
        assertEquals(null, cell(launcher, "Notes"));
        // shown again on this later start: stored, listed once
        toggleHidden(launcher, "Notes");
        // Exactly one entry: showing the app again must not add a second copy next to one that is
        // already listed.
        assertEquals(1, count(launcher.getApps(), "org.example.notes"));

        launcher = start();
        assertEquals(1, count(launcher.getApps(), "org.example.notes"));
        assertNotNull(cell(launcher, "Notes"));
    }

    @Test
    public void allAppsPanelGroupsByLetterSearchesAsYouTypeAndOffersUninstallToUserApps() throws Exception {
        Launcher launcher = start();
        // One letter per group with "#" first; seven groups for eight apps means two titles share
        // a letter.
        assertEquals("#ACJNWZ", letters(launcher));

        ((TextView) launcher.findViewById(R.id.all_apps_search)).setText("zeb");
        // Typing filters the groups at once, leaving only the group that holds a match.
        assertEquals("Z", letters(launcher));
        assertNotNull(cell(launcher, "Zebra"));
        ((TextView) launcher.findViewById(R.id.all_apps_search)).setText("");

        // Calc is the system app, so its menu lacks Uninstall, while Apple's menu below has it.
        cell(launcher, "Calc").performLongClick();
        assertEquals("Add to speed dial|Change icon|", menuRows());
        // Closing the menu first means menuRows reads the popup from the next long press.
        launcher.allApps.closeMenus();
        cell(launcher, "Apple").performLongClick();
        assertEquals("Add to speed dial|Uninstall|Change icon|", menuRows());
        launcher.allApps.closeMenus();

        // renamed by an update: listed under its new letter
        install("org.example.apple", "Banana", false);
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_CHANGED,
                Uri.fromParts("package", "org.example.apple", null)));
        // The broadcast reloads asynchronously, so the loop waits up to 1000 rounds for both the
        // new cell and the new letters.
        for (int i = 0; i < 1000 && (cell(launcher, "Banana") == null
                || !"#BCJNWZ".equals(letters(launcher))); i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Apple was the only title under A, so the A group gives way to B.
        assertEquals("#BCJNWZ", letters(launcher));
    }

    @Test
    public void recentIconMenuOffersUninstallToUserAppsAndOpensChangeIconForTheApp() throws Exception {
        Launcher launcher = start();
        GridView recent = launcher.recentGrid;
        List<String> titles = new ArrayList<String>();
        for (Object item : launcher.recentApps) {
            titles.add(((ItemInfo) item).title.toString());
        }
        // Positions found in recentApps are used as grid positions, which assumes the grid shows
        // that list in the same order.
        int calc = titles.indexOf("Calc");
        int zebra = titles.indexOf("Zebra");

        // Calling the long-click listener directly with a freshly rendered cell avoids laying out
        // the grid.
        recent.getOnItemLongClickListener().onItemLongClick(recent, recent.getAdapter().getView(calc, null, recent), calc, calc);
        assertFalse(menuRows().contains(launcher.getString(R.string.unload)));
        // iconMenu is static and shared, so it is hidden before the next long press reuses it.
        Launcher.iconMenu.hide();
        recent.getOnItemLongClickListener().onItemLongClick(recent, recent.getAdapter().getView(zebra, null, recent), zebra, zebra);
        assertTrue(menuRows().contains(launcher.getString(R.string.unload)));

        // Tapping the Change icon row starts ChangeAppIcon with an intent, which is captured
        // below.
        menuRow(launcher.getString(R.string.pop_change_app_icon)).performClick();
        idle(100);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ChangeAppIcon.class.getName(), next.getComponent().getClassName());
        ChangeAppIcon change = Robolectric.buildActivity(ChangeAppIcon.class, next).setup().get();
        assertFalse(change.isFinishing());
        // The shared iconMenu still holds the item it was opened for, Zebra, after ChangeAppIcon
        // has started.
        assertEquals("Zebra", Launcher.iconMenu.getItem().title.toString());
    }
}
