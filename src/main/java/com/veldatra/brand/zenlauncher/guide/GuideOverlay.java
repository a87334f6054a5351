/*
 * Shows a full-screen welcome page over the launcher's content and, when it is dismissed, calls
 * Launcher.startSetup. isShowing guards both show and hide, so repeated calls do nothing and
 * startSetup runs once per shown page.
 */
package com.veldatra.brand.zenlauncher.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * The welcome page shown over the launcher on the first run. The launcher hands it the back key
 * while it shows. Closing it, by its start button, back or home, starts the setup that leads to
 * the guide steps.
 */
public class GuideOverlay implements View.OnClickListener {

    private final Launcher launcher;
    private View overlay = null;
    public boolean isShowing = false;

    public GuideOverlay(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Laid over the whole window; it takes every touch, so nothing behind it reacts.
     */
    public void show() {
        if (isShowing) {
            return;
        }
        overlay = LayoutInflater.from(launcher).inflate(R.layout.welcome_page_launcher, null);
        overlay.setClickable(true);
        // The label is read through StringResources, so it follows the language chosen in the app.
        View startButton = overlay.findViewById(R.id.but_start_launcher);
        ((TextView) startButton).setText(StringResources.getString(launcher,
                R.string.welcome_start));
        startButton.setOnClickListener(this);
        // addContentView places the page above the content already set on the launcher's window.
        launcher.addContentView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
    }

    /**
     * Removes the page and starts the launcher's setup, which keeps the launcher locked until the
     * first guide step is closed.
     */
    public void hide() {
        if (!isShowing) {
            return;
        }
        // Cleared before anything else, so a second hide, say from back and home together, returns
        // at once.
        isShowing = false;
        // The removal is skipped if the page is already detached.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        launcher.startSetup();
    }

    @Override
    public void onClick(View v) {
        // Only the start button has this listener.
        hide();
    }
}
