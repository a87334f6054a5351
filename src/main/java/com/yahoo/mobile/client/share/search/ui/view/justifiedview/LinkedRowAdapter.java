/*
 * A JustifiedRowAdapter whose plainMode flag picks how thumbnails react to taps. In plain mode
 * items behave as in the base adapter. Otherwise each image is wrapped in a clickable
 * ClickOverlayView that passes the tapped photo to a link listener.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.ui.contentfragment.IYahooSearchToLinkListener;
import com.yahoo.mobile.client.share.search.ui.view.ClickOverlayView;

import java.util.ArrayList;

public final class LinkedRowAdapter extends JustifiedRowAdapter {
	IYahooSearchToLinkListener linkListener;
	/**
	 * Set after the base constructor has already appended the first photos; that step does not
	 * read this flag.
	 */
	private boolean plainMode = true;
	
    public LinkedRowAdapter(Context context, SearchQuery query, IListViewAdapterHandler handler, ArrayList photos, boolean plainMode) {
    	super(context, query, handler, photos);
    	this.plainMode = plainMode;
	}

	@Override
    protected final View getRowView(int position, View view) {
        return super.getRowView(position, view);
	}

	@Override
	protected final View getItemView(JustifiedViewRowInfo row, JustifiedItem item,
			int x) {
		View viewItem = super.getItemView(row, item, x);
		// Index is fixed per view when built; on tap it looks up the photo in getPhotos(), and if
		// no link listener is set the tap does nothing.
		if(!plainMode) {	//if not in plain mode, wrap the item in a clickable overlay
			final int index = row.startIndex + x;
			ClickOverlayView overlay = new ClickOverlayView(context, viewItem);
			// Same absolute photo index the base class puts on the image itself.
			overlay.setTag(index);
			overlay.setClickable(true);
			overlay.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View arg) {
					ArrayList photos = getPhotos();
					if(linkListener != null)
						linkListener.onForward((PhotoData)photos.get(index));
				}
			});
			viewItem = overlay;
		}
		return viewItem;
	}

	@Override
	protected final LinearLayout prepareRowLayout(LinearLayout oldRow,
			JustifiedViewRowInfo row, int position) {
		return super.prepareRowLayout(oldRow, row, position);
	}
	
	public final void setLinkListener(IYahooSearchToLinkListener listener) {
		linkListener = listener;
	}

}
