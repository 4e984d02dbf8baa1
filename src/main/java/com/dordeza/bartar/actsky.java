/*
 * Shows the level-selection screen for one chapter and lets the player open a level's game screen.
 * On create it reads a mode number, opens the database and loads the chapter's level rows into
 * _culevel, then builds a back button, a title, a coin box and a sliding panel with a horizontal
 * pager of 16 level boxes per page and a strip of page dots. Lifecycle callbacks pass through
 * processBA, which raises events by name into the static underscore methods; those reach views
 * through the static mostCurrent. A click on an unlocked box stores its Level, plays a burst and a
 * sound, and when the burst ends starts one of three game screens and sets _iswin. The next resume
 * then reads that flag and the stored Level, animates the matching box and marks it unlocked.
 */
package com.dordeza.bartar;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that the runtime drives through the B4AActivity interface; the instance fields hold
 * views for one instance, while the static fields outlive it and are shared across instances.
 */
public class actsky extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it and onPause clears it. Each static
	 * handler reaches views through it, so work that runs after a pause sees null here.
	 */
	public static actsky mostCurrent;
	/**
	 * Reset on each create and set once WaitForLayout sees a measured layout, so afterFirstLayout
	 * runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that call receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. The first onCreate builds it and later instances reuse it;
	 * events are raised through it by lower-case sub name.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher tied to the layout. It stays null until afterFirstLayout runs, and
     * onResume uses that null to tell that create is still in progress.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; stays null when no items are added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * when it is another instance, so at most one screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Database handle shared by all instances. _sqlinit opens it, and resume and page-change
     * reopen it when IsInitialized is false.
     */
    public static anywheresoftware.b4a.sql.SQL _sql = null;
    /**
     * Set by _pn_onanimationend when a game screen is started. The next resume reads it and clears
     * it.
     */
    public static boolean _iswin = false;
    /**
     * 1-based box number of the Level to animate after a return; used as the index into _leveltmp.
     */
    public static int _sgame = 0;

