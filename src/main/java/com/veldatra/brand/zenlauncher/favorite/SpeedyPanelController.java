/*
 * Reads the brightness, ringer, network, rotation and airplane settings, changes those an app may
 * write, and opens system screens for the rest. Every change ends in listener calls with state
 * re-read from the system. Between resume() and pause() a broadcast receiver and a settings
 * observer also report changes made elsewhere, so each resume needs a matching pause. Writes to
 * system settings first pass canWriteSettings. The brightness popup lives in statics, so one panel
 * exists per process and close() needs no instance.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.veldatra.brand.zenlauncher.R;

/**
 * Reads and changes the quick settings that SpeedyContainer shows, and tells its SpeedyListener
 * when one changes. The brightness slider is a panel shown above the brightness button; the
 * statics below describe that panel for FavoriteScene and Launcher, which close it on an outside
 * touch, BACK or HOME.
 */
public class SpeedyPanelController {
    public static final int BRIGHTNESS_AUTO = 0;
    public static final int BRIGHTNESS_FULL = 1;
    public static final int BRIGHTNESS_MANUAL = 2;
    public static final int BRIGHTNESS_MUTE = 3;

    public static final int RINGER_SILENT = 0;
    public static final int RINGER_SOUND = 1;
    public static final int RINGER_VIBRATE = 2;

    /**
     * True while the brightness panel shows.
     */
    public static boolean isOpen;
    /**
     * The window holding the panel, or null when none shows.
     */
    public static PopupWindow activePanel;
    /**
     * The panel's content; touches inside it do not close it.
     */
    public static View panelView;

    private final Context context;
    private final SpeedyListener listener;
    /**
     * Built on the main looper so the settings observer's onChange, and therefore the listener,
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while resume has registered the receiver and observer; pause clears it, and
     * resume uses it to avoid registering twice.
     */
    private BroadcastReceiver receiver;
    private ContentObserver observer;

