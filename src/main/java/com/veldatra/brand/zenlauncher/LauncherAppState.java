/*
 * Process-wide singleton that owns the launcher's icon cache, app filter, tips manager and
 * LauncherModel, and registers the model as receiver for package, search and other broadcasts.
 * setApplicationContext must run before getInstance, because the lazy constructor needs the static
 * context; setLauncher then hands the launcher to the model. Static helpers report whether a soft
 * navigation bar exists, using a system property read once at class load, whether the status bar
 * is translucent, and whether the launcher activity is in front. Tip session calls are forwarded
 * to TipOverlayManager.
 */
package com.veldatra.brand.zenlauncher;

import android.app.ActivityManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.browser.BrowserOpener;
import com.veldatra.brand.zenlauncher.model.AppFilter;
import com.veldatra.brand.zenlauncher.model.IconCache;
import com.veldatra.brand.zenlauncher.debug.MemoryTracker;
import com.veldatra.brand.zenlauncher.tips.TipOverlayManager;
import com.veldatra.brand.zenlauncher.util.AppBroadcasts;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

public class LauncherAppState {

    /**
     * Created on the first getInstance call; nothing in this class resets it.
     */
    private static LauncherAppState instance;
    /**
     * Static so it can be set before the singleton exists; it holds the application context only.
     */
    private static Context appContext;
    /**
     * Weak, so this holder does not keep the provider alive; see getProvider.
     */
    private static WeakReference providerRef;

    private IconCache iconCache;

    private AppFilter appFilter;
    private LauncherModel model;

    private boolean isLargeScreen;
    private float density;

    /**
     * Gates the call into appStateListener in notifyAppStateChanged; false by default, so the
     * listener is not called until this is enabled.
     */
    public static boolean callbackEnabled = false;

    public static AppStateListener appStateListener; // listen for application state change

    public TipOverlayManager tipsManager;

    /**
     * Static and null until setLogger is called, so getLogger may return null.
     */
    private static BrowserOpener logger = null;

    private int defaultDelay = 300;

