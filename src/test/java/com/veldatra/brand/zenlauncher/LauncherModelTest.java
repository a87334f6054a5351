/*
 * Runs the launcher model end to end under Robolectric. setUp installs two apps through the shadow
 * package manager and registers a FakeLauncher as the model's callbacks. Each test then starts the
 * loader, drains the worker and main loopers, and checks both what the fake recorded and what the
 * content provider stored. The restart tests call the application's onCreate again and bind a
 * fresh FakeLauncher, so the second load runs against the rows the first load wrote. find matches
 * any bound item by the package of its componentName.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.model.AppUsageRecord;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The model as LauncherApplication starts it, with a fake launcher bound to it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    /**
     * Package names used both to install apps and to look up their rows, bound items and
     * favorites. setUp never installs NOTES; only the tests that need an app to appear later do.
     */
    static final String CHROME = "com.android.chrome";
    static final String NOTES = "org.example.notes";

    Context context;
    ShadowPackageManager packages;
    /**
     * Replaced in the restart tests, because its lists keep everything the earlier binds
     * delivered.
     */
    FakeLauncher launcher = new FakeLauncher();
    /**
     * Taken from LauncherAppState in bind(), so it is the model the application created, not one
     * built by the test.
     */
    LauncherModel model;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        packages = shadowOf(context.getPackageManager());
        // CHROME gets only a MAIN/LAUNCHER filter, while the dialer also answers ACTION_DIAL. The
        // first test expects exactly two default items, dialer and browser, because nothing else
        // is installed.
        install(CHROME, null);
        install("org.example.dialer", Intent.ACTION_DIAL);
        bind();
    }

    /** Binds the fake launcher to the model that the application (TestLauncherApplication) made. */
    void bind() {
        // The model is fetched through setLauncher with no launcher. The fake is then registered
        // as its callbacks, so every bind the loader posts lands in the fake's lists.
        model = LauncherAppState.getInstance().setLauncher(null);
        model.setCallbacks(launcher);
    }

    @Test
    public void firstStartFillsTheDatabaseAndBindsIt() throws Exception {
        load();
        // The first load is expected to write six launch times for CHROME and five shortcut rows.
        // CHROME's favorite score must equal that count of six.
        assertEquals(6, launchTimes(CHROME));
        assertEquals(5, count(ShortcutsContract.CONTENT_URI));
        assertTrue(find(launcher.apps, CHROME) != null);
        // the launcher does not list itself (its package, com.veldatra.zenlauncher, is its own)
        assertNull(find(launcher.apps, context.getPackageName()));
        assertEquals(6, find(FavoriteManager.favoriteList, CHROME).score);
        // Dialer, browser bubble; no messaging, contacts or camera app is installed.
        assertEquals(2, launcher.items.size());
        // Index 1 relies on the browser bubble being bound after the dialer. The browser item
        // carries no intent, only the *BROWSER* target, and is marked as coming from resources.
        ShortcutInfo browser = launcher.items.get(1);
        assertNull(browser.intent);
        assertEquals("*BROWSER*", browser.target);
        assertTrue(browser.fromResource);
    }

    @Test
    public void laterStartReadsTheDatabase() throws Exception {
        load();
        ContentValues values = new ContentValues();
        values.put("launchTimes", 42);
        // Changes stored data behind the model's back. The LIKE on the package name selects
        // CHROME's favorites row by the text of its intent column, and the following delete
        // removes the row of the first bound shortcut.
        update(FavoritesContract.CONTENT_URI, values, "intent LIKE ?", "%" + CHROME + "%");
        context.getContentResolver().delete(
                ShortcutsContract.getContentUri(launcher.items.get(0).id, false), null, null);

        ((LauncherApplication) context).onCreate();
        launcher = new FakeLauncher();
        bind();
        load();
        assertEquals(42, find(FavoriteManager.favoriteList, CHROME).score);
        assertEquals(1, launcher.items.size());
        assertEquals(2, count(FavoritesContract.CONTENT_URI));
    }

    @Test
    public void laterStartGivesEveryAppItsRowAndStoresAppsInstalledMeanwhile() throws Exception {
        load();
        // The id bound for CHROME on the first load must come back unchanged after the restart, so
        // existing rows are reused.
        long chrome = find(launcher.apps, CHROME).id;
        // NOTES is installed without any broadcast, so only the next load can notice it.
        install(NOTES, null);

        ((LauncherApplication) context).onCreate();
        launcher = new FakeLauncher();
        bind();
        load();
        assertEquals(chrome, find(launcher.apps, CHROME).id);
        long notes = find(launcher.apps, NOTES).id;
        // A row URI for the new id must return a row, and the favorites count rises from 2 to 3.
        // Together these show the load stored the newly seen app.
        try (Cursor c = query(FavoritesContract.getContentUri(notes, false), null)) {
            assertTrue(c.moveToNext());
        }
        assertEquals(3, count(FavoritesContract.CONTENT_URI));
    }

    @Test
    public void packageBroadcastsAddUpdateAndRemoveApps() throws Exception {
        load();
        install(NOTES, null);
        // ADDED must bind NOTES as a new app and give it a favorites row with zero launches.
        broadcast(Intent.ACTION_PACKAGE_ADDED, NOTES);
        ItemInfo notes = find(launcher.added, NOTES);
        assertEquals(0, launchTimes(NOTES));

        // CHANGED must report the same item that was added to both the update callback and the
        // icon-update callback.
        broadcast(Intent.ACTION_PACKAGE_CHANGED, NOTES);
        assertEquals(notes, find(launcher.updated, NOTES));
        assertEquals(notes, find(launcher.iconsUpdated, NOTES));

        // The package leaves the package manager before the broadcast, so the model can no longer
        // resolve it when REMOVED arrives.
        packages.removePackage(NOTES);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, NOTES);
        assertEquals(notes, find(launcher.removed, NOTES));
        // The removal is reported as permanent, with the package name and its item. The model's
        // own data list drops the item as well.
        assertEquals(NOTES, launcher.removedPackages.get(0));
        assertTrue(launcher.permanent);
        assertNull(find(model.mModelData.data, NOTES));

        // a change of the launcher's own package lists it nowhere
        broadcast(Intent.ACTION_PACKAGE_CHANGED, context.getPackageName());
        assertNull(find(model.mModelData.data, context.getPackageName()));
        assertNull(find(launcher.added, context.getPackageName()));
    }

    @Test
    public void scoresAndUsageRecordsSurviveALocaleReload() throws Exception {
        load();
        // recordUse is expected to take CHROME from the 6 of the first load to 7, and
        // saveFavorites writes that. The draining afterwards lets any work posted by these calls
        // finish before the locale broadcast.
        FavoriteManager.recordUse(CHROME);
        FavoriteManager.saveFavorites(context);
        AppUsageRecord record = new AppUsageRecord();
        record.packageName = CHROME;
        record.duration = 30;
        LauncherModel.addUsageRecord(context, record);
        drain();

        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        drain();
        // A bindApps count of 2 shows the locale change caused a second full app bind. The score
        // of 7 and the usage record's duration of 30 must survive that reload.
        assertEquals(2, launcher.bindAppsCount);
        assertEquals(7, find(FavoriteManager.favoriteList, CHROME).score);
        try (Cursor c = query(UsageRecordsContract.CONTENT_URI, "packageName = ?", CHROME)) {
            assertTrue(c.moveToNext());
            assertEquals(30, c.getLong(c.getColumnIndexOrThrow("duration")));
        }
    }

    @Test
    public void aNewDayDecaysTheScores() throws Exception {
        load();
        // mDay is private, so reflection sets it to 0. The next TIME_TICK then meets a day that
        // differs from the one the model holds, and CHROME's score is expected to fall from 6 to
        // 3.
        Field day = LauncherModel.class.getDeclaredField("mDay");
        day.setAccessible(true);
        day.setInt(model, 0);
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        drain();
        assertEquals(3, find(FavoriteManager.favoriteList, CHROME).score);
    }

    @Test
    public void unbindingDropsTheQueuedWorkspaceBinds() throws Exception {
        // No drain here. waitForWorker lets the worker finish loading and post its binds, and
        // unbindItemInfos runs before the main looper executes them.
        model.startLoader(true);
        waitForWorker();
        model.unbindItemInfos();
        shadowOf(Looper.getMainLooper()).idle();
        // startBinding never ran, so the workspace binds queued before the unbind were dropped.
        // The app bind still arrived exactly once.
        assertEquals(0, launcher.startBindingCount);
        assertEquals(1, launcher.bindAppsCount);
    }

    @Test
    public void widgetsAreStoredWithTheirColumns() throws Exception {
        // The widget is written through the static addItemToDatabase, with no load first. Its
        // provider column stores the component as package/class, so CHROME + "/W".
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(7, new ComponentName(CHROME, "W"));
        LauncherModel.addItemToDatabase(context, widget);
        waitForWorker();
        try (Cursor c = query(AppWidgetsContract.getContentUri(widget.id, false), null)) {
            assertTrue(c.moveToNext());
            assertEquals(7, c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
            assertEquals(CHROME + "/W", c.getString(c.getColumnIndexOrThrow("appWidgetProvider")));
        }
    }

    /** Installs an app with a launcher activity that also handles the action, if one is given. */
    public static void install(String pkg, String action) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(component, filter);
        // The extra filter carries CATEGORY_DEFAULT because implicit intents such as ACTION_DIAL
        // match only activities in that category.
        if (action != null) {
            filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(component, filter);
        }
    }

    void load() throws Exception {
        // The assertion on loadFinished makes a load that has not finished within the drain's
        // rounds fail here, rather than in a later check.
        model.startLoader(true);
        drain();
        assertTrue(launcher.loadFinished);
    }

    void broadcast(String action, String pkg) throws Exception {
        // Package broadcasts carry the package name as a package: URI.
        context.sendBroadcast(new Intent(action, Uri.fromParts("package", pkg, null)));
        drain();
    }

    /** Runs the worker's and the main thread's queues until both are empty. */
    static void drain() throws Exception {
        // Several rounds are needed because work hops between threads. The worker posts binds to
        // the main thread, and the main thread may post more work back. The final idle runs
        // whatever the last worker round posted.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            waitForWorker();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForWorker() throws Exception {
        // A marker task posted to the worker's looper runs only after everything queued before it,
        // so the latch opening means that backlog is done. The ten-second limit fails the test
        // instead of hanging it.
        CountDownLatch latch = new CountDownLatch(1);
        new Handler(LauncherModel.sWorkerThread.getLooper()).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    Cursor query(Uri uri, String where, String... args) {
        // Passes null selection arguments when none are given, so a call with a null where clause
        // sends neither.
        return context.getContentResolver().query(uri, null, where, args.length > 0 ? args : null, null);
    }

    void update(Uri uri, ContentValues values, String where, String arg) {
        context.getContentResolver().update(uri, values, where, new String[] {arg});
    }

    int count(Uri uri) {
        try (Cursor c = query(uri, null)) {
            return c.getCount();
        }
    }

    int launchTimes(String pkg) {
        // Fails unless the package has a favorites row. The match is on the package name anywhere
        // inside the intent text.
        try (Cursor c = query(FavoritesContract.CONTENT_URI, "intent LIKE ?", "%" + pkg + "%")) {
            assertTrue(c.moveToNext());
            return c.getInt(c.getColumnIndexOrThrow("launchTimes"));
        }
    }

    /**
     * Takes a raw ArrayList, so the bound app lists, the favorites list and the model's data all
     * fit. Every element must be an ItemInfo with a componentName, or the cast or the call throws.
     * Returns the first match, or null when there is none.
     */
    static ItemInfo find(ArrayList items, String pkg) {
        for (Object item : items) {
            if (((ItemInfo) item).componentName.getPackageName().equals(pkg)) {
                return (ItemInfo) item;
            }
        }
        return null;
    }

    /**
     * Records every callback the model makes; the callbacks no test checks do nothing.
     */
    static class FakeLauncher implements LauncherCallbacks {
        /**
         * Null until the first bindApps, and replaced rather than merged on each later one.
         */
        ArrayList apps;
        ArrayList<ShortcutInfo> items = new ArrayList<ShortcutInfo>();
        ArrayList added = new ArrayList();
        ArrayList updated = new ArrayList();
        ArrayList iconsUpdated = new ArrayList();
        ArrayList removed = new ArrayList();
        ArrayList removedPackages = new ArrayList();
        boolean permanent;
        boolean loadFinished;
        int startBindingCount;
        int bindAppsCount;

        public void bindAppWidget(LauncherAppWidgetInfo info) {
        }

        public void bindApps(ArrayList apps) {
            this.apps = apps;
            bindAppsCount++;
        }

        public void bindFinished() {
        }

        /**
         * Keeps only the slice from start up to, but not including, end.
         */
        public void bindItems(ArrayList shortcuts, int start, int end, boolean animate) {
            items.addAll(shortcuts.subList(start, end));
        }

        public void bindComponentsRemoved(ArrayList packageNames, ArrayList items, boolean permanent) {
            removedPackages.addAll(packageNames);
            removed.addAll(items);
            this.permanent = permanent;
        }

        public void bindAppsAdded(ArrayList apps) {
            added.addAll(apps);
        }

        public void bindAppsUpdated(ArrayList apps) {
            updated.addAll(apps);
        }

        public void updateAllAppsIcons(ArrayList apps) {
            iconsUpdated.addAll(apps);
        }

        public void bindHiddenApps(ArrayList hidden) {
        }

        public boolean isWorkspaceLoading() {
            return false;
        }

        public void onDataChanged() {
        }

        public void onLoadFinished() {
            loadFinished = true;
        }

        public void startBinding() {
            // Clearing here means items holds only the most recent workspace bind. The count lets
            // a test see whether a workspace bind began at all.
            items.clear();
            startBindingCount++;
        }
    }
}
