package com.veldatra.brand.zenlauncher.scenes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AppConfig;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

public class ZenSettingPhone extends BaseActivity implements View.OnClickListener,
                                                          CompoundButton.OnCheckedChangeListener {
    private FrameLayout closeArea;
    private RelativeLayout rowOne;
    private RelativeLayout rowTwo;
    private RelativeLayout rowThree;
    private ToggleButton switchOne;
    private ToggleButton switchTwo;
    private ToggleButton switchThree;
    private TextView titleText;

    /**
     * 初始化界面上的控件。
     */
    private void initViews() {
        findViewById(R.id.title_button).setVisibility(View.GONE);

        closeArea = (FrameLayout) findViewById(R.id.back);
        rowOne = (RelativeLayout) findViewById(R.id.focus_recommend_view);
        rowTwo = (RelativeLayout) findViewById(R.id.focus_widget_view);
        rowThree = (RelativeLayout) findViewById(R.id.focus_based_blurry_view);
        switchOne = (ToggleButton) findViewById(R.id.focus_recommend);
        switchOne.setChecked(LauncherSettings.isSettingRecommend());
        switchTwo = (ToggleButton) findViewById(R.id.focus_widget);
        switchTwo.setChecked(LauncherSettings.isSettingWidget());
        switchThree = (ToggleButton) findViewById(R.id.based_blurry);
        switchThree.setChecked(LauncherSettings.isSettingBlur());
        titleText = (TextView) findViewById(R.id.hint);
        titleText.setText(StringResources.getString(this, R.string.phone_setting));

        if (AppConfig.disableRecommend) {
            rowOne.setVisibility(View.GONE);
        }
    }

    /**
     * 给每个控件绑定监听器。
     */
    private void bindListeners() {
        closeArea.setOnClickListener(this);
        rowOne.setOnClickListener(this);
        rowTwo.setOnClickListener(this);
        rowThree.setOnClickListener(this);
        switchOne.setOnCheckedChangeListener(this);
        switchTwo.setOnCheckedChangeListener(this);
        switchThree.setOnCheckedChangeListener(this);
    }

    /**
     * 给每个控件设置标签。
     */
    private void setLabels() {
        TextView labelOne = (TextView) findViewById(R.id.focus_recommend_label);
        labelOne.setText(StringResources.getString(this, R.string.focus_one));
        TextView labelTwo = (TextView) findViewById(R.id.focus_widget_label);
        labelTwo.setText(StringResources.getString(this, R.string.focus_two));
        TextView labelThree = (TextView) findViewById(R.id.based_blurry_label);
        labelThree.setText(StringResources.getString(this, R.string.phone_blurry));

        TextView closeAreaHint = (TextView) findViewById(R.id.ok_hint);
        closeAreaHint.setText(StringResources.getString(this, R.string.save));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.focus_recommend:
                LauncherSettings.setSettingRecommend(isChecked);
                // The favorites page shows or hides its recommended apps on this broadcast.
                Intent noRecommend = new Intent(
                    "com.veldatra.brand.zenlauncher.android.view.DefinedScrollView.NO_RECOMMEND_ACTION");
                sendBroadcast(noRecommend.setPackage(getPackageName()));
                break;
            case R.id.focus_widget:
                LauncherSettings.setSettingWidget(isChecked);
                break;
            case R.id.based_blurry:
                LauncherSettings.setSettingBlur(isChecked);
                if (Launcher.getInstance() != null) {
                    Launcher.getInstance().needsFocus = true;
                    if (isChecked) {
                        Launcher.getInstance().favoriteScene.refreshScenes();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.focus_recommend_view:
                switchOne.setChecked(!switchOne.isChecked());
                break;
            case R.id.focus_widget_view:
                switchTwo.setChecked(!switchTwo.isChecked());
                break;
            case R.id.focus_based_blurry_view:
                switchThree.setChecked(!switchThree.isChecked());
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_focus_activity);
        initViews();
        bindListeners();
        setLabels();
    }
}
