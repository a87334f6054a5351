/*
 * Stacks at most the first four items of its bean vertically.
 */
package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A column of up to four pictures.
 */
public class Type9Card extends BaseCard {

    public Type9Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 4, false);
    }
}
