/*
 * Follows the live wallpaper from the local screen's live button, through the system chooser, to
 * the running engine and its settings screen. The platform's own classes list and set the
 * component. WallpaperHost, with the Frames and CommittedDisplay shadows registered in Config,
 * attaches an engine, toggles its visibility and hands back the frames drawn since the last
 * takeFrames. Native graphics mode gives the bitmaps real pixels, so colours can be compared.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.wallpaper.local.WallPaperLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The live wallpaper: listed by the chooser that the local screen's live button opens; once set,
 * its engine draws the wallpaper image stretched over the whole surface, draws nothing while
 * hidden and draws again when shown; the chooser opens its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WallpaperHost.Frames.class, WallpaperHost.CommittedDisplay.class})
public class LiveWallpaperTest {

    @Test
    public void chooserListsItAndTheEngineDrawsTheWallpaperAtScreenSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallPaperLocalActivity local = Robolectric.buildActivity(WallPaperLocalActivity.class).setup().get();
        local.findViewById(R.id.live_button).performClick();
        // The button only starts the system chooser; the wallpaper is set further on.
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
                shadowOf(local).getNextStartedActivity().getAction());

        // the chooser lists the services that declare a live wallpaper
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // Exactly one service in the app answers the wallpaper service action, and it requires
        // BIND_WALLPAPER of whoever binds it.
        assertEquals(1, services.size());
        assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);
        // WallpaperInfo is built from the service's meta-data, which is why the query asked for
        // GET_META_DATA.
        WallpaperInfo info = new WallpaperInfo(app, services.get(0));
        assertEquals(LiveWallpaperService.class.getName(), info.getServiceName());

        // set it, then run it the way the system does: bind, attach an engine, show it
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(info.getComponent());
        assertEquals(info.getComponent(), WallpaperManager.getInstance(app).getWallpaperInfo().getComponent());
        WallpaperHost host = new WallpaperHost(LiveWallpaperService.class, info);
        assertTrue(host.attached());
        host.setVisible(true);

        Bitmap wallpaper = BitmapFactory.decodeResource(app.getResources(), R.drawable.wallpaper);
        // The image's corner colour is the expected colour at both corners of a drawn frame.
        int color = wallpaper.getPixel(0, 0);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        List<Bitmap> frames = host.takeFrames();
        assertFalse(frames.isEmpty());
        Bitmap frame = frames.get(frames.size() - 1);
        assertEquals(screen.widthPixels, frame.getWidth());
        assertEquals(screen.heightPixels, frame.getHeight());
        // stretched: the far corner holds the image too, not the empty surface
        assertEquals(color, frame.getPixel(0, 0));
        assertEquals(color, frame.getPixel(frame.getWidth() - 1, frame.getHeight() - 1));

        host.setVisible(false);
        // While hidden the engine draws nothing. Shown again, it draws exactly one new frame,
        // which still covers the far corner.
        assertTrue(host.takeFrames().isEmpty());
        host.setVisible(true);
        frames = host.takeFrames();
        assertEquals(1, frames.size());
        assertEquals(color, frames.get(0).getPixel(screen.widthPixels - 1, screen.heightPixels - 1));

        // the chooser's settings button opens the activity that xml/wallpaper names
        Intent settingsIntent = new Intent().setClassName(info.getPackageName(), info.getSettingsActivity());
        // The chooser's settings button needs the named activity to resolve from the package
        // manager.
        assertNotNull(app.getPackageManager().resolveActivity(settingsIntent, 0));
        LiveWallpaperSettings settings =
                Robolectric.buildActivity(LiveWallpaperSettings.class, settingsIntent).setup().get();
        ListView list = settings.getListView();
        assertEquals(1, list.getAdapter().getCount());
        // Picking the only list item finishes the settings screen.
        shadowOf(list).performItemClick(0);
        assertTrue(settings.isFinishing());

        // The host's engine is destroyed at the end of the test.
        host.destroy();
    }
}
