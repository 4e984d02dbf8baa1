/*
 * Runs the map-selection screen as an Android activity. It forwards lifecycle, menu, key and
 * permission callbacks through a process-wide BA object as named events such as activity_create,
 * activity_resume and activity_keypress. Creation waits until the root layout has a nonzero width,
 * then builds the per-instance BA, resets globals and raises activity_create, whose handler draws
 * a back button, a title and a panel that slides up holding eight map points. Each point is open
 * or closed according to an SQLite query picked by the level mode read through mycod, and clicking
 * an open point stores its map id and starts actsky. Multi-step handlers are resumable state
 * machines that return at each Sleep and re-enter at their stored state, sharing mostCurrent,
 * processBA and the _isback flag.
 */
package com.dordeza.bartar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import ir.PN.SmallBang.PNSmallBang;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actmaps extends AppCompatActivity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers and queued runnables
	 * compare against it to drop work meant for an instance that is no longer in front.
	 */
	public static actmaps mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that event receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean includeTitle = true;
    /**
     * Kept by onPause when the activity is not finishing, so the next onCreate can finish the
     * older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = true;
    	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	/**
	 * Process-wide event dispatcher, created by the first onCreate only and reused by later
	 * instances, so it outlives any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to layout; null until afterFirstLayout runs.
	 */
	BA activityBA;
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panselectbox = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static int _siz = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _types = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _culevel = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
/**
 * Level mode from _sqlinit; 1, 2 or 3 picks the table _createmaps queries.
 */
public static int _levelmods = 0;
/**
 * Set true just before actsky is started from a point click; the next activity_resume then reloads
 * the database state, rebuilds the points and clears it.
 */
public static boolean _isback = false;
public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dordeza.bartar.main _main = null;
public com.dordeza.bartar.actmain _actmain = null;
public com.dordeza.bartar.actselectedpage _actselectedpage = null;
public com.dordeza.bartar.actsky _actsky = null;
public com.dordeza.bartar.actgameshow _actgameshow = null;
public com.dordeza.bartar.actgameshowtable _actgameshowtable = null;
public com.dordeza.bartar.actgameshow3 _actgameshow3 = null;
public com.dordeza.bartar.mycod _mycod = null;
public com.dordeza.bartar.recivejsonservice _recivejsonservice = null;
public com.dordeza.bartar.service_music _service_music = null;
public com.dordeza.bartar.starter _starter = null;
public com.dordeza.bartar.firebasemessaging _firebasemessaging = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		 
        // Only the first instance in the process builds processBA, loads handler subs and sets the
        // device scale; later instances instead finish the instance kept in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actmaps");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmaps).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
		// Cleared so process code sees no activity BA until afterFirstLayout supplies the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout size is unknown here; WaitForLayout polls every 5 ms until the layout has a width
        // and then finishes creation.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actmaps");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE every time, and the
        // activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {

			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actmaps", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then _globals, so the panels and cursors exist before
        // activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmaps) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have changed mostCurrent, for example by starting another activity;
		// resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmaps) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection and only on API 11 or newer; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items collected here become real menu entries later in onCreateOptionsMenu, in the order
	 * they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the whole menu build.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul and the listener appends _click, so an
			// item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the one treated as the action-bar home button; it raises
    // activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");

			return true;
		}
	}
    public static Class<?> getObject() {
		return actmaps.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
	        // On API 18 and newer the back key is consumed at once and handled on a later handler
	        // pass, where runDirectly decides whether to finish.
	        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled synchronously and the handler result decides whether the
				// key is consumed.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as handled. A false result for the back key finishes
            // the activity here; for other keys it returns false so onKeyDown falls through to
            // default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null) 
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true) //handled
			    return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout (no _activity yet) or of a non-current instance raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actmaps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
        		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    }
        processBA.setActivityPaused(true);
        // Cleared so queued ResumeMessage runs and static handlers see no current instance.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler pass through ResumeMessage rather than directly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * mostCurrent when it runs; a pause in between clears mostCurrent and drops it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			actmaps mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmaps) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		    
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results go to processBA first; the hook receives only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and recreates this instance's panels,
		// cursors and typeface wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The event receives true only for granted permissions; one event per permission, in
            // request order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
    		try {
		        // Reflection on the package's main class; any failure is rethrown unchecked and
		        // stops creation.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
	}
