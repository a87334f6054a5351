/*
 * Runs the home weather clock, the curve screen and the city search against a WeatherServer
 * started before and stopped after each test, with state passed through the default
 * SharedPreferences. Tests seed a current city and its stored forecast with storeCity, then build
 * the Launcher or a weather activity. They poll with waitFor, which runs the main looper between
 * checks until posted results show up. texts flattens every TextView below a view into one
 * pipe-separated string, so one contains check can test a label and its neighbour in order.
 * Assertions read both the visible text and the preferences the screens write back.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.CityInfo;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.CityListStore;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.SearcherCityActivity;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.WeatherCurveActivity;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.WeatherForeignEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import servers.WeatherServer;

/**
 * The home clock shows the time, the date and the stored weather, and the launcher's resume
 * refreshes it from the weather service (the stand-in, stubs/servers/WeatherServer); a tap opens
 * the curve screen, whose °C/°F button reloads in the other unit; the city search makes the picked
 * city the current one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherClockTest {

    private WeatherServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = new WeatherServer().start().useAsProxy();
        // These are the preferences the screens read the current city, the unit and the stored
        // forecast from.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A stored forecast as the loader stores one: every day the same code, high and low. */
    private void storeCity(String id, String name, String code, String high, String low) {
        // commit writes synchronously, so the screens built next already see the city.
        prefs.edit().putString("currentnumbercityid", id).putString("currentnumbercityname", name)
                .putString("currentnumbercitycountry", "Norway").commit();
        WeatherForeignEntity entity = new WeatherForeignEntity();
        entity.setCityName(name);
        // The update time is the code passed in; the first clock test later checks that it has
        // been replaced.
        entity.setUpdateTime(code);
        List days = new ArrayList();
        // Five identical days, so whichever day the clock takes today's range from gives the same
        // text.
        for (int i = 0; i < 5; i++) {
            WeatherForeignEntity day = new WeatherForeignEntity();
            day.setProvince("Mon");
            day.setUpdateTime(code);
            day.setRegion(code);
            day.setWeatherText(high);
            day.setTemperatureHigh(low);
            days.add(day);
        }
        entity.setForecasts(days);
        // Saved in the form the screens load back with loadForeignWeather.
        CityListStore.saveForeignWeather(prefs, entity);
    }

    private static String texts(View view) {
        // A TextView, or a subclass such as a Button, ends the recursion with its text and a "|";
        // a time followed by a weekday, for example, gives "9:05|Mon.|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a group adds nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Lets the background loads and the main looper run until done is true. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds with 25 ms sleeps, about five seconds of real time, so work on
        // background threads can finish and post back.
        for (int i = 0; i < 200; i++) {
            // Running the looper before each check delivers the results posted since the last
            // round.
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            Thread.sleep(25);
        }
        // Timing out fails the test instead of letting it assert on a half-loaded screen.
        fail("timed out");
    }

    @Test
    public void clockShowsTimeDateAndStoredWeatherThenTheRefreshedWeather() throws Exception {
        storeCity("oslo", "Oslo", "32", "20", "11");
        // Created and started but not resumed, so the refresh that resume starts has not run and
        // the clock still shows the stored forecast.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class)
                .create().start();
        final View clock = controller.get().findViewById(R.id.weatherclock);

        String shown = texts(clock);
        Calendar now = Calendar.getInstance();
        // Indexed by DAY_OF_WEEK - 1, since Calendar counts Sunday as 1.
        String[] weekdays = { "Sun.", "Mon.", "Tues.", "Wed.", "Thur.", "Fri.", "Sat." };
        // The time must be the first text: one or two digits, a colon, two digits, then the
        // separator.
        assertTrue(shown, shown.matches("\\d{1,2}:\\d{2}\\|.*"));
        assertTrue(shown, shown.contains(weekdays[now.get(Calendar.DAY_OF_WEEK) - 1] + "|"));
        // The pipes on both sides make the day match a whole label, so "|3|" does not match inside
        // "|13|".
        assertTrue(shown, shown.contains("|" + now.get(Calendar.DAY_OF_MONTH) + "|"));
        // The stored forecast is shown as low then high, 11~20.
        assertTrue(shown, shown.contains("Oslo|11~20°C|"));

        // The resume loads the current city from the service: Oslo there is 9 to 18 today.
        controller.resume().visible();
        waitFor(() -> texts(clock).contains("Oslo|9~18°C|"));
        // The refreshed forecast has replaced the stored one, whose update time was "32".
        assertEquals("26", CityListStore.loadForeignWeather(prefs).getUpdateTime());
    }

    @Test
    public void tapOpensTheCurveScreenWhoseUnitButtonReloadsInFahrenheit() throws Exception {
        storeCity("paris", "Paris", "32", "30", "20");
        // setup also resumes the Launcher, so the refresh runs and replaces Paris's stored range
        // with the server's 14~24.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final View clock = launcher.findViewById(R.id.weatherclock);
        waitFor(() -> texts(clock).contains("Paris|14~24°C|"));

        // The click on the view tagged cityName must start the curve screen.
        clock.findViewWithTag("cityName").performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WeatherCurveActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the clock started, so it opens on the same city.
        WeatherCurveActivity curve = Robolectric.buildActivity(WeatherCurveActivity.class, next)
                .setup().get();
        final TextView temperature = (TextView) curve.findViewById(R.id.curve_now_temperature_text);
        assertEquals("Paris", ((TextView) curve.findViewById(R.id.curve_now_text)).getText());
        assertEquals("14~24°C", temperature.getText().toString());
        assertEquals("Sunny", ((TextView) curve.findViewById(R.id.hint_text)).getText());

        // The °C/°F button switches the unit and starts a reload.
        curve.findViewById(R.id.curve_bottom_celsisu_control).performClick();
        // 14 °C is 57.2 °F and 24 °C is 75.2 °F, shown as 57~75.
        waitFor(() -> "57~75°F".equals(temperature.getText().toString()));
        assertEquals("f", prefs.getString("currentnumbercityunit", null));
        // The home clock follows the new unit too, since it reads the same preferences.
        waitFor(() -> texts(clock).contains("Paris|57~75°F|"));
    }

    @Test
    public void firstStartAndTheLocationRowFindTheCityByTheDevicesAddress() throws Exception {
        // No city is stored, so the first start has to look one up by the device's address, which
        // the server resolves to Oslo.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final View clock = launcher.findViewById(R.id.weatherclock);
        waitFor(() -> "oslo".equals(prefs.getString("currentnumbercityid", null)));
        waitFor(() -> texts(clock).contains("Oslo|9~18°C|"));

        // A different address makes the location row resolve to another city.
        server.address = "198.51.100.23";
        SearcherCityActivity search = Robolectric.buildActivity(SearcherCityActivity.class)
                .setup().get();
        ListView list = (ListView) search.findViewById(R.id.lv_cityshow);
        // The first row is the location entry, ahead of any search results.
        assertEquals("Location", ((CityInfo) list.getAdapter().getItem(0)).getCityName());
        shadowOf(list).performItemClick(0);
        waitFor(() -> "Bergen".equals(prefs.getString("currentnumbercityname", null)));
        // The located city is also kept under a key of its own.
        assertEquals("Bergen", prefs.getString("locateCityname", null));
    }

    @Test
    public void citySearchMakesThePickedCityCurrent() throws Exception {
        final SearcherCityActivity search = Robolectric.buildActivity(SearcherCityActivity.class)
                .setup().get();
        final ListView list = (ListView) search.findViewById(R.id.lv_cityshow);

        ((TextView) search.findViewById(R.id.et_searchcity)).setText("berg");
        waitFor(() -> list.getAdapter().getCount() == 1);
        // CityInfo's toString joins the name and the country with a comma.
        assertEquals("Bergen,Norway", ((CityInfo) list.getAdapter().getItem(0)).toString());

        shadowOf(list).performItemClick(0);
        waitFor(() -> "bergen".equals(prefs.getString("currentnumbercityid", null)));
        assertEquals("Bergen", prefs.getString("currentnumbercityname", null));
        // The picked city is first in the saved list.
        assertEquals("Bergen", ((CityInfo) CityListStore.getCityInfos(search).get(0)).getCityName());
        assertEquals(WeatherCurveActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The search screen opens the curve screen and then closes itself.
        assertTrue(search.isFinishing());
    }

    @Test
    public void refreshOfACityWithoutAnIdEndsTheLoadingWithTheFailure() throws Exception {
        // A name but no currentnumbercityid, so the refresh has no id to ask the service with.
        prefs.edit().putString("currentnumbercityname", "Oslo").commit();
        WeatherCurveActivity curve = Robolectric.buildActivity(WeatherCurveActivity.class)
                .setup().get();
        curve.findViewById(R.id.curve_top_refresh).performClick();
        // The loading dialog is shown as soon as the refresh starts.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        waitFor(() -> {
            // Each round also advances the looper's clock by 100 ms so delayed messages run too;
            // 200 rounds cover 20 seconds of looper time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !loading.isShowing();
        });
        // The failure ends in this toast once the dialog is gone.
        assertEquals("Weather update failed", ShadowToast.getTextOfLatestToast());
    }
}
