package com.veldatra.brand.zenlauncher.widgets;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;

/**
 * Picker adapter over picker.widgets. getItem returns null, so callers index picker.widgets by
 * position instead.
 */
class WidgetPickerAdapter extends BaseAdapter {
    final SelectWidget picker;

    WidgetPickerAdapter(SelectWidget picker) {
        this.picker = picker;
    }

    @Override
    public int getCount() {
        return picker.widgets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(picker);
            // Inflated without a parent, so the layout root's own params are not applied.
            view = inflater.inflate(R.layout.widget_item, null);
        }
        ImageView snapshot = (ImageView) view.findViewById(R.id.snapshot);
        PackageManager pm = picker.packageManager;
        String packageName =
            ((AppWidgetProviderInfo) picker.widgets.get(position)).provider.getPackageName();
        int snapshotId = ((AppWidgetProviderInfo) picker.widgets.get(position)).icon;
        // Loads the provider's icon from its own package. When this yields null the image view is
        // cleared, so a recycled row keeps no icon of the widget it held before.
        Drawable drawable = pm.getDrawable(packageName, snapshotId, null);
        if (drawable != null) {
            snapshot.setImageDrawable(drawable);
        } else {
            snapshot.setImageDrawable(null);
        }
        TextView name = (TextView) view.findViewById(R.id.label);
        name.setText(((AppWidgetProviderInfo) picker.widgets.get(position)).label);
        name.setTextColor(Color.WHITE);
        return view;
    }
}
