package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A full-screen card of one item, revealed as it is, with the refresh button hidden.
 */
public class Type11Card extends BaseCard {

    public Type11Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 1, false);
    }
}
