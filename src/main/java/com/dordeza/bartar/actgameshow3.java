/*
 * Runs one level of a word puzzle. Android lifecycle, key, menu and permission callbacks go to the
 * BA runtime, which raises named script events such as activity_create and activity_resume; the
 * static `_...` methods below handle them. Creation waits until the root layout has a size, builds
 * the BA context, runs the globals and then activity_create. That event starts music, loads
 * sounds, opens SQLite and calls _boxcreator, which builds a question card with one line per word
 * of the level and a shuffled grid of all their letters. Tapped letters collect in _wordans, and
 * when it equals a word's "fa" column that question's tag goes from 0 to 2. Once no question has
 * tag 0, _winwon shows the win panel, adds coins and advances the stored level. Shared state lives
 * in the static mostCurrent instance and the static _sql.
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
 * Implements B4AActivity so the BA runtime can add menu items and raise events on this activity;
 * the script handlers reach all per-screen fields through the static mostCurrent rather than
 * through this.
 */
public class actgameshow3 extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static handlers below only see a
	 * live instance while the activity is in front.
	 */
	public static actgameshow3 mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero width; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised, so a recreated
	 * activity receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate in the process and reused by every later
	 * instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and leave a single copy on screen.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its table of script subs
		// and records the display density used to scale views.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actgameshow3");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgameshow3).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout clears the flag, once the
        // layout has a size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the weak link to the previous instance's activity context; afterFirstLayout stores
		// a new one once this instance is ready.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset before polling so WaitForLayout does not skip the new instance because an earlier
		// one had already finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is posted here after 5 ms;
        // otherwise the helper, which receives wl, is left to schedule it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout exactly once
	 * for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling if the layout was already handled, or, at the next check, if the
			// activity paused in the meantime and cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means Android has not measured the layout yet, so the check is
			// posted again instead of building views with no size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params before any script view is
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level context, runs the globals and then the create and resume events,
	 * in that order.
	 */
	private void afterFirstLayout() {
        // A delayed poll may land after another instance has become current, and this guard drops
        // it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actgameshow3");
        
        // Publishes the new activity context through a weak reference, so the process runtime does
        // not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode runtimes get SHELL (first time only) and CREATE events before the normal
        // sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actgameshow3", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both initializers must run before activity_create, because _globals allocates the
        // wrappers that _activity_create and _boxcreator fill in.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actgameshow3) Create, isFirst = " + isFirst + " **");
        // Raises activity_create, which runs _activity_create. That method returns at its first
        // Sleep, so the rest of the screen is built later on the handler.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the instance lost focus while create ran, the resume step is skipped; the next
		// onResume posts it instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actgameshow3) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, calls invalidateOptionsMenu through reflection so the menu is
        // rebuilt with items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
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

       // A hook that returns true takes over menu creation completely.
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;   
            
		// Returning false when no items were added means Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each added item gets its title, an optional icon and, on API 11+,
			// show-as-action-if-room when addToBar is set.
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
			// The click raises "<eventName lowercased>_click", so the script handler name does not
			// depend on the letter case used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the click; any other item is
    // left to the default handling.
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
    // Always returns true, so the menu is shown after the hook has had a chance to change it.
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
       // The sub-existence check avoids raising a focus event that has no handler in the script.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu click to the script, passing the item title as the sender, and always
	 * consumes it.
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
    public static Class<?> getObject() {
		return actgameshow3.class;
	}
	/**
	 * Cached answers to subExists for the key subs: null means not checked yet, and each is
	 * computed on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Only a true result consumes the key here; false falls through to the default key
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted (kc set beforehand) or called
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the script counts as handled. A false result for Back
		 * finishes the activity, so Back with no coin panel open in _activity_keypress closes the
		 * screen.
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
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create never reached afterFirstLayout (_activity null) or another
        // instance is current, so no pause event is raised for a half-built screen.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actgameshow3) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is closing, false for a temporary
        // pause such as another screen opening on top.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // mostCurrent is cleared here, so posted work such as WaitForLayout and ResumeMessage
        // turns into a no-op until onResume sets it again.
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
		// Clears the reference so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is null, afterFirstLayout has not run yet and will raise
        // activity_resume itself, so a second resume event is avoided.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // Lets the runtime route the result to whichever wrapper started the request, then runs
         // the hook.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals and gives every per-screen field a fresh
        // wrapper.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Holds the activity weakly, so a pending resume message does not keep a closed activity in
     * memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused again or another instance became current
			// after the message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actgameshow3) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one event per entry; an empty permissions array raises nothing, which Android
		// sends when a request is interrupted.
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission with its name and a granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    /**
     * Calls main.initializeProcessGlobals through reflection, using the package name; any failure
     * becomes a RuntimeException that stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cursor over the TbWordTable rows of the current level; row i belongs to the question label
 * _questionsub[i].
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cuword = null;
/**
 * Cursor on TbDate row 0. Coin and LevelCunt are read from it, so it must be reloaded after every
 * coin update.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
/**
 * Static and created once per process by _process_globals; _sqlinit opens it on every create.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static int[][] _wordboxpos = null;
public static int[] _wordboxposcheck = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
public anywheresoftware.b4a.objects.PanelWrapper _panword = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldrawing = null;
public anywheresoftware.b4a.objects.LabelWrapper _wordans = null;
/**
 * Letter labels tapped during the current attempt, in tap order; cleared by WordAnsRemove and by
 * the AnimBtn1 animation end.
 */
public anywheresoftware.b4a.objects.collections.List _wordboxtext = null;
/**
 * One label per letter of all the level's words, in shuffled order; _globals fills it with 40
 * placeholders and _boxcreator replaces it with an array of the real letter count.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _wordboxans = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapselect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapunselect = null;
/**
 * Every letter of every word of the level, in row order; the letter grid draws from it through a
 * shuffled index.
 */
public anywheresoftware.b4a.objects.collections.List _wordtmp = null;
/**
 * One label per word; tag 0 means unsolved and tag 2 solved. The 50 placeholders from _globals are
 * replaced by an array of the row count.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _questionsub = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
/**
 * Sound IDs returned by _sounds.Load in activity_create and passed to _sounds.Play.
 */
public static int _shotsoundid = 0;
public static int _completsoundid = 0;
public static int _victorysoundid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _phelpshow = null;
public anywheresoftware.b4a.objects.LabelWrapper _musicbtn = null;
/**
 * Latch that lets _winwon build the win panel only once per resume; activity_resume clears it.
 */
public static boolean _iswins = false;
/**
 * When true at resume, activity_resume either grants 25 coins (if _isfreecoin is also set) or
 * reveals one word for free, then clears the flags.
 */
public static boolean _videoshoeend = false;
public anywheresoftware.b4a.objects.PanelWrapper _panmenucoin = null;
public anywheresoftware.b4a.objects.PanelWrapper _pancoin = null;
public static String _sharecode = "";
public anywheresoftware.b4a.objects.LabelWrapper _freecoin = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmappoint = null;
public static boolean _isfreecoin = false;
public anywheresoftware.b4a.objects.collections.List _listwordcom = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * References to the app's other modules; _starter supplies the shared players _mp and _mpgameshow
 * and _mycod the helpers for settings, layout and digits.
 */
public main _main = null;
public actmain _actmain = null;
public actselectedpage _actselectedpage = null;
public actmaps _actmaps = null;
public actsky _actsky = null;
public actgameshow _actgameshow = null;
public actgameshowtable _actgameshowtable = null;
public mycod _mycod = null;
public recivejsonservice _recivejsonservice = null;
public service_music _service_music = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
/**
 * Runs the create logic as a resumable sub with a null parent; its body reaches only static
 * members through parent, which Java resolves by type, so this cannot throw a
 * NullPointerException.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Holds the locals of activity_create that must survive the Sleep calls between resume
 * invocations.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(actgameshow3 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
actgameshow3 parent;
boolean _firsttime;
anywheresoftware.b4a.objects.LabelWrapper _background = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lbplay = null;

// State machine: each Sleep call returns here and continues from the stored state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State order: 0, 1, then 3, 4 and 6 or 8, then 9 when the main player exists, then 10, Sleep,
    // 15, Sleep, 16, 11, 13 for level 1, 14, and finally -1, which ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("511468803","aaaa4",0);
if (true) break;

case 1:
this.state = 10;
// When the main player is initialized, it is paused and the game-show track loaded; otherwise the
// sub jumps to state 10 and buddy.mp3 is never loaded.
if (parent.mostCurrent._starter._mp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._mp.Pause();
parent.mostCurrent._starter._mpgameshow.Initialize2(processBA,"MpGameShow");
parent.mostCurrent._starter._mpgameshow.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buddy.mp3");
// The track loops, and it only starts playing when the stored music setting is "1".
parent.mostCurrent._starter._mpgameshow.setLooping(true);
if (true) break;

case 4:
this.state = 9;
// The setting is compared as a string; any value other than "1" leaves the player loaded but
// silent.
if ((parent.mostCurrent._mycod._getmpgameshowtrue(mostCurrent.activityBA)).equals("1")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._starter._mpgameshow.Play();
if (true) break;

case 8:
this.state = 9;
;
if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._listwordcom.Initialize();
parent._videoshoeend = false;
// SoundPool with up to 4 streams playing at once; the three Load calls return the IDs later passed
// to Play.
parent.mostCurrent._sounds.Initialize((int) (4));
_shotsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"touch.mp3");
_completsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comword.mp3");
_victorysoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"victory1.mp3");
_background = new anywheresoftware.b4a.objects.LabelWrapper();
_background.Initialize(mostCurrent.activityBA,"");
// The background is 110% of the screen in both directions, starting at 0,0, so it covers the whole
// screen with room to spare.
parent.mostCurrent._activity.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*1.1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*1.1));
// The bitmap is sampled to the label's pixel size so a large asset is not decoded at full
// resolution.
_background.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",_background.getWidth(),_background.getHeight()).getObject()));
// Creates the music button, hidden, before the pause.
_cretemusic();
// Sleep schedules a callback after 500 ms and returns here; the next resume call continues at
// state 15.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 15;
return;
case 15:
this.state = 11;
// The database must be open before _boxcreator, which reads Coin from _curdate and the words from
// _cuword.
_sqlinit();
_boxcreator();
// Waits another second before the help overlay is set up.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 16;
return;
case 16:
this.state = 11;
parent.mostCurrent._phelpshow.Initialize(mostCurrent.activityBA,"PHelpShow");
if (true) break;

case 11:
this.state = 14;
// The help overlay is shown only when the stored level equals "1", compared as a string.
if ((parent.mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)).equals(BA.NumberToString(1))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// Full-screen, translucent dark overlay that holds the help card and the play button.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._phelpshow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
parent.mostCurrent._phelpshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"PHelpBack");
// Help card 90% of the width with a height of 1.525 times that, centred vertically. On a 1080x1920
// screen it is 972x1482, with top 960 - 741 = 218.
parent.mostCurrent._phelpshow.AddView((android.view.View)(_p.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.525/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.525));
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rahnama3.png",_p.getWidth(),_p.getHeight()).getObject()));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales the card from 0.8 to 1.1 about its centre over 500 ms as it appears.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",0.8f,0.8f,1.1f,1.1f,(android.view.View)(_p.getObject()));
_anim.setDuration((long) (500));
_anim.Start((android.view.View)(_p.getObject()));
_lbplay = new anywheresoftware.b4a.objects.LabelWrapper();
_lbplay.Initialize(mostCurrent.activityBA,"LbPlay");
// The play button is 17% of the width high and 2.1515 times as wide, centred along the card's
// bottom edge. At 1080 wide it is 395x183 with left 486 - 197 = 288.
_p.AddView((android.view.View)(_lbplay.getObject()),(int) (_p.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)*2.1515/(double)2),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)*2.1515),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)));
_lbplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"start.png",_lbplay.getWidth(),_lbplay.getHeight()).getObject()));
if (true) break;

case 14:
this.state = -1;
// Full-screen message panel with a dark tint, hidden until _winwon fills it.
parent.mostCurrent._panmessage.Initialize(mostCurrent.activityBA,"PanMessage");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panmessage.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
parent.mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._panmessage.setVisible(false);
// Raises the music button above the background and help views added after it.
parent.mostCurrent._musicbtn.BringToFront();
parent.mostCurrent._panmenucoin.Initialize(mostCurrent.activityBA,"PanMenuCoin");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panmenucoin.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
parent.mostCurrent._panmenucoin.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._panmenucoin.setVisible(false);
// A 100 dip elevation puts the coin menu above views with lower elevation while it is visible.
parent.mostCurrent._panmenucoin.setElevation((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
parent.mostCurrent._pancoin.Initialize(mostCurrent.activityBA,"PanCoin");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pancoin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
parent.mostCurrent._pancoin.setVisible(false);
if (true) break;
            }
        }
    }
}
/**
 * Back closes the coin menu first, then the coin panel, and returns true so the activity stays
 * open. Otherwise it returns false, and HandleKeyDelayed then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panmenucoin.getVisible()==true) { 
mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
}else if(mostCurrent._pancoin.getVisible()==true) { 
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
}};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pauses the shared game-show player on every pause, whether or not the activity is finishing.
mostCurrent._starter._mpgameshow.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
// Clearing the latch lets a win be shown again after the screen comes back.
_iswins = false;
// The music icon follows whether the player is actually playing, not the stored setting.
if (mostCurrent._starter._mpgameshow.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._mpgameshow.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
}else {
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
}};
// A finished video either pays 25 coins (when _isfreecoin was set) or reveals one word at zero
// cost through _helpshow(0).
if (_videoshoeend==true) { 
_videoshoeend = false;
if (_isfreecoin==true) { 
_isfreecoin = false;
// Adds the coins in the database, then re-reads TbDate row 0 so the coin label and later reads
// show the new total.
_sql.ExecNonQuery("Update TbDate set Coin =Coin+25");
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._curdate.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
if (mostCurrent._coinboxbtn.IsInitialized()) { 
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
};
// Pulses the coin box; when the animation ends, _animcoin_animationend rewrites the count.
anywheresoftware.b4a.objects.AnimationWrapper _animcoin = new anywheresoftware.b4a.objects.AnimationWrapper();
_animcoin.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",0.8f,0.8f,1.1f,1.1f,(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_animcoin.setRepeatCount((int) (0));
_animcoin.setDuration((long) (200));
_animcoin.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("25 سکه افزوده شد"),anywheresoftware.b4a.keywords.Common.False);
}else {
_helpshow((int) (0));
};
};
return "";
}
public static String  _animbackbtn_animationend() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs when the animation named AnimBtn1 ends, which is the one started for the second tapped
 * label of a solved word. It hides every tapped label and resets the attempt.
 */
public static String  _animbtn1_animationend() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ss = null;
int _i = 0;
boolean _isreturn = false;
int _j = 0;
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (;_i <= limit3 ;_i = _i + step3 ) {
_ss = new anywheresoftware.b4a.objects.LabelWrapper();
_ss.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_i)));
_ss.setVisible(anywheresoftware.b4a.keywords.Common.False);
}
};
// The tapped list and the answer text are emptied, so the next word starts from an empty answer.
mostCurrent._wordboxtext.Clear();
mostCurrent._wordboxtext.Initialize();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
_isreturn = anywheresoftware.b4a.keywords.Common.False;
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._wordboxans.length-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
if (mostCurrent._wordboxans[_j].getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_isreturn = anywheresoftware.b4a.keywords.Common.True;
};
}
};
return "";
}
public static String  _animcoin_animationend() throws Exception{
// Rewrites the coin count from _curdate after the pulse, so _curdate must already be reloaded when
// the animation starts.
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
return "";
}
public static String  _animcoinboxbtn_animationend() throws Exception{
return "";
}
/**
 * Only animates the pressed label; the AnimBackBtn animation end finishes the activity about 200
 * ms later.
 */
