/*
 * Hosts one word-building puzzle screen on the B4A runtime: tapping letter tiles builds a word,
 * and each word equal to one of the level's answers fills that answer's slot. The Android
 * lifecycle callbacks feed a process-wide BA and, after the first layout pass, an activity BA that
 * dispatches named events such as activity_create, activity_resume and WordBox_click to the static
 * underscore methods. Layout, database cursors, sounds and win state live on mostCurrent or in
 * static fields, so every handler reads the current instance rather than its own. Order matters:
 * _globals runs before _activity_create, whose resumable body sleeps before _sqlinit and then
 * _boxcreator, which must have both cursors positioned before it reads Coin, Words and Letters.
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
 * The mode-2 game: build the level's words from its letters.
 */
public class actgameshowtable extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so every static event handler reaches
	 * the live screen through it; it is null while the screen is paused.
	 */
	public static actgameshowtable mostCurrent;
	/**
	 * afterFirstLayout stops WaitForLayout from running twice, and isFirst is passed to
	 * activity_create and then cleared, so only the first creation in the process sees true.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by later instances; it owns the
	 * sub table loaded by loadHtSubs and the paused flag.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds the instance that was paused without finishing, so the next onCreate can finish it
     * rather than leave two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and sets the device scale; later
		// creations skip this and instead close any earlier instance left paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actgameshowtable");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and the check against this keeps a
			// recreated instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgameshowtable).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag
        // after activity_resume is raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// The old activity BA is dropped here so no event reaches the previous instance's views
		// while the new layout is being measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted below can run afterFirstLayout for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the layout wait posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its measured size
	 * into its layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened, and views placed with
			// PerXToCurrent would then get zero sizes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured size keeps later views placed against the size seen at
			// creation.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and ActivityWrapper, then raises globals and activity_create before
	 * activity_resume, so _globals' wrappers exist before _activity_create uses them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actgameshowtable");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events hand the objects to the shell before the
        // activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actgameshowtable", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from the main class through reflection, before this screen's
        // globals, so shared state exists first.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actgameshowtable) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this screen; activity_resume is then not
		// raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actgameshowtable) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 and above, so the
        // menu is rebuilt from items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * Items collected here are turned into real menu entries only in onCreateOptionsMenu; the list
	 * is created on the first add.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
    /**
     * Enables the action bar home button only when an activity_actionbarhomeclick sub exists, lets
     * a hook take over the menu, and otherwise adds one entry per collected item.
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

       // A hook that returns true has built the menu itself, so the collected items are not added.
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;   
            
		// Returning false when nothing was added means no menu is shown.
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
			// Event names are lower-cased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the tap; every other item goes
  * to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook can change the menu before each display; the method always returns true so the menu is
 * shown.
 */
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
    /**
     * The focus event is raised only when its sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu entry gets its own listener carrying the lower-cased event name; the click is
	 * raised from the UI thread with the item title as sender.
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
     * Returns the class itself, not an instance.
     */
    public static Class<?> getObject() {
		return actgameshowtable.class;
	}
	/**
	 * Lazily cached results of subExists for activity_keypress and activity_keyup, looked up on
	 * the first key event and reused afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Order is: hook, then activity_keypress if that sub exists, then the default handling; any
	 * step that consumes the key stops the rest.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and consumed at once, so
			// the keypress sub runs after onKeyDown has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are raised synchronously, so the sub's answer decides whether the
				// default handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key into run when the event is posted; runDirectly raises activity_keypress
	 * on the spot.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the sub consumed the key; false with the back key
			// finishes the screen, and false with any other key returns false to the caller.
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
    /**
     * Same pattern as onKeyDown for activity_keyup, but never deferred and with no special
     * back-key path.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent rather than the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips all B4A work when the activity wrapper was never built or this instance is no longer
     * current, so activity_pause fires once per live instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null if the screen is paused before its first layout finished.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actgameshowtable) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // A screen paused without finishing is remembered so a new instance can close it in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne stops a later onCreate from finishing an instance that is already
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On the first start activityBA is still null, so activity_resume comes from afterFirstLayout;
     * on later resumes it is posted through ResumeMessage.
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
      * The result goes to processBA first and then to the onactivityresult hook with only the two
      * codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which reaches _globals and builds fresh view wrappers and bitmaps
     * for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Holds the activity weakly and drops the resume if another instance became current or this
     * one was paused before the post ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Both checks are needed because a pause between post and run sets mostCurrent to
			// null.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actgameshowtable) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Each permission raises its own activity_permissionresult event carrying the permission name
	 * and whether its result equals PERMISSION_GRANTED; for example two permissions, one granted,
	 * give two events, true and then false.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    /**
     * Looks up the class named main in the app's package by reflection; any failure, including a
     * missing class or method, is rethrown unchecked.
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
 * Positioned on row 0 by _sqlinit: _cuword is the current level's TbWordGame row, and _curdate is
 * the TbDate row, whose Coin column feeds the coin box.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cuword = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
public anywheresoftware.b4a.objects.LabelWrapper _wordans = null;
/**
 * _wordbox has one tile per character of Letters, and _answers one slot per comma-separated
 * answer; _answers[i] stays paired with _words[i].
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _wordbox = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _answers = null;
/**
 * Static, so it outlives the instance; _boxcreator replaces it for each level.
 */
