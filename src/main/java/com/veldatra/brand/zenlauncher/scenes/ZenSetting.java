/*
 * Settings screen for the launcher. onCreate inflates the layout, initViews looks up each row and
 * sets badge, toggle and hint visibility from SettingStatus, AlertSettings and ChannelConfig, and
 * setListeners sends row clicks to onClick and toggle changes to onCheckedChanged. onResume
 * refreshes the localized labels through StringResources and shows or hides the cache section
 * using CacheHelper. The notification row and the notification toggle follow the same path. Each
 * checks that the companion package is installed, starts or binds the notice service through the
 * running Launcher instance, stores the choice in SettingStatus, and pushes call and message
 * counts, or zeros, to the launcher's speed dial.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.channel.ChannelConfig;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.config.SettingStatus;
import com.veldatra.brand.zenlauncher.settings.AboutActivity;
import com.veldatra.brand.zenlauncher.settings.CacheHelper;
import com.veldatra.brand.zenlauncher.settings.RateDialog;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.NotificationServiceDialog;
import com.notice.aidl.INoticeService;

import java.util.List;

/**
 * The activity itself is the click listener for every row and the checked-change listener for the
 * notification toggle, so each handler dispatches on the view id.
 */
public class ZenSetting extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private FrameLayout backLayout;
    private RelativeLayout rateLayout;
    private ImageView rateBadge;
    private RelativeLayout aboutLayout;
    private LinearLayout cacheContainer;
    private RelativeLayout cacheLayout;
    /**
     * Created in initViews on the application context and released in both onResume and onDestroy.
     */
    private CacheHelper cacheManager;
    private RelativeLayout serviceLayout;
    private ToggleButton serviceToggle;
    /**
     * Shown in place of serviceToggle when the companion notice package is not installed.
     */
    private ImageView installHint;
    private RelativeLayout phoneLayout;
    private RelativeLayout engineLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout languageLayout;
    private ImageView languageBadge;
    private RelativeLayout lifeLayout;
    private ImageView lifeBadge;

    /**
     * Reads the current call and message counts from the launcher's bound notice service and
     * passes them to the speed dial. It does this only when a Launcher instance exists, its notice
     * service is non-null and the notice setting is on; otherwise it does nothing. A
     * RemoteException from the cross-process calls is printed and swallowed, so callers get no
     * sign of failure.
     */
    public static void updateLauncherLayout() {
        try {
            Launcher launcher = Launcher.getInstance();
            if (launcher != null) {
                INoticeService noticeService = launcher.getNoticeService();
                if (noticeService != null) {
                    if (SettingStatus.isSettingNotice()) {
                        int callCount = noticeService.getCallCount();
                        int messageCount = noticeService.getMessageCount();
                        launcher.getSpeedDial().updateNotice(callCount, messageCount);
                        SettingStatus.setSettingNotice(true);
                    }
                }

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when PackageManager resolves packageName. A NameNotFoundException means the
     * package is absent and yields false. The package info is fetched only for this check and then
     * discarded.
     */
    public static boolean isPackageInstalled(Context c, String packageName) {
        try {
            c.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;

        }
        return true;
    }

    /**
     * Asks ActivityManager for up to 30 running services and returns true on the first whose
     * component class name equals name exactly. An empty list, or a match outside the first 30
     * reported, gives false.
     */
    public static boolean isServiceRunning(Context context, String name) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);

        if (serviceList.size() > 0) {
            for (int i = 0; i < serviceList.size(); i++) {

                if (serviceList.get(i).service.getClassName().equals(name)) {
                    isRunning = true;
                    break;
                }
            }

        }
        return isRunning;
    }

    /**
     * Sets every label from StringResources rather than from the layout text. Because it runs in
     * onResume, the labels are refreshed each time the screen comes back, for example after
     * returning from ZenSettingLanguage.
     */
    private void setTextLabels() {
        ((TextView) findViewById(R.id.title_text))
                .setText(StringResources.getString(this, R.string.settings));
        ((TextView) findViewById(R.id.cache_text))
                .setText(StringResources.getString(this, R.string.clear_cache));
        ((TextView) findViewById(R.id.cache_summary_text))
                .setText(StringResources.getString(this, R.string.clear_cache_summary));
        ((TextView) findViewById(R.id.phone_text))
                .setText(StringResources.getString(this, R.string.default_dial));
        ((TextView) findViewById(R.id.engine_text))
                .setText(StringResources.getString(this, R.string.search_engine));
        ((TextView) findViewById(R.id.service_text))
                .setText(StringResources.getString(this, R.string.enable_notification_service));
        ((TextView) findViewById(R.id.language_text))
                .setText(StringResources.getString(this, R.string.menu_language));
        ((TextView) findViewById(R.id.language_summary_text))
                .setText(StringResources.getString(this, R.string.language_summary));
        ((TextView) findViewById(R.id.feedback_text))
                .setText(StringResources.getString(this, R.string.feedback));
        ((TextView) findViewById(R.id.about_text))
                .setText(StringResources.getString(this, R.string.app_about));
    }

    /**
     * Must run after setContentView, because every lookup resolves against that layout. It must
     * also run before setListeners, which dereferences the fields assigned here.
     */
    public void initViews() {
        backLayout = (FrameLayout) findViewById(R.id.title_back_layout);
        rateLayout = (RelativeLayout) findViewById(R.id.title_rate_layout);
        rateBadge = (ImageView) findViewById(R.id.title_rate_notice);
        // The rate badge is visible only while the rate-status flag is set; the first tap on the
        // rate row clears that flag.
        if (!SettingStatus.isRateStatus()) {
            rateBadge.setVisibility(View.GONE);
        }
        // Restricted channels hide the whole rate entry, not just its badge.
        if (ChannelConfig.restrictedChannel) {
            rateLayout.setVisibility(View.GONE);
        }

        aboutLayout = (RelativeLayout) findViewById(R.id.title_about_layout);
        cacheManager = new CacheHelper(getApplicationContext());
        cacheLayout = (RelativeLayout) findViewById(R.id.cache_clear_bar);
        cacheContainer = (LinearLayout) findViewById(R.id.cache_setting_container);
        serviceLayout = (RelativeLayout) findViewById(R.id.settings_item_service);
        serviceToggle = (ToggleButton) findViewById(R.id.service_notification_toggle);
        // The toggle is seeded before setListeners attaches the listener, so this initial
        // setChecked does not run onCheckedChanged.
        serviceToggle.setChecked(SettingStatus.isSettingNotice());
        installHint = (ImageView) findViewById(R.id.settings_item_service_hint);
        phoneLayout = (RelativeLayout) findViewById(R.id.settings_item_phone);
        engineLayout = (RelativeLayout) findViewById(R.id.settings_item_engine);
        feedbackLayout = (RelativeLayout) findViewById(R.id.settings_item_feedback);
        languageLayout = (RelativeLayout) findViewById(R.id.settings_item_language);
        lifeLayout = (RelativeLayout) findViewById(R.id.settings_item_zenlife);
        // Without the companion package the toggle is hidden and the hint image is shown; tapping
        // the row then opens NotificationServiceDialog instead.
        if (isPackageInstalled(this, Launcher.noticeServicePackage)) {
            installHint.setVisibility(View.GONE);
            serviceToggle.setVisibility(View.VISIBLE);
        } else {
            installHint.setVisibility(View.VISIBLE);
            serviceToggle.setVisibility(View.GONE);
        }
        languageBadge = (ImageView) findViewById(R.id.settings_language_badge);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // when the badge is cleared.
        if (SettingStatus.isFirstLanguage()) {
            languageBadge.setVisibility(View.VISIBLE);
        } else {
            languageBadge.setVisibility(View.INVISIBLE);
        }
        lifeBadge = (ImageView) findViewById(R.id.settings_zenlife_badge);
        // The ZenLife badge follows the alert flag; onResume hides it again once the flag has been
        // cleared.
        if (AlertSettings.isMenuZenLifeAlert()) {
            lifeBadge.setVisibility(View.VISIBLE);
        } else {
            lifeBadge.setVisibility(View.INVISIBLE);
        }
    }

    public void setListeners() {
        rateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        serviceToggle.setOnCheckedChangeListener(this);
        serviceLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        engineLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        lifeLayout.setOnClickListener(this);
    }

    /**
     * Runs on user taps and also on programmatic setChecked calls, including the one made from the
     * notification row in onClick and the one in the uninstalled branch below.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.service_notification_toggle:
                // Installation is checked again on each change rather than trusting the state seen
                // in initViews.
                if (isPackageInstalled(this, Launcher.noticeServicePackage)) {
                    if (isChecked) {
                        SettingStatus.setSettingNotice(isChecked);

                        // If the service is already among the running services and binding
                        // succeeds, counts are pushed at once. Otherwise the service is started,
                        // then bound, and the counts are pushed.
                        if (isServiceRunning(this, Launcher.noticeServiceClass)
                                && Launcher.getInstance().bindNoticeService()) {
                            try {
                                updateLauncherLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("Running", "true");
                        } else {
                            // setPackage limits the action intent to the companion package, as
                            // Android requires for service intents.
                            Intent intent = new Intent(Launcher.noticeServiceClass)
                                    .setPackage(Launcher.noticeServicePackage);
                            startService(intent);
                            startService(intent);
                            Launcher.getInstance().bindNoticeService();
                            try {
                                updateLauncherLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("Running", Launcher.getInstance().bindNoticeService() + "!!!!");
                        }
                    } else {

                        // Turning the setting off stores false and zeros the speed-dial counts;
                        // nothing here unbinds the notice service.
                        SettingStatus.setSettingNotice(isChecked);
                        Launcher.getInstance().getSpeedDial().updateNotice(0, 0);

                    }
                } else {
                    // This branch is reached only if the package is missing when the toggle
                    // changes. It zeros the counts, offers the install dialog, and forces the
                    // stored setting and the toggle back to off.
                    Launcher.getInstance().getSpeedDial().updateNotice(0, 0);
                    new NotificationServiceDialog(this).showDialog();
                    SettingStatus.setSettingNotice(false);

                    serviceToggle.setChecked(false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Dispatches on the clicked view id; ids without a case do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                ZenSetting.this.finish();
                break;
            case R.id.title_rate_layout:
                // The rate dialog opens on every tap, but the badge and the flag are cleared only
                // once.
                RateDialog dialog = new RateDialog(this);
                dialog.show();
                if (SettingStatus.isRateStatus()) {
                    rateBadge.setVisibility(View.GONE);
                    SettingStatus.setRateStatus(false);
                }
                break;
            case R.id.title_about_layout:
                Intent intentAbout = new Intent(this, AboutActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.cache_clear_bar:
                // cacheManager is assigned in initViews, so this check guards only against a click
                // arriving before that.
                if (cacheManager != null) {
                    cacheManager.clean();
                }
                break;
            case R.id.settings_item_service:

                // The row flips the toggle state. For example, with the toggle off, it starts or
                // binds the service, then sets the toggle on and stores true. With the toggle on,
                // it zeros the counts, then sets the toggle off and stores false.
                if (isPackageInstalled(this, Launcher.noticeServicePackage)) {
                    boolean isChecked = serviceToggle.isChecked();
                    if (!isChecked) {
                        if (isServiceRunning(this, Launcher.noticeServiceClass)
                                && Launcher.getInstance().bindNoticeService()) {
                            try {
                                updateLauncherLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("Running", "true");
                        } else {
                            startService(new Intent(Launcher.noticeServiceClass)
                                    .setPackage(Launcher.noticeServicePackage));
                            Launcher.getInstance().bindNoticeService();
                            try {
                                updateLauncherLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("Running", Launcher.getInstance().bindNoticeService() + "!!!!");
                        }
                    } else {
                        Launcher.getInstance().getSpeedDial().updateNotice(0, 0);
                    }
                    // setChecked fires onCheckedChanged, which runs the enable or disable path
                    // again for the new state.
                    serviceToggle.setChecked(!isChecked);
                    // Stores the inverse of the state read before the flip, matching the new
                    // toggle value.
                    SettingStatus.setSettingNotice(isChecked ? false : true);
                } else {
                    Launcher.getInstance().getSpeedDial().updateNotice(0, 0);
                    new NotificationServiceDialog(this).showDialog();
                    SettingStatus.setSettingNotice(false);
                    serviceToggle.setChecked(false);
                }
                break;
            case R.id.settings_item_phone:
                Intent phoneIntent = new Intent(this, ZenSettingPhone.class);
                startActivity(phoneIntent);
                break;
            case R.id.settings_item_engine:
                Intent engineIntent = new Intent(this, ZenSettingEngine.class);
                startActivity(engineIntent);
                break;
            case R.id.settings_item_feedback:
                getResources();
                String[] email = new String[]{
                        "feedback@app.example"
                };

                // ACTION_SEND with type message/rfc822 narrows the choice to mail-capable apps,
                // using a fixed recipient, a fixed subject and an empty body. createChooser shows
                // the picker even when a default handler is set.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, email);
                String subject = "Feedback on Zen Launcher";
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent,
                        StringResources.getString(this, R.string.feedback_mailer)));
                break;
            case R.id.settings_item_language:
                // The language badge is cleared on the first visit, and the flag is stored so
                // later initViews calls keep it hidden.
                if (SettingStatus.isFirstLanguage()) {
                    SettingStatus.setFirstLanguage(false);
                    languageBadge.setVisibility(View.INVISIBLE);
                }
                Intent languageIntent = new Intent(this, ZenSettingLanguage.class);
                startActivity(languageIntent);
                break;
            case R.id.settings_item_zenlife:
                // The ZenLife alert is cleared before launching, so onResume hides the badge when
                // the user returns.
                AlertSettings.setMenuZenLifeAlert(false);
                Intent lifeIntent = new Intent(this, ZenSettingLife.class);
                startActivity(lifeIntent);
                break;

        }
    }

    /**
     * Order matters: the layout must be set before initViews finds views, and initViews must
     * finish before setListeners uses the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zen_setting_main);
        initViews();

        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cacheManager != null) {
            cacheManager.release();
        }
    }

    /**
     * Refreshes the labels and the cache section each time the screen becomes visible, so changes
     * made in child screens show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTextLabels();
        if (cacheManager != null) {
            // An empty cache hides the whole cache section, not just the clear row.
            if (cacheManager.isCacheEmpty()) {
                cacheContainer.setVisibility(FrameLayout.GONE);
            } else {
                cacheContainer.setVisibility(FrameLayout.VISIBLE);
            }
            cacheManager.release();
        }
        // Only hides the badge here; it is never made visible again after the alert flag is
        // cleared.
        if (!AlertSettings.isMenuZenLifeAlert() && lifeBadge != null) {
            lifeBadge.setVisibility(View.INVISIBLE);
        }
    }
}
