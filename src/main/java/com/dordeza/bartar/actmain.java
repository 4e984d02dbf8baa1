/*
 * Runs one screen of the app on top of the BA event runtime: Android lifecycle callbacks forward
 * into processBA, which raises named events that land on the static underscore methods further
 * down. Creation waits until WaitForLayout sees the root layout measured. Then afterFirstLayout
 * builds the activity BA, runs the globals, and raises activity_create and activity_resume in that
 * order. The screen builds all its views in code and keeps a coin total in the TbDate table of a
 * local SQLite file. It also offers a once-a-day wheel overlay (panall) and a message overlay
 * (panmessage) for dialogs. Static fields and mostCurrent carry state between callbacks, and
 * handlers reach views through mostCurrent.
 */
package com.dordeza.bartar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actmain extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose events are live: set in onCreate and onResume, cleared in onPause. The
	 * static handlers below read views through it, so they need an instance to be current when
	 * they run.
	 */
	public static actmain mostCurrent;
	/**
	 * Static, so shared by every instance. onCreate clears it and WaitForLayout sets it once the
	 * root has a width, after which pending polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. afterFirstLayout passes
	 * it as the first-time argument and then clears it, so a recreated instance sees false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate, from the application context rather than the
	 * activity, so it survives instances being destroyed and recreated. All event raising goes
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout, built in afterFirstLayout. It stays
	 * null until the first layout completes, and onResume relies on that to tell a fresh create
	 * from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read in onCreateOptionsMenu. Null stands for no items, and then no
     * options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both are constant true, so the fullScreen branch in onCreate is taken for every instance.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak so it never keeps a paused activity alive by itself. It is set in onPause only when the
     * instance is not finishing, read by the next onCreate to finish the older one, and cleared in
     * onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * Sets up the shared runtime on first use, installs a fresh BALayout as the content view, and
 * hands the rest of creation to WaitForLayout. The sizes the layout code computes from are unknown
 * until the first layout pass.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A non-null processBA means the process already ran an instance. In that case the
        // previous instance is looked up instead of the runtime being rebuilt.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actmain");

            processBA.loadHtSubs(this.getClass());
	        // The display density is handed to BALayout once per process, when processBA is first
	        // built.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishing the remembered instance keeps a single live copy of this screen. The
			// identity check avoids finishing this instance when the reference points back at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmain).");
				p.finish();
			}
		}
        // Events are held as paused until the first layout completes and afterFirstLayout clears
        // the flag.
        processBA.setActivityPaused(true);
        // Each lifecycle method passes its own name to runHook. Here the hook runs before the
        // window flags and the content view are set.
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
		// Dropping the shared weak reference means no caller reaches the activity BA of an older
		// instance while this one waits for layout. afterFirstLayout sets it again.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared before the poll starts, so WaitForLayout does not return early on a flag left
		// true by a previous instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to startFromActivity. This method posts the first poll, 5 ms out, only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on BA.handler until the current instance's layout reports a nonzero width,
	 * then runs its afterFirstLayout once. It reads mostCurrent at each run, so if a newer
	 * instance has become current the work goes to that one.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the root has not been measured yet. The runnable reposts itself
			// and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The root's layout params are pinned to the measured pixel size, replacing whatever
			// values they held before.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// This flag is static, so later posted polls from any instance return at once and the
			// create sequence runs only once per layout.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the app-level creation once the root has a size. The guard skips an instance that
	 * stopped being current while it waited.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// A new BA per instance, bound to this activity, its layout and processBA, so events
		// raised through it are tied to this instance's views.
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actmain");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance and CREATE carries the
        // runtime objects. The activity wrapper is then reinitialized for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actmain", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals run first, then the globals event runs _globals,
        // which creates the fresh wrappers that _activity_create and _activityceate go on to use,
        // such as _sql and the panels.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmain) Create, isFirst = " + isFirst + " **");
        // activity_create runs _activity_create with isFirst. The flag is cleared right after, so
        // only the first instance in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that may have moved the current instance on, for example
		// by starting another activity. The resume step is skipped in that case.
		if (this != mostCurrent)
			return;
        // onResume posts no ResumeMessage while activityBA is still null, so the first resume
        // event is raised here directly after unpausing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so onCreateOptionsMenu
        // runs again and picks up menu items added during activity_create. Failures are only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items added by app code; the list is created on the first call.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu. The action bar home button is enabled only when an
	 * activity_actionbarhomeclick handler exists, and a hook may take over completely. Otherwise
	 * each collected item is added with its title, optional icon, optional action-bar placement
	 * and a click listener. Returning false when there are no items keeps the menu from showing.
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
		// A hook returning true has built the menu itself, so the collected items are not added.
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
				    // The item appears in the action bar only when there is space.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul before use, so an item whose eventName is Mnu
			// raises mnu_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * An item with id 16908332 raises activity_actionbarhomeclick and is consumed. Every other item
  * falls through to the base class.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
 if (item.getItemId() == 16908332) {
 	processBA.raiseEvent(null, "activity_actionbarhomeclick");
 	return true;
 }
 else
     return super.onOptionsItemSelected(item); 
}
/**
 * Returns true after the hook whatever the hook decides, so the menu is always allowed to show.
 */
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
    /**
     * The event is raised only when a handler exists, with the new focus state as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name. A click raises the name plus _click from the UI with the
	 * item title as the sender, and returns true so no other handling follows.
	 */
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
    /**
     * Returns the class object for this screen. Other screens' getObject results are what
     * StartActivity receives, as in the Play button's resumable handler.
     */
    public static Class<?> getObject() {
		return actmain.class;
	}
    /**
     * Boolean rather than boolean: null means the handler lookup has not run yet, so subExists is
     * called once per instance, on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook gets the key first. With an activity_keypress handler, a back press on API 18 and up
	 * is answered true at once and handled in a posted HandleKeyDelayed, where a false result
	 * finishes the activity later. Other keys run the handler synchronously, and only a true
	 * result stops the base class from seeing the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code into the posted run and holds the decision logic shared by the posted
	 * and the direct path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the handler consumed the key. A false result for back
		 * finishes the activity. A false result for any other key returns false, so onKeyDown
		 * passes it to the base class.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	/**
	 * Same pattern as onKeyDown without the back-key deferral. The hook goes first, the handler
	 * lookup is cached in onKeyUpSubExist, and a null or true result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes getIntent return the newest intent rather than the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    /**
     * Does nothing for an instance whose create never completed (_activity still null) or that is
     * no longer current. Otherwise message boxes are dismissed and activity_pause is raised with
     * the finishing state as UserClosed. Then events are paused and mostCurrent is cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, a pending ResumeMessage or WaitForLayout poll returns without
        // doing any work.
        mostCurrent = null;
		// Only an instance paused without finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
       processBA.runHook("onpause", this, null);
	}
	/**
	 * Drops the weak reference to a remembered paused instance, then runs the hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Makes this instance current again. Once create has completed, the resume event is not raised
	 * inline but from a posted ResumeMessage that runs after this method returns.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
       processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive. When
     * it runs it checks that the same instance is still current. If a pause or a newer instance
     * came in between, it does nothing and events stay paused.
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
            BA.LogInfo("** Activity (actmain) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first. The hook is then given only the two codes, not the data
	 * intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals on this class.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Each requested permission becomes its own activity_permissionresult event carrying the name
     * and whether it was granted. With two permissions where only the first is granted, the events
     * carry (first, true) then (second, false). They are raised through the different-thread entry
     * point.
     */
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Each permission is raised as a separate event with a boolean. permissions and
			// grantResults are read at the same index, so both arrays must be the same length.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * Calls initializeProcessGlobals by reflection on the class named by the package name plus
     * .main. Any failure, from the lookup or from the call, is rethrown unchecked and so ends
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Back-press timer whose tick clears _ext after 2000 ms; together with _ext it forms a two-press
 * exit. Both are set up in _process_globals, so _globals does not reset them.
 */