public static String[] _words = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapselect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapunselect = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
/**
 * Ids returned by SoundPool Load in _activity_create and passed to Play.
 */
public static int _shotsoundid = 0;
public static int _completsoundid = 0;
public static int _victorysoundid = 0;
/**
 * Guards _winwon so a win is processed once; _globals and _activity_resume set it back to false.
 */
public static boolean _iswins = false;
/**
 * References to the app's other modules; none of these is assigned in this class.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public actmain _actmain = null;
public actselectedpage _actselectedpage = null;
public actmaps _actmaps = null;
public actsky _actsky = null;
public actgameshow _actgameshow = null;
public actgameshow3 _actgameshow3 = null;
public mycod _mycod = null;
public recivejsonservice _recivejsonservice = null;
public service_music _service_music = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
/**
 * Mode 2: the level's TbWordGame row gives the letter tiles (Letters) and the answers (Words,
 * comma-separated). Tapping tiles builds a word; a word equal to an answer is found, and all
 * found wins the level.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
// The resumable sub is created with a null parent and run at once; it runs up to the Sleep,
// returns, and is resumed later.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A state machine: state 0 does the work before the Sleep, and state 1 the work after it; -1 ends
 * it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(actgameshowtable parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * Always null as created above; parent.mostCurrent still works because mostCurrent is static, and
 * Java resolves a static field through an expression's type without dereferencing it.
 */
actgameshowtable parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass handles the current state; a return leaves the loop until resume is called again.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The game-show track is set up only when _starter._mp is initialized; that player is paused and
// buddy.mp3 is loaded to loop in its place.
if (parent.mostCurrent._starter._mp.IsInitialized()) { 
parent.mostCurrent._starter._mp.Pause();
parent.mostCurrent._starter._mpgameshow.Initialize2(processBA,"MpGameShow");
parent.mostCurrent._starter._mpgameshow.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buddy.mp3");
parent.mostCurrent._starter._mpgameshow.setLooping(true);
// It starts playing only when mycod._getmpgameshowtrue returns the string "1"; otherwise it stays
// loaded but silent.
if ((parent.mostCurrent._mycod._getmpgameshowtrue(mostCurrent.activityBA)).equals("1")) { 
parent.mostCurrent._starter._mpgameshow.Play();
 };
 };
// The pool allows at most 4 streams at once, more than the three sounds loaded below.
parent.mostCurrent._sounds.Initialize((int) (4));
_shotsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"touch.mp3");
_completsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comword.mp3");
_victorysoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"victory1.mp3");
// The background is loaded at the activity's own size, which is already known because this runs
// after the first layout.
parent.mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",parent.mostCurrent._activity.getWidth(),parent.mostCurrent._activity.getHeight()).getObject()));
// Sleep stores state 1 on the next line and returns; after 500 ms the runtime calls resume again,
// which enters case 1.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 1;
return;
case 1:
this.state = -1;
// The cursors must be open and on row 0 before _boxcreator reads Coin, Words and Letters from
// them.
_sqlinit();
_boxcreator();
parent.mostCurrent._panmessage.Initialize(mostCurrent.activityBA,"PanMessage");
// The message panel covers the whole screen and is added after the game views, so when shown it
// sits over them.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panmessage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Alpha 180 of 255 darkens the game behind the win message without hiding it.
parent.mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._panmessage.setVisible(false);
if (true) break;
            }
        }
    }
}
/**
 * Only the game-show music is paused; it is not restarted in _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._starter._mpgameshow.IsInitialized()) { 
mostCurrent._starter._mpgameshow.Pause();
 };
return "";
}
/**
 * Clearing _iswins on every resume allows a new win to be processed.
 */
