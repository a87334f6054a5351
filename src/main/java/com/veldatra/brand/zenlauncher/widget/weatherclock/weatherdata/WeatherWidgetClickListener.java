/*
 * Handles taps on the weather widget's views. If the host's slider is open, a tap only closes it;
 * otherwise a view tagged with a String opens WeatherCurveActivity with the widget's drag view and
 * currentState 0.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Intent;
import android.view.View;

import com.veldatra.brand.zenlauncher.Launcher;

class WeatherWidgetClickListener implements View.OnClickListener {

    final WeatherUpdater widget;

    WeatherWidgetClickListener(WeatherUpdater widget) {
        super();
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // An open slider is closed first instead of opening the curve screen
        if (widget.host.getSlider().isOpen()) {
            widget.host.getSlider().toggle();
            return;
        }

        Object obj = v.getTag();
        // A view without a String tag is ignored and opens nothing.
        if (obj instanceof String) {
            String tag = (String) obj;
            if (tag.equals("cityName")) {
            } else if (tag.equals("tempName")) {
            } else if (tag.equals("weatherImage")) {
            }

            // The drag view comes from the host on the first click and is kept on the widget for
            // later ones.
            if (widget.dragView == null) {
                widget.dragView = widget.host.getTargetView();
            }
            WeatherCurveActivity.setDragView(widget.dragView);
            Intent intent = new Intent(widget.context, WeatherCurveActivity.class);
            intent.putExtra("currentState", 0);
            widget.context.startActivity(intent);
            Launcher.getInstance().overridePendingTransition(2131034126,
                    2131034127);
        }
    }
}
