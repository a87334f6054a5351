package com.veldatra.brand.zenlauncher.changeicon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.changeicon.ChangeIconConfig;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.BubbleView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The changed icons, one row per "package/class" key and icon type in the changeappicons table.
 * The icon is stored as PNG.
 */
public class ChangeIconDao {

    private final ChangeIconDbHelper helper;

    public ChangeIconDao(Context context) {
        helper = new ChangeIconDbHelper(context.getApplicationContext(), "changeappicons.db", 1);
    }

    /**
     * The rows of one icon type, in insertion order.
     */
    public ArrayList loadIcons(int iconType) {
        ArrayList icons = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("changeappicons", new String[] {
                "iconTitle", "iconChangeType", "iconPosition", "iconPackage", "icon"
        }, "iconType=?", new String[] {String.valueOf(iconType)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                ChangeIconItem item = new ChangeIconItem();
                item.setTitle(cursor.getString(0));
                item.setChangeType(cursor.getInt(1));
                item.setSortOrder(cursor.getInt(2));
                item.setPackageName(cursor.getString(3));
                byte[] data = cursor.getBlob(4);
                if (data != null) {
                    item.setIcon(BitmapFactory.decodeByteArray(data, 0, data.length));
                }
                icons.add(item);
            }
        } finally {
            cursor.close();
        }
        return icons;
    }

    public void delete(ChangeIconItem item, int iconType) {
        helper.getWritableDatabase().delete("changeappicons", "iconPackage=? AND iconType=?",
                new String[] {item.getPackageName(), String.valueOf(iconType)});
    }

    /**
     * Stores the item's icon in place of any earlier one for the same key, and gives it to the
     * target the change was made for: an app (ItemInfo) or a speed-dial shortcut (ShortcutInfo).
     */
    public void saveIcon(ChangeIconItem item, Object targetInfo) {
        delete(item, ChangeIconConfig.defaultMode);
        ContentValues values = new ContentValues();
        values.put("iconTitle", item.getTitle());
        values.put("iconChangeType", item.getChangeType());
        values.put("iconPosition", item.getSortOrder());
        values.put("iconPackage", item.getPackageName());
        values.put("iconType", String.valueOf(ChangeIconConfig.defaultMode));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        item.getIcon().compress(Bitmap.CompressFormat.PNG, 100, out);
        values.put("icon", out.toByteArray());
        helper.getWritableDatabase().insert("changeappicons", null, values);

        if (targetInfo instanceof ItemInfo) {
            ((ItemInfo) targetInfo).iconBitmap = item.getIcon();
        } else if (targetInfo instanceof ShortcutInfo) {
            ((ShortcutInfo) targetInfo).icon = item.getIcon();
            ((ShortcutInfo) targetInfo).fromResource = false;
        }
    }

    /**
     * Puts the icon into the list the launcher's grids read and redraws what shows it: the speed
     * dial for a speed-dial change, else the favorites and recent grids.
     */
    public void refreshIcon(ChangeIconItem item) {
        if (ChangeIconRepository.icons != null) {
            ChangeIconRepository.icons.add(item);
        }
        Launcher launcher = Launcher.getInstance();
        if (launcher != null) {
            if (item.getChangeType() == 2) {
                for (BubbleView bubble : launcher.getSpeedDial().getBubbleViews()) {
                    bubble.setImageBitmap(((ShortcutInfo) bubble.getTag()).icon);
                }
                launcher.getSpeedDial().refresh();
            } else {
                launcher.refreshFavorites();
            }
        }
    }
}
