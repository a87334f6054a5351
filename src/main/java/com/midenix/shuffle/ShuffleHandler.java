/*
 * Main-thread handler that parses the server's JSON, stores the ad settings, passes every card to
 * ShuffleActivity.addCard and then stops the loading view. The outcome goes to
 * activity.loadingDone before stopLoading, so it is current when the loading listener runs. Card
 * taps post MSG_NEXT to this same handler.
 */
package com.midenix.shuffle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.midenix.shuffle.card.bean.CardBean;
import com.midenix.shuffle.util.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the shuffle server's answer (RequestHelper's messages) on the main thread:
 * {"ad":{"interval":N,"appid":"..","slotid":N},"cards":[CardBean, ...]}. Each card goes to the
 * screen through addCard and the ad settings to the preferences; then the loading ends, as a
 * success only when the answer could be read. MSG_NEXT (from a card that hides the refresh
 * button) reveals another card.
 */
public class ShuffleHandler extends Handler {

    public static final int MSG_NEXT = 3;

    private final ShuffleActivity activity;

    public ShuffleHandler(ShuffleActivity activity) {
        // Bound to the main looper, so every case may touch the activity's views whichever thread
        // posts to it.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case RequestHelper.MSG_LOADED:
                try {
                    parse((String) msg.obj);
                    activity.loadingDone = true;
                } catch (JSONException e) {
                    Log.w("ShuffleHandler", "unreadable answer", e);
                    // Cards added before the parse failed stay added; only the flag marks the load
                    // as failed.
                    activity.loadingDone = false;
                }
                activity.loadingView.stopLoading();
                break;
            case RequestHelper.MSG_FAILED:
                activity.loadingDone = false;
                activity.loadingView.stopLoading();
                break;
            case MSG_NEXT:
                activity.showRandomItem(activity.shouldRefresh);
                break;
            default:
                break;
        }
    }

    private void parse(String answer) throws JSONException {
        JSONObject json = new JSONObject(answer);
        // The ad block is optional, but once present interval, appid and slotid are all required;
        // a missing one throws, keeping the keys saved before it, and no card is read.
        JSONObject ad = json.optJSONObject("ad");
        if (ad != null) {
            PreferenceUtil.putInt(activity, "key_interval", ad.getInt("interval"));
            PreferenceUtil.putString(activity, "key_appid", ad.getString("appid"));
            PreferenceUtil.putInt(activity, "key_slotid", ad.getInt("slotid"));
        }
        // A missing cards array fails the whole answer even after the ad settings were saved.
        JSONArray cards = json.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            ShuffleActivity.addCard(activity, CardBean.fromJson(cards.getJSONObject(i)));
        }
    }
}
