/*
 * Shows one randomly chosen content card at a time behind a full-screen colored circle reveal.
 * onCreate looks up the views and starts a network load whose reply goes to the shared handler. It
 * also counts openings to decide whether to request an ad. addCard turns each fetched bean into a
 * ShuffleItem in items. When the loading view finishes, onLoadingEnd either draws a card by weight
 * through showRandomItem or shows the retry layout, and both paths run animateReveal; the refresh
 * button repeats the draw and the retry button reloads.
 */
package com.midenix.shuffle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.midenix.shuffle.card.BaseCard;
import com.midenix.shuffle.card.Type10Card;
import com.midenix.shuffle.card.Type11Card;
import com.midenix.shuffle.card.Type1Card;
import com.midenix.shuffle.card.Type2Card;
import com.midenix.shuffle.card.Type5Card;
import com.midenix.shuffle.card.Type7Card;
import com.midenix.shuffle.card.Type9Card;
import com.midenix.shuffle.card.bean.CardBean;
import com.midenix.shuffle.interpolator.CubicBezierInterpolator;
import com.midenix.shuffle.util.ConfigUtil;
import com.midenix.shuffle.util.NetworkUtil;
import com.midenix.shuffle.util.PreferenceUtil;
import com.midenix.shuffle.util.RandomUtil;
import com.midenix.shuffle.util.ResourceUtil;
import com.midenix.shuffle.view.CircleLoadingView;
import com.midenix.shuffle.view.ColorCircleView;
import com.midenix.shuffle.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shuffle main activity.
 */