public static anywheresoftware.b4a.objects.Timer _tim = null;
public static int _ext = 0;
/**
 * Target angle of the last spin in degrees, from 7560 to 7919. _anim_rotate_end turns it into a
 * prize slot.
 */
public static int _rot = 0;
/**
 * True from the moment a spin starts until the prize is awarded. While it is true, _panall_touch
 * ignores touches.
 */
public static boolean _islucky = false;
/**
 * True once a touch went down on the wheel, so move and up events are acted on only for a drag
 * that started there.
 */
public static boolean _ison = false;
public static int _shotsoundid = 0;
public static int _completsoundid = 0;
/**
 * Sound pool id of the spin sound. It is loaded in _activityceate, played when a spin starts and
 * stopped when it ends.
 */
public static int _victorysoundid = 0;
public static String _sharecode = "";
public static boolean _isdublcoin = false;
public static int _dublcoin = 0;
public anywheresoftware.b4a.ariagplib.ARIAlib _ar = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _net = null;
public ir.sylavio.animation.animation _an1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _musicbtn = null;
public ir.sylavio.retrofit.Retrofit _retrofit = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Rotating wheel view inside the wheel frame, turned by animators and by _setrotation.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panrotat = null;
public anywheresoftware.b4a.objects.LabelWrapper _pointluky = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ui = null;
/**
 * Full-screen wheel overlay. It is initialized in _activityceate, added to the activity only by
 * _createlucky, and slid in and out by translationY animators.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panall = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbluckysmall = null;
/**
 * Full-screen overlay that _createdialog and _winwon clear and refill with their dialog panels.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
public anywheresoftware.b4a.objects.PanelWrapper _pancoin = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
/**
 * Cursor over TbDate positioned on row 0. Its Coin column is what the coin box shows.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cudate = null;
public anywheresoftware.b4a.objects.LabelWrapper _luckybtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmessagees = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dordeza.bartar.main _main = null;
public com.dordeza.bartar.actselectedpage _actselectedpage = null;
public com.dordeza.bartar.actmaps _actmaps = null;
public com.dordeza.bartar.actsky _actsky = null;
public com.dordeza.bartar.actgameshow _actgameshow = null;
public com.dordeza.bartar.actgameshowtable _actgameshowtable = null;
public com.dordeza.bartar.actgameshow3 _actgameshow3 = null;
public com.dordeza.bartar.mycod _mycod = null;
public com.dordeza.bartar.recivejsonservice _recivejsonservice = null;
public com.dordeza.bartar.service_music _service_music = null;
public com.dordeza.bartar.starter _starter = null;
public com.dordeza.bartar.firebasemessaging _firebasemessaging = null;

/**
 * Raised once per instance after layout. Forces the orientation, draws the background, and loads
 * the looping track into the shared player with event prefix MP. The track starts only when the
 * stored music flag is 1 and it is not already playing, then the screen is built through
 * _activityceate.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("5917506","ActMain",0);
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (1));
// LoadBitmapSample decodes the asset scaled toward the requested width and height, here the
// activity's size.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
mostCurrent._starter._mp.Initialize2(processBA,"MP");
mostCurrent._starter._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cheerful.mp3");
mostCurrent._starter._mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._mycod._getmptrue(mostCurrent.activityBA)).equals("1")) { 
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._mp.Play();
 };
 };
_activityceate();
return "";
}
/**
 * Handles activity_keypress, and the boolean returned is what HandleKeyDelayed reads, true meaning
 * consumed. For back, overlays are closed in order: panmessage first, then panall, then pancoin.
 * Only when none is visible does the two-press exit apply, and any other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panmessage.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// When panmessage is closed, a browser page opens through _net if TestInterntConnection reports
// true; otherwise a toast in the custom font is shown. Either way the press is consumed.
if (mostCurrent._ar.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._net.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.games")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("اتصال اینترنتی ندارید!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._panall.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pancoin.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// Closing pancoin follows the same browser-or-toast rule.
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._ar.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._net.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.games")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("اتصال اینترنتی ندارید!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _ext==1) { 
 // second back press within the timer window: exit
mostCurrent._starter._mp.Stop();
// The second press inside the timer window stops the shared player before ExitApplication and
// Finish, and _result stays false here.
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._activity.Finish();
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _ext==0) { 
 // first back press: warn and arm the exit timer
mostCurrent._an1.initialize(mostCurrent._an1.getAnimations().Shake());
// First press: a 500 ms shake of the whole activity and a toast, then _ext is set and the 2000 ms
// timer armed. When _tim_tick fires, _ext returns to 0, so a press after 3 s warns again.
mostCurrent._an1.duration((long) (500));
mostCurrent._an1.play(mostCurrent._activity.getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("برای خروج دوباره کلیک کن").getObject()),anywheresoftware.b4a.keywords.Common.False);
_ext = (int) (1);
_tim.Initialize(processBA,"tim",(long) (2000));
_tim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.True;
 }else {
_result = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (true) return _result;
return false;
}
/**
 * On every pause, schedules the music service to start 2000 ms from now.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(mostCurrent._service_music.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+((long)(2000)),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs on every resume, including the first one raised from afterFirstLayout. It restarts the
 * music when the flag is 1, matches the music button image to the player, and refreshes the coin
 * box from the database.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("53538945",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
if ((mostCurrent._mycod._getmptrue(mostCurrent.activityBA)).equals("1")) { 
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._mp.Play();
 };
 };
// The button image follows the player's actual state. Both objects must be initialized, which
// holds only after _cretemusic has run during create.
if (mostCurrent._starter._mp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._musicbtn.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 }else {
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 };
 };
try { 
// The database opened in create is reused; only the coin cursor is queried again.
if (mostCurrent._sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);};
// The previous cursor is closed before the new query replaces it.
if (mostCurrent._cudate.IsInitialized()) { mostCurrent._cudate.Close();};
mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._cudate.setPosition((int) (0));
if (mostCurrent._coinboxbtn.IsInitialized()) { 
// The coin value passes through _getpersiandigit before it is displayed.
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._cudate.GetInt("Coin")))));
 };
 } 
       catch (Exception e22) {
			// Any failure in the database block is recorded and logged, not rethrown, so the
			// resume still completes.
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("53538975",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the screen state in a fixed order: database copy and open, coin cursor, sound pool, main
 * buttons, hidden pancoin and panall, the daily wheel when due, then panmessage. panmessage is
 * added last, so it is drawn above the views added before it.
 */
