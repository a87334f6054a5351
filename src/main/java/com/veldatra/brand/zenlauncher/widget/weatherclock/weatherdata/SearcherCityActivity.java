/*
 * City-picking screen. onCreate publishes a SearchResultHandler as the static updateHandler so
 * that background loads with request id 1 can reach this screen. It then fills the list from the
 * stored recent cities and wires typing to the adapter's filter. The built-in city table behind
 * queryCities is built once and shared by every instance.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * City search: the current city, a search box whose text filters the city list as it is typed,
 * and the recent cities. Picking a city loads its weather (request id 1, answered by
 * SearchResultHandler), which makes it the current city and opens the curve screen.
 */
public class SearcherCityActivity extends BaseActivity implements TextWatcher {

    /** Where the loaders post request id 1; set while the screen exists. */
    public static Handler updateHandler = null;

    /**
     * An in-memory database built on the first queryCities call and kept for the life of the
     * process, so later screens reuse it instead of reloading the string array.
     */
    private static SQLiteDatabase localCities = null;

    /**
     * Kept so an open loading dialog can be dismissed in onDestroy.
     */
    Toast toast;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    Context context;
    TextView currentCityView;
    EditText searchInput;
    CityListAdapter cityAdapter;
    ListView cityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityfinderlayout);
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Each new screen replaces the shared handler, so results for request id 1 go to the most
        // recently created screen.
        updateHandler = new SearchResultHandler(this);

        currentCityView = (TextView) findViewById(R.id.tv_cuttentcity);
        // Shows the stored current city name; when none is stored, the fallback text depends on
        // the mode.
        currentCityView.setText(prefs.getString("currentnumbercityname",
                StringResources.getString(this, ServiceMode.inland ? R.string.notsetcity_foreign
                        : R.string.notsetcity)));
        searchInput = (EditText) findViewById(R.id.et_searchcity);
        searchInput.addTextChangedListener(this);
        findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this));

        // Recent cities; the online path puts the row that locates the device first.
        List cities = new ArrayList();
        // In the ServiceMode.inland mode, the list starts with a row that has a null id and the
        // name "Location", followed by the stored CityInfo entries.
        if (ServiceMode.inland) {
            cities.add(new CityInfo(null, "Location", null));
            cities.addAll(CityListStore.getCityInfos(this));
        } else {
            // In the other mode only names are stored, so each row is a CityInfo with just its
            // name set and no id or country.
            for (Object name : CityListStore.getCityNames(this)) {
                CityInfo city = new CityInfo();
                city.setCityName((String) name);
                cities.add(city);
            }
        }
        cityAdapter = new CityListAdapter(this, this, cities);
        cityListView = (ListView) findViewById(R.id.lv_cityshow);
        cityListView.setAdapter(cityAdapter);
        // The click listener receives this activity, so it can use the views and handler set
        // above.
        cityListView.setOnItemClickListener(new CityClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity goes away, which avoids
        // leaking its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The built-in city list (array default_internal_city) as a table "cities" with the column
     * "city", queried with the given selection.
     */
    public Cursor queryCities(String[] columns, String selection, String[] selectionArgs,
            String orderBy, Context context) {
        // The lock is on the class because the database is static and two screens could build it
        // at the same time.
        synchronized (SearcherCityActivity.class) {
            if (localCities == null) {
                SQLiteDatabase db = SQLiteDatabase.create(null);
                db.execSQL("CREATE TABLE cities (city TEXT)");
                for (String city : context.getResources().getStringArray(
                        R.array.default_internal_city)) {
                    // The name is bound as a parameter, so names containing quotes are inserted
                    // literally.
                    db.execSQL("INSERT INTO cities (city) VALUES (?)", new Object[] { city });
                }
                localCities = db;
            }
            // Each call runs a fresh query; columns, selection and orderBy go straight to
            // SQLiteDatabase.query, with no grouping or having clause.
            return localCities.query("cities", columns, selection, selectionArgs, null, null,
                    orderBy);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are dropped before filtering, so "  Oslo " filters the same
        // as "Oslo". Filter.filter works asynchronously, so the list updates after this call
        // returns.
        cityAdapter.getFilter().filter(s.toString().trim());
    }
}
