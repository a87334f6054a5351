/*
 * Backs a video result list: it holds a list of VideoData, binds each one to a row built from the
 * video list item layout, and starts an asynchronous thumbnail load for it. Rows are reused
 * through ViewHolder objects stored as view tags. The thumbnail ImageView's own tag holds the
 * holder that receives the loaded image, so a late image can be checked against the video now
 * bound there. The query, the row-shown handler and the click listener are shared state that
 * getView applies to every row it binds.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.data.VideoData;
import com.yahoo.mobile.client.share.search.data.contentmanager.IListViewAdapterHandler;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.view.Utils;
import com.yahoo.mobile.client.share.search.util.SearchHelper;

import java.util.ArrayList;

/**
 * Yahoo! Videos list view adapter.
 *
 */
public class VideoListAdapter extends BaseAdapter {

    private static final String TAG = VideoListAdapter.class.getSimpleName();

    /** Videos shown in the list. */
    private ArrayList videos;
    /**
     * The query is passed to the row-shown handler on every getView call, and it is replaced by
     * addVideos and setQuery.
     */
    private SearchQuery query;
    protected LayoutInflater inflater;
    protected Context context;

    private IListViewAdapterHandler listViewAdapterHandler;

    private View.OnClickListener itemClickListener;
    private IImageLoader imageLoader;


    /**
     * Constructor.
     *
     * @param context Context of the current activity
     * @param query Query the videos belong to
     * @param listViewAdapterHandler Notified whenever a row is shown
     * @param videos Currently loaded videos.
     */
    public VideoListAdapter(final Context context, final SearchQuery query,
                            final IListViewAdapterHandler listViewAdapterHandler,
                            final ArrayList videos) {

        // A null list becomes an empty one, so the other methods never need to check videos for
        // null.
        this.context = context;
        this.query = query;
        this.listViewAdapterHandler = listViewAdapterHandler;
        if (videos == null) {
            this.videos = new ArrayList();
        } else {
            this.videos = videos;
        }
        // inflater for the list item layouts
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // setup the image downloader
        imageLoader = SearchSettings.getInstance().getImageLoader(context);

    }

    /**
     * Null videos are skipped, so getItem returns null only for positions past the end.
     */
    public void addVideo(VideoData video) {
        if (video != null) {
            videos.add(video);
        }
    }

    /**
     * The query changes only when a non-null list is given, and every element is cast to VideoData
     * as it is added.
     */
    public void addVideos(SearchQuery query, ArrayList videos) {
        if (videos != null) {
            this.query = query;
            for (VideoData video : (ArrayList<VideoData>)videos) {
                addVideo(video);
            }
        }
    }

    /**
     * Each video's downloads are removed before the list is emptied, so no video is left in the
     * list with its downloads removed.
     */
    public void clear() {
        for (VideoData video : (ArrayList<VideoData>)videos) {
            video.removeDownloads();
        }
        videos.clear();
    }

    /**
     * The adapter's own list is returned, so changes made through it change what the adapter
     * shows.
     */
    public ArrayList getAllItems() {
        return videos;
    }

    @Override
    public int getCount() {

        return videos.size();
    }

    /**
     * A video that is not in the list gives -1.
     */
    public int getIndexOf(VideoData video) {
        return videos.contains(video) ? videos.indexOf(video) : -1;
    }