public static String  _backbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimBackBtn",0.8f,0.8f,1.1f,1.1f,(android.view.View)(_s.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_s.getObject()));
return "";
}
public static String  _backbtnlos_click() throws Exception{
// Hides the message panel and closes the screen.
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the whole level: coin box, title, answer field, clear button, question card with one line
 * per word, and the shuffled letter grid. It needs _sqlinit to have positioned both cursors.
 */
public static String  _boxcreator() throws Exception{
int _i = 0;
int _k = 0;
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
// Coin box at 5%,5%, 30% of the width wide and width / 1.8987 high; on a 1080-wide screen that is
// 324x170.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.White);
// The left third of the label is padded away, so the count is drawn to the right of that area.
mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
anywheresoftware.b4a.objects.LabelWrapper _titr = new anywheresoftware.b4a.objects.LabelWrapper();
_titr.Initialize(mostCurrent.activityBA,"TitleGame");
// Title with the same size as the coin box, placed at 100% - 4% - 30% = 66% of the width.
mostCurrent._activity.AddView((android.view.View)(_titr.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
_titr.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titlelevelcunt.png",_titr.getWidth(),_titr.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_titr,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
// The level text comes from _getlevelsub, passed through _getpersiandigit.
_titr.setText(BA.ObjectToCharSequence("مرحله "+mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
_titr.setPadding(new int[]{(int) (0),(int) (0),(int) (_titr.getWidth()/(double)3+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (0)});
anywheresoftware.b4a.objects.LabelWrapper _nextquestion = new anywheresoftware.b4a.objects.LabelWrapper();
_nextquestion.Initialize(mostCurrent.activityBA,"NextQuestion");
// Help button 35% of the width wide and width / 2.9411 high, first placed touching the screen
// bottom so the card can be laid out above it; at 1080x1920 it is 378x128 at top 1792.
mostCurrent._activity.AddView((android.view.View)(_nextquestion.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)/(double)2.9411),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)/(double)2.9411));
_nextquestion.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png",_nextquestion.getWidth(),_nextquestion.getHeight()).getObject()));
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._wordans.Initialize(mostCurrent.activityBA,"WordAns");
// The answer field is 50% of the width on tablets and 70% otherwise, with height width / 4.4776,
// 6% below the coin box. On a 1080-wide phone it is 756x168 at left 162.
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)4.4776));
}else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)4.4776));
};
mostCurrent._wordans.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordans1.png",mostCurrent._wordans.getWidth(),mostCurrent._wordans.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordans,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.5),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (153),(int) (108),(int) (26)));
anywheresoftware.b4a.objects.LabelWrapper _but = new anywheresoftware.b4a.objects.LabelWrapper();
_but.Initialize(mostCurrent.activityBA,"WordAnsRemove");
// Square clear button with side (answer height - 8%), inset 8% from the answer field's right edge
// and 4% down. With height 168 and 8% = 86, the side is 82 and the left edge 918 - 82 - 86 = 750.
mostCurrent._activity.AddView((android.view.View)(_but.getObject()),(int) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject()))))-(mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"xbtn.png",_but.getWidth(),_but.getHeight()).getObject()));
float _w = 0f;
// The card is 90% of the width, or 80% on tablets, and its height is width / 1.8987.
_w = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/(double)1);
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_w = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)/(double)1);
};
int _h = (int) (_w/(double)1.8987);
anywheresoftware.b4a.objects.LabelWrapper _label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"Question");
// The card sits 10% of the width above the help button's current top. On a 1080x1920 phone:
// 972x511, top 1792 - 511 - 108 = 1173.
mostCurrent._activity.AddView((android.view.View)(_label.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_w/(double)2),(int) ((_nextquestion.getTop())-_h-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_w),(int) (_h));
_label.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpword.png",_label.getWidth(),_label.getHeight()).getObject()));
// Resizing to the row count makes every later loop over _questionsub cover exactly the level's
// words.
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._cuword.getRowCount()];
{
int d1 = mostCurrent._questionsub.length;

for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._questionsub[i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
int _t = 0;
// Lines start 7% of the width below the card top, and each is card height / 5.5 tall (92 px for
// 511), stacked without gaps.
_t = (int) (_label.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
{
final int step83 = 1;
final int limit83 = (int) (mostCurrent._cuword.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit83 ;_i = _i + step83 ) {
mostCurrent._cuword.setPosition(_i);
mostCurrent._questionsub[_i].Initialize(mostCurrent.activityBA,"QuestionSub");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._questionsub[_i].getObject()),(int) (_label.getLeft()),(int) (_t),(int) (_w-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_h/(double)5.5));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._questionsub[_i],anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (182),(int) (99),(int) (42)));
// Each line shows its 1-based number, the question and the length of the "fa" answer.
mostCurrent._questionsub[_i].setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString((_i+1))+". "+mostCurrent._cuword.GetString("Question")+" ( "+BA.NumberToString(mostCurrent._cuword.GetString("fa").length())+" حرف )")));
// Tag 0 marks the word unsolved; _helpshow and _wordboxans_click set it to 2.
mostCurrent._questionsub[_i].setTag((Object)(0));
_t = (int) (_t+mostCurrent._questionsub[_i].getHeight());
}
};
// Moves the help button to 2% of the width below the card, its final position.
_nextquestion.setTop((int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._wordtmp.Initialize();
{
final int step113 = 1;
final int limit113 = (int) (mostCurrent._cuword.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit113 ;_i = _i + step113 ) {
mostCurrent._cuword.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("512255302",mostCurrent._cuword.GetString("fa"),0);
{
final int step115 = 1;
final int limit115 = (int) (mostCurrent._cuword.GetString("fa").length()-1);
_k = (int) (0) ;
for (;_k <= limit115 ;_k = _k + step115 ) {
// Splits each answer into one-character strings, which are UTF-16 units in the order stored.
mostCurrent._wordtmp.Add((Object)(mostCurrent._cuword.GetString("fa").substring(_k,_k+1)));
}
};
}
};
mostCurrent._wordboxtext.Initialize();
int _boxestop = 0;
// The letter grid starts 5% of the width below the answer field.
_boxestop = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
int _px = 0;
// Box side: the space between the top of the question card and _boxestop, less 3% of the width,
// divided by the number of rows, ceil(letters / 5). For example, card top 900, _boxestop 500,
// 3% = 32 and 12 letters gives 368 / 3 = 122.
_px = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_label.getTop())-_boxestop-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.Ceil(mostCurrent._wordtmp.getSize()/(double)5));
// Caps the box side at 12% of the width (129 px at 1080), so short word lists do not get huge
// boxes.
if (_px>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)) { 
_px = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA);
};
mostCurrent._bitmapunselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordboxun.png",_px,_px);
mostCurrent._bitmapselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordbox.png",_px,_px);
int _left = 0;
// Centres a full row of five boxes with 2% gaps. For side 122 and a 21.6 px gap the row spans 610
// + 86 = 696, so left = 540 - 348 = 192.
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(_px*5+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)*4)/(double)2);
int _top = 0;
_top = _boxestop;
int _ww = 0;
_ww = (int) (_px);
int _hh = 0;
_hh = (int) (_px);
float _tc = 0f;
_tc = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.3);
// More than four rows, that is more than 20 letters, gets the smaller text size.
if (anywheresoftware.b4a.keywords.Common.Ceil(mostCurrent._wordtmp.getSize()/(double)5)>4) { 
_tc = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1);
};
// One box per letter; this replaces the 40 placeholders from _globals.
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._wordtmp.getSize()];
{
int d1 = mostCurrent._wordboxans.length;

for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._wordboxans[i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step142 = 1;
final int limit142 = (int) (mostCurrent._wordtmp.getSize());
_i = (int) (1) ;
for (;_i <= limit142 ;_i = _i + step142 ) {
// The loop counts from 1 so that the modulo test below ends a row after boxes 5, 10 and so on; the
// arrays are indexed with _i-1.
mostCurrent._wordboxans[_i-1].Initialize(mostCurrent.activityBA,"WordBoxAns");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordboxans[_i-1].getObject()),(int) (_left),(int) (_top),(int) (_ww),(int) (_hh));
mostCurrent._wordboxans[_i-1].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapunselect.getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordboxans[_i-1],anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),_tc,anywheresoftware.b4a.keywords.Common.Colors.White);
// Tag 0 marks a box as not yet tapped in the current attempt.
mostCurrent._wordboxans[_i-1].setTag((Object)(0));
// Five letter boxes per row.
if (_i%5==0 && _i!=0) { 
// The next row starts one box height plus 1% lower, at the centred left edge again.
_top = (int) (_top+_hh+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(_px*5+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)*4)/(double)2);
}else {
_left = (int) (_left+_ww+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
};
}
};
int[] _controlsrandom = null;
// Builds the identity permutation 0..n-1, which _shufflearray then reorders.
_controlsrandom = new int[mostCurrent._wordtmp.getSize()];
{
final int step165 = 1;
final int limit165 = (int) (mostCurrent._wordtmp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit165 ;_i = _i + step165 ) {
_controlsrandom[_i] = _i;
}
};
mostCurrent._mycod._shufflearray(mostCurrent.activityBA,_controlsrandom);
{
final int step169 = 1;
final int limit169 = (int) (mostCurrent._wordtmp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit169 ;_i = _i + step169 ) {
mostCurrent._cuword.setPosition(_i);
// Box i shows the letter at shuffled position _controlsrandom[i], so every letter appears exactly
// once in the grid.
mostCurrent._wordboxans[_i].setText(BA.ObjectToCharSequence(mostCurrent._wordtmp.Get((int) (_controlsrandom[_i]))));
}
};
return "";
}
/**
 * Only pulses the coin box; the handler for AnimCoinBoxBtn does nothing.
 */
