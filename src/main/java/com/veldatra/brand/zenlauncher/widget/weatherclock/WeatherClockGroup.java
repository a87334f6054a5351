/*
 * Builds the home clock view in code and keeps it current. The constructor stacks a time TextView
 * above a row that splits its width equally between DateGroup and WeatherGroup. The row starts at
 * height zero and gets its real height only once onSizeChanged knows the width. start registers
 * for the time broadcasts and starts the weather, stop undoes both, and every broadcast simply
 * calls refresh.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The home page's clock: the time on top, and below it the date (DateGroup) beside the weather
 * (WeatherGroup). While started it follows the time broadcasts; a long press on the weather goes
 * to the launcher, which offers to hide the clock or put a widget in its place.
 */
public class WeatherClockGroup extends LinearLayout {

    private final TextView timeView;
    private final DateGroup dateGroup;
    private final WeatherGroup weatherGroup;
    private final LinearLayout row;
    /**
     * Non-null exactly while the receiver is registered; start and stop rely on this to avoid
     * registering twice or unregistering twice.
     */
    private BroadcastReceiver timeReceiver;

    public WeatherClockGroup(Context context) {
        this(context, null);
    }

    public WeatherClockGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        timeView = new TextView(context);
        timeView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/lt45.ttf"));
        // The size is stored as a string resource and parsed, so it must hold a plain integer or
        // the constructor throws NumberFormatException.
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(context.getResources()
                .getString(R.string.weatherclock_time_fontsize)));
        timeView.setTextColor(Color.WHITE);
        timeView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha), 0.0f,
                getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        dateGroup = new DateGroup(context);
        weatherGroup = new WeatherGroup(context);
        row.addView(dateGroup, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        row.addView(weatherGroup, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Height zero keeps the row collapsed until onSizeChanged sets its scaled height.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Fills the views at once, so the clock shows the time even before start is called.
        refresh();
    }

    public void setup(Launcher launcher) {
        weatherGroup.setLauncher(launcher);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the clock's space in the layout, so the rest of the home page does not
        // shift.
        setVisibility(View.INVISIBLE);
    }

    /** Shows the current time and date. */
    public void refresh() {
        Calendar now = Calendar.getInstance();
        // The 12-hour pattern has no AM/PM marker; for example, 13:05 shows as 1:05.
        String pattern = android.text.format.DateFormat.is24HourFormat(getContext()) ? "HH:mm"
                : "h:mm";
        timeView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(now.getTime()));
        // Sunday gives 0 and Saturday gives 6, since DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY
        // (7); the month is passed zero-based, with January as 0.
        dateGroup.setWeekTextView(now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        dateGroup.setMonthTextView(now.get(Calendar.MONTH));
        dateGroup.setDayTextView(now.get(Calendar.DAY_OF_MONTH));
    }

    /** Follows the time and the weather until stop. */
    public void start() {
        if (timeReceiver == null) {
            timeReceiver = new TimeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            getContext().registerReceiver(timeReceiver, filter);
        }
        weatherGroup.start();
        // TIME_TICK only arrives at the next minute, so the text is brought up to date right away.
        refresh();
    }

    public void stop() {
        if (timeReceiver != null) {
            // Unregistering is attempted only when registered, because unregistering an unknown
            // receiver throws IllegalArgumentException.
            getContext().unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
        weatherGroup.stop();
    }

    /**
     * The date and weather row is a fixed share of the width; both halves place their views for
     * that size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && w != oldw) {
            // Example: a width of 1080 with a scale string of 0.25 gives a row 270 pixels high and
            // halves 540 pixels wide.
            final int rowHeight = (int) (w * Float.parseFloat(getResources().getString(
                    R.string.weatherclock_row_scale)));
            final int half = w / 2;
            // Posted so that the new height and the child sizes are applied after the current
            // layout pass, not from inside onSizeChanged.
            post(new Runnable() {
                @Override
                public void run() {
                    row.getLayoutParams().height = rowHeight;
                    row.requestLayout();
                    dateGroup.setChildViewSize(half, rowHeight);
                    weatherGroup.setChildViewSize(half, rowHeight);
                }
            });
        }
    }

    private final class TimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }
}
