package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder, handing on to Notification.Builder.
 */
public class bg {

    private final Notification.Builder builder;

    public bg(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bg a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public bg a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bg b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Intent sent on a tap. */
    public bg a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Defaults (sound, vibration, lights) as Notification.DEFAULT_* flags. */
    public bg b(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    /** Auto-cancel on a tap. */
    public bg a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
