/*
 * Static helpers for the weather clock, with no instance state. Two lookup tables, filled once in
 * the static block, map a numeric condition code or a condition word to a big background drawable,
 * a small icon and a label string; anything unlisted falls back to UNKNOWN. Weather objects are
 * stored as Base64 of Java serialization in the preferences passed in. Recent cities are kept as
 * JSON text in default shared preferences. The strips and the temperature chart of the curve
 * screen are drawn into fresh bitmaps as wide as the screen.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stored weather and cities (default shared preferences), the network check, the condition to
 * picture and text tables, and the bitmaps of the curve screen.
 */
public class CityListStore {

    /**
     * Preference keys; the save and load methods for one kind of data must use the same key, or
     * stored data is not found.
     */
    static final String KEY_FOREIGN_DATA = "numberweatherforeigndata";
    static final String KEY_INLAND_DATA = "numberweatherinlanddata";
    static final String KEY_CITY_NAMES = "numbercitynames";
    static final String KEY_CITY_INFOS = "numbercityinfos";

    /** Condition code (0-47, 3200) -> {big picture, small picture, label}. */
    private static final HashMap<String, int[]> FOREIGN = new HashMap<String, int[]>();
    /** Condition word of the by-name service -> {big picture, small picture, label}. */
    private static final HashMap<String, int[]> INLAND = new HashMap<String, int[]>();
    /**
     * Returned for null or unlisted codes and words, so the getters below always return a resource
     * and never fail on a missing entry.
     */
    private static final int[] UNKNOWN = {
            R.drawable.bigweather_unknow, R.drawable.smallweather_unknow,
            R.string.weather_content_not_available
    };

    /**
     * Keys are stored as decimal strings: for example, foreign(big, small, label, 8, 9) adds "8"
     * and "9", each with its own equal array. A code registered twice keeps its last entry.
     */
    private static void foreign(int big, int small, int label, int... codes) {
        for (int code : codes) {
            FOREIGN.put(String.valueOf(code), new int[] { big, small, label });
        }
    }

    /**
     * Works like foreign but is keyed by the exact word, so a lookup must match it character for
     * character after trimming.
     */
    private static void inland(int big, int small, int label, String... words) {
        for (String word : words) {
            INLAND.put(word, new int[] { big, small, label });
        }
    }