public actsky() {
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its handler table and sets the
		// device scale once; later creations only deal with the old instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actsky");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsky).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        
        // Dropped so nothing reaches the previous instance's dispatcher before afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout keeps retrying until the layout has a size. When startFromActivity returns
        // true, polling starts here after 5 ms; otherwise nothing is posted from this line.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Completes creation once the layout is measured. Order matters: the dispatcher comes first,
	 * then process and screen globals, then activity_create, then the first resume. The check at
	 * the top drops a late call for an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actsky");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            // Shell mode gets the full context of the instance before the normal create events.
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actsky", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        // Must run before activity_create, because _globals allocates the wrappers (_culevel,
        // _leveltmp, _recycle_box and others) that activity_create fills.
        initializeGlobals();
        BA.LogInfo("** Activity (actsky) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create, so later instances get false.
        isFirst = false;
        // activity_create can lead to a pause or another create that replaces mostCurrent; in that
        // case the first resume is skipped here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsky) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the menu is rebuilt through reflection, so items added during create
        // appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	/**
	 * Collects items for onCreateOptionsMenu; duplicates are kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when activity_actionbarhomeclick exists. A hook returning
	 * true takes over. With no items it returns false, so no menu appears. Each item's click
	 * raises its event name in lower case plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Placement in the action bar is set through reflection, and only on API 11 and up.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 /**
  * The home button raises activity_actionbarhomeclick and counts as handled; other items go to the
  * base class.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the hook but always reports the menu as shown.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
     * Raised only when the handler exists, to avoid an event with no target.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name and raises it from the UI thread with the item's title as
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets CallSubDelayed2 address this activity's subs by class.
     */
    public static Class<?> getObject() {
		return actsky.class;
	}
	/**
	 * Hooks come first. The existence of activity_keypress is looked up on the first key and
	 * cached. On API 18 and up, Back is posted and reported handled at once, so whether to finish
	 * is decided later in HandleKeyDelayed. Other keys run at once and go to the base class when
	 * the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
	/**
	 * Same pattern for key-up. A null result from activity_keyup counts as handled, just as true
	 * does.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	 * setIntent makes later getIntent calls return the new intent instead of the one that launched
	 * the screen.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until create has finished (_activity null) or when this is not the current
     * instance. It raises activity_pause with isFinishing as the user-closed flag, then clears
     * mostCurrent, and keeps a reference when the screen is only going to the background.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actsky) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne keeps the next onCreate from finishing an instance that is already
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The first resume after a create comes from afterFirstLayout, so a resume message is posted
     * only once activityBA exists.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that holds its activity weakly. run drops it when another instance became
     * current or this one paused before the message ran.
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
            BA.LogInfo("** Activity (actsky) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA; the hook gets only the request and result codes, not the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and allocates new view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Expects permissions and grantResults to be parallel arrays; each entry becomes one event
	 * carrying the name and a granted flag.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sun = null;
/**
 * Panel that holds the pager and the page-dot strip; it slides in from below after create.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panselectbox = null;
/**
 * Kept hidden. Its name is also the event prefix of the panel's slide-in animation, so
 * _selectlevelbox_animationend runs when the slide ends.
 */
public anywheresoftware.b4a.objects.LabelWrapper _selectlevelbox = null;
/**
 * Cursor over TbDate; row 0 supplies the Coin value shown in the coin box.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
/**
 * Level rows of the current chapter for the current mode. Row i-1 backs box i, so binding, clicks
 * and _levelbox all depend on its row order.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _culevel = null;
/**
 * Created hidden by _createcoin; its text is refreshed from TbDate on each resume.
 */
public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfree = null;
/**
 * Box labels indexed by 1-based box number. _globals allocates 40, and the end of the slide
 * reallocates it to the row count plus 4.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _leveltmp = null;
/**
 * Mode 1, 2 or 3 selects the table (TbTime, TbWordGame, TbWordTable) and the game screen. Any
 * other value leaves _culevel unqueried and starts no game.
 */
public static int _levelmods = 0;
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _continer = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * One dot per page; index 0 is the first page.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _point = null;
public wir.hitex.recycler.Hitex_RecyclerViewPager _recycle_box = null;
/**
 * Index 0 holds the locked box image and index 1 the unlocked one, both scaled once in create to
 * the computed box size.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmapbox = null;
/**
 * Index 0 is the dot of an inactive page, index 1 the dot of the current page.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmappoint = null;
public static int _shotsoundid = 0;
/**
 * Horizontal scroll view that holds the page dots.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sc = null;
public anywheresoftware.b4a.objects.PanelWrapper _padad = null;
/**
 * Burst effect on a clicked box; its end event under the name pn launches the game.
 */
public ir.PN.SmallBang.PNSmallBang _pn = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
/**
 * Base text size from _mycod; binding and the title scale from it.
 */
public static int _siz = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _types = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.dordeza.bartar.main _main = null;
public com.dordeza.bartar.actmain _actmain = null;
public com.dordeza.bartar.actselectedpage _actselectedpage = null;
public com.dordeza.bartar.actmaps _actmaps = null;
public com.dordeza.bartar.actgameshow _actgameshow = null;
public com.dordeza.bartar.actgameshowtable _actgameshowtable = null;
public com.dordeza.bartar.actgameshow3 _actgameshow3 = null;
public com.dordeza.bartar.mycod _mycod = null;
public com.dordeza.bartar.recivejsonservice _recivejsonservice = null;
public com.dordeza.bartar.service_music _service_music = null;
public com.dordeza.bartar.starter _starter = null;
public com.dordeza.bartar.firebasemessaging _firebasemessaging = null;
/**
 * parent is null here. Every access through parent reads static fields, which Java resolves by
 * type without dereferencing, so no NullPointerException occurs.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each Sleep returns out of resume; the runtime calls resume again later, and it continues from
 * the saved state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.dordeza.bartar.actsky parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.dordeza.bartar.actsky parent;
boolean _firsttime;
int _top = 0;
int _wid = 0;
int _hig = 0;

// State machine: Sleep returns here and continues at the next state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("55439491","aaaa1",0);
// The background goes in before the sleep, so the screen is not blank during the 500 ms wait.
parent.mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"menuback.jpg",parent.mostCurrent._activity.getWidth(),parent.mostCurrent._activity.getHeight()).getObject()));
// Parsed as a double and then truncated, so "2" and "2.0" both give mode 2.
parent._levelmods = (int)(Double.parseDouble(parent.mostCurrent._mycod._getlevelmods(parent.mostCurrent.activityBA)));
Common.Sleep(parent.mostCurrent.activityBA,this,500);
this.state = 1;
return;
case 1:
this.state = -1;
_top = 0;
_wid = 0;
_hig = 0;
_top = Common.PerXToCurrent((float) (16),parent.mostCurrent.activityBA);
// The box height is derived from width. With a 1000 px width: top 160; 840 × 1.3304 = 1117.5;
// minus 160, 100, 120 and 0 gives 737.5; divided by 4 gives 184. Width is 184 / 1.1111 = 165.6,
// truncated to 165.
_hig = (int)(((Common.PerXToCurrent((float) (84),parent.mostCurrent.activityBA)*1.3304-_top-Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA)-Common.PerXToCurrent((float) (12),parent.mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),parent.mostCurrent.activityBA))/(double)4));
_wid = (int)(_hig/(double)1.1111);
parent.mostCurrent._bitmapbox[(int) (0)].Initialize3((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"boxleveloff.png",_wid,_hig).getObject()));
parent.mostCurrent._bitmapbox[(int) (1)].Initialize3((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"boxlevel.png",_wid,_hig).getObject()));
parent._siz = (int)(parent.mostCurrent._mycod._getsize(parent.mostCurrent.activityBA));
parent.mostCurrent._types = parent.mostCurrent._mycod._tfontkamva(parent.mostCurrent.activityBA);
// Dot images are square, 5% of the width on each side.
parent.mostCurrent._bitmappoint[(int) (0)].Initialize3((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"point0.png",Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA),Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)).getObject()));
parent.mostCurrent._bitmappoint[(int) (1)].Initialize3((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"point1.png",Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA),Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)).getObject()));
// _sqlinit must come before _createcoin, which reads Coin from the _curdate row that _sqlinit
// positions.
_sqlinit();
_boxcreator();
_createcoin();
parent.mostCurrent._pn.Initialize(processBA,"pn");
// The pool allows up to 4 streams; the loaded id is kept for the click sound.
parent.mostCurrent._sounds.Initialize((int) (4));
parent._shotsoundid = parent.mostCurrent._sounds.Load(Common.File.getDirAssets(),"comword.mp3");
 // Leaves the switch with state -1, so the next loop pass returns and ends the sub.
 if (true) break;

            }
        }
    

}
}
/**
 * Schedules the music service to start 2000 ms after the pause; the False flag asks for no device
 * wake-up.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
Common.StartServiceAt(processBA,mostCurrent._service_music.getObject(),Common.DateTime.getNow()+2000,Common.False);
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * On each resume it restarts music when the flag allows, reopens the database, queries the level
 * rows again and checks for a return from a game. When a game was started from here, it animates
 * and unlocks the stored Level's box, pages the pager forward when needed, and refreshes the coin
 * count.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.dordeza.bartar.actsky parent) {
this.parent = parent;
}
com.dordeza.bartar.actsky parent;
AnimationWrapper _anim = null;

// State machine: catchState marks the state that handles an exception thrown inside a Try block.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// Music plays only when _getmptrue returns "1" and the player is not already playing.
if ((parent.mostCurrent._mycod._getmptrue(parent.mostCurrent.activityBA).equals("1"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if ((parent.mostCurrent._starter._mp.IsPlaying()==Common.False)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._starter._mp.Play();
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
// The database is opened on the first resume and reused; the level cursor is queried again.
if (parent._sql.IsInitialized()==Common.False) { parent._sql.Initialize(Common.File.getDirInternal(),parent.mostCurrent._mycod._get_dbname(parent.mostCurrent.activityBA),Common.False);};
 if (true) break;

case 9:
this.state = 16;
// A mode outside 1 to 3 skips straight to state 16 and keeps the previous cursor.
switch (parent._levelmods) {
case 1: {
this.state = 11;
 break; }
case 2: {
this.state = 13;
 break; }
case 3: {
this.state = 15;
 break; }
}
if (true) break;

case 11:
this.state = 16;
// The old cursor is closed before setObject replaces it.
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
// TbTime and TbWordTable are grouped by Level, giving one row per Level; TbWordGame is queried
// without grouping, so each of its rows is a box.
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbTime where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)+" GROUP BY Level"));
 if (true) break;

case 13:
this.state = 16;
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbWordGame where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)));
 if (true) break;

case 15:
this.state = 16;
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbWordTable where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)+" GROUP BY Level"));
 if (true) break;

case 16:
this.state = 49;
// A stored next Level whose box lies past the chapter's last closes this screen and flags the
// return. Any positive Level is treated as a return from a game.
if (parent.mostCurrent._mycod._getbackactgameshow(parent.mostCurrent.activityBA)>0 && _levelbox(parent.mostCurrent._mycod._getbackactgameshow(parent.mostCurrent.activityBA))>parent.mostCurrent._culevel.getRowCount()) { 
this.state = 18;
}else if (parent.mostCurrent._mycod._getbackactgameshow(parent.mostCurrent.activityBA)>0) { 
this.state = 20;
}if (true) break;

case 18:
this.state = 49;
// Clears the stored Level before finishing, so the check above does not fire again on a later
// resume.
parent.mostCurrent._mycod._setbackactgameshow(parent.mostCurrent.activityBA,(int) (0));
parent.mostCurrent._mycod._setbackactsky(parent.mostCurrent.activityBA,(int) (1));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
// catchState 47 sends any exception raised in states 23 to 45 to the logging state instead of out
// of resume.
this.state = 48;
this.catchState = 47;
this.state = 23;
if (true) break;

case 23:
this.state = 24;
this.catchState = 47;
if (true) break;

case 24:
this.state = 45;
// Only a return after this screen started a game is animated; other resumes with a stored Level
// just close the try.
if (parent._iswin==Common.True) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
parent._iswin = Common.False;
// _sgame is the 1-based box number of the stored Level, the same index that
// _recycle_box_onbindviewholder uses for _leveltmp.
parent._sgame = _levelbox((int)(Double.parseDouble(parent.mostCurrent._mycod._getlevelsub(parent.mostCurrent.activityBA))));
Common.LogImpl("56815770",BA.NumberToString(parent._sgame),Common.Colors.Red);
parent.mostCurrent._mycod._setbackactgameshow(parent.mostCurrent.activityBA,(int) (0));
// The one-second pause lets the pager bind its boxes before _leveltmp[_sgame] is read.
Common.Sleep(parent.mostCurrent.activityBA,this,1000);
this.state = 54;
return;
case 54:
this.state = 27;
_anim = new AnimationWrapper();
// Scales the box from 0.8 to 1.2 around its centre; the event name AnimFree makes
// _animfree_animationend swap in the unlocked image when the animation ends.
_anim.InitializeScaleCenter(parent.mostCurrent.activityBA,"AnimFree",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(parent.mostCurrent._leveltmp[parent._sgame].getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (500));
_anim.Start((android.view.View)(parent.mostCurrent._leveltmp[parent._sgame].getObject()));
// The tag is set to 1 at once, so the box responds to clicks before the animation ends.
parent.mostCurrent._leveltmp[parent._sgame].setTag((Object)(1));
if (parent._sql.IsInitialized()==Common.False) { parent._sql.Initialize(Common.File.getDirInternal(),parent.mostCurrent._mycod._get_dbname(parent.mostCurrent.activityBA),Common.False);};
 if (true) break;

case 27:
this.state = 34;
// Queried again for the same mode, so the row count used for paging reflects the current data.
switch (parent._levelmods) {
case 1: {
this.state = 29;
 break; }
case 2: {
this.state = 31;
 break; }
case 3: {
this.state = 33;
 break; }
}
if (true) break;

case 29:
this.state = 34;
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbTime where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)+" GROUP BY Level"));
 if (true) break;

case 31:
this.state = 34;
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbWordGame where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)));
 if (true) break;

case 33:
this.state = 34;
if (parent.mostCurrent._culevel.IsInitialized()) { parent.mostCurrent._culevel.Close();};
parent.mostCurrent._culevel.setObject(parent._sql.ExecQuery("Select * From TbWordTable where MapsID = "+parent.mostCurrent._mycod._getmapsid(parent.mostCurrent.activityBA)+" GROUP BY Level"));
 if (true) break;

case 34:
this.state = 35;
// _levelbox and the paging test both expect the cursor to start at row 0.
parent.mostCurrent._culevel.setPosition((int) (0));
if (true) break;

case 35:
this.state = 44;
// Advances at most one page per resume, e.g. box 20 on page 0: 20 > 16, so page 1 is shown.
if (parent._sgame>((parent.mostCurrent._recycle_box.getCurrentPosition()+1)*16)) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
// An inner catch state lets a failed page change be logged without skipping the coin refresh.
this.catchState = 42;
this.state = 40;
if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
parent.mostCurrent._recycle_box.GotoPage(parent.mostCurrent._recycle_box.getCurrentPosition()+1,Common.True);
 if (true) break;

case 42:
this.state = 43;
// After the inner handler runs, exceptions again go to the outer handler at state 47.
this.catchState = 47;
Common.LogImpl("56815794",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 43:
this.state = 44;
this.catchState = 47;
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 48;
 if (true) break;

case 47:
this.state = 48;
// From here on catchState is 0, so later exceptions leave resume through the catch below.
this.catchState = 0;
Common.LogImpl("56815801",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
if (true) break;

case 49:
this.state = 50;
if (parent._sql.IsInitialized()==Common.False) { parent._sql.Initialize(Common.File.getDirInternal(),parent.mostCurrent._mycod._get_dbname(parent.mostCurrent.activityBA),Common.False);};
// The TbDate cursor is replaced on each resume so the coin count shows current data.
if (parent.mostCurrent._curdate.IsInitialized()) { parent.mostCurrent._curdate.Close();};
parent.mostCurrent._curdate.setObject(parent._sql.ExecQuery("SELECT * FROM TbDate"));
parent.mostCurrent._curdate.setPosition((int) (0));
if (true) break;

case 50:
this.state = 53;
// The coin box exists only after create has run _createcoin; before that the update is skipped.
if (parent.mostCurrent._coinboxbtn.IsInitialized()) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent.mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycod._getpersiandigit(parent.mostCurrent.activityBA,BA.NumberToString(parent.mostCurrent._curdate.GetInt("Coin")))));
 if (true) break;

case 53:
this.state = -1;
if (true) break;

            }
} catch (Exception e) {
// With catchState 0 the exception escapes. Otherwise it is stored as the last exception and the
// loop jumps to the handler state.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
    processBA.setLastException(e);
}
}
        }
    

}
}
/**
 * The back button finishes the screen only when its press animation ends, so the animation is
 * seen.
 */
public static String  _animbackbtn_animationend() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _animcoinboxbtn_animationend() throws Exception{
return "";
}
/**
 * Shows the unlocked look on the box named by _sgame, with the image scaled to the label's own
 * size.
 */
public static String  _animfree_animationend() throws Exception{
mostCurrent._leveltmp[_sgame].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"boxlevel.png",mostCurrent._leveltmp[_sgame].getWidth(),mostCurrent._leveltmp[_sgame].getHeight()).getObject()));
mostCurrent._leveltmp[_sgame].setTextColor(Common.Colors.White);
mostCurrent._leveltmp[_sgame].setTag((Object)(1));
return "";
}
public static String  _animstorbtn_animationend() throws Exception{
Common.LogImpl("55963777","Stor",0);
return "";
}
/**
 * The sender is the back label. The scale animation's end event, AnimBackBtn, closes the screen.
 */
