/*
 * Builds a three-part date readout in a RelativeLayout: weekday name, abbreviated month and day
 * number. Each part is a white TextView that shares one asset font, one size and one shadow. The
 * constructor creates and styles the views and shows placeholder values. setChildViewSize must
 * then be called with the group's dimensions to give the children their positions and sizes. The
 * three setters cache the last value and rewrite text only when it changes.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;

public class DateGroup extends RelativeLayout {

    private TextView weekView = null; // Week
    private TextView monthView = null; // Month
    private TextView dayView = null; // Day

    // Date
    private int weekIndex = -1;
    /**
     * Starting at -1 makes the first setter call differ from the cache and write text. The same
     * holds for weekIndex and dayIndex.
     */
    private int monthIndex = -1;
    private int dayIndex = -1;

    /**
     * The array is indexed from 0, so 0 gives "Sun." and 6 gives "Sat.". Any index outside 0 to 6
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] weekNames = { "Sun.", "Mon.", "Tues.", "Wed.", "Thur.", "Fri.", "Sat." };
    /**
     * The array is indexed from 0, so 0 gives "Jan." and 11 gives "Dec.".
     */
    private String[] monthNames = { "Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.",
            "Sep.", "Oct.", "Nov.", "Dec." };

    private Typeface typeface;

    private Context context;

    public DateGroup(Context context) {
        super(context);
        this.context = context;
        // set Typeface
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lt45.ttf");
        // The size is kept as a string resource and parsed as a whole number of dip. A non-integer
        // value throws NumberFormatException here.
        int fontSize = Integer.parseInt(this.context.getResources().getString(
                R.string.dategroup_fontsize));

        // Week
        weekView = new TextView(context);
        weekView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        weekView.setTextColor(Color.WHITE);
        weekView.setTypeface(typeface);
        // The blur radius comes from textview_shadow_alpha and the vertical offset from
        // textview_shadow_size, with no horizontal offset. All three views use the same three
        // values.
        weekView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha),
                0.0f, getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));

        // Month
        monthView = new TextView(context);
        monthView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha), 0.0f,
                getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));
        monthView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        monthView.setTextColor(Color.WHITE);
        monthView.setTypeface(typeface);

        // Day
        dayView = new TextView(context);
        dayView.setShadowLayer(getResources().getInteger(R.integer.textview_shadow_alpha), 0.0f,
                getResources().getInteger(R.integer.textview_shadow_size),
                getResources().getColor(R.color.textview_shadow_color));
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        dayView.setTextColor(Color.WHITE);
        dayView.setTypeface(typeface);

        // Children added later draw on top, so where the views overlap the week view is drawn
        // above month and day.
        addView(dayView);
        addView(monthView);
        addView(weekView);
        // init date info
        setWeekTextView(1);
        // The placeholders come out as follows: week index 1 shows "Mon.", month index 10 shows
        // "Nov." and day 10 shows "10".
        setMonthTextView(10);
        setDayTextView(10);
    }

    /**
     * Resetting the size of child View of the parent layout
     * 
     */
    public void setChildViewSize(int width, int height) {

        // This factor is multiplied by height to give the week row's top offset.
        float weekWidthScale = Float.parseFloat(context.getResources().getString(
                R.string.weekwidth_scale));
        int weekViewX = (int) (0.04f * width);
        int weekViewY = (int) (weekWidthScale * height);
        int weekViewHeight = (int) (Float.parseFloat(context.getResources().getString(
                R.string.weekheight_scale)) * height);
        // Month and day share the row just below the week row and take the rest of the height. For
        // example, height 100 with weekheight_scale 0.4 gives weekViewHeight 40, so
        // monthViewHeight is 60 and monthViewY is weekViewY + 40.
        int monthViewY = weekViewY + weekViewHeight;
        int monthViewHeight = height - weekViewHeight;

        // This is the day view's x offset: a fraction of width read from the date_group_space
        // resource.
        int space = (int) (Float.parseFloat(context.getResources().getString(
                R.string.date_group_space)) * width);

        // configure week view
        weekView.setX(weekViewX);
        weekView.setY(weekViewY);
        android.widget.RelativeLayout.LayoutParams weekLayoutParams = new LayoutParams(width,
                weekViewHeight);
        weekView.setLayoutParams(weekLayoutParams);

        // configure month view
        monthView.setX(weekViewX);
        monthView.setY(monthViewY);
        // The month box is 0.56 of the width, e.g. 112 px in a 200 px group. It starts at 0.04 of
        // the width (8 px), while the day view starts at space.
        android.widget.RelativeLayout.LayoutParams monthLayoutParams = new LayoutParams(
                (int) (0.56f * width), monthViewHeight);
        monthView.setLayoutParams(monthLayoutParams);

        // configure day view
        dayView.setX(space);
        dayView.setY(monthViewY);
        android.widget.RelativeLayout.LayoutParams dayLayoutParams = new LayoutParams(width,
                monthViewHeight);
        dayView.setLayoutParams(dayLayoutParams);

    }

    /**
     * Setting the day information
     * 
     */
    public void setDayTextView(int day) {
        // Comparing with the cached value skips setText when the day is unchanged. The value is
        // not range-checked and is shown as plain decimal text.
        if (dayIndex != day) {
            dayIndex = day;
            dayView.setText("" + dayIndex);
        }
    }

    /**
     * Setting the month information
     * 
     */
    public void setMonthTextView(int month) {
        if (monthIndex != month) {
            monthIndex = month;
            // month is a zero-based index into monthNames, so it must be 0 to 11.
            monthView.setText("" + monthNames[monthIndex]);
        }
    }

    /**
     * Setting the week information
     * 
     */
    public void setWeekTextView(int week) {
        if (weekIndex != week) {
            weekIndex = week;
            // week is a zero-based index, from 0 for "Sun." to 6 for "Sat.".
            weekView.setText("" + weekNames[weekIndex]);
        }
    }
}
