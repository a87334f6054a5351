/*
 * Root layout of the favorites screen. After inflation it pads its content for the status and
 * navigation bars. When blur is enabled and no live wallpaper is set, it shows a scene bitmap as
 * its background. refreshScenes clears the old background and asks SceneController to update; the
 * controller hands the bitmap back through onBitmapReady, which posts it to SceneBackgroundHandler
 * to be applied. Touches are watched so that a tap outside the open speedy panel closes it.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.annotation.SuppressLint;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.basecore.view.scene.SceneBitmapListener;
import com.veldatra.basecore.view.scene.SceneController;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;

public class FavoriteScene extends RelativeLayout implements SceneBitmapListener {

    /**
     * backgroundView and contentLayout stay null until onFinishInflate, and refreshScenes and
     * onWindowFocusChanged dereference them.
     */
    public ImageView backgroundView;
    public RelativeLayout contentLayout;
    private Context context;

    private SceneController controller;
    private FrameLayout paddedFrame;

    @SuppressLint("HandlerLeak")
    private Handler handler = new SceneBackgroundHandler(this);

    public FavoriteScene(Context context) {
        super(context);
        this.context = context;
        // Each constructor gives the controller the Launcher instance and this view as the bitmap
        // listener.
        this.controller = new SceneController(Launcher.getInstance(), this);
    }

    public FavoriteScene(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.controller = new SceneController(Launcher.getInstance(), this);
    }

    public FavoriteScene(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.controller = new SceneController(Launcher.getInstance(), this);
    }

    /**
     * rawX and rawY are compared with the view's position on screen. Both bounds are strict, so a
     * point exactly on an edge counts as outside. A null view always gives false.
     */
    public static boolean isPointInView(float rawX, float rawY, View v) {
        boolean judge = false;
        if (v != null) {
            int[] l = new int[2];
            v.getLocationOnScreen(l);
            int x = l[0];
            int y = l[1];
            if (rawX > x && rawX < x + v.getWidth() &&
                rawY > y && rawY < y + v.getHeight()) {
                judge = true;
            }
        }
        return judge;
    }

    /**
     * getWallpaperInfo is non-null only for a live wallpaper, so a static image wallpaper counts
     * as none here.
     */
    private boolean hasWallpaper() {
        WallpaperManager wallManager = WallpaperManager.getInstance(context);
        WallpaperInfo info = wallManager.getWallpaperInfo();
        return info != null;
    }

    /**
     * Closes the panel and resets both static fields, so a later touch does not try to close it
     * again. Returns false when no panel was open.
     */
    private boolean dismissOverlay() {
        boolean dismiss = false;
        if (SpeedyPanelController.isOpen && SpeedyPanelController.activePanel != null) {
            SpeedyPanelController.close();
            SpeedyPanelController.isOpen = false;
            SpeedyPanelController.activePanel = null;
            dismiss = true;
        }
        return dismiss;
    }

    /**
     * When the scene is disabled nothing changes, and the current background stays. Otherwise the
     * old bitmap is cleared before the controller renders a new one.
     */
    public void refreshScenes() {
        if (isSceneEnabled()) {

            if (Build.VERSION.SDK_INT >= 16) {
                backgroundView.setBackground(null);
            } else {
                backgroundView.setBackgroundDrawable(null);
            }

            controller.update();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bmp) {
        // The bitmap is sent through the handler, so the view is changed on the handler's thread
        // whatever thread calls this method.
        Message msg = new Message();
        msg.obj = bmp;
        handler.sendMessage(msg);

    }

    public boolean isSceneEnabled() {
        return LauncherSettings.isSettingBlur() && !hasWallpaper();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. A down inside panelView is dispatched normally. A down
        // elsewhere while the panel is open closes the panel and returns true, so child views
        // never see that touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPointInView(ev.getRawX(), ev.getRawY(), SpeedyPanelController.panelView)) {
                return super.dispatchTouchEvent(ev);
            } else {
                if (SpeedyPanelController.isOpen) {
                    if (dismissOverlay()) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

        paddedFrame = (FrameLayout) findViewById(R.id.paddedFrame);
        // On API 19 and above, the top padding of both containers becomes the status-bar height.
        // The bottom padding becomes the portrait navigation-bar height only when that bar exists
        // and is not hidden; otherwise it is 0. Left and right padding are kept.
        if (Build.VERSION.SDK_INT >= 19) {
            int top = ScreenUtils.getStatusBarHeight((Context) Launcher.getInstance());
            int bottom = 0;
            if (!ScreenUtils.hidesNavigationBar() &&
                LauncherAppState.hasNavigationBar(Launcher.getInstance())) {
                bottom = getResources().getDimensionPixelSize(R.dimen
                    .zen_navigation_bar_height_portrait);
            }
            contentLayout.setPadding(contentLayout.getPaddingLeft(), top,
                contentLayout.getPaddingRight(), bottom);
            paddedFrame.setPadding(paddedFrame.getPaddingLeft(), top,
                paddedFrame.getPaddingRight(), bottom);
        }
        // The id is used exactly as it is declared in the resources.
        backgroundView = (ImageView) findViewById(R.id.backgournd_view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // contentLayout's parent must be a View containing favorite_background and core_logo. The
        // background is made visible on every focus change, whether focus is gained or lost.
        ViewParent parent = contentLayout.getParent();
        View background = ((View) parent).findViewById(R.id.favorite_background);
        background.setVisibility(View.VISIBLE);

        View logo = ((View) parent).findViewById(R.id.core_logo);

        int coreTop = (int) logo.getY();
        int coreHeight = logo.getHeight();

    }
}
