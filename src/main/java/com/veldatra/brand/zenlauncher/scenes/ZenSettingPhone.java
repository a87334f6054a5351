/*
 * Edits three launcher switches kept in LauncherSettings: recommended apps, widgets and a blurred
 * background. initViews loads each toggle from its saved value, bindListeners then attaches this
 * activity, and setLabels fills in text from StringResources. Tapping a row flips its toggle,
 * which runs onCheckedChanged; that method saves the new value at once and triggers that switch's
 * side effect, so the back area only has to close the screen.
 */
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
    private RelativeLayout recommendRow;
    private RelativeLayout widgetRow;
    private RelativeLayout blurRow;
    private ToggleButton recommendToggle;
    private ToggleButton widgetToggle;
    private ToggleButton blurToggle;
    private TextView titleText;

    /**
     * 初始化界面上的控件。
     */
    private void initViews() {
        findViewById(R.id.title_button).setVisibility(View.GONE);

        closeArea = (FrameLayout) findViewById(R.id.back);
        recommendRow = (RelativeLayout) findViewById(R.id.focus_recommend_view);
        widgetRow = (RelativeLayout) findViewById(R.id.focus_widget_view);
        blurRow = (RelativeLayout) findViewById(R.id.focus_based_blurry_view);
        recommendToggle = (ToggleButton) findViewById(R.id.focus_recommend);
        // Toggles are set here, before bindListeners attaches the change listener, so loading
        // saved values does not write them back or send broadcasts or refreshes.
        recommendToggle.setChecked(LauncherSettings.isSettingRecommend());
        widgetToggle = (ToggleButton) findViewById(R.id.focus_widget);
        widgetToggle.setChecked(LauncherSettings.isSettingWidget());
        blurToggle = (ToggleButton) findViewById(R.id.based_blurry);
        blurToggle.setChecked(LauncherSettings.isSettingBlur());
        titleText = (TextView) findViewById(R.id.hint);
        titleText.setText(StringResources.getString(this, R.string.phone_setting));

        // Only the row is hidden; its toggle is still loaded and bound.
        if (AppConfig.disableRecommend) {
            recommendRow.setVisibility(View.GONE);
        }
    }

    /**
     * 给每个控件绑定监听器。
     */
    private void bindListeners() {
        closeArea.setOnClickListener(this);
        recommendRow.setOnClickListener(this);
        widgetRow.setOnClickListener(this);
        blurRow.setOnClickListener(this);
        recommendToggle.setOnCheckedChangeListener(this);
        widgetToggle.setOnCheckedChangeListener(this);
        blurToggle.setOnCheckedChangeListener(this);
    }

    /**
     * 给每个控件设置标签。
     */
    private void setLabels() {
        TextView recommendLabel = (TextView) findViewById(R.id.focus_recommend_label);
        recommendLabel.setText(StringResources.getString(this, R.string.focus_one));
        TextView widgetLabel = (TextView) findViewById(R.id.focus_widget_label);
        widgetLabel.setText(StringResources.getString(this, R.string.focus_two));
        TextView blurLabel = (TextView) findViewById(R.id.based_blurry_label);
        blurLabel.setText(StringResources.getString(this, R.string.phone_blurry));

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
                // setPackage limits delivery to receivers in this app.
                sendBroadcast(noRecommend.setPackage(getPackageName()));
                break;
            case R.id.focus_widget:
                LauncherSettings.setSettingWidget(isChecked);
                break;
            case R.id.based_blurry:
                LauncherSettings.setSettingBlur(isChecked);
                // With no Launcher instance only the setting is saved. Otherwise needsFocus is
                // raised in both directions, while refreshScenes runs only when blur is switched
                // on.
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
                // Flipping the toggle fires onCheckedChanged, which does the saving.
                recommendToggle.setChecked(!recommendToggle.isChecked());
                break;
            case R.id.focus_widget_view:
                widgetToggle.setChecked(!widgetToggle.isChecked());
                break;
            case R.id.focus_based_blurry_view:
                blurToggle.setChecked(!blurToggle.isChecked());
                break;
            // Values are saved as they change, so the area labelled save only needs to close the
            // screen.
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_focus_activity);
        // Order matters: views must be found before listeners are bound, and toggles loaded before
        // their listeners exist.
        initViews();
        bindListeners();
        setLabels();
    }
}
