package com.veldatra.brand.zenlauncher.scenes;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.android.view.LetterListView;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.util.PinyinHelper;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.widget.popup.ActionItem;
import com.veldatra.zenlauncher.common.widget.popup.ActionPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The all-apps panel, slid in over the favorites page by the workspace: its content lies one
 * panel width to the right, so scrollX 0 hides it and scrollX == width shows it. The apps are
 * listed by initial letter, with a letter bar, a search field, an overflow menu (search, tips,
 * settings), a popup of actions per app (long press) and a selection mode in which ticked apps
 * are hidden and unticked hidden apps shown again.
 */
public class Allapps extends LinearLayout {

    public Dialog contactDialog;
    /** The overflow menu or the app actions, whichever was opened last. */
    ActionPopup popup;
    /** Selection mode: a tap ticks an app instead of launching it. */
    boolean selectionMode;
    ListView listView;
    boolean searchMode;
    List filteredItems = new ArrayList();
    BaseAdapter adapter;
    Launcher launcher;
    ArrayAdapter<ActionItem> appItems;
    public ItemInfo selectedItem;

    /** The apps shown, hidden ones left out. */
    private final ArrayList<ItemInfo> apps = new ArrayList<ItemInfo>();
    private final ArrayList<ItemInfo> hiddenApps = new ArrayList<ItemInfo>();
    private final HashMap<ComponentName, String> groupKeys = new HashMap<ComponentName, String>();
    private final ArrayList<String> titles = new ArrayList<String>();
    private final ArrayList<ArrayList<ItemInfo>> groups = new ArrayList<ArrayList<ItemInfo>>();
    private EditText searchText;
    private TextView hideButton;
    private LetterListView letterView;
    private View menuButton;