public static String  _backbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
AnimationWrapper _anim = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_anim = new AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimBackBtn",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(_btn.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(_btn.getObject()));
return "";
}
/**
 * Adds the back button at (4%, 8%) of the width, 10% square. It adds a right-aligned chapter title
 * 30% wide with a 1.8987 aspect ratio, the hidden title box, and the level panel below the back
 * button. It starts the panel's slide-in, whose end builds the page dots.
 */
public static String  _boxcreator() throws Exception{
String[] _ordinals = null;
anywheresoftware.b4a.objects.LabelWrapper _backbtn = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
AnimationWrapper _anim = null;
String _strtitr = "";
_backbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"BackBtn");
mostCurrent._activity.AddView((android.view.View)(_backbtn.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_backbtn.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"backbtn.png",_backbtn.getWidth(),_backbtn.getHeight()).getObject()));
// Eight chapter words, picked by map id minus 1, so only map ids 1 to 8 have a word; other values
// raise an index error.
_ordinals = new String[]{"اول","دوم","سوم","چهارم","پنجم","ششم","هفتم","هشتم"};
_box = new anywheresoftware.b4a.objects.LabelWrapper();
_box.Initialize(mostCurrent.activityBA,"TitleGame");
mostCurrent._activity.AddView((android.view.View)(_box.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.8987));
_box.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"faslcunt.png",_box.getWidth(),_box.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_box,Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.RIGHT),mostCurrent._types,(float) ((_siz*1.1)),-4688);
_strtitr = mostCurrent._mycod._getmapsid(mostCurrent.activityBA);
_box.setText(BA.ObjectToCharSequence("فصل "+_ordinals[(int) (Double.parseDouble(_strtitr)-1)]));
// The right padding (a third of the width plus 2%) keeps the text clear of the right part of the
// image.
_box.setPadding(new int[]{(int) (0),(int) (0),(int) (_box.getWidth()/(double)3+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (0)});
mostCurrent._selectlevelbox.Initialize(mostCurrent.activityBA,"SelectLevelBox");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._selectlevelbox.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backbtn.getObject()))))+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (33),mostCurrent.activityBA)*2.5267),Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._selectlevelbox.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"selecetleveltitr.png",mostCurrent._selectlevelbox.getWidth(),mostCurrent._selectlevelbox.getHeight()).getObject()));
mostCurrent._selectlevelbox.setVisible(Common.False);
mostCurrent._panselectbox.Initialize(mostCurrent.activityBA,"PanSelectBox");
// The panel leaves 5% margins at the sides. Its height is the screen height minus the back
// button's bottom minus half the width, so the space below it stays free.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panselectbox.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backbtn.getObject()))))+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backbtn.getObject()))))-Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._panselectbox.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"skyback.png",mostCurrent._panselectbox.getWidth(),mostCurrent._panselectbox.getHeight()).getObject()));
mostCurrent._recycle_box.Initialize(mostCurrent.activityBA,"Recycle_Box");
mostCurrent._panselectbox.AddView((android.view.View)(mostCurrent._recycle_box.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._panselectbox.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panselectbox.getHeight());
// Horizontal paging where one fling moves at most one page.
mostCurrent._recycle_box.setOrientation(mostCurrent._recycle_box.HORIZONTAL);
mostCurrent._recycle_box.setSinglePageFling(Common.True);
_anim = new AnimationWrapper();
// The panel slides up from a full screen height below to its place in 400 ms; the end event uses
// the name SelectLevelBox.
_anim.InitializeTranslate(mostCurrent.activityBA,"SelectLevelBox",(float) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (400));
_anim.Start((android.view.View)(mostCurrent._panselectbox.getObject()));
return "";
}
/**
 * Press feedback only; the AnimCoinBoxBtn end handler does nothing.
 */
