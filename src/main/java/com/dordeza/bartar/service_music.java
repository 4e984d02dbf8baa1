/*
 * A background service that pauses or resumes a shared media player depending on whether the app's
 * screens are in the foreground. Its nested receiver turns any broadcast into a start of this
 * service. onCreate builds the process-wide processBA once and raises service_create.
 * onStartCommand then raises service_start through handleStart, either at once or after a layout
 * wait. The static processBA and mostCurrent are shared by the lifecycle methods and the static
 * event subs, so those subs only work while an instance is alive.
 */
package com.dordeza.bartar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class service_music extends android.app.Service {
    /**
     * Forwards each received broadcast to the service, carrying the original intent as the extra
     * "b4a_internal_intent"; a null intent starts the service with no extra.
     */
    public static class service_music_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (service_music) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, service_music.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below reach the instance's
     * _service and module fields only through it, so they fail if called while it is null.
     */
    static service_music mostCurrent;
	/**
	 * Shared by every instance in the process and created only on the first onCreate, so later
	 * re-creations reuse its registered subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return service_music.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Setup runs once per process; a re-created service skips it and only attaches a new
        // ServiceHelper and sets processBA.service.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.dordeza.bartar", "com.dordeza.bartar.service_music");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Process globals of the package's main class are initialised by reflection before
                // any sub runs; any failure is rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs in htSubs, where handleStart later looks up
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.service_music", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred branch of
        // onStartCommand raises it just before the first handleStart instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_music) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and start id,
		// so both callbacks share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the Runnable, it decides when handleStart runs and the empty
    	// statement does nothing more; otherwise a queued Runnable raises service_create, then the
    	// start, then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_music) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to re-create the service after it is killed unless
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service_music) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // A service_start sub with a parameter receives the start intent wrapped by
            // handleStartIntent; one without parameters is raised bare, and a missing sub means
            // nothing is raised.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service_music) Destroy **");
		// The destroy event runs before processBA.service and mostCurrent are cleared, so the sub
		// can still reach the instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is refused; the service only runs as a started service.
		return null;
	}
/**
 * _service_start reads _main, _actselectedpage, _actsky, _actmain, _actmaps, _mycod and _starter
 * through these fields of mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dordeza.bartar.main _main = null;
public com.dordeza.bartar.actmain _actmain = null;
public com.dordeza.bartar.actselectedpage _actselectedpage = null;
public com.dordeza.bartar.actmaps _actmaps = null;
public com.dordeza.bartar.actsky _actsky = null;
public com.dordeza.bartar.actgameshow _actgameshow = null;
public com.dordeza.bartar.actgameshowtable _actgameshowtable = null;
public com.dordeza.bartar.actgameshow3 _actgameshow3 = null;
public com.dordeza.bartar.mycod _mycod = null;
public com.dordeza.bartar.recivejsonservice _recivejsonservice = null;
public com.dordeza.bartar.starter _starter = null;
public com.dordeza.bartar.firebasemessaging _firebasemessaging = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds a silent notification with low importance, no sound, vibration or light, not insistent
 * and not auto-cancelled, with empty texts, and hands it to the ServiceHelper as the automatic
 * foreground notification.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _noti = null;
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_noti.Initialize2(_noti.IMPORTANCE_LOW);
_noti.setIcon("icon1");
_noti.setSound(anywheresoftware.b4a.keywords.Common.False);
_noti.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_noti.setLight(anywheresoftware.b4a.keywords.Common.False);
_noti.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_noti.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_noti.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_noti.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Automatic foreground mode is ended first, before the player is touched.
mostCurrent._service.StopAutomaticForeground();
// pause the player when none of the activities is in the foreground, otherwise resume it if enabled
try { if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()) && anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._actselectedpage.getObject()) && anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._actsky.getObject()) && anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._actmain.getObject()) && anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._actmaps.getObject())) { 
// Reached only when all five checked activities report paused; the gameshow activities are not
// checked, so they do not keep the player running.
mostCurrent._starter._mp.Pause();
 }else if((mostCurrent._mycod._getmptrue(processBA)).equals("1") && mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
// Reached when at least one checked activity is active, _getmptrue returns exactly the string "1"
// and the player is stopped; for example a flag of "0" leaves the player as it was.
mostCurrent._starter._mp.Play();
 };
 } 
       catch (Exception e) {
			// Any exception from the player logic is stored and logged, and the sub still returns
			// normally.
			processBA.setLastException(e);Common.LogImpl("519529741",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
}