    /**
     * Read once during class initialisation; stays null below KitKat or when the lookup fails.
     */
    private static String mainKeysProperty;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String androidSystemPropertiesClass = "android.os.SystemProperties";
            String isNavigationBarPresentKey = "qemu.hw.mainkeys";
             try {
                // SystemProperties is a hidden class, so its get(String) method is reached through
                // reflection.
                Method getMethod = Class.forName(androidSystemPropertiesClass).getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                mainKeysProperty = (String) getMethod.invoke(null, isNavigationBarPresentKey);
            } catch (Throwable ignored) {
                // Catching Throwable means any reflection or linkage error leaves the override
                // unset, and hasNavigationBar then relies on the resource flag.
                mainKeysProperty = null;
            }
        }
    }

    private LauncherAppState() {
        if (appContext == null) {
            throw new IllegalStateException(
                "LauncherAppState inited before app "
                    + "context set");
        }

        Log.v("Launcher", "LauncherAppState inited");

        // Tracking starts only above API level 15 and only when the debug_memory_enabled resource
        // is true.
        if (ScreenUtils.sdkInt > 15 && appContext.getResources().getBoolean(R.bool.debug_memory_enabled)) {
            MemoryTracker.startTracking(appContext, "L");
        }

        isLargeScreen = readBooleanConfig(appContext.getResources());

        density = appContext.getResources().getDisplayMetrics().density;

        iconCache = new IconCache(appContext);

        tipsManager = new TipOverlayManager(appContext);

        appFilter = AppFilter.create(appContext.getString(R.string.app_filter_class));
        // The filter must exist before the model, which takes it along with the icon cache, and
        // the model must exist before the receivers below register it.
        model = new LauncherModel(this, iconCache, appFilter);

        IntentFilter pkgFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        pkgFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        pkgFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        pkgFilter.addDataScheme("package");
        appContext.registerReceiver(model, pkgFilter);

        IntentFilter sdFilter = new IntentFilter();
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        sdFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        sdFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        sdFilter.addAction(Intent.ACTION_USER_PRESENT);
        sdFilter.addAction(Intent.ACTION_TIME_TICK);
        sdFilter.addAction(Intent.ACTION_TIME_CHANGED);
        sdFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        sdFilter.addAction(Intent.ACTION_SCREEN_ON);
        sdFilter.addAction(Intent.ACTION_SCREEN_OFF);
        sdFilter.addAction("com.zen.tips.app");
        // Kept apart from pkgFilter, because that filter's package scheme would stop broadcasts
        // without data from matching.
        AppBroadcasts.register(appContext, model, sdFilter);

        // INTENT_GLOBAL_SEARCH_ACTIVITY_CHANGED exists only from API 16, hence the level check.
        if (ScreenUtils.sdkInt > 15) {
            IntentFilter searchFilter = new IntentFilter();
            searchFilter.addAction(SearchManager.INTENT_GLOBAL_SEARCH_ACTIVITY_CHANGED);
            appContext.registerReceiver(model, searchFilter);
        }

        // Searchables changes are registered on every API level, in a filter of their own.
        IntentFilter searchFilter = new IntentFilter();
        searchFilter.addAction(SearchManager.INTENT_ACTION_SEARCHABLES_CHANGED);
        appContext.registerReceiver(model, searchFilter);
    }

    public static LauncherAppState getInstance() {
        // Lazy creation: the first call runs the constructor, which throws IllegalStateException
        // if setApplicationContext has not run yet.
        if (instance == null) {
            instance = new LauncherAppState();
        }
        return instance;
    }

    public static void setApplicationContext(Context context) {
        if (appContext != null) {
            Log.w("Launcher", "setApplicationContext called twice!"
                + " old=" + appContext + " new=" + context);
        }
        // Keeps the application context rather than the argument, so an activity passed in is not
        // retained; a repeat call only logs a warning and then overwrites.
        appContext = context.getApplicationContext();
    }

    static void setProvider(LauncherProvider provider) {
        providerRef = new WeakReference(provider);
    }

    public static void setLogger(BrowserOpener zenLogger) {
        logger = zenLogger;
    }

    public static boolean readBooleanConfig(Resources res) {
        return res.getBoolean(R.bool.is_large_tablet);
    }

    /**
     * @return {@code true} if a soft navigation bar is present, otherwise {@code false}
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's config_showNavigationBar boolean by name; an id of 0 means the
        // resource does not exist.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // check override flag (see static block)
            if ("1".equals(mainKeysProperty)) {
                return false;
            } else if ("0".equals(mainKeysProperty)) {
                return true;
            } else {
                return hasNav;
            }
        } else { // fallback
            // Without the resource, a device that lacks a permanent menu key is assumed to have a
            // soft bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * True when the launcher's window draws under the status bar.
     */
    public static boolean isTranslucentStatusBar(Launcher launcher) {
        Window window = launcher.getWindow();
        // Each test masks one bit, so other window or visibility flags never change the result.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
            || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    static LauncherProvider getProvider() {
        // Returns null both before setProvider is called and after the provider has been garbage
        // collected.
        return providerRef == null ? null : (LauncherProvider)providerRef.get();
    }

    public static String getSharedPreferencesName() {
        // Preferences are stored under this fixed file name; changing it would leave earlier
        // settings unread by this code.
        return "com.cooee.zenlauncher.prefs";
    }

    public static BrowserOpener getLogger() {
        return logger;
    }

    /**
     * Requires appContext to be set. Returns true only when the string built for the foreground
     * entry equals this package followed by the Launcher class name.
     */
    public static boolean isLauncherForeground() {

        ActivityManager am = (ActivityManager)appContext
            .getSystemService(Context.ACTIVITY_SERVICE);

        // 获取当前android进程
        String packageName = "";
        // On API 21 and later both lists hold only this app's own entries: this app's process
        // name takes the place of the package name while that process is in the foreground.
        if (Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            for (ActivityManager.RunningAppProcessInfo app : appList) {
                // Only this package's process sets the string, and only when it is foreground and
                // a task exists; the value is the process name plus the top activity's class name.
                if (app.processName.equals(appContext.getPackageName()) && !tasks.isEmpty()
                    && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // the top of processName activity
                    packageName = app.processName + tasks.get(0).topActivity.getClassName();
                }
            }
        } else {
            // Below API 21 the top task's package name and class name are concatenated.
            packageName = am.getRunningTasks(1).get(0).topActivity.getPackageName()
                + am.getRunningTasks(1).get(0).topActivity.getClassName();
        }

        // Matches when the combined string equals this package followed by the class name, e.g.
        // "p" plus "com.veldatra.brand.zenlauncher.Launcher".
        String launcherApp = appContext.getPackageName() + "com.veldatra.brand.zenlauncher.Launcher";
        // If no branch set it, packageName stays empty and the method returns false.
        if (launcherApp.equals(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /* --------------------------------- Instance Methods ----------------------*/

    LauncherModel setLauncher(Launcher launcher) {
        if (model == null) {
            throw new IllegalStateException("setLauncher() called before init()");
        }

        // Hands the launcher to the model as its callbacks and returns that same model to the
        // caller.
        model.setCallbacks(launcher);
        return model;
    }

    public void logTip(String type, long elapsedTime) {
        // Forwards the type and elapsed time to showFavoriteTip.
        tipsManager.showFavoriteTip(type, elapsedTime);
    }

    public Context getContext() {
        return appContext;
    }

    public void unregisterReceivers() {
        // One unregisterReceiver call drops every filter this class registered for the model
        // directly on appContext.
        appContext.unregisterReceiver(model);
    }

    public IconCache getIconCache() {
        return iconCache;
    }

    public void notifyAppStateChanged() {
        // The launch is recorded on every call, whether or not a listener is notified.
        tipsManager.recordLaunch();
        if (callbackEnabled && appStateListener != null) {
            appStateListener.onAppStateChanged();
        }
    }

    public void startTips() {
        tipsManager.onSessionStart();
    }

    public void pauseTips() {
        // Pausing ends the tips session; resumeTips only schedules a check rather than starting a
        // new session, and stopTips refreshes stats.
        tipsManager.onSessionEnd();
    }

    public void resumeTips() {
        tipsManager.scheduleCheck();
    }

    public void stopTips() {
        tipsManager.refreshStats();
    }
}
