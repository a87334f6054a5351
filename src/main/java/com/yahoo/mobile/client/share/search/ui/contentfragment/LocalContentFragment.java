/*
 * Shows local search results in a list and sends a tapped result either to a preview screen or
 * straight to a registered link listener. When preview is on (the default, which fragment
 * arguments can turn off on first view creation), a click packs the whole data list, the
 * zero-based index and the query into an intent and starts the preview for a result with request
 * code 7. onActivityResult then reads the chosen item back and passes it to the listener. When
 * preview is off, the click passes the item to the listener directly.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.interfaces.ILinkableContent;
import com.yahoo.mobile.client.share.search.interfaces.ISearchToLinkListener;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;
import com.yahoo.mobile.client.share.search.util.SearchIntentFactory;

import java.util.ArrayList;

public class LocalContentFragment extends LocalSearchFragment implements ILinkableContent {
	/**
	 * Set through setSearchToLinkListener; while it is null, selections from either path are
	 * dropped.
	 */
	private IYahooSearchToLinkListener linkListener;
	private boolean localPreviewEnabled = true;

	@Override
	protected final LocalResultsAdapter createAdapter(SearchQuery searchQuery,
	        IListViewAdapterHandler handler, ArrayList list) {
		return new LocalResultsAdapter(getActivity(), searchQuery, handler, list);
	}

	@Override
	public String getVerticalId() {
		return "sch_shr_local_screen";
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 7 matches the request code used in onItemClick, so only results from the preview reach
		// the listener, and only when it returns RESULT_OK.
		case 7:
			switch (resultCode) {
			case Activity.RESULT_OK:
				LocalData resultdata = (LocalData) data
				        .getParcelableExtra(LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY);
				if (linkListener != null) {
					linkListener.onYahooLocalSelected(resultdata);
				}
				break;

			default:
				break;
			}
			break;
		}
	}

	/**
	 * Captures an onItemClick event for a local item and launches the Local preview activity
	 * (intent) from the List Fragment
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ArrayList localDataList = this.adapter.getDataList();
		// List positions are one ahead of data indices, so position 0 is skipped and position 3
		// maps to index 2.
		if (localDataList != null && localDataList.size() >= position && position > 0) {
			LocalData localData = (LocalData)localDataList.get(position - 1);

			if (localPreviewEnabled) {
				Intent intent = SearchIntentFactory.createLocalPreviewIntent(getActivity());

				if (localDataList != null && localDataList.size() >= position && position > 0) {
					// If this check fails, the preview still starts, but without the list, index
					// or query extras.
					if (localData != null && adapter.getCount() >= position && this.queryString != null) {

						// pass the list, the selected position and the query to the preview

						intent.putParcelableArrayListExtra(LocalPreviewActivity.LOCAL_PARCEL_KEY, this.adapter.getDataList());

						intent.putExtra(LocalPreviewActivity.LOCAL_POSITION_KEY, position - 1);
						intent.putExtra(LocalPreviewActivity.LOCAL_QUERY, this.queryString);
						intent.putExtra("SDK_MODE", 5);

					}
					startActivityForResult(intent, 7);

				}
			} else {
				if (linkListener != null) {
					linkListener.onYahooLocalSelected(localData);
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The argument is read only on first creation; after a restore the field is back at its
		// initial value of true.
		if (savedInstanceState == null) {
			localPreviewEnabled = this.getArguments().getBoolean(
				"should_enable_local_preview", true);
		}
	}

	/**
	 * @see com.yahoo.mobile.client.share.search.interfaces.ILinkableContent#setSearchToLinkListener(ISearchToLinkListener)
	 */
	@Override
	public void setSearchToLinkListener(ISearchToLinkListener linkListener) {
		// The cast requires an IYahooSearchToLinkListener; any other implementation throws
		// ClassCastException here.
		this.linkListener = (IYahooSearchToLinkListener) linkListener;
	}

}
