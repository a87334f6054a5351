/*
 * Shows only the first item of its bean in the base card layout.
 */
package com.midenix.shuffle.card;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * One picture.
 */
public class Type2Card extends BaseCard {

    public Type2Card(ShuffleActivity activity, CardBean bean) {
        super(activity, bean, 1, false);
    }
}
