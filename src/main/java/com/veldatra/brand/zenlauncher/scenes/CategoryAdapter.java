/*
 * Shows one row per group, each with a heading from titles at the same index and a nested GridView
 * whose AppListAdapter is pointed at that group's item list. Rows are recycled through an
 * ItemHolder tag; each newly inflated row creates its own AppListAdapter, which later binds reuse
 * with whichever group the row now shows.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList titles;
    private ArrayList groups;
    private Context context;
    private ArrayList childItems;

    public CategoryAdapter(Context context, ArrayList titles, ArrayList groups) {
        this.context = context;
        this.titles = titles;
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Assumes the layout's first child is a TextView, and titles must have an entry at position.
     */
    public void setTitle(LinearLayout layout, int position) {
        TextView title = (TextView) layout.getChildAt(0);
        title.setText((CharSequence) titles.get(position));
    }

    @Override
    public int getCount() {
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public Object getItem(int p) {
        return (groups == null) ? null : groups.get(p);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int p, View v, ViewGroup g) {

        ItemHolder mHolder;
        if (v == null) {
            mHolder = new ItemHolder(this);
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            v = inflater.inflate(R.layout.cate_listview_item, null, false);
            mHolder.label = (TextView) v.findViewById(R.id.cate_title);
            mHolder.grid = (GridView) v.findViewById(R.id.cate_gridview);
            mHolder.content = new AppListAdapter(context);
            v.setTag(mHolder);
        } else {
            mHolder = (ItemHolder) v.getTag();
        }

        if (groups != null) {
            if (mHolder.label != null) {
                // titles is indexed with the same position as groups, so it needs at least as many
                // entries as groups.
                mHolder.label.setText((CharSequence) titles.get(p));
            }
            if (mHolder.grid != null) {
                // childItems only keeps the most recently bound group.
                childItems = (ArrayList) groups.get(p);
                mHolder.content.setItems(childItems);
                // Setting the adapter again on each bind makes the grid re-read the new group,
                // since setItems itself does not notify it.
                mHolder.grid.setAdapter(mHolder.content);
            }
        }
        return v;
    }
}
