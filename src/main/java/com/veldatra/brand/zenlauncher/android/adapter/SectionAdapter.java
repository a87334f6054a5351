/*
 * Lists app groups, one row per group, and each row shows the group's title and a grid of its
 * apps. The constructor copies the groups and records where each section starts; because each
 * group takes exactly one row, section i starts at position i. The SectionIndexer and header
 * methods use that table to map between positions and groups. getView gives each row a new
 * ItemAdapter and a click listener that reports picks to the listener set through setListener.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.android.view.HandyTextView;
import com.veldatra.brand.zenlauncher.android.view.SimpleGridView;
import com.veldatra.brand.zenlauncher.model.AppGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SectionAdapter extends BaseArrayAdapter implements SectionIndexer,
        SectionHeaderProvider {

    private List groups = new ArrayList();
    private Context context;
    /**
     * sectionStarts[i] is the first row of group i. With one row per group it holds 0, 1, 2, ...,
     * and its length is the row count.
     */
    private int[] sectionStarts;
    private int groupCount = 0;
    OnImageSelectedListener listener;

    /**
     * Every element of list must be an AppGroup, or the cast fails here.
     */
    public SectionAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            groups.add((AppGroup) list.get(i));
        }
        sectionStarts = new int[list.size()];
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            sectionStarts[i] = count;
            count++;
        }
        groupCount = count;
    }


    /**
     * Returns 0 for a negative position, 2 when the position is the last row before the next
     * section, and 1 otherwise. With 3 groups, positions 0 and 1 return 2. Position 2 returns 1,
     * because section 3 does not exist and getPositionForSection returns -1.
     */
    @Override
    public int getHeaderState(int position) {
        if (position < 0) {
            return 0;
        }
        int section = getSectionForPosition(position);
        int nextSectionPos = getPositionForSection(section + 1);
        if (nextSectionPos != -1 && position == nextSectionPos - 1) {
            return 2;
        }
        return 1;
    }


    /**
     * Writes the title of the group at position into the header's group_title view. A position
     * past the last group leaves the header unchanged.
     */
    @Override
    public void bindHeader(View v, int position, int type) {
        getSectionForPosition(position - 1);
        if (groups.size() > position) {
            AppGroup appGroup = (AppGroup) groups.get(position);
            HandyTextView titleView = (HandyTextView) v.findViewById(R.id.group_title);
            titleView.setText(appGroup.getTitle());
        }
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return sectionStarts.length;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= groups.size()) {
            return -1;
        }
        return sectionStarts[section];
    }

    /**
     * The binary search looks for position in sectionStarts. When the position falls between two
     * starts, -index - 2 gives the section before the insertion point. For starts 0, 1, 2 and
     * position 2, the search hits index 2 directly. Positions outside 0 to groupCount - 1 return
     * -1.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= groupCount) {
            return -1;
        }
        int index = Arrays.binarySearch(sectionStarts, position);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public Object[] getSections() {
        return groups.toArray();
    }

    /**
     * A new ItemAdapter and click listener are built on every bind, so a recycled row always shows
     * the current group's items and not the previous group's.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(this);
            convertView = inflater.inflate(R.layout.group_container, null);
            holder.titleView = (HandyTextView) convertView.findViewById(R.id.group_title);
            holder.gridView = (SimpleGridView) convertView.findViewById(R.id.group_content);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        String title = ((AppGroup) groups.get(position)).getTitle();
        holder.titleView.setText(title);

        // The null check lets a group_container layout with no group_content grid still show its
        // title.
        if (holder.gridView != null) {
            List items = ((AppGroup) groups.get(position)).getItems();
            ItemAdapter itemAdapter = new ItemAdapter(context, items);
            holder.gridView.setAdapter(itemAdapter);
            holder.gridView.setOnItemClickListener(new GroupItemClickListener(this, items));
        }
        return convertView;
    }


}
