/*
 * Shows at most the first three of its bean's items, one under another.
 */
package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A column of up to three items.
 */
public class Type10Card extends BaseCard {

    public Type10Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 3, false);
    }
}