public static String  _coinboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
AnimationWrapper _anim = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_anim = new AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoinBoxBtn",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(_btn.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(_btn.getObject()));
return "";
}
/**
 * Sits 4% from the top-right corner. With a 1000 px width it is 130 px high and 290 px wide, with
 * left = 1000 − 290.7 − 40 = 669. The text is Coin from row 0 of _curdate.
 */
public static String  _createcoin() throws Exception{
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363),Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) ((mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4)),-147648);
// A left padding of a third of the width keeps the number off the left part of the image.
mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
mostCurrent._coinboxbtn.setVisible(Common.False);
return "";
}
/**
 * Runs on each create before activity_create, giving the new instance fresh wrappers so no view of
 * an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._abr1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sun = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panselectbox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._selectlevelbox = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._culevel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfree = new anywheresoftware.b4a.objects.LabelWrapper();
// 40 placeholders until _selectlevelbox_animationend sizes the array to the row count.
mostCurrent._leveltmp = new anywheresoftware.b4a.objects.LabelWrapper[(int) (40)];
{
int d0 = mostCurrent._leveltmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._leveltmp[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._vp = new de.amberhome.viewpager.AHViewPager();
mostCurrent._continer = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._point = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._point.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._point[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._recycle_box = new wir.hitex.recycler.Hitex_RecyclerViewPager();
mostCurrent._bitmapbox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bitmapbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmapbox[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bitmappoint = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bitmappoint.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmappoint[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._sc = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._padad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn = new ir.PN.SmallBang.PNSmallBang();
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_shotsoundid = 0;
_siz = 0;
mostCurrent._types = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_iswin = false;
_sgame = 0;
return "";
}
/**
 * Ignores locked boxes. For an unlocked one it moves _culevel to the row of the box number shown,
 * stores that row's Level, starts a 30-dot burst over 500 ms and plays the click sound at full
 * volume on both sides.
 */