public static String  _activityceate() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Two values in _mycod are set back to 0 each time this screen is built.
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int) (0));
mostCurrent._mycod._setbackactsky(mostCurrent.activityBA,(int) (0));
 // copy the bundled database on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA))==anywheresoftware.b4a.keywords.Common.False) { 
// The bundled database is copied only when no file of that name exists yet, so later runs keep
// their stored coins.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA));
 };
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._cudate.setPosition((int) (0));
// The pool allows at most 4 simultaneous streams; only the spin sound is loaded into it.
mostCurrent._sounds.Initialize((int) (4));
_victorysoundid = mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lucky1.mp3");
_creteui();
mostCurrent._pancoin.Initialize(mostCurrent.activityBA,"PanCoin");
// pancoin spans the full screen and starts hidden.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pancoin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// panall is only initialized here. _createlucky is what adds it to the activity, so on a day
// without a wheel it is never attached.
mostCurrent._panall.Initialize(mostCurrent.activityBA,"PanAll");
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // the lucky wheel is offered once per day of the year
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IsDay")==anywheresoftware.b4a.keywords.Common.False) { 
// On first run the file stores today's day minus one, so the check below treats the wheel as not
// yet used today. On day 45 it writes 44.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IsDay",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1));
_createlucky();
 }else {
try { 
// Only day-of-year numbers are compared, not years. If IsDay holds 120, the wheel is offered on
// any other day, so also early in the next year. A file that is not a number is caught and logged,
// and no wheel is shown.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())!=Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IsDay"))) { 
_createlucky();
 };
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("51048608",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
mostCurrent._panmessage.Initialize(mostCurrent.activityBA,"PanMessage");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panmessage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black at alpha 180 of 255 dims the screen behind dialogs while keeping it visible.
mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * End handler for the anim_PanAll slide-out: once the panel is off screen, both overlays are
 * hidden.
 */
public static String  _anim_panall_end() throws Exception{
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * End handler for the anim_Rotate spin. The work runs in a resumable so it can wait before showing
 * the prize.
 */
public static void  _anim_rotate_end() throws Exception{
ResumableSub_anim_Rotate_End rsub = new ResumableSub_anim_Rotate_End(null);
rsub.resume(processBA, null);
}
/**
 * Runs when the spin ends: stops the sound, snaps the wheel to _rot, works out the slot, waits a
 * second, awards the prize and records today as used. parent is null, yet parent.mostCurrent and
 * parent._rot still work, because static fields are reached through the class and not the object.
 */
public static class ResumableSub_anim_Rotate_End extends BA.ResumableSub {
public ResumableSub_anim_Rotate_End(com.dordeza.bartar.actmain parent) {
this.parent = parent;
}
com.dordeza.bartar.actmain parent;
int _s = 0;
String[] _arrylucky = null;
String[] _arryluckycoin = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Resumable state machine. State 0 runs up to Sleep, sets state 1 and returns; when the
    // runtime resumes it after the delay, case 1 runs, and -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._sounds.Stop(parent._victorysoundid);
// The animator ends at _rot. Setting the same angle directly makes the resting rotation exact
// before the slot is read.
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._panrotat.getObject()))),parent._rot);
 // the wheel turns 21 full circles plus a random offset; each 45 degrees is one prize slot
_s = (int) ((parent._rot-7560)/(double)45);
// Worked value: _rot 7700 gives (7700 - 7560) / 45 = 3.11, cast to 3, which awards 85. Rnd keeps
// _rot below 7920, so the index stays within 0 to 7, matching the length of both arrays.
anywheresoftware.b4a.keywords.Common.LogImpl("52883589",BA.NumberToString(_s),0);
_arrylucky = new String[]{"100 تا سکه برنده شدی","95 تا سکه برنده شدی","90 تا سکه برنده شدی","85 تا سکه برنده شدی","75 تا سکه برنده شدی","60 تا سکه برنده شدی","50 تا سکه برنده شدی","25 تا سکه برنده شدی"};
// Parallel to the message array: the same index picks the text and the coin amount.
_arryluckycoin = new String[]{"100","95","90","85","75","60","50","25"};
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
_winwon(_arrylucky[_s],_s,_arryluckycoin[_s],(int) (1),(int) (1));
// Clearing the lock lets touches through again; by then _winwon has hidden the wheel.
parent._islucky = anywheresoftware.b4a.keywords.Common.False;
// Writing today's day-of-year makes the comparison in _activityceate false for the rest of this
// day, so the wheel is not created again until the day number changes.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"IsDay",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
if (true) break;

            }
        }
    }
}
public static String  _anim_stor_animationend() throws Exception{
return "";
}
/**
 * Slides panall upward from 0 by its height plus its top over 300 ms, decelerating. With height
 * 1920 and top 0 it ends at -1920, fully off screen. The anim_PanAll prefix leads to
 * _anim_panall_end, which then hides it.
 */
public static String  _backbtns_click() throws Exception{
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_panall = null;
_anim_panall = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_panall.InitializeFloat(mostCurrent.activityBA,(Object)(mostCurrent._panall.getObject()),"translationY",(float) (0),(float) (-(mostCurrent._panall.getHeight()+mostCurrent._panall.getTop())),"anim_PanAll");
_anim_panall.setDuration((long) (300));
_anim_panall.setRepeatCount((int) (0));
_anim_panall.setRepeatMode((int) (1));
_anim_panall.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_panall.Start();
return "";
}
/**
 * Spins the wheel. Rotation is first set to 0 so the animator's start value matches the view. Then
 * a random target of 21 to 22 turns is animated over 5000 ms, decelerating, and the anim_Rotate
 * prefix leads to _anim_rotate_end.
 */
