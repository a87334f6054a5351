/*
 * Builds a popup that lists the launcher's apps in alphabetical sections, with a pinned header and
 * a side letter bar for jumping between sections. The constructor copies the app list from the
 * Launcher behind the context. onCreate then runs buildGroups, which fills the sorted sections and
 * the parallel letters array before the SectionAdapter and the letter bar read them. Item clicks,
 * icon selection, letter touches and the OK button each go to a listener class built with this
 * dialog, and positionForLetter maps a touched letter back to a section index. The window is sized
 * to 80% of the screen in each direction.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.android.adapter.OnImageSelectedListener;
import com.veldatra.brand.zenlauncher.android.adapter.SectionAdapter;
import com.veldatra.brand.zenlauncher.android.view.LetterListView;
import com.veldatra.brand.zenlauncher.android.view.PinnedHeaderListView;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.util.PinyinHelper;
import com.veldatra.brand.zenlauncher.model.AppGroup;
import com.veldatra.brand.zenlauncher.model.AppInfo;
import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactListDialog extends PopupDialog {

    /**
     * Maps each group key to its AppGroup in insertion order only; sorting happens afterwards in
     * sortedGroups.
     */
    private Map groups = new LinkedHashMap();

    // 定义PinnedHeaderListView
    PinnedHeaderListView listView;

    // 定义SectionAdapter
    private SectionAdapter adapter;

    /**
     * AppGroups in sorted key order; index i here matches letters[i], and the adapter is built
     * over this list.
     */
    private ArrayList sections;

    private TreeMap sortedGroups;

    // 应用数据集合
    ArrayList<ItemInfo> items;

    // 相应的上下文
    private Context context;

    // 定义拼音侧边栏
    private LetterListView letterList;

    /**
     * Section titles in the same order as sections, given to the letter bar and searched by
     * positionForLetter.
     */
    private String[] letters;

    ImageView headerIcon;

    TextView title;

    ItemInfo current;

    OnImageSelectedListener listener = new IconSelectListener(this);
    
    Launcher launcher;

    /**
     * The context must be a Launcher, otherwise the cast throws ClassCastException; the dialog
     * then works on its own shallow copy of the launcher's app list.
     */
    public ContactListDialog(Context context) {
        super(context, R.style.CommonModePopupWindow);
        this.context = context;
        launcher = (Launcher) context;
        items = copyList(launcher.getApps());
    }

    // 构建构造PinnedHeaderListView的参数
    private void buildGroups() {
        // 按首字母分组
        for (int count = 0; count < items.size(); count++) {
            AppGroup group;
            // Keys are upper-cased, so titles whose helper keys differ only in case share one
            // group, e.g. keys 'c' and 'C' both end up in group C.
            String key = PinyinHelper.getGroupKey(((ItemInfo) items.get(count)).title.toString())
                    .toUpperCase();
            // 拼装单个AppInfo
            AppInfo appInfo = new AppInfo((ItemInfo) items.get(count));
            // An existing key gets the app appended to its group; a new key gets a group holding a
            // one-item list, titled with the key.
            if (groups.containsKey(key)) {
                group = (AppGroup) groups.get(key);
                group.getItems().add(appInfo);
                group.setPosition(group.getItems().size());
            } else {
                List list = new ArrayList();
                list.add(appInfo);
                group = new AppGroup();
                group.setItems(list);
                group.setPosition(group.getPosition());
                group.setTitle(key);
                groups.put(key, group);
            }
        }
        int count = 0;
        // Copying into a TreeMap sorts the groups by natural String order of their keys, e.g. keys
        // inserted as M, C, B come out as B, C, M, giving letters = {B, C, M}.
        sortedGroups = new TreeMap(groups);
        sections = new ArrayList();
        letters = new String[sortedGroups.size()];
        for (Object o : sortedGroups.keySet()) {
            AppGroup group = (AppGroup) sortedGroups.get(o);
            sections.add(group);
            letters[count] = group.getTitle();
            count++;
        }
    }

    /**
     * Linear search for an exact title match. With letters {B, C, M}, 'C' gives 1 and 'A' gives
     * -1. buildGroups must have run first, since letters is null until then.
     */
    public int positionForLetter(String letter) {
        for (int index = 0; index < letters.length; index++) {
            if (letters[index].equals(letter)) {
                return index;
            }
        }
        return -1;
    }

    // 对于list的封装
    public ArrayList copyList(List list) {

        ArrayList targetList = new ArrayList();

        for (int index = 0; index < list.size(); index++) {
            targetList.add(list.get(index));
        }

        return targetList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_list);
        // Must come before the adapter is created, because sections and letters stay null until
        // buildGroups fills them.
        buildGroups();

        listView = (PinnedHeaderListView) findViewById(R.id.listView1);
        adapter = new SectionAdapter(getContext(), sections);
        listView.setAdapter(adapter);
        listView.setPinnedHeaderView(getLayoutInflater().inflate(
                R.layout.pinned_header_list_group, listView, false));
        listView.setOnItemClickListener(new AppListItemClickLogger(this));

        letterList = (LetterListView) findViewById(R.id.letterView);
        adapter.setListener(listener);
        letterList
                .setOnTouchingLetterChangedListener(new LetterSelectListener(this));

        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // E.g. a 1080x1920 screen gives an 864x1536 window.
        params.width = (int) (width * 0.8f);
        params.height = (int) (height * 0.8f);
        dialogWindow.setAttributes(params);

        headerIcon = (ImageView) findViewById(R.id.header_icon);
        title = (TextView) findViewById(R.id.title_dialog);

        TextView listTitle = (TextView) findViewById(R.id.contact_list_title);
        Button okButton = (Button) findViewById(R.id.contact_list_ok);
        okButton.setText(StringResources.getString(context, R.string.contact_list_ok));
        listTitle.setText(StringResources.getString(context, R.string.contact_list_title));
        okButton.setOnClickListener(new IconPickerConfirmListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (listView != null) {
            letterList.setLetters(letters, 10);
        }
    }
}
