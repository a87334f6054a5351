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
 * Picker adapter over widget.widgets. getItem returns null, so callers index widget.widgets by
 * position instead.
 */
class WidgetPickerAdapter extends BaseAdapter {
    final SelectWidget widget;

    WidgetPickerAdapter(SelectWidget widget) {
        this.widget = widget;
    }

    @Override
    public int getCount() {
        return widget.widgets.size();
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
            LayoutInflater inflater = LayoutInflater.from(widget);
            // Inflated without a parent, so the layout root's own params are not applied.
            view = inflater.inflate(R.layout.widget_item, null);
        }
        ImageView snapshot = (ImageView) view.findViewById(R.id.snapshot);
        PackageManager pm = widget.packageManager;
        String packageName =
            ((AppWidgetProviderInfo) widget.widgets.get(position)).provider.getPackageName();
        int snapshotId = ((AppWidgetProviderInfo) widget.widgets.get(position)).icon;
        // Loads the provider's icon from its own package. When this yields null the image view is
        // cleared, so a recycled row keeps no icon of the widget it held before.
        Drawable drawable = pm.getDrawable(packageName, snapshotId, null);
        if (drawable != null) {
            snapshot.setImageDrawable(drawable);
        } else {
            snapshot.setImageDrawable(null);
        }
        TextView name = (TextView) view.findViewById(R.id.label);
        name.setText(((AppWidgetProviderInfo) widget.widgets.get(position)).label);
        name.setTextColor(Color.WHITE);
        return view;
    }
}