public static String  _bt_click() throws Exception{
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_rotate = null;
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panrotat.getObject()))),(float) (0));
// Rnd includes the lower bound and excludes the upper, so _rot lands from 7560 to 7919.
_rot = anywheresoftware.b4a.keywords.Common.Rnd((int) (21*360),(int) (22*360));
_anim_rotate = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_rotate.InitializeFloat(mostCurrent.activityBA,(Object)(mostCurrent._panrotat.getObject()),"rotation",(float) (0),(float) (_rot),"anim_Rotate");
_anim_rotate.setDuration((long) (5000));
_anim_rotate.setRepeatCount((int) (0));
_anim_rotate.setRepeatMode((int) (1));
_anim_rotate.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_rotate.Start();
return "";
}
/**
 * Same slide-out as the back button, followed by a 300 ms wait after which nothing more happens.
 */
public static void  _coinfree_click() throws Exception{
ResumableSub_CoinFree_Click rsub = new ResumableSub_CoinFree_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CoinFree_Click extends BA.ResumableSub {
public ResumableSub_CoinFree_Click(com.dordeza.bartar.actmain parent) {
this.parent = parent;
}
com.dordeza.bartar.actmain parent;
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_rotate = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_anim_rotate = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_rotate.InitializeFloat(parent.mostCurrent.activityBA,(Object)(parent.mostCurrent._panall.getObject()),"translationY",(float) (0),(float) (-(parent.mostCurrent._panall.getHeight()+parent.mostCurrent._panall.getTop())),"anim_PanAll");
_anim_rotate.setDuration((long) (300));
_anim_rotate.setRepeatCount((int) (0));
_anim_rotate.setRepeatMode((int) (1));
_anim_rotate.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_rotate.Start();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Builds the contact dialog into panmessage from scratch: a background panel 90%x wide, two
 * centred text lines, three stacked image buttons and a back label. Each child's top comes from
 * _mycod._getbotoom of the view above it, plus a 5%x gap for the buttons, so the order of these
 * blocks matters.
 */
public static String  _createdialog() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pandialog = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitletext = null;
anywheresoftware.b4a.objects.LabelWrapper _lbok = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsms = null;
anywheresoftware.b4a.objects.LabelWrapper _lbcall = null;
anywheresoftware.b4a.objects.LabelWrapper _nobtn = null;
mostCurrent._panmessage.RemoveAllViews();
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pandialog = new anywheresoftware.b4a.objects.PanelWrapper();
_pandialog.Initialize(mostCurrent.activityBA,"");
// Height is width * 1.2466, matching the background image. At 90%x of 1080 px the dialog is 972 x
// 1211 px. The setTop call below centres it afterwards.
mostCurrent._panmessage.AddView((android.view.View)(_pandialog.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.2466));
_pandialog.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"skyback.png",_pandialog.getWidth(),_pandialog.getHeight()).getObject()));
_pandialog.setTop((int) ((mostCurrent._panmessage.getHeight()/(double)2)-(_pandialog.getHeight()/(double)2)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// A 500 ms scale from 0.9 to 1.1 around the centre, started once.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_pandialog.getObject()));
_anim.setDuration((long) (500));
_anim.Start((android.view.View)(_pandialog.getObject()));
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
_pandialog.AddView((android.view.View)(_lbtitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_pandialog.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbtitle,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.6),(int) (-5550049));
_lbtitle.setText(BA.ObjectToCharSequence("ارتباط با ما"));
_lbtitletext = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitletext.Initialize(mostCurrent.activityBA,"");
_pandialog.AddView((android.view.View)(_lbtitletext.getObject()),(int) (0),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbtitle.getObject())))),_pandialog.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbtitletext,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),(int) (-5550049));
_lbtitletext.setText(BA.ObjectToCharSequence("انتقادات و پیشنهادات خود را بفرستید"));
_lbok = new anywheresoftware.b4a.objects.LabelWrapper();
// The event names LbEmail, LbSMS, LbCall and NoBtn route clicks to the matching handlers below.
_lbok.Initialize(mostCurrent.activityBA,"LbEmail");
// Buttons are 40%x wide, with height equal to width / 2.8169, and are centred horizontally. At
// 1080 px the dialog is 972 wide and a button is 432 wide and 153 high, with its left at 486 - 216
// = 270.
_pandialog.AddView((android.view.View)(_lbok.getObject()),(int) (_pandialog.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbtitletext.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2.8169));
_lbok.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"regtaeed.png",_lbok.getWidth(),_lbok.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbok,(int) (anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.2),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbok.setText(BA.ObjectToCharSequence("برنامه های ما"));
_lbsms = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsms.Initialize(mostCurrent.activityBA,"LbSMS");
_pandialog.AddView((android.view.View)(_lbsms.getObject()),(int) (_pandialog.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbok.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2.8169));
_lbsms.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"regtaeed.png",_lbsms.getWidth(),_lbsms.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbsms,(int) (anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.2),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbsms.setText(BA.ObjectToCharSequence("ارتباط مستقیم"));
_lbcall = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcall.Initialize(mostCurrent.activityBA,"LbCall");
_pandialog.AddView((android.view.View)(_lbcall.getObject()),(int) (_pandialog.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbsms.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2.8169));
_lbcall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"regtaeed.png",_lbcall.getWidth(),_lbcall.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbcall,(int) (anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.2),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbcall.setText(BA.ObjectToCharSequence("صفحه اینستاگرام ما"));
_nobtn = new anywheresoftware.b4a.objects.LabelWrapper();
_nobtn.Initialize(mostCurrent.activityBA,"NoBtn");
// The back label is half the dialog's width and centred, with its top 20%x above the dialog's
// bottom. At 972 px wide its left is 486 - 243 = 243.
_pandialog.AddView((android.view.View)(_nobtn.getObject()),(int) ((_pandialog.getWidth()/(double)2)-_pandialog.getWidth()/(double)2/(double)2),(int) (_pandialog.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_pandialog.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_nobtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.5),(int) (-5550049));
_nobtn.setText(BA.ObjectToCharSequence("برگشت"));
return "";
}
/**
 * Builds a content Uri for dir and filename through FileProvider.getUriForFile, found by
 * reflection, with the package name plus .provider as the authority. A provider with that
 * authority must be declared for the call to succeed.
 */
public static Object  _createfileprovideruri(String _dir,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("android.support.v4.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_filename)});
if (true) return _jo.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_file.getObject()});
return null;
}
/**
 * Builds the wheel overlay. panall is attached full screen, then gets a back button, the wheel
 * frame, the wheel and a pointer. The activity itself gets a small rotating wheel icon with a
 * caption that opens the overlay. Tags link the pointer to the frame and the icon to its caption,
 * which is how _winwon finds views that are only locals here.
 */