public static String  _activity_resume() throws Exception{
_iswins = false;
return "";
}
/**
 * Fired when AnimCoin started in _winwon ends, so the box shows Coin from _curdate, which
 * _refreshcoin has already re-queried.
 */
public static String  _animcoin_animationend() throws Exception{
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
return "";
}
/**
 * Builds the level: the coin box and title on top, one slot per answer, the word being built
 * with its clear button, and a row of letter tiles.
 */
public static String  _boxcreator() throws Exception{
// Layout is built top-down: _top tracks the next free y position as each row is added.
int _i = 0;
int _wid = 0;
int _top = 0;
String _letters = "";
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
// The coin box's height is its width, 30% of the screen width, divided by a fixed factor; the
// title on the right uses the same size.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
anywheresoftware.b4a.objects.LabelWrapper _titr = new anywheresoftware.b4a.objects.LabelWrapper();
_titr.Initialize(mostCurrent.activityBA,"TitleGame");
mostCurrent._activity.AddView((android.view.View)(_titr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
_titr.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titlelevelcunt.png",_titr.getWidth(),_titr.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_titr,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_titr.setText(BA.ObjectToCharSequence("مرحله "+mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
// Answers are split on commas with no trimming; an empty Words value splits to one empty answer.
_words = mostCurrent._cuword.GetString("Words").split(",");
// The slots are stacked 6% of the screen width below the title's bottom edge.
mostCurrent._answers = new anywheresoftware.b4a.objects.LabelWrapper[_words.length];
_top = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_titr.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
for (_i = 0; _i < _words.length; _i++) {
mostCurrent._answers[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
// An empty event name means answer slots raise no click events.
mostCurrent._answers[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._answers[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._answers[_i].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tomeselect.png",mostCurrent._answers[_i].getWidth(),mostCurrent._answers[_i].getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._answers[_i],anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.3),anywheresoftware.b4a.keywords.Common.Colors.White);
// Until found, a slot shows only its answer's letter count through mycod._getpersiandigit; the
// word itself replaces it when found.
mostCurrent._answers[_i].setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,"( "+BA.NumberToString(_words[_i].length())+" حرف )")));
// Tag 0 marks an unfound answer; _wordbox_click sets it to 2 when found.
mostCurrent._answers[_i].setTag((Object)(0));
// Each slot is 10% of the width tall plus a 2% gap; for example three answers advance _top by 36%
// of the screen width.
_top = (int) (_top+mostCurrent._answers[_i].getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
}
mostCurrent._wordans.Initialize(mostCurrent.activityBA,"WordAns");
// The word being built sits 4% of the width below the last slot and spans 70% of the width,
// centered.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)4.4776));
mostCurrent._wordans.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordans1.png",mostCurrent._wordans.getWidth(),mostCurrent._wordans.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordans,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.5),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (153),(int) (108),(int) (26)));
anywheresoftware.b4a.objects.LabelWrapper _but = new anywheresoftware.b4a.objects.LabelWrapper();
_but.Initialize(mostCurrent.activityBA,"WordAnsRemove");
// The clear button is a square as tall as the word label and sits flush with its right edge.
mostCurrent._activity.AddView((android.view.View)(_but.getObject()),(int) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject()))))-mostCurrent._wordans.getHeight()),mostCurrent._wordans.getTop(),mostCurrent._wordans.getHeight(),mostCurrent._wordans.getHeight());
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"xbtn.png",_but.getWidth(),_but.getHeight()).getObject()));
_letters = mostCurrent._cuword.GetString("Letters");
// Letters is split per character, one tile per char.
mostCurrent._wordbox = new anywheresoftware.b4a.objects.LabelWrapper[_letters.length()];
// Tile width is 15% of the screen width, shrunk when the row would exceed 90%; for example 8
// letters give min(15, 90/8 = 11.25) = 11.25%. With no letters the division gives infinity, so min
// keeps 15% and no tile is made.
_wid = (int) (Math.min(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/(double)_letters.length()));
_top = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
for (_i = 0; _i < _letters.length(); _i++) {
mostCurrent._wordbox[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wordbox[_i].Initialize(mostCurrent.activityBA,"WordBox");
// Tiles are placed right to left around the center: x = 50% + (n/2 - i - 1)*wid. With 4 letters
// and wid 15%, tile 0 sits at 65% and tile 3 at 20%, spanning 20% to 80%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordbox[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+(_letters.length()/(double)2-_i-1)*_wid),_top,_wid,_wid);
mostCurrent._wordbox[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapunselect.getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordbox[_i],anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.6),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (153),(int) (108),(int) (26)));
mostCurrent._wordbox[_i].setText(BA.ObjectToCharSequence(_letters.substring(_i,_i+1)));
// Tag 0 marks a tile not yet used in the current word; _wordbox_click sets 1 and
// _wordansremove_click resets it.
mostCurrent._wordbox[_i].setTag((Object)(0));
}
return "";
}
/**
 * Runs through the globals event before activity_create, so the wrappers, bitmaps and sound pool
 * exist before _activity_create and _boxcreator use them.
 */