public static String  _lbbox_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
// Only unlocked levels (Tag = 1) react to a click
if ((int) (BA.ObjectToNumber(_lbl.getTag()))==1) { 
// The label text goes through _getenglishdigit before parsing; box 5 gives row 4.
mostCurrent._culevel.setPosition((int) (Double.parseDouble(mostCurrent._mycod._getenglishdigit(mostCurrent.activityBA,_lbl.getText()))-1));
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,mostCurrent._mycod._getenglishdigit(mostCurrent.activityBA,mostCurrent._culevel.GetString("Level")));
mostCurrent._pn.Initialize(processBA,"pn");
mostCurrent._pn.SetColors(new int[]{-8108998,-6528690});
mostCurrent._pn.SetDotNumber((int) (30));
mostCurrent._pn.SetDuration((long) (500));
mostCurrent._pn.SetRadiusRange((float) (-1));
mostCurrent._pn.StartAnimation((android.view.View)(_lbl.getObject()),"btn1");
mostCurrent._sounds.Play(_shotsoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (0));
 };
return "";
}
/**
 * Moves _culevel to row 0 as a side effect, so callers that need another row must position it
 * again. An empty cursor has no row 0 to read.
 */
public static int  _levelbox(int _level) throws Exception{
// A Level's box number in this chapter: Levels run on from the chapter's first row, e.g. Level 22
// is box 2 in a chapter that starts at Level 21.
mostCurrent._culevel.setPosition((int) (0));
if (true) return (int) (_level-mostCurrent._culevel.GetInt("Level")+1);
return 0;
}
/**
 * The burst's end starts the game screen for the current mode and sets _iswin so the next resume
 * animates the box. Other modes start nothing and leave the flag unset.
 */
