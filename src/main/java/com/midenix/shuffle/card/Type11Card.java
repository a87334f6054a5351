/*
 * Inherits Type1Card whole, one item and a tap posting MSG_NEXT, adding nothing of its own.
 */
package com.midenix.shuffle.card;

import android.os.Handler;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A full-screen card of one item, revealed as it is, with the refresh button hidden; as with
 * Type1Card, a tap asks for another card.
 */
public class Type11Card extends Type1Card {

    public Type11Card(ShuffleActivity activity, CardBean bean, Handler handler) {
        super(activity, bean, handler);
    }
}