    @Override
    public VideoData getItem(int position) {
        // A position at or beyond the size gives null instead of an exception; a negative position
        // still reaches ArrayList.get.
        if (videos.size() > position) {
            return (VideoData) videos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    public SearchQuery getQuery() {
        return query;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The handler is called before the row is bound, with convertView still as the list passed
        // it, so it may be null.
        if (listViewAdapterHandler != null) {
            listViewAdapterHandler.onShowRowView(VideoListAdapter.this, position, convertView, query);
        }

        ViewHolder holder;
        VideoData video = getItem(position);

        View view = null;
        if (convertView == null) {
            // inflate new view
            view = inflater.inflate(R.layout.yssdk_video_list_item, parent, false);

            // create view holder
            holder = new ViewHolder(this);

            // store video object reference in the view holder
            holder.video = video;

            // look up the child views
            holder.thumbnail = (ImageView) view.findViewById(R.id.image_item);
            holder.background = (ImageView)view.findViewById(R.id.image_background);
            holder.info = (TextView) view.findViewById(R.id.info);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.viewUrl = (TextView) view.findViewById(R.id.view_url);
            view.setTag(holder);


            // since the list item is drawn by the ListView
            // don't use the params from the layout,
            // instead replace here with the correct aspect ratio
            android.widget.AbsListView.LayoutParams lp;
            lp = (android.widget.AbsListView.LayoutParams) view.getLayoutParams();
            int screenWidth = Utils.getScreenWidth(context);
            // The row height is the screen width times 9/16; for a 1080-pixel-wide screen that is
            // 607.5, which the int cast truncates to 607.
            lp.height = (int) (screenWidth / (16.0f / 9.0f));
            view.setLayoutParams(lp);
        } else {
            view = convertView;
            // A recycled row keeps its holder in its tag, and any child view missing from that
            // holder is looked up again.
            holder = (ViewHolder) convertView.getTag();
            if (holder.title == null) {
                holder.title = (TextView) convertView.findViewById(R.id.title);
            }
            if (holder.info == null) {
                holder.info = (TextView) convertView.findViewById(R.id.info);
            }
            if (holder.viewUrl == null) {
                holder.viewUrl = (TextView) convertView.findViewById(R.id.view_url);
            }
            if (holder.thumbnail == null) {
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.image_item);
            }
            if (holder.background == null) {
                holder.background = (ImageView) convertView.findViewById(R.id.image_background);
            }
        }
        holder.video = video;

        if (video != null) {
            holder.title.setText(Html.fromHtml(video.getTitle()));
        }

        // With age A and duration 3:15 the text is "displayUrl | A | 3:15". With an empty age it
        // is just "3:15", because the display URL is added only together with the age.
        String infoText = "";
        if (video != null) {
            if (video.getAge() != null && !video.getAge().equals("")) {
                infoText = video.getDisplayUrl() + " | " + video.getAge();
            }
            String duration = video.getDuration();
            if (duration != null) {
                if (duration != null && !duration.equals("")) {
                    if (infoText.length() > 0) {
                        infoText += " | ";
                    }
                    infoText += duration;
                }
            }
            holder.info.setText(infoText);


            // The old image is cleared first, so a recycled row does not keep the previous video's
            // thumbnail while the new one loads.
            holder.thumbnail.setImageDrawable(null);
            if (SearchHelper.canLoadImages(context)) {
                ImageView thumbnail = holder.thumbnail;
                ImageView background = holder.background;
                // The holder reused for the thumbnail is whatever this ImageView carried from an
                // earlier bind. Its video and position are then overwritten, so a callback for an
                // older URL fails ViewHolder's URL check.
                ViewHolder imageHolder = (ViewHolder) thumbnail.getTag();
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.yssdk_justified_item, null);
                }
                if (imageHolder == null) {
                    imageHolder = new ViewHolder(this);
                }
                imageHolder.thumbnail = thumbnail;
                imageHolder.background = background;
                imageHolder.video = video;
                imageHolder.position = position;
                convertView.setTag(imageHolder);
                // The thumbnail keeps this holder in its tag so that the next bind of the same
                // ImageView finds and reuses it.
                imageHolder.thumbnail.setTag(imageHolder);

                Uri uri = Uri.parse(video.getEscapedThumbnailUrl());
                thumbnail.clearAnimation();
                // the holder is called back once the image has been loaded
                Drawable drawable = imageLoader.loadImage(uri, imageHolder);
                if (drawable != null) {
                    thumbnail.setImageDrawable(drawable);
                }
            }
        }

        holder.thumbnail.setAdjustViewBounds(true);

        // The listener is set only when one is present, so a recycled view keeps whatever listener
        // it had before.
        if (itemClickListener != null) {
            view.setOnClickListener(itemClickListener);
        }

        return view;


    }

    /**
     * Videos are matched by video URL, ignoring case. Only the first match has its downloads
     * removed and is taken out, and the list change is announced at once.
     */
    public void remove(VideoData video) {
        for (VideoData currentVideo : (ArrayList<VideoData>)videos) {
            if (currentVideo.getVideoUrl().equalsIgnoreCase(video.getVideoUrl())) {
                currentVideo.removeDownloads();
                videos.remove(currentVideo);
                notifyDataSetChanged();
                // the list must not be iterated further once it was modified
                break;
            }
        }
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * The new query takes effect on the next getView call, when the query is passed to the
     * row-shown handler.
     */
    public void setQuery(SearchQuery query) {
        this.query = query;
    }

}
