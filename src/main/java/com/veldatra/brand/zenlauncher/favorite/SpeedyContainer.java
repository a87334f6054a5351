/*
 * Row of quick-setting buttons for brightness, sound, network, rotation and airplane mode. init
 * must run after inflation: it creates the SpeedyPanelController with the ContainerCallbacks
 * listener, finds the buttons and sets their first icons from the controller's current state.
 * start and release then resume and pause the controller. Taps toggle a setting through the
 * controller, long taps open the matching settings screen, and changes come back through the
 * listener to update the icons.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

public class SpeedyContainer extends LinearLayout implements
    View.OnClickListener, View.OnLongClickListener {
    /**
     * The frame handed to the controller when brightness is toggled.
     */
    private FrameLayout panelFrame;
    private ImageButton brightButton;
    private ImageView brightIcon;
    private ImageButton soundButton;
    ImageButton networkButton;
    ImageButton rotationButton;
    ImageButton airplaneButton;

    /**
     * Null until init; start and release dereference it, while the click handlers check for null.
     */
    private SpeedyPanelController speedyController = null;
    /**
     * Created at field initialisation, so it exists before init passes it to the controller.
     */
    SpeedyListener listener = new ContainerCallbacks(this);

    public SpeedyContainer(Context context) {
        super(context);
    }

    public SpeedyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedyContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets brightIcon, not brightButton. Values 0 to 3 each choose a drawable, and any other value
     * leaves the icon as it was.
     */
    final void setBrightImage(int status) {
        switch (status) {
            case 0: {
                brightIcon.setImageResource(R.drawable.bg_brightness_auto);
            }
            break;
            case 1: {
                brightIcon.setImageResource(R.drawable.bg_brightness_full);
            }
            break;
            case 2: {
                brightIcon.setImageResource(R.drawable.bg_brightness_manual);
            }
            break;
            case 3: {
                brightIcon.setImageResource(R.drawable.bg_brightness_mute);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 0, 1 and 2 choose the silent, sound and vibrate drawables; any other value leaves the button
     * image as it was.
     */
    final void setSoundImage(int mode) {
        switch (mode) {
            case 0:
                soundButton.setImageResource(R.drawable.bg_silent);
                break;
            case 1:
                soundButton.setImageResource(R.drawable.bg_sound);
                break;
            case 2:
                soundButton.setImageResource(R.drawable.bg_vibrate);
                break;
            default:
                break;
        }
    }

    public void start() {
        speedyController.resume();
    }

    public void init(Context context) {
        speedyController = new SpeedyPanelController(context, listener);
        panelFrame = (FrameLayout) findViewById(R.id.panelFrame);

        brightButton = (ImageButton) findViewById(R.id.bright_panel);
        brightButton.setOnClickListener(this);
        brightButton.setOnLongClickListener(this);
        brightIcon = (ImageView) findViewById(R.id.bright_icon);
        // Icons are read from the controller's current state here, so they are correct before any
        // change event arrives.
        setBrightImage(speedyController.getBrightnessState());

        soundButton = (ImageButton) findViewById(R.id.sound_panel);
        soundButton.setOnClickListener(this);
        soundButton.setOnLongClickListener(this);
        setSoundImage(speedyController.getRingerMode());

        networkButton = (ImageButton) findViewById(R.id.network_panel);
        networkButton.setOnClickListener(this);
        networkButton.setOnLongClickListener(this);
        if (speedyController.isNetworkOn()) {
            networkButton.setImageResource(R.drawable.bg_network_open);
        } else {
            networkButton.setImageResource(R.drawable.bg_network_close);
        }

        rotationButton = (ImageButton) findViewById(R.id.rotation_panel);
        rotationButton.setOnClickListener(this);
        rotationButton.setOnLongClickListener(this);
        if (speedyController.isRotationOn()) {
            rotationButton.setImageResource(R.drawable.bg_rotation_open);
        } else {
            rotationButton.setImageResource(R.drawable.bg_rotation_close);
        }

        airplaneButton = (ImageButton) findViewById(R.id.airplane_panel);
        airplaneButton.setOnClickListener(this);
        airplaneButton.setOnLongClickListener(this);
        if (speedyController.isAirplaneModeOn()) {
            airplaneButton.setImageResource(R.drawable.bg_airplane_open);
        } else {
            airplaneButton.setImageResource(R.drawable.bg_airplane_close);
        }
    }

    public void release() {
        speedyController.pause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Feedback is skipped only for the panelFrame id.
        if (id != R.id.panelFrame) {
            ClickFeedback.perform(v);
        }
        // Before init, a tap gives feedback and nothing else.
        if (speedyController != null) {
            switch (id) {
                case R.id.bright_panel:
                    // Only brightness needs this container and panelFrame; the other buttons
                    // toggle directly.
                    speedyController.toggleBrightness(this, panelFrame);
                    break;
                case R.id.sound_panel:
                    speedyController.toggleRingerMode();
                    break;
                case R.id.network_panel:
                    speedyController.toggleNetwork();
                    break;
                case R.id.rotation_panel:
                    speedyController.toggleRotation();
                    break;
                case R.id.airplane_panel:
                    speedyController.toggleAirplaneMode();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long clicks are always consumed, so no click follows. Airplane mode has no case, so a
        // long press on it gives only feedback.
        ClickFeedback.perform(v);
        int id = v.getId();
        if (speedyController != null) {
            switch (id) {
                case R.id.bright_panel:
                    speedyController.openBrightnessSettings();
                    break;
                case R.id.sound_panel:
                    speedyController.openSoundSettings();
                    break;
                case R.id.network_panel:
                    speedyController.openNetworkSettings();
                    break;
                case R.id.rotation_panel:
                    speedyController.openRotationSettings();
                    break;
            }
        }
        return true;
    }
}
