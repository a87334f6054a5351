/*
 * Holds one card with its cumulative weight, computed from the last item already in
 * activity.items, so items must be appended in build order.
 */
package com.midenix.shuffle;

import com.midenix.shuffle.card.BaseCard;

/**
 * A card in the draw. Its weight is the running total of the card weights up to and including
 * its own, so the last item's weight is the draw's upper bound (ShuffleActivity.maxRandomValue).
 */
public class ShuffleItem {

    private final BaseCard model;
    private final int weight;

    public ShuffleItem(ShuffleActivity activity, BaseCard model) {
        this.model = model;
        // Card weights 3, 1, 2 give items 3, 4, 6 and leave maxRandomValue at 6.
        int total = activity.items.isEmpty() ? 0
                : activity.items.get(activity.items.size() - 1).getWeight();
        weight = total + model.getBean().getWeight();
        activity.maxRandomValue = weight;
    }

    public BaseCard getModel() {
        return model;
    }

    public int getWeight() {
        return weight;
    }
}
