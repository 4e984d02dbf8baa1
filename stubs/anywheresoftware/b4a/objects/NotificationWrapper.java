// Stand-in for the B4A Notification object: builds a framework Notification on a channel of the
// given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    private Notification.Builder builder;
    private boolean sound = true, vibrate = true, light = true;

    public void Initialize2(int importance) {
        Context ctx = BA.applicationContext;
        String id = "channel_" + importance;
        NotificationChannel ch = new NotificationChannel(id, "Notifications", importance);
        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
        builder = new Notification.Builder(ctx, id);
    }

    public void setIcon(String icon) {
        Context ctx = BA.applicationContext;
        builder.setSmallIcon(ctx.getResources().getIdentifier(icon, "drawable", ctx.getPackageName()));
    }

    public void setSound(boolean v) {
        sound = v;
    }

    public void setVibrate(boolean v) {
        vibrate = v;
    }

    public void setLight(boolean v) {
        light = v;
    }

    public void setInsistent(boolean v) {
        // B4A's Insistent makes the sound repeat until the user responds; this stub only toggles
        // whether the alert plays once per update.
        builder.setOnlyAlertOnce(!v);
    }

    public void setAutoCancel(boolean v) {
        builder.setAutoCancel(v);
    }

    /** Title, body and the activity (a module class, or "" for none) that a tap opens. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        builder.setContentTitle(title).setContentText(body);
        if (activity instanceof Class)
            builder.setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0,
                    new Intent(BA.applicationContext, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE));
        builder.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                | (light ? Notification.DEFAULT_LIGHTS : 0));
        setObject(builder.build());
    }
}