public static String  _coinboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoinBoxBtn",0.8f,0.8f,1.2f,1.2f,(android.view.View)(_s.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(_s.getObject()));
return "";
}
public static String  _cretemusic() throws Exception{
mostCurrent._musicbtn.Initialize(mostCurrent.activityBA,"MusicBtn");
// Music button 13% of the width square at 4%,4%, with a 35 dip elevation, hidden when created.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._musicbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)));
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(mostCurrent._musicbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._musicbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Gives every per-screen field a fresh wrapper and resets the static flags, so a new instance
 * never sees views from an earlier one.
 */
public static String  _globals() throws Exception{
mostCurrent._cuword = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panword = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldrawing = new anywheresoftware.b4a.objects.PanelWrapper();
// _wordboxpos gets six rows of four ints, and _wordboxposcheck six ints.
_wordboxpos = new int[6][];
{
int d0 = _wordboxpos.length;
for (int i0 = 0;i0 < d0;i0++) {
_wordboxpos[i0] = new int[4];
}
}
;
_wordboxposcheck = new int[6];
mostCurrent._wordans = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wordboxtext = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[40];
{
int d0 = mostCurrent._wordboxans.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._wordboxans[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._bitmapselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmapunselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wordtmp = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[50];
{
int d0 = mostCurrent._questionsub.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._questionsub[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_shotsoundid = (int) (0);
_completsoundid = (int) (0);
_victorysoundid = (int) (0);
mostCurrent._phelpshow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._musicbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_iswins = false;
_videoshoeend = false;
mostCurrent._panmenucoin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pancoin = new anywheresoftware.b4a.objects.PanelWrapper();
_sharecode = "";
mostCurrent._freecoin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bitmappoint = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[2];
{
int d0 = mostCurrent._bitmappoint.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmappoint[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_isfreecoin = false;
mostCurrent._listwordcom = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Reveals the first unsolved word if Coin is at least _cost: it charges the cost (skipped when the
 * cost is 0), hides one visible box per letter, then checks for a win. With Coin 120 and cost 50,
 * it writes 70; with Coin 30 it only shows the message.
 */
public static String  _helpshow(int _cost) throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
if (mostCurrent._curdate.GetInt("Coin")>=_cost) { 
if (_cost!=0) { 
// Writes an absolute value computed from the cached cursor, which is why _refreshcoin runs right
// after.
_sql.ExecNonQuery("Update TbDate set Coin ="+BA.NumberToString(mostCurrent._curdate.GetInt("Coin")-_cost));
_refreshcoin();
anywheresoftware.b4a.objects.AnimationWrapper _animcoin = new anywheresoftware.b4a.objects.AnimationWrapper();
_animcoin.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",0.8f,0.8f,1.1f,1.1f,(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_animcoin.setRepeatCount((int) (0));
_animcoin.setDuration((long) (200));
_animcoin.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
};
_i = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._questionsub.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// Reveal the first unsolved word and hide its letter boxes.
if (mostCurrent._questionsub[_i].getTag().equals((Object)(0))) { 
mostCurrent._cuword.setPosition(_i);
// A revealed line shows the answer in parentheses after the question, with "_ " after the number
// instead of the ". " used for unsolved lines.
mostCurrent._questionsub[_i].setText(BA.ObjectToCharSequence(BA.NumberToString((_i+1))+"_ "+mostCurrent._cuword.GetString("Question")+" ( "+mostCurrent._cuword.GetString("fa")+" )"));
mostCurrent._questionsub[_i].setTag((Object)(2));
mostCurrent._questionsub[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (59),(int) (57),(int) (52)));
final int step9 = 1;
final int limit9 = (int) (mostCurrent._cuword.GetString("fa").length()-1);
_j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._wordboxans.length-1);
_k = (int) (0) ;
for (;_k <= limit10 ;_k = _k + step10 ) {
// For each letter of the answer, hides the first still-visible box with that letter, so a repeated
// letter hides two different boxes.
if ((mostCurrent._wordboxans[_k].getText()).equals(mostCurrent._cuword.GetString("fa").substring(_j,_j+1)) && mostCurrent._wordboxans[_k].getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._wordboxans[_k].setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;
}
}
};
}
;
mostCurrent._sounds.Play(_completsoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (0));
// Stops after one word, so each call reveals at most one word.
if (true) break;
}
}
};
boolean _isreturn = false;
_isreturn = anywheresoftware.b4a.keywords.Common.False;
int _h = 0;
{
final int step36 = 1;
final int limit36 = (int) (mostCurrent._questionsub.length-1);
_h = (int) (0) ;
for (;_h <= limit36 ;_h = _h + step36 ) {
if (mostCurrent._questionsub[_h].getTag().equals((Object)(0))) { 
_isreturn = anywheresoftware.b4a.keywords.Common.True;
}}
};
// No line left with tag 0 means every word is solved, so the victory sound plays and the win panel
// opens.
if (_isreturn==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sounds.Play(_victorysoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (0));
_winwon((int) (2));
};
}else {
// Shows the not-enough-coins message 20% of the width above the screen bottom.
mostCurrent._mycod._showtoast(mostCurrent.activityBA,"سکه شما کافی نیست",mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
};
return "";
}
public static String  _lbboxtitr_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Compares the tapped label's text with the answer at the cursor's current row. A match at row 2
// plays the victory sound and wins; any mismatch calls _winwon(0).
if ((_s.getText()).equals(mostCurrent._cuword.GetString("fa"))) { 
if (mostCurrent._cuword.getPosition()==2) { 
mostCurrent._sounds.Play(_victorysoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (0));
_winwon((int) (2));
};
}else {
_winwon((int) (0));
};
return "";
}
public static String  _lbplay_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Closing the help overlay hides both the play button and the panel behind it.
_s.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phelpshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _musicbtn_click() throws Exception{
// Does nothing when the game-show player was never initialized. Otherwise it toggles playback,
// stores "0" or "1" for the next activity_create and swaps the icon.
if (mostCurrent._starter._mpgameshow.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._mpgameshow.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mpgameshow.Pause();
mostCurrent._starter._mpgameshowtrue = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA,"0");
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
}else {
mostCurrent._starter._mpgameshow.Play();
mostCurrent._starter._mpgameshowtrue = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA,"1");
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
}};
return "";
}
public static String  _nextquestion_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Pulses the button, then tries a paid reveal of 50 coins through _helpshow.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"anim",0.9f,0.9f,1.1f,1.1f,(android.view.View)(_s.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_s.getObject()));
_helpshow((int) (50));
return "";
}
public static String  _panmessage_click() throws Exception{
return "";
}
public static String  _phelpshow_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("511730945","",0);
return "";
}
public static String  _process_globals() throws Exception{
// Allocates the shared SQL object once per process; it stays closed until _sqlinit or _refreshcoin
// opens it.
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Opens the database if it is not open yet and reloads TbDate row 0. This must run after any coin
 * update and before anything reads Coin from _curdate.
 */
public static String  _refreshcoin() throws Exception{
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { _sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);};
// Closes the previous cursor before replacing it, so repeated refreshes do not leave open cursors
// behind.
if (mostCurrent._curdate.IsInitialized()) { mostCurrent._curdate.Close();};
mostCurrent._curdate.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * Opens the database in the internal directory and positions both cursors on row 0. The word
 * cursor selects the rows whose Level equals the stored level.
 */
public static String  _sqlinit() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cuword.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbWordTable WHERE Level="+mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._curdate.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
public static String  _winnextlevel_click() throws Exception{
// Closes the screen from the win panel's next-level button.
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the win panel once per resume, pays 50 coins the first time the next level's rows are
 * marked, marks them, advances the stored level and reloads the coin cursor. _kind is not read.
 */
public static String  _winwon(int _kind) throws Exception{
if (_iswins==anywheresoftware.b4a.keywords.Common.False) { 
_iswins = anywheresoftware.b4a.keywords.Common.True;
// Empties the panel before adding new views, so a repeat call does not stack them.
mostCurrent._panmessage.RemoveAllViews();
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(mostCurrent._panmessage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
anywheresoftware.b4a.objects.LabelWrapper _neon = new anywheresoftware.b4a.objects.LabelWrapper();
_neon.Initialize(mostCurrent.activityBA,"");
// Win image 60% of the width wide and width / 1.0087 high, with its bottom at 60% of the height.
// At 1080x1920 it is 648x642 with top 1152 - 642 = 510.
mostCurrent._panmessage.AddView((android.view.View)(_neon.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087));
_neon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win.png",_neon.getWidth(),_neon.getHeight()).getObject()));
int _nt = 0;
_nt = (int) (_neon.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)3.8026/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
anywheresoftware.b4a.objects.LabelWrapper _win = new anywheresoftware.b4a.objects.LabelWrapper();
_win.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_win.getObject()),(int) (_neon.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_nt),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)3.8026));
int _wfcoin = 0;
_wfcoin = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
anywheresoftware.b4a.sql.SQL.CursorWrapper _cucoin = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The next level number is the stored string parsed as a double plus one; BA.NumberToString drops
// the ".0", so "3" becomes "4".
_cucoin.setObject((android.database.Cursor)(_sql.ExecQuery("Select * from TbWordTable where Com = 0 and  Level ="+BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1))));
// Coins are only awarded the first time the next level is unlocked.
if (_cucoin.getRowCount()>0) { 
anywheresoftware.b4a.objects.LabelWrapper _coin = new anywheresoftware.b4a.objects.LabelWrapper();
_coin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_coin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_wfcoin/(double)2.7222-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_neon.getTop()+_neon.getHeight()/(double)2-_wfcoin/(double)2.7222/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_wfcoin),(int) (_wfcoin/(double)2.7222));
_coin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoin.png",_coin.getWidth(),_coin.getHeight()).getObject()));
anywheresoftware.b4a.objects.AnimationWrapper _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the coin image up to the top edge over 200 ms.
_anim.InitializeTranslate(mostCurrent.activityBA,"AnimMessagTitle",0f,0f,(float) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_coin.getObject()))))),(float) (-_coin.getTop()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_coin.getObject()));
// Adds 50 to the cached Coin value; _refreshcoin later reloads the cursor so the label can show
// the new total.
_sql.ExecNonQuery("Update TbDate set Coin ="+BA.NumberToString(mostCurrent._curdate.GetInt("Coin")+50));
}else {
anywheresoftware.b4a.objects.LabelWrapper _coin = new anywheresoftware.b4a.objects.LabelWrapper();
_coin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_coin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_wfcoin/(double)2.7222-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_neon.getTop()+_neon.getHeight()/(double)2-_wfcoin/(double)2.7222/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_wfcoin),(int) (_wfcoin/(double)2.7222));
// When the next level is already marked, a different image is shown and no coins are added.
_coin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoinrep.png",_coin.getWidth(),_coin.getHeight()).getObject()));
};
_cucoin.Close();
anywheresoftware.b4a.objects.LabelWrapper _nextlevel = new anywheresoftware.b4a.objects.LabelWrapper();
_nextlevel.Initialize(mostCurrent.activityBA,"WinNextLevel");
// The next-level button covers the bottom 22% of the win image, across its full width.
mostCurrent._panmessage.AddView((android.view.View)(_nextlevel.getObject()),(int) (_neon.getLeft()),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_neon.getObject()))))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),(int) (_neon.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)));
// Marking Com = 1 makes a later win on this level take the no-coin branch above.
_sql.ExecNonQuery("Update TbWordTable set Com = 1 where Level="+BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1));
if (mostCurrent._mycod._getlevelsub(mostCurrent.activityBA).equals(BA.NumberToString(40))) { 
// Winning level 40 raises LevelCunt by one, but only while it is below 2.
if (mostCurrent._curdate.GetInt("LevelCunt")<2) { 
_sql.ExecNonQuery("Update TbDate set LevelCunt ="+BA.NumberToString(mostCurrent._curdate.GetInt("LevelCunt")+1));
};
};
// Stores the next level, so the next create loads that level's words.
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1));
// Must run after the coin update and before the pulse below, whose end handler prints Coin from
// _curdate.
_refreshcoin();
anywheresoftware.b4a.objects.AnimationWrapper _animcoin = new anywheresoftware.b4a.objects.AnimationWrapper();
_animcoin.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",0.8f,0.8f,1.1f,1.1f,(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_animcoin.setRepeatCount((int) (0));
_animcoin.setDuration((long) (200));
_animcoin.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
// Passes the new level as an integer to _setbackactgameshow.
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int)(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
};
return "";
}
/**
 * Clears the current attempt: each tapped box goes back to the unselected image, tag 0 and white
 * text, and the answer field is emptied.
 */
