/*
 * Runs the launcher's home activity: onCreate builds the views, then the model's callbacks
 * (startBinding, bindItems, bindApps, bindAppWidget, onLoadFinished and the add, update and remove
 * binds) fill the speed dial, the app grids, the favorites and the widget list. Callbacks that
 * arrive while the activity is paused are queued by deferRunnable in pendingRunnables and replayed
 * by onResume. Widgets go from pickWidget or bindWidget through onActivityResult and
 * configureWidget into addWidget, which places each one either in the home slot in place of the
 * weather clock or in the widget list. Auto-advancing widgets are kept in advanceableViews and
 * driven by idleHandler through updateIdleTimer. Menus, popups and the touch and key handlers
 * share the setupLocked, touchMoved, longPressHandled and menuPopup fields.
 */
package com.veldatra.brand.zenlauncher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Advanceable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.notice.aidl.INoticeService;
import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.ads.AdAlarmHelper;
import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconItem;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.config.AppConfig;
import com.veldatra.brand.zenlauncher.debug.DebugLog;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.favorite.FavoriteScene;
import com.veldatra.brand.zenlauncher.favorite.MonitorService;
import com.veldatra.brand.zenlauncher.favorite.SpeedyContainer;
import com.veldatra.brand.zenlauncher.favorite.SpeedyPanelController;
import com.veldatra.brand.zenlauncher.guide.GuideOverlay;
import com.veldatra.brand.zenlauncher.browser.BrowserOpener;
import com.veldatra.brand.zenlauncher.menu.MenuAdapter;
import com.veldatra.brand.zenlauncher.model.IconCache;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.scenes.Allapps;
import com.veldatra.brand.zenlauncher.scenes.BubbleView;
import com.veldatra.brand.zenlauncher.scenes.GuidePopup;
import com.veldatra.brand.zenlauncher.scenes.HomeScreen;
import com.veldatra.brand.zenlauncher.scenes.PopupDialog;
import com.veldatra.brand.zenlauncher.scenes.SpeedDial;
import com.veldatra.brand.zenlauncher.scenes.SwitchPagedView;
import com.veldatra.brand.zenlauncher.scenes.Workspace;
import com.veldatra.brand.zenlauncher.scenes.ZenSetting;
import com.veldatra.brand.zenlauncher.scenes.ZenSettingLanguage;
import com.veldatra.brand.zenlauncher.scenes.utils.DragLayer;
import com.veldatra.brand.zenlauncher.scenes.utils.SceneHelper;
import com.veldatra.brand.zenlauncher.searchbar.SearchBarGroup;
import com.veldatra.brand.zenlauncher.settings.CacheHelper;
import com.veldatra.brand.zenlauncher.settings.RateDialog;
import com.veldatra.brand.zenlauncher.tips.TipLevel;
import com.veldatra.brand.zenlauncher.tips.TipLevelProvider;
import com.veldatra.brand.zenlauncher.tips.TipOverlayManager;
import com.veldatra.brand.zenlauncher.tips.TipsSetting;
import com.veldatra.brand.zenlauncher.util.AppBroadcasts;
import com.veldatra.brand.zenlauncher.wallpaper.OnlineWallpaperActivity;
import com.veldatra.brand.zenlauncher.wallpaper.WallpaperUtils;
import com.veldatra.brand.zenlauncher.widget.weatherclock.WeatherClockGroup;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.CityInfo;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.CityListStore;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.WeatherLoader;
import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetHost;
import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;
import com.veldatra.brand.zenlauncher.widgets.SelectWidget;
import com.veldatra.brand.zenlauncher.widgets.WidgetHintPopup;
import com.veldatra.brand.zenlauncher.widgets.WidgetListAdapter;
import com.veldatra.brand.zenlauncher.widgets.WidgetMenuPopup;
import com.veldatra.brand.zenlauncher.widgets.WidgetsListView;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;
import com.veldatra.zenlauncher.common.dialog.NotificationServiceDialog;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.AppItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class Launcher extends BaseActivity implements View.OnClickListener, View.OnLongClickListener,
        LauncherCallbacks {

    /**
     * Screen density, set at the end of onCreate; computeCellSpan, computeWidgetSize and addWidget
     * multiply dp sizes by it, so they rely on onCreate having run.
     */
    private static float density;

    /**
     * Set true at the end of onCreate; the next onResume rebuilds the labels and all menus once
     * and clears it.
     */
    public static boolean needsInit;

    /**
     * Set in onCreate and returned by getInstance; openOnlineWallpaper and bindComponentsRemoved
     * use it as their context.
     */
    private static Launcher instance;

    /**
     * Static menus built by initMainMenu and initIconMenu during onResume; dimOtherChildren and
     * hasOpenPopups call them directly, so they must be built before those run.
     */
    static ActionSource allAppsMenu = null;
    static ActionSource iconMenu = null;

    /**
     * Matched by isNoticePackage and used with noticeServicePackage to bind the notice service;
     * the icon-ui package is matched by isIconUiPackage.
     */
    public static String noticeServiceClass = "com.veldatra.notificationservice.NoticeService";
    public static String noticeServicePackage = "com.veldatra.notificationservice";
    public static String iconUiPackage = "com.veldatra.iconui";

    /**
     * Static, so it is kept across activity instances; while null, checkForLocaleChange starts a
     * load task instead of comparing.
     */
    static LocaleConfiguration localeConfiguration = null;

    private SpeedyContainer speedyContainer;
    /**
     * Raw list of ItemInfo; null means the apps are not bound yet. startBinding sets it to null
     * and bindApps fills it, and the add, remove and favorite updates do nothing while it is null.
     */
    ArrayList apps;
    CacheHelper cacheHelper;
    private LoadingDialog loader;
    RateDialog rateTracker;
    private FrameLayout overlayContainer;
    private WidgetsListView widgetsList;
    private WidgetListAdapter widgetsAdapter;
    private AppWidgetManager appWidgetManager;
    LauncherAppWidgetHost appWidgetHost;
    /**
     * Provider of the widget whose bind or configure screen is open; addWidgetIfNew and the bind
     * result read it back.
     */
    private AppWidgetProviderInfo pendingProviderInfo;
    // The id sent to the bind, pick or configure screen, for a result that comes back without it.
    private int pendingWidgetId = -1;
    /**
     * Time of the last scheduleIdle post, from which updateIdleTimer works out how much of the
     * idle delay was left.
     */
    private long lastPostTime;
    /**
     * Set by isWorkspaceLoading while paused; onResume then restarts the loader and clears it.
     */
    private boolean pendingReload;
    public Workspace workspace;
    /**
     * Set by HomeListenerReceiver and cleared by registerHomeReceiver on each resume; onNewIntent
     * schedules returnToHome only when it is set.
     */
    boolean homeKeyPressed;
    GridView favoriteGridView;
    View headerView;
    private String widgetPackage;
    INoticeService noticeService;
    /**
     * Uptime of the last onResume; onKeyUp ignores back presses that come within 500 ms of it.
     */
    private long lastResumeTime;
    ChangeIconRepository changeIconRepository;
    private GridView appGrid;
    private RequestQueue requestQueue;
    private GuideOverlay guideOverlay;
    public SwitchPagedView pagedView;
    public Allapps allApps;
    public boolean needsFocus;
    public FavoriteScene favoriteScene;
    private LauncherModel launcherModel;
    private IconCache iconCache;
    private SceneHelper sceneHelper;
    DragLayer dragLayer;
    private HomeScreen homeScreen;
    private LinearLayout homeContainer;
    FrameLayout widgetContainer;
    private View weatherBlankView;
    WeatherClockGroup weatherClock;
    SpeedDial speedDial;
    private FrameLayout dialContainer = null;
    private SearchBarGroup searchBar = null;
    ArrayList recentApps = new ArrayList();

    /**
     * One of the three conditions updateIdleTimer needs before it runs the advance timer.
     */
    boolean isActive = true;
    /**
     * True while the window is attached and visible, set by onAttachedToWindow,
     * onDetachedFromWindow and onWindowVisibilityChanged.
     */
    private boolean onHomePage = false;
    /**
     * Guards unregistering screenReceiver, since unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;
    private boolean firstResume = true;

    /**
     * Set by startSetup; while true, clicks, long clicks and key events are ignored and
     * hasOpenPopups reports true.
     */
    public boolean setupLocked = false;
    /**
     * Set true at the end of bindApps and false in startBinding.
     */
    public boolean initialLoadDone = false;
    /**
     * bindComplete is set by onLoadFinished and readyForWidgets by startSetup or the language
     * screen's result; whichever is set second calls runDeferredSetup, so it runs only once both
     * are true.
     */
    public boolean bindComplete = false;
    public boolean readyForWidgets = false;

    private final int pollIntervalMs = 1;
    /**
     * Delay of the first advance message when updateIdleTimer has no saved remainder.
     */
    final int idleTimeoutMs = 20000;
    private final int debounceMs = 250 /* ms */;

    /**
     * -1 means no remainder is saved; otherwise it holds what was left of the idle delay when the
     * timer stopped, for example 15000 when it stopped 5 s after a post.
     */
    private long remainingIdleMs = -1L;
    /**
     * Last state updateIdleTimer applied, so it posts or removes messages only when the state
     * changes.
     */
    private boolean idleActive = false;
    /**
     * Maps a widget host view to its provider info for widgets whose auto-advance view is
     * Advanceable; while it is empty the timer does not run.
     */
    HashMap advanceableViews = new HashMap();

    /**
     * Starts true; onCreate and onResume clear it and onPause sets it. While it is true, model
     * callbacks are queued instead of applied.
     */
    private boolean paused = true;
    /**
     * Queued model callbacks, run in order by onResume and dropped by startBinding.
     */
    private ArrayList pendingRunnables = new ArrayList();

    private ActionSource weatherMenu = null;
    private ActionSource widgetMenu = null;
    private ActionSource blankMenu = null;

    /**
     * The view in the home widget slot, tagged "widget". It is set only on the addingWidget path
     * of addWidget and cleared by removeWidgetView and startBinding.
     */
    AppWidgetHostView widgetView = null;
    /**
     * When true, the next addWidget puts the widget in the home slot instead of the list and then
     * clears the flag; onLoadFinished sets it and pickWidget clears it.
     */
    boolean addingWidget = false;
    /**
     * Stored through LauncherSettings. A nonzero value hides the weather clock when the activity
     * is created, 3 keeps the home widget out of its container, and removeWidgetsForPackages
     * resets it to 0.
     */
    int widgetMode = 0;
    PopupDialog popupDialog = null;

    /**
     * Set on each ACTION_DOWN; touchMoved becomes true once the finger goes more than 15 px on
     * either axis, and longPressHandled allows one long-press action per gesture.
     */
    private int touchDownY = -1;
    private int touchDownX = -1;
    private boolean touchMoved = false;
    private boolean longPressHandled = false;

    private ServiceConnection serviceConnection = new LauncherServiceConnection(this);
    private final BroadcastReceiver favoriteUpdateReceiver = new LauncherReloadReceiver(this);

    private WidgetMenuPopup widgetPicker = null;
    /**
     * Inflated and added to overlayContainer once; after that showHintView and hideHintView only
     * change its visibility.
     */
    private View hintView = null;
    private WidgetHintPopup widgetSelector = null;
    private HomeListenerReceiver homeListener = null;
    PopupWindow menuPopup = null;
    private View.OnTouchListener menuTouchListener = new LauncherTouchListener(this);
    private GuidePopup guidePopup = null;
    private ShortcutGridAdapter favoriteAdapter = null;
    GridView recentGrid = null;
    View selectedView = null;

    private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    // Message 1 advances the auto-advancing widgets.
    private final Handler idleHandler = new WidgetAdvanceHandler(this);

    /**
     * Builds the shared speed-dial icon menu with items 1 to 4, the same ids and labels that
     * initMainMenu uses, so one listener can handle either menu. Edit, details and delete are
     * added under 0 and the speed-panel item under 1.
     */
    private void initIconMenu() {
        AppItem editItem = new AppItem(1, StringResources.getString(this, 2131427494),
                getResources().getDrawable(2130837506));
        AppItem deleteItem = new AppItem(2, StringResources.getString(this, 2131427496),
                getResources().getDrawable(2130837508));
        AppItem speedPanelItem = new AppItem(3, StringResources.getString(this, 2131427588),
                getResources().getDrawable(2130837514));
        AppItem detailItem = new AppItem(4, StringResources.getString(this, 2131427497),
                getResources().getDrawable(2130837562));

        iconMenu = new ActionSource(this, 1);
        iconMenu.addItem(editItem, 0);
        iconMenu.addItem(detailItem, 0);
        iconMenu.addItem(deleteItem, 0);
        iconMenu.addItem(speedPanelItem, 1);
        iconMenu.setDistance(5);
        iconMenu.setListener(new IconMenuClickListener(this));
        iconMenu.setListener(new IconMenuDismissListener(this));
    }

    /**
     * Handles the configure screen's result: on RESULT_OK it creates a host view from
     * pendingProviderInfo and adds the widget, otherwise it releases the id so the host does not
     * keep an unused allocation.
     */
    private void addWidgetIfNew(int resultCode, int widgetId) {
        if (resultCode == RESULT_OK) {
            addWidget(widgetId, appWidgetHost.createView(this, widgetId, pendingProviderInfo), null);
        }
        else {
            appWidgetHost.deleteAppWidgetId(widgetId);
        }
    }

    /**
     * Adds a bound widget id. The provider info is taken from AppWidgetManager when none is
     * passed; if the manager has none either, the id is deleted in the background and nothing is
     * added. The size comes from computeWidgetSize, the view goes to the home slot or to the list
     * depending on addingWidget, and auto-advance registration is done on both paths.
     */
    @SuppressLint("NewApi")
    private void addWidget(int widgetId, AppWidgetHostView hostView, AppWidgetProviderInfo widgetInfo) {
        if (widgetInfo == null) {
            widgetInfo = appWidgetManager.getAppWidgetInfo(widgetId);
        }
        if (widgetInfo == null) {
            BackgroundExecutor.execute(new DeleteAppWidgetRunnable(this, widgetId));
            return;
        }

        LauncherAppWidgetInfo ai = new LauncherAppWidgetInfo(widgetId, widgetInfo.provider);

        // The array holds width, height, spanX and spanY, in that order.
        int[] size = computeWidgetSize(this, widgetInfo);
        ai.width = size[0];
        ai.height = size[1];
        ai.spanX = size[2];
        ai.spanY = size[3];

        // The configure path passes the host view it created; every other path gets a new view
        // here.
        if (hostView == null) {
            ai.hostView = appWidgetHost.createView(this, widgetId, widgetInfo);
            ai.hostView.setAppWidget(widgetId, widgetInfo);
        }
        else {
            ai.hostView = hostView;
        }

        if (addingWidget) {
            // The widget replaces the weather clock on the home screen.
            addingWidget = false;

            // Removing the old view first deletes its stored id and unregisters it from advancing
            // before the new widget takes the slot.
            removeWidgetView();
            weatherClock.hide();

            // The slot spans the screen less 40 dp, for example 1080 - 120 = 960 px at density 3;
            // the height is capped at the container's height.
            ai.width = ScreenUtils.getScreenWidth(this) - (int) (density * 40.0F);
            if (ai.height > widgetContainer.getHeight()) {
                ai.height = widgetContainer.getHeight();
            }
            ai.updateWidgetSize(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ai.width, ai.height);
            lp.gravity = Gravity.CENTER;
            ai.hostView.setLayoutParams(lp);

            // In mode 3 the view is still kept in widgetView and gets its tag and listener, but is
            // not added to the container.
            if (widgetMode != 3) {
                widgetContainer.addView(ai.hostView);
            }

            widgetView = ai.hostView;
            widgetView.setTag("widget");
            widgetView.setOnLongClickListener(this);

            // The package lets removeWidgetsForPackages drop the widget on uninstall, and the
            // stored id lets onLoadFinished restore it after a reload.
            widgetPackage = widgetInfo.provider.getPackageName();
            LauncherSettings.setWidgetId(widgetId);
        }
        else {
            // add the widget to the list
            attachWidgetView(ai);
            // Only the list path persists through the adapter; it then scrolls to the new last
            // row.
            widgetsAdapter.addItemAndPersist(ai);
            widgetsList.setSelection(widgetsAdapter.getCount() - 1);
        }

        registerAdvanceable(ai.hostView, widgetInfo);
    }

    /**
     * Replaces any queued message 1, so at most one advance is pending, and records the post time
     * that updateIdleTimer uses to work out the remainder.
     */
    void scheduleIdle(long delay) {
        idleHandler.removeMessages(1);
        Message localMessage = idleHandler.obtainMessage(1);
        idleHandler.sendMessageDelayed(localMessage, delay);
        lastPostTime = System.currentTimeMillis();
    }

    /**
     * Only API 16 and up registers views, so the same check applies here; removing the last entry
     * lets updateIdleTimer stop the timer.
     */
    private void removeAdvanceable(View view) {
        if (ScreenUtils.sdkVersion >= 16 && advanceableViews.containsKey(view)) {
            advanceableViews.remove(view);
            updateIdleTimer();
        }
    }

    /**
     * Registers a widget only when its provider declares an auto-advance view (-1 means none) and
     * that view implements Advanceable. The view is told the host will advance it, and the host
     * view is the key so removal can use the same view.
     */
    @SuppressLint("NewApi")
    private void registerAdvanceable(View view, AppWidgetProviderInfo info) {
        if (ScreenUtils.sdkVersion >= 16 && info != null && info.autoAdvanceViewId != -1) {
            View localView = view.findViewById(info.autoAdvanceViewId);
            if (localView instanceof Advanceable) {
                advanceableViews.put(view, info);
                ((Advanceable) localView).fyiWillBeAdvancedByHostKThx();
                updateIdleTimer();
            }
        }
    }

    /**
     * Fades the speed dial and its container to 0.2 alpha, or back to 1, over 100 ms;
     * showWidgetMenu calls it with true when a home-slot menu opens. Both animators share one
     * holder.
     */
    void animateDimming(boolean dim) {
        PropertyValuesHolder holder;
        if (dim) {
            holder = PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.2F);
        }
        else {
            holder = PropertyValuesHolder.ofFloat("alpha", 0.2F, 1.0F);
        }
        ObjectAnimator.ofPropertyValuesHolder(speedDial, holder).setDuration(100L).start();
        ObjectAnimator.ofPropertyValuesHolder(dialContainer, holder).setDuration(100L).start();
    }

    /**
     * Fades every child of parentView except selectedView, which View.equals matches by identity;
     * a null selection does nothing. Both static menus are then refreshed, so they must already be
     * built.
     */
    void dimOtherChildren(boolean dim, View selectedView, ViewGroup parentView) {
        if (selectedView == null) {
            return;
        }
        PropertyValuesHolder holder = dim ? PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.2F)
                : PropertyValuesHolder.ofFloat("alpha", 0.2F, 1.0F);

        for (int i = 0; i < parentView.getChildCount(); i++) {
            View localView = parentView.getChildAt(i);
            if (!selectedView.equals(localView)) {
                ObjectAnimator.ofPropertyValuesHolder(localView, holder).setDuration(100L).start();
            }
        }

        iconMenu.refresh();
        allAppsMenu.refresh();
    }

    /**
     * Asks the package manager for the package; NameNotFoundException yields false, and any other
     * exception reaches the caller.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = true;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    /**
     * Returns true when the callback was queued, in which case the caller skips its own work; it
     * returns false when resumed, and the caller should act now.
     */
    private boolean runOrDefer(Runnable runnable) {
        return deferRunnable(runnable, false);
    }

    /**
     * While paused the runnable is queued and true is returned. With deletePreviousRunnables,
     * earlier equal entries are removed first so only the newest copy runs; runOrDefer passes
     * false, so repeated callbacks each stay queued and each runs.
     */
    private boolean deferRunnable(Runnable runnable, boolean deletePreviousRunnables) {
        boolean result;
        if (paused) {
            Log.i("Launcher", "Deferring update until onResume");
            if (deletePreviousRunnables) {
                while (pendingRunnables.remove(runnable)) {
                }
            }
            pendingRunnables.add(runnable);
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    public static boolean isNoticePackage(String packageName) {
        return noticeServicePackage.equals(packageName);
    }

    /**
     * A cell is 74 dp in pixels and each span is the minimum size divided by it, rounded up. At
     * density 2 the cell is 148 px, so minWidth 250 gives span 2 and minHeight 110 gives span 1.
     * The result is spanX, spanY and the cell size.
     */
    public static int[] computeCellSpan(Context context, AppWidgetProviderInfo info) {
        int cellSize = (int) (density * 74.0F);
        return new int[] {
                (int) Math.ceil((double) info.minWidth / cellSize),
                (int) Math.ceil((double) info.minHeight / cellSize),
                cellSize
        };
    }

    /**
     * Runs its first-run branch while the first-run flag is set: it shows the guide, applies the
     * default wallpaper, clears the flag and stores the launch time in nanoseconds (milliseconds
     * times 1,000,000) for scheduleRatePrompt. The scenes are refreshed on every call.
     */
    private void checkFirstRun() {
        if (AlertSettings.isFirstRun()) {
            guideOverlay.show();
            applyDefaultWallpaper();
            AlertSettings.setFirstRun(false);
            LauncherSettings.setFirstLaunchTime(System.currentTimeMillis() * 1000000L);
        }
        favoriteScene.refreshScenes();
    }

    /**
     * Called on each resume while the rate count is at most 4. It counts resumes in
     * rateTracker.promptCount and posts the rate dialog once enough resumes and enough time since
     * the first launch have passed, with no tips overlay showing.
     */
    private void scheduleRatePrompt() {
        if (LauncherSettings.getRateCount() <= 4) {
            if (rateTracker == null) {
                rateTracker = new RateDialog(this);
            }
            int maxCount = 30;
            // two hours, in nanoseconds
            long period = 7200000000000L;
            // Fast tips mode lowers the limits to 3 resumes and 60 s, which is 60,000,000,000 ns.
            if (AppConfig.isFastTipsMode) {
                maxCount = 3;
                period = 60000000000L;
            }
            // Both values are the wall clock in nanoseconds, which a reboot does not restart; the
            // first launch time is set in checkFirstRun.
            long time = System.currentTimeMillis() * 1000000L - LauncherSettings.getFirstLaunchTime();
            // The counter is compared before it is increased, and only while the dialog is
            // enabled; the time and tips checks run only once the count is reached. With maxCount
            // 30, the counter must already be 30 or more.
            if (rateTracker.isEnabled() && rateTracker.promptCount++ >= maxCount && time > period
                    && !LauncherAppState.getInstance().tipsManager.visible) {
                idleHandler.postDelayed(new ShowRateDialogTask(this), 500L);
            }
        }
    }

    /**
     * Fades the drag layer back in, from 0 to 1 over 500 ms, with AlphaUpdateListener receiving
     * each value; onResume uses it after pickWidget made the layer invisible.
     */
    private void fadeInWorkspace() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(500L);
        animator.addUpdateListener(new AlphaUpdateListener(this));
        animator.start();
    }

    /**
     * Uses the static instance, not this, as the intent's context.
     */
    final void openOnlineWallpaper() {
        startActivity(new Intent(instance, OnlineWallpaperActivity.class));
    }

    /**
     * Goes through startActivitySafely, so a missing settings screen shows a toast instead of
     * throwing.
     */
    final void openSystemSettings() {
        Intent intent = new Intent("android.settings.SETTINGS");
        intent.setFlags(270532608);
        startActivitySafely(intent);
    }

    /**
     * Shows the notice dialog and stores firstshownotice as false, which makes shouldShowNotice
     * return false from then on; commit writes synchronously.
     */
    private void markNoticeShown() {
        new NotificationServiceDialog(this).showDialog();

        SharedPreferences.Editor editor = getSharedPreferences("launcher_shared_preferenes",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("firstshownotice", false);
        editor.commit();
    }

    /**
     * Shows the first tip once, 500 ms later on the speed dial, clearing its pending flag first so
     * a second call does nothing.
     */
    private void runDeferredSetup() {
        if (LauncherSettings.isFirstGuidePending()) {
            LauncherSettings.setFirstGuidePending(false);
            speedDial.postDelayed(new ShowFirstTipTask(this), 500L);
        }
    }

    /**
     * Back moves one level toward the home page, which is page 1. A scrolled workspace is restored
     * first, or all-apps selection is reset. Page 2 returns to page 1. Page 0 first collapses the
     * widget list if it is showing. An unscrolled page 1 does nothing.
     */
    private void navigateBack() {
        int currentPage = pagedView.getCurrentPage();
        if (workspace.isScrolled()) {
            if (!workspace.isAllAppsSelectionMode()) {
                workspace.restoreWorkspace();
            }
            else {
                workspace.resetAllApps();
            }
        }
        else if (currentPage == 2) {
            pagedView.snapToPageSmooth(1);
        }
        else if (currentPage == 0) {
            if (isWidgetListShowing()) {
                widgetsList.collapse();
            }
            else {
                pagedView.snapToPageSmooth(1);
            }
        }
    }

    /**
     * Posted from onNewIntent after a home key press: it closes the loader, restores the workspace
     * and snaps to page 1 when another page is showing, and leaves all-apps selection mode.
     */
    final void returnToHome() {
        finishLoader();
        if (!isOnWorkspacePage()) {
            if (workspace.isScrolled()) {
                workspace.restoreWorkspace();
            }
            pagedView.snapToPageSmooth(1);
        }
        if (workspace.isAllAppsSelectionMode()) {
            workspace.resetAllApps();
        }
    }

    /**
     * Each link of the chain is checked for null because the logger, its panel or the popup may
     * not exist yet.
     */
    private void dismissBrowserPopup() {
        if (LauncherAppState.getLogger() != null && LauncherAppState.getLogger().browserPanel != null
                && LauncherAppState.getLogger().browserPanel.popup != null) {
            LauncherAppState.getLogger().browserPanel.popup.dismiss();
        }
    }

    /**
     * Called on every resume; clearing homeKeyPressed here means only home presses during the
     * current resume count.
     */
    private void registerHomeReceiver() {
        homeListener = new HomeListenerReceiver(this);
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        homeKeyPressed = false;
        registerReceiver(homeListener, filter);
    }

    /**
     * Nulling the field makes a second call do nothing, so the receiver is never unregistered
     * twice.
     */
    private void unregisterHomeReceiver() {
        if (homeListener != null) {
            unregisterReceiver(homeListener);
            homeListener = null;
        }
    }

    /**
     * Builds and shows the bottom menu only when none exists; dismissMenu nulls the field, so each
     * opening builds a fresh popup. The popup is 65% of the screen width and wraps its content
     * height, each row uses menuTouchListener, and each badge follows its AlertSettings flag.
     */
    private void showMenu() {
        if (menuPopup == null) {
            int width = (int) (ScreenUtils.getScreenWidth(this) * 0.65F);
            View view = LayoutInflater.from(this).inflate(2130968609, null);
            menuPopup = new PopupWindow(view, width, -2);

            RelativeLayout wallpaperLayout = (RelativeLayout) view.findViewById(2131755174);
            wallpaperLayout.setOnTouchListener(menuTouchListener);
            ImageView wallpaperBadge = (ImageView) wallpaperLayout.findViewById(2131755176);
            if (AlertSettings.isWallpaperNew()) {
                wallpaperBadge.setVisibility(View.VISIBLE);
            }
            else {
                wallpaperBadge.setVisibility(View.GONE);
            }
            ((TextView) wallpaperLayout.findViewById(2131755177)).setText(StringResources.getString(this,
                    2131427594));

            RelativeLayout secondLayout = (RelativeLayout) view.findViewById(2131755186);
            secondLayout.setOnTouchListener(menuTouchListener);
            ((TextView) secondLayout.findViewById(2131755187)).setText(StringResources.getString(this,
                    2131427515));

            RelativeLayout tipsLayout = (RelativeLayout) view.findViewById(2131755178);
            tipsLayout.setOnTouchListener(menuTouchListener);
            ImageView tipsBadge = (ImageView) tipsLayout.findViewById(2131755180);
            if (AlertSettings.isMenuTipsAlert()) {
                tipsBadge.setVisibility(View.VISIBLE);
            }
            else {
                tipsBadge.setVisibility(View.GONE);
            }
            ((TextView) tipsLayout.findViewById(2131755181)).setText(StringResources.getString(this,
                    2131427569));

            RelativeLayout settingLayout = (RelativeLayout) view.findViewById(2131755182);
            settingLayout.setOnTouchListener(menuTouchListener);
            ImageView settingBadge = (ImageView) settingLayout.findViewById(2131755184);
            if (AlertSettings.isSettingNew()) {
                settingBadge.setVisibility(View.VISIBLE);
            }
            else {
                settingBadge.setVisibility(View.GONE);
            }
            ((TextView) settingLayout.findViewById(2131755185)).setText(StringResources.getString(this,
                    2131427727));

            // Only offered on the home page while the speed dial still has room.
            RelativeLayout addLayout = (RelativeLayout) view.findViewById(2131755172);
            // When hidden, this row gets no touch listener.
            if (!speedDial.isFull() && apps != null && isOnWorkspacePage()) {
                addLayout.setOnTouchListener(menuTouchListener);
                addLayout.setVisibility(View.VISIBLE);
            }
            else {
                addLayout.setVisibility(View.GONE);
            }
            ((TextView) addLayout.findViewById(2131755173)).setText(StringResources.getString(this,
                    2131427361));

            RelativeLayout facebookLayout = (RelativeLayout) view.findViewById(2131755188);
            facebookLayout.setOnTouchListener(menuTouchListener);
            ImageView facebookBadge = (ImageView) facebookLayout.findViewById(2131755190);
            if (AlertSettings.isMenuFacebookAlert()) {
                facebookBadge.setVisibility(View.VISIBLE);
            }
            else {
                facebookBadge.setVisibility(View.GONE);
            }

            menuPopup.setAnimationStyle(2131492909);
            // On phones with API 19 and up and a navigation bar, the popup is lifted by a
            // dimension resource so it sits above the bar.
            int bottomOffset = !ScreenUtils.isTablet() && Build.VERSION.SDK_INT >= 19
                    && LauncherAppState.hasNavigationBar(this)
                    ? getResources().getDimensionPixelSize(2131230867) : 0;
            menuPopup.showAtLocation(dragLayer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomOffset);
        }
    }

    /**
     * Returns true whenever a popup object existed, even if it was no longer showing, and nulls
     * it. dispatchTouchEvent consumes the touch in that case, and onKeyUp skips back navigation.
     */
    private boolean dismissMenu() {
        boolean dismissed;
        if (menuPopup != null) {
            if (menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
            menuPopup = null;
            dismissed = true;
        }
        else {
            dismissed = false;
        }
        return dismissed;
    }

    /**
     * Opens the menu that matches the home slot: the weather menu when the clock is visible, the
     * widget menu when a widget view is attached, and otherwise the blank menu anchored on the
     * clock. Nothing opens after a moved touch or off the home page, and the speed dial is dimmed
     * whenever the checks pass.
     */
    private void showWidgetMenu() {
        if (!touchMoved && weatherClock != null && isOnWorkspacePage()) {
            if (weatherClock.getVisibility() == View.VISIBLE) {
                if (!weatherMenu.isShowing()) {
                    weatherMenu.show(weatherClock);
                }
            }
            else if (widgetView != null && widgetView.getParent() != null) {
                if (!widgetMenu.isShowing()) {
                    widgetMenu.show(widgetView);
                }
            }
            else if (!blankMenu.isShowing()) {
                blankMenu.show(weatherClock);
            }
            animateDimming(true);
        }
    }

    /**
     * The replace and remove items are shared by the weather menu and the widget menu, the pick
     * item exists only in the widget menu, and the blank menu has one item. Each menu gets its own
     * mode listener first and then the shared dismiss listener.
     */
    private void initWeatherMenus() {
        AppItem replaceItem = new AppItem(0, StringResources.getString(this, 2131427502),
                getResources().getDrawable(2130837651));
        AppItem removeItem = new AppItem(1, StringResources.getString(this, 2131427501),
                getResources().getDrawable(2130837654));

        weatherMenu = new ActionSource(this, 1);
        weatherMenu.addItem(replaceItem, 0);
        weatherMenu.addItem(removeItem, 2);
        weatherMenu.setListener(new LauncherEditModeListener(this));
        weatherMenu.setAlignment(2);

        AppItem pickItem = new AppItem(2, StringResources.getString(this, 2131427500),
                getResources().getDrawable(2130837650));

        widgetMenu = new ActionSource(this, 1);
        widgetMenu.addItem(replaceItem, 0);
        widgetMenu.addItem(removeItem, 0);
        widgetMenu.addItem(pickItem, 2);
        widgetMenu.setListener(new LauncherWidgetModeListener(this));
        widgetMenu.setAlignment(2);

        AppItem blankItem = new AppItem(0, StringResources.getString(this, 2131427503),
                getResources().getDrawable(2130837653));

        blankMenu = new ActionSource(this, 1);
        blankMenu.addItem(blankItem, 2);
        blankMenu.setListener(new LauncherRemoveModeListener(this));
        blankMenu.setAlignment(2);

        LauncherDismissListener dismissListener = new LauncherDismissListener(this);

        weatherMenu.setListener(dismissListener);
        widgetMenu.setListener(dismissListener);
        blankMenu.setListener(dismissListener);
    }

    /**
     * Builds the all-apps item menu; it matches initIconMenu with ids 1 to 4 and adds a hide item
     * as id 0.
     */
    private void initMainMenu() {
        AppItem hideItem = new AppItem(0, StringResources.getString(this, 2131427499),
                getResources().getDrawable(2130837643));
        AppItem editItem = new AppItem(1, StringResources.getString(this, 2131427494),
                getResources().getDrawable(2130837506));
        AppItem deleteItem = new AppItem(2, StringResources.getString(this, 2131427496),
                getResources().getDrawable(2130837508));
        AppItem speedPanelItem = new AppItem(3, StringResources.getString(this, 2131427588),
                getResources().getDrawable(2130837514));
        AppItem detailItem = new AppItem(4, StringResources.getString(this, 2131427497),
                getResources().getDrawable(2130837562));

        allAppsMenu = new ActionSource(this, 1);
        allAppsMenu.addItem(hideItem, 0);
        allAppsMenu.addItem(editItem, 0);
        allAppsMenu.addItem(detailItem, 0);
        allAppsMenu.addItem(deleteItem, 0);
        allAppsMenu.addItem(speedPanelItem, 1);
        allAppsMenu.setDistance(5);
        allAppsMenu.setListener(new LauncherShortcutMenuListener(this));
        allAppsMenu.setListener(new LauncherRefreshDismissListener(this));
    }

    /**
     * Sorts apps in place with ItemRankComparator, sets a new adapter and click listener on the
     * grid, then calls refreshFavorites, which also rebuilds the recent apps.
     */
    private void refreshAppGrid() {
        Collections.sort(apps, new ItemRankComparator(this));
        GridView appList = (GridView) dragLayer.findViewById(2131755111);
        appList.setAdapter(new ShortcutPreviewAdapter(this, this, apps));
        appList.setOnItemClickListener(new ItemClickListener(this));
        refreshFavorites();
    }

    /**
     * The timer runs only while the window is visible, isActive holds and some widget can advance,
     * and the method acts only on a change. On start it posts the saved remainder or 20000 ms. On
     * stop it saves the remainder, clamped at 0: stopping 25 s after a post saves 0, so the next
     * start posts at once. Messages 1 and 0 are removed.
     */
    final void updateIdleTimer() {
        boolean active = onHomePage && isActive && !advanceableViews.isEmpty();
        if (active != idleActive) {
            idleActive = active;
            if (active) {
                scheduleIdle(remainingIdleMs == -1L ? idleTimeoutMs : remainingIdleMs);
            }
            else {
                if (!advanceableViews.isEmpty()) {
                    remainingIdleMs = Math.max(0L, idleTimeoutMs - (System.currentTimeMillis() - lastPostTime));
                }
                idleHandler.removeMessages(1);
                idleHandler.removeMessages(0);
            }
        }
    }

    /**
     * On the first call, with no static copy, a load task is started. After that, a change in
     * locale, mcc or mnc updates the copy, flushes the icon cache and saves the new values in the
     * background.
     */
    final void checkForLocaleChange() {
        if (localeConfiguration == null) {
            new LoadConfigurationTask(this).execute(new Void[0]);
        }
        else {
            Configuration configuration = getResources().getConfiguration();
            String previousLocale = localeConfiguration.locale;
            String locale = configuration.locale.toString();
            int previousMcc = localeConfiguration.mcc;
            int mcc = configuration.mcc;
            int previousMnc = localeConfiguration.mnc;
            int mnc = configuration.mnc;
            if (!locale.equals(previousLocale) || mcc != previousMcc || mnc != previousMnc) {
                localeConfiguration.locale = locale;
                localeConfiguration.mcc = mcc;
                localeConfiguration.mnc = mnc;
                iconCache.flush();
                BackgroundExecutor.execute(new SaveConfigurationTask(this, localeConfiguration));
            }
        }
    }

    /**
     * Dismisses every dialog, popup, menu, panel and edit mode the launcher can show, including
     * the rate dialog, the main menu, the browser popup and the home-slot menus.
     */
    final void closeAllPopups() {
        if (rateTracker != null && rateTracker.isShowing()) {
            rateTracker.dismiss();
        }
        dismissMenu();
        dismissBrowserPopup();
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        dismissDropdowns();
        if (allApps.contactDialog != null && allApps.contactDialog.isShowing()) {
            allApps.contactDialog.hide();
            allApps.contactDialog = null;
        }
        if (SpeedyPanelController.isOpen) {
            SpeedyPanelController.close();
        }
        if (isOnWorkspacePage()) {
            speedDial.exitEditMode();
        }
        if (isWidgetListShowing()) {
            widgetsList.collapse();
        }
        if (allAppsMenu != null && allAppsMenu.isShowing()) {
            allAppsMenu.hide();
        }
        if (iconMenu != null && iconMenu.isShowing()) {
            iconMenu.hide();
        }
        if (allApps != null) {
            allApps.closeIfOpen();
        }
    }

    /**
     * A provider with a configure activity gets its screen started with request 1, remembering the
     * info and id for addWidgetIfNew; other providers are added at once. When no info is passed it
     * is looked up, and the lookup must find the id.
     */
    private void configureWidget(int widgetId, AppWidgetHostView hostView, AppWidgetProviderInfo info) {
        if (info == null) {
            info = appWidgetManager.getAppWidgetInfo(widgetId);
        }
        if (info.configure != null) {
            pendingProviderInfo = info;
            Intent intent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE");
            intent.setComponent(info.configure);
            intent.putExtra("appWidgetId", widgetId);
            pendingWidgetId = widgetId;
            startActivityForResult(intent, 1);
        }
        else {
            addWidget(widgetId, hostView, info);
        }
    }

    /**
     * Sets up a widget for a list row: the list handles its long clicks, its size is updated, and
     * it gets LinearLayout params of that size.
     */
    private void attachWidgetView(LauncherAppWidgetInfo info) {
        info.hostView.setOnLongClickListener(widgetsList);
        info.updateWidgetSize(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(info.width, info.height);
        info.hostView.setLayoutParams(layoutParams);

        // True only for a 1 x 1 widget, which gets a background resource.
        if (info.spanX == 1 && info.spanX == info.spanY) {
            info.hostView.setBackgroundResource(2130837751);
        }
    }

    public static boolean isIconUiPackage(String packageName) {
        return iconUiPackage.equals(packageName);
    }

    /**
     * Width is the screen less 10 dp. Height starts at the preview image's height. If that is
     * taller than minHeight and the ratio exceeds 0.15, a preview under one cell is scaled by
     * spanHeight over minHeight, and a non-square one is rounded up to a quarter cell. Otherwise
     * the span height is used. The height is then raised to the padded minimum, rounded up to a
     * quarter cell. Widgets wider than half the screen get half a cell more, short ones get a
     * quarter, and six cells is the cap.
     */
    @SuppressLint("NewApi")
    public static int[] computeWidgetSize(Context context, AppWidgetProviderInfo info) {
        Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(context, info.provider, null);
        int w = info.minWidth + padding.left + padding.right;
        int h = info.minHeight + padding.top + padding.bottom;
        int layoutHeight = 0;
        int[] cellSpan = computeCellSpan(context, info);
        int spanX = cellSpan[0];
        int spanY = cellSpan[1];
        int cellSize = cellSpan[2];
        // minHeight over minWidth; 0.15 or less marks a flat widget, and 1 a square one.
        float ratio = (float) info.minHeight / info.minWidth;
        if (info.previewImage != 0) {
            layoutHeight = context.getPackageManager()
                    .getDrawable(info.provider.getPackageName(), info.previewImage, null)
                    .getIntrinsicHeight();
        }
        int spanHeight = spanY * cellSize;
        // heights are rounded up to a quarter of a cell
        int quarterCell = cellSize / 4;
        if (layoutHeight > info.minHeight && ratio > 0.15) {
            if (layoutHeight < cellSize) {
                layoutHeight = (int) ((float) (layoutHeight * spanHeight) / info.minHeight);
            }
            if (ratio != 1.0F) {
                // Rounds up to a multiple of the quarter cell: with a 37 px quarter, 160 becomes
                // 185.
                layoutHeight = (layoutHeight + quarterCell - 1) / quarterCell * quarterCell;
            }
        }
        else {
            layoutHeight = spanHeight;
        }
        // Example at density 2, with a 148 px cell and a 37 px quarter: minWidth 250, minHeight
        // 110, 8 px padding per side and no preview give h = 126, which rounds to 148. That is not
        // above the span height of 148, and the quarter added next brings the height to 185, for a
        // result of screen width, 185, 2 and 1.
        int paddedHeight = (h + quarterCell - 1) / quarterCell * quarterCell;
        if (paddedHeight >= layoutHeight) {
            layoutHeight = paddedHeight;
        }
        int screenWidth = ScreenUtils.getScreenWidth(context) - (int) (density * 10.0F);
        if (info.minWidth > screenWidth / 2) {
            layoutHeight += quarterCell * 2;
        }
        else if (layoutHeight < cellSize * 2 && ratio > 0.15) {
            layoutHeight += quarterCell;
        }
        return new int[] {
                screenWidth,
                layoutHeight > cellSize * 6 ? cellSize * 6 : layoutHeight,
                spanX,
                spanY
        };
    }

    /**
     * Reads the locale, mcc and mnc in the same order saveConfig writes them. A missing or short
     * file is ignored, which leaves any fields not yet read at their previous values; the stream
     * is closed in finally.
     */
    static void loadConfig(Context context, LocaleConfiguration configuration) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(context.openFileInput("launcher.preferences"));
            configuration.locale = in.readUTF();
            configuration.mcc = in.readInt();
            configuration.mnc = in.readInt();
        }
        catch (FileNotFoundException e) {
            // ignored
        }
        catch (IOException e) {
            // ignored
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Writes the three values in the order loadConfig reads them. On an IOException the file is
     * deleted so a partly written file is not read back; a NullPointerException, such as writeUTF
     * throws for a null locale, is ignored.
     */
    static void saveConfig(Context context, LocaleConfiguration configuration) {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(context.openFileOutput("launcher.preferences", Context.MODE_PRIVATE));
            out.writeUTF(configuration.locale);
            out.writeInt(configuration.mcc);
            out.writeInt(configuration.mnc);
            out.flush();
        }
        catch (FileNotFoundException e) {
            // ignored
        }
        catch (IOException e) {
            context.getFileStreamPath("launcher.preferences").delete();
        }
        catch (NullPointerException e) {
            // ignored
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Removes the first notice-service item, disabling the notice and resetting the dial offset,
     * and the last icon-ui item. The for-each loop breaks right after removing, before its
     * iterator would see the changed list, and the index loop removes only one entry. The list is
     * changed in place, so later steps in bindComponentsRemoved see it without these items.
     */
    private void pruneSpecialWithHide(ArrayList list) {
        for (ItemInfo localItemInfo : (ArrayList<ItemInfo>) list) {
            if (localItemInfo.componentName.getPackageName() != null
                    && isNoticePackage(localItemInfo.componentName.getPackageName())) {
                resetDialPosition();
                list.remove(localItemInfo);
                break;
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((ItemInfo) list.get(i)).componentName.getPackageName() != null
                    && isIconUiPackage(((ItemInfo) list.get(i)).componentName.getPackageName())) {
                list.remove(i);
                break;
            }
        }
    }

    public static Launcher getInstance() {
        return instance;
    }

    /**
     * Same pruning as pruneSpecialWithHide but with no side effects; bindApps uses it so neither
     * package reaches the app grid.
     */
    private void pruneNoticePackages(ArrayList list) {
        for (ItemInfo localItemInfo : (ArrayList<ItemInfo>) list) {
            if (localItemInfo.componentName.getPackageName() != null
                    && isNoticePackage(localItemInfo.componentName.getPackageName())) {
                list.remove(localItemInfo);
                break;
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((ItemInfo) list.get(i)).componentName.getPackageName() != null
                    && isIconUiPackage(((ItemInfo) list.get(i)).componentName.getPackageName())) {
                list.remove(i);
                break;
            }
        }
    }

    /**
     * Same pruning, but finding the notice-service package calls onNoticeConfirmed, so an
     * installed or updated notice package is added to the speed dial and bound.
     */
    private void pruneAndNotify(ArrayList list) {
        for (ItemInfo localItemInfo : (ArrayList<ItemInfo>) list) {
            if (localItemInfo.componentName.getPackageName() != null
                    && isNoticePackage(localItemInfo.componentName.getPackageName())) {
                onNoticeConfirmed();
                list.remove(localItemInfo);
                break;
            }
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((ItemInfo) list.get(i)).componentName.getPackageName() != null
                    && isIconUiPackage(((ItemInfo) list.get(i)).componentName.getPackageName())) {
                list.remove(list.get(i));
                break;
            }
        }
    }

    /**
     * Disables the notice setting and moves the speed dial back to offset 0, 0.
     */
    public void resetDialPosition() {
        LauncherSettings.setNoticeEnabled(false);
        getSpeedDial().setOffset(0, 0);
    }

    @Override
    public void bindFinished() {
        widgetsAdapter.refresh();
    }

    void openTips() {
        startActivity(new Intent(this, TipsSetting.class));
    }

    void openZenSetting() {
        startActivity(new Intent(this, ZenSetting.class));
    }

    /**
     * True when the speed dial is in edit mode, a menu, popup, picker or hint popup is showing, or
     * setup has locked the screen. The weather, widget, blank and static menus are used without
     * null checks, so they must be built first.
     */
    public boolean hasOpenPopups() {
        return speedDial.isEditMode()
                || allApps != null && allApps.isMenuShowing()
                || weatherMenu.isShowing()
                || widgetMenu.isShowing()
                || blankMenu.isShowing()
                || allAppsMenu.isShowing()
                || iconMenu.isShowing()
                || setupLocked
                || menuPopup != null && menuPopup.isShowing()
                || isWidgetPickerShowing()
                || widgetSelector != null && widgetSelector.isShowing();
    }

    /**
     * Clears addingWidget so the picked widget goes to the list. On API 16 and up it opens the
     * launcher's own picker with request 3 and hides the drag layer until onResume fades it in.
     * Older APIs use the system picker with request 4 and an id allocated in advance.
     */
    public void pickWidget() {
        addingWidget = false;
        if (ScreenUtils.sdkVersion >= 16) {
            dragLayer.setAlpha(0.5F);
            startActivityForResult(new Intent(this, SelectWidget.class), 3);
            overridePendingTransition(2131034126, 2131034127);
            dragLayer.setVisibility(View.INVISIBLE);
        }
        else {
            Intent intent = new Intent("android.appwidget.action.APPWIDGET_PICK");
            pendingWidgetId = appWidgetHost.allocateAppWidgetId();
            intent.putExtra("appWidgetId", pendingWidgetId);
            startActivityForResult(intent, 4);
        }
    }

    public boolean isWidgetPickerShowing() {
        return widgetPicker != null && widgetPicker.isShowing();
    }

    /**
     * Creates the picker once and runs init before each show.
     */
    public void showWidgetsList() {
        if (widgetPicker == null) {
            widgetPicker = new WidgetMenuPopup(this);
        }
        widgetPicker.init();
        widgetPicker.show();
    }

    public boolean isWidgetListShowing() {
        return widgetPicker != null ? widgetPicker.isShowing() : false;
    }

    /**
     * Inflates the hint once and adds it at the bottom of the overlay. The text is set again on
     * every call so a changed language shows, and on phones with API 19 and up and a navigation
     * bar an extra view is made visible.
     */
    public void showHintView() {
        if (hintView == null) {
            hintView = LayoutInflater.from(this).inflate(2130968660, null);
            hintView.setOnClickListener(new PickWidgetClickListener(this));
            if (!ScreenUtils.isTablet() && Build.VERSION.SDK_INT >= 19
                    && LauncherAppState.hasNavigationBar(this)) {
                hintView.findViewById(2131755408).setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            hintView.setLayoutParams(lp);
            overlayContainer.addView(hintView);
        }
        ((TextView) hintView.findViewById(2131755406)).setText(StringResources.getString(this, 2131427617));
        hintView.setVisibility(View.VISIBLE);
    }

    public void hideHintView() {
        if (hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
        }
    }

    public void showWidgetSelector() {
        if (widgetSelector == null) {
            widgetSelector = new WidgetHintPopup(this);
        }
        widgetSelector.init();
        widgetSelector.show();
    }

    public void hideWidgetSelector() {
        if (widgetSelector != null) {
            widgetSelector.dismiss();
        }
    }

    /**
     * The three menus are built in onResume, so each is checked for null.
     */
    public void dismissDropdowns() {
        if (weatherMenu != null && weatherMenu.isShowing()) {
            weatherMenu.hide();
        }
        if (widgetMenu != null && widgetMenu.isShowing()) {
            widgetMenu.hide();
        }
        if (blankMenu != null && blankMenu.isShowing()) {
            blankMenu.hide();
        }
    }

    /**
     * The paged view has pages 0 to 2, and page 1 is the home page.
     */
    public boolean isOnWorkspacePage() {
        return pagedView.getCurrentPage() == 1;
    }

    public GridView getFavoriteGrid() {
        return favoriteGridView;
    }

    /**
     * Hands the speed dial's package names to FavoriteManager before sorting. The favorites
     * adapter is created on the first call and only notified afterward; the recent apps are then
     * rebuilt.
     */
    public void refreshFavorites() {
        FavoriteManager.setPackageNames(speedDial.getPackageNames());
        FavoriteManager.sort();

        if (favoriteAdapter == null) {
            favoriteGridView = (GridView) dragLayer.findViewById(2131755094);
            favoriteAdapter = new ShortcutGridAdapter(this);
            favoriteGridView.setAdapter(favoriteAdapter);
        }
        else {
            favoriteAdapter.notifyDataSetChanged();
        }
        refreshRecentApps();
    }

    /**
     * Copies apps, drops the first favorites by key (at most 16), drops one app per speed-dial
     * package, sorts the rest and sets a new adapter. With 20 favorites, only the first 16 are
     * dropped; with 5, all 5 are. Nothing happens before apps is bound.
     */
    public void refreshRecentApps() {
        int length = 16;
        if (apps != null) {
            recentApps.clear();
            for (int i = 0; i < apps.size(); i++) {
                recentApps.add(apps.get(i));
            }

            // the first 16 favorites are shown elsewhere
            if (FavoriteManager.favoriteList.size() <= 16) {
                length = FavoriteManager.favoriteList.size();
            }

            for (int i = 0; i < length; i++) {
                // Searches from the end and stops at the first match, so each favorite removes at
                // most one entry.
                for (int j = recentApps.size() - 1; j >= 0; j--) {
                    if (((ItemInfo) FavoriteManager.favoriteList.get(i)).key
                            .equals(((ItemInfo) recentApps.get(j)).key)) {
                        recentApps.remove(j);
                        break;
                    }
                }
            }

            // apps already on the speed dial are not repeated
            for (String packageName : (ArrayList<String>) getSpeedDial().getPackageNames()) {
                for (int i = 0; i < apps.size(); i++) {
                    if (packageName.equals(((ItemInfo) apps.get(i)).componentName.getPackageName())) {
                        // Removal is by object, so an app that was already dropped as a favorite
                        // is simply not found again.
                        recentApps.remove(apps.get(i));
                        break;
                    }
                }
            }

            Collections.sort(recentApps, new LauncherItemComparator(this));

            recentGrid = (GridView) dragLayer.findViewById(2131755111);
            recentGrid.setAdapter(new ShortcutPreviewAdapter(this, this, recentApps));
            recentGrid.setSelector(new ColorDrawable(0));
            recentGrid.setOnItemClickListener(new LauncherItemClickListener(this));
            recentGrid.setOnItemLongClickListener(new LauncherItemLongClickListener(this));
            recentGrid.invalidate();
        }
    }

    public void refreshAll() {
        refreshFavorites();
    }

    /**
     * Detaches the home-slot widget, deletes its stored id in the background when it is 0 or more,
     * unregisters it from advancing, and stores -1 so onLoadFinished does not restore it. Nothing
     * happens when the slot holds no widget.
     */
    public void removeWidgetView() {
        if (widgetView != null) {
            widgetContainer.removeView(widgetView);
            int id = LauncherSettings.getWidgetId();
            if (id >= 0) {
                BackgroundExecutor.execute(new LauncherDeleteWidgetTask(this, id));
            }
            removeAdvanceable(widgetView);
            LauncherSettings.setWidgetId(-1);
            widgetView = null;
        }
    }

    /**
     * True when the first recent app's timestamp is before the same time of day five days ago; for
     * example, at 14:00 on day D the limit is 14:00 on day D - 5. The Date constructor takes the
     * year minus 1900 and a month from 0, which matches Calendar's MONTH. An empty list gives
     * false.
     */
    public boolean isRecentAppExpired() {
        boolean expired = false;
        if (recentApps != null && recentApps.size() != 0 && recentApps.get(0) != null) {
            Date now = new Date(System.currentTimeMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -5);
            expired = new Date(((ItemInfo) recentApps.get(0)).timestamp)
                    .before(new Date(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE), now.getHours(), now.getMinutes(), now.getSeconds()));
        }
        return expired;
    }

    /**
     * Reads the selection before collapsing the list, then unregisters the selected widget from
     * advancing, removes it from the adapter and deletes its id in the background.
     */
    public void removeSelectedWidget() {
        LauncherAppWidgetInfo selectInfo = widgetsList.getSelectInfo();
        widgetsList.collapse();
        isWidgetListShowing();
        if (selectInfo != null) {
            removeAdvanceable(selectInfo.hostView);
            widgetsAdapter.removeItem(selectInfo);
            int id = selectInfo.appWidgetId;
            BackgroundExecutor.execute(new DeleteAppWidgetTask(this, id));
        }
    }

    public WidgetsListView getWidgetsList() {
        return widgetsList;
    }

    public INoticeService getNoticeService() {
        return noticeService;
    }

    /**
     * Type 1 is shown on every call, while types 2 and 3 are shown once each, their pending flags
     * cleared before showing; other types do nothing. The popup is created once and reused.
     */
    public void showTip(int type) {
        if (guidePopup == null) {
            guidePopup = new GuidePopup(this);
        }
        switch (type) {
            case 1:
                guidePopup.show(type);
                break;
            case 2:
                if (LauncherSettings.isSecondTipPending()) {
                    LauncherSettings.setSecondTipPending(false);
                    guidePopup.show(type);
                }
                break;
            case 3:
                if (LauncherSettings.isThirdTipPending()) {
                    LauncherSettings.setThirdTipPending(false);
                    guidePopup.show(type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Allocates an id and, on API 16 and up, tries to bind it without asking. On success it goes
     * straight to configureWidget. Otherwise, including on older APIs, the system bind screen
     * starts with request 2, and the provider and id are remembered for the result.
     */
    @SuppressLint("NewApi")
    public void bindWidget(AppWidgetProviderInfo info) {
        int widgetId = appWidgetHost.allocateAppWidgetId();
        if (ScreenUtils.sdkVersion >= 16 ? appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, info.provider)
                : false) {
            configureWidget(widgetId, null, info);
        }
        else {
            pendingProviderInfo = info;
            pendingWidgetId = widgetId;
            Intent intent = new Intent("android.appwidget.action.APPWIDGET_BIND");
            intent.putExtra("appWidgetId", widgetId);
            intent.putExtra("appWidgetProvider", info.provider);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Opens the settings details screen for the component's package through startActivitySafely,
     * so a missing screen only shows a toast.
     */
    public void startApplicationDetailsActivity(ComponentName componentName) {
        String packageName = componentName.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", packageName, null));
        intent.setFlags(276824064);
        startActivitySafely(intent);
    }

    /**
     * Binds a stored widget into the list once resumed. A widget whose provider is no longer known
     * is skipped. addItem is used rather than addItemAndPersist because the widget comes from
     * saved data.
     */
    @Override
    public void bindAppWidget(LauncherAppWidgetInfo info) {
        if (!runOrDefer(new BindAppWidgetTask(this, info))) {
            int id = info.appWidgetId;
            AppWidgetProviderInfo providerInfo = appWidgetManager.getAppWidgetInfo(id);
            if (providerInfo != null) {
                info.hostView = appWidgetHost.createView(this, id, providerInfo);
                attachWidgetView(info);
                widgetsAdapter.addItem(info);
                registerAdvanceable(info.hostView, providerInfo);
            }
        }
    }

    /**
     * Receives the full app list: the special packages are pruned, the list is stored and shown,
     * all-apps gets the same list, the loader closes and initialLoadDone is set. It is applied at
     * once, even while paused.
     */
    @Override
    public void bindApps(ArrayList content) {
        pruneNoticePackages(content);
        apps = content;
        refreshAppGrid();

        if (allApps != null && content != null) {
            allApps.prepareApps(content);
            allApps.setApps(content);
        }

        finishLoader();

        initialLoadDone = true;
    }

    /**
     * Adds shortcuts from start up to but not including end, then lays out the dial once; start 0
     * and end 3 add three items.
     */
    @Override
    public void bindItems(ArrayList shortcuts, int start, int end, boolean forceAnimateIcons) {
        if (!runOrDefer(new BindItemsTask(this, shortcuts, start, end, forceAnimateIcons))) {
            for (; start < end; start++) {
                ShortcutInfo item = (ShortcutInfo) shortcuts.get(start);
                speedDial.addItem(item);
            }
            speedDial.layoutItems();
        }
    }

    /**
     * Collects the packages from both lists. If the home widget's package is among them, the
     * widget is removed, the clock is shown again and widget mode 0 is stored.
     */
    public void removeWidgetsForPackages(ArrayList packageNames, ArrayList items) {
        if (widgetView != null) {
            HashSet packages = new HashSet();
            for (ItemInfo info : (ArrayList<ItemInfo>) items) {
                packages.add(info.componentName.getPackageName());
            }
            for (String packageName : (ArrayList<String>) packageNames) {
                packages.add(packageName);
            }
            if (packages.contains(widgetPackage)) {
                removeWidgetView();
                weatherClock.show();
                widgetMode = 0;
                LauncherSettings.setWidgetMode(widgetMode);
            }
        }
    }

    /**
     * Nothing happens before apps is bound, and the call is queued while paused. Custom icons
     * keyed by package/class are deleted, then the items leave the menus, the speed dial, the
     * apps, the home widget and the favorites, and their rows are deleted from the database. The
     * grid, all-apps and the widget list are refreshed last.
     */
    @Override
    public void bindComponentsRemoved(ArrayList packageNames, ArrayList items, boolean permanent) {
        if (apps != null && !runOrDefer(new BindComponentsRemovedTask(this, packageNames, items, permanent))) {
            for (ItemInfo info : (ArrayList<ItemInfo>) items) {
                ChangeIconItem iconItem = new ChangeIconItem();
                iconItem.setPackageName(info.componentName.getPackageName() + "/" + info.componentName.getClassName());
                changeIconRepository.dao.delete(iconItem, 1);
            }
            allApps.closeMenus();
            pruneSpecialWithHide(items);
            speedDial.removeItems(items);
            apps.removeAll(items);
            removeWidgetsForPackages(packageNames, items);
            FavoriteManager.candidateList.removeAll(items);
            FavoriteManager.favoriteList.removeAll(items);
            for (ItemInfo info : (ArrayList<ItemInfo>) items) {
                LauncherModel.deleteItemFromDatabase(instance, info);
            }
            refreshAppGrid();
            if (allApps != null && items != null) {
                allApps.syncApps(items);
            }
            widgetsAdapter.removePackages(packageNames, items);
        }
    }

    /**
     * Hiding removes the items from the apps, favorites, speed dial and all-apps lists without
     * deleting database rows; showing adds them back to the candidates and apps. Nothing happens
     * before apps is bound.
     */
    public void updateFavorites(ArrayList items, boolean hide) {
        if (apps != null) {
            if (hide) {
                apps.removeAll(items);
                FavoriteManager.candidateList.removeAll(items);
                FavoriteManager.favoriteList.removeAll(items);
                speedDial.removeItems(items);
                if (allApps != null && items != null) {
                    allApps.syncApps(items);
                }
            }
            else {
                FavoriteManager.candidateList.addAll(items);
                apps.addAll(items);
            }
            refreshAppGrid();
        }
    }

    /**
     * Starts the delete screen only when bit 0 of flags is set; otherwise it returns false without
     * starting anything. It calls startActivity directly, so an ActivityNotFoundException reaches
     * the caller.
     */
    public boolean startApplicationUninstallActivity(ComponentName componentName, int flags) {
        boolean started;
        if ((flags & 1) == 0) {
            started = false;
        }
        else {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            Intent intent = new Intent("android.intent.action.DELETE",
                    Uri.fromParts("package", packageName, className));
            intent.setFlags(276824064);
            startActivity(intent);
            started = true;
        }
        return started;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own intent. A missing activity shows a toast and
     * returns false; other exceptions reach the caller.
     */
    public boolean startActivitySafely(Intent intent) {
        boolean success = false;
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            success = true;
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(this, StringResources.getString(this, 2131427359), Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * True while the notice-service package is not installed and the first notice prompt has not
     * been cleared.
     */
    public boolean shouldShowNotice(ShortcutInfo info) {
        return !isPackageInstalled(this, noticeServicePackage)
                && getSharedPreferences("launcher_shared_preferenes", Context.MODE_PRIVATE)
                        .getBoolean("firstshownotice", true);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * A visible window counts as the home page; the advance timer is then updated.
     */
    public void onWindowVisibilityChanged(int visibility) {
        onHomePage = visibility == View.VISIBLE;
        updateIdleTimer();
    }

    /**
     * The speed-dial reload is posted 1.5 s later even when the rest is queued. Added apps are
     * pruned first, so a notice-service package is confirmed rather than listed; all-apps is
     * synced, and a non-empty list is added to the apps and candidates before the favorites are
     * pruned and the grid refreshed.
     */
    @Override
    public void bindAppsAdded(ArrayList list) {
        speedDial.postDelayed(new ReloadSpeedDialTask(this), 1500L);
        if (apps != null && !runOrDefer(new BindAppsAddedTask(this, list))) {
            pruneAndNotify(list);
            if (allApps != null && list != null) {
                allApps.prepareApps(list);
                allApps.syncApps(list);
            }
            if (list.size() > 0) {
                apps.addAll(list);
                FavoriteManager.candidateList.addAll(list);
                FavoriteManager.pruneFavorites(this);
                refreshAppGrid();
            }
        }
    }

    public GridView getAppGrid() {
        return appGrid;
    }

    /**
     * Handles updated apps only through pruning and the speed-dial icon refresh; the apps list is
     * not changed here.
     */
    @Override
    public void bindAppsUpdated(ArrayList list) {
        if (!runOrDefer(new BindAppsUpdatedTask(this, list))) {
            pruneAndNotify(list);
            speedDial.updateIcons();
        }
    }

    public ActionSource getIconMenu() {
        return iconMenu;
    }

    @Override
    public void updateAllAppsIcons(ArrayList list) {
        allApps.refreshIcons(list);
    }

    /**
     * ACTION_DOWN resets the gesture state and, when a menu popup existed, dismisses it and
     * consumes the touch so the tap goes no further. A move of more than 15 px on either axis sets
     * touchMoved; dx 10 and dy 16 count as moved.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                touchMoved = false;
                longPressHandled = false;
                if (dismissMenu()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = Math.abs((int) event.getX() - touchDownX);
                int dy = Math.abs((int) event.getY() - touchDownY);
                if (dx > 15 || dy > 15) {
                    touchMoved = true;
                }
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Appends the debug log to the standard activity dump.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        DebugLog.dump(writer);
    }

    public ActionSource getAllAppsMenu() {
        return allAppsMenu;
    }

    /**
     * Takes hidden apps out of every list, as the hide path of updateFavorites does, then tells
     * all-apps to hide them.
     */
    @Override
    public void bindHiddenApps(ArrayList list) {
        updateFavorites(list, true);
        allApps.hideApps(list);
    }

    /**
     * Sets each label again from StringResources so a language change shows; onResume calls it
     * when needsInit is set.
     */
    public void refreshLabels() {
        ((TextView) favoriteScene.findViewById(2131755093)).setText(StringResources.getString(this, 2131427442));
        ((TextView) favoriteScene.findViewById(2131755110)).setText(StringResources.getString(this, 2131427504));
        ((TextView) favoriteScene.findViewById(2131755113)).setText(StringResources.getString(this, 2131427505));
        ((TextView) allApps.findViewById(2131755029)).setText(StringResources.getString(this, 2131427362));
        allApps.refreshLabels();
        widgetsAdapter.updateEmptyText();
    }

    /**
     * The intent names its package because bindService rejects implicit intents from Android 5 on;
     * BIND_AUTO_CREATE starts the service if needed. The result is whether binding began.
     */
    public boolean bindNoticeService() {
        return bindService(new Intent(noticeServiceClass).setPackage(noticeServicePackage),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public SearchBarGroup getSearchBar() {
        return searchBar;
    }

    public void applyDefaultWallpaper() {
        WallpaperUtils.setDefaultWallpaper(this);
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

    public SceneHelper getHelper() {
        return sceneHelper;
    }

    public SpeedDial getSpeedDial() {
        return speedDial;
    }

    public SpeedyContainer getSpeedyContainer() {
        return speedyContainer;
    }

    public LinearLayout getHomeContainer() {
        return homeContainer;
    }

    public ArrayList getApps() {
        return apps;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refused bind releases the allocated id. The id that was sent is used when no data came
        // back.
        if (requestCode == 2) {
            int widgetId = data != null ? data.getIntExtra("appWidgetId", pendingWidgetId) : pendingWidgetId;
            if (resultCode == RESULT_OK) {
                configureWidget(widgetId, null, pendingProviderInfo);
            }
            else {
                appWidgetHost.deleteAppWidgetId(widgetId);
            }
        }
        else if (requestCode == 4) {
            int widgetId = data != null ? data.getIntExtra("appWidgetId", pendingWidgetId) : pendingWidgetId;
            if (resultCode == RESULT_OK) {
                configureWidget(widgetId, null, null);
            }
            else {
                appWidgetHost.deleteAppWidgetId(widgetId);
            }
        }
        else if (requestCode == 1) {
            int widgetId = pendingWidgetId;
            if (data != null) {
                widgetId = data.getIntExtra("appWidgetId", pendingWidgetId);
            }
            if (widgetId >= 0) {
                addWidgetIfNew(resultCode, widgetId);
            }
        }
        else if (requestCode == 3) {
            if (data != null) {
                bindWidget((AppWidgetProviderInfo) data.getParcelableExtra("appWidgetInfo"));
            }
        }
        else if (requestCode == 5) {
            readyForWidgets = true;
            if (bindComplete) {
                runDeferredSetup();
            }
        }
    }

    /**
     * Registers the screen-off and user-present receiver; onDetachedFromWindow unregisters it
     * using receiverRegistered.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        registerReceiver(screenReceiver, filter);
        receiverRegistered = true;
        onHomePage = true;
    }

    /**
     * The activity is never finished by back; back is handled in onKeyUp.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    /**
     * Ignored while setup is locked. Integer tags are edit actions: 256 opens the change-icon
     * screen with iconChangeType 2, and 257 deletes the selected icon. During edit mode any other
     * tap only leaves edit mode. A shortcut's first tap on a notice bubble shows the notice dialog
     * instead of launching; otherwise the intent starts, or the "*BROWSER*" target opens the
     * browser.
     */
    @Override
    public void onClick(View v) {
        if (setupLocked) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            ClickFeedback.playFeedback(v);
            switch ((Integer) v.getTag()) {
                case 256: {
                    Bundle b = new Bundle();
                    b.putInt("iconChangeType", 2);
                    Intent intent = new Intent(this, ChangeAppIcon.class);
                    intent.putExtras(b);
                    startActivity(intent);
                    break;
                }
                case 257:
                    speedDial.deleteSelectedIcon();
                    break;
                default:
                    break;
            }
        }
        else if (speedDial.isEditMode()) {
            speedDial.exitEditMode();
        }
        else if (tag instanceof ShortcutInfo) {
            ClickFeedback.playFeedback(v);
            ShortcutInfo info = (ShortcutInfo) tag;
            BubbleView bubble = (BubbleView) v;
            if (bubble.getShowNotice()) {
                markNoticeShown();
                bubble.setShowNotice(false);
                bubble.invalidate();
            }
            else {
                Intent intent = info.intent;
                if (intent != null) {
                    startActivitySafely(intent);
                }
                else if ("*BROWSER*".equals(info.target)) {
                    LauncherAppState.getLogger().openBrowser();
                }
            }
        }
    }

    /**
     * Builds the launcher in order: instance and app state, then window flags, locale check,
     * content view, each scene's setup, widget host, loader, receivers and services. density is
     * set last.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        LauncherAppState.setApplicationContext(getApplicationContext());
        LauncherAppState app = LauncherAppState.getInstance();
        LauncherAppState.setLogger(new BrowserOpener(this));

        launcherModel = app.setLauncher(this);
        iconCache = app.getIconCache();
        sceneHelper = new SceneHelper(this);

        paused = false;
        if (ScreenUtils.isFullScreenMode()) {
            // requestWindowFeature must come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ScreenUtils.setupDecorView(getWindow().getDecorView());
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    // clear the translucent status and navigation flags
                    window.clearFlags(201326592);
                    window.getDecorView().setSystemUiVisibility(1280);
                    // draw the system bar backgrounds
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0x00000000);
                    window.setNavigationBarColor(0x00000000);
                }
                else {
                    getWindow().addFlags(67108864);
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // clear the translucent status and navigation flags
                window.clearFlags(201326592);
                window.getDecorView().setSystemUiVisibility(1792);
                // draw the system bar backgrounds
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0x00000000);
                window.setNavigationBarColor(0x00000000);
            }
            else {
                getWindow().addFlags(67108864);
                getWindow().addFlags(134217728);
            }
        }

        checkForLocaleChange();

        setContentView(2130968607);

        dragLayer = (DragLayer) findViewById(2131755162);
        dragLayer.setup(this, sceneHelper);

        workspace = (Workspace) findViewById(2131755163);
        workspace.setup(this);

        pagedView = (SwitchPagedView) findViewById(2131755164);
        pagedView.setup(this);

        speedDial = (SpeedDial) dragLayer.findViewById(2131755140);
        speedDial.setup(this, sceneHelper);
        speedDial.setOnClickListener(this);

        widgetsAdapter = new WidgetListAdapter(this);
        overlayContainer = (FrameLayout) dragLayer.findViewById(2131755165);
        int statusBarHeight;
        // On API 19 and up the window draws under the status bar, so the widget list and home
        // screen are padded by its height.
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            WidgetsListView list = (WidgetsListView) overlayContainer.findViewById(2131755393);
            list.setPadding(list.getPaddingLeft(), statusBarHeight, list.getPaddingRight(),
                    list.getPaddingBottom());
        }
        else {
            statusBarHeight = 0;
        }

        widgetsList = (WidgetsListView) dragLayer.findViewById(2131755393);
        widgetsList.setup(this);
        widgetsList.setAdapter(widgetsAdapter);

        appWidgetManager = AppWidgetManager.getInstance(this);
        // Host id 1024 keeps this host's widgets apart; it starts listening so widget views get
        // updates, and onDestroy stops it.
        appWidgetHost = new LauncherAppWidgetHost(this, 1024);
        appWidgetHost.startListening();

        homeScreen = (HomeScreen) findViewById(2131755166);
        homeScreen.setOnClickListener(this);
        homeScreen.setOnLongClickListener(this);
        if (Build.VERSION.SDK_INT >= 19) {
            int pb = !ScreenUtils.isTablet() && LauncherAppState.hasNavigationBar(this)
                    ? getResources().getDimensionPixelSize(2131230867) : 0;
            homeScreen.setPadding(homeScreen.getPaddingLeft(), statusBarHeight,
                    homeScreen.getPaddingRight(), pb);
        }
        homeContainer = (LinearLayout) findViewById(2131755136);
        favoriteScene = (FavoriteScene) findViewById(2131755091);
        favoriteScene.setOnLongClickListener(this);
        widgetContainer = (FrameLayout) findViewById(2131755137);

        weatherBlankView = findViewById(2131755138);
        weatherBlankView.setTag("WeatherBlank");
        weatherBlankView.setOnLongClickListener(this);
        widgetView = null;
        addingWidget = false;
        weatherClock = (WeatherClockGroup) findViewById(2131755139);
        weatherClock.setup(this);
        widgetMode = LauncherSettings.getWidgetMode();
        if (widgetMode != 0) {
            weatherClock.setVisibility(View.INVISIBLE);
        }

        dialContainer = (FrameLayout) findViewById(2131755141);

        searchBar = (SearchBarGroup) findViewById(2131755142);
        searchBar.setup(this);

        speedyContainer = (SpeedyContainer) findViewById(2131755095);
        speedyContainer.init(this);

        allApps = (Allapps) dragLayer.findViewById(2131755167);
        allApps.setup(this);

        // Starts loading; the bind callbacks then fill the views set up above.
        launcherModel.startLoader(true);

        guideOverlay = new GuideOverlay(this);
        checkFirstRun();

        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("com.zen.favorite.update");
        AppBroadcasts.register(this, favoriteUpdateReceiver, updateFilter);

        startService(new Intent(this, MonitorService.class));

        appGrid = (GridView) findViewById(2131755114);
        appGrid.setSelector(new ColorDrawable(0));
        appGrid.setAdapter(new MenuAdapter(this));
        appGrid.setOnItemClickListener(new LauncherMenuItemClickListener(this));

        requestQueue = Volley.newRequestQueue(this);

        // The tip overlay's launch count and total seconds come from tip level 0.
        TipLevel level = TipLevelProvider.getTipLevel(this, 0);
        TipOverlayManager.launchCount = level.getCount();
        TipOverlayManager.totalSeconds = (long) level.getSeconds();

        speedyContainer.start();
        if (AppConfig.isAutoTestMode) {
            LauncherSettings.setTipsEnabled(false);
        }

        density = getResources().getDisplayMetrics().density;

        StringResources.applyLanguage(this, LauncherSettings.getLanguage());
        needsInit = true;
    }

    /**
     * Stops the loader and widget host. The host's NullPointerException is ignored, and
     * IllegalArgumentException from unbinding a service that was never bound is caught. The
     * advance map is cleared and the panel, receiver, alarm and Volley queue are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (launcherModel != null) {
            launcherModel.stopLoader();
        }

        try {
            appWidgetHost.stopListening();
        }
        catch (NullPointerException e) {
            // ignored
        }
        appWidgetHost = null;

        try {
            unbindService(serviceConnection);
        }
        catch (IllegalArgumentException e) {
            // not bound
        }

        advanceableViews.clear();
        speedyContainer.release();

        unregisterReceiver(favoriteUpdateReceiver);

        AdAlarmHelper.cancelAlarm(getInstance());

        requestQueue.stop();
    }

    /**
     * Leaving the window stops the advance timer and unregisters the screen receiver once.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onHomePage = false;
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
        updateIdleTimer();
    }

    /**
     * Every key-up is consumed. While the guide shows, back only hides it. Back is ignored while
     * paused or within 500 ms of a resume; otherwise a dismissed menu ends it, or edit mode ends
     * and navigateBack runs, and an open speed panel closes. Menu opens the main menu unless a
     * menu popup existed, the dial is in edit mode, all-apps is dragging or the panel is open.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!setupLocked) {
            if (guideOverlay.isShowing) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    guideOverlay.hide();
                }
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Ignore residual key events right after resuming.
                if (!paused && SystemClock.uptimeMillis() - lastResumeTime >= 500L) {
                    if (!dismissMenu()) {
                        if (isOnWorkspacePage()) {
                            speedDial.exitEditMode();
                        }
                        navigateBack();
                    }
                    if (SpeedyPanelController.isOpen) {
                        SpeedyPanelController.close();
                        SpeedyPanelController.isOpen = false;
                    }
                }
            }
            else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP
                    && !dismissMenu() && !speedDial.isEditMode() && !allApps.isDragging()
                    && !SpeedyPanelController.isOpen) {
                showMenu();
            }
        }
        return true;
    }

    /**
     * Every long click is consumed. In edit mode it only leaves edit mode. One action runs per
     * gesture: views with a String tag, the widget slot and weather blank, open the widget menu;
     * bubbles start a drag; other views open the main menu.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!setupLocked) {
            if (speedDial.isEditMode()) {
                speedDial.exitEditMode();
            }
            else if (!longPressHandled) {
                longPressHandled = true;
                if (v.getTag() instanceof String) {
                    showWidgetMenu();
                }
                else if (v instanceof BubbleView) {
                    BubbleView view = (BubbleView) v;
                    speedDial.startDrag(view);
                    ClickFeedback.playLongFeedback(view);
                }
                else {
                    showMenu();
                }
            }
        }
        return true;
    }

    /**
     * A MAIN intent closes every overlay the launcher shows. If the home key was seen since this
     * resume, returnToHome runs after 10 ms, or after 500 ms when a menu or all-apps panel had to
     * close first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            pagedView.cancelPendingAction();
            workspace.cancelPendingAction();
            if (guideOverlay.isShowing) {
                guideOverlay.hide();
            }
            if (rateTracker != null && rateTracker.isShowing()) {
                rateTracker.dismiss();
            }
            dismissMenu();
            dismissBrowserPopup();

            if (guidePopup != null) {
                guidePopup.dismiss();
                guidePopup = null;
            }

            if (popupDialog != null && popupDialog.isShowing()) {
                popupDialog.dismiss();
                popupDialog = null;
            }
            dismissDropdowns();

            if (allApps.contactDialog != null && allApps.contactDialog.isShowing()) {
                allApps.contactDialog.hide();
                allApps.contactDialog = null;
            }
            if (SpeedyPanelController.isOpen) {
                SpeedyPanelController.close();
            }
            if (isOnWorkspacePage()) {
                speedDial.exitEditMode();
            }
            if (isWidgetListShowing()) {
                widgetsList.collapse();
            }
            // wait longer when a menu has to close first
            long delay = 10L;
            if (allAppsMenu != null && allAppsMenu.isShowing()) {
                allAppsMenu.hide();
                delay = 500L;
            }
            if (iconMenu != null && iconMenu.isShowing()) {
                iconMenu.hide();
                delay = 500L;
            }
            if (allApps != null && allApps.closeIfOpen()) {
                delay = 500L;
            }
            if (homeKeyPressed) {
                new Handler().postDelayed(new ReturnToHomeTask(this), delay);
            }
        }
    }

    /**
     * From here on, model callbacks are queued, and the home key listener stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        sceneHelper.reset();
        unregisterHomeReceiver();
    }

    /**
     * When needsInit is set, the labels and menus are rebuilt before anything else uses them.
     * paused is cleared before the queue is replayed, so replayed callbacks apply at once instead
     * of queuing again. Weather, the home key listener, the search bar and the rate prompt are
     * refreshed after that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsInit) {
            refreshLabels();
            initMainMenu();
            initIconMenu();
            initWeatherMenus();
            needsInit = false;
        }
        if (dragLayer.getVisibility() == View.INVISIBLE) {
            dragLayer.setAlpha(0.0F);
            dragLayer.setVisibility(View.VISIBLE);
            fadeInWorkspace();
        }
        if (needsFocus && workspace.isScrolled()) {
            workspace.resetScroll();
            needsFocus = false;
        }

        paused = false;
        if (pendingReload) {
            launcherModel.startLoader(true);
            pendingReload = false;
        }

        if (pendingRunnables.size() > 0) {
            for (int i = 0; i < pendingRunnables.size(); i++) {
                ((Runnable) pendingRunnables.get(i)).run();
            }
            pendingRunnables.clear();
        }

        if (weatherClock != null) {
            weatherClock.refresh();
        }
        if (CityListStore.hasCityList(this)) {
            // The weather load uses the stored city id, name, country and unit, with "c" as the
            // default unit.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            WeatherLoader.load(new CityInfo(sp.getString("currentnumbercityid", null),
                    sp.getString("currentnumbercityname", null),
                    sp.getString("currentnumbercitycountry", null)),
                    sp.getString("currentnumbercityunit", "c"), this, 4);
        }
        lastResumeTime = SystemClock.uptimeMillis();
        registerHomeReceiver();

        if (firstResume) {
            firstResume = false;
        }

        searchBar.refresh(this);
        scheduleRatePrompt();
    }

    /**
     * The weather clock runs only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        weatherClock.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        weatherClock.stop();
    }

    public CacheHelper getCacheHelper() {
        return cacheHelper;
    }

    public LoadingDialog getLoader() {
        return loader;
    }

    /**
     * Shows the loading dialog only before apps are bound and when no dialog exists.
     */
    public void initLoader() {
        if (apps == null && loader == null) {
            loader = new LoadingDialog(this);
            loader.show(false);
        }
    }

    /**
     * Closes a showing loader; when the second tip is still pending, it is posted 500 ms later.
     */
    public void finishLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
            loader = null;
            if (LauncherSettings.isSecondTipPending()) {
                favoriteScene.postDelayed(new ShowSecondTipTask(this), 500L);
            }
        }
    }

    /**
     * Uses a new CacheHelper rather than the cacheHelper field.
     */
    public void clearCache() {
        new CacheHelper(getApplicationContext()).clean();
    }

    /**
     * While paused it records a reload for onResume and returns true; when resumed it returns
     * false.
     */
    @Override
    public boolean isWorkspaceLoading() {
        boolean loading = true;
        if (paused) {
            pendingReload = true;
        }
        else {
            loading = false;
        }
        return loading;
    }

    /**
     * Resets everything a new bind refills. The home widget view is dropped, but its stored id is
     * kept for onLoadFinished, and queued callbacks from the old bind are discarded.
     */
    @Override
    public void startBinding() {
        if (widgetView != null) {
            widgetContainer.removeView(widgetView);
            widgetView = null;
        }
        apps = null;
        pendingRunnables.clear();
        speedDial.clearItems();
        widgetsAdapter.clear();
        // The host views of both are made again, so none stays registered for advancing.
        advanceableViews.clear();
        updateIdleTimer();
        initialLoadDone = false;
        bindComplete = false;
    }

    /**
     * Queued while paused. A stored home widget id is restored through addWidget with addingWidget
     * set. The notice service is bound if its package is installed, otherwise the notice is
     * disabled, and deferred setup runs if the launcher is already ready.
     */
    @Override
    public void onLoadFinished() {
        if (!runOrDefer(new LoadFinishedTask(this))) {
            int widgetId = LauncherSettings.getWidgetId();
            if (widgetId >= 0) {
                addingWidget = true;
                addWidget(widgetId, null, null);
                widgetContainer.invalidate();
            }

            speedDial.onBindFinished();

            if (ZenSetting.isPackageInstalled(this, noticeServicePackage)) {
                bindNoticeService();
            }
            else {
                LauncherSettings.setNoticeEnabled(false);
            }

            bindComplete = true;
            if (readyForWidgets) {
                runDeferredSetup();
            }
        }
    }

    /**
     * Clears the cache and locks input. With English as the default language it is ready at once;
     * any other language opens the language screen with request 5, whose result sets readiness.
     */
    public void startSetup() {
        clearCache();
        setupLocked = true;
        if (Locale.getDefault().getLanguage().equals("en")) {
            readyForWidgets = true;
            if (bindComplete) {
                runDeferredSetup();
            }
        }
        else {
            Intent intent = new Intent(this, ZenSettingLanguage.class);
            intent.putExtra("pop", true);
            startActivityForResult(intent, 5);
        }
    }

    /**
     * The model's data-changed callback needs no action here.
     */
    @Override
    public void onDataChanged() {
    }

    /**
     * Adds the notice item to the speed dial, enables the notice, clears the first-notice prompt
     * and binds the service.
     */
    public void onNoticeConfirmed() {
        speedDial.addNoticeService();
        LauncherSettings.setNoticeEnabled(true);
        getSharedPreferences("launcher_shared_preferenes", Context.MODE_PRIVATE).edit()
                .putBoolean("firstshownotice", false).commit();
        bindNoticeService();
    }

    /**
     * Handles the home key press (the "homekey" reason of CLOSE_SYSTEM_DIALOGS).
     */
    static class HomeListenerReceiver extends BroadcastReceiver {

        /**
         * Registered only between onResume and onPause.
         */
        final Launcher launcher;

        HomeListenerReceiver(Launcher launcher) {
            super();
            this.launcher = launcher;
        }

        /**
         * Only the home key reason counts. It sets homeKeyPressed, which onNewIntent reads, and starts
         * the cache helper when it reports a status and is idle.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                    && "homekey".equals(intent.getStringExtra("reason"))) {
                launcher.homeKeyPressed = true;

                if (launcher.cacheHelper != null) {
                    if (launcher.cacheHelper.getStatus() != null && !launcher.cacheHelper.isBusy()) {
                        launcher.cacheHelper.start();
                    }
                }
                else {
                    // The first qualifying home press creates the helper and stores it in the
                    // launcher, so getCacheHelper and later presses use the same one.
                    launcher.cacheHelper = new CacheHelper(launcher.getApplicationContext());
                    if (launcher.cacheHelper.getStatus() != null && !launcher.cacheHelper.isBusy()) {
                        launcher.cacheHelper.start();
                    }
                }
            }
        }
    }
}
