/*
 * Parses one card object of the server answer into a final type, weight and title plus an item
 * list filled while parsing; ShuffleHandler builds the beans and BaseCard reads them.
 */
package com.midenix.shuffle.card.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of the shuffle server's answer: {"type":"2","weight":N,"title":"..","items":[Item..]};
 * the weight (1 when left out) is the card's share of the draw.
 */
public class CardBean {

    private final String type;
    private final int weight;
    private final String title;
    /**
     * getItems returns this same list, so a caller's changes reach the bean.
     */
    private final List<Item> items = new ArrayList<Item>();

    private CardBean(String type, int weight, String title) {
        this.type = type;
        this.weight = weight;
        this.title = title;
    }

    public static CardBean fromJson(JSONObject json) throws JSONException {
        // type is the only required field: without it getString throws and ShuffleHandler refuses
        // the whole answer; a missing title becomes "".
        CardBean bean = new CardBean(json.getString("type"), json.optInt("weight", 1),
                json.optString("title"));
        JSONArray items = json.optJSONArray("items");
        // A missing items array leaves the list empty, while an element that is not an object
        // throws.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Missing fields become "", which BaseCard treats as no thumbnail or no link.
            bean.items.add(new Item(item.optString("title"), item.optString("thumbnail"),
                    item.optString("url")));
        }
        return bean;
    }

    public String getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * An item of a card: {"title":"..","thumbnail":URL,"url":URL}; one with a url is a picture
     * (its thumbnail shown on the card, the full image at url).
     */
    public static class Item {
        private final String title;
        private final String thumbnail;
        private final String url;

        public Item(String title, String thumbnail, String url) {
            this.title = title;
            this.thumbnail = thumbnail;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }
    }
}
