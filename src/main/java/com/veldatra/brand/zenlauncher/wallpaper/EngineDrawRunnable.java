/*
 * Draws one frame of the given LiveWallpaperEngine each time it runs.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

class EngineDrawRunnable implements Runnable {

    final LiveWallpaperEngine engine;

    EngineDrawRunnable(LiveWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.drawFrame();
    }

}