/**
 * The first resume runs until the first Sleep and returns; later steps run when the sleep timer
 * resumes the same object.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * States 0, 1 and 2 run in order, separated by 400 ms Sleeps; -1 ends the sub. Locals are fields
 * so they survive between resumes.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.dordeza.bartar.actmaps parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.dordeza.bartar.actmaps parent;
boolean _firsttime;
LabelWrapper _backbtn = null;
LabelWrapper _titlegame = null;
int _wid = 0;
AnimationWrapper _anim = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("54653059","map acttttt",0);
// The background bitmap is sampled to the activity size rather than loaded at full resolution.
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"menuback.jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject());
// Opens the database and reads _levelmods before _createmaps needs them in state 2.
_sqlinit();
_isback = false;
_backbtn = new LabelWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"BackBtn");
// Back button at left 4%x, top 8%x, a 10%x square; on a 1080 px wide screen that is about 43, 86
// and 108 by 108 px.
mostCurrent._activity.AddView(_backbtn.getObject(),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_backbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"backbtn.png",_backbtn.getWidth(),_backbtn.getHeight()).getObject());
_titlegame = new LabelWrapper();
_titlegame.Initialize(mostCurrent.activityBA,"TitleGame");
// Title is 30%x wide and placed 4%x from the right edge (left = 100 - 4 - 30 = 66%x); height keeps
// a 1.8987 width-to-height ratio, so 324 px wide on a 1080 px screen gives 170 px high.
mostCurrent._activity.AddView(_titlegame.getObject(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
_titlegame.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"titlegame.png",_titlegame.getWidth(),_titlegame.getHeight()).getObject());
// Returns here; the runtime resumes at state 1 after 400 ms.
Common.Sleep(mostCurrent.activityBA,this,(int) (400));
this.state = 1;
return;

case 1:
this.state = -1;
// Box width is 90%x and height 1.105 times that: 972 by 1074 px on a 1080 px screen.
_wid = Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
mostCurrent._panselectbox.Initialize(mostCurrent.activityBA,"PanSelectBox");
// place the box 5%x below the back button
mostCurrent._activity.AddView(mostCurrent._panselectbox.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mycod._getbotoom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _backbtn.getObject()))+Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_wid,(int) (_wid*1.105));
mostCurrent._panselectbox.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"mapsback.png",mostCurrent._panselectbox.getWidth(),mostCurrent._panselectbox.getHeight()).getObject());
// Re-centres the box at 50%x minus half its width, which for a 90%x box is 5%x, the same left
// given to AddView.
mostCurrent._panselectbox.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._panselectbox.getWidth()/(double)2));
_anim = new AnimationWrapper();
// Slides the box up from one full screen height below (y delta 100%y to 0) over 400 ms; the
// following Sleep waits for the slide before points are added.
_anim.InitializeTranslate(mostCurrent.activityBA,"SelectLevelBox",(float) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (400));
_anim.Start(mostCurrent._panselectbox.getObject());
Common.Sleep(mostCurrent.activityBA,this,(int) (400));
this.state = 2;
return;

case 2:
this.state = -1;
// Points are built only after the slide has ended.
_createmaps(mostCurrent._panselectbox);
mostCurrent._panmessage.Initialize(mostCurrent.activityBA,"PanMessage");
mostCurrent._activity.AddView(mostCurrent._panmessage.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The overlay is black at alpha 180 of 255 over the whole screen and starts hidden; the 100 dip
// elevation draws it above the other views.
mostCurrent._panmessage.setColor(Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
mostCurrent._panmessage.setVisible(false);
mostCurrent._panmessage.setElevation(Common.DipToCurrent((int) (100)));
// Breaks out to the while loop, whose next pass sees state -1 and returns.
if (true) break;

            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back while the overlay is visible only hides it and returns true, so the activity stays. Every
// other key, and back with no overlay, returns false, which for back makes runDirectly finish the
// activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panmessage.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Set after a point opened actsky, so the level mode and map points are reloaded from the database
// on return.
if (_isback==anywheresoftware.b4a.keywords.Common.True) { 
_sqlinit();
_createmaps(mostCurrent._panselectbox);
 };
_isback = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static void  _backbtn_click() throws Exception{
ResumableSub_BackBtn_click rsub = new ResumableSub_BackBtn_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BackBtn_click extends BA.ResumableSub {
public ResumableSub_BackBtn_click(com.dordeza.bartar.actmaps parent) {
this.parent = parent;
}
com.dordeza.bartar.actmaps parent;
anywheresoftware.b4a.objects.LabelWrapper _bt = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
_bt = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the clicked label; it pulses from 0.9 to 1.1 scale over 200 ms, and the Sleep lets the
// pulse play before Finish.
_bt.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_bt.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_bt.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 1;
return;

case 1:
this.state = -1;
mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
/**
 * Start and end events of the bursts created with event name pn land here; both return an empty
 * string.
 */
