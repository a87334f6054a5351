/*
 * Feeds BrowserPicker's ListView one row per browser, showing each ResolveInfo's icon and label
 * and painting the row whose index matches selectedIndex with a highlight color. Rows are inflated
 * once, their child views are cached in a ViewHolder, and they are then reused through
 * convertView. ItemClickListener sets the selected index and invalidates the adapter so rows
 * redraw with the new highlight.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class BrowserAdapter extends BaseAdapter {
    final BrowserPicker picker;
    /**
     * Elements are ResolveInfo objects, as getView casts them; the list reference is shared with
     * BrowserPicker and not copied.
     */
    private List browsers = null;
    private Context context = null;
    private PackageManager packageManager = null;
    /**
     * A value of -1 matches no position, so no row is highlighted until an item is clicked.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public BrowserAdapter(BrowserPicker browserPicker, List browserList, Context ctx) {
        super();
        picker = browserPicker;
        this.browsers = browserList;
        this.context = ctx;
        this.packageManager = ctx.getPackageManager();
    }

    @Override
    public int getCount() {
        return browsers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(picker);
            // The inflated layout must contain the two views looked up below, since their holder
            // fields are used on every later getView call.
            convertView = LayoutInflater.from(this.context).inflate(2130968588,
                    null);
            holder.icon = (ImageView) convertView.findViewById(2131755055);
            holder.label = (TextView) convertView.findViewById(2131755054);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResolveInfo resolveinfo = (ResolveInfo) browsers.get(position);
        holder.icon.setBackgroundDrawable(resolveinfo
                .loadIcon(packageManager));

        // Labels containing "UC" are shown starting from "UC"
        String ucMarker = "UC";
        // Keeps the label from the first UC onward, so for Fast UC Browser indexOf gives 5 and the
        // text becomes UC Browser; labels without UC are used whole.
        String labelString = (resolveinfo.loadLabel(packageManager)
                .toString().contains(ucMarker)) ? (resolveinfo.loadLabel(packageManager).toString()
                .subSequence(
                        resolveinfo.loadLabel(packageManager)
                                .toString()
                                .indexOf(ucMarker),
                        resolveinfo.loadLabel(packageManager)
                                .toString().length()))
                .toString()
                : resolveinfo.loadLabel(
                        packageManager).toString();
        holder.label.setText(labelString.trim());
        if (position == selectedIndex) {
            convertView.setBackgroundColor(0xff1aa3d2);

        } else {
            // Recycled rows keep their previous color, so rows that are not selected are reset to
            // transparent.
            convertView.setBackgroundColor(0);
        }
        return convertView;
    }

}