public static String  _pn_onanimationend(Object _animation) throws Exception{
switch (_levelmods) {
case 1: {
Common.StartActivity(processBA,(Object)(mostCurrent._actgameshow.getObject()));
_iswin = Common.True;
 break; }
case 2: {
Common.StartActivity(processBA,(Object)(mostCurrent._actgameshowtable.getObject()));
_iswin = Common.True;
 break; }
case 3: {
Common.StartActivity(processBA,(Object)(mostCurrent._actgameshow3.getObject()));
_iswin = Common.True;
 break; }
}
;
return "";
}
public static String  _pn_onanimationstart(Object _animation) throws Exception{
return "";
}
/**
 * Runs once per process; creates the unopened database handle and resets the mode.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_levelmods = 0;
return "";
}
public static String  _recycle_box_click(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
return "";
}
public static String  _recycle_box_getfastscrollsectiontitle(int _position) throws Exception{
return "";
}
/**
 * For example, 37 rows give ceil(2.3125) = 3 pages.
 */
public static int  _recycle_box_getitemcount() throws Exception{
// One page per 16 levels
if (true) return (int) (Common.Ceil(mostCurrent._culevel.getRowCount()/(double)16));
return 0;
}
public static String  _recycle_box_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
return "";
}
/**
 * Page p shows boxes p × 16 + 1 to p × 16 + 16, and label r of the panel is box p × 16 + 1 + r.
 * Page 1 binds boxes 17 to 32, with label 0 as box 17. Boxes past the row count are hidden; the
 * others get an image and tag from Com and are recorded in _leveltmp by box number.
 */