public class ShuffleActivity extends Activity implements View.OnClickListener,
        CircleLoadingView.OnCircleLoadingListener {
    ImageView refreshButton;
    CircleLoadingView loadingView;
    RelativeLayout mainView;
    /**
     * Candidate cards in draw order; each item's weight is read as the upper end of a cumulative
     * range, so weights must rise along the list.
     */
    List<ShuffleItem> items;
    /**
     * Created only on openings that reach the ad interval, so it stays null otherwise and
     * onDestroy checks for that.
     */
    com.pingstart.adsdk.a_2 adManager;
    private FrameLayout container;
    private ColorCircleView refreshCircleView;
    private RelativeLayout networkLayout;
    private boolean dataLoaded = false;
    /**
     * Index of the last reveal color; because it starts at 0, the first reveal never uses index 0.
     */
    private int lastColorIndex = 0;
    private int screenHeight;
    private int screenWidth;
    private DisplayMetrics displayMetrics;
    /**
     * Upper bound of the weighted draw in showRandomItem; a draw above the last item's weight
     * matches no range and shows nothing.
     */
    int maxRandomValue = 0;
    /**
     * Passed as forShare to showRandomItem; while true, a drawn type "1" card is shown as drawn
     * instead of being swapped for another type.
     */
    boolean shouldRefresh = true;

    /**
     * Shared with type 1 and type 11 cards and passed to the data request in loadData.
     */
    Handler handler = new ShuffleHandler(this);

    /**
     * Read by onLoadingEnd to choose between showing a card and the error layout.
     */
    boolean loadingDone = false;

    /**
     * Returns i unchanged unless the card is type "1". Then it returns the index of the first item
     * in the whole list whose type is not "1", or i again if every item is type "1". Example:
     * types [1, 1, 5] with i = 0 give 2.
     */
    private int findFirstNonTypeOneIndex(BaseCard card, int i) {
        if (card.getType().equals("1")) {
            for (int j = 0; j < items.size(); j++) {
                if (!items.get(j).getModel().getType().equals("1")) {
                    i = j;
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Grows the colored circle from 0 to full size while spinning the refresh button once. Unless
     * forShare is true, it also scales and fades the given view in from nothing; everything starts
     * together and lasts 500 ms.
     */
    private void animateReveal(final View view, final boolean forShare) {
        refreshCircleView.setVisibility(View.VISIBLE);
        refreshCircleView.setScaleX(1f);
        refreshCircleView.setScaleY(1f);
        Resources res = getResources();

        // The color should never be the same as previous one
        int colorIndex;
        // Redraws until the index differs from the last one, so RandomUtil's range must hold at
        // least two values or this loop never ends.
        do {
            colorIndex = RandomUtil.nextInt(0, 5);
        } while (colorIndex == lastColorIndex);
        lastColorIndex = colorIndex;
        // Color ids are looked up 1-based, hence the + 1.
        int color = res.getColor(ColorUtil.getColorId(this, colorIndex + 1));

        // Fallback scale for when the circle has not been laid out yet, which avoids dividing by a
        // zero width.
        float scale = 20;
        if (refreshCircleView.getWidth() > 0) {
            displayMetrics = getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            // Makes the circle's width equal to the screen diagonal. Example: 1080 x 1920 gives a
            // diagonal of about 2203 px, so a 110 px circle gets a scale of about 20.
            scale = (float) (Math.sqrt(screenHeight * screenHeight + screenWidth * screenWidth)) / (float) refreshCircleView.getWidth();
        }

        refreshCircleView.setPaintColor(color);

        ObjectAnimator refreshRotate = ObjectAnimator.ofFloat(refreshButton, "rotation", 0f, 360f);
        ObjectAnimator transitionScaleX = ObjectAnimator.ofFloat(refreshCircleView, "scaleX", 0f, scale);
        ObjectAnimator resultScaleX = ObjectAnimator.ofFloat(view, "scaleX",
                0f, 1f);
        // No interpolator is set on the fade, so it keeps the animator default.
        ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.82f,
                0.01f, 0.42f, 0.99f);
        refreshRotate.setInterpolator(interpolator);
        transitionScaleX.setInterpolator(interpolator);
        resultScaleX.setInterpolator(interpolator);

        ObjectAnimator transitionScaleY = ObjectAnimator.ofFloat(refreshCircleView, "scaleY", 0f, scale);
        ObjectAnimator resultScaleY = ObjectAnimator.ofFloat(view, "scaleY",
                0f, 1f);
        transitionScaleY.setInterpolator(interpolator);
        resultScaleY.setInterpolator(interpolator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transitionScaleX).with(transitionScaleY).with(refreshRotate);

        if (!forShare) {
            // This is a second, unlinked play() group, so AnimatorSet starts it at the same moment
            // as the first; setDuration below applies to every child.
            animatorSet.play(resultScaleX).with(resultScaleY).with(resultAlpha);
        }
        animatorSet.setDuration(500);
        animatorSet.addListener(new RevealEndListener(this, color));
        animatorSet.start();
    }

    // Wraps the bean in the card for its type; most types are only added when they have enough items.
    static void addCard(ShuffleActivity activity, CardBean bean) {
        // Integer.valueOf throws NumberFormatException for a non-numeric or null type, so such a
        // bean aborts the call instead of being skipped.
        switch (Integer.valueOf(bean.getType())) {
            // Types 1 and 11 are added unconditionally and get the activity's handler.
            case 1: {
                activity.items.add(new ShuffleItem(activity, new Type1Card(activity, bean, activity.handler)));
                break;
            }
            // Types 2, 5 and 10 need at least one item; types 7, 8 and 9 need at least two.
            case 2: {
                Type2Card card = new Type2Card(activity, bean);
                if (card.getBean().getItems().size() > 0) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            case 5: {
                Type5Card card = new Type5Card(activity, bean);
                if (card.getBean().getItems().size() > 0) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            case 7: {
                Type7Card card = new Type7Card(activity, bean);
                if (card.getBean().getItems().size() > 1) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            // Type 8 reuses the type 7 card class.
            case 8: {
                Type7Card card = new Type7Card(activity, bean);
                if (card.getBean().getItems().size() > 1) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            case 9: {
                Type9Card card = new Type9Card(activity, bean);
                if (card.getBean().getItems().size() > 1) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            case 10: {
                Type10Card card = new Type10Card(activity, bean);
                if (card.getBean().getItems().size() > 0) {
                    activity.items.add(new ShuffleItem(activity, card));
                }
                break;
            }
            case 11: {
                activity.items.add(new ShuffleItem(activity, new Type11Card(activity, bean, activity.handler)));
                break;
            }
            // Any other type, such as 3, is dropped without notice.
            default:
                break;
        }
    }

    private void loadData() {
        // The request URL is built from a query template with numbered placeholders plus the
        // "SOLO" argument, and the reply is delivered to handler.
        String url = UrlBuilder.build(this, "category={0}&campaign={1}&lang={2}&version_code={3}&device_id={4}&ref={5}&appid={6}", "SOLO");
        RequestHelper.getInstance(this).load(this, url, handler);
        loadingView.startLoading();
    }

    /**
     * Draws a weight and shows the item whose cumulative range holds it. Item 0 covers up to its
     * own weight, and item i covers weights above item i-1's up to its own. Example: weights 10,
     * 25, 40 and a draw of 18 pick item 1. With no items it reveals the error layout instead.
     */
    final void showRandomItem(boolean forShare) {
        refreshButton.setVisibility(View.VISIBLE);
        boolean revealAsIs = false;

        if (items.size() <= 0) {
            animateReveal(networkLayout, false);
            showNetworkError();
            return;
        } else {
            int weight = RandomUtil.nextInt(1, maxRandomValue);

            // A null model on item 0 skips straight to the range loop, which starts at item 1.
            if (items.get(0).getModel() != null && weight <= items.get(0).getWeight()) {
                // When not forShare, a type "1" pick is replaced by the first item of another
                // type, which may sit at a different index than the one drawn.
                int k = !forShare ? findFirstNonTypeOneIndex(items.get(0).getModel(), 0) : 0;
                // Type 1 and 11 cards are revealed without their own scale and fade, and the
                // refresh button is hidden for them.
                if (items.get(k).getModel().getType().equals("1") || items
                        .get(k).getModel().getType().equals("11")) {
                    revealAsIs = true;
                }
                // Only one card view sits in the container at a time, and bind runs before that
                // view is added.
                container.removeAllViews();
                items.get(k).getModel().bind();
                container.addView(items.get(k).getModel().getView());
                animateReveal(items.get(k).getModel()
                        .getView(), revealAsIs);
                if (revealAsIs) {
                    refreshButton.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            for (int i = 1; i < items.size(); i++) {
                if (weight > items.get(i - 1).getWeight() && weight <=
                        items.get(i).getWeight()) {
                    // Reassigning the loop index here is harmless because this branch always
                    // returns.
                    i = !forShare ? findFirstNonTypeOneIndex(items.get(i).getModel(), i) : i;
                    if (items.get(i).getModel().getType().equals("1")
                            || items.get(i).getModel().getType().equals("11")) {
                        revealAsIs = true;
                    }
                    container.removeAllViews();
                    items.get(i).getModel().bind();
                    container.addView(items.get(i).getModel().getView());
                    animateReveal(items.get(i).getModel().getView(), revealAsIs);
                    if (revealAsIs) {
                        refreshButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Replaces the default error text with the no-network message only when no network is
     * available, so other failures keep the layout's own text. It also wires the retry button,
     * whose click reloads through onClick.
     */
    public void showNetworkError() {
        loadingView.stopLoading();
        networkLayout.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ((FontTextView) findViewById(ResourceUtil.getId(this, "error_text"))).
                    setText(ResourceUtil.getString(this, "shuffle_network_invalid"));
        }
        refreshButton.setVisibility(View.GONE);
        networkLayout.findViewById(ResourceUtil.getId(this, "connect_retry"))
                .setOnClickListener(this);
    }

    /**
     * Sets or clears only the translucent status bar flag and leaves the other window flags as
     * they are.
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) { // request code from Set Wallpaper
            // Only result code 200 shows the finished toast; any other result is ignored.
            if (resultCode == 200)
                Toast.makeText(this, ResourceUtil.getString(this, "shuffle_set_wallpaper_finished"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero resource ids turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceUtil.getId(this, "shuffle_refresh_btn")) {
            // The old card is removed before the draw, and showRandomItem also clears the
            // container when it finds a card.
            container.removeAllViews();
            showRandomItem(shouldRefresh);
            // Clicks are turned off after the new reveal starts, so repeated taps cannot stack
            // reveals.
            refreshButton.setClickable(false);
        } else if (view.getId() == ResourceUtil.getId(this, "connect_retry")) {
            // Both overlays are hidden so the loading view shows again for the reload.
            networkLayout.setVisibility(View.GONE);
            refreshCircleView.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up before any load starts because loadData and showNetworkError both
        // use them.
        setTranslucentStatus(true);
        setContentView(ResourceUtil.getLayout(this, "shuffle_activity_result"));
        container = (FrameLayout) findViewById(ResourceUtil.getId(this, "shuffle_container"));
        refreshButton = (ImageView) findViewById(ResourceUtil.getId(this, "shuffle_refresh_btn"));
        refreshCircleView = (ColorCircleView) findViewById(ResourceUtil.getId(this, "shuffle_refresh_circleview"));
        networkLayout = (RelativeLayout) findViewById(ResourceUtil.getId(this, "network_layout"));
        mainView = (RelativeLayout) findViewById(ResourceUtil.getId(this, "shuffle_main_view"));
        loadingView = (CircleLoadingView) findViewById(ResourceUtil.getId(this, "shuffle_loading_view"));
        loadingView.setOnCircleLoadingListener(this);
        refreshButton.setOnClickListener(this);
        // items must exist before loadData runs, since fetched cards are added to it.
        items = new ArrayList<ShuffleItem>();
        if (ConfigUtil.getInstance().isAvailable(getApplicationContext())) {
            this.loadData();
        } else {
            showNetworkError();
        }

        // An ad is requested once every "key_interval" openings.
        int requestCount = PreferenceUtil.getInt(this, "key_open_count", 0);
        // Example with the default interval of 2: the first opening stores 1, and the second
        // reaches 2, requests an ad and stores 0 again.
        requestCount++;
        if (requestCount >= PreferenceUtil.getInt(this, "key_interval", 2)) {
            // The app id is stored as a string and parsed with Integer.valueOf, so a non-numeric
            // value throws here.
            String appId = PreferenceUtil.getString(this, "key_appid", "0");
            int slotId = PreferenceUtil.getInt(this, "key_slotid", 1002);
            adManager = new com.pingstart.adsdk.a_2(this, Integer.valueOf(appId), slotId);
            adManager.a(new ShuffleAdListener(this));
            adManager.a();
            requestCount = 0;
        }
        PreferenceUtil.putInt(this, "key_open_count", requestCount);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy ad resource.
        if (adManager != null) {
            adManager.c();
        }
        // Each card that has a model is destroyed, including cards that were never shown.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getModel() != null) {
                    items.get(i).getModel().destroy();
                }
            }
        }
        // Cancels pending Volley requests tagged with this class's name.
        VolleyManager.getInstance(this).cancelAll(ShuffleActivity.class.getName());
    }

    @Override
    public void onLoadingEnd(boolean success) {
        container.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        if (loadingDone) {
            showRandomItem(shouldRefresh);
        } else {
            animateReveal(networkLayout, false);
            showNetworkError();
        }
    }

    @Override
    public void onLoadingStart() {

    }

}
