/*
 * Backs the city search list. It holds a raw list of CityInfo that CityFilter replaces after each
 * search, and draws each entry as one text row. After an empty search the list may be null, so the
 * count, lookup and id methods check for null first. getFilter hands out a CityFilter bound to
 * this adapter, which reaches the activity and context through the fields here.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * city list data adapter for display
 */
class CityListAdapter extends ArrayAdapter implements Filterable {

	/**
	 * getCount and getItem are overridden to read this field, not the list given to the
	 * superclass, and CityFilter replaces it wholesale.
	 */
	List cities = new ArrayList();
	Context context;
	
	final SearcherCityActivity activity;
	
	public CityListAdapter(SearcherCityActivity activity, Context context, List cities) {
		super(context, R.layout.city_item, cities);
		this.activity = activity;
		this.cities = cities;
		this.context = context;
	}
	
	public CityInfo getCity(int position) {
		if(cities != null) {
			return (CityInfo) cities.get(position);
		} else {
			return null;
		}
	}
	
	@Override
	public int getCount() {
		if(cities != null) {
			return cities.size();
		} else {
			return 0;
		}
	}
	
	@Override
	public Filter getFilter() {
	    // Each call makes a new filter; its only state is the reference to this adapter.
	    return new CityFilter(this);
	}
	
	@Override
	public Object getItem(int position) {
		return getCity(position);
	}
	
	@Override
	public long getItemId(int position) {
		if(cities != null) {
			CityInfo city = (CityInfo) cities.get(position);
			// Ids come from CityInfo.hashCode, so two cities with equal hash codes share an id.
			return city.hashCode();
		} else {
			return 0;
		}
	}
	
	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when given; only a missing row is inflated.
		if(convertView == null) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			convertView = inflater.inflate(R.layout.city_item, parent, false);
		}
		
		TextView cityName = (TextView) convertView.findViewById(R.id.cityName);
		ImageView cityLocate = (ImageView) convertView.findViewById(R.id.cityLocate);
		
		cityLocate.setImageResource(R.drawable.frame_indicator);
		// The locate icon gets its image but is always hidden in these rows.
		cityLocate.setVisibility(View.GONE);
		if(cities.size() > 0) {
			if(ServiceMode.inland) {
				// An inland result with a country shows as "City,Country", e.g. name Paris and
				// country France give "Paris,France"; without a country, and in foreign mode, only
				// the name is shown.
				if(((CityInfo) cities.get(position)).getCountry()!=null){
					cityName.setText(((CityInfo) cities.get(position)).getCityName()+
							","+((CityInfo) cities.get(position)).getCountry());
				} else {
					cityName.setText(((CityInfo) cities.get(position)).getCityName());
				}
			} else {
				cityName.setText(((CityInfo) cities.get(position)).getCityName());
			}
		}
		return convertView;
	}
}