    public Allapps(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.all_app, this);
        listView = (ListView) findViewById(R.id.qs_listview);
        letterView = (LetterListView) findViewById(R.id.qs_app_letter_listview);
        searchText = (EditText) findViewById(R.id.all_apps_search);
        hideButton = (TextView) findViewById(R.id.textViewHideIcon);
        menuButton = findViewById(R.id.all_apps_menu);
    }

    public void setup(Launcher launcher) {
        this.launcher = launcher;
        adapter = new CategoryAdapter(launcher, titles, groups);
        listView.setAdapter(adapter);
        letterView.setOnTouchingLetterChangedListener(new AllappsLetterSelectListener(this));
        appItems = new ArrayAdapter<ActionItem>(launcher, 0);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenus();
                popup = new AllappsMenuPopup(Allapps.this, searchText);
                popup.show(menuButton);
            }
        });
        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
                    applySelection();
                } else {
                    startSelection();
                }
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // typing into the field searches, as the overflow's "Search apps" does
                if (searchMode || s.length() > 0) {
                    searchMode = true;
                    filterItems(filteredItems);
                }
            }
        });
        refreshLabels();
    }

    /**
     * Texts in the chosen language, also of the app actions.
     */
    public void refreshLabels() {
        searchText.setHint(StringResources.getString(launcher, R.string.search_text_hint));
        hideButton.setText(StringResources.getString(launcher, selectionMode ? R.string.ok : R.string.hideicon));
        appItems.clear();
        appItems.add(new ActionItem(2, StringResources.getString(launcher, R.string.pop_add_speeddial), null));
        appItems.add(new ActionItem(3, StringResources.getString(launcher, R.string.unload), null));
        appItems.add(new ActionItem(4, StringResources.getString(launcher, R.string.pop_change_app_icon), null));
    }

    /**
     * Works out the letter group of each app once, before the apps are set or synced.
     */
    public void prepareApps(ArrayList list) {
        for (ItemInfo item : (ArrayList<ItemInfo>) list) {
            groupKeys.put(item.componentName, PinyinHelper.getGroupKey(item.title.toString()).toUpperCase());
        }
    }

    public void setApps(ArrayList list) {
        apps.clear();
        for (ItemInfo item : (ArrayList<ItemInfo>) list) {
            if (!item.hidden) {
                apps.add(item);
            }
        }
        rebuild();
    }

    /**
     * Each app given is taken out when listed (removed or hidden) and put in otherwise (added).
     */
    public void syncApps(ArrayList list) {
        for (ItemInfo item : (ArrayList<ItemInfo>) list) {
            int index = indexOf(apps, item.componentName);
            if (index >= 0) {
                apps.remove(index);
            } else if (!item.hidden) {
                apps.add(item);
            }
        }
        rebuild();
    }

    /**
     * Updated apps replace their old entries, with their new icons and labels (and letters).
     */
    public void refreshIcons(ArrayList list) {
        prepareApps(list);
        for (ItemInfo item : (ArrayList<ItemInfo>) list) {
            int index = indexOf(apps, item.componentName);
            if (index >= 0) {
                apps.set(index, item);
            }
        }
        rebuild();
    }

    /**
     * The hidden apps, offered ticked in selection mode.
     */
    public void hideApps(ArrayList list) {
        hiddenApps.clear();
        hiddenApps.addAll(list);
        for (ItemInfo item : hiddenApps) {
            int index = indexOf(apps, item.componentName);
            if (index >= 0) {
                apps.remove(index);
            }
        }
        rebuild();
    }

    private static int indexOf(List<ItemInfo> list, ComponentName componentName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).componentName.equals(componentName)) {
                return i;
            }
        }
        return -1;
    }

    private void startSelection() {
        selectionMode = true;
        for (ItemInfo item : apps) {
            item.checked = false;
        }
        for (ItemInfo item : hiddenApps) {
            item.checked = true;
        }
        hideButton.setText(StringResources.getString(launcher, R.string.ok));
        rebuild();
    }

    /**
     * Ticked apps are hidden and unticked hidden apps shown, stored and passed to the launcher.
     */
    private void applySelection() {
        ArrayList<ItemInfo> hide = new ArrayList<ItemInfo>();
        ArrayList<ItemInfo> show = new ArrayList<ItemInfo>();
        ArrayList<ItemInfo> all = new ArrayList<ItemInfo>(apps);
        all.addAll(hiddenApps);
        for (ItemInfo item : all) {
            if (item.checked != item.hidden) {
                item.hidden = item.checked;
                LauncherModel.updateItemInDatabase(launcher, item);
                (item.hidden ? hide : show).add(item);
            }
        }
        reset();
        hiddenApps.removeAll(show);
        hiddenApps.addAll(hide);
        apps.addAll(show);
        launcher.updateFavorites(hide, true);
        launcher.updateFavorites(show, false);
        rebuild();
    }

    /**
     * Leaves selection mode; the ticks are dropped.
     */
    public void reset() {
        selectionMode = false;
        for (ItemInfo item : apps) {
            item.checked = false;
        }
        for (ItemInfo item : hiddenApps) {
            item.checked = false;
        }
        hideButton.setText(StringResources.getString(launcher, R.string.hideicon));
        rebuild();
    }

    /**
     * Fills the list with the apps whose label holds the search text.
     */
    void filterItems(List list) {
        list.clear();
        String query = searchText.getText().toString().trim().toLowerCase();
        for (ItemInfo item : apps) {
            if (item.title.toString().toLowerCase().contains(query)) {
                list.add(item);
            }
        }
        rebuild();
    }

    /**
     * Groups the apps in view (search results, or with the hidden ones in selection mode) by
     * letter, the groups in letter order ("#" first), each sorted by label.
     */
    private void rebuild() {
        ArrayList<ItemInfo> shown = new ArrayList<ItemInfo>(searchMode ? filteredItems : apps);
        if (selectionMode && !searchMode) {
            shown.addAll(hiddenApps);
        }
        final AllappsIconComparator byLabel = new AllappsIconComparator(this);
        Collections.sort(shown, new Comparator<ItemInfo>() {
            @Override
            public int compare(ItemInfo a, ItemInfo b) {
                int byLetter = groupKey(a).compareTo(groupKey(b));
                return byLetter != 0 ? byLetter : byLabel.compare(a, b);
            }
        });
        titles.clear();
        groups.clear();
        for (ItemInfo item : shown) {
            String key = groupKey(item);
            int index = titles.indexOf(key);
            if (index < 0) {
                titles.add(key);
                groups.add(new ArrayList<ItemInfo>());
                index = titles.size() - 1;
            }
            groups.get(index).add(item);
        }
        letterView.setLetters(titles.toArray(new String[titles.size()]), 10);
        adapter.notifyDataSetChanged();
    }

    private String groupKey(ItemInfo item) {
        String key = groupKeys.get(item.componentName);
        if (key == null) {
            key = PinyinHelper.getGroupKey(item.title.toString()).toUpperCase();
            groupKeys.put(item.componentName, key);
        }
        return key;
    }

    public int positionForLetter(String letter) {
        return titles.indexOf(letter);
    }

    /**
     * The actions for the app long pressed: add to speed dial, uninstall, change icon.
     */
    void handleLongClick(View view, ItemInfo item) {
        closeMenus();
        selectedItem = item;
        popup = new ActionPopup(launcher, 1);
        for (int i = 0; i < appItems.getCount(); i++) {
            popup.addItem(appItems.getItem(i), appItems.getItem(i).id == 3 ? 1 : 0);
        }
        // Items with flags 0 (system apps) get no uninstall entry
        if (item.flags == 0) {
            popup.disableUninstall();
        }
        popup.setListener(new AllappsItemActionListener(this));
        popup.setListener(new AllappsDismissListener(this));
        popup.show(view);
    }

    /**
     * Closes the popup.
     */
    void hide() {
        if (isMenuShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    public boolean isMenuShowing() {
        return popup != null && popup.isShowing();
    }

    public void closeMenus() {
        if (isMenuShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Closes the popup, the search and selection mode; true if any was open.
     */
    public boolean closeIfOpen() {
        boolean open = isMenuShowing() || searchMode || selectionMode;
        closeMenus();
        if (searchMode) {
            searchMode = false;
            searchText.setText("");
            searchText.setBackgroundResource(0);
            rebuild();
        }
        if (selectionMode) {
            reset();
        }
        return open;
    }

    /**
     * The panel is between closed and open.
     */
    public boolean isDragging() {
        return getScrollX() != 0 && getScrollX() != getWidth();
    }

    /**
     * The panel is out, so the pager must not page.
     */
    public boolean isBusy() {
        return getScrollX() != 0;
    }

    /**
     * An app cell in the middle of the list, or null while none is laid out.
     */
    public View getMiddleView() {
        View row = listView.getChildAt(listView.getChildCount() / 2);
        if (row == null) {
            return null;
        }
        return ((GridView) row.findViewById(R.id.cate_gridview)).getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(getWidth());
        }
    }
}
