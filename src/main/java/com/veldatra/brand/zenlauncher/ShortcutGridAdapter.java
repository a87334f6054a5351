/*
 * Feeds the favorites grid one square ImageView per favorite, at most 16, sized by the
 * app_icon_size dimension. Each bind shows a custom icon from ChangeIconRepository when one is
 * stored for the component, or else the item's bitmap, and attaches click and long-click listeners
 * for that item. The adapter keeps the list object that FavoriteManager.favoriteList held at
 * construction, so edits to that list show on the next bind, but reassigning the field does not.
 */
package com.veldatra.brand.zenlauncher;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;

import java.util.ArrayList;

class ShortcutGridAdapter extends BaseAdapter {
    ArrayList items;
    final Launcher launcher;
    int iconSize;

    public ShortcutGridAdapter(Launcher l) {
        launcher = l;
        // Replaces launcher.changeIconRepository; ShortcutPreviewAdapter and Launcher read that
        // field, so this constructor must run first.
        launcher.changeIconRepository = new ChangeIconRepository(launcher.getApplicationContext());
        items = FavoriteManager.favoriteList;
        iconSize = launcher.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
    }

    @Override
    public int getCount() {
        // With 20 favorites only positions 0 to 15 are shown.
        return (items.size() > 16) ? 16 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the ItemInfo, so callers must look items up in items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView gridIcon;

        if (convertView == null) {
            // GridView isn't currently recycling a previously used view, for we create a new one
            gridIcon = new ImageView(launcher);

            // Set params for the ImageView
            gridIcon.setLayoutParams(new AbsListView.LayoutParams(
                iconSize, iconSize));
            gridIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else {
            gridIcon = (ImageView) convertView;
        }

        final ItemInfo iteminfo = (ItemInfo) items.get(position);

        // Custom icons are keyed as package/class; for example, package p with class p.Main gives
        // "p/p.Main".
        String key = iteminfo.componentName.getPackageName() + "/" + iteminfo.componentName.getClassName();
        Bitmap localIconBitmap = launcher.changeIconRepository.findIconByPackage(key, 0, 0);
        if (localIconBitmap != null) {
            // The stored icon overwrites the item's bitmap in place, so every view of this
            // ItemInfo shows it from then on.
            iteminfo.iconBitmap = localIconBitmap;
        }
        gridIcon.setImageBitmap(iteminfo.iconBitmap);

        // New listeners on every bind keep a recycled view tied to the item now at its position.
        gridIcon.setOnClickListener(new ShortcutClickListener(this, iteminfo));
        gridIcon.setOnLongClickListener(new ShortcutLongClickListener(this, iteminfo));
        return gridIcon;
    }
}