public static String  _recycle_box_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
int _maxcol = 0;
int _r = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_p1.setElevation(Common.DipToCurrent((int) (3)));
_p1.setTag((Object)(1));
_p1.setColor(Common.Colors.Transparent);
_maxcol = (int) (_position*16+16);
_siz = (int)(mostCurrent._mycod._getsize(mostCurrent.activityBA));
mostCurrent._types = mostCurrent._mycod._tfontbold(mostCurrent.activityBA);
_r = (int) (0);
{
final int step26 = 1;
final int limit26 = _maxcol;
_i = (int) ((_position*16)+1) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_p1.GetView(_r).getObject()));
// A box exists only when its row does; for example, with 20 rows box 21 is hidden.
if (mostCurrent._culevel.getRowCount()>_i-1) { 
mostCurrent._culevel.setPosition((int) (_i-1));
// The first level is always unlocked
if (mostCurrent._culevel.GetInt("Com")!=0 || _i==1) { 
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapbox[(int) (1)].getObject()));
_lb.setTag((Object)(1));
 }else {
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapbox[(int) (0)].getObject()));
_lb.setTag((Object)(0));
 };
_lb.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_i))));
// The index is at most the row count here, which fits once _leveltmp has the row count plus 4
// entries.
mostCurrent._leveltmp[_i] = _lb;
 }else {
_lb.setVisible(Common.False);
 };
_r = (int) (_r+1);
 }
};
return "";
}
/**
 * Builds one page with 16 labels in a 4 × 4 grid, all raising LbBox events. Box size comes from
 * the page height and is capped so four columns fit the width.
 */
public static String  _recycle_box_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
int _left = 0;
int _wid = 0;
int _r = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_holder.setWidth(mostCurrent._recycle_box.getWidth());
_holder.setHeight(mostCurrent._recycle_box.getHeight());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pan");
_holder.AddView((android.view.View)(_p.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._recycle_box.getHeight());
_top = Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_left = Common.PerXToCurrent((float) (4),mostCurrent.activityBA);
// With a 1000 px width and a 900 px page: (900 − 100 − 160) / 5 = 128, and 4 × 128 + 180 = 692 ≤
// 800, so 128 is kept.
_wid = (int) ((mostCurrent._recycle_box.getHeight()-_top-Common.PerXToCurrent((float) (0),mostCurrent.activityBA)-Common.PerXToCurrent((float) (16),mostCurrent.activityBA)-Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)5);
// Limit the box size so that four columns fit the width
if ((_wid*4)+Common.PerXToCurrent((float) (12),mostCurrent.activityBA)+Common.PerXToCurrent((float) (6),mostCurrent.activityBA)>Common.PerXToCurrent((float) (80),mostCurrent.activityBA)) { 
// With a 1500 px page the size would be 248, and 992 + 180 > 800, so it drops to (800 − 120 − 60)
// / 4 = 155.
_wid = (int) ((Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-Common.PerXToCurrent((float) (12),mostCurrent.activityBA)-Common.PerXToCurrent((float) (6),mostCurrent.activityBA))/(double)4);
 };
{
final int step11 = 1;
final int limit11 = (int) (16);
_r = (int) (1) ;
for (;_r <= limit11 ;_r = _r + step11 ) {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"LbBox");
_p.AddView((android.view.View)(_lb.getObject()),_left,_top,_wid,_wid);
// After every fourth label the next row starts 4% below that label's bottom, back at the left
// margin.
if (_r%4==0 && _r!=0) { 
_top = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))))+Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_left = Common.PerXToCurrent((float) (4),mostCurrent.activityBA);
 }else {
_left = (int) (_left+_wid+Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 };
// Text size is twice the base size from _mycod, in white.
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lb,Common.Gravity.CENTER,mostCurrent._types,(int) (_siz*2),Common.Colors.White);
 }
};
return "";
}
/**
 * Scrolls the dot strip to 4% of the width per page, minus 3%. With 1000 px, page 2 gives 80 − 30
 * = 50. The call is delayed so it runs after this event. It then swaps the two dots and queries
 * the level rows again for the current mode.
 */
