/*
 * Live wallpaper engine that shows the bundled wallpaper drawable. The image is decoded once in
 * the constructor. drawFrame locks the surface canvas and calls drawWallpaper, and it runs when
 * the engine becomes visible and whenever the surface changes. Pending drawRunnable posts on
 * LiveWallpaperService.handler are removed on hide, on surface destruction, on destroy and after
 * every frame. drawWallpaper uses service.matrix, which onCreate sets to a new Matrix.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.veldatra.brand.zenlauncher.R;

class LiveWallpaperEngine extends WallpaperService.Engine implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private int surfaceWidth;
    private int surfaceHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bitmap = null;

    final private Runnable drawRunnable = new EngineDrawRunnable(this);
    final LiveWallpaperService service;

    public LiveWallpaperEngine(LiveWallpaperService service) {
        // WallpaperService.Engine is an inner class, so its constructor must be invoked on the
        // enclosing service instance.
        service.super();
        this.service = service;
        try {
            bitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.wallpaper);
        } catch (Exception e) {
            // On failure bitmap stays null and drawWallpaper draws nothing.
            e.printStackTrace();
        }
    }

    /**
     * 生命周期响应函数 ********************************************************************************
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
        // Every onCreate replaces the service's shared matrix with a fresh one.
        service.matrix = new Matrix();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveWallpaperService.handler.removeCallbacks(drawRunnable);
        bitmap.recycle();
    }

    private boolean visible;

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            drawFrame();
        } else {
            LiveWallpaperService.handler.removeCallbacks(drawRunnable);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
        desiredWidth = getDesiredMinimumWidth();
        desiredHeight = getDesiredMinimumHeight();
        drawFrame();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        visible = false;
        LiveWallpaperService.handler.removeCallbacks(drawRunnable);
    }

    private int desiredWidth;
    private int desiredHeight;

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset) {
        this.xPixelOffset = xPixelOffset;
    }

    private int xPixelOffset;

    public void drawFrame() {
        final SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            // lockCanvas returns null while the surface is not ready, and then the frame is
            // skipped; the finally block posts a locked canvas even if drawing throws.
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawWallpaper(canvas);
            }
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }
        // Drop any pending redraw
        LiveWallpaperService.handler.removeCallbacks(drawRunnable);
    }

    public void drawWallpaper(Canvas c) {
        if (bitmap != null) {
            service.matrix.reset();

            int displayWidth = service.getResources().getDisplayMetrics().widthPixels;
            int displayHeight = service.getResources().getDisplayMetrics().heightPixels;
            // These ratios map the bitmap onto the display; for example, a 2160x3840 bitmap on a
            // 1080x1920 display gives 0.5 and 0.5.
            float widthRatio = (float) displayWidth / bitmap.getWidth();
            float heightRatio = (float) displayHeight / bitmap.getHeight();
            // The local bitmap shadows the field, so the decoded original is passed to
            // service.scale on every draw and the field itself is never replaced.
            Bitmap bitmap = service.scale(this.bitmap, widthRatio, heightRatio);
            // The matrix stays at identity, so the bitmap returned by service.scale is drawn
            // unscaled from the top-left corner.
            service.matrix.setScale(1, 1);
            // The filter clears no flags and turns on anti-aliasing and bitmap filtering for this
            // draw, which passes no paint.
            c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            c.drawBitmap(bitmap, service.matrix, null);
        }
    }

    /**
     * spharedprefrence变化响应
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
