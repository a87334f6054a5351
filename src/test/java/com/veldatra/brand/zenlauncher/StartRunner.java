/*
 * Renders one screen as a single JUnit test. It turns system properties into a class name, points
 * the JVM's HTTP proxy at a matching local server, brings the activity to resumed through
 * Robolectric, then prints and draws its decor view. A WallpaperService name goes through
 * startWallpaper and WallpaperHost instead. Native graphics mode makes drawing into a Bitmap
 * produce real pixels, and the two WallpaperHost shadows apply to the whole run. Output goes to
 * standard out and to PNG files in target/screens, relative to the working directory.
 */
package com.veldatra.brand.zenlauncher;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.wallpaper.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.List;

import servers.AppStoreServer;
import servers.ShuffleServer;
import servers.SearchServer;
import servers.WallpaperServer;
import servers.WeatherServer;

/**
 * Starts one activity the way Android does (the manifest's application, then the activity to
 * resumed), prints the texts that its window shows and saves a PNG of it under target/screens/.
 * The activity is named by -Dscreen=<class>; Launcher by default. The stand-in server that the
 * screen calls (stubs/servers) serves it: the wallpaper screens' one (also for the language
 * screen), the shuffle screens' one, the app store's, the search library's one (whose search
 * screen takes the text of -Dquery=<text>), else the weather clock's. The shuffle cards, the app
 * store's feed and the search answers load in the background: they get a second or two to show.
 * A live wallpaper's service may be named instead (see startWallpaper).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WallpaperHost.Frames.class, WallpaperHost.CommittedDisplay.class})
public class StartRunner {

    @Test
    public void start() throws Exception {
        // An empty or absent property picks Launcher; a name not starting with "com." is read
        // relative to this package, so -Dscreen=appstore.AppStore becomes
        // com.veldatra.brand.zenlauncher.appstore.AppStore.
        String name = System.getProperty("screen", "");
        if (name.isEmpty()) {
            name = "com.veldatra.brand.zenlauncher.Launcher";
        } else if (!name.startsWith("com.")) {
            name = "com.veldatra.brand.zenlauncher." + name;
        }
        // Class.forName throws for an unknown name and fails the run; wallpaper services are sent
        // off first because the cast below treats everything else as an Activity.
        if (WallpaperService.class.isAssignableFrom(Class.forName(name))) {
            startWallpaper(name);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
        // These three flags choose both the server and how long the main looper keeps running
        // after setup.
        boolean shuffle = name.startsWith("com.midenix.shuffle.");
        boolean appStore = name.endsWith(".appstore.AppStore");
        boolean search = name.contains(".share.search.");
        // Tested first, so a screen in a wallpaper package, or the language screen, gets the
        // wallpaper server even if its name also sets a flag; anything unmatched falls through to
        // the weather server.
        if (name.contains(".wallpaper.") || name.endsWith(".ZenSettingLanguage")) {
            new WallpaperServer(29).start().useAsProxy();
        } else if (shuffle) {
            new ShuffleServer().start().useAsProxy();
        } else if (appStore) {
            new AppStoreServer().start().useAsProxy();
        } else if (search) {
            new SearchServer().start().useAsProxy();
        } else {
            new WeatherServer().start().useAsProxy();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("query", System.getProperty("query", ""));
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached and laid out before its size is read below.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Only screens that load in the background wait here. Each round is 20 ms of sleep plus 20
        // ms of looper time: 50 rounds (about 1 s) for shuffle and app store, 100 (about 2 s) for
        // search. No condition ends the loop early.
        for (int i = 0; (shuffle || appStore || search) && i < (search ? 100 : 50); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + name + ":");
        printTexts(root);
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gives a 1x1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the simple class name, so running the same screen again overwrites
        // its PNG.
        File png = new File(dir, screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * A live wallpaper, named by its service: attached and shown the way the system does it once
     * the wallpaper is set (WallpaperHost, on Robolectric's service controller); saves the last
     * frame that its engine drew as target/screens/<Service>.png.
     */
    private static void startWallpaper(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Names the service by class inside the application's package. resolveService with
        // GET_META_DATA reads its manifest entry so WallpaperInfo can read the wallpaper's
        // meta-data; a service not declared there fails at this point.
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setClassName(app, name);
        WallpaperInfo info = new WallpaperInfo(app,
                app.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
        Class<? extends WallpaperService> service = Class.forName(name).asSubclass(WallpaperService.class);
        WallpaperHost host = new WallpaperHost(service, info);
        host.setVisible(true);
        List<Bitmap> frames = host.takeFrames();
        System.out.println("Live wallpaper " + name + ": settings screen " + info.getSettingsActivity()
                + ", " + frames.size() + " frame(s) drawn");
        // At least one frame is expected; an empty list throws IndexOutOfBoundsException here.
        Bitmap frame = frames.get(frames.size() - 1);
        System.out.println("  last frame " + frame.getWidth() + "x" + frame.getHeight());
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, service.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        host.destroy();
    }

    // Walks depth-first in child order and prints each visible TextView with text, indented two
    // spaces. A view that is not VISIBLE hides its whole subtree, but a view that is covered or
    // clipped still prints. Buttons and EditTexts are TextViews, so their labels and contents
    // print too.
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
