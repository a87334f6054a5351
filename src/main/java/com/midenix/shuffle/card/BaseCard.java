/*
 * Base of every card type: the subclass fixes how many items show and whether they sit side by
 * side, and bind fills one reusable view from the bean. Thumbnails load through VolleyManager's
 * shared image loader, and picture taps start the picture screen for a result, which comes back as
 * 200 once a wallpaper was set. getView returns null until bind has run, and after destroy the
 * next bind inflates afresh.
 */
package com.midenix.shuffle.card;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.ShufflePictureActivity;
import com.midenix.shuffle.VolleyManager;
import com.midenix.shuffle.card.bean.CardBean;
import com.midenix.shuffle.util.ResourceUtil;

/**
 * A card of the shuffle screen: its bean's title over up to maxItems of its items, in a column or
 * a row. An item shows its thumbnail (when it has one) and its title; tapping a picture item opens
 * it in ShufflePictureActivity (request 100).
 */
public abstract class BaseCard {

    protected final ShuffleActivity activity;
    private final CardBean bean;
    /**
     * Upper bound on shown items; further items in the bean are ignored.
     */
    private final int maxItems;
    private final boolean inRow;
    /**
     * Null until the first bind and again after destroy; Type1Card adds its click listener to it
     * after super.bind.
     */
    protected View view;

    protected BaseCard(ShuffleActivity activity, CardBean bean, int maxItems, boolean inRow) {
        this.activity = activity;
        this.bean = bean;
        this.maxItems = maxItems;
        this.inRow = inRow;
    }

    public String getType() {
        return bean.getType();
    }

    public CardBean getBean() {
        return bean;
    }

    public View getView() {
        return view;
    }

    /** Builds the card's view from its bean. */
    public void bind() {
        // The layout is inflated only once per card, so rebinding refreshes the title and items in
        // the same view.
        if (view == null) {
            view = LayoutInflater.from(activity)
                    .inflate(ResourceUtil.getLayout(activity, "shuffle_card"), null);
        }
        ((TextView) view.findViewById(ResourceUtil.getId(activity, "card_title")))
                .setText(bean.getTitle());
        LinearLayout itemsView =
                (LinearLayout) view.findViewById(ResourceUtil.getId(activity, "card_items"));
        // Clearing first keeps a second bind from stacking the item views twice.
        itemsView.removeAllViews();
        itemsView.setOrientation(inRow ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Five items with maxItems 3 show the first three; an empty list shows only the title.
        for (int i = 0; i < bean.getItems().size() && i < maxItems; i++) {
            View itemView = itemView(bean.getItems().get(i));
            if (inRow) {
                // Zero width with weight 1 gives each item an equal share: two items in a row get
                // half the width each.
                itemsView.addView(itemView, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            } else {
                itemsView.addView(itemView);
            }
        }
    }

    private View itemView(final CardBean.Item item) {
        View itemView = LayoutInflater.from(activity)
                .inflate(ResourceUtil.getLayout(activity, "shuffle_card_item"), null);
        ((TextView) itemView.findViewById(ResourceUtil.getId(activity, "card_item_text")))
                .setText(item.getTitle());
        NetworkImageView image = (NetworkImageView) itemView
                .findViewById(ResourceUtil.getId(activity, "card_item_image"));
        // CardBean turns a missing thumbnail into "", so an item without one hides its image view.
        if (TextUtils.isEmpty(item.getThumbnail())) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageUrl(item.getThumbnail(),
                    VolleyManager.getInstance(activity).getImageLoader());
        }
        // Items without a url stay untappable.
        if (!TextUtils.isEmpty(item.getUrl())) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ShufflePictureActivity.class)
                            .putExtra("extra_url", item.getUrl())
                            .putExtra("extra_thumbnail", item.getThumbnail());
                    activity.startActivityForResult(intent, 100);
                }
            });
        }
        return itemView;
    }

    /** Lets go of the card's view and its pictures' requests. */
    public void destroy() {
        if (view != null) {
            ((LinearLayout) view.findViewById(ResourceUtil.getId(activity, "card_items")))
                    .removeAllViews();
            view = null;
        }
    }
}