public static String  _pn_onanimationend(Object _toview) throws Exception{
return "";
}
public static String  _pn_onanimationstart(Object _toview) throws Exception{
return "";
}
public static void  _point_click() throws Exception{
ResumableSub_Point_Click rsub = new ResumableSub_Point_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 reads the tag, 1 branches on it, 3 stores the map and plays the burst, 5 starts actsky
 * after the burst, and 4 ends.
 */
public static class ResumableSub_Point_Click extends BA.ResumableSub {
public ResumableSub_Point_Click(com.dordeza.bartar.actmaps parent) {
this.parent = parent;
}
com.dordeza.bartar.actmaps parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int[] _arr = null;
int _i = 0;
int _isopen = 0;
PNSmallBang _pn = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag holds {map number, 1 if open}
_arr = (int[])(_lb.getTag());
// The tag was set by _createmaps: {k+1, 1} for an open point at index k, {k+1, 0} for a closed
// one.
_i = _arr[(int) (0)];
_isopen = _arr[(int) (1)];
if (true) break;

case 1:
//if
this.state = 4;
// Closed points (second tag value 0) go straight to state 4 and do nothing.
if (_isopen==1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Stores the clicked map number as text before the burst; the third point stores 3.
mycod._setmapsid(mostCurrent.activityBA,BA.NumberToString(_i));
_pn = new PNSmallBang();
_pn.Initialize(actmaps.processBA,"pn");
_pn.SetColors(new int[]{(int) (-8108998),(int) (-6528690)});
_pn.SetDotNumber((int) (30));
_pn.SetDuration((long) (1000));
_pn.SetRadiusRange((float) (-1));
_pn.StartAnimation((android.view.View)(_lb.getObject()),"btn1");
// Waits out the full 1000 ms burst before leaving the screen.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 5;
return;

case 5:
this.state = 4;
// Marks the return so activity_resume rebuilds the points.
_isback = true;
anywheresoftware.b4a.keywords.Common.StartActivity(actmaps.processBA,(Object)(actsky.getObject()));
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Rebuilds the eight map points inside _pan; runs to its single 200 ms Sleep and returns,
 * finishing with the burst when resumed.
 */
public static void  _createmaps(anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
ResumableSub_CreateMaps rsub = new ResumableSub_CreateMaps(null,_pan);
rsub.resume(processBA, null);
}
/**
 * States 1, 22, 23 loop over i = 0..7 creating and classifying each point; 17 positions them; 18,
 * 24, 25, 20 loop to show and scale each one; 21 sleeps; 26 plays the burst on the last open
 * point.
 */
public static class ResumableSub_CreateMaps extends BA.ResumableSub {
public ResumableSub_CreateMaps(com.dordeza.bartar.actmaps parent,anywheresoftware.b4a.objects.PanelWrapper _pan) {
this.parent = parent;
this._pan = _pan;
}
com.dordeza.bartar.actmaps parent;
anywheresoftware.b4a.objects.PanelWrapper _pan;
int _wid = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap0 = null;
anywheresoftware.b4a.objects.LabelWrapper[] _point = null;
int _n = 0;
int _i = 0;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
PNSmallBang _pn = null;
int step10;
int limit10;
int step49;
int limit49;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Empties _panselectbox, which is the panel every shown call passes as _pan, so a rebuild does not
// stack a second set of points.
mostCurrent._panselectbox.RemoveAllViews();
_siz = (int) mycod._getsize(mostCurrent.activityBA);
mostCurrent._types = mycod._tfontmedium(mostCurrent.activityBA);
// Each point is a 9%x square, about 97 px on a 1080 px screen; both bitmaps are sampled to that
// size.
_wid = Common.PerXToCurrent((float) (9),mostCurrent.activityBA);
_bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap0 = new CanvasWrapper.BitmapWrapper();
// pointmap0 is used for closed points and pointmap1 for open ones, as states 15 and 13 show.
_bitmap.InitializeSample(File.getDirAssets(),"pointmap0.png",_wid,_wid);
_bitmap0.InitializeSample(File.getDirAssets(),"pointmap1.png",_wid,_wid);
// Fixed at eight points; the loop limit 7 and the eight positions in state 17 both depend on that
// count.
_point = new LabelWrapper[(int) (8)];
for (int i = 0; i < _point.length; i++) {
_point[i] = new LabelWrapper();
}
// _n tracks the highest open index; it stays 0 when only the first map is open.
_n = 0;
if (true) break;

                case 1:
                    //for
                    this.state = 17;
                    step10 = 1;
                    limit10 = (int) (7);
                    _i = (int) (0) ;
                    this.state = 22;
                    if (true) break;

                case 22:
                    this.state = 17;
                    // Counted-loop test: the step is +1, so the body runs while i <= 7, and after
                    // that state 17 follows.
                    if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 3;
                    if (true) break;

                case 23:
                    this.state = 22;
                    _i = ((int)(0 + _i + step10)) ;
                    if (true) break;

                case 3:
                    this.state = 4;
// Every point is added at 0,0 and hidden, then moved in state 17 and shown in state 20.
_point[_i].Initialize(mostCurrent.activityBA,"Point");
_pan.AddView((android.view.View)(_point[_i].getObject()),(int) (0),(int) (0),_wid,_wid);
// Text size is _siz / 1.4, so 14 becomes 10, centred both ways in white.
mycod._setlabel(mostCurrent.activityBA,_point[_i],Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL),mostCurrent._types,(float) (_siz/(double)1.4),Colors.White);
// Label text is a fixed prefix plus i+1 converted by mycod._getpersiandigit, so index 0 shows the
// digit for 1.
_point[_i].setText(BA.ObjectToCharSequence("فصل"+mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString((_i+1)))));
_point[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 4:
//select
this.state = 11;
// switchObjectToInt gives the position of _levelmods among 1, 2, 3: 1 queries TbTime, 2
// TbWordGame, 3 TbWordTable. Any other value matches none and goes to state 11 with the cursor
// left as it was.
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 6;
break; }
case 1: {
this.state = 8;
break; }
case 2: {
this.state = 10;
break; }
}
if (true) break;

case 6:
this.state = 11;
// The previous cursor is closed before reuse, since each iteration reassigns the same wrapper.
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
// Map numbers are 1-based in the tables: i = 0 queries MapsID=1, and only rows with Com=1 count.
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbTime where MapsID"+"="+BA.NumberToString((_i+1))+" and Com=1"));
 if (true) break;

case 8:
this.state = 11;
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordGame where MapsID"+"="+BA.NumberToString((_i+1))+" and Com=1"));
 if (true) break;

case 10:
this.state = 11;
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordTable where MapsID"+"="+BA.NumberToString((_i+1))+" and Com=1"));
 if (true) break;

case 11:
//if
this.state = 16;
// the first map is always open; the others open once a level in them is completed
if (mostCurrent._culevel.getRowCount()>0 || _i==0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// Open point: tag {i+1, 1} and the pointmap1 image; _n moves to this index, so with maps 1 to 3
// open _n ends at 2.
_point[_i].setTag((Object)(new int[]{(int) (_i+1),(int) (1)}));
_point[_i].SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap0.getObject()));
_n = _i;
 if (true) break;

