/*
 * Feeds app entries into a grid: each position of the list given to setItems is cast to ItemInfo
 * and bound into a recycled gridviewitem row whose child views are cached in an ItemViewHolder
 * stored as the row's tag. The Launcher's workspace is asked on every bind whether selection mode
 * is on, which decides whether a checkbox image and checked feedback appear. Each bind attaches a
 * fresh ItemClickListener and ItemLongClickListener carrying the bound item.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.model.IconUtils;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList items;
    Workspace workspace;

    public AppListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The context must be a Launcher or this cast throws ClassCastException; the workspace is
        // cached once and queried for selection mode on every bind.
        this.workspace = ((Launcher) context).workspace;
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged; a null list makes
     * getCount return 0 and getItem return null.
     */
    public void setItems(ArrayList infolist) {
        this.items = infolist;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int p) {
        return (items == null) ? null : items.get(p);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int p, View v, ViewGroup g) {

        ItemViewHolder mHolder;
        // A null convertView means there is no row to recycle: one is inflated with the parent for
        // layout params but not attached, and its children are cached in a new holder.
        if (v == null) {
            mHolder = new ItemViewHolder(this);
            v = inflater.inflate(R.layout.gridviewitem, g, false);
            mHolder.itemLayout = (RelativeLayout) v
                    .findViewById(R.id.gridview_item_layout);
            mHolder.titleView = (TextView) v
                    .findViewById(R.id.gridview_item_title);
            mHolder.iconView = (ImageView) v
                    .findViewById(R.id.gridview_item_icon);
            mHolder.checkView = (ImageView) v
                    .findViewById(R.id.gridview_item_checkbox);
            v.setTag(mHolder);
        } else {
            mHolder = (ItemViewHolder) v.getTag();
        }

        // Items are cast to ItemInfo here, so the list must hold only ItemInfo objects; a layout
        // without gridview_item_layout leaves the row unbound.
        if (items != null) {
            ItemInfo item = (ItemInfo) items.get(p);
            if (mHolder.itemLayout != null) {
                mHolder.titleView.setText(item.title.toString());
                mHolder.iconView.setImageDrawable(IconUtils.toDrawable(item.iconBitmap));
                if (workspace.isAllAppsSelectionMode()) {
                    mHolder.checkView
                            .setImageResource(item.checked ? R.drawable.checkbox_selected
                                    : R.drawable.checkbox_normal);
                    ClickFeedback.setCheckedState(mHolder.itemLayout, item.checked);
                } else {
                    // Outside selection mode the checkbox image is cleared so a recycled row does
                    // not keep the check image of an earlier bind.
                    mHolder.checkView.setImageDrawable(null);
                }
                // Listeners are replaced on every bind because a recycled row may previously have
                // shown a different item.
                mHolder.itemLayout.setOnClickListener(new ItemClickListener(this, item));
                mHolder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this, item));
            }
        }
        return v;
    }
}
