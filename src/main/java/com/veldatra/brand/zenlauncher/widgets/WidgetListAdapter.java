/*
 * Backs the widgets list with an ordered list of LauncherAppWidgetInfo and a map that gives each
 * item a stable id from a counter. One footer row follows the items whenever the list is
 * non-empty. Adding, removing and swapping keep each item's position field and the database in
 * step, then notify the list. updateFooter switches between the empty page, the hint popup and the
 * footer as the count changes. Each row wraps the item's existing host view, detached first from
 * any previous parent.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class WidgetListAdapter extends BaseAdapter implements WidgetSwapListener {
    private Context context;
    /**
     * Items in display order; every entry is a LauncherAppWidgetInfo.
     */
    private ArrayList items = new ArrayList();
    /**
     * Maps each item to its Long id. Ids come from nextId and are not reused until clearItems
     * resets the counter.
     */
    private HashMap itemIds = new HashMap();
    private long nextId = 0;
    /**
     * Copy of items.size(), reassigned by methods before they read it.
     */
    private int count;
    private View expandView;
    private View footerView;
    private TextView emptyText;
    Launcher launcher;

    public WidgetListAdapter(Context context) {
        this.context = context;
        launcher = (Launcher) context;
        footerView = LayoutInflater.from(this.context).inflate(R.layout.widget_footer, null);
        footerView.setOnClickListener(new FooterClickListener(this));
        // The footer's status bar spacer appears only when translucency is supported, the API is
        // KitKat or later and the status bar is translucent.
        if (!ScreenUtils.isTranslucentUnsupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && LauncherAppState.isTranslucentStatusBar(launcher)) {
            footerView.findViewById(R.id.widget_footer_status_bar).setVisibility(View.VISIBLE);
        }
        expandView = footerView.findViewById(R.id.widget_footer_expand);
        emptyText = (TextView) footerView.findViewById(R.id.widget_footer_empty_text);
    }

    /**
     * Linear search for the item whose stable id equals id; returns -1 when no item has that id.
     */
    public int getPositionForId(long id) {
        count = items.size();
        int position = -1;
        for (int i = 0; i < count; i++) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) items.get(i);
            Long widgetId = (Long) itemIds.get(info);
            if (widgetId.longValue() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void updateEmptyText() {
        emptyText.setText(StringResources.getString(launcher, R.string.widgets_empty_short));
    }

    public void setFooterVisibility(int visibility) {
        footerView.setVisibility(visibility);
    }

    @Override
    public void swap(int from, int to) {
        count = items.size();
        // Out-of-range indexes, including the footer row, are ignored.
        if ((from >= 0 && from < count) && (to >= 0 && to < count)) {
            LauncherAppWidgetInfo fromInfo = (LauncherAppWidgetInfo) items.get(from);
            LauncherAppWidgetInfo toInfo = (LauncherAppWidgetInfo) items.get(to);
            int fromPos = fromInfo.position, toPos = toInfo.position;
            // Example: swap(0, 2) with positions 0 and 2 moves the two items, gives the first item
            // position 2 and the other position 0, then writes both rows to the database.
            Collections.swap(items, from, to);
            fromInfo.position = toPos;
            toInfo.position = fromPos;
            LauncherModel.updateItemInDatabase(context, fromInfo);
            LauncherModel.updateItemInDatabase(context, toInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds an already stored item, as when loading. It goes to the end, and the record is updated
     * only if its saved position differs from the new index. Neither the footer nor the list is
     * refreshed here.
     */
    public void addItem(LauncherAppWidgetInfo info) {
        itemIds.put(info, nextId++);
        items.add(info);
        count = items.size();
        if (info.position != count - 1) {
            info.position = count - 1;
            LauncherModel.updateItemInDatabase(context, info);
        }
    }

    public void removePackages(ArrayList<String> packageNames, ArrayList<ItemInfo> packageInfos) {
        HashSet<String> set = new HashSet<String>();
        for (ItemInfo info : packageInfos) {
            set.add(info.componentName.getPackageName());
        }
        for (String packageName : packageNames) {
            set.add(packageName);
        }
        count = items.size();
        // Walks backwards so that removing index i doesn't shift the indexes still to visit.
        for (int i = count - 1; i >= 0; i--) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) items.get(i);
            String packageName = info.provider.getPackageName();
            if (set.contains(packageName)) {
                items.remove(i);
            }
        }
        count = items.size();
        updateFooter(count);
        notifyDataSetChanged();
    }

    public int getFooterVisibility() {
        return footerView.getVisibility();
    }

    public void setExpandedHeight(int height) {
        expandView.setVisibility(View.VISIBLE);
        expandView.getLayoutParams().height = height;
        expandView.requestLayout();
    }

    /**
     * Adds a new item at the end, inserts it into the database and updates the footer; a null info
     * is ignored.
     */
    public void addItemAndPersist(LauncherAppWidgetInfo info) {
        if (info != null) {
            itemIds.put(info, nextId++);
            items.add(info);
            count = items.size();
            updateFooter(count);
            LauncherModel.addItemToDatabase(context, info);
            notifyDataSetChanged();
        }
    }

    public int getExpandedHeight() {
        return expandView.getHeight();
    }

    public void updateFooter(int count) {
        // With 0 or 1 items the footer is hidden, and the hint shows only for exactly one. With 2
        // or more, footer visibility is left to other code. The empty page, while shown, offers
        // the + of the widget selector instead; it goes with the first widget.
        if (count < 1) {
            setFooterVisibility(View.INVISIBLE);
            launcher.hideHintView();
            if (launcher.pagedView.getCurrentPage() == 0) {
                launcher.showWidgetSelector();
            }
        } else if (count < 2) {
            setFooterVisibility(View.INVISIBLE);
            launcher.showHintView();
            launcher.hideWidgetSelector();
        }
    }

    /**
     * Drops the item from the list and the id map, deletes its record and refreshes; the remaining
     * items keep their position values.
     */
    public void removeItem(LauncherAppWidgetInfo info) {
        if (info != null) {
            itemIds.remove(info);
            items.remove(info);
            count = items.size();
            updateFooter(count);
            LauncherModel.deleteItemFromDatabase(context, info);
            notifyDataSetChanged();
        }
    }

    public void hideExpandedView() {
        expandView.setVisibility(View.GONE);
    }

    /**
     * Resets the id counter too, so ids start again from 0. Unlike clear, it doesn't notify the
     * list.
     */
    public void clearItems() {
        nextId = 0;
        count = 0;
        items.clear();
        itemIds.clear();
    }

    public void clear() {
        clearItems();
        notifyDataSetChanged();
    }

    public void refresh() {
        count = items.size();
        updateFooter(count);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        count = items.size();
        // One extra row for the footer when there are widgets
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        count = items.size();
        // The footer row and any out-of-range position give null.
        return position >= 0 && position < count ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        count = items.size();
        if (position >= 0 && position < count) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) items.get(position);
            long id = (Long) itemIds.get(info);
            return id;
        }
        // The footer row and any out-of-range position have id -1.
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from itemIds and stay with an item across swaps, which lets the list follow
        // items by id.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        // A recycled container is emptied before it gets its new child.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = (LinearLayout) inflater.inflate(R.layout.widget_container, null);
        } else {
            layout = (LinearLayout) convertView;
            layout.removeAllViews();
        }
        count = items.size();
        // position == count is the footer row: with 3 items, row 3 shows footerView.
        View view = position == count
                    ? footerView : ((LauncherAppWidgetInfo) items.get(position)).hostView;
        // Host views and the footer are single instances, so the view is detached from its old
        // container before being added here. removeAllViews empties that whole container.
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView != null) {
            parentView.removeAllViews();
        }
        layout.addView(view);
        return layout;
    }
}
