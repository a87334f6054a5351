/*
 * Keeps the launcher's in-memory item lists and load flags, and turns item changes into content
 * provider writes. Static helpers map an item's itemType (0 to 4) to a contract URI, fill
 * ContentValues from the item, and run the insert, update or delete on the single
 * "launcher-loader" worker thread, so writes run in the order they were queued. As a broadcast
 * receiver it turns package, media, locale, configuration, time and screen events into
 * ModelUpdateTasks on that worker, loader restarts, tip calls or delayed handler messages. Loading
 * goes through startLoader, which does nothing until setCallbacks has stored a live callback.
 * Results from the worker reach mMainThreadExecutor through runOnExecutor.
 */
package com.veldatra.brand.zenlauncher;

import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.veldatra.basecore.util.DeviceUtils;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.favorite.MonitorService;
import com.veldatra.brand.zenlauncher.model.AppFilter;
import com.veldatra.brand.zenlauncher.model.AppUsageRecord;
import com.veldatra.brand.zenlauncher.model.TipsUsageRecord;
import com.veldatra.brand.zenlauncher.model.IconCache;
import com.veldatra.brand.zenlauncher.model.StoredItem;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ModelDataCache;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.utils.WidgetPreviewLoader;
import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Maintains in-memory state of the Launcher and provides APIs for updating the database state
 * for the Launcher.
 */
public class LauncherModel extends BroadcastReceiver {

    /**
     * Shortcuts and widgets saved through addItemToDatabase, in insertion order;
     * deleteItemFromDatabase removes them. unbindItemsOnMainThread reads a copy of sAppShortcuts
     * rather than the list itself.
     */
    static final ArrayList<ShortcutInfo> sAppShortcuts = new ArrayList<ShortcutInfo>();
    static final ArrayList<LauncherAppWidgetInfo> sAppWidgets = new ArrayList<LauncherAppWidgetInfo>();

    /**
     * Both counters start at 0, and the next*Position methods pre-increment them, so the first
     * call returns 1 and the second returns 2.
     */
    static int sItemPositionCounter;
    static int sWidgetPositionCounter;

    public static int nextItemPosition() {
        ++sItemPositionCounter;
        return sItemPositionCounter;
    }

    public static int nextWidgetPosition() {
        ++sWidgetPositionCounter;
        return sWidgetPositionCounter;
    }

    /**
     * When mAllAppsLoaded and mWorkspaceLoaded are both true, startLoader binds the data already
     * loaded instead of posting a new load; resetLoadState clears them.
     */
    boolean mWorkspaceLoaded;
    boolean mAllAppsLoaded;
    boolean mAppsLoading;

    /**
     * The mobile country code and calendar date are captured at construction. onReceive compares
     * mMcc to decide whether to reload, and onDateChanged compares the date to detect a new day.
     */
    protected int mMcc;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Receives the delayed what-0 and what-1 messages posted by the screen and date handlers
     * below. Each of those handlers removes both pending messages before posting, so earlier
     * requests are dropped rather than stacked.
     */
    private Handler mHandler = new MonitorServiceHandler(this);

    /**
     * Set by the screen on/off broadcasts; onDateChanged reads it to skip reposting messages while
     * the screen is off.
     */
    public static boolean sScreenOff = false;

    IconCache mIconCache;
    ModelDataCache mModelData;

    LoaderTask mLoaderTask;

    /**
     * Held weakly; the readers here check get() for null, and startLoader returns early until a
     * live callback is set.
     */
    WeakReference<LauncherCallbacks> mCallbacks;
    final LauncherAppState mApp;
    /**
     * mLock guards mCallbacks, the loader task and the load flags in setCallbacks, startLoader and
     * resetLoadState. sDbLock serializes the cursor scans in loadVisibleShortcuts and
     * loadHiddenItems and the snapshot of sAppShortcuts.
     */
    final Object mLock = new Object();
    IdleRunnableQueue mMainThreadExecutor = new IdleRunnableQueue();