case 15:
this.state = 16;
// Closed point: tag {i+1, 0} and the pointmap0 image.
_point[_i].setTag((Object)(new int[]{(int) (_i+1),(int) (0)}));
_point[_i].SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap.getObject()));
 if (true) break;

case 16:
this.state = 23;
 if (true) break;

case 17:
this.state = 18;
// Both top and left are in %x, so the arrangement scales with screen width; point 0 sits at left
// 10%x, top 60%x.
_point[(int) (0)].setTop(Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_point[(int) (0)].setLeft(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_point[(int) (1)].setTop(Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_point[(int) (1)].setLeft(Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
_point[(int) (2)].setTop(Common.PerXToCurrent((float) (55),mostCurrent.activityBA));
_point[(int) (2)].setLeft(Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
_point[(int) (3)].setTop(Common.PerXToCurrent((float) (46),mostCurrent.activityBA));
_point[(int) (3)].setLeft(Common.PerXToCurrent((float) (72),mostCurrent.activityBA));
_point[(int) (4)].setTop(Common.PerXToCurrent((float) (42),mostCurrent.activityBA));
_point[(int) (4)].setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_point[(int) (5)].setTop(Common.PerXToCurrent((float) (37),mostCurrent.activityBA));
_point[(int) (5)].setLeft(Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_point[(int) (6)].setTop(Common.PerXToCurrent((float) (37),mostCurrent.activityBA));
_point[(int) (6)].setLeft(Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_point[(int) (7)].setTop(Common.PerXToCurrent((float) (19),mostCurrent.activityBA));
_point[(int) (7)].setLeft(Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
 if (true) break;

case 18:
//for
this.state = 21;
step49 = 1;
limit49 = _point.length-1;
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 24:
this.state = 21;
if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 20;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 20:
this.state = 25;
// Each point becomes visible and scales from 0 to 1.1 about its centre over 200 ms; all eight
// start in the same pass and one 200 ms Sleep covers them.
_point[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1.1),(float) (1.1),(android.view.View)(_point[_i].getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_point[_i].getObject()));
 if (true) break;

case 21:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 26;
return;
case 26:
this.state = -1;
_pn = new PNSmallBang();
_pn.Initialize(actmaps.processBA,"pn");
_pn.SetColors(new int[]{(int) (-8108998),(int) (-6528690)});
_pn.SetDotNumber((int) (30));
_pn.SetDuration((long) (1000));
_pn.SetRadiusRange((float) (-1));
// The burst plays on point _n, the last open map.
_pn.StartAnimation((android.view.View)(_point[_n].getObject()),"btn1");
 if (true) break;

            }
        }
    }
}
/**
 * Reached through initializeGlobals on each afterFirstLayout, so each instance gets fresh
 * wrappers; _levelmods stays 0 until _sqlinit reads it.
 */
public static String  _globals() throws Exception{
mostCurrent._panselectbox = new anywheresoftware.b4a.objects.PanelWrapper();
_siz = 0;
mostCurrent._types = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._culevel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_levelmods = 0;
mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared SQL wrapper without opening it; _sqlinit opens it.
_sql = new anywheresoftware.b4a.sql.SQL();
_isback = false;
return "";
}
public static String  _sqlinit() throws Exception{
// The database is opened once; a return to this screen reuses it.
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { _sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);};
// Level mode arrives as text, is parsed as a double and then truncated, so "2" gives 2; text that
// is not a number throws NumberFormatException.
_levelmods = (int)(Double.parseDouble(mostCurrent._mycod._getlevelmods(mostCurrent.activityBA)));
return "";
}
    /**
     * Re-posts itself every 5 ms until the root layout has a nonzero width; exits early if
     * creation already finished or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before creation continues.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