public static String  _createlucky() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _luckyb = null;
anywheresoftware.b4a.objects.LabelWrapper _backbtns = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lbluckys = null;
de.amberhome.objects.appcompat.AppCompatBase _b = null;
int _size = 0;
int _top = 0;
int _psize = 0;
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The 150dip elevation lifts panall above the screen's other views. _winwon gives panmessage
// 190dip, so prize dialogs sit above it.
mostCurrent._panall.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._panall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",mostCurrent._panall.getWidth(),mostCurrent._panall.getHeight()).getObject()));
_backbtns = new anywheresoftware.b4a.objects.LabelWrapper();
_backbtns.Initialize(mostCurrent.activityBA,"BackBtns");
mostCurrent._panall.AddView((android.view.View)(_backbtns.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_backbtns.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_backbtns.getWidth(),_backbtns.getHeight()).getObject()));
_luckyb = new anywheresoftware.b4a.objects.PanelWrapper();
_luckyb.Initialize(mostCurrent.activityBA,"PLuck");
// The wheel frame spans the width minus 10%x. Its height is width * 1.503, matching luckuback.png,
// and setTop below centres it vertically.
mostCurrent._panall.AddView((android.view.View)(_luckyb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),mostCurrent._panall.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) ((mostCurrent._panall.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA))*1.503));
// Sizes read back right after AddView are the ones just passed in, so the bitmap is sampled at the
// frame's size.
_luckyb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"luckuback.png",_luckyb.getWidth(),_luckyb.getHeight()).getObject()));
_luckyb.setTop((int) ((mostCurrent._panall.getHeight()/(double)2)-(_luckyb.getHeight()/(double)2)));
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
// panrotat is a square whose side is 20%x less than the frame's width. setLeft below centres it
// horizontally.
_size = (int) (_luckyb.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panrotat.Initialize(mostCurrent.activityBA,"");
_luckyb.AddView((android.view.View)(mostCurrent._panrotat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_top,_size,_size);
mostCurrent._panrotat.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panrotat.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lucky.png",mostCurrent._panrotat.getWidth(),mostCurrent._panrotat.getHeight()).getObject()));
// Worked example at 1080 px wide: the frame is 972 wide and 1460 high, and the wheel side is 972 -
// 216 = 756. The centred left is 486 - 378 = 108, which is 10%x, the same value passed to AddView.
mostCurrent._panrotat.setLeft((int) ((_luckyb.getWidth()/(double)2)-(mostCurrent._panrotat.getWidth()/(double)2)));
mostCurrent._ui.setObject((android.view.ViewGroup)(mostCurrent._panrotat.getObject()));
_psize = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA);
mostCurrent._pointluky.Initialize(mostCurrent.activityBA,"");
// The pointer is centred on the wheel's horizontal middle and placed one pointer size below the
// wheel's top. At 1080 px, psize is 75, so left is 108 + 378 - 37.5 = 448, top is 432 + 75 = 507
// and height is 84.
_luckyb.AddView((android.view.View)(mostCurrent._pointluky.getObject()),(int) (mostCurrent._panrotat.getLeft()+(mostCurrent._panrotat.getWidth()/(double)2)-(_psize/(double)2)),(int) (mostCurrent._panrotat.getTop()+_psize),_psize,(int) (_psize*1.1306));
mostCurrent._pointluky.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stand.png",mostCurrent._pointluky.getWidth(),mostCurrent._pointluky.getHeight()).getObject()));
// The frame is kept only in the pointer's tag; _winwon reads it back to hide the frame.
mostCurrent._pointluky.setTag(_luckyb.getObject());
mostCurrent._lbluckysmall.Initialize(mostCurrent.activityBA,"LbLuckySmall");
// The icon is 15%x square, centred at 50%x and placed 28%x above the bottom, on the same row as
// the music and support buttons.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbluckysmall.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lbluckysmall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lucky.png",mostCurrent._lbluckysmall.getWidth(),mostCurrent._lbluckysmall.getHeight()).getObject()));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Rotates 0 to 360 over 2000 ms. Repeat mode 2 reverses direction on each of the 10000 repeats, so
// the icon swings back and forth.
_anim.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (0),(float) (360),(android.view.View)(mostCurrent._lbluckysmall.getObject()));
_anim.setDuration((long) (2000));
_anim.setRepeatCount((int) (10000));
_anim.setRepeatMode((int) (2));
_anim.Start((android.view.View)(mostCurrent._lbluckysmall.getObject()));
_b = new de.amberhome.objects.appcompat.AppCompatBase();
_b.SetElevation((android.view.View)(mostCurrent._lbluckysmall.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbluckys = new anywheresoftware.b4a.objects.LabelWrapper();
_lbluckys.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbluckys.getObject()),(int) (mostCurrent._lbluckysmall.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbluckysmall.getObject())))),(int) (mostCurrent._lbluckysmall.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbluckys,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (1*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbluckys.setText(BA.ObjectToCharSequence("گردونه شانس"));
// The caption is reachable later only through this tag.
mostCurrent._lbluckysmall.setTag(_lbluckys.getObject());
return "";
}
/**
 * Adds the music button 15%x square, at 80%x from the left and 28%x above the bottom, with a 35dip
 * elevation. Its image starts in the playing state; _activity_resume and _musicbtn_click keep it
 * in step with the player.
 */
public static String  _cretemusic() throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _b = null;
mostCurrent._musicbtn.Initialize(mostCurrent.activityBA,"MusicBtn");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._musicbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
_b = new de.amberhome.objects.appcompat.AppCompatBase();
_b.SetElevation((android.view.View)(mostCurrent._musicbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
return "";
}
/**
 * Builds the main buttons in order: music first, then logo and play, a hidden free-coin button
 * with its caption, and support with its caption. Logo and play are centred by setting left after
 * adding, once their width is known.
 */
public static String  _creteui() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _logo = null;
anywheresoftware.b4a.objects.LabelWrapper _play = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _videoright = null;
anywheresoftware.b4a.objects.LabelWrapper _lbdabi = null;
anywheresoftware.b4a.objects.LabelWrapper _support = null;
anywheresoftware.b4a.objects.LabelWrapper _lbzan = null;
_cretemusic();
_logo = new anywheresoftware.b4a.objects.LabelWrapper();
_logo.Initialize(mostCurrent.activityBA,"Logo");
// Logo height is width / 1.4794, matching wordlandlogo.png. setLeft below centres it.
mostCurrent._activity.AddView((android.view.View)(_logo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)1.4794));
// Worked example at 1080 px: the logo is 756 wide and 756 / 1.4794 = 511 high.
_logo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordlandlogo.png",_logo.getWidth(),_logo.getHeight()).getObject()));
_logo.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))-(_logo.getWidth()/(double)2)));
_play = new anywheresoftware.b4a.objects.LabelWrapper();
_play.Initialize(mostCurrent.activityBA,"Play");
// Play sits 5%y below the logo. Its width is height / 1.0955, and setLeft below centres it.
mostCurrent._activity.AddView((android.view.View)(_play.getObject()),(int) (0),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_logo.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)1.0955),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// At 1080 px, play is 432 high and 432 / 1.0955 = 394 wide.
_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playbt.png",_play.getWidth(),_play.getHeight()).getObject()));
_play.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))-(_play.getWidth()/(double)2)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// A pulse from 1 to 1.1 and back, 1500 ms each way, repeated up to 10000 times.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (1.1),(float) (1.1),(android.view.View)(_play.getObject()));
_anim.setDuration((long) (1500));
_anim.setRepeatCount((int) (10000));
_anim.setRepeatMode((int) (2));
_anim.Start((android.view.View)(_play.getObject()));
_videoright = new anywheresoftware.b4a.objects.LabelWrapper();
_videoright.Initialize(mostCurrent.activityBA,"VideoRight");
// videoright gets the music button's exact rectangle but is hidden at once, so the music button is
// what shows there. The caption placed below it stays visible.
mostCurrent._activity.AddView((android.view.View)(_videoright.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_videoright.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"freecoin1.png",_videoright.getWidth(),_videoright.getHeight()).getObject()));
_videoright.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbdabi = new anywheresoftware.b4a.objects.LabelWrapper();
_lbdabi.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbdabi.getObject()),(int) (_videoright.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_videoright.getObject())))),(int) (_videoright.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbdabi,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (1*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbdabi.setText(BA.ObjectToCharSequence("صدا!"));
_support = new anywheresoftware.b4a.objects.LabelWrapper();
_support.Initialize(mostCurrent.activityBA,"Support");
mostCurrent._activity.AddView((android.view.View)(_support.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The support image is sampled at videoright's size, which equals support's: both are 15%x square.
_support.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"support.png",_videoright.getWidth(),_videoright.getHeight()).getObject()));
_lbzan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbzan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbzan.getObject()),(int) (_support.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_support.getObject())))),(int) (_support.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbzan,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontmedium(mostCurrent.activityBA),(float) (1*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbzan.setText(BA.ObjectToCharSequence("درباره ما"));
return "";
}
/**
 * Wraps a string in a CSBuilder span with the kamva.ttf asset typeface, and PopAll closes the
 * span. Toasts here pass its getObject, so they show in that font.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _cs(String _s) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cse = null;
_cse = new anywheresoftware.b4a.objects.CSBuilder();
_cse.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("kamva.ttf")).Append(BA.ObjectToCharSequence(_s)).PopAll();
return _cse;
}
public static String  _exitemessage_click() throws Exception{
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Angle in degrees: 0 when the touch is straight above the panel's centre, growing clockwise,
 * within -180 to 180. For a 1000 by 1000 panel, (500, 0) gives ATan2(0, 500) = 0 and (1000, 500)
 * gives ATan2(500, 0) = 90. Likewise (0, 500) gives -90 and (500, 1000) gives 180.
 */
public static float  _getangle(anywheresoftware.b4a.objects.PanelWrapper _p,float _x,float _y) throws Exception{
 // angle in degrees of the touch point around the panel centre
if (true) return (float) (anywheresoftware.b4a.keywords.Common.ATan2((-(_p.getWidth()/(double)2-_x)),(-(_y-_p.getHeight()/(double)2)))/(double)anywheresoftware.b4a.keywords.Common.PI*180);
return 0f;
}
/**
 * Error callback for the coin request; it only logs the message and the code.
 */
public static String  _getcoin_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51310721","GetCoin Errore :"+_error,0);
anywheresoftware.b4a.keywords.Common.LogImpl("51310722","GetCoin Errore Code :"+BA.NumberToString(_errorcode),0);
return "";
}
/**
 * Success callback for the coin request. A body of at least 10 characters after trimming is parsed
 * as a JSON array of objects and replaces the TbCoin rows; shorter bodies such as [] change
 * nothing. Each field is stored through ObjectToString.
 */