    static {
        // Several codes share a label while keeping distinct pictures; for example, codes 8 and 9
        // and codes 11 and 12 both use the drizzle label but different images.
        foreign(R.drawable.bigweather_jufeng, R.drawable.smallweather_jufeng,
                R.string.weather_content_title_tropical_storm, 0, 1, 2);
        foreign(R.drawable.bigweather_thunderstorms, R.drawable.smallweather_thunderstorms,
                R.string.weather_content_title_thunder_storms, 3, 4, 37, 38, 39, 45, 47);
        foreign(R.drawable.bigweather_sleet, R.drawable.smallweather_sleet,
                R.string.weather_content_title_sleet, 5, 6, 7, 10, 18);
        foreign(R.drawable.bigweather_smallrain, R.drawable.smallweather_smallrain,
                R.string.weather_content_title_drizzle, 8, 9);
        foreign(R.drawable.bigweather_zhenrain, R.drawable.smallweather_zhenrain,
                R.string.weather_content_title_drizzle, 11, 12);
        foreign(R.drawable.bigweather_rainshowerslate, R.drawable.smallweather_rainshowerslate,
                R.string.weather_content_title_drizzle, 40);
        foreign(R.drawable.bigweather_zhensnow, R.drawable.smallweather_zhensnow,
                R.string.weather_content_snow_showers, 13, 14, 46);
        foreign(R.drawable.bigweather_middlesnow, R.drawable.smallweather_middlesnow,
                R.string.weather_content_snow_showers, 16);
        foreign(R.drawable.bigweather_snowshowerslate, R.drawable.smallweather_snowshowerslate,
                R.string.weather_content_snow_showers, 42);
        foreign(R.drawable.bigweather_middlesnow, R.drawable.smallweather_bigwindy,
                R.string.weather_content_blowing_snow, 15);
        foreign(R.drawable.bigweather_binbao, R.drawable.smallweather_bingbao,
                R.string.weather_content_hail, 17, 35);
        foreign(R.drawable.bigweather_sand, R.drawable.smallweather_sand,
                R.string.weather_content_dust, 19);
        foreign(R.drawable.bigweather_fog, R.drawable.smallweather_fog,
                R.string.weather_content_foggy, 20);
        foreign(R.drawable.bigweather_mai, R.drawable.smallweather_mai,
                R.string.weather_content_foggy, 21, 22);
        foreign(R.drawable.bigweather_cloudyday, R.drawable.smallweather_bigwindy,
                R.string.weather_content_mostly_cloudy, 23, 24, 25);
        foreign(R.drawable.bigweather_cloudyday, R.drawable.smallweather_cloudyday,
                R.string.weather_content_mostly_cloudy, 26);
        foreign(R.drawable.bigweather_cloudy, R.drawable.smallweather_cloudy,
                R.string.weather_content_mostly_cloudy, 27, 28, 30);
        foreign(R.drawable.bigweather_latecloudy, R.drawable.smallweather_latecloudy,
                R.string.weather_content_mostly_cloudy, 29, 44);
        foreign(R.drawable.bigweather_sunny, R.drawable.smallweather_sunny,
                R.string.weather_content_sunny, 31, 32, 33, 34, 36);
        foreign(R.drawable.bigweather_bigsnow, R.drawable.smallweather_bigsnow,
                R.string.weather_content_heavy_snow, 41);
        foreign(R.drawable.bigweather_baosnow, R.drawable.smallweather_baosnow,
                R.string.weather_content_heavy_snow, 43);

        // Words that are not listed, including other spellings of a listed condition, fall back to
        // UNKNOWN.
        inland(R.drawable.bigweather_sunny, R.drawable.smallweather_sunny,
                R.string.weather_content_sunny, "晴");
        inland(R.drawable.bigweather_cloudy, R.drawable.smallweather_cloudy,
                R.string.weather_content_mostly_cloudy, "多云");
        inland(R.drawable.bigweather_cloudyday, R.drawable.smallweather_cloudyday,
                R.string.weather_content_mostly_cloudy, "阴");
        inland(R.drawable.bigweather_smallrain, R.drawable.smallweather_smallrain,
                R.string.weather_content_title_drizzle, "小雨");
        inland(R.drawable.bigweather_middlerain, R.drawable.smallweather_middlerain,
                R.string.weather_content_title_drizzle, "中雨");
        inland(R.drawable.bigweather_bigrain, R.drawable.smallweather_bigrain,
                R.string.weather_content_title_drizzle, "大雨", "暴雨");
        inland(R.drawable.bigweather_zhenrain, R.drawable.smallweather_zhenrain,
                R.string.weather_content_title_drizzle, "阵雨");
        inland(R.drawable.bigweather_thunderstorms, R.drawable.smallweather_thunderstorms,
                R.string.weather_content_title_thunder_storms, "雷阵雨");
        inland(R.drawable.bigweather_sleet, R.drawable.smallweather_sleet,
                R.string.weather_content_title_sleet, "雨夹雪");
        inland(R.drawable.bigweather_smallsnow, R.drawable.smallweather_smallsnow,
                R.string.weather_content_snow_showers, "小雪");
        inland(R.drawable.bigweather_middlesnow, R.drawable.smallweather_middlesnow,
                R.string.weather_content_snow_showers, "中雪");
        inland(R.drawable.bigweather_bigsnow, R.drawable.smallweather_bigsnow,
                R.string.weather_content_heavy_snow, "大雪");
        inland(R.drawable.bigweather_zhensnow, R.drawable.smallweather_zhensnow,
                R.string.weather_content_snow_showers, "阵雪");
        inland(R.drawable.bigweather_baosnow, R.drawable.smallweather_baosnow,
                R.string.weather_content_heavy_snow, "暴雪");
        inland(R.drawable.bigweather_binbao, R.drawable.smallweather_bingbao,
                R.string.weather_content_hail, "冰雹");
        inland(R.drawable.bigweather_fog, R.drawable.smallweather_fog,
                R.string.weather_content_foggy, "雾");
        inland(R.drawable.bigweather_mai, R.drawable.smallweather_mai,
                R.string.weather_content_foggy, "霾");
        inland(R.drawable.bigweather_sand, R.drawable.smallweather_sand,
                R.string.weather_content_dust, "沙尘暴", "扬沙", "浮尘");
        inland(R.drawable.bigweather_jufeng, R.drawable.smallweather_jufeng,
                R.string.weather_content_title_tropical_storm, "台风");
    }

    private static int[] foreignEntry(String code) {
        // Surrounding whitespace is ignored, so " 31 " finds the same entry as "31"; a null code
        // skips the lookup.
        int[] entry = code != null ? FOREIGN.get(code.trim()) : null;
        return entry != null ? entry : UNKNOWN;
    }

    private static int[] inlandEntry(String word) {
        int[] entry = word != null ? INLAND.get(word.trim()) : null;
        return entry != null ? entry : UNKNOWN;
    }

    /**
     * Index 0 of an entry is the big picture, 1 the small picture and 2 the label; the six getters
     * differ only in which table and which index they read.
     */
    public static int getForeignBackgroundRes(String code) {
        return foreignEntry(code)[0];
    }