    /**
     * One worker thread is shared by all model instances. Work from runOnWorkerThread,
     * postModelTask and startLoader queues on its handler and runs one task at a time, in post
     * order.
     */
    final static HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    private final static Handler sWorkerHandler;
    static final Object sDbLock = new Object();
    /**
     * Starts the worker thread that runs the application loading.
     */
    static {
        // The thread must be started first because getLooper returns null for a thread that is not
        // alive, and the handler could not be built on a null looper.
        sWorkerThread.start();
        sWorkerHandler = new Handler(sWorkerThread.getLooper());
    }

    /**
     * Builds the model data cache from the icon cache and app filter, and records the current mcc
     * and date as the baselines for later broadcasts.
     */
    LauncherModel(LauncherAppState app, IconCache iconCache, AppFilter appListLoader) {
        Context context = app.getContext();

        mApp = app;
        mModelData = new ModelDataCache(iconCache, appListLoader);
        mIconCache = iconCache;
        mMcc = context.getResources().getConfiguration().mcc;
        Calendar c = Calendar.getInstance();
        this.mYear = c.get(Calendar.YEAR);
        this.mMonth = c.get(Calendar.MONTH);
        this.mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /** Queues the specified runnable on the main thread executor if called from the worker
     * thread, or runs it immediately otherwise. */
    void runOnExecutor(Runnable r) {
        runOnExecutor(r, 0);
    }

    /**
     * The token tags queued tasks so they can be dropped as a group; unbindItemInfos removes those
     * with token 1. The check compares against the worker's thread id, so any thread other than
     * the worker, not only the main one, runs r synchronously.
     */
    void runOnExecutor(Runnable r, int token) {
        if (sWorkerThread.getThreadId() == android.os.Process.myTid()) {
            mMainThreadExecutor.postTaskWithToken(r, token);
        } else {
            // Run on the current thread.
            r.run();
        }
    }

    /**
     * A ResolveInfo with activityInfo comes from an activity match; anything else is read as a
     * service match through serviceInfo.
     */
    public static ComponentName componentNameOf(ResolveInfo info) {
        if (info.activityInfo != null) {
            return new ComponentName(info.activityInfo.packageName,
                    info.activityInfo.name);
        }
        return new ComponentName(info.serviceInfo.packageName,
                info.serviceInfo.name);
    }

    /**
     * Copies the installed providers so the manager's own list is not changed, drops at most the
     * first provider from this launcher's package, and sorts the rest with
     * WidgetProviderComparator. Breaking right after remove keeps the for-each loop from
     * continuing over the changed list.
     */
    public static ArrayList<AppWidgetProviderInfo> getSortedWidgetProviders(
            Context context) {
        ArrayList<AppWidgetProviderInfo> widgets = new ArrayList<AppWidgetProviderInfo>(
                AppWidgetManager.getInstance(context).getInstalledProviders());
        for (AppWidgetProviderInfo info : widgets) {
            if (isOwnPackage(info.provider.getPackageName())) {
                widgets.remove(info);
                break;
            }
        }

        Collections.sort(widgets,
                new WidgetProviderComparator());
        return widgets;
    }

    /**
     * Exact, case-sensitive match on a single package name; a null argument gives false.
     */
    public static boolean isOwnPackage(String pkgName) {
        return "com.veldatra.zenlauncher".equals(pkgName);
    }

    /**
     * Writes the current values of the given item to its row in the database on the worker
     * thread.
     */
    public static void updateItemInDatabase(Context context, final StoredItem item) {
        if (item == null) {
            return;
        }

        final ContentValues values = new ContentValues();
        final ContentResolver cr = context.getContentResolver();

        // Values are filled here on the caller's thread, so the row reflects the item at call time
        // even though the write runs later on the worker. For example, itemType 2 writes a
        // TipsUsageRecord to the tip-records URI for item.id. An itemType outside 0 to 4 leaves
        // uri null, and nothing is written.
        Uri uri = null;
        // Each case casts to the class that matches the itemType, so the item's runtime class must
        // match its itemType or a ClassCastException is thrown.
        switch (item.itemType) {
            case 0:
                uri = FavoritesContract.getContentUri(item.id, false);
                ((ItemInfo) item).writeToValues(values);
                break;
            case 1:
                uri = ShortcutsContract.getContentUri(item.id, false);
                ((ShortcutInfo) item).writeToValues(values);
                break;
            case 2:
                uri = TipRecordsContract.getContentUri(item.id, false);
                ((TipsUsageRecord) item).writeToValues(values);
                break;
            case 3:
                uri = UsageRecordsContract.getContentUri(item.id, false);
                ((AppUsageRecord) item).writeToValues(values);
                break;
            case 4:
                uri = AppWidgetsContract.getContentUri(item.id, false);
                ((LauncherAppWidgetInfo) item).writeToValues(values);
                break;
            default:
                break;
        }

        if (uri != null) {
            runOnWorkerThread(new UpdateRowTask(cr, uri, values));
        }
    }

    /**
     * Adds the items without an id to the database and updates the others.
     */
    public static void updateItemsInDatabase(Context context, final ArrayList<ItemInfo> items) {
        for (int i = 0; i < items.size(); ++i) {
            final ItemInfo item = items.get(i);
            // An id of -1 marks an item that was never stored, so addItemToDatabase assigns it a
            // fresh id. For example, items with ids -1 and 7 produce one insert and one update of
            // row 7.
            if (item.id == -1L) {
                addItemToDatabase(context, item);
            } else {
                updateItemInDatabase(context, item);
            }
        }
    }

    public static void saveFavoriteItems(Context context, ArrayList<ItemInfo> items) {
        updateItemsInDatabase(context, items);
    }

    public static void addUsageRecord(Context context, AppUsageRecord record) {
        addItemToDatabase(context, record);
    }

    public static void updateUsageRecord(Context context, AppUsageRecord record) {
        updateItemInDatabase(context, record);
    }

    /**
     * Runs the specified runnable immediately if called from the worker thread, otherwise it is
     * posted on the worker thread handler.
     */
    private static void runOnWorkerThread(Runnable r) {
        // Running inline on the worker keeps a write issued from a worker task in step with that
        // task, instead of queuing it behind other work.
        if (sWorkerThread.getThreadId() == android.os.Process.myTid()) {
            r.run();
        } else {
            sWorkerHandler.post(r);
        }
    }

  /**
   * Rebuilds the favorites from stored rows. FavoriteManager is reset first. Each row that is not
   * hidden and has been launched at least once is then matched by package name to a candidate app.
   * A match takes the row's id as its id and launchTimes as its score, and is added as a favorite.
   * Rows with no matching candidate are skipped.
   */
  static void loadVisibleShortcuts(final Context context) {
      final ContentResolver contentResolver = context.getContentResolver();
      FavoriteManager.reset();
      // Holding sDbLock keeps this scan from overlapping the other cursor read and the
      // sAppShortcuts snapshot that use the same lock.
      synchronized (sDbLock) {
          Cursor cursor = null;
          final String where = " hide = 0 AND  launchTimes > 0 ";
          cursor = contentResolver.query(FavoritesContract.CONTENT_URI, null, where, null, null);

          try {
              final int idIndex = cursor.getColumnIndexOrThrow("_id");
              final int intentIndex = cursor.getColumnIndexOrThrow("intent");
              final int launchTimesIndex = cursor.getColumnIndexOrThrow("launchTimes");

              while (cursor.moveToNext()) {
                  try {
                      long id = cursor.getLong(idIndex);
                      Intent intent = Intent
                              .parseUri(cursor.getString(intentIndex), 0);
                      ComponentName cn = intent.getComponent();
                      ItemInfo shortcut = FavoriteManager
                              .findCandidate(cn.getPackageName());
                      if (shortcut != null) {
                          shortcut.id = id;
                          shortcut.score = cursor.getInt(launchTimesIndex);
                          FavoriteManager.addFavorite(shortcut);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          } finally {
              if (cursor != null) {
                  cursor.close();
              }
          }
      }

  }

  /**
   * Returns the entries of items whose package matches a hidden row, with id, score and hidden
   * copied from that row and wasHidden set equal to hidden. The returned objects are the same
   * instances held in items, so these fields also change in the caller's list. If two hidden rows
   * share a package, the same item is added twice.
   */
  static ArrayList<ItemInfo> loadHiddenItems(final Context context,
                                                     ArrayList<ItemInfo> items) {
      ArrayList<ItemInfo> hidden = new ArrayList<ItemInfo>();
      final ContentResolver contentResolver = context.getContentResolver();

      synchronized (sDbLock) {
          Cursor cursor = null;
          final String where = " hide = 1 ";
          cursor = contentResolver.query(FavoritesContract.CONTENT_URI, null, where, null, null);

          try {
              final int idIndex = cursor.getColumnIndexOrThrow("_id");
              final int intentIndex = cursor.getColumnIndexOrThrow("intent");
              final int launchTimesIndex = cursor.getColumnIndexOrThrow("launchTimes");
              // The query already limits rows to hide = 1, so hidden comes out true for each
              // returned item.
              final int hideIndex = cursor
                      .getColumnIndexOrThrow("hide");
              while (cursor.moveToNext()) {
                  try {
                      long id = cursor.getLong(idIndex);
                      Intent intent = Intent
                              .parseUri(cursor.getString(intentIndex), 0);
                      ComponentName cn = intent.getComponent();
                      ItemInfo shortcut = findAppShortcutByPackage(cn
                              .getPackageName(), items);
                      if (shortcut != null) {
                          shortcut.id = id;
                          shortcut.score = cursor.getInt(launchTimesIndex);
                          shortcut.hidden = cursor.getInt(hideIndex) == 1;
                          shortcut.wasHidden = shortcut.hidden;
                          hidden.add(shortcut);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          } finally {
              if (cursor != null) {
                  cursor.close();
              }
          }
      }
      return hidden;
  }

  /**
   * Linear scan that returns the first item whose component package equals name, or null. Several
   * items in one package all resolve to the first. Each item scanned must have a non-null
   * componentName.
   */
  public static ItemInfo findAppShortcutByPackage(String name,
                                                  ArrayList<ItemInfo> items) {
      ItemInfo app = null;
      for (ItemInfo item : items) {
          if (item.componentName.getPackageName().equals(name)) {
              app = item;
              break;
          }
      }
      return app;
  }

  /**
     * Removes an item from the database identified by id.
     * This method deletes the item from the database, and remove it from the
     * inmemory datastructures of the Launcher model.
     */
    public static void deleteItemFromDatabase(Context context, final StoredItem item) {
        if (item == null) {
            return;
        }
        final ContentResolver cr = context.getContentResolver();

        Uri uri = null;
        // Only itemTypes 0, 1 and 4 have a delete URI here; tip and usage records (2 and 3) are
        // left in place. The removal from the static lists happens at once on the caller's thread,
        // while the row delete is queued on the worker.
        switch (item.itemType) {
            case 0:
                uri = FavoritesContract.getContentUri(item.id, false);
                break;
            case 1:
                uri = ShortcutsContract.getContentUri(item.id, false);
                sAppShortcuts.remove(item);
                break;
            case 4:
                uri = AppWidgetsContract.getContentUri(item.id, false);
                sAppWidgets.remove(item);
                break;
            default:
                break;
        }

        if (uri != null) {
            runOnWorkerThread(new UriDeleteTask(cr, uri));
        }
    }

    /**
     * Creates a shortcut whose icon is loaded from a resource id, or from the icon cache for
     * the intent when no resource id is given.
     */
    public ShortcutInfo createItemForIntent(Intent intent, int iconResId) {
        Bitmap bitmap = null;
        ShortcutInfo addItem = null;
        addItem = new ShortcutInfo();
        // iconResId -1 means no resource. With neither a resource nor an intent, the icon stays
        // null.
        if (iconResId != -1) {
            bitmap = WidgetPreviewLoader.loadBitmap(
                    mApp.getContext()
                    .getResources(), iconResId);
            addItem.fromResource = true;
            addItem.iconResId = iconResId;
        } else if (intent != null) {
            bitmap = mIconCache.getIcon(intent);
            addItem.fromResource = false;
            addItem.iconResId = -1;
        }
        addItem.icon = bitmap;
        return addItem;
    }

    /**
     * Adds the apps to the favorite candidates, reloads the visible shortcuts and binds the
     * apps to the callbacks.
     */
    public void addAndBindApps(Context context,
                               LauncherCallbacks callbacks, ArrayList<ItemInfo> addItems) {
        // An empty list adds, prunes and binds nothing. Candidates must be added before
        // loadVisibleShortcuts runs, because that method matches rows against them. The bind is
        // queued on the executor when this runs on the worker, and runs inline otherwise.
        if (!addItems.isEmpty()) {
            FavoriteManager.candidateList.addAll(addItems);
            FavoriteManager.pruneFavorites(context);
            loadVisibleShortcuts(context);
            runOnExecutor(new CallbackBindTask(this, callbacks, addItems));
        }
    }

    public void setCallbacks(LauncherCallbacks callbacks) {
        synchronized (mLock) {
            mCallbacks = new WeakReference<LauncherCallbacks>(callbacks);
        }
    }

    /**
     * Assigns a new id to the item and inserts it into the database.
     */
    public static void addItemToDatabase(Context context, final StoredItem item) {
        if (item == null) {
            return;
        }

        // With no registered provider there is no id source, so the item is left unsaved and its
        // id is unchanged.
        if (LauncherAppState.getProvider() == null)
            return;

        final ContentValues values = new ContentValues();
        final ContentResolver cr = context.getContentResolver();

        Uri uri = null;
        // Ids come from the provider's generators rather than from the insert, so item.id is set
        // as soon as this returns even though the insert is queued. _id and position are put after
        // writeToValues, so they replace anything it wrote for those keys. Shortcuts (1) and
        // widgets (4) also take their next position; with the widget counter at 2, for example,
        // the widget gets position 3. They join their static list right away.
        switch (item.itemType) {
            case 0:
                ((ItemInfo) item).writeToValues(values);
                item.id = LauncherAppState.getProvider().getNextAppId();
                values.put("_id", item.id);
                uri = FavoritesContract.CONTENT_URI;
                break;
            case 1:
                ((ShortcutInfo) item).writeToValues(values);
                item.id = LauncherAppState.getProvider().getNextShortcutId();
                ((ShortcutInfo) item).position = nextItemPosition();
                values.put("_id", item.id);
                values.put("position",
                        ((ShortcutInfo) item).position);
                uri = ShortcutsContract.CONTENT_URI;
                sAppShortcuts.add((ShortcutInfo) item);
                break;
            case 2:
                ((TipsUsageRecord) item).writeToValues(values);
                item.id = LauncherAppState.getProvider().getNextTipRecordId();
                values.put("_id", item.id);
                uri = TipRecordsContract.CONTENT_URI;
                break;
            case 3:
                ((AppUsageRecord) item).writeToValues(values);
                item.id = LauncherAppState.getProvider().getNextUsageRecordId();
                values.put("_id", item.id);
                uri = UsageRecordsContract.CONTENT_URI;
                break;
            case 4:
                ((LauncherAppWidgetInfo) item).writeToValues(values);
                item.id = LauncherAppState.getProvider().getNextWidgetId();
                ((LauncherAppWidgetInfo) item).position = nextWidgetPosition();
                values.put("_id", item.id);
                values.put("position",
                        ((LauncherAppWidgetInfo) item).position);
                uri = AppWidgetsContract.CONTENT_URI;
                sAppWidgets.add((LauncherAppWidgetInfo) item);
                break;
            default:
                break;
        }

        if (uri != null) {
            runOnWorkerThread(new InsertRowTask(cr, uri, values));
        }
    }


    /**
     * Always posts, even when called from the worker, so the task runs after everything already
     * queued.
     */
    void postModelTask(ModelUpdateTask task) {
        sWorkerHandler.post(task);
    }

    /**
     * Starts the loader. Runs it synchronously if apps and workspace are already loaded,
     * otherwise posts it to the worker thread.
     */
    public void startLoader(boolean isLaunching) {
        synchronized (mLock) {
            final boolean hasCallbacks = mCallbacks != null && mCallbacks.get() != null;
            if (!hasCallbacks) {
                return;
            }

            // When not launching, the previous loader task is stopped, and bindAllApps takes
            // whether that task was launching (false if there was none). When launching, the old
            // task is not stopped here.
            boolean bindAllApps = isLaunching ? true : stopLoader();

            mLoaderTask = new LoaderTask(this, mApp.getContext(), bindAllApps);
            // With both flags set, bindLoadedData runs on the calling thread while mLock is held.
            // Otherwise the worker's priority is set back to normal and the task is posted to it.
            if (mAllAppsLoaded && mWorkspaceLoaded) {
                mLoaderTask.bindLoadedData();
            } else {
                sWorkerThread.setPriority(Thread.NORM_PRIORITY);
                sWorkerHandler.post(mLoaderTask);
            }
        }
    }

    /**
     * Stops the loader and clears the requested loaded flags.
     */
    public void resetLoadState(boolean bindAllApps, boolean bindWorkspace) {
        synchronized (mLock) {
            stopLoader();
            if (bindAllApps) {
                mAllAppsLoaded = false;
            }
            if (bindWorkspace) {
                mWorkspaceLoaded = false;
            }
        }
    }

    /**
     * Its callers here hold mLock. It returns false when no task exists.
     */
    boolean stopLoader() {
        boolean isLaunching = false;
        LoaderTask loadTask = mLoaderTask;
        if (loadTask != null) {
            isLaunching = loadTask.isLaunching();
            loadTask.stop();
        }

        return isLaunching;
    }

    /**
     * Clears both load flags, then restarts only if a callback exists and its workspace is not
     * already loading.
     */
    private void resetAndReload() {
        resetLoadState(true, true);
        startLoaderIfNeeded();
    }

    /**
     * Unbinds the shortcut items. Must not be called from the worker thread.
     */
    public void unbindItemInfos() {
        if (sWorkerThread.getThreadId() == android.os.Process.myTid()) {
            throw new RuntimeException("Expected unbindLauncherItemInfos() to be called from the main thread");
        }

        // Remove the queued tasks posted with token 1
        mMainThreadExecutor.removeTasksByToken(1);

        // This runs off the worker, so runOnExecutor inside runs the unbind task inline.
        unbindItemsOnMainThread();
    }

    /**
     * Copies sAppShortcuts under sDbLock so the unbind task works on a snapshot rather than the
     * live list.
     */
    void unbindItemsOnMainThread() {
        ArrayList<ShortcutInfo> itemInfos = new ArrayList<ShortcutInfo>();
        synchronized (sDbLock) {
            itemInfos.addAll(sAppShortcuts);
        }

        runOnExecutor(new UnbindItemsTask(this, itemInfos));
    }

    public void startLoaderIfNeeded() {
        boolean startLoader = false;
        final LauncherCallbacks callbacks = mCallbacks != null ? mCallbacks.get() : null;
        if (callbacks != null && (!callbacks.isWorkspaceLoading())) {
            startLoader = true;
        }

        if (startLoader) {
            startLoader(false);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // Op codes passed to ModelUpdateTask; mOpType 0 means no update is posted.
        final int UPDATE_ADD = 1;
        final int UPDATE_CHANGED = 2;
        final int UPDATE_REMOVED = 3;
        final int UPDATE_UNAVAILABLE = 4;
        int mOpType = 0;
        if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
                || Intent.ACTION_PACKAGE_REMOVED.equals(action)
                || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // Package broadcasts carry the package name as the scheme-specific part of their data
            // URI; an empty or null name is ignored.
            final String packageName = intent.getData()
                    .getSchemeSpecificPart();
            final boolean replacing = intent.getBooleanExtra(
                    Intent.EXTRA_REPLACING, false);

            if (packageName == null || packageName.length() == 0) {
                return;
            }

            if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                mOpType = UPDATE_CHANGED;
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                if (!replacing) {
                    mOpType = UPDATE_REMOVED;
                }
                // else, we are replacing the package, so a PACKAGE_ADDED will be sent
                // later, we will update the package at this time
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // A plain install is an add. A reinstall arrives as a removed broadcast with
                // replacing set (ignored above), then an added broadcast with replacing set, which
                // is handled as a change.
                if (!replacing) {
                    mOpType = UPDATE_ADD;
                } else {
                    mOpType = UPDATE_CHANGED;
                }
            }

            if (mOpType != 0) {
                postModelTask(new ModelUpdateTask(this, mOpType, new String[]{packageName}));
            }

        } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
            // Each package in the extra list is handled in one add task, and then the loader
            // restarts if it is idle; the unavailable case below does not restart it.
            final String packages[] = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
            mOpType = UPDATE_ADD;
            postModelTask(new ModelUpdateTask(this, mOpType, packages));
            startLoaderIfNeeded();
        } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
            final String packages[] = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
            mOpType = UPDATE_UNAVAILABLE;
            postModelTask(new ModelUpdateTask(this, mOpType, packages));
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            resetAndReload();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            if (mApp != null) {
                mApp.notifyAppStateChanged();
            }
        } else if (Intent.ACTION_TIME_TICK.equals(action)
                || Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            // TIME_TICK arrives every minute, so onDateChanged runs once a minute and usually
            // takes its resumeTips branch.
            if (mApp != null) {
                onDateChanged();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            sScreenOff = false;

            // Drops both pending messages, restarts tips and posts message 0 after 30000 ms (30
            // s).
            if (mApp != null) {
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mApp.startTips();
                mHandler.sendEmptyMessageDelayed(0, 30000);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            sScreenOff = true;

            // Drops both pending messages, pauses tips and posts message 1 after 600000 ms.
            if (mApp != null) {
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mApp.pauseTips();
                mHandler.sendEmptyMessageDelayed(1, 600000);// 10 mins
            }
        } else if ("com.zen.tips.app".equals(action)) {
            // The tip's name and its long "time" extra are passed to logTip; a missing time reads
            // as 0.
            if (mApp != null) {
                Bundle extras = intent.getExtras();
                String name = extras.getString("name");
                long launch_interval = extras.getLong("time");
                mApp.logTip(name, launch_interval);
            }
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
            // Check if configuration change was an mcc/mnc change
            // which would affect app resources
            Configuration currentConfig = context.getResources()
                    .getConfiguration();
            // Only a change in mcc reloads; mMcc is updated afterwards in both cases.
            if (mMcc != currentConfig.mcc) {

                resetAndReload();
            }

            // Update mcc
            mMcc = currentConfig.mcc;
        } else if ((DeviceUtils.sdkInt > 15
                && SearchManager.INTENT_GLOBAL_SEARCH_ACTIVITY_CHANGED.equals(action)) ||
                SearchManager.INTENT_ACTION_SEARCHABLES_CHANGED.equals(action)) {

            // The global-search action is matched only when sdkInt is above 15. Either search
            // broadcast just notifies the live callback, and nothing is reloaded.
            if (mCallbacks != null) {
                LauncherCallbacks callbacks = mCallbacks.get();
                if (callbacks != null) {
                    callbacks.onDataChanged();
                }
            }
        }
    }

    /**
     * Compares the stored year, month and day with now. A tick at 23:59 keeps the date and resumes
     * tips; the tick at 00:00 finds a new day. Any difference counts, so a time or zone change
     * that moves the date backward also counts. On a new day it stores the date, sets
     * MonitorService.clearRequested, stops tips and decays favorite scores. If the screen is on,
     * it then posts message 1 at once and message 0 after 30 s.
     */
    private void onDateChanged() {
        boolean dateChanged = false;
        Calendar nowCal = Calendar.getInstance();
        int oldYear = this.mYear;
        int oldMonth = this.mMonth;
        int oldDay = this.mDay;
        int year = nowCal.get(Calendar.YEAR);
        int month = nowCal.get(Calendar.MONTH);
        int day = nowCal.get(Calendar.DAY_OF_MONTH);
        if (oldYear != year || oldMonth != month || oldDay != day) {
            this.mYear = year;
            this.mMonth = month;
            this.mDay = day;
            dateChanged = true;
            MonitorService.clearRequested = true;
        }
        if (dateChanged) {
            mApp.stopTips();
            FavoriteManager.decayScores();
            if (!(sScreenOff)) {
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 0);
                mHandler.sendEmptyMessageDelayed(0, 30000);
            }
        } else {
            mApp.resumeTips();
        }
    }

}
