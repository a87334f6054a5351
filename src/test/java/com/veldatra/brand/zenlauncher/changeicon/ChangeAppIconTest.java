package com.veldatra.brand.zenlauncher.changeicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** A picture chosen for a recent app becomes its icon, kept for the grids after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAppIconTest {

    @Test
    public void chosenPictureIsSavedAsTheAppsIcon() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.name = "org.example.mail.Inbox";
        resolve.activityInfo.packageName = "org.example.mail";
        resolve.activityInfo.applicationInfo = new ApplicationInfo();
        resolve.activityInfo.applicationInfo.packageName = "org.example.mail";
        ItemInfo app = new ItemInfo(launcher.getPackageManager(), resolve,
                LauncherAppState.getInstance().getIconCache(), null);
        launcher.getIconMenu().setItem(app);

        ChangeAppIcon screen = Robolectric.buildActivity(ChangeAppIcon.class,
                new Intent(launcher, ChangeAppIcon.class).putExtra("iconChangeType", 4)).setup().get();
        screen.findViewById(R.id.iv_change_app_by_album).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(screen.getCacheDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(screen.selectedIcon);

        screen.findViewById(R.id.ll_change_app_icon_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_change_app_icon_all_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(screen.selectedIcon, app.iconBitmap);
        assertTrue(screen.isFinishing());

        Bitmap stored = new ChangeIconRepository(launcher).findIconByPackage(
                "org.example.mail/org.example.mail.Inbox", 0, 0);
        assertEquals(screen.selectedIcon.getWidth(), stored.getWidth());
    }
}
