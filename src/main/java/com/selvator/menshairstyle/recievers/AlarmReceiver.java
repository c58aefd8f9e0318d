/*
 * When an alarm broadcast arrives, reads the app name and notification text from resources into
 * fields. It then posts a reminder notification from a new thread through NotificationTask. The
 * notification plays the default sound, opens HomeActivity when tapped and dismisses itself after
 * that tap.
 */
package com.selvator.menshairstyle.recievers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.ui.activities.HomeActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    String appName;
    String notificationTitle;
    String notificationText;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(AlarmReceiver.class.getSimpleName(), "Got Broadcast message " + new Date());
        // These fields are set before the thread starts, and Thread.start makes them visible to
        // that thread.
        appName = context.getResources().getString(R.string.app_name);
        notificationTitle = context.getResources().getString(R.string.not_title);
        notificationText = context.getResources().getString(R.string.not_msg);
        NotificationTask task = new NotificationTask(this, context);
        (new Thread(task)).start();
    }

    final void showNotification(Context context) {

        Intent intent = new Intent(context, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification.Builder mBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText);

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each new alarm replaces the previous notification instead of adding
        // another.
        mNotificationManager.notify(1, mBuilder.build());
    }

}
