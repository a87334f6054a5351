/*
 * Turns change events from the speedy panel's settings into new icons on a SpeedyContainer.
 * Brightness and ringer values go to the container's own mapping methods. The three on/off states
 * each choose between an open and a closed drawable here.
 */
package com.veldatra.brand.zenlauncher.favorite;

import com.veldatra.brand.zenlauncher.R;

class ContainerCallbacks implements SpeedyListener {
    /**
     * The callbacks write straight to this container's package-private button fields, which its
     * init method sets.
     */
    final SpeedyContainer container;

    ContainerCallbacks(SpeedyContainer container) {
        this.container = container;
    }

    @Override
    public void onBrightnessChanged(int status) {
        container.setBrightImage(status);
    }

    @Override
    public void onRingerModeChanged(int mode) {
        container.setSoundImage(mode);
    }

    @Override
    public void onAirplaneModeChanged(boolean open) {
        if (open) {
            container.airplaneButton.setImageResource(R.drawable
                .bg_airplane_open);
        } else {
            container.airplaneButton.setImageResource(R.drawable
                .bg_airplane_close);
        }
    }

    @Override
    public void onNetworkChanged(boolean open) {
        if (open) {
            container.networkButton.setImageResource(R.drawable
                .bg_network_open);
        } else {
            container.networkButton.setImageResource(R.drawable
                .bg_network_close);
        }
    }

    @Override
    public void onRotationChanged(boolean open) {
        if (open) {
            container.rotationButton.setImageResource(R.drawable
                .bg_rotation_open);
        } else {
            container.rotationButton.setImageResource(R.drawable
                .bg_rotation_close);
        }
    }
}
