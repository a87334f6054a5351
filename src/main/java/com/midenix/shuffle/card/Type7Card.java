/*
 * Lays out at most the first two items in one row, each taking half the width.
 */
package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * Two pictures side by side (the screen also wraps type 8 in it).
 */
public class Type7Card extends BaseCard {

    public Type7Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 2, true);
    }
}
