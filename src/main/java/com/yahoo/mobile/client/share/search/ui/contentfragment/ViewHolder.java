package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yahoo.mobile.client.resources.AnimRes;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.VideoData;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageProcessor;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.util.FeatureFlags;

/**
 * Holds one row's views and is also the image-load callback. The same instance can be tagged on
 * both the row and its thumbnail.
 */
public final class ViewHolder implements IImageLoadListener {
	
    /** Title of the video. */
    TextView title;

    /** View URL of the video. */
    TextView viewUrl;

    /** Thumbnail of the video. */
    ImageView thumbnail;

    /** Adapter this holder belongs to. */
    final VideoListAdapter adapter;

    /** Representation of a video. */
    VideoData video;

    /** Display URL, age and duration of the video. */
    TextView info;

    /** Video Background */
    ImageView background;

    /** Hold reference to the animation resource. */
    Animation fadeAnimation;

    /**
     * Index of the item in the Adapter.
     */
    int position;
    
    /**
     * Constructor.
     *
     * @param adapter Adapter this holder belongs to
     */
    public ViewHolder(final VideoListAdapter adapter) {
        // The adapter must be non-null with its context set, because the fade animation is loaded
        // from it once per holder.
        this.adapter = adapter;

        // initialize the animation resource
        fadeAnimation = AnimationUtils
                .loadAnimation(adapter.context, AnimRes.yssdk_image_fade_anim);
    }

    /**
     * The callback without a URI is ignored, so images are only ever applied through the URI
     * variant.
     */
    @Override
	public final void onImageReady(final Drawable image) {
	}

    @Override
    public final void onImageReady(final Drawable image, final Uri uri) {
        // A null URI drops the image. The bound video must be non-null here, or the URL comparison
        // throws.
        synchronized (this) {
            // Only apply the image if it still belongs to the bound video
            if (uri != null
                    && video.getEscapedThumbnailUrl().equalsIgnoreCase(uri.toString())) {

                // animate to soften it
                thumbnail.setImageDrawable(image);
                // FIT_XY stretches the image to the row's 16:9 height set by the adapter.
                thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                thumbnail.setAdjustViewBounds(true);
                thumbnail.startAnimation(fadeAnimation);

                // place the background color for the video drawable
                background.setBackgroundColor(adapter.context.getResources()
                        .getColor(R.color.default_video_background));

                // Blur runs only when both the setting and the feature flag allow it.
                if (SearchSettings.isBackgroundBlurEnabled() && FeatureFlags.blurSupported) {
                	IImageProcessor processor = SearchSettings.getInstance().getImageProcessor();
                	
                	if (processor != null) {
                		Bitmap blurredBitmap;
                		// The image must be a BitmapDrawable; any other drawable throws
                		// ClassCastException.
                		blurredBitmap = processor.blur(
                				((BitmapDrawable)image).getBitmap(), 30);

                        if (blurredBitmap != null) {

                            // The integer resource is read as a percentage. For example, 150 gives
                            // a scale of 1.5.
                            float scaleFactor =
                                    ((float) adapter.context.getResources()
                                            .getInteger(R.integer.yssdk_video_background_scale_factor)
                                    ) / 100f;
                            // Layers draw in order, so the translucent colour lies over the
                            // blurred bitmap.
                            Drawable[] layers = {
                                    new BitmapDrawable(
                                            adapter.context.getResources(), blurredBitmap
                                    ),
                                    new ColorDrawable(adapter.context.getResources()
                                            .getColor(R.color.yssdk_translucent_background))
                            };

                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleFactor, scaleFactor);
                            background.setImageDrawable(new LayerDrawable(layers));
                            background.setImageMatrix(matrix);
                        }
                    }
                }
            }
        }
    }
}