    public static int getForeignDayIconRes(String code) {
        return foreignEntry(code)[1];
    }

    public static int getForeignLabelRes(String code) {
        return foreignEntry(code)[2];
    }

    public static int getInlandBackgroundRes(String word) {
        return inlandEntry(word)[0];
    }

    public static int getInlandDayIconRes(String word) {
        return inlandEntry(word)[1];
    }

    public static int getInlandLabelRes(String word) {
        return inlandEntry(word)[2];
    }

    /** The line under the big picture: the condition's label. */
    public static String getHintText(Context context, String code) {
        // Always reads the code table, so it expects a numeric code rather than a condition word;
        // a word gets the UNKNOWN label.
        return StringResources.getString(context, getForeignLabelRes(code));
    }

    /** dayId 1 (Monday) to 7 (Sunday) -> its weekday string. */
    public static int getWeekdayResId(Context context, int dayId) {
        // Any value outside 1 to 7, such as 0 or 8, falls to the default string.
        switch (dayId) {
            case 1:
                return R.string.firstweek;
            case 2:
                return R.string.secondweek;
            case 3:
                return R.string.thirdweek;
            case 4:
                return R.string.forthweek;
            case 5:
                return R.string.fiveweek;
            case 6:
                return R.string.sixweek;
            case 7:
                return R.string.sevenweek;
            default:
                return R.string.unkonwweek;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline, as does a network that
        // exists but is not connected.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean hasNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when a current city is stored, so there is weather to load. */
    public static boolean hasCityList(Context context) {
        // Only the presence of the key is checked, not whether weather for that id can actually be
        // loaded.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("currentnumbercityid", null) != null;
    }

    public static void animateRefreshButton(ImageView button) {
        // Turns one full circle about the view's centre in one second at constant speed, and plays
        // once because no repeat is set.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        button.startAnimation(rotate);
    }

    // ---- stored weather

    private static String encode(Object value) {
        // Any failure, such as an object that is not Serializable, gives null instead of an
        // exception. A null value still serializes to a non-null string, which decode later reads
        // back as null.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the encoded text on one line; decode must use the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object decode(String text) {
        // Null text, bad Base64, or bytes whose class cannot be read all give null.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveForeignWeather(SharedPreferences prefs, WeatherForeignEntity entity) {
        // commit writes synchronously. The state flag records whether an entity was given, so a
        // null entity stores the flag as false.
        prefs.edit().putString(KEY_FOREIGN_DATA, encode(entity))
                .putBoolean("numberweatherstate", entity != null).commit();
    }

    public static void saveInlandWeather(SharedPreferences prefs, InlandWeatherData data) {
        // Same layout as the foreign save, but under the inland data key and its own state flag.
        prefs.edit().putString(KEY_INLAND_DATA, encode(data))
                .putBoolean("inlandnumberweatherstate", data != null).commit();
    }

    /** Saves what a loader returned, whichever kind it is; null saves nothing. */
    public static void saveWeatherInfo(SharedPreferences prefs, Object data) {
        // Dispatches on the runtime type; null and any other type match neither branch, so nothing
        // is written.
        if (data instanceof WeatherForeignEntity) {
            saveForeignWeather(prefs, (WeatherForeignEntity) data);
        } else if (data instanceof InlandWeatherData) {
            saveInlandWeather(prefs, (InlandWeatherData) data);
        }
    }

    public static WeatherForeignEntity loadForeignWeather(SharedPreferences prefs) {
        // The instanceof test also turns a missing, unreadable or wrongly typed value into null.
        Object value = decode(prefs.getString(KEY_FOREIGN_DATA, null));
        return value instanceof WeatherForeignEntity ? (WeatherForeignEntity) value : null;
    }

    public static InlandWeatherData loadInlandWeather(SharedPreferences prefs) {
        Object value = decode(prefs.getString(KEY_INLAND_DATA, null));
        return value instanceof InlandWeatherData ? (InlandWeatherData) value : null;
    }

    // ---- recent cities

    public static List getCityNames(Context context) {
        // Returns a new list on each call; a missing key reads as "[]" and gives an empty list.
        List names = new ArrayList();
        try {
            JSONArray array = new JSONArray(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(KEY_CITY_NAMES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // A JSONException partway through keeps the names added before it, and unreadable
                // text gives an empty list.
                names.add(array.getString(i));
            }
        } catch (JSONException e) {
            // nothing stored that can be read
        }
        return names;
    }

    /**
     * Replaces the whole stored list with names, in the given order; each element goes into the
     * JSON array as it is.
     */
    public static void saveCityNames(List names, Context context) {
        JSONArray array = new JSONArray();
        for (Object name : names) {
            array.put(name);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_CITY_NAMES, array.toString()).commit();
    }

    public static List getCityInfos(Context context) {
        List cities = new ArrayList();
        try {
            JSONArray array = new JSONArray(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(KEY_CITY_INFOS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject city = array.getJSONObject(i);
                // Absent id, name or country fields come back as null in the CityInfo.
                cities.add(new CityInfo(city.optString("id", null), city.optString("name", null),
                        city.optString("country", null)));
            }
        } catch (JSONException e) {
            // nothing stored that can be read
        }
        return cities;
    }

    public static void saveCityInfos(List cities, Context context) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : cities) {
                // Every item must be a CityInfo, or the cast throws out of this method and nothing
                // is written.
                CityInfo city = (CityInfo) item;
                array.put(new JSONObject().put("id", city.getCityId())
                        .put("name", city.getCityName()).put("country", city.getCountry()));
            }
        } catch (JSONException e) {
            // On a JSON failure nothing is written, so the previously stored list stays as it was.
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_CITY_INFOS, array.toString()).commit();
    }

    // ---- bitmaps of the curve screen

    private static int stripWidth(Context context) {
        // Strips are as wide as the screen in pixels at the moment of the call.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static Paint textPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 density-independent pixels; for example, 42 pixels at density 3.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        return paint;
    }

    /** Five strings, one centred in each fifth of the screen width. */
    public static Bitmap buildTextStrip(Context context, String... texts) {
        Paint paint = textPaint(context);
        int width = stripWidth(context);
        // Twice the text size; for example, 84 pixels for 42-pixel text.
        int height = (int) (paint.getTextSize() * 2);
        // A new bitmap is created on every call, and the caller holds the only reference to it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Example: at a width of 1080, each column is 216 pixels wide and the texts are centred at
        // x = 108, 324, 540, 756 and 972.
        float column = width / 5f;
        // Shifts the baseline so the ascent-to-descent box of the text is centred vertically; this
        // works because ascent is negative.
        float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        // Texts past the fifth are ignored, missing ones leave their columns empty, and null is
        // drawn as an empty string.
        for (int i = 0; i < texts.length && i < 5; i++) {
            canvas.drawText(texts[i] != null ? texts[i] : "", column * i + column / 2f, baseline,
                    paint);
        }
        return bitmap;
    }

    /** Five string resources drawn as buildTextStrip draws strings. */
    public static Bitmap buildIconStrip(Context context, int... resIds) {
        // Each resource id is resolved to text first, so the result is a text strip rather than
        // pictures.
        String[] texts = new String[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            texts[i] = StringResources.getString(context, resIds[i]);
        }
        return buildTextStrip(context, texts);
    }

    /**
     * Two temperature lines over five days: the five highs first, then the five lows. Each point
     * is marked with its value.
     */
    public static Bitmap buildCurveBitmap(Context context, int... temps) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = stripWidth(context);
        int height = (int) (140 * metrics.density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Highs and lows share one scale, so both lines are placed on the same vertical axis.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int t : temps) {
            max = Math.max(max, t);
            min = Math.min(min, t);
        }
        // The padding leaves room at the top and bottom for the dots and their value labels.
        float pad = 28 * metrics.density;
        // At least 1, so five equal temperatures do not divide by zero; they then all sit on the
        // top padding line.
        float range = Math.max(1, max - min);
        float column = width / 5f;
        Paint label = textPaint(context);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * metrics.density);
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int row = 0; row < 2; row++) {
            // Highs are drawn in orange and lows in blue, in both the line and its dots.
            int color = row == 0 ? Color.rgb(255, 170, 60) : Color.rgb(90, 180, 255);
            line.setColor(color);
            dot.setColor(color);
            Path path = new Path();
            // With fewer than ten values the low line is cut short, or is absent at five or fewer;
            // values past the tenth are ignored.
            for (int i = 0; i < 5 && row * 5 + i < temps.length; i++) {
                int t = temps[row * 5 + i];
                float x = column * i + column / 2f;
                // Higher temperatures sit higher. Example at density 2: height 280, pad 56, plot
                // area 168; with a max of 30 and a min of 10, a value of 20 lands at y = 56 + 10 /
                // 20 * 168 = 140.
                float y = pad + (max - t) / range * (height - 2 * pad);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, 4 * metrics.density, dot);
                // High labels sit above their dot and low labels below it, offset by the label's
                // text size.
                float textY = row == 0 ? y - 8 * metrics.density : y + label.getTextSize() + 6
                        * metrics.density;
                // Values are printed as whole degrees followed by a degree sign; for example, 23°.
                canvas.drawText(t + "°", x, textY, label);
            }
            // The path is stroked after its dots, so each line is drawn over them.
            canvas.drawPath(path, line);
        }
        return bitmap;
    }
}
