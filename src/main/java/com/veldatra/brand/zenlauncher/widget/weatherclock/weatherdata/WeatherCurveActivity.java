/*
 * Shows one city's current weather and a five-day curve with day icons, label and weekday strips,
 * drawn from data stored in preferences through CityListStore. onCreate binds views and paints
 * placeholder content. onResume then replaces it through showInlandWeather or showForeignWeather,
 * which both call updateWeatherPanel. The click listeners share loadingDialog, toast, prefs and
 * temperatureUnit with this activity while their background loads run. The static updateHandler
 * and the receiver registered in onStart bring in further messages, and ServiceMode.inland picks
 * the stored entity and resource mappings. The screen finishes on every pause and on a press
 * outside its panels.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.scenes.utils.DragLayer;
import com.veldatra.brand.zenlauncher.util.AppBroadcasts;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

public class WeatherCurveActivity extends BaseActivity {
    /**
     * Static so other classes can reach it; each onCreate replaces it with a handler bound to the
     * newest instance.
     */
    public static Handler updateHandler = null;
    /**
     * Static, so it outlives one instance; onStart looks it up from Launcher only while it is
     * still null.
     */
    private static View dragView = null;
    /**
     * Unit-button images, chosen in onCreate from the stored unit.
     */
    Drawable celsiusDrawable, fahrenheitDrawable;
    private ImageView weatherIcon = null;
    private ImageView dayIcon1 = null;
    private ImageView dayIcon2 = null;
    private ImageView dayIcon3 = null;
    private ImageView dayIcon4 = null;
    private ImageView dayIcon5 = null;
    private ImageView curveView = null;
    private ImageView curveLabelImage = null;
    private ImageView weekdayImage = null;
    private TextView conditionText = null;// 天气状况
    private TextView temperatureText = null;// 温度
    private TextView hintText = null;
    private LinearLayout titleBar = null;
    private LinearLayout touchLayout;
    private RelativeLayout panelLayout;
    private RelativeLayout bottomLayout;// 华氏摄氏度控制栏
    private LinearLayout searchLayout;
    /**
     * Default SharedPreferences, set in onCreate; every stored city, unit, flag and weather key is
     * read from it.
     */
    SharedPreferences prefs = null;
    ImageView refreshButton, unitButton;
    /**
     * Replaced by each click listener before its task starts; onPause dismisses whichever one is
     * showing.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Shared by the listeners so repeated messages reuse one Toast.
     */
    Toast toast;
    /**
     * Null until onStart registers it. The null check there keeps it from being registered twice,
     * and onDestroy unregisters it.
     */
    private WeatherCurveReceiver updateReceiver = null;
    Intent searchIntent;
    /**
     * Set by CityRefreshListener to the opposite of the stored unit and read later by
     * CityWeatherRunnable.
     */
    String temperatureUnit;

    /**
     * In inland mode the icon background and hint come from conditionCode through CityListStore,
     * and otherwise only the icon does. The text shows condition and the low~high range. The unit
     * suffix follows the stored unit only in inland mode; in other modes it is always °C.
     */
    private void updateCurrentWeather(String condition, String conditionCode, String high,
            String low) {
        if (ServiceMode.inland) {
            weatherIcon.setBackgroundResource(CityListStore.getForeignBackgroundRes(conditionCode));
            hintText.setText(CityListStore.getHintText(this, conditionCode));
        } else {
            weatherIcon.setBackgroundResource(CityListStore.getInlandBackgroundRes(conditionCode));
        }
        conditionText.setText(condition);
        String unit;
        if (ServiceMode.inland) {
            unit = prefs.getString("currentnumbercityunit", "c");
            // A stored unit other than "f" or "c" is appended unchanged.
            if ("f".equals(unit)) {
                unit = "°F";
            } else if ("c".equals(unit)) {
                unit = "°C";
            }
        } else {
            unit = "°C";
        }
        // Example: low "22", high "26" and stored unit "f" give "22~26°F".
        String temperature = low + "~" + high + unit;
        temperatureText.setText(temperature);
    }

    /**
     * Tests whether raw screen coordinates fall inside v's on-screen bounds; a null view counts as
     * outside.
     */
    private boolean isPointInView(View v, int x, int y) {
        boolean retValue = false;
        Rect rt = new Rect();
        if (v != null) {
            // 获取View可见区域的矩形
            v.getDrawingRect(rt);
            // 获取View在屏幕中的坐标,并把可见矩形坐标转换为屏幕的坐标
            int[] location = new int[2];
            // The drawing rect is sized to the view. Moving its left and top to the screen
            // location and adding them to right and bottom shifts it onto the screen. Example:
            // rect (0,0,200,100) at location (40,300) becomes (40,300,240,400), so (100,350) is
            // inside.
            v.getLocationOnScreen(location);
            rt.left = location[0];
            rt.top = location[1];
            rt.right += rt.left;
            rt.bottom += rt.top;
            retValue = rt.contains(x, y);
        }
        return retValue;
    }

    /**
     * Lets other code supply the shared view that onStart hides.
     */
    public static void setDragView(View view) {
        dragView = view;
    }

    /**
     * Blinks the curve: alpha goes to 0 and then back to 1, with the set's 10 ms duration applied
     * to each step.
     */
    public void pulseCurve() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(curveView, "alpha", 0.0f);
        ObjectAnimator alphaBack = ObjectAnimator.ofFloat(curveView, "alpha", 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alpha).before(alphaBack);
        animSet.setDuration(10);
        animSet.start();
    }

    /**
     * Refreshes the top panel from stored data. A per-mode preference flag chooses between stored
     * data and fixed placeholder text. Stored data is shown only when its forecast list has
     * exactly five entries; otherwise the panel keeps what it had.
     */
    public void updateWeatherPanel(Context context) {
        if (ServiceMode.inland) {
            if (prefs.getBoolean("numberweatherstate", false)) {
                WeatherForeignEntity weatherForeignData = CityListStore.loadForeignWeather(prefs);
                // 进行判空处理
                if (weatherForeignData != null && weatherForeignData.getForecasts() != null
                        && weatherForeignData.getForecasts().size() == 5) {
                    // Arguments, in order: the entity's city name and update time, then the first
                    // entry's weather text and high temperature.
                    WeatherForeignEntity weather0 = (WeatherForeignEntity) weatherForeignData
                            .getForecasts().get(0);
                    updateCurrentWeather(weatherForeignData.getCityName(),
                            weatherForeignData.getUpdateTime(), weather0.getWeatherText(),
                            weather0.getTemperatureHigh());

                }
            } else {
                // When the flag is false it shows a fixed icon, placeholder strings and a sample
                // range, without reading stored data.
                weatherIcon.setBackgroundResource(CityListStore.getForeignBackgroundRes("31"));
                hintText.setText(StringResources.getString(context, 2131427415));
                conditionText
                        .setText(StringResources.getString(context, 2131427409));
                temperatureText.setText("22~26°C");
            }

        } else {
            if (prefs.getBoolean("inlandnumberweatherstate", false)) {
                InlandWeatherData inlandWeatherData = CityListStore.loadInlandWeather(prefs);
                // 进行判空处理
                if (inlandWeatherData != null && inlandWeatherData.getForecasts() != null
                        && inlandWeatherData.getForecasts().size() == 5) {
                    // Arguments, in order: city and condition from the stored data, then low and
                    // city from the first forecast day.
                    InlandForecastDay inlandForecastDay = (InlandForecastDay) inlandWeatherData
                            .getForecasts().get(0);
                    updateCurrentWeather(inlandWeatherData.getCity(),
                            inlandWeatherData.getCondition(), inlandForecastDay.getLow(),
                            inlandForecastDay.getCity());

                }
            } else {
                weatherIcon.setBackgroundResource(CityListStore.getInlandBackgroundRes("晴"));
                hintText.setText(StringResources.getString(context, 2131427415));
                conditionText
                        .setText(StringResources.getString(context, 2131427409));
                temperatureText.setText("27~31°C");
            }
        }
    }

    // 显示国内城市
    public void showInlandWeather(Context context, InlandWeatherData weatherData) {
        // 进行判空处理
        if (weatherData == null || weatherData.getForecasts() == null
                || weatherData.getForecasts().size() != 5) {
            // Anything but exactly five days returns before any view changes, leaving placeholders
            // or earlier data in place.
            return;
        }
        // Each day icon comes from that day's getHigh value through CityListStore.
        dayIcon1.setImageResource(CityListStore.getInlandDayIconRes(((InlandForecastDay) weatherData
                .getForecasts().get(0))
                .getHigh()));
        dayIcon2.setImageResource(CityListStore.getInlandDayIconRes(((InlandForecastDay) weatherData
                .getForecasts().get(1))
                .getHigh()));
        dayIcon3.setImageResource(CityListStore.getInlandDayIconRes(((InlandForecastDay) weatherData
                .getForecasts().get(2))
                .getHigh()));
        dayIcon4.setImageResource(CityListStore.getInlandDayIconRes(((InlandForecastDay) weatherData
                .getForecasts().get(3))
                .getHigh()));
        dayIcon5.setImageResource(CityListStore.getInlandDayIconRes(((InlandForecastDay) weatherData
                .getForecasts().get(4))
                .getHigh()));
        // Re-reads prefs for the top panel rather than using weatherData, so the panel follows the
        // stored flag.
        updateWeatherPanel(context);
        curveLabelImage.setImageBitmap(CityListStore.buildIconStrip(
                context,
                CityListStore.getInlandLabelRes(((InlandForecastDay) weatherData.getForecasts().get(0)).getHigh()),
                CityListStore.getInlandLabelRes(((InlandForecastDay) weatherData.getForecasts().get(1)).getHigh()),
                CityListStore.getInlandLabelRes(((InlandForecastDay) weatherData.getForecasts().get(2)).getHigh()),
                CityListStore.getInlandLabelRes(((InlandForecastDay) weatherData.getForecasts().get(3)).getHigh()),
                CityListStore.getInlandLabelRes(((InlandForecastDay) weatherData.getForecasts().get(4)).getHigh())));
        // getDayId is unboxed, so each of the five days needs a non-null id.
        weekdayImage.setImageBitmap(CityListStore.buildIconStrip(
                context,
                CityListStore.getWeekdayResId(context, ((InlandForecastDay) weatherData.getForecasts().get(0)).getDayId().intValue()),
                CityListStore.getWeekdayResId(context, ((InlandForecastDay) weatherData.getForecasts().get(1)).getDayId().intValue()),
                CityListStore.getWeekdayResId(context, ((InlandForecastDay) weatherData.getForecasts().get(2)).getDayId().intValue()),
                CityListStore.getWeekdayResId(context, ((InlandForecastDay) weatherData.getForecasts().get(3)).getDayId().intValue()),
                CityListStore.getWeekdayResId(context, ((InlandForecastDay) weatherData.getForecasts().get(4)).getDayId().intValue())));
        // The first five arguments are the days' getLow values and the next five their getCity
        // values, each parsed as an int. A non-numeric string throws NumberFormatException here,
        // after the icons and strips above have already been set.
        curveView.setImageBitmap(CityListStore.buildCurveBitmap(context,
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(0)).getLow()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(1)).getLow()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(2)).getLow()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(3)).getLow()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(4)).getLow()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(0)).getCity()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(1)).getCity()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(2)).getCity()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(3)).getCity()),
                Integer.parseInt(((InlandForecastDay) weatherData.getForecasts().get(4)).getCity())));

    }

    // 图标显示国外城市
    public void showForeignWeather(Context context, WeatherForeignEntity foreignEntity) {
        // 进行判空处理
        if (foreignEntity == null || foreignEntity.getForecasts() == null
                || foreignEntity.getForecasts().size() != 5) {
            // Same five-entry rule as the inland path.
            return;
        }
        // Day icons come from each entry's getUpdateTime through CityListStore.
        dayIcon1.setImageResource(CityListStore.getForeignDayIconRes(((WeatherForeignEntity) foreignEntity
                .getForecasts().get(0))
                .getUpdateTime()));
        dayIcon2.setImageResource(CityListStore.getForeignDayIconRes(((WeatherForeignEntity) foreignEntity
                .getForecasts().get(1))
                .getUpdateTime()));
        dayIcon3.setImageResource(CityListStore.getForeignDayIconRes(((WeatherForeignEntity) foreignEntity
                .getForecasts().get(2))
                .getUpdateTime()));
        dayIcon4.setImageResource(CityListStore.getForeignDayIconRes(((WeatherForeignEntity) foreignEntity
                .getForecasts().get(3))
                .getUpdateTime()));
        dayIcon5.setImageResource(CityListStore.getForeignDayIconRes(((WeatherForeignEntity) foreignEntity
                .getForecasts().get(4))
                .getUpdateTime()));
        updateWeatherPanel(context);
        // Labels come from each entry's getRegion.
        curveLabelImage.setImageBitmap(CityListStore.buildIconStrip(
                context,
                CityListStore.getForeignLabelRes(((WeatherForeignEntity) foreignEntity.getForecasts().get(0)).getRegion()),
                CityListStore.getForeignLabelRes(((WeatherForeignEntity) foreignEntity.getForecasts().get(1)).getRegion()),
                CityListStore.getForeignLabelRes(((WeatherForeignEntity) foreignEntity.getForecasts().get(2)).getRegion()),
                CityListStore.getForeignLabelRes(((WeatherForeignEntity) foreignEntity.getForecasts().get(3)).getRegion()),
                CityListStore.getForeignLabelRes(((WeatherForeignEntity) foreignEntity.getForecasts().get(4)).getRegion())));
        // The weekday strip is drawn as text: each entry's getProvince followed by a period.
        weekdayImage.setImageBitmap(CityListStore.buildTextStrip(context,
                ((WeatherForeignEntity) foreignEntity.getForecasts().get(0)).getProvince() + ".",
                ((WeatherForeignEntity) foreignEntity.getForecasts().get(1)).getProvince() + ".",
                ((WeatherForeignEntity) foreignEntity.getForecasts().get(2)).getProvince() + ".",
                ((WeatherForeignEntity) foreignEntity.getForecasts().get(3)).getProvince() + ".",
                ((WeatherForeignEntity) foreignEntity.getForecasts().get(4)).getProvince() + "."));
        // Curve series: the getWeatherText values first, then the getTemperatureHigh values,
        // parsed as ints just as on the inland path.
        curveView.setImageBitmap(CityListStore.buildCurveBitmap(
                context,
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(0)).getWeatherText()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(1)).getWeatherText()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(2)).getWeatherText()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(3)).getWeatherText()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(4)).getWeatherText()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(0)).getTemperatureHigh()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(1)).getTemperatureHigh()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(2)).getTemperatureHigh()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(3)).getTemperatureHigh()),
                Integer.parseInt(((WeatherForeignEntity) foreignEntity.getForecasts().get(4)).getTemperatureHigh())));
    }

    /**
     * Animates alpha from its current value to 1 in 10 ms. onCreate sets alpha to 0 first, so this
     * fades the placeholder curve in.
     */
    public void fadeInCurve() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(curveView, "alpha", 1.0f);
        fadeIn.setDuration(10);
        fadeIn.start();
    }

    @SuppressLint({
            "NewApi", "HandlerLeak"
    })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below. With translucent status
        // support the title is dropped and the decor view adjusted. Otherwise the navigation bar
        // is made translucent too. Both branches add the flags only on KitKat or later.
        if (ScreenUtils.supportsTranslucentStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ScreenUtils.adjustForStatusBar(getWindow().getDecorView());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        this.setContentView(2130968653);
        // prefs must be set before updateWeatherPanel runs further down.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        celsiusDrawable = getResources().getDrawable(2130837576);
        fahrenheitDrawable = getResources().getDrawable(2130837577);
        TextView title = (TextView) findViewById(R.id.curve_top_now_text);
        title.setText(StringResources.getString(this, 2131427616));
        TextView unitLabel = (TextView) findViewById(R.id.curve_bottom_celsius_text);
        unitLabel.setText(StringResources.getString(WeatherCurveActivity.this,
                2131427411));
        titleBar = (LinearLayout) findViewById(R.id.curve_top_layout);
        // Alpha 80 of 255 leaves the title-bar background about a third opaque.
        titleBar.getBackground().setAlpha(80);
        conditionText = (TextView) findViewById(R.id.curve_now_text);
        String conditionString = StringResources.getString(WeatherCurveActivity.this,
                2131427409);
        conditionText.setText(conditionString);
        temperatureText = (TextView) findViewById(R.id.curve_now_temperature_text);
        // The temperature text starts with the same placeholder string as the condition text.
        temperatureText.setText(conditionString);
        weatherIcon = (ImageView) findViewById(R.id.curve_now_icon);
        hintText = (TextView) findViewById(R.id.hint_text);
        searchIntent = new Intent(this, SearcherCityActivity.class);
        searchLayout = (LinearLayout) this.findViewById(R.id.curve_top_search_layout);
        searchLayout.setOnClickListener(new WeatherCurveClickListener(this));
        // Called before curveView and the day icons are bound; it uses only prefs and the four
        // panel views bound above, so it must stay after them.
        updateWeatherPanel(WeatherCurveActivity.this);

        // Each new instance replaces the static handler, so messages reach the latest screen.
        updateHandler = new WeatherCurveHandler(this);
        curveView = (ImageView) findViewById(R.id.curve_view);
        refreshButton = (ImageView) findViewById(R.id.curve_top_refresh);
        dayIcon1 = (ImageView) findViewById(R.id.curve_icons_day1);
        dayIcon2 = (ImageView) findViewById(R.id.curve_icons_day2);
        dayIcon3 = (ImageView) findViewById(R.id.curve_icons_day3);
        dayIcon4 = (ImageView) findViewById(R.id.curve_icons_day4);
        dayIcon5 = (ImageView) findViewById(R.id.curve_icons_day5);
        bottomLayout = (RelativeLayout) findViewById(R.id.curve_bottom_layout);
        unitButton = (ImageView) findViewById(R.id.curve_bottom_celsisu_control);
        // The unit button shows the stored unit; anything other than "f" shows the Celsius image.
        String unit = prefs.getString("currentnumbercityunit", "c");
        if ("f".equals(unit)) {
            unitButton.setImageDrawable(fahrenheitDrawable);
        } else {
            unitButton.setImageDrawable(celsiusDrawable);
        }
        // Unit toggling exists only in inland mode. Elsewhere the bar is INVISIBLE rather than
        // GONE, so it still takes its space.
        if (ServiceMode.inland) {
            bottomLayout.setVisibility(View.VISIBLE);
            unitButton.setOnClickListener(new CityRefreshListener(this));
        } else {
            bottomLayout.setVisibility(View.INVISIBLE);
        }
        curveLabelImage = (ImageView) findViewById(R.id.curve_centigrade);
        weekdayImage = (ImageView) findViewById(R.id.curve_week_icons);
        if (ServiceMode.inland) {
            // Placeholder curve until onResume draws stored data. The first five and last five
            // values are the two series, in the order the show methods pass them.
            curveView.setImageBitmap(CityListStore.buildCurveBitmap(WeatherCurveActivity.this, 26,
                    28, 32, 28, 30, 22, 16, 18, 16, 28));
            // Alpha starts at 0 so fadeInCurve brings it to 1.
            curveView.setAlpha(0f);
            fadeInCurve();
            String cloudy = StringResources.getString(WeatherCurveActivity.this,
                    2131427408);
            curveLabelImage.setImageBitmap(CityListStore.buildTextStrip(WeatherCurveActivity.this,
                    cloudy, cloudy, cloudy, cloudy, cloudy));
            // Five weekday strings from resources fill the strip until real day ids are known.
            weekdayImage.setImageBitmap(CityListStore.buildTextStrip(
                    WeatherCurveActivity.this,
                    StringResources.getString(WeatherCurveActivity.this, 2131427444),
                    StringResources.getString(WeatherCurveActivity.this, 2131427514),
                    StringResources.getString(WeatherCurveActivity.this, 2131427556),
                    StringResources.getString(WeatherCurveActivity.this, 2131427450),
                    StringResources.getString(WeatherCurveActivity.this, 2131427446)));

        } else {
            curveView.setImageBitmap(CityListStore.buildCurveBitmap(WeatherCurveActivity.this, 26,
                    28, 32, 28, 30, 22, 16, 18, 16, 28));
            curveView.setAlpha(0f);
            fadeInCurve();
            String temperature = StringResources.getString(WeatherCurveActivity.this,
                    2131427407);
            curveLabelImage.setImageBitmap(CityListStore.buildTextStrip(WeatherCurveActivity.this,
                    temperature, temperature, temperature, temperature, temperature));
            weekdayImage.setImageBitmap(CityListStore.buildTextStrip(
                    WeatherCurveActivity.this,
                    StringResources.getString(WeatherCurveActivity.this, 2131427443),
                    StringResources.getString(WeatherCurveActivity.this, 2131427513),
                    StringResources.getString(WeatherCurveActivity.this, 2131427555),
                    StringResources.getString(WeatherCurveActivity.this, 2131427449),
                    StringResources.getString(WeatherCurveActivity.this, 2131427445)));
        }
        // Refresh is wired last, after refreshButton and every other view its listener touches
        // have been bound.
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    protected void onDestroy() {

        // Null if onStart never ran, in which case nothing was registered.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens Launcher with a custom transition and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(this, Launcher.class);
            startActivity(intent);
            overridePendingTransition(2131034126, 2131034127);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed before finishing so it is not left attached to a closing
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Finishing on every pause means leaving the screen always closes it, and the next open
        // runs onCreate again.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inland mode reads the foreign entity and other modes the inland data, matching the
        // choice in updateWeatherPanel. Each show method does nothing unless five forecast days
        // are stored.
        if (ServiceMode.inland) {
            WeatherForeignEntity weatherForeignEntity = CityListStore.loadForeignWeather(prefs);
            showForeignWeather(this, weatherForeignEntity);
        } else {
            InlandWeatherData inlandWeatherData = CityListStore.loadInlandWeather(prefs);
            showInlandWeather(this, inlandWeatherData);
        }

    }

    @Override
    protected void onStart() {
        // 设置DragLayer
        if (dragView == null && Launcher.getInstance() != null) {
            // Fetched from the Launcher's drag layer and kept statically for later instances.
            dragView = (DragLayer) Launcher.getInstance().findViewById(R.id.drag_layer);
        }
        if (dragView != null) {
            dragView.setVisibility(View.INVISIBLE);// 隐藏widget事件层
        }
        // Registered once per instance; onDestroy unregisters it.
        if (updateReceiver == null) {
            updateReceiver = new WeatherCurveReceiver(this);
            AppBroadcasts.register(this, updateReceiver, weatherFilter());
        }
        super.onStart();
    }

    /** The weather service's broadcasts, which this screen and the home page's clock hear. */
    static IntentFilter weatherFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.iLoong.numberclock.inlandsearch");
        filter.addAction("com.iLoong.numberclock.weathercurveflush");
        filter.addAction("com.iLoong.numberclock.weatherwidgetflush");
        filter.addAction("com.cooee.numberweather.data.action.UPDATE_RESULT");
        filter.addAction("com.iLoong.numberclock.foreignsearch");
        filter.addAction("com.iLoong.numberclock.weathercurveforeignflush");
        filter.addAction("com.iLoong.numberclock.weatherwidgetforeignflush");
        filter.addAction("com.cooee.numberweather.data.action.UPDATE_RESULT_FOREIGN");
        filter.addAction("com.iLoong.numberclock.weatherCFflush");
        return filter;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled; every other action returns false.
        boolean flag = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The views are looked up on each press, and bottomLayout is reassigned to the same
            // view that onCreate found.
            touchLayout = (LinearLayout) findViewById(R.id.weather_curve_touch_layout);
            panelLayout = (RelativeLayout) findViewById(R.id.curve_now_layout);
            bottomLayout = (RelativeLayout) findViewById(R.id.curve_bottom_layout);
            int left = (int) event.getRawX();
            int top = (int) event.getRawY();
            // A press inside any of the three panels is left unconsumed, and one outside them
            // closes the screen.
            if (isPointInView(touchLayout, left, top) || isPointInView(panelLayout, left, top)
                    || isPointInView(bottomLayout, left, top)) {
                return false;
            } else {
                // 点击面板以外区域时关闭
                finish();
                // Same transition as the back key.
                overridePendingTransition(2131034126, 2131034127);
                return true;
            }
        }
        return flag;
    }

}