public static String  _getcoin_onnext(ir.sylavio.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
BA.IterableList _list = null;
anywheresoftware.b4a.objects.collections.Map _lstmap = null;
String _keyname = "";
String _coin = "";
String _year = "";
String _price = "";
String _day = "";
String _off = "";
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("51245185","GetCoin ="+_responsebody.getString(),0);
try { 
if (_responsebody.getString().trim().length()>=10) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_responsebody.getString());
_list = _json.NextArray();
// Rows are deleted only once the JSON has parsed. A body that fails to parse is only logged and
// leaves TbCoin as it was.
mostCurrent._sql.ExecNonQuery("DELETE FROM TbCoin");
_lstmap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step8 = 1;
// The loop runs index 0 to size - 1. An empty array gives limit -1 and no inserts, leaving TbCoin
// empty after the delete.
final int limit9 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit9) || (step8 < 0 && _i >= limit9); _i = ((int)(0 + _i + step8)) ) {
_lstmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
_keyname = BA.ObjectToString(_lstmap.Get((Object)("KeyName")));
_coin = BA.ObjectToString(_lstmap.Get((Object)("Coin")));
_year = BA.ObjectToString(_lstmap.Get((Object)("Year")));
_price = BA.ObjectToString(_lstmap.Get((Object)("Price")));
_day = BA.ObjectToString(_lstmap.Get((Object)("Day")));
_off = BA.ObjectToString(_lstmap.Get((Object)("Off")));
mostCurrent._sql.ExecNonQuery2("Insert Into TbCoin(KeyName,Coin,Year,Price,Day,Off) values(?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_keyname,_coin,_year,_price,_day,_off}));
 }
};
 };
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("51245209",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs through the globals event before each activity_create, so every new instance starts with
 * fresh, uninitialized wrappers and with _rot, _islucky and _ison reset. The timer and _ext are
 * not touched here, so back-press state carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._ar = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._net = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
mostCurrent._an1 = new ir.sylavio.animation.animation();
mostCurrent._musicbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._retrofit = new ir.sylavio.retrofit.Retrofit();
mostCurrent._sql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._panrotat = new anywheresoftware.b4a.objects.PanelWrapper();
_rot = 0;
mostCurrent._pointluky = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ui = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbluckysmall = new anywheresoftware.b4a.objects.LabelWrapper();
_islucky = false;
_ison = false;
mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pancoin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_shotsoundid = 0;
_completsoundid = 0;
_victorysoundid = 0;
_sharecode = "";
mostCurrent._cudate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_isdublcoin = anywheresoftware.b4a.keywords.Common.False;
_dublcoin = (int) (0);
mostCurrent._luckybtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panmessagees = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Handler for the OK label in the prize dialog: closes all three overlays.
 */
public static String  _lbbezan_click() throws Exception{
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * This and the next two link handlers open their page through _net when TestInterntConnection
 * reports true, and otherwise show the no-connection toast.
 */
public static String  _lbcall_click() throws Exception{
if (mostCurrent._ar.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._net.OpenBrowser("https://www.instagram.com/example_studio")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("اتصال اینترنتی ندارید!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _lbemail_click() throws Exception{
if (mostCurrent._ar.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._net.OpenBrowser("https://play.google.com/store/apps/dev?id=0000000000000000000")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("اتصال اینترنتی ندارید!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opens the wheel overlay only when it is hidden. It is made visible first, then slid down from
 * above the screen to translationY 0 over 300 ms.
 */
public static String  _lbluckysmall_click() throws Exception{
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_paninmated = null;
if (mostCurrent._panall.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim_paninmated = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_paninmated.InitializeFloat(mostCurrent.activityBA,(Object)(mostCurrent._panall.getObject()),"translationY",(float) (-(mostCurrent._panall.getHeight()+mostCurrent._panall.getTop())),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),"anim_PanAlls");
_anim_paninmated.setDuration((long) (300));
_anim_paninmated.setRepeatCount((int) (0));
_anim_paninmated.setRepeatMode((int) (1));
_anim_paninmated.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_paninmated.Start();
 };
return "";
}
public static String  _lbsms_click() throws Exception{
if (mostCurrent._ar.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._net.OpenBrowser("https://t.me/example_support")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs("اتصال اینترنتی ندارید!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same slide-in as the small wheel icon, without the hidden check.
 */
public static String  _luckybtn_click() throws Exception{
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_paninmated = null;
mostCurrent._panall.setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim_paninmated = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_paninmated.InitializeFloat(mostCurrent.activityBA,(Object)(mostCurrent._panall.getObject()),"translationY",(float) (-(mostCurrent._panall.getHeight()+mostCurrent._panall.getTop())),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),"anim_PanAlls");
_anim_paninmated.setDuration((long) (300));
_anim_paninmated.setRepeatCount((int) (0));
_anim_paninmated.setRepeatMode((int) (1));
_anim_paninmated.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_paninmated.Start();
return "";
}
/**
 * Toggles the shared player when it is initialized. The new state goes to the button image, to
 * _starter._mptrue and to the stored flag, 0 or 1, which _activity_create and _activity_resume
 * read back through _getmptrue.
 */
public static String  _musicbtn_click() throws Exception{
if (mostCurrent._starter._mp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mp.Pause();
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
mostCurrent._starter._mptrue = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mycod._setmptrue(mostCurrent.activityBA,"0");
 }else {
mostCurrent._starter._mp.Play();
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
mostCurrent._starter._mptrue = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mycod._setmptrue(mostCurrent.activityBA,"1");
 };
 };
return "";
}
/**
 * Closes only the message overlay; panall, if open, stays.
 */
public static String  _nobtn_click() throws Exception{
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panall_click() throws Exception{
return "";
}
/**
 * Drag-to-spin for the wheel, ignored while a spin is running. A touch down inside the wheel's
 * bounds starts a drag and turns the wheel to the touch angle, and moves follow the finger. A
 * release past 80 degrees either way spins the wheel; otherwise it goes back to 0.
 */
public static String  _panall_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
float _anglenumber = 0f;
if (_islucky==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("52621442",BA.NumberToString(_action),0);
// The bounds test uses panrotat's left, top, width and height as the box for the touch point.
if (_action==mostCurrent._activity.ACTION_DOWN && _x>mostCurrent._panrotat.getLeft() && _x<mostCurrent._panrotat.getLeft()+mostCurrent._panrotat.getWidth() && _y<mostCurrent._panrotat.getTop()+mostCurrent._panrotat.getHeight() && _y>mostCurrent._panrotat.getTop()) {
_ison = anywheresoftware.b4a.keywords.Common.True;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the touched panel, so _getangle measures around that panel's centre.
_pp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_setanimfirstluky((int) (_getangle(_pp,_x,_y)));
 };
if (_action==mostCurrent._activity.ACTION_MOVE && _ison) { 
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panrotat.getObject()))),_getangle(_pp,_x,_y));
 };
// A release at (1000, 500) on a 1000-wide panel gives 90, past 80, so the wheel spins, the spin
// sound plays and further touches are locked. A release near the top, about 0, snaps back instead.
if (_action==mostCurrent._activity.ACTION_UP && _ison) { 
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anglenumber = _getangle(_pp,_x,_y);
 // a drag far enough spins the wheel, otherwise it snaps back
if (anywheresoftware.b4a.keywords.Common.Abs(_anglenumber)>80) { 
_bt_click();
mostCurrent._sounds.Play(_victorysoundid,(float) (1),(float) (1),(int) (0),(int) (0),(float) (0));
_islucky = anywheresoftware.b4a.keywords.Common.True;
_ison = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Animating from 0 to 0 sets the rotation back to 0 over 200 ms.
_setanimfirstluky((int) (0));
 };
 };
 };
return "";
}
public static String  _pancoin_click() throws Exception{
return "";
}
public static String  _panmessage_click() throws Exception{
return "";
}
/**
 * Play button: a 100 ms scale on the sender, a 100 ms wait, then the selected-page screen starts.
 */
public static void  _play_click() throws Exception{
ResumableSub_Play_Click rsub = new ResumableSub_Play_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Play_Click extends BA.ResumableSub {
public ResumableSub_Play_Click(com.dordeza.bartar.actmain parent) {
this.parent = parent;
}
com.dordeza.bartar.actmain parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is cast to TextView, so this handler expects a label as its sender.
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._actselectedpage.getObject()));
if (true) break;

            }
        }
    }
}
/**
 * Creates the back-press timer and clears _ext.
 */
