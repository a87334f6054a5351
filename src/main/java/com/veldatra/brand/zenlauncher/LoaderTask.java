/*
 * Loads the launcher's workspace shortcuts and widgets from content providers, then the installed
 * launcher activities, and hands each result to the launcher as small runnables on the model's
 * executors. run drives both passes: loadWorkspace reads rows into LauncherModel's static lists
 * under sDbLock and bindWorkspace copies, sorts and binds them, then loadAndBindAllApps queries
 * the package manager. stop sets mStopped, which the row loops and every bind runnable (through
 * getCallbacks) check, so a stopped task drops partial lists and binds nothing more. The model's
 * mWorkspaceLoaded and mAllAppsLoaded flags let later runs or bindLoadedData rebind cached data
 * without reading it again.
 */
package com.veldatra.brand.zenlauncher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.debug.DebugLog;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.utils.ItemUtils;
import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class LoaderTask implements Runnable {
    /**
     * Passed to each ItemInfo built in loadAllApps and lives as long as this task.
     */
    private HashMap labelCache;
    private boolean isLaunching;
    private Context mContext;
    /**
     * Set by stop under this object's lock. The database loops and getCallbacks read it to abandon
     * work.
     */
    private boolean mStopped;
    final LauncherModel model;
    /**
     * Set when loadWorkspace starts and cleared by FinishBindingRunnable after the launcher has
     * been told loading finished.
     */
    boolean mIsLoadingAndBindingWorkspace;

    /**
     * When isLaunching is false the whole run is at priority 10; when true the workspace loads at
     * 0 and only the app pass drops to 10.
     */
    LoaderTask(LauncherModel model, Context context, boolean isLaunching) {
        this.model = model;
        this.mContext = context;
        this.isLaunching = isLaunching;
        this.labelCache = new HashMap();
    }

    /**
     * Queues one BindWidgetRunnable per widget in list order, which sortWidgets has made ascending
     * by position.
     */
    private void bindAppWidgets(LauncherCallbacks launcher, ArrayList<LauncherAppWidgetInfo> appWidgets) {
        int N = appWidgets.size();
        for (int i = 0; i < N; i++) {
            BindWidgetRunnable runnable = new BindWidgetRunnable(this, launcher, appWidgets.get(i));
            this.model.runOnExecutor(runnable, 1);
        }
    }

    private void sortWidgets(ArrayList<LauncherAppWidgetInfo> appWidgets) {
        Collections.sort(appWidgets, new WidgetPositionComparator(this));
    }

    /**
     * Queues one bind per run of six items. With 14 items the runs are start 0 count 6, start 6
     * count 6, then start 12 count 2, because 12 + 6 exceeds 14. An empty list queues nothing.
     * Every runnable holds this same list, so it must not change afterwards, which is why
     * bindWorkspace passes its own copy.
     */
    private void bindItemsInBatches(LauncherCallbacks launcher, ArrayList<ShortcutInfo> workspaceItems) {
        int N = workspaceItems.size();
        int i = 0;
        while (i < N) {
            int count;
            if (i + 6 <= N) {
                count = 6;
            } else {
                count = N - i;
            }
            this.model.runOnExecutor(new BindItemsRunnable(this, launcher, workspaceItems, i, count), 1);
            i += 6;
        }
    }

    /**
     * Sorts in place, ascending by position.
     */
    private void sortShortcuts(ArrayList<ShortcutInfo> workspaceItems) {
        Collections.sort(workspaceItems, new ShortcutPositionComparator(this));
    }

    /**
     * Reads the database only while the model is not yet marked loaded. After that, runs reuse
     * LauncherModel's static lists and just rebind them.
     */
    private void loadWorkspace() {
        this.mIsLoadingAndBindingWorkspace = true;
        if (!this.model.mWorkspaceLoaded) {
            loadFromDatabase();
            // Locking on this pairs with stop. A stop that lands after the reads keeps the
            // workspace from being marked loaded, and nothing is bound.
            synchronized (this) {
                if (this.mStopped) {
                    return;
                }
                this.model.mWorkspaceLoaded = true;
            }
        }
        bindWorkspace();
    }

    /**
     * Fills LauncherModel.sAppShortcuts and then sAppWidgets from their content providers. Each is
     * built inside sDbLock, so callers copying those lists under the same lock never see them half
     * built.
     */
    private void loadFromDatabase() {
        Context context = this.mContext;
        ContentResolver resolver = context.getContentResolver();
        PackageManager pm = context.getPackageManager();
        synchronized (LauncherModel.sDbLock) {
            // The provider, when one exists, loads its default workspace before the shortcut rows
            // are queried.
            if (LauncherAppState.getProvider() != null) {
                LauncherAppState.getProvider().loadDefaultWorkspace(0);
            }
            LauncherModel.sAppShortcuts.clear();
            // Starts at -1 and rises by one per kept shortcut, so after three kept rows it is 2.
            LauncherModel.sItemPositionCounter = -1;
            ChangeIconRepository customIcons = new ChangeIconRepository(context);
            Cursor c = resolver.query(ShortcutsContract.CONTENT_URI, null, null, null, null);
            try {
                // A missing column throws here, before the loop and outside the per-row catch, so
                // the exception leaves this method; the finally still closes the cursor.
                int idIndex = c.getColumnIndexOrThrow("_id");
                int intentIndex = c.getColumnIndexOrThrow("intent");
                int iconNameIndex = c.getColumnIndexOrThrow("iconName");
                int positionIndex = c.getColumnIndexOrThrow("position");
                // The stop flag is checked before each row. A stop mid-read ends the loop, and the
                // list is then cleared below.
                while (!this.mStopped && c.moveToNext()) {
                    // Each row has its own try, so one bad row is logged and skipped without
                    // ending the load.
                    try {
                        ShortcutInfo info;
                        Intent intent;
                        String uri = c.getString(intentIndex);
                        // Browser rows get target set back to the marker once the item is
                        // created.
                        if ("*BROWSER*".equalsIgnoreCase(uri)) {
                            // The browser entry is stored without an intent
                            intent = null;
                        } else if ("*CAMERA*".equalsIgnoreCase(uri)) {
                            // The camera marker resolves to that package's launch intent. If the
                            // package isn't installed, the row is skipped.
                            intent = pm.getLaunchIntentForPackage("com.android.camera");
                            if (intent == null) {
                                continue;
                            }
                        } else {
                            try {
                                intent = Intent.parseUri(uri, 0);
                                // An intent without an explicit component is resolved to the first
                                // matching activity and rebuilt as a MAIN/LAUNCHER intent aimed at
                                // it. Rows that match nothing are skipped, and so are unparsable
                                // URIs.
                                if (intent.getComponent() == null) {
                                    List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
                                    if (infos == null || infos.isEmpty()) {
                                        continue;
                                    }
                                    ComponentName component = new ComponentName(infos.get(0).activityInfo.applicationInfo.packageName, infos.get(0).activityInfo.name);
                                    intent = new Intent("android.intent.action.MAIN");
                                    intent.addCategory("android.intent.category.LAUNCHER");
                                    intent.setComponent(component);
                                    intent.setFlags(270532608);
                                }
                            } catch (URISyntaxException e) {
                                DebugLog.log("Launcher.Model", "Invalid uri: " + uri, true);
                                continue;
                            }
                        }
                        long id = c.getLong(idIndex);
                        String iconName = c.getString(iconNameIndex);
                        int position = c.getInt(positionIndex);
                        int iconResId = ItemUtils.getItemType(iconName);
                        // The type derived from the icon name is passed with the intent, which is
                        // null for browser rows.
                        info = this.model.createItemForIntent(intent, iconResId);
                        if (info != null) {
                            info.id = id;
                            info.intent = intent;
                            info.position = position;
                            LauncherModel.sItemPositionCounter++;
                            LauncherModel.sAppShortcuts.add(info);
                            if ("*BROWSER*".equalsIgnoreCase(uri)) {
                                info.target = "*BROWSER*";
                            }
                            // An icon changed for the shortcut (ChangeAppIcon), keyed "package/class"
                            Bitmap custom = customIcons.findIconByPackage(intent != null
                                    ? intent.getComponent().getPackageName() + "/"
                                            + intent.getComponent().getClassName()
                                    : info.target, 0, 0);
                            // A stored custom icon replaces the default one and marks the icon as
                            // not from a resource. Browser rows look it up by the marker held in
                            // target.
                            if (custom != null) {
                                info.icon = custom;
                                info.fromResource = false;
                            }
                        } else {
                            // The per-row catch below takes this exception, so the row is logged
                            // and skipped like any other failing row.
                            throw new RuntimeException("Unexpected null ShortcutInfo");
                        }
                    } catch (Exception e) {
                        DebugLog.log("Launcher.Model", "Desktop items loading interrupted: " + e, true);
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // A stopped read discards the partial shortcut list and skips the widget pass
            // entirely.
            if (this.mStopped) {
                LauncherModel.sAppShortcuts.clear();
                return;
            }
        }
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        synchronized (LauncherModel.sDbLock) {
            LauncherModel.sAppWidgets.clear();
            // Same counting rule as the shortcut counter: -1 plus one per kept widget.
            LauncherModel.sWidgetPositionCounter = -1;
            Cursor c = resolver.query(AppWidgetsContract.CONTENT_URI, null, null, null, null);
            try {
                int idIndex = c.getColumnIndexOrThrow("_id");
                int appWidgetIdIndex = c.getColumnIndexOrThrow("appWidgetId");
                int appWidgetProviderIndex = c.getColumnIndexOrThrow("appWidgetProvider");
                int widthIndex = c.getColumnIndexOrThrow("width");
                int heightIndex = c.getColumnIndexOrThrow("height");
                int spanXIndex = c.getColumnIndexOrThrow("spanX");
                int spanYIndex = c.getColumnIndexOrThrow("spanY");
                int positionIndex = c.getColumnIndexOrThrow("position");
                while (!this.mStopped && c.moveToNext()) {
                    try {
                        long id = c.getLong(idIndex);
                        int appWidgetId = c.getInt(appWidgetIdIndex);
                        AppWidgetProviderInfo provider = widgetManager.getAppWidgetInfo(appWidgetId);
                        // Rows whose id AppWidgetManager doesn't know, or whose provider has no
                        // package, are left out without logging.
                        if (provider != null && provider.provider != null && provider.provider.getPackageName() != null) {
                            LauncherAppWidgetInfo launcherAppWidgetInfo = new LauncherAppWidgetInfo(appWidgetId, provider.provider);
                            launcherAppWidgetInfo.id = id;
                            launcherAppWidgetInfo.width = c.getInt(widthIndex);
                            launcherAppWidgetInfo.height = c.getInt(heightIndex);
                            launcherAppWidgetInfo.spanX = c.getInt(spanXIndex);
                            launcherAppWidgetInfo.spanY = c.getInt(spanYIndex);
                            launcherAppWidgetInfo.position = c.getInt(positionIndex);
                            String cnString = c.getString(appWidgetProviderIndex);
                            String finalUri = provider.provider.flattenToString();
                            // Keep the stored provider name in sync with the installed one
                            if (!finalUri.equals(cnString)) {
                                ContentValues values = new ContentValues();
                                values.put("appWidgetProvider", finalUri);
                                // Only this row is rewritten, matched by its _id.
                                resolver.update(AppWidgetsContract.CONTENT_URI, values, "_id= ?", new String[]{Long.toString(id)});
                            }
                            LauncherModel.sWidgetPositionCounter++;
                            LauncherModel.sAppWidgets.add(launcherAppWidgetInfo);
                        }
                    } catch (Exception e) {
                        DebugLog.log("Launcher.Model", "widget items loading interrupted: " + e, true);
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // As with shortcuts, a stop discards the partly read widgets.
            if (this.mStopped) {
                LauncherModel.sAppWidgets.clear();
            }
        }
    }

    /**
     * Binds from copies of the static lists taken under sDbLock, so a reload that clears those
     * lists cannot alter what is queued. Runnables are queued as startBinding, the shortcut
     * batches, onLoadFinished, one per widget, then bindFinished. The widget part is skipped when
     * there are no widgets.
     */
    private void bindWorkspace() {
        long t = SystemClock.uptimeMillis();
        LauncherCallbacks launcher = this.model.mCallbacks.get();
        // With no launcher nothing is queued, and the loading flag set by loadWorkspace stays as
        // it is.
        if (launcher == null) {
            Log.w("Launcher.Model", "LoaderTask running with no launcher");
            return;
        }
        // Items from an earlier bind are unbound before the new start bind is queued.
        this.model.unbindItemsOnMainThread();
        ArrayList workspaceItems = new ArrayList();
        synchronized (LauncherModel.sDbLock) {
            workspaceItems.addAll(LauncherModel.sAppShortcuts);
        }
        sortShortcuts(workspaceItems);
        // Each runnable keeps this launcher instance. If the model's launcher changes later,
        // getCallbacks turns every pending runnable into a no-op.
        this.model.runOnExecutor(new StartBindingRunnable(this, launcher), 1);
        bindItemsInBatches(launcher, workspaceItems);
        this.model.runOnExecutor(new FinishBindingRunnable(this, launcher, t), 1);
        if (LauncherModel.sAppWidgets.size() > 0) {
            ArrayList appWidgets = new ArrayList();
            synchronized (LauncherModel.sDbLock) {
                appWidgets.addAll(LauncherModel.sAppWidgets);
            }
            sortWidgets(appWidgets);
            bindAppWidgets(launcher, appWidgets);
            this.model.runOnExecutor(new BindWidgetsRunnable(this, launcher), 1);
        }
    }

    /**
     * A cached app list is only rebound. Otherwise it is loaded, and the model is marked loaded
     * unless stop came meanwhile.
     */
    private void loadAndBindAllApps() {
        if (this.model.mAllAppsLoaded) {
            bindAllAppsOnly();
            return;
        }
        loadAllApps();
        // Same pairing with stop as in loadWorkspace.
        synchronized (this) {
            if (this.mStopped) {
                return;
            }
            this.model.mAllAppsLoaded = true;
        }
    }

    /**
     * Binds a shallow clone of the model's app list, so later additions or removals in that list
     * don't reach this bind.
     */
    private void bindAllAppsOnly() {
        LauncherCallbacks launcher = this.model.mCallbacks.get();
        if (launcher == null) {
            Log.w("Launcher.Model", "LoaderTask running with no launcher (onlyBindAllApps)");
            return;
        }
        Runnable bindAllAppsRunnable = new BindAllAppsRunnable(this, launcher, (ArrayList) this.model.mModelData.data.clone());
        // Bind directly when not on the worker thread, otherwise post it
        if (LauncherModel.sWorkerThread.getThreadId() != Process.myTid()) {
            bindAllAppsRunnable.run();
        } else {
            this.model.mMainThreadExecutor.postTask(bindAllAppsRunnable);
        }
    }

    /**
     * Rebuilds the model's app list from every MAIN/LAUNCHER activity outside this package, then
     * posts one BindAppsRunnable with those apps and the hidden items. mModelData is cleared
     * first, so a null or empty query leaves it empty and posts nothing.
     */
    private void loadAllApps() {
        LauncherCallbacks launcher = this.model.mCallbacks.get();
        if (launcher == null) {
            Log.w("Launcher.Model", "LoaderTask running with no launcher (loadAllApps)");
            return;
        }
        Context context = this.mContext;
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        this.model.mModelData.clear();
        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
        if (list != null) {
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    ResolveInfo app = list.get(i);
                    if (!LauncherModel.isOwnPackage(app.activityInfo.applicationInfo.packageName)) {
                        this.model.mModelData.add(new ItemInfo(pm, app, this.model.mIconCache, this.labelCache));
                    }
                }
                // Takes the items gathered as added in this pass and gives the model a fresh list,
                // so the next pass starts from none.
                ArrayList<ItemInfo> apps = this.model.mModelData.added;
                this.model.mModelData.added = new ArrayList();
                // Favorite candidates are replaced by this pass's apps before favorites are pruned
                // against them.
                FavoriteManager.candidateList.clear();
                FavoriteManager.candidateList.addAll(apps);
                FavoriteManager.pruneFavorites(context);
                LauncherAppState.getProvider().setApps(apps);
                LauncherModel.loadVisibleShortcuts(context);
                // Hidden items are computed from the same apps list and bound right after those
                // apps.
                ArrayList<ItemInfo> specialItems = LauncherModel.loadHiddenItems(context, apps);
                this.model.mMainThreadExecutor.postTask(new BindAppsRunnable(this, launcher, apps, specialItems));
            }
        }
    }

    /**
     * Returns the model's current launcher only while this task is running and that launcher is
     * the very instance the caller captured. Otherwise it returns null, which every bind runnable
     * treats as "do nothing". For example, a bind queued for launcher A that runs after the model
     * switched to B gets null. A captured null that still matches also gets null, with a warning
     * logged.
     */
    LauncherCallbacks getCallbacks(LauncherCallbacks oldCallbacks) {
        synchronized (this.model.mLock) {
            LauncherCallbacks launcherCallbacks;
            if (this.mStopped) {
                launcherCallbacks = null;
            } else if (this.model.mCallbacks == null) {
                launcherCallbacks = null;
            } else {
                launcherCallbacks = this.model.mCallbacks.get();
                if (launcherCallbacks != oldCallbacks) {
                    launcherCallbacks = null;
                } else if (launcherCallbacks == null) {
                    Log.w("Launcher.Model", "no mCallbacks");
                }
            }
            return launcherCallbacks;
        }
    }

    boolean isLaunching() {
        return this.isLaunching;
    }

    /**
     * Rebinds cached data without reading the database or the package manager. Both loaded flags
     * must be set, and it refuses while a run is in progress, as tracked by mAppsLoading. Tasks
     * already queued on the main-thread executor are cancelled before the rebind is queued.
     */
    void bindLoadedData() {
        if (this.model.mAllAppsLoaded && this.model.mWorkspaceLoaded) {
            synchronized (this.model.mLock) {
                if (this.model.mAppsLoading) {
                    throw new RuntimeException("Error! Background loading is already running");
                }
            }
            this.model.mMainThreadExecutor.cancel();
            bindWorkspace();
            bindAllAppsOnly();
            return;
        }
        throw new RuntimeException("Expecting AllApps and Workspace to be loaded");
    }

    /**
     * notify wakes one thread waiting on this task's monitor, if there is one.
     */
    public void stop() {
        synchronized (this) {
            this.mStopped = true;
            notify();
        }
    }

    /**
     * The model is marked busy for the whole run, so bindLoadedData refuses in the meantime. The
     * app pass runs only if no stop arrived during the workspace pass.
     */
    @Override
    public void run() {
        int priority = 0;
        synchronized (this.model.mLock) {
            this.model.mAppsLoading = true;
        }
        synchronized (this.model.mLock) {
            if (!this.isLaunching) {
                priority = 10;
            }
            Process.setThreadPriority(priority);
        }
        loadWorkspace();
        if (!this.mStopped) {
            synchronized (this.model.mLock) {
                if (this.isLaunching) {
                    Process.setThreadPriority(10);
                }
            }
            loadAndBindAllApps();
            synchronized (this.model.mLock) {
                // Priority returns to 0 after the app pass, whichever priority was used before.
                Process.setThreadPriority(0);
            }
        }
        // Drops the context so the finished task no longer holds it.
        this.mContext = null;
        synchronized (this.model.mLock) {
            // Clears the model's reference only while it still points at this task, so a newer
            // task that replaced it stays registered.
            if (this.model.mLoaderTask == this) {
                this.model.mLoaderTask = null;
            }
            this.model.mAppsLoading = false;
        }
    }
}
