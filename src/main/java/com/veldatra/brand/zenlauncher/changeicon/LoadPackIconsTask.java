package com.veldatra.brand.zenlauncher.changeicon;

import android.os.Message;

/**
 * Runnable that reads the selected pack's icons on the thread it runs on, posting a message to the
 * handler just before and just after the reading.
 */
class LoadPackIconsTask implements Runnable {

    final ChangeAppIcon activity;

    LoadPackIconsTask(ChangeAppIcon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Notify the handler before and after the icons are read
        Message message = activity.handler.obtainMessage();
        // The activity's handler must recognise 101 and 100; it receives them in the order they
        // were sent.
        message.what = 101;
        activity.handler.sendMessage(message);
        // The 100 message is sent only after this call returns, so an exception here means it is
        // never sent.
        activity.loadPackIcons();
        Message doneMessage = activity.handler.obtainMessage();
        doneMessage.what = 100;
        activity.handler.sendMessage(doneMessage);
    }
}