public static String  _process_globals() throws Exception{
_tim = new anywheresoftware.b4a.objects.Timer();
_ext = (int) (0);
return "";
}
public static String  _rate_click() throws Exception{
new anywheresoftware.b4a.ariagplib.AriaMarkets().Cafebazaar_SafheNazar(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
return "";
}
/**
 * Animates panrotat's rotation from 0 to r over 200 ms. Because it always starts at 0, each call
 * first jumps the wheel to 0.
 */
public static String  _setanimfirstluky(int _r) throws Exception{
com.nineoldandroids_b4a.animation.ObjectAnimator _anim_rotate = null;
_anim_rotate = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim_rotate.InitializeFloat(mostCurrent.activityBA,(Object)(mostCurrent._panrotat.getObject()),"rotation",(float) (0),(float) (_r),"anim_FirstLuky");
_anim_rotate.setDuration((long) (200));
_anim_rotate.setRepeatCount((int) (0));
_anim_rotate.setRepeatMode((int) (1));
_anim_rotate.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_DECELERATE());
_anim_rotate.Start();
return "";
}
/**
 * Sets the view's rotation in degrees at once, through reflection on View.setRotation and with no
 * animation. It snaps the wheel before and after the animators.
 */
public static String  _setrotation(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _angle) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_v.getObject()));
_jo.RunMethod("setRotation",new Object[]{(Object)(_angle)});
return "";
}
/**
 * Error callback for the user request; it only logs the message and the code.
 */
