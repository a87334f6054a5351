/*
 * Fills a group's grid with one cell per app, each showing the app's icon and label. getView
 * inflates a cell only when no recycled view is offered, and stores its views in an ItemViewHolder
 * set as the tag. A recycled cell reuses that holder and is rebound to the AppInfo at the new
 * position.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.android.view.HandyTextView;
import com.veldatra.brand.zenlauncher.model.AppInfo;

import java.util.List;

/**
 * Adapter for viewing application
 */
public class ItemAdapter extends BaseArrayAdapter {

    /**
     * SectionAdapter creates one of these per group from that group's items, and every item must
     * be an AppInfo.
     */
    ItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            // Inflated with no parent, so the cell's root layout parameters are not taken from the
            // grid.
            convertView = inflater.inflate(R.layout.models, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.im);
            holder.labelView = (HandyTextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        AppInfo appInfo = (AppInfo) getItem(position);
        holder.iconView.setImageBitmap(appInfo.getIcon());
        // FIT_XY stretches the bitmap to fill the image view exactly, ignoring its aspect ratio.
        holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.labelView.setText(appInfo.getLabel());
        return convertView;
    }

}
