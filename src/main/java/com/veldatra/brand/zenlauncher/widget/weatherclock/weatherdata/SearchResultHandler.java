/*
 * Turns weather search result messages into UI changes on SearcherCityActivity. Codes 2, 3, 5 and
 * 6 close the loading dialog and show one error toast each. Codes 1 (inland) and 4 (foreign) store
 * the chosen city as current and merge it into the saved recent-city list, capped at 10. They then
 * broadcast the weather data, open WeatherCurveActivity and finish the search screen. Any other
 * code does nothing.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;
import java.util.List;

class SearchResultHandler extends Handler {

    /**
     * The handler reads and replaces the activity's loadingDialog, toast, prefs, views and list
     * adapter.
     */
    final SearcherCityActivity activity;

    SearchResultHandler(SearcherCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SharedPreferences.Editor editor;

        // Each case relies on the sender's code and payload; the casts in cases 1 and 4 throw if
        // obj is not the expected Bundle.
        switch (msg.what) {

            // City not found. Codes 2, 5 and 6 hide the dialog with an animation, while codes 3
            // and 4 dismiss it at once.
            case 2:

                // The null and isShowing checks cover a dialog that was never created or is
                // already closed.
                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {

                    this.activity.loadingDialog.hideAnimated();
                }

                String cityNotFound = StringResources.getString(this.activity, R.string.city_not_found);
                if(this.activity.toast != null){
                    this.activity.toast.setText(cityNotFound);
                } else {
                    this.activity.toast = Toast.makeText(this.activity, cityNotFound, Toast.LENGTH_SHORT);
                }
                this.activity.toast.show();
                break;

            // Foreign connection failure, showing the same connect_fail text as the foreign
            // no-network toast in CityClickListener.
            case 3:

                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {

                    this.activity.loadingDialog.dismiss();
                }

                String foreignConnectFail = StringResources.getString(this.activity, R.string.connect_fail);
                if(this.activity.toast != null){
                    this.activity.toast.setText(foreignConnectFail);
                } else {
                    this.activity.toast = Toast.makeText(this.activity, foreignConnectFail, Toast.LENGTH_SHORT);
                }
                this.activity.toast.show();
                break;

            // City error, shown with the city_error text.
            case 5:

                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())){

                    this.activity.loadingDialog.hideAnimated();
                }

                String cityError = StringResources.getString(this.activity, R.string.city_error);
                if(this.activity.toast != null){
                    this.activity.toast.setText(cityError);
                } else {
                    this.activity.toast = Toast.makeText(this.activity, cityError, Toast.LENGTH_SHORT);
                }
                this.activity.toast.show();
                break;

            // Search connection failure, showing the same searchConnectFail text as the inland
            // no-network toast.
            case 6:

                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {

                    this.activity.loadingDialog.hideAnimated();
                }

                String connectFail = StringResources.getString(this.activity, R.string.searchConnectFail);
                if(this.activity.toast != null){
                    this.activity.toast.setText(connectFail);
                } else {
                    this.activity.toast = Toast.makeText(this.activity, connectFail, Toast.LENGTH_SHORT);
                }
                this.activity.toast.show();

                break;

            // Inland success. obj must be a Bundle holding an InlandWeatherData under
            // "weathercitysearchentity".
            case 1:

                Bundle insideBundle = (Bundle) msg.obj;
                InlandWeatherData inlandData = (InlandWeatherData) insideBundle.getSerializable("weathercitysearchentity");
                editor = this.activity.prefs.edit();
                // Only the name is stored here. The id and country keys keep their earlier values.
                editor.putString("currentnumbercityname", inlandData.getCity());
                editor.commit();
                this.activity.currentCityView.setText(inlandData.getCity());

                // The new city goes first, so it heads the recent list.
                List cityNameList = new ArrayList();
                cityNameList.add(inlandData.getCity());

                // append stored names not yet in the list, up to 10 entries
                List cityNamesStore = CityListStore.getCityNames(this.activity.context);
                if (cityNamesStore.size() != 0){

                    // Example: new "B" with stored ["A","B","C"] gives ["B","A","C"]. With 12
                    // distinct stored names, the check at the top of the loop stops at 10 entries:
                    // the new one plus the first 9 stored.
                    for (int i = 0; i < cityNamesStore.size(); ++i) {
                        if (cityNameList.size() >= 10){
                               break;
                         }
                         // sign becomes 1 when the stored name is already in the list, and such
                         // duplicates are skipped.
                         int sign = 0;
                        for (int j = 0; j < cityNameList.size(); j++) {
                            if (((String) cityNameList.get(j)).equals( cityNamesStore.get(i))){
                                sign =1;
                                break;
                          }
                     }
                       if (sign == 0){
                           cityNameList.add(cityNamesStore.get(i));
                    }
                }
                }

                // Replaces the stored name list with the merged list.
                CityListStore.saveCityNames(cityNameList, this.activity.context);

                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {

                    this.activity.loadingDialog.hideAnimated();
                }

                // Inland data is broadcast under "weatherdataentity", the same key the foreign
                // branch uses, but with a different action.
                Intent searchBroadcast = new Intent();
                searchBroadcast.setAction("com.iLoong.numberclock.inlandsearch");
                Bundle searchBundle = new Bundle();
                searchBundle.putSerializable("weatherdataentity", inlandData);
                searchBroadcast.putExtras(searchBundle);
                this.activity.sendBroadcast(searchBroadcast);

                Intent intent = new Intent(this.activity, WeatherCurveActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.go_in, R.anim.go_out);

                // Clears the input and rebuilds the list from the merged names as CityInfo objects
                // that have only a name.
                this.activity.searchInput.setText(null);
                List citysLists  = new ArrayList();
                for (int k = 0; k < cityNameList.size(); ++k) {
                    CityInfo city = new CityInfo();
                    city.setCityName((String) cityNameList.get(k));
                    citysLists.add(city);
                }

                this.activity.cityAdapter = new CityListAdapter(this.activity, this.activity, citysLists);
                this.activity.cityListView.setAdapter(this.activity.cityAdapter);

                break;

            // Foreign success. The Bundle carries a WeatherForeignEntity under
            // "weathercitysearchforeignentity" and the chosen CityInfo under "returencurrentcity".
            case 4:

                Bundle foreignBundle = (Bundle) msg.obj;
                WeatherForeignEntity foreignEntity = (WeatherForeignEntity) foreignBundle.getSerializable("weathercitysearchforeignentity");
                CityInfo foreignCurentCity = (CityInfo) foreignBundle.getSerializable("returencurrentcity");
                SharedPreferences.Editor edit = this.activity.prefs.edit();

                // Unlike the inland branch, this stores id, name and country.
                edit.putString("currentnumbercityid", foreignCurentCity.getCityId());
                edit.putString("currentnumbercityname", foreignCurentCity.getCityName());
                edit.putString("currentnumbercitycountry", foreignCurentCity.getCountry());
                edit.commit();
                this.activity.currentCityView.setText(foreignCurentCity.getCityName());
                List foreigncityList = new ArrayList();
                foreigncityList.add(foreignCurentCity);

                // append stored cities with ids not yet in the list, up to 10 entries
                List foreigncityStore = CityListStore.getCityInfos(this.activity.context);

                if (foreigncityStore.size() != 0){

                    // Duplicates are matched by city id rather than name. equals is called on ids
                    // already in the list, so each of them must be non-null.
                    for (int i = 0; i < foreigncityStore.size(); ++i) {
                        if (foreigncityList.size() >= 10){
                            break;
                    }
                        int sign = 0;
                        for (int j = 0; j < foreigncityList.size(); j++) {
                            if ((((CityInfo) foreigncityList.get(j)).getCityId()).equals( ((CityInfo) foreigncityStore.get(i)).getCityId())){
                                sign =1;
                                break;
                         }
                    }
                    if (sign == 0){
                        foreigncityList.add(foreigncityStore.get(i));
                    }
                }
                }

                CityListStore.saveCityInfos(foreigncityList, this.activity.context);
                // CurrentCityLocator sets this flag after it locates a city. Clearing
                // isOrNotShowLocation then stops it from replacing the current city while a name
                // is stored.
                boolean isOrNotLocationSuccess = this.activity.prefs.getBoolean("isOrNotLocationSuccess", false);

                if (isOrNotLocationSuccess){

                    SharedPreferences.Editor copyEdit = this.activity.prefs.edit();
                    copyEdit.putBoolean("isOrNotShowLocation", false);
                    copyEdit.commit();
                }

                // Uses dismiss here, not the animated hide.
                if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
                    this.activity.loadingDialog.dismiss();
                }

                Intent broadcast = new Intent();
                broadcast.setAction("com.iLoong.numberclock.foreignsearch");
                Bundle broadcastBundle = new Bundle();
                broadcastBundle.putSerializable("weatherdataentity", foreignEntity);
                broadcast.putExtras(broadcastBundle);
                this.activity.sendBroadcast(broadcast);

                Intent foreignIntent = new Intent(this.activity, WeatherCurveActivity.class);
                this.activity.startActivity(foreignIntent);
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.go_in, R.anim.go_out);

                this.activity.searchInput.setText(null);

                // The adapter gets the full CityInfo objects, keeping their ids and countries.
                this.activity.cityAdapter = new CityListAdapter(this.activity, this.activity, foreigncityList);
                this.activity.cityListView.setAdapter(this.activity.cityAdapter);

               break;

        }
    }
}
