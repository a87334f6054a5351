/*
 * Callbacks carrying the current state of each quick setting, fired after a change made here and
 * again when the state is re-read after a change made elsewhere.
 */
package com.veldatra.brand.zenlauncher.favorite;

/**
 * Told by SpeedyPanelController when a quick setting changes. The codes are the ones that
 * SpeedyContainer draws: brightness 0 auto, 1 full, 2 manual, 3 mute; ringer 0 silent, 1 sound,
 * 2 vibrate.
 */
public interface SpeedyListener {
    void onBrightnessChanged(int status);

    void onRingerModeChanged(int mode);

    void onAirplaneModeChanged(boolean open);

    void onNetworkChanged(boolean open);

    void onRotationChanged(boolean open);
}