public static String  _recycle_box_onpagechanged(int _previousposition,int _currentposition) throws Exception{
Common.CallSubDelayed2(processBA,actsky.getObject(),"ScrolToNow",(int) (Common.PerXToCurrent((float) (4),mostCurrent.activityBA)*_currentposition-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._point[_previousposition].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmappoint[(int) (0)].getObject()));
mostCurrent._point[_currentposition].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmappoint[(int) (1)].getObject()));
if (_sql.IsInitialized()==Common.False) { _sql.Initialize(Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),Common.False);};
// Maps modes 1, 2 and 3 to cases 0, 1 and 2; other modes match no case and keep the cursor.
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbTime where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)+" GROUP BY Level"));
 break; }
case 1: {
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordGame where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)));
 break; }
case 2: {
if (mostCurrent._culevel.IsInitialized()) { mostCurrent._culevel.Close();};
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordTable where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)+" GROUP BY Level"));
 break; }
}
;
return "";
}
public static String  _scroltonow(int _pos) throws Exception{
mostCurrent._sc.setScrollPosition(_pos);
return "";
}
/**
 * Runs when the panel's slide ends. It sizes _leveltmp to the row count plus 4 before Show, so
 * binding writes into the final array. It then builds one dot per page in a scroll view 15% above
 * the panel's bottom, with the first dot marked as current.
 */
public static String  _selectlevelbox_animationend() throws Exception{
int _ii = 0;
int _wid = 0;
int _bot = 0;
int _left = 0;
mostCurrent._leveltmp = new anywheresoftware.b4a.objects.LabelWrapper[(int) (mostCurrent._culevel.getRowCount()+4)];
{
int d0 = mostCurrent._leveltmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._leveltmp[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._recycle_box.Show();
mostCurrent._sc.Initialize(mostCurrent.activityBA,(int) (100),"sc");
// The strip is indented 10% on the left and 18% narrower than the panel, 5% of the width high.
mostCurrent._panselectbox.AddView((android.view.View)(mostCurrent._sc.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._panselectbox.getHeight()-Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._panselectbox.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._mycod._disablescroolbarh(mostCurrent.activityBA,mostCurrent._sc);
// One page indicator per page of 16 levels
mostCurrent._point = new anywheresoftware.b4a.objects.LabelWrapper[(int) (Common.Ceil(mostCurrent._culevel.getRowCount()/(double)16))];
{
int d0 = mostCurrent._point.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._point[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_wid = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_bot = 0;
_left = 0;
_left = Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._point.length-1);
_ii = (int) (0) ;
for (;_ii <= limit17 ;_ii = _ii + step17 ) {
mostCurrent._point[_ii].Initialize(mostCurrent.activityBA,"");
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._point[_ii].getObject()),_left,_bot,_wid,_wid);
if (_ii==0) { 
mostCurrent._point[_ii].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmappoint[(int) (1)].getObject()));
 }else {
mostCurrent._point[_ii].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmappoint[(int) (0)].getObject()));
 };
// Each dot is 5% wide plus a 1% gap; with 1000 px and 3 pages, left goes 10, 70, 130, ending at
// 190.
_left = (int) (_left+_wid+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
 }
};
// The inner panel width is the total dot width, so scrolling stops at the last dot.
mostCurrent._sc.getPanel().setWidth(_left);
// Center the indicator strip when it is narrower than the scroll view
if (_left<mostCurrent._sc.getWidth()) { 
mostCurrent._sc.setWidth(_left);
mostCurrent._sc.setLeft((int) ((mostCurrent._panselectbox.getWidth()/(double)2-mostCurrent._sc.getWidth()/(double)2)));
 };
return "";
}
/**
 * Opens the database from the internal folder; the False flag means an existing file is required,
 * not created. It then queries the mode's level rows and row 0 of TbDate, which _createcoin later
 * reads.
 */
public static String  _sqlinit() throws Exception{
_sql.Initialize(Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),Common.False);
Common.LogImpl("55505026",mostCurrent._mycod._getmapsid(mostCurrent.activityBA),Common.Colors.Yellow);
switch (_levelmods) {
case 1: {
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbTime where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)+" GROUP BY Level"));
 break; }
case 2: {
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordGame where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)));
 break; }
case 3: {
mostCurrent._culevel.setObject(_sql.ExecQuery("Select * From TbWordTable where MapsID = "+mostCurrent._mycod._getmapsid(mostCurrent.activityBA)+" GROUP BY Level"));
 break; }
}
;
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
Common.LogImpl("55505037",BA.NumberToString(mostCurrent._culevel.getRowCount()),Common.Colors.Yellow);
return "";
}

/**
 * Calls the main module's process-globals setup by reflection; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
    /**
     * Cached after the first key event so subExists is not looked up on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	/**
	 * Raises activity_keypress. A null or true result counts as handled; a false result on Back
	 * finishes the screen, and other keys go back to onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable{
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
    /**
     * Polls every 5 ms until the layout has a width. It then fixes the layout params to the
     * measured size and calls afterFirstLayout on the current instance once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Retry until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

}
