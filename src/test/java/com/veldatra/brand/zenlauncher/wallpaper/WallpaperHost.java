/*
 * Hosts a live wallpaper service in a Robolectric test by acting as its wallpaper connection. The
 * constructor binds and attaches through the service's own binder, then runs the main looper so
 * the engine's call into attachEngine can arrive; attached() tells whether it did. setVisible and
 * destroy call the engine and idle the looper so the posted work runs before they return, and
 * destroy stops the engine before the service. takeFrames drains the static list that the Frames
 * shadow fills, and the constructor clears that list, so a test sees only frames from its own
 * host.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the system's part for a live wallpaper under Robolectric: binds the service through its
 * service controller, attaches one engine on a surface of the screen's size and shows or hides it.
 * Robolectric's surfaces keep no software-drawn pixels, so {@link Frames} (a shadow that a test
 * or runner adds with {@code @Config(shadows = WallpaperHost.Frames.class)}) keeps each frame that
 * the engine posts to its surface.
 */
public class WallpaperHost extends IWallpaperConnection.Stub {

    private final ServiceController<? extends WallpaperService> controller;
    /**
     * Set by attachEngine and null until then, so setVisible and destroy need attached() to be
     * true first.
     */
    private IWallpaperEngine engine;

    public WallpaperHost(Class<? extends WallpaperService> service, WallpaperInfo info)
            throws RemoteException {
        // posted is static and shared by every holder, so frames left over from an earlier host
        // are dropped first.
        Frames.posted.clear();
        ShadowView.setUseRealDrawTraversals(true); // gives the engine's window a valid surface
        Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(info.getComponent());
        controller = Robolectric.buildService(service, bind).create();
        // onBind returns the service's binder, and asInterface gives the IWallpaperService view of
        // it so attach can be called.
        IWallpaperService binder = IWallpaperService.Stub.asInterface(controller.get().onBind(bind));
        // Passes this object as the connection and a fresh Binder as the window token, with the
        // wallpaper window type and FLAG_SYSTEM.
        binder.attach(this, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 0, 0,
                new Rect(), 0, WallpaperManager.FLAG_SYSTEM, info);
        // Runs what the attach posted to the main looper, so attachEngine can have been called by
        // the time the constructor returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean attached() {
        return engine != null;
    }

    public void setVisible(boolean visible) throws RemoteException {
        engine.setVisibility(visible);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The frames that the engine posted to its surface since the last call. */
    public List<Bitmap> takeFrames() {
        // Copying before clearing hands back a list that later frames cannot change, in the order
        // the frames were posted.
        List<Bitmap> frames = new ArrayList<>(Frames.posted);
        Frames.posted.clear();
        return frames;
    }

    public void destroy() throws RemoteException {
        // The engine's destroy is handled on the main looper, and idling runs it before the
        // service itself is destroyed.
        engine.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    @Override
    public void attachEngine(IWallpaperEngine engine, int displayId) {
        // Keeps the engine the service reports, so later calls reach it.
        this.engine = engine;
    }

    /**
     * The other callbacks need nothing for these tests, and setWallpaper returns no file.
     */
    @Override
    public void engineShown(IWallpaperEngine engine) {
    }

    @Override
    public ParcelFileDescriptor setWallpaper(String name) {
        return null;
    }

    @Override
    public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
    }

    @Override
    public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
    }

    /**
     * The engine's surface holder: locks the real surface as before (none while the surface is not
     * ready), hands the engine a canvas on a bitmap of the surface's size and keeps that bitmap
     * when the engine posts it.
     */
    @Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
    public static class Frames {
        /**
         * Shared by all holders in the process and drained by takeFrames.
         */
        static final List<Bitmap> posted = new ArrayList<>();

        @RealObject
        private Object holder;
        /**
         * The real surface's canvas, kept so unlockCanvasAndPost can hand it back to the real
         * holder.
         */
        private Canvas surfaceCanvas;
        /**
         * The bitmap behind the canvas handed out by the latest lockCanvas.
         */
        private Bitmap frame;

        @Implementation
        protected Canvas lockCanvas() {
            // Calls the real lockCanvas through the direct reflector, so the surface is really
            // locked and its null result while not ready is passed on unchanged.
            surfaceCanvas = reflector(HolderReflector.class, holder).lockCanvas();
            if (surfaceCanvas == null) {
                return null;
            }
            Rect size = ((SurfaceHolder) holder).getSurfaceFrame();
            // A new bitmap for every frame, so frames already posted are not painted over by later
            // draws.
            frame = Bitmap.createBitmap(size.width(), size.height(), Bitmap.Config.ARGB_8888);
            // The engine draws into this canvas, which is backed by frame and not by the surface.
            return new Canvas(frame);
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            // The real surface is unlocked with its own canvas, not the one the engine drew on.
            reflector(HolderReflector.class, holder).unlockCanvasAndPost(surfaceCanvas);
            // Stores the frame the engine has just finished.
            posted.add(frame);
        }
    }

    /**
     * The display whose committed state (what the engine asks before it reports itself visible) is
     * its state; Robolectric leaves the committed state unknown.
     */
    @Implements(Display.class)
    public static class CommittedDisplay extends ShadowDisplay {
        @RealObject
        private Display display;

        @Implementation
        protected int getCommittedState() {
            // Reporting the current state as the committed one lets the engine's check before it
            // reports itself visible pass.
            return display.getState();
        }
    }

    @ForType(className = "com.android.internal.view.BaseSurfaceHolder")
    interface HolderReflector {
        @Direct
        Canvas lockCanvas();

        @Direct
        void unlockCanvasAndPost(Canvas canvas);
    }
}
