/*
 * Stacks at most the first five items of its bean vertically.
 */
package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A list of up to five items.
 */
public class Type5Card extends BaseCard {

    public Type5Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 5, false);
    }
}
