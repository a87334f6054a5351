/*
 * Fills a list of favorite rows, at most four, each inflated from row_favorites_layout with an
 * icon and a title. Views are recycled through a ShortcutViewHolder stored in the row's tag. The
 * icon comes from the launcher's ChangeIconRepository when a custom one exists for the component,
 * and otherwise from the item's own bitmap.
 */
package com.veldatra.brand.zenlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.ArrayList;

class ShortcutPreviewAdapter extends BaseAdapter {

    Context context;
    ArrayList items;

    final Launcher launcher;

    public ShortcutPreviewAdapter(Launcher l, Context co, ArrayList it) {
        launcher = l;
        context = co;
        items = it;
    }

    @Override
    public int getCount() {
        // With 7 items only the first 4 rows are shown.
        return (items.size() > 4) ? 4 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read items by position from the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ShortcutViewHolder holder = null;
        ItemInfo item = null;

        if (row == null) {
            holder = new ShortcutViewHolder(this);

            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the inflater does not apply the root's layout params
            // from XML.
            row = inflater.inflate(R.layout.row_favorites_layout, null);

            holder.icon = (ImageView) row.findViewById(R.id.favoriteIconView);
            holder.title = (TextView) row.findViewById(R.id.favoriteTextView);
            row.setTag(holder);

        } else {
            // A recycled row must come from this adapter, so that its tag is a ShortcutViewHolder.
            holder = (ShortcutViewHolder) row.getTag();
        }

        item = (ItemInfo) items.get(position);
        String key = item.componentName.getPackageName() + "/" + item.componentName.getClassName();
        // Depends on launcher.changeIconRepository, assigned in ShortcutGridAdapter's constructor; a
        // stored custom icon replaces the item's bitmap.
        Bitmap localIconBitmap = launcher.changeIconRepository.findIconByPackage(key, 0, 0);
        if (localIconBitmap != null) {
            item.iconBitmap = localIconBitmap;
        }
        holder.icon.setImageBitmap(item.iconBitmap);
        holder.title.setText(item.title);
        return row;
    }
}
