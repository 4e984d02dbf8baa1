/*
 * Runs the game-mode screen: a back button and three mode buttons over a background image, built
 * once the first layout pass has measured the screen. The Android lifecycle and key callbacks
 * forward into processBA as named events such as activity_create, activity_resume, activity_pause
 * and activity_keypress. Creation is split in two steps: onCreate installs an empty BALayout, and
 * WaitForLayout polls until that layout has a width, then afterFirstLayout builds activityBA and
 * raises create and resume. The static fields mostCurrent, processBA, isFirst, afterFirstLayout
 * and previousOne are shared by every instance in the process. The underscore subs at the end are
 * the event handlers those events reach, and they read the live screen through mostCurrent.
 */
package com.dordeza.bartar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The game-mode page between the home screen's Play and the chapter map.
 */
public class actselectedpage extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance of this
	 * page is in the foreground; WaitForLayout, ResumeMessage and the static event subs reach the
	 * views only through it.
	 */
	public static actselectedpage mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a size, which
	 * stops any poll still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared right after, so only the first create in
	 * the process sees true, even when the activity is recreated.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance, so event subs
	 * and hooks keep one dispatcher across recreations.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance paused without finishing; onCreate finishes it when a different
     * instance is created, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and records the display density;
		// any later creation instead closes a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actselectedpage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actselectedpage).");
				p.finish();
			}
		}
        // The page counts as paused until afterFirstLayout or ResumeMessage raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// The shared weak activityBA is cleared so events cannot reach the old instance's views;
		// afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is scheduled here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width, then runs
	 * afterFirstLayout exactly once for the current instance.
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
			// Copying the measured size into the layout params fixes the layout at the size of its
			// first measured pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity-level BA and ActivityWrapper, runs process and
	 * module globals, raises activity_create and then activity_resume. It does nothing if a newer
	 * instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actselectedpage");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actselectedpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals go through main by reflection, and main runs them only once per
        // process; the module's own globals follow.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actselectedpage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create: if another instance became current during it,
		// resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actselectedpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection, so onCreateOptionsMenu sees
        // items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * The list is created on the first item, so menuItems stays null on a page that adds none.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
    /**
     * Enables the action bar home button when activity_actionbarhomeclick exists, lets the
     * oncreateoptionsmenu hook take over, and otherwise adds one menu entry per item. Each entry
     * raises its lowercased event name plus _click. With no items it returns false.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
       super.onCreateOptionsMenu(menu);
        
       try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
               Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}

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
				            // Items flagged addToBar are shown in the action bar when there is
				            // room; this uses reflection and is skipped below API 11.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button becomes activity_actionbarhomeclick; any other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actselectedpage.class;
	}
	/**
	 * Null until the first key press, then caches whether the matching sub exists, so subExists is
	 * asked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Back on API 18 and up is handled later through a posted HandleKeyDelayed and reported as
		// consumed at once; the posted run then decides between staying and finish().
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		/**
		 * A null or true result from activity_keypress consumes the key. False on back finishes
		 * the page and still consumes it, and false on any other key returns false so onKeyDown
		 * passes it to super. Example: back on API 17 with the sub returning false leads to
		 * finish() and true.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
			// As with key presses, a null or true result from activity_keyup consumes the key;
			// only false lets super see it.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when creation never reached afterFirstLayout or when this instance is no longer
        // current, so activity_pause never runs without a matching create.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actselectedpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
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
        	// Resume is posted rather than raised here, and ResumeMessage raises it only if this
        	// instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Holds the activity weakly and raises activity_resume only while that same activity is still
     * mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actselectedpage) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission with its name and whether it
		// was granted; grantResults is read at the same index.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    public static void initializeProcessGlobals() {
        try {
            // Looks up the class named after the package plus .main and calls its
            // initializeProcessGlobals; any failure is rethrown unchecked, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public actmain _actmain = null;
public actmaps _actmaps = null;
public actsky _actsky = null;
public actgameshow _actgameshow = null;
public actgameshowtable _actgameshowtable = null;
public actgameshow3 _actgameshow3 = null;
public mycod _mycod = null;
public recivejsonservice _recivejsonservice = null;
public service_music _service_music = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
/**
 * The mode page: one button per game mode, each storing its mode for actmaps and actsky
 * ("1" TbTime, "2" TbWordGame, "3" TbWordTable) before it opens the chapter map.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The background is loaded at the activity's size. The back button goes 4%x from the left and 8%x
// from the top and is 10%x square, and the mode buttons are placed at 30, 45 and 60 %y. On a
// 720-pixel-wide activity the back button is 72 pixels square.
anywheresoftware.b4a.objects.LabelWrapper _backbtn = null;
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menuback.jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
_backbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"BackBtn");
mostCurrent._activity.AddView((android.view.View)(_backbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_backbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_backbtn.getWidth(),_backbtn.getHeight()).getObject()));
_modebtn("1","مسابقه با زمان",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_modebtn("2","کلمه سازی",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
_modebtn("3","جدول کلمات",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The music service is scheduled to start 2000 ms after this page pauses; False is passed as the
// last argument.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(mostCurrent._service_music.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+((long)(2000)),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Menu music resumes here only when mycod's stored setting is "1" and starter's menu player is not
// already playing.
if ((mostCurrent._mycod._getmptrue(mostCurrent.activityBA)).equals("1")) { 
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._mp.Play();
 };
 };
return "";
}
public static void  _backbtn_click() throws Exception{
// Runs as a resumable sub, so the tap animation can finish during Sleep before the page closes.
ResumableSub_BackBtn_click rsub = new ResumableSub_BackBtn_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BackBtn_click extends BA.ResumableSub {
public ResumableSub_BackBtn_click(com.dordeza.bartar.actselectedpage parent) {
this.parent = parent;
}
com.dordeza.bartar.actselectedpage parent;
anywheresoftware.b4a.objects.LabelWrapper _bt = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

        // State 0 plays the press animation and sleeps; state 1 closes the page; state -1 ends the
        // sub.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
_bt = new anywheresoftware.b4a.objects.LabelWrapper();
_bt.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// The label scales from 0.9 to 1.1 around its centre, once, over 200 ms.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_bt.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_bt.getObject()));
// Sleep resumes this sub after 200 ms. The state is set to 1 first, so the resumed call runs
// Finish, and the return ends the current call.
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
public static String  _globals() throws Exception{
return "";
}
/**
 * Adds a label 20%x from the left at the given top, 60%x wide and 18%x high. Its event prefix
 * ModeBtn routes taps to _modebtn_click, and its tag keeps the mode string for that handler.
 */
public static String  _modebtn(String _mode,String _caption,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _bt = null;
_bt = new anywheresoftware.b4a.objects.LabelWrapper();
_bt.Initialize(mostCurrent.activityBA,"ModeBtn");
mostCurrent._activity.AddView((android.view.View)(_bt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
// The box image is loaded after AddView so it is sampled at the label's size.
_bt.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boxlevel.png",_bt.getWidth(),_bt.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_bt,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.5),anywheresoftware.b4a.keywords.Common.Colors.White);
_bt.setText(BA.ObjectToCharSequence(_caption));
_bt.setTag((Object)(_mode));
return "";
}
public static String  _modebtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _bt = null;
_bt = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tapped label. Its tag, "1", "2" or "3", is stored through mycod before actmaps is
// started, and this page does not finish.
_bt.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycod._setlevelmods(mostCurrent.activityBA,BA.ObjectToString(_bt.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmaps.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