public static String  _setuser_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51179649","SetUser Errore :"+_error,0);
anywheresoftware.b4a.keywords.Common.LogImpl("51179650","SetUser Errore Code :"+BA.NumberToString(_errorcode),0);
return "";
}
/**
 * Success callback for the user request. Every [ and ] in the body is removed before parsing, so a
 * single-element array of one object parses as that object. InviteCode and UserID are saved
 * through _mycod, then _sql is opened again; failures are logged.
 */
public static String  _setuser_onnext(ir.sylavio.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _lstmap = null;
String _coin = "";
String _invitecode = "";
String _userid = "";
String _id = "";
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("51114114",_responsebody.getString(),0);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_responsebody.getString().replace("[","").replace("]",""));
_lstmap = _json.NextObject();
_coin = BA.ObjectToString(_lstmap.Get((Object)("Coin")));
_invitecode = BA.ObjectToString(_lstmap.Get((Object)("InviteCode")));
_userid = BA.ObjectToString(_lstmap.Get((Object)("UserID")));
_id = BA.ObjectToString(_lstmap.Get((Object)("ID")));
mostCurrent._mycod._setinvitcode(mostCurrent.activityBA,_invitecode);
mostCurrent._mycod._setuserid(mostCurrent.activityBA,_userid);
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("51114131",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Press effect for the sender label: it moves down and scales from 0.9 to 1 over 100 ms, then
 * moves back. The animation's events use the Anim_Stor prefix, whose end handler is empty.
 */
public static void  _stor_click() throws Exception{
ResumableSub_Stor_Click rsub = new ResumableSub_Stor_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Stor_Click extends BA.ResumableSub {
public ResumableSub_Stor_Click(com.dordeza.bartar.actmain parent) {
this.parent = parent;
}
com.dordeza.bartar.actmain parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The label is pushed down 3%x and moved back after 100 ms. Both steps use the same offset
// so it returns to its original position.
_lb.setTop((int) (_lb.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"Anim_Stor",(float) (0.9),(float) (0.9),(float) (1),(float) (1),(android.view.View)(_lb.getObject()));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
_lb.setTop((int) (_lb.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
if (true) break;

            }
        }
    }
}
/**
 * Support button: a 100 ms scale on the sender, a 200 ms wait, then the contact dialog is built.
 */
public static void  _support_click() throws Exception{
ResumableSub_Support_Click rsub = new ResumableSub_Support_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Support_Click extends BA.ResumableSub {
public ResumableSub_Support_Click(com.dordeza.bartar.actmain parent) {
this.parent = parent;
}
com.dordeza.bartar.actmain parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (200));
this.state = 1;
return;
case 1:
this.state = -1;
_createdialog();
if (true) break;

            }
        }
    }
}
/**
 * Fires 2000 ms after the first back press, clears _ext and disables the timer, so it fires once
 * per arming.
 */
public static String  _tim_tick() throws Exception{
_ext = (int) (0);
_tim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _videoright_click() throws Exception{
return "";
}
/**
 * Shows the prize dialog and credits the coins. panmessage gets a 190dip elevation and a
 * transparent colour, so the dialog floats above the wheel overlay without dimming it. The amount
 * _m is concatenated into the UPDATE text, so it must be a plain number string; the coin box is
 * then refreshed from a new cursor.
 */
public static String  _winwon(String _txt,int _x,String _m,int _typecoin,int _pancoinstate) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pandialog = null;
String _text = "";
anywheresoftware.b4a.objects.LabelWrapper _message = null;
anywheresoftware.b4a.objects.LabelWrapper _lbok = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.PanelWrapper _luckyb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbluckys = null;
mostCurrent._panmessage.RemoveAllViews();
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(mostCurrent._panmessage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_text = _m+" سکه افزوده شد";
_pandialog = new anywheresoftware.b4a.objects.PanelWrapper();
_pandialog.Initialize(mostCurrent.activityBA,"");
// At 1080 by 1920 px the dialog is 648 wide and 642 high, with top at 960 - 321 = 639 and left at
// 540 - 324 = 216.
mostCurrent._panmessage.AddView((android.view.View)(_pandialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087));
_pandialog.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(_pandialog.getHeight()/(double)2)));
_pandialog.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(_pandialog.getWidth()/(double)2)));
_pandialog.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bzanbrim.png",_pandialog.getWidth(),_pandialog.getHeight()).getObject()));
_message = new anywheresoftware.b4a.objects.LabelWrapper();
_message.Initialize(mostCurrent.activityBA,"LbTextMessage");
_pandialog.AddView((android.view.View)(_message.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_pandialog.getWidth(),(int) (_pandialog.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_message.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,_text)));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_message,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbok = new anywheresoftware.b4a.objects.LabelWrapper();
_lbok.Initialize(mostCurrent.activityBA,"LbBezan");
// The OK label spans the dialog width less 6%x, with height equal to that width / 2.1755, at the
// bottom. At 648 wide that is 583 by 268, with top at 642 - 268 = 374.
_pandialog.AddView((android.view.View)(_lbok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_pandialog.getHeight()-((_pandialog.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA))/(double)2.1755)),_pandialog.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) ((_pandialog.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA))/(double)2.1755));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.05),(float) (1.05),(android.view.View)(_pandialog.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_pandialog.getObject()));
// The database is opened again before the update, and again before the re-read, so a
// connection left in any state by an earlier caller is replaced.
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
// The UPDATE has no WHERE clause, so it adds to Coin on every row of TbDate; the display reads row
// 0.
mostCurrent._sql.ExecNonQuery("Update TbDate set Coin =Coin+"+_m.trim());
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._cudate.setPosition((int) (0));
if (mostCurrent._coinboxbtn.IsInitialized()) { 
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._cudate.GetInt("Coin")))));
 };
 // hide the wheel and its labels once a prize has been awarded
if (_x!=25) { 
// The frame and caption are locals of _createlucky, reached here through the tags on pointluky and
// lbluckysmall.
mostCurrent._lbluckysmall.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panrotat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pointluky.setVisible(anywheresoftware.b4a.keywords.Common.False);
_luckyb = new anywheresoftware.b4a.objects.PanelWrapper();
_luckyb.setObject((android.view.ViewGroup)(mostCurrent._pointluky.getTag()));
_luckyb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbluckys = new anywheresoftware.b4a.objects.LabelWrapper();
_lbluckys.setObject((android.widget.TextView)(mostCurrent._lbluckysmall.getTag()));
_lbluckys.setVisible(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
/**
 * Returns the publicSourceDir of an installed package. For an unknown package it logs Not found
 * and returns the empty string instead of throwing.
 */
public String getApplicationPublicSourceDir(String packageName) {
    try {
        return BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        BA.Log("Not found");
        return "";
    }
}
}
