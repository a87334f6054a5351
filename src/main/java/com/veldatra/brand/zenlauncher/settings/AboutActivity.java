/*
 * Builds the About screen from its layout, fills the app name and about text through
 * StringResources and the version from the package manager, and handles the back and Facebook
 * rows. getFacebookIntent is static so that other screens can build the same intent without this
 * activity.
 */
package com.veldatra.brand.zenlauncher.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * About screen of the settings: name and version of the launcher, and the link to its page on
 * Facebook, which the main menu opens too.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opens the page in the Facebook app when it is installed, else in a browser. NEW_TASK lets
     * it start from the application context.
     */
    public static Intent getFacebookIntent(Context context) {
        // The page URL is a string resource, read through StringResources like the screen's other
        // texts.
        String url = StringResources.getString(context, R.string.ds_about_facebook_url_text);
        Uri uri = Uri.parse(url);
        try {
            // The package lookup serves only as an install check: the result is ignored, and it
            // throws NameNotFoundException when the app is absent.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // Reached only when the app is installed; it wraps the web URL in the app's own
            // scheme, and otherwise the plain URL stays.
            uri = Uri.parse("fb://facewebmodal/f?href=" + url);
        } catch (PackageManager.NameNotFoundException e) {
            // no Facebook app: the browser opens the page
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zen_setting_about);
        ((TextView) findViewById(R.id.logo_title_text)).setText(StringResources.getString(this,
                R.string.app_name));
        // Empty by default, so the version field stays blank if the lookup throws.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the running package is always installed
        }
        ((TextView) findViewById(R.id.tv_version_name)).setText(version);
        ((TextView) findViewById(R.id.about_zen_text)).setText(StringResources.getString(this,
                R.string.about_zen));
        findViewById(R.id.zen_about_back).setOnClickListener(this);
        findViewById(R.id.rl_facebook).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; only the two views given this listener in onCreate reach it.
        switch (v.getId()) {
            case R.id.zen_about_back:
                // Back only finishes; no result is set.
                finish();
                break;
            case R.id.rl_facebook:
                // Started from this activity, still with the NEW_TASK flag that getFacebookIntent
                // sets.
                startActivity(getFacebookIntent(this));
                break;
            default:
                break;
        }
    }
}
