/*
 * Turns a growing list of photo search results into justified rows for an Android list, where each
 * list item is one horizontal row of thumbnails. appendPhotos gives each new photo a running
 * index, has RowJustifier split only the new batch into rows, and appends those rows with their
 * start indexes. getView then builds or reuses a row container and fills it with AsyncImageView
 * children drawn from a shared pool, which recycleViews refills when a row is reused. Scroll state
 * changes set the fade time for images loaded afterwards.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.yahoo.mobile.client.resources.DrawableRes;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.ui.view.AsyncImageView;
import com.yahoo.mobile.client.share.search.util.FeatureFlags;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;

public class JustifiedRowAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private static final String TAG = JustifiedRowAdapter.class.getSimpleName();
    protected Context context;

    private SearchQuery query;

    /**
     * These three are in pixels, set once in the constructor and passed to every layout pass, so
     * rows added later match earlier rows.
     */
    private int screenWidth;
    private int spacing;
    private int rowHeight;

    protected View.OnClickListener itemClickListener;
    
    IListViewAdapterHandler handler;

    /**
     * Holds JustifiedViewRowInfo entries in ascending startIndex order with no gaps;
     * findRowForPosition binary-searches it, so rows must only be appended in that order.
     */
    private ArrayList rows = new ArrayList();
    private RowJustifier justifier = new RowJustifier();

    /**
     * Fade duration handed to each image load; stays 0 until a fling is seen while
     * FeatureFlags.enabled is set.
     */
    private int scrollFadeMs;

    /**
     * Pool of detached AsyncImageViews taken from reused rows and handed out again by getItemView.
     */
    private ArrayDeque recycledViews = new ArrayDeque<View>();
    
    /**
     * Every PhotoData appended so far; a photo's index here equals the image position set on it
     * and the tag set on its view.
     */
    private ArrayList photos = new ArrayList();


    public JustifiedRowAdapter(Context context, SearchQuery query, IListViewAdapterHandler handler, ArrayList photos) {
        this.query = query;
        this.handler = handler;
        this.context = context;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        
        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: at density 2.0, spacing is 8 px and rowHeight is 260 px.
        spacing = (int) (4 * metrics.density);
        rowHeight = (int) (130 * metrics.density);

        // If more than six rows would fit, rows grow to a sixth of the screen; at density 1.0 and
        // height 1000 px, 1000 / 130 = 7, so rowHeight becomes 166.
        int rowsOnScreen = screenHeight / rowHeight;

        if (rowsOnScreen > 6) {
            rowHeight = screenHeight / 6;
        }
        
        appendPhotos(query, photos);

    }

	/**
	 * Walks the row's view tree depth-first, pooling every AsyncImageView found in it (nested
	 * groups included) after resetting it, then detaches all children of each group.
	 */
	private void recycleViews(ViewGroup viewGroup) {
        for (int x = 0; x < viewGroup.getChildCount(); x++) {
            View child = viewGroup.getChildAt(x);
            if (child instanceof ViewGroup) {
                recycleViews((ViewGroup) child);
            } else if (child instanceof AsyncImageView) {
                AsyncImageView aiv = (AsyncImageView) viewGroup.getChildAt(x);
                recycledViews.add(aiv);
                aiv.reset();
            }
        }
    	// Runs after the loop so child indexes stay valid while iterating.
    	viewGroup.removeAllViews();
    }
    
    /**
     * Returns the index of the row holding the given photo index, or 0 when no row covers it (also
     * when no rows exist).
     */
    public final int findRowForPosition(int position) {
        JustifiedViewRowInfo row = new JustifiedViewRowInfo();
        row.startIndex = position;
        // One placeholder item makes the probe's range exactly [position, position], so it
        // compares equal to the row whose range contains it.
        row.items.add(new JustifiedItem());
        int result = Collections.binarySearch(rows, row);
        if(result < 0)	//not found, fall back to the first row
        	result = 0;
        return result;
    }

    /**
     * Fills the row container with one view per item, sized to the item's justified display size,
     * with spacing as a right margin between images.
     */
    protected View getRowView(final int position, final View view) {

        final JustifiedViewRowInfo row = (JustifiedViewRowInfo) rows.get(position);

        LinearLayout rowContainer = prepareRowLayout((LinearLayout) view, row, position);

        int rowSize = row.getItems().size();
        for (int x = 0; x < rowSize; x++) {
            JustifiedItem item = (JustifiedItem) row.getItems().get(x);
            View viewItem = getItemView(row, item, x);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) item.displaySize.width, (int) item.displaySize.height);
            lp.rightMargin = spacing;

            rowContainer.addView(viewItem, lp);

        }

        return rowContainer;
    }

    protected View getItemView(JustifiedViewRowInfo row, JustifiedItem item,
			int x) {
        // pollFirst returns null on an empty pool, in which case a new view is created.
        AsyncImageView v = (AsyncImageView) recycledViews.pollFirst();	//reuse a recycled view
        if (v == null) {	//newly created view
            v = new AsyncImageView(context);
        }
        
        // Shown as the background while the thumbnail loads; mutate keeps state changes from
        // spreading to other users of the same drawable.
        v.setImageDrawable(context.getResources().getDrawable(DrawableRes.yssdk_grid_item_background).mutate());
        
        // Only with the flag on is the target pixel size passed to the loader; otherwise null is
        // passed.
        int[] size = FeatureFlags.enabled ?
            new int[] {
                (int) item.displaySize.width,
                (int) item.displaySize.height
            } : null;

        v.loadImage(
                null,
                Uri.parse(((PhotoData)item.data).getEscapedThumbnailUrl()),
                context.getResources().getDrawable(DrawableRes.yssdk_list_items_stateful).mutate(), 
                scrollFadeMs,
                size);

        v.setOnClickListener(itemClickListener);
        // The tag is the photo's absolute index, e.g. row.startIndex 10 and x 2 give 12, matching
        // getPhotos().get(12).
        v.setTag(row.startIndex + x);

        return v;
	}
    
	/**
	 * Reuses the old container after emptying it into the pool, or creates one; height is the
	 * row's image height plus spacing, which the top padding takes up.
	 */
	protected LinearLayout prepareRowLayout(LinearLayout oldRow, JustifiedViewRowInfo row, int position) {
        LinearLayout rowContainer = null;
        
        if (oldRow == null) {
            rowContainer = new LinearLayout(context);
        } else {
            rowContainer = oldRow;
            recycleViews(rowContainer);
        }
        
        rowContainer.setLayoutParams(new AbsListView.LayoutParams(
        	AbsListView.LayoutParams.MATCH_PARENT,
        	(int) row.getRowHeight() + spacing));
        
        rowContainer.setPadding(0, spacing, 0, 0);
        rowContainer.setTag(position);
        
        return rowContainer;
	}


    public final SearchQuery getQuery() {
        return query;
    }

    public final void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The query is updated even when newPhotos is null.
     */
    public final void appendPhotos(SearchQuery query, ArrayList newPhotos) {
        this.query = query;
    	
    	if(newPhotos == null)
    		return;
    	
        int oldRowCount = rows.size();
        int photoCount = photos.size();

        ArrayList layoutItems = new ArrayList(newPhotos.size());

        // Continues numbering after existing photos: with 10 stored, the first new photo gets
        // position 10.
        int imagePos = photos.size();
        
        for (Object object : newPhotos) {
        	PhotoData data = (PhotoData)object;
            data.setImgPos(imagePos);
            photos.add(data);
            imagePos++;

            JustifiedItem item = new JustifiedItem();

            item.data = data;
            item.originalSize = new Dimension(data.getThumbWidth(), data.getThumbHeight());
            layoutItems.add(item);

        }

        // Only the new batch is laid out, so earlier rows never change and a batch's last row is
        // not filled with photos from the next batch.
        rows.addAll(justifier.layoutRows(layoutItems, screenWidth, rowHeight, spacing));

        //set the start index of the new rows
        for(; oldRowCount < rows.size(); oldRowCount++) {
            ((JustifiedViewRowInfo) rows.get(oldRowCount)).startIndex = photoCount;
            // Example: with 10 photos before the call and new rows of 3 and 4 items, start indexes
            // become 10 and 13.
            photoCount += ((JustifiedViewRowInfo) rows.get(oldRowCount)).items.size();
        }
    }
    
    public final ArrayList getPhotos() {
    	return photos;
    }
	
	/**
	 * Empties the photos, the rows and the view pool; the query is kept.
	 */
	public final void clearAll() {
		photos.clear();
		rows.clear();
		recycledViews.clear();
	}

    public final int getPhotoCount() {
        return photos.size();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the JustifiedViewRowInfo for the row, or null past the end.
        return rows.size() > index ? rows.get(index) : null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

    	View result = null;
        // Out-of-range positions yield null; otherwise the handler is told about the row before it
        // is built.
        if (rows != null && position < rows.size()) {
        	if(handler != null)
        		handler.onShowRowView(this, position, view, query);
        	result = getRowView(position, view);
        }
        return result;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // With the flag off, scrollFadeMs keeps its last value; with it on, a fling sets a 200 ms
        // fade and any other state sets none.
        if (!FeatureFlags.enabled) {
            return;
        }

        switch (scrollState) {
            case SCROLL_STATE_FLING:
                scrollFadeMs = 200;
                break;
            default:
                scrollFadeMs = 0;
                break;
        }
    }

}