public static String  _globals() throws Exception{
mostCurrent._cuword = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wordans = new anywheresoftware.b4a.objects.LabelWrapper();
// Both tile bitmaps are sampled at 100 by 100 and shared by every tile.
mostCurrent._bitmapselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordbox.png",(int) (100),(int) (100));
mostCurrent._bitmapunselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordboxun.png",(int) (100),(int) (100));
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_iswins = false;
return "";
}
/**
 * Only creates the SQL object; _sqlinit and _refreshcoin open it.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Reopens the database and re-queries TbDate so _curdate holds the Coin value written by _winwon.
 */
public static String  _refreshcoin() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._curdate.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * Opens the database file named by mycod._get_dbname from the internal folder, with the create
 * flag false, and points both cursors at their first row.
 */
public static String  _sqlinit() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
// The level key is the string from mycod._getlevelsub, bound as a query parameter.
mostCurrent._cuword.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT * FROM TbWordGame WHERE Level = ?",new String[]{mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)})));
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._curdate.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * The button on the win panel just closes this screen.
 */
public static String  _winnextlevel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The level is won: +50 coins only while the next level is still locked, the next level opened,
 * and LevelSub and BackActGameShow moved on to it, so actsky shows the unlock.
 */
public static String  _winwon() throws Exception{
// Only the first call after a reset does anything, so later taps or calls cannot pay coins twice.
if (_iswins==anywheresoftware.b4a.keywords.Common.False) { 
_iswins = anywheresoftware.b4a.keywords.Common.True;
// The next level is the current level string parsed as a number plus one; for example level "3"
// gives 4.
String _next = BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1);
// Play arguments are left and right volume 1, priority 1, no loop and normal rate.
mostCurrent._sounds.Play(_victorysoundid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
// Clears any views left on the shared panel before the win views are added.
mostCurrent._panmessage.RemoveAllViews();
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panmessage.BringToFront();
anywheresoftware.b4a.objects.LabelWrapper _neon = new anywheresoftware.b4a.objects.LabelWrapper();
_neon.Initialize(mostCurrent.activityBA,"");
// The win image is 60% of the width wide, centered horizontally, with its bottom edge at 60% of
// the screen height.
mostCurrent._panmessage.AddView((android.view.View)(_neon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087));
_neon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win.png",_neon.getWidth(),_neon.getHeight()).getObject()));
anywheresoftware.b4a.objects.LabelWrapper _coin = new anywheresoftware.b4a.objects.LabelWrapper();
_coin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_coin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA),(int) (_neon.getTop()+_neon.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222));
anywheresoftware.b4a.sql.SQL.CursorWrapper _cucoin = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A row for the next level with Com = 0 selects the coin reward image and the 50-coin bonus;
// otherwise the repeat image is shown and no coins are added.
_cucoin.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT * FROM TbWordGame WHERE Com = 0 AND Level = ?",new String[]{_next})));
if (_cucoin.getRowCount()>0) { 
_coin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoin.png",_coin.getWidth(),_coin.getHeight()).getObject()));
// The new total is Coin from _curdate, read before this update, plus 50, written to every TbDate
// row.
_sql.ExecNonQuery2("UPDATE TbDate SET Coin = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._curdate.GetInt("Coin")+50)}));
}else {
_coin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoinrep.png",_coin.getWidth(),_coin.getHeight()).getObject()));
};
anywheresoftware.b4a.objects.LabelWrapper _nextlevel = new anywheresoftware.b4a.objects.LabelWrapper();
_nextlevel.Initialize(mostCurrent.activityBA,"WinNextLevel");
mostCurrent._panmessage.AddView((android.view.View)(_nextlevel.getObject()),_neon.getLeft(),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_neon.getObject()))))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_neon.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
// Setting Com = 1 after the check above means replaying this level finds no Com = 0 row and pays
// nothing.
_sql.ExecNonQuery2("UPDATE TbWordGame SET Com = 1 WHERE Level = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_next)}));
// LevelSub moves to the next level at once, so the level id read after this returns the new one.
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,_next);
// Must follow the UPDATE so the coin label set in _animcoin_animationend shows the new total.
_refreshcoin();
anywheresoftware.b4a.objects.AnimationWrapper _animcoin = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales the coin box from 0.8 to 1.1 around its center once over 200 ms, then
// AnimCoin_AnimationEnd updates its text.
_animcoin.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",0.8f,0.8f,1.1f,1.1f,(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_animcoin.setRepeatCount((int) (0));
_animcoin.setDuration((long) (200));
_animcoin.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
// The next level is passed as an int through mycod._setbackactgameshow, with the fraction
// truncated.
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int)(Double.parseDouble(_next)));
};
return "";
}
/**
 * Adds the tapped tile's letter to the word once; a word equal to an answer not yet found marks
 * that answer found and clears the tiles, and the last answer found wins.
 */
