/*
 * Feeds a fixed four-item grid from two parallel resource arrays, position i using ICONS[i] and
 * LABELS[i]. getCount reads ICONS, so both arrays must keep the same length and the order the
 * click listener acts on. The item id is the position.
 */
package com.veldatra.brand.zenlauncher.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * The tools grid of the favorites page. The order is the one LauncherMenuItemClickListener acts
 * on: 0 settings, 1 tips, 2 app store, 3 games.
 */
public class MenuAdapter extends BaseAdapter {

    /**
     * Parallel to LABELS: an entry added or moved here must be matched there and in the click
     * handling.
     */
    private static final int[] ICONS = {
            R.drawable.nano_tools_settings, R.drawable.nano_tools_remind,
            R.drawable.nano_tools_top, R.drawable.nano_tools_game
    };
    private static final int[] LABELS = {
            R.string.nano_tools_settings, R.string.nano_tools_remind,
            R.string.nano_tools_top, R.string.nano_tools_game
    };

    private final Launcher launcher;

    public MenuAdapter(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the translated label string, not a resource id.
        return StringResources.getString(launcher, LABELS[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Labels are read on every bind, so they follow the language chosen in the app.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled views keep the old icon and label, so both are set again on every bind.
        if (view == null) {
            view = LayoutInflater.from(launcher).inflate(R.layout.app_icon_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.app_icon)).setImageResource(ICONS[position]);
        ((TextView) view.findViewById(R.id.app_name)).setText(StringResources.getString(launcher,
                LABELS[position]));
        return view;
    }
}
