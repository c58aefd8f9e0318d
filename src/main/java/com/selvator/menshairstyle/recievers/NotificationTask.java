/*
 * A Runnable that calls the receiver's showNotification with the stored context, so the work runs
 * on whichever thread executes it.
 */
package com.selvator.menshairstyle.recievers;

import android.content.Context;

class NotificationTask implements Runnable {

    final AlarmReceiver receiver;
    final Context context;

    NotificationTask(AlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.showNotification(context);
    }
}
