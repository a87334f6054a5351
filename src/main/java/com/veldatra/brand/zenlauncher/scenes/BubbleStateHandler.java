/*
 * Turns messages into bubble moves: what 1 or 2 stores that value as the bubble state and then
 * starts the bubble's animator, whose end listener reads it. Other codes are ignored.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.os.Handler;
import android.os.Message;

class BubbleStateHandler extends Handler {

    final BubbleView bubble;

    BubbleStateHandler(BubbleView bubble) {
        // The no-argument Handler constructor ties messages to the creating thread's Looper.
        super();
        this.bubble = bubble;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                bubble.state = 1;
                bubble.animator.start();
                break;
            case 2:
                bubble.state = 2;
                bubble.animator.start();
                break;
        }
    }

}