public static String  _wordbox_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
boolean _all = false;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tile that raised WordBox_click.
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A tile whose tag is not 0 was already used in this word, so tapping it again changes nothing.
if ((_lb.getTag()).equals((Object)(0))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
};
// Tag 1 marks the tile used until _wordansremove_click resets every tile.
_lb.setTag((Object)(1));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapselect.getObject()));
// The letter is appended to the end of the label text, so letters join in tap order.
mostCurrent._wordans.setText(BA.ObjectToCharSequence(mostCurrent._wordans.getText()+_lb.getText()));
mostCurrent._sounds.Play(_shotsoundid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
_all = anywheresoftware.b4a.keywords.Common.True;
// Each answer is checked in order: an unfound answer equal to the word is marked found and the
// word is cleared, so later answers compare against an empty word. With two equal answers, one tap
// fills only the first.
for (_i = 0; _i < _words.length; _i++) {
if ((mostCurrent._answers[_i].getTag()).equals((Object)(0)) && mostCurrent._wordans.getText().equals(_words[_i])) { 
mostCurrent._answers[_i].setTag((Object)(2));
mostCurrent._answers[_i].setText(BA.ObjectToCharSequence(_words[_i]));
mostCurrent._sounds.Play(_completsoundid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
// Clearing resets every tile to tag 0, so all letters can be used again for the next word.
_wordansremove_click();
};
// Checked after the match, so an answer found on this pass already has tag 2 and does not stop the
// win.
if ((mostCurrent._answers[_i].getTag()).equals((Object)(0))) { 
_all = anywheresoftware.b4a.keywords.Common.False;
};
}
// The level is won only when no answer is left with tag 0.
if (_all) { 
_winwon();
};
return "";
}
/**
 * Returns every tile to unselected and clears the word.
 */
public static String  _wordansremove_click() throws Exception{
int _i = 0;
// Every tile is reset, not just the ones used, so the row and the word stay in step.
for (_i = 0; _i < mostCurrent._wordbox.length; _i++) {
mostCurrent._wordbox[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapunselect.getObject()));
mostCurrent._wordbox[_i].setTag((Object)(0));
}
// An empty word matches no answer until tiles are tapped again.
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
return "";
}
}