public static String  _wordansremove_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (;_i <= limit3 ;_i = _i + step3 ) {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_i)));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapunselect.getObject()));
_lb.setTag((Object)(0));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
}
};
mostCurrent._wordboxtext.Clear();
mostCurrent._wordboxtext.Initialize();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Highlights the tapped box and appends it to the attempt. A box with tag 0 also adds its letter
 * to the answer and is checked against every unsolved word, and after that check the level is
 * tested for completion.
 */
public static String  _wordboxans_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _p = 0;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapselect.getObject()));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label is added to the list before the tag test, so a box tapped again is listed twice while
// the answer text stays the same.
mostCurrent._wordboxtext.Add((Object)(_lb.getObject()));
if ((_lb.getTag()).equals((Object)(0))) { 
mostCurrent._sounds.Play(_shotsoundid,(float) (1),(float) (1),(int) (0),(int) (0),(float) (0));
_lb.setTag((Object)(1));
mostCurrent._wordans.setText(BA.ObjectToCharSequence(mostCurrent._wordans.getText()+_lb.getText()));
int _w = 0;
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._cuword.getRowCount()-1);
_w = (int) (0) ;
for (;_w <= limit14 ;_w = _w + step14 ) {
mostCurrent._cuword.setPosition(_w);
// Only an exact match of the whole answer with an unsolved row counts. For example, if the answer
// equals row 1's "fa" and _questionsub[1] has tag 0, that row is marked solved; a non-matching
// answer is kept until the clear button is used.
if ((mostCurrent._cuword.GetString("fa")).equals(mostCurrent._wordans.getText()) && (mostCurrent._questionsub[_w].getTag()).equals((Object)(0)) ) { 
final int step19 = 1;
final int limit19 = (int) (mostCurrent._wordboxtext.getSize()-1);
_p = (int) (0) ;
for (;_p <= limit19 ;_p = _p + step19 ) {
anywheresoftware.b4a.objects.AnimationWrapper _animbtn = new anywheresoftware.b4a.objects.AnimationWrapper();
// Each tapped label gets an animation named AnimBtn plus its index; the end of AnimBtn1 hides the
// solved letters and resets the attempt.
_animbtn.InitializeScaleCenter(mostCurrent.activityBA,"AnimBtn"+BA.NumberToString(_p),0.8f,0.8f,1.1f,1.1f,(android.view.View)(mostCurrent._wordboxtext.Get(_p)));
_animbtn.setRepeatCount((int) (0));
_animbtn.setDuration((long) (200));
_animbtn.Start((android.view.View)(mostCurrent._wordboxtext.Get(_p)));
}
;
mostCurrent._questionsub[_w].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (59),(int) (57),(int) (52)));
// A solved line keeps its question text and gets a check mark appended, instead of showing the
// answer.
mostCurrent._questionsub[_w].setText(BA.ObjectToCharSequence(mostCurrent._questionsub[_w].getText()+" ✔️"));
mostCurrent._questionsub[_w].setTag((Object)(2));
mostCurrent._sounds.Play(_completsoundid,(float) (1),(float) (1),(int) (0),(int) (0),(float) (0));
}
}
};
boolean _isfalse = false;
_isfalse = anywheresoftware.b4a.keywords.Common.False;
int _i = 0;
{
final int step29 = 1;
final int limit29 = (int) (mostCurrent._questionsub.length-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
if (mostCurrent._questionsub[_i].getTag().equals((Object)(0))) { 
_isfalse = anywheresoftware.b4a.keywords.Common.True;
}}
};
// When no line has tag 0 left, every word is solved, so the victory sound plays and _winwon shows
// the win panel.
if (_isfalse==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._sounds.Play(_victorysoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (0));
_winwon((int) (2));
};
};
return "";
}
}
