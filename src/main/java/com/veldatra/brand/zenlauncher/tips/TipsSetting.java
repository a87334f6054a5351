/*
 * Settings screen for tips. A toggle saves the tips preference, a back button closes the screen,
 * and a paged view and a gallery show per-day tip pages, each moving the other. Page changes and
 * app-state callbacks reach TipsHandler as message 33 with the page index, and onCreate posts
 * message 11. updateTipView fills one page with a day's launch count and time, colored by
 * TipLevel. While paused the activity registers itself as LauncherAppState's listener, and
 * onDestroy clears that.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.AppStateListener;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;

public class TipsSetting extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AppStateListener, OnPageChangedListener {

    TipsController controller;
    TipsHelper helper;

    private FrameLayout backButton;

    private ToggleButton enableToggle;
    private TipsHandler handler;

    // Currently selected page; a page change to the same page is ignored.
    public static int selectedPage = 0;

    SwitchPagedView pagedView;
    ListView listView;
    Gallery gallery;

    int index = 0;

    ArrayList items = new ArrayList();

    @Override
    public void onAppStateChanged() {
        // Queues message 33 with the current page as its object; the int is boxed into an Integer.
        handler.obtainMessage(33, selectedPage).sendToTarget();
    }

    @Override
    public void onPageChanged(int page) {
        // A report of the page already selected is ignored, so the gallery and handler are updated
        // once per change.
        if (selectedPage != page) {
            selectedPage = page;
            gallery.setSelection(page);
            handler.obtainMessage(33, page).sendToTarget();
        }
    }

    /**
     * daysAgo 0 builds the level from the live counters in TipOverlayManager; other days come from
     * TipLevelProvider.
     */
    public void updateTipView(View tipView, int daysAgo) {

        TipLevel tipLevel;
        if (daysAgo == 0) {
            tipLevel = new TipLevel();
            tipLevel.setSeconds((float) TipOverlayManager.totalSeconds);
            tipLevel.setCount(TipOverlayManager.launchCount);
        } else {
            tipLevel = TipLevelProvider.getTipLevel(this, daysAgo);
        }

        float minutes = tipLevel.getMinutes();
        String time;
        String unit;
        // Over 59 minutes the time is shown in hours to one decimal: 90 minutes gives round(15) /
        // 10 = 1.5 hours.
        if (minutes > 59) {
            time = String.valueOf(Math.round(minutes / 60 * 10) / 10f);
            unit = StringResources.getString(this, R.string.tips_level_hours);

        } else {
            time = String.valueOf(Math.round(minutes * 10) / 10f);
            unit = StringResources.getString(this, R.string.tips_level_mins);
        }

        // Whole numbers lose their decimal, so 2.0 becomes 2 while 1.5 is kept.
        if ((int) Double.parseDouble(time) == Double.valueOf(time)) {
            time = (int) Double.parseDouble(time) + "";
        }

        ((TextCircleView) tipView.findViewById(R.id.tip_badge)).setText(String.valueOf(tipLevel
                .getCount()));
        ((TextCircleView) tipView.findViewById(R.id.tip_timer_container)).setText(time);

        ((TextView) tipView.findViewById(R.id.tips_time_unit)).setText(unit);
        ((TextCircleView) tipView.findViewById(R.id.tip_badge)).setColor(getResources().getColor(
                tipLevel.getPrimaryColor()));
        ((TextCircleView) tipView.findViewById(R.id.tip_timer_container)).setColor(getResources()
                .getColor(tipLevel.getSecondaryColor()));

    }

    @Override
    public void onCheckedChanged(CompoundButton toggle, boolean checked) {
        // Only the tips toggle is handled. Its state goes to LauncherSettings, which both show
        // methods in TipOverlayManager check before displaying a tip.
        switch (toggle.getId()) {
            case R.id.toggle_tips: {
                LauncherSettings.setSettingTips(checked);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon: {
                this.finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_tips);

        handler = new TipsHandler(this);

        backButton = (FrameLayout)findViewById(R.id.back_icon);
        enableToggle = (ToggleButton)findViewById(R.id.toggle_tips);
        // The stored state is set before the listener is attached, so this initial setChecked does
        // not write the setting back.
        enableToggle.setChecked(LauncherSettings.isSettingTips());
        backButton.setOnClickListener(this);
        enableToggle.setOnCheckedChangeListener(this);

        TextView settingName = (TextView)findViewById(R.id.setting_name);
        String tip = StringResources.getString(TipsSetting.this, R.string.tips);
        settingName.setText(tip);
        ((TextView)findViewById(R.id.tips_title)).setText(tip);
        ((TextView)findViewById(R.id.setting_tips_subtitle)).setText(StringResources.getString(this,
                R.string.tip_always_on));

        pagedView = (SwitchPagedView)findViewById(R.id.pager);
        pagedView.setOnPageChangedListener(this);

        gallery = (Gallery)findViewById(R.id.tip_gallery);
        // Gallery selection goes to the controller and gallery taps go to the pager; pager changes
        // come back through onPageChanged.
        gallery.setOnItemSelectedListener(new GallerySelectionListener(this));
        gallery.setOnItemClickListener(new GalleryClickListener(this));

        // Posted only after every view field above is assigned.
        handler.obtainMessage(11).sendToTarget();

    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onPause.
        LauncherAppState.callbackEnabled = false;
        LauncherAppState.appStateListener = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Registration happens each time the screen pauses and is undone only in onDestroy.
        LauncherAppState.callbackEnabled = true;
        LauncherAppState.appStateListener = this;
        super.onPause();
    }
}
