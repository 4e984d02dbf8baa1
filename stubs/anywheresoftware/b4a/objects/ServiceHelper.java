// Stand-in for the B4A runtime's ServiceHelper: starts a service module's events, and puts the
// service in the foreground with its AutomaticForegroundNotification while a start is handled.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private static final WeakHashMap<Service, ServiceHelper> helpers = new WeakHashMap<Service, ServiceHelper>();
    public Notification AutomaticForegroundNotification;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
        helpers.put(service, this);
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStart, boolean serviceAlreadyStarted) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            ServiceHelper h = processBA.service == null ? null : helpers.get(processBA.service);
            if (h != null && h.AutomaticForegroundNotification != null)
                h.service.startForeground(1, h.AutomaticForegroundNotification);
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent that started the service: the receiver's original one when there is one. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static boolean startServiceFromReceiver(Context context, Intent intent, boolean b, Class<?> cls) {
            context.startService(intent);
            return true;
        }
    }
}