    public SpeedyPanelController(Context context, SpeedyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With no panel showing this only resets the flags, so callers may run it at any time.
     */
    public static void close() {
        if (activePanel != null) {
            activePanel.dismiss();
        }
        activePanel = null;
        isOpen = false;
    }

    private int getBrightness() {
        // Falls back to 128 when the setting is missing; the value is on the same 0-255 scale as
        // the slider.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /**
     * 0 automatic, 1 full (255), 3 mute (0), otherwise 2 manual.
     */
    public int getBrightnessState() {
        // A missing mode setting counts as manual, so the stored brightness value then decides the
        // state.
        int mode = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return BRIGHTNESS_AUTO;
        }
        int brightness = getBrightness();
        // Worked examples: 255 gives FULL, 0 gives MUTE, 100 gives MANUAL; automatic mode wins
        // over any stored value.
        if (brightness >= 255) {
            return BRIGHTNESS_FULL;
        }
        return brightness <= 0 ? BRIGHTNESS_MUTE : BRIGHTNESS_MANUAL;
    }

    /**
     * AudioManager's codes (SILENT 0, VIBRATE 1, NORMAL 2) translated to the container's.
     */
    public int getRingerMode() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return RINGER_SILENT;
            case AudioManager.RINGER_MODE_VIBRATE:
                return RINGER_VIBRATE;
            // NORMAL and any unknown code both map to RINGER_SOUND.
            default:
                return RINGER_SOUND;
        }
    }

    public boolean isNetworkOn() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which reports off.
        return info != null && info.isConnected();
    }

    public boolean isRotationOn() {
        // A missing setting counts as off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * From API 23 writing system settings needs the user's grant; without it the grant screen
     * opens and false is returned.
     */
    private boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            startSettings(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())));
            return false;
        }
        return true;
    }

    /**
     * Shows the brightness panel above panelFrame, or hides it when it shows. The slider sets the
     * brightness by hand; the button under it turns automatic brightness on or off.
     */
    public void toggleBrightness(View container, FrameLayout panelFrame) {
        // The isOpen check makes one call both open and close the panel, so a second tap on the
        // button hides it.
        if (isOpen) {
            close();
            return;
        }
        // Without the grant the grant screen opens and no panel is built.
        if (!canWriteSettings()) {
            return;
        }
        View panel = LayoutInflater.from(context).inflate(R.layout.speedy_brightness_panel, null);
        VerticalSeekBar seekBar = (VerticalSeekBar) panel.findViewById(R.id.myVerticalSeekBar);
        // Max 255 matches the system scale, so slider progress is written as the setting value
        // unchanged.
        seekBar.setMax(255);
        seekBar.setProgress(getBrightness());
        // The listener is attached after setProgress, so showing the panel does not itself write a
        // brightness.
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        ImageButton autoButton = (ImageButton) panel.findViewById(R.id.buttonAdjustBright);
        autoButton.setOnClickListener(new BrightnessAutoClickListener(this));

        // Measured before the popup exists so its exact size can be given to PopupWindow and used
        // for placement.
        panel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popup = new PopupWindow(panel, panel.getMeasuredWidth(),
                panel.getMeasuredHeight(), false);
        int[] location = new int[2];
        panelFrame.getLocationOnScreen(location);
        // Centres the panel over panelFrame and puts its bottom on the frame's top: frame at (100,
        // 500) width 200, panel 80 x 300, gives x = 100 + 60 = 160 and y = 200.
        int x = location[0] + (panelFrame.getWidth() - panel.getMeasuredWidth()) / 2;
        int y = location[1] - panel.getMeasuredHeight();
        popup.showAtLocation(container, Gravity.LEFT | Gravity.TOP, x, y);

        // The statics are set only once the popup is shown.
        activePanel = popup;
        panelView = panel;
        isOpen = true;
    }

    /**
     * Sets a manual brightness of 0-255, on the system and on this window at once.
     */
    void setBrightness(int brightness) {
        // Checked on every slider step; if the grant is gone the grant screen opens and nothing is
        // written.
        if (!canWriteSettings()) {
            return;
        }
        // Manual mode is written first, so moving the slider also ends automatic brightness.
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The window wants a fraction 0-1; the max keeps it at least 1/255 while the system
            // value may be 0. Example: 128 gives about 0.502.
            lp.screenBrightness = Math.max(brightness, 1) / 255f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
        // The state is read back from the settings, so 0 reports MUTE and 255 reports FULL.
        listener.onBrightnessChanged(getBrightnessState());
    }

    void toggleAutoBrightness() {
        if (!canWriteSettings()) {
            return;
        }
        // Automatic becomes manual; any other state becomes automatic.
        boolean auto = getBrightnessState() == BRIGHTNESS_AUTO;
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // Drops the window override set by setBrightness, so the system brightness applies to
            // this window again.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            ((Activity) context).getWindow().setAttributes(lp);
        }
        listener.onBrightnessChanged(getBrightnessState());
    }

    /**
     * Sound, then vibrate, then silent, then sound again. Silent needs Do Not Disturb access from
     * API 24; without it vibrate goes back to sound.
     */
    public void toggleRingerMode() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int next;
        // The switch reads the container's codes but writes AudioManager's. Example: in vibrate on
        // API 24+ without Do Not Disturb access, next is NORMAL; silent, and any other code, also
        // gives NORMAL.
        switch (getRingerMode()) {
            case RINGER_SOUND:
                next = AudioManager.RINGER_MODE_VIBRATE;
                break;
            case RINGER_VIBRATE:
                next = mayMute() ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL;
                break;
            default:
                next = AudioManager.RINGER_MODE_NORMAL;
                break;
        }
        audio.setRingerMode(next);
        // The mode is read back rather than taken from next, so the listener sees what the system
        // actually holds.
        listener.onRingerModeChanged(getRingerMode());
    }

    private boolean mayMute() {
        // Before API 24 no access is needed to go silent.
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return nm.isNotificationPolicyAccessGranted();
    }

    /**
     * Apps cannot switch the data connection themselves, so this opens the system's internet
     * panel (API 29+) or the wireless settings.
     */
    public void toggleNetwork() {
        if (Build.VERSION.SDK_INT >= 29) {
            startSettings(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
        } else {
            openNetworkSettings();
        }
    }

    public void toggleRotation() {
        if (!canWriteSettings()) {
            return;
        }
        // Flips between 0 and 1 and reports the value read back.
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, isRotationOn() ? 0 : 1);
        listener.onRotationChanged(isRotationOn());
    }

    /**
     * Apps cannot switch airplane mode, so this opens its settings page.
     */
    public void toggleAirplaneMode() {
        // No listener call here; the new state arrives through the airplane-mode broadcast while
        // resume is in effect.
        startSettings(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void openBrightnessSettings() {
        startSettings(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    public void openSoundSettings() {
        startSettings(new Intent(Settings.ACTION_SOUND_SETTINGS));
    }

    public void openNetworkSettings() {
        startSettings(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public void openRotationSettings() {
        startSettings(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    private void startSettings(Intent intent) {
        // A new task is needed because the context may not be an activity; a missing settings
        // screen is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts following changes made elsewhere (system settings, hardware keys) and reports the
     * current state once.
     */
    public void resume() {
        // Repeated resume calls without pause register nothing more but still report the state.
        if (receiver == null) {
            receiver = new SpeedyStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Ringer, airplane and connectivity changes arrive as broadcasts; brightness and
            // rotation have none, so their setting URIs are observed below.
            context.registerReceiver(receiver, filter);
            observer = new SettingsObserver(this, handler);
            // One observer serves all three URIs, and any of them re-reports every setting; false
            // means sub-URIs are not followed.
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, observer);
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, observer);
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer);
        }
        // Runs on every resume, so the listener catches up with changes made while paused.
        reportState();
    }

    public void pause() {
        // Closing first keeps the panel from outliving the pause.
        close();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // One unregister removes the observer from all three URIs.
            context.getContentResolver().unregisterContentObserver(observer);
            receiver = null;
            observer = null;
        }
    }

    /**
     * All five states go out whichever one changed, so the listener gets repeated unchanged values
     * and must accept them.
     */
    void reportState() {
        listener.onBrightnessChanged(getBrightnessState());
        listener.onRingerModeChanged(getRingerMode());
        listener.onNetworkChanged(isNetworkOn());
        listener.onRotationChanged(isRotationOn());
        listener.onAirplaneModeChanged(isAirplaneModeOn());
    }

    /**
     * Holds the controller explicitly; every matching broadcast re-reports all five states.
     */
    static class SpeedyStateReceiver extends BroadcastReceiver {
        final SpeedyPanelController controller;

        SpeedyStateReceiver(SpeedyPanelController controller) {
            this.controller = controller;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            controller.reportState();
        }
    }

    /**
     * The handler passed in is the controller's main-thread handler, so onChange runs on the UI
     * thread.
     */
    static class SettingsObserver extends ContentObserver {
        final SpeedyPanelController controller;

        SettingsObserver(SpeedyPanelController controller, Handler handler) {
            super(handler);
            this.controller = controller;
        }

        @Override
        public void onChange(boolean selfChange) {
            controller.reportState();
        }
    }

    /**
     * Every progress step writes the brightness, each passing the write-permission check again.
     */
    static class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
        final SpeedyPanelController controller;

        BrightnessSeekListener(SpeedyPanelController controller) {
            this.controller = controller;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // VerticalSeekBar reports its touches with fromUser false, so it is not checked.
            controller.setBrightness(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Wired to the button under the slider; each click flips automatic brightness.
     */
    static class BrightnessAutoClickListener implements View.OnClickListener {
        final SpeedyPanelController controller;

        BrightnessAutoClickListener(SpeedyPanelController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.toggleAutoBrightness();
        }
    }
}
