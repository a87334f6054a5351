/*
 * Search settings screen with two controls. A toggle shows or hides the launcher's search bar, and
 * a row opens a two-choice dialog for the default search engine. A toggle change writes
 * SettingStatus and directly adjusts views of the running Launcher instance, so the home screen
 * changes without a reload. The engine dialog preselects the option matching
 * SettingStatus.isSettingEngine. It then gives both option rows and the dialog to
 * ZenSettingEnableClickListener and ZenSettingDisableClickListener as their click handlers.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.channel.ChannelConfig;
import com.veldatra.brand.zenlauncher.config.SettingStatus;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

public class ZenSettingEngine extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private FrameLayout backLayout;
    private TextView titleText;
    private ToggleButton engineToggle;
    private RelativeLayout dialogLayout;
    private RelativeLayout toggleRow;

    /**
     * Sets both labels from StringResources so they follow the app's selected language.
     */
    private void initTexts() {
        ((TextView) findViewById(R.id.engine_text_title))
                .setText(StringResources.getString(this, R.string.default_engine_title));
        ((TextView) findViewById(R.id.searchbox_text))
                .setText(StringResources.getString(this, R.string.default_search_engine_title));
    }

    /**
     * Builds the engine choice dialog from R.layout.option_dialog. The custom view is set on the
     * window after show(), replacing the content the builder installed.
     */
    private void showEngineDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ZenSettingEngine.this);
        LayoutInflater inflater = LayoutInflater.from(ZenSettingEngine.this);
        View view = inflater.inflate(R.layout.option_dialog, null, false);
        final RelativeLayout optionButton = (RelativeLayout) view.findViewById(R.id.option_button);
        final RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancel_button);
        TextView optionText = (TextView) view.findViewById(R.id.option_text);
        // The "option" row carries one engine name and the "cancel" row carries the other, so the
        // cancel row is a second choice, not a dismiss button.
        optionText.setText(StringResources.getString(this, R.string.engine_google));
        ((TextView) view.findViewById(R.id.cancel_text)).setText(StringResources.getString(this,
                R.string.engine_zen));
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        // Exactly one row starts selected: a true engine flag selects the option row, and a false
        // flag selects the cancel row.
        if (SettingStatus.isSettingEngine()) {

            optionButton.setSelected(true);

        } else {
            cancelButton.setSelected(true);
        }
        // Each listener receives the row it is attached to first and the other row second,
        // together with the dialog.
        optionButton.setOnClickListener(new ZenSettingEnableClickListener(
                ZenSettingEngine.this,
                optionButton,
                cancelButton,
                dialog));
        cancelButton.setOnClickListener(new ZenSettingDisableClickListener(
                ZenSettingEngine.this,
                cancelButton,
                optionButton,
                dialog));
    }

    /**
     * Assumes Launcher.getInstance() is non-null. For example, checking the toggle stores true,
     * makes the search bar VISIBLE and sets the home container's bottom margin to the
     * launcher_bottom_margin dimension, with the pixel float truncated to int. Unchecking stores
     * false, sets the bar to GONE and sets the margin to 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.searchbox_toggle:
                SettingStatus.setSettingSearch(isChecked);
                Launcher.getInstance().getSearchBar().setVisibility(isChecked ? View.VISIBLE : View.GONE);
                LinearLayout bottomLayout = Launcher.getInstance().getHomeContainer();
                // The cast requires the home container's parent to be a RelativeLayout; any other
                // parent would throw ClassCastException.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bottomLayout
                        .getLayoutParams();
                param.bottomMargin = (int) (isChecked ? getResources().getDimension(
                        R.dimen.launcher_bottom_margin) : 0);
                // The layout params are set back on the view so the new margin takes effect.
                bottomLayout.setLayoutParams(param);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout:
                ZenSettingEngine.this.finish();
                break;
            // Tapping anywhere on the row flips the toggle, which in turn runs onCheckedChanged.
            case R.id.dialog_parent:
                boolean isChecked = !engineToggle.isChecked();
                engineToggle.setChecked(isChecked);
                break;
            case R.id.engine_setting_item:
                showEngineDialog();
                break;

        }
    }

    /**
     * Hides the shared title bar's rate entry, and hides the engine row on restricted channels.
     * The toggle is seeded before its listener is attached, so opening the screen does not touch
     * the launcher's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engine_setting_layout);
        View rateLayout = findViewById(R.id.title_rate_layout);
        rateLayout.setVisibility(View.GONE);
        engineToggle = (ToggleButton) findViewById(R.id.searchbox_toggle);
        dialogLayout = (RelativeLayout) findViewById(R.id.engine_setting_item);
        toggleRow = (RelativeLayout) findViewById(R.id.dialog_parent);
        backLayout = (FrameLayout) findViewById(R.id.title_back_layout);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(StringResources.getString(this, R.string.search_engine));
        if (ChannelConfig.restrictedChannel) {
            dialogLayout.setVisibility(View.GONE);
        }
        engineToggle.setChecked(SettingStatus.isSettingSearch());

        engineToggle.setOnCheckedChangeListener(this);
        dialogLayout.setOnClickListener(this);
        toggleRow.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        initTexts();
    }
}
