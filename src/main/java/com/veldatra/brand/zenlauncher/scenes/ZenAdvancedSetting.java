/*
 * Shows a settings screen with one switch for the screen-lock feature, which depends on device
 * admin rights for the MyDeviceManager component. onCreate inflates the layout and then runs
 * initViews. initViews finds the views, sets the labels and syncs the switch with the stored
 * SettingData flag. Tapping the admin row either flips that flag, if admin rights are already
 * active, or opens the system admin-grant screen. The outcome of that screen is recorded in
 * onActivityResult.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.prefs.SettingData;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.ResourceUtils;

public class ZenAdvancedSetting extends BaseActivity implements View.OnClickListener {
    private RelativeLayout adminLayout;
    private ToggleButton adminToggle;
    private FrameLayout backLayout;
    private DevicePolicyManager devicePolicyManager;
    private ComponentName adminComponent;

    private void initViews() {
        adminLayout = (RelativeLayout) findViewById(R.id.layout_admin);
        adminToggle = (ToggleButton) findViewById(R.id.btn_admin);
        backLayout = (FrameLayout) findViewById(R.id.btn_back);

        adminLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // 获取设备管理服务
        adminComponent = new ComponentName(this, MyDeviceManager.class);
        devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        Boolean isAdmin = devicePolicyManager.isAdminActive(adminComponent); // 判断该组件是否有系统管理员权限

        setLabels();

        // The stored flag is cleared when admin rights are not active, for example after they were
        // revoked in system settings, so the switch never starts checked without them.
        if(! isAdmin) {
            SettingData.setScreenLockEnabled(false);
        }

        // This runs after the correction above, so the switch starts checked only when admin is
        // active and the flag was already enabled.
        adminToggle.setChecked(SettingData.isScreenLockEnabled());
    }

    private void setLabels(){
        ((TextView) findViewById(R.id.text_title_switch_btn)).setText(ResourceUtils.getString(this,
                R.string.pref_screen_locker_prefs_title));
        ((TextView)findViewById(R.id.text_desc_switch_btn)).setText(ResourceUtils.getString(this ,
                        R.string.pref_screen_locker_prefs_summary));
        ((TextView)findViewById(R.id.back_title)).setText(ResourceUtils.getString(this, R.string.zen_advanced_setting));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including the user backing out, turns the feature off.
        // requestCode is not checked, so every result delivered to this activity is handled as the
        // admin prompt's.
        if (resultCode == RESULT_OK) {
            SettingData.setScreenLockEnabled(true);
            adminToggle.setChecked(true);
            Toast.makeText(this, ResourceUtils.getString(this, R.string.zen_locker_prefs_toast_on),
                Toast.LENGTH_SHORT).show();
        } else {
            SettingData.setScreenLockEnabled(false);
            adminToggle.setChecked(false);
            Toast.makeText(this, ResourceUtils.getString(this, R.string.zen_locker_prefs_toast_off),
                    Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.layout_admin:
            // Admin status is checked again on each tap because it can change while the screen is
            // open. When admin is active, the tap only flips the stored flag and leaves the admin
            // grant itself untouched.
            if (devicePolicyManager.isAdminActive(adminComponent)) { // 判断组件是否系统管理员
                if (SettingData.isScreenLockEnabled()) {
                    adminToggle.setChecked(false);
                    SettingData.setScreenLockEnabled(false);
                    Toast.makeText(this, ResourceUtils.getString(this, R.string.zen_locker_prefs_cancel_admin),
                            Toast.LENGTH_SHORT).show();
                } else {
                    adminToggle.setChecked(true);
                    SettingData.setScreenLockEnabled(true);
                    Toast.makeText(this, ResourceUtils.getString(this, R.string.zen_locker_prefs_open_admin),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // 启动设备管理（隐式Intent）
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                // The user's choice comes back through onActivityResult.
                startActivityForResult(intent, 0);
            }
            break;

        case R.id.btn_back:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because findViewById can only find views in
        // the inflated content.
        setContentView(R.layout.zen_advanced_setting);

        initViews();
    }
}
