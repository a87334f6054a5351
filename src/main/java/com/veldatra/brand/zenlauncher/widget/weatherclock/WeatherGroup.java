/*
 * Lays out a weather readout in a RelativeLayout: an icon, a location pointer image and two white
 * text lines. A WeatherUpdater is built around those four views, and start and stop drive it.
 * setChildViewSize positions everything from the given size, publishes the pointer and city-name x
 * offsets through two static fields, and then stores them once in the default shared preferences.
 * setLauncher passes the launcher to the updater and sends long clicks on the icon and both text
 * views to it.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.WeatherUpdater;

public class WeatherGroup extends RelativeLayout {

    /**
     * Both fields are static, so every instance shares them. setChildViewSize writes them and
     * saveLocationPrefs reads them, and they hold 0 until layout runs.
     */
    public static float locationPointX = 0.00f;
    public static float cityNameX = 0.00f;

    private ImageView iconView = null;
    private ImageView pointerView = null;

    private TextView primaryTextView = null;
    private TextView secondaryTextView = null;

    private WeatherUpdater weatherUpdater = null;
    private Launcher launcher = null;

    private Typeface typeface;

    private Context context;
    /**
     * Stays null until setChildViewSize fetches the default preferences.
     */
    private SharedPreferences prefs;

    public WeatherGroup(Context context) {
        super(context);
        this.context = context;
        // set Typeface
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lt45.ttf");
        int fontSize = Integer.parseInt(this.context.getResources().getString(
                R.string.weatherview_maintext_fontsize));

        // icon
        iconView = new ImageView(context);

        // City Name
        primaryTextView = new TextView(context);
        primaryTextView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha),
                0.0f, getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));
        primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        primaryTextView.setGravity(Gravity.START | Gravity.FILL_VERTICAL);
        primaryTextView.setTextColor(Color.WHITE);
        primaryTextView.setTypeface(typeface);

        secondaryTextView = new TextView(context);
        secondaryTextView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha),
                0.0f, getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));
        secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        secondaryTextView.setTextColor(Color.WHITE);

        // Location Image View
        pointerView = new ImageView(context);
        pointerView.setBackgroundResource(R.drawable.weatherview_pointer);
        addView(pointerView);

        addView(primaryTextView);
        addView(secondaryTextView);
        addView(iconView);

        // The updater is built last, after all four views it takes as arguments exist and have
        // been added to this layout.
        weatherUpdater = new WeatherUpdater(
                context, iconView, pointerView, primaryTextView, secondaryTextView);
    }

    private void saveLocationPrefs() {
        // Before setChildViewSize has assigned prefs, this does nothing.
        if (prefs != null) {
            String PREF_IS_OR_NOT_SAVE_IMAGEPOINT = "isOrNotSaveLocationImagePoints";
            Boolean pointsSaved = prefs.getBoolean(PREF_IS_OR_NOT_SAVE_IMAGEPOINT, false);

            // The flag makes this a one-time write. Once it is set, later layouts with other sizes
            // leave the stored x offsets and the "c" unit string unchanged.
            if (pointsSaved != true) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(PREF_IS_OR_NOT_SAVE_IMAGEPOINT, true);
                editor.putFloat("locationpointX", locationPointX);
                editor.putFloat("citynameX", cityNameX);
                editor.putString("currentnumbercityunit", "c");
                // commit writes synchronously on the calling thread.
                editor.commit();
            }
        }
    }

    /**
     * Delegates to the updater built in the constructor, as stop does.
     */
    public void start() {
        weatherUpdater.startUpdate();
    }

    public void stop() {
        weatherUpdater.stopUpdate();
    }

    /**
     * Resetting the size of child View of the parent layout
     */
    public void setChildViewSize(int width, int height) {

        // Worked example for width 400 and height 100: iconX is 120, iconWidth equals the height
        // at 100, and the pointer x is (120 + 100) * 1.04 = 228.
        int iconX = (int) (0.3f * width);
        int iconWidth = (int) (height * 1.0f);

        int locationPointerX = (int) ((iconX + iconWidth) * 1.04f);

        int locationViewWidth = (int) (Float.parseFloat(context.getResources().getString(
                R.string.weatherview_location_width)) * width);
        int locationViewHeigh = (int) (Float.parseFloat(context.getResources().getString(
                R.string.weatherview_location_height)) * height);

        // The city name starts past the icon, the pointer width and a gap of 2% of the width, all
        // scaled by 1.03. With a pointer width of 20 that is (120 + 100 + 20 + 8) * 1.03 = 255
        // after truncation.
        int cityNameViewX = (int) ((iconX + iconWidth + locationViewWidth + 0.02f * width) * 1.03f);
        int cityNameNumberViewY = 0;
        // These statics are the values saveLocationPrefs persists at the end of this method.
        locationPointX = locationPointerX;
        cityNameX = cityNameViewX;

        // the width of city name
        int cityViewWidth = (int) (width - cityNameViewX);
        // the height of city name
        int cityViewHeigh0 = (int) (height / 2f);
        // the height of city number
        int cityViewHeigh1 = (int) (height / 2f);

        // location view initial
        pointerView.setX(locationPointerX);
        // The pointer sits 16% of the height down from the top.
        pointerView.setY((int) (0.16 * height));
        LayoutParams locationLayoutParams = new LayoutParams(locationViewWidth, locationViewHeigh);
        pointerView.setLayoutParams(locationLayoutParams);

        // icon
        iconView.setX(iconX);
        iconView.setY(0.0f);

        float iconViewHeight = Float.parseFloat(context.getResources().getString(
                R.string.weatherview_icon_height));
        float iconViewWidth = Float
                .parseFloat(context.getResources().getString(R.string.weatherview_icon_widht));
        // The icon size is the height-based square scaled by two resource factors, so its width
        // follows the height, not the group width.
        LayoutParams iconViewLayoutParams = new LayoutParams((int) (iconWidth * iconViewWidth),
                (int) (iconViewHeight * height));
        iconView.setLayoutParams(iconViewLayoutParams);

        // Uses the Launcher singleton as the preferences context, not the constructor's context.
        // saveLocationPrefs below needs prefs set.
        prefs = PreferenceManager.getDefaultSharedPreferences(Launcher.getInstance());
        // location
        pointerView.setVisibility(View.VISIBLE);

        primaryTextView.setX(cityNameViewX);
        primaryTextView.setY(cityNameNumberViewY);

        float primaryTextWidthScale = Float.parseFloat(context.getResources().getString(
                R.string.weatherview_primarytext_width));
        float primaryTextHeightScale = Float.parseFloat(context.getResources().getString(
                R.string.weatherview_primarytext_height));

        // Each text box is (width - cityNameViewX) wide, 145 in the example, times the width
        // factor. Its height is half the group height times the height factor.
        LayoutParams primaryLayoutParams = new LayoutParams(
                (int) (cityViewWidth * primaryTextWidthScale),
                (int) (cityViewHeigh0 * primaryTextHeightScale));
        primaryTextView.setLayoutParams(primaryLayoutParams);

        LayoutParams secondaryLayoutParams = new LayoutParams(
                (int) (cityViewWidth * primaryTextWidthScale),
                (int) (cityViewHeigh1 * primaryTextHeightScale));
        // The second line reuses the primary scale factors. It starts at the pointer's x rather
        // than the city name's, and at half the height, so it sits below the first line and
        // extends further left.
        secondaryTextView.setX(locationPointerX);
        secondaryTextView.setY(cityViewHeigh0);
        secondaryTextView.setLayoutParams(secondaryLayoutParams);

        // Runs last, so prefs and both static offsets are already set when it checks and stores
        // them.
        saveLocationPrefs();
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = launcher;
        weatherUpdater.setLauncher(this.launcher);
        // Launcher must implement View.OnLongClickListener for these calls to compile. The pointer
        // view gets no long-click handler.
        iconView.setOnLongClickListener(launcher);
        primaryTextView.setOnLongClickListener(launcher);
        secondaryTextView.setOnLongClickListener(launcher);
    }
}
