/*
 * One-item card whose bound view posts MSG_NEXT to the handler it was given, so ShuffleHandler
 * reveals another card.
 */
package com.midenix.shuffle.card;

import android.os.Handler;
import android.view.View;

import com.midenix.shuffle.ShuffleActivity;
import com.midenix.shuffle.ShuffleHandler;
import com.midenix.shuffle.card.bean.CardBean;

/**
 * A full-screen picture card, revealed as it is, with the refresh button hidden; a tap beside its picture asks the screen's handler for another card.
 */
public class Type1Card extends BaseCard {

    private final Handler handler;

    public Type1Card(ShuffleActivity activity, CardBean bean, Handler handler) {
        super(activity, bean, 1, false);
        this.handler = handler;
    }

    @Override
    public void bind() {
        super.bind();
        // Set after super.bind, since the view exists only then; each bind replaces the listener
        // rather than adding one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(ShuffleHandler.MSG_NEXT);
            }
        });
    }
}
