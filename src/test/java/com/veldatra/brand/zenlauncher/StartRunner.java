package com.veldatra.brand.zenlauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import servers.SearchServer;
import servers.WallpaperServer;
import servers.WeatherServer;

/**
 * Starts one activity the way Android does (the manifest's application, then the activity to
 * resumed), prints the texts that its window shows and saves a PNG of it under target/screens/.
 * The activity is named by -Dscreen=<class>; Launcher by default. The stand-in server that the
 * screen calls (stubs/servers) serves it: the wallpaper screens' one, the search library's one
 * (whose search screen takes the text of -Dquery=<text>), else the weather clock's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "");
        if (name.isEmpty()) {
            name = "com.veldatra.brand.zenlauncher.Launcher";
        } else if (!name.startsWith("com.")) {
            name = "com.veldatra.brand.zenlauncher." + name;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
        boolean search = name.contains(".share.search.");
        if (name.contains(".wallpaper.")) {
            new WallpaperServer(29).start().useAsProxy();
        } else if (search) {
            new SearchServer().start().useAsProxy();
        } else {
            new WeatherServer().start().useAsProxy();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("query", System.getProperty("query", ""));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // the search screen's answer comes from the server on other threads
        for (int i = 0; search && i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + name + ":");
        printTexts(root);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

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
