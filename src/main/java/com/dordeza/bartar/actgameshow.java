/*
 * Runs one timed word-guessing round as an Android screen hosted by the B4A runtime. The lifecycle
 * methods tie Android callbacks to a shared BA object that raises named events, and the
 * underscore-prefixed static methods are the handlers those events reach. Activity_Create opens
 * the SQLite database, builds the coin box, level title, timer bar and question counter, then
 * shows a play button; tapping it lays out three answer boxes and scrambled letter tiles from the
 * current TbTime row. A 100 ms timer widens the bar until time runs out, while taps on the boxes
 * walk the cursor forward or end the round through _winwon, which can mark levels complete, pay
 * coins and move the stored level on. Every handler reads its views through the static
 * mostCurrent, which onPause clears.
 */
package com.dordeza.bartar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.AppCompatBase;

import ir.PN.SmallBang.PNSmallBang;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that forwards lifecycle, menu, key and permission callbacks to processBA as hooks and
 * named events, and holds the round's views and state in the fields further down.
 */
public class actgameshow extends AppCompatActivity implements B4AActivity {
    /**
     * Instance currently in front: set in onCreate and onResume, cleared in onPause, and checked
     * by WaitForLayout, afterFirstLayout and ResumeMessage so work queued for an older instance is
     * dropped.
     */
    public static actgameshow mostCurrent;
    /**
     * Static so WaitForLayout, which holds no instance, can tell that the first layout pass was
     * already handled; onCreate sets it back to false for each new instance.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
    /**
     * True until the first activity_create event is raised in this process; it is passed to that
     * event as the first-time flag and then set to false for good.
     */
    static boolean isFirst = true;
    /**
     * Process-wide BA shared by every instance; the first onCreate creates it, and all events and
     * hooks in this class are raised through it.
     */
    public static BA processBA;
    BALayout layout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so only one copy stays
     * alive. Held weakly so this static field does not keep a destroyed activity reachable.
     */
    public static WeakReference<Activity> previousOne;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem before the options menu is built; null means none were added,
     * which makes onCreateOptionsMenu return false.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached answer to whether an activity_keyup handler exists; null means not looked up
     * yet.
     */
    private Boolean onKeyUpSubExist = null;
    /**
     * Per-instance BA bound to this layout, created only in afterFirstLayout; it stays null until
     * then, which onResume uses to tell a fresh create from a later resume.
     */
    BA activityBA;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and applies the screen density
        // to the layout scale; later instances reuse it and instead finish an older instance still
        // held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.actgameshow");
            // Registers this class's methods with processBA so the named events raised later (such
            // as "activity_create" or "globals") can reach the matching underscore methods.
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgameshow).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised the create and resume events, so
        // nothing runs as if active while the layout is still unmeasured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the previous activity's BA; afterFirstLayout stores a weak link to the
        // new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The wait runnable is handed to the starter helper; when startFromActivity returns true
        // the wait is started here instead, with its first check 5 ms later on the main handler.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

    }

    /**
     * Polls every 5 ms until the layout has a nonzero width, then freezes that measured size into
     * the layout params and runs the front instance's afterFirstLayout exactly once per create.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops when the first layout was already handled or no instance is in front, for
            // example when the activity paused before it was ever measured.
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means the view has not been measured yet, so the runnable re-posts
            // itself and checks again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the params so later layout passes keep the
            // size the create code was built against.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-instance BA and ActivityWrapper, then raises events in a fixed order:
     * optional shell events, process globals, the "globals" event, activity_create and finally
     * activity_resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over while the layout wait was pending; only the one in
        // front continues.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.dordeza.bartar", "com.dordeza.bartar.actgameshow");

        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the shared view id counter before this instance creates its own views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dordeza.bartar.actgameshow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then per-activity globals, because _globals allocates the
        // view wrappers that _activity_create and the methods it calls initialise.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actgameshow) Create, isFirst = " + isFirst + " **");
        // _activity_create starts the resumable state machine and returns at its first Sleep, so
        // the resume event below is raised before the database is opened and most of the UI is
        // built.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent can change while the create handler runs; resume is only raised for the
        // instance still in front.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actgameshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection calls invalidateOptionsMenu on API 11 and up so the options menu is rebuilt
        // with any items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use, so items keep the order in which they were added.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When an activity_actionbarhomeclick handler exists, the action bar home button is
        // enabled through reflection; any reflection failure is printed and menu building goes on.
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default item loop is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
            return true;
        if (menuItems == null)
            return false;
        for (final B4AMenuItem mi : menuItems) {
            MenuItem mm = menu.add(mi.title);

            if (mi.drawable != null)
                mm.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are shown in the action bar when there is room; the
                    // call goes through reflection because it only exists from API 11.
                    if (mi.addToBar) {
                        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", Integer.TYPE);
                        m.invoke(mm, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item gets its own listener carrying the lower-cased event name, so an item with
            // event name "Help" raises "help_click".
            mm.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is routed to the activity_actionbarhomeclick event and
        // reported as handled; every other item falls back to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown, whatever the hook does with it.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;

    }

    /**
     * Click listener bound to one menu item's lower-cased event name.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and returning true tells Android the
            // click is fully handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop only forward the lifecycle step to hooks; the round's own events are
        // driven by create, pause and resume.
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
        // The event is only raised when a handler for it exists, with the new focus state as its
        // argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        // permissions[i] is paired with grantResults[i], so both arrays must be at least as long
        // as permissions.
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, in request order.
            Object[] o = new Object[] { permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED };
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
    /**
     * Returns the class object so the runtime can refer to this activity by type.
     */
    public static Class<?> getObject() {
        return actgameshow.class;
    }
    /**
     * Lazily cached answer to whether an activity_keypress handler exists; null means not looked
     * up yet.
     */
    private Boolean onKeySubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
            return true;
        // The lookup is done once and then reused for every later key press of this instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, Back is consumed at once and the keypress event is posted to run
            // after the current key dispatch; if that handler returns false, HandleKeyDelayed
            // finishes the activity itself.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, and the handler's answer decides whether
                // the default key handling still runs.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises the keypress event either at once through runDirectly or later as a posted runnable
     * for the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);

        }

        public boolean runDirectly(int keyCode) {
            // The handler's return value comes back as a Boolean; null means it returned nothing.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Null or true counts as consumed; false for Back finishes the activity and still
            // reports consumed, and false for any other key returns false so onKeyDown falls back
            // to the default handling.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: a hook first, then the cached existence check, then the
        // handler's answer.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result consumes the key-up; false lets the default handling run.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later reads of getIntent see it instead of the one that started
        // the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when afterFirstLayout never ran; no create or resume events were
        // raised then, so no pause event is raised either.
        if (_activity == null)
            return;
        // Only the instance in front reports a pause; an older one being paused after a newer one
        // took over does nothing here.
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event runs.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actgameshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runnables do nothing.
        mostCurrent = null;
        // An instance that is only paused is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs to be finished by the next create.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted instead of raised here so it runs after onResume returns; the
            // message carries this instance so it can ignore itself if another one took over
            // meanwhile.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted runnable that raises activity_resume for one specific instance, held weakly.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            // Runs only if the instance that posted it is still the one in front.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actgameshow) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The result goes to processBA first; the hook then gets the request and result codes but
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which allocates fresh view wrappers and resets the
        // per-activity values.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Loads the package's main class by name and calls its static
            // initializeProcessGlobals; any failure is rethrown as a RuntimeException, which
            // aborts the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Common __c = null;
    /**
     * Database handle shared by the whole process; _sqlinit opens it and _refreshcoin reopens it
     * when it is not initialised.
     */
    public static SQL _sql = null;
    /**
     * Round clock; _boxcreator starts it at a 100 ms interval, and each tick raises Timer_Tick,
     * handled by _timer_tick.
     */
    public static Timer _timer = null;
    /**
     * Cursor over the TbTime rows of the current level; its position is the index of the question
     * on screen.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _cuword = null;
    /**
     * Cursor over TbDate; row 0 holds the coin balance in its Coin column.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
    /**
     * Timer bar drawn inside _timebackbox; its width grows with elapsed time and is reset to 2%x
     * for each new question.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _progress = null;
    /**
     * Pixels added to the timer bar on each tick, set to 0.7%x in Activity_Create.
     */
    public static int _step1 = 0;
    /**
     * The three answer boxes; each one's tag holds its index 0 to 2.
     */
    public anywheresoftware.b4a.objects.LabelWrapper[] _lbboxtitr = null;
    public anywheresoftware.b4a.objects.LabelWrapper _timebackbox = null;
    /**
     * Panel holding one tile per letter of the current word; it is cleared and refilled for each
     * question.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _panwordbox = null;
    public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
    /**
     * Counter showing how many questions are left in the level.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _levelcunt = null;
    /**
     * Timer interval in milliseconds, set to 100 in _boxcreator.
     */
    public static int _timerstep = 0;
    /**
     * Full-screen overlay reused for every round result; _winwon clears and refills it each time.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
    /**
     * Sound pool with 4 streams; the static ids below are the values Load returned for each clip,
     * 0 until loaded.
     */
    public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
    public static int _shotsoundid = 0;
    public static int _completsoundid = 0;
    public static int _victorysoundid = 0;
    public static int _erorrsoundid = 0;
    public static int _timeendid = 0;
    public static int _gotogameid = 0;
    public anywheresoftware.b4a.objects.PanelWrapper _phelpshow = null;
    public anywheresoftware.b4a.objects.LabelWrapper _musicbtn = null;
    /**
     * Element 0 holds the answer-box background, loaded once at box size and shared by all three
     * boxes.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmapbox = null;
    /**
     * Burst-of-dots effect played over the question counter after a correct answer.
     */
    public PNSmallBang _pn = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
    public com.dordeza.bartar.main _main = null;
    public com.dordeza.bartar.actmain _actmain = null;
    public com.dordeza.bartar.actselectedpage _actselectedpage = null;
    public com.dordeza.bartar.actmaps _actmaps = null;
    public com.dordeza.bartar.actsky _actsky = null;
    public com.dordeza.bartar.actgameshowtable _actgameshowtable = null;
    public com.dordeza.bartar.actgameshow3 _actgameshow3 = null;
    public com.dordeza.bartar.mycod _mycod = null;
    public com.dordeza.bartar.recivejsonservice _recivejsonservice = null;
    public com.dordeza.bartar.service_music _service_music = null;
    public com.dordeza.bartar.starter _starter = null;
    public com.dordeza.bartar.firebasemessaging _firebasemessaging = null;

    /**
     * Set when the level-complete branch of _winwon runs and cleared by _activity_resume and
     * _globals, so the coin reward and level advance are applied at most once per resume.
     */
    public static boolean _iswins = false;

    // State machine for Activity_Create; resumed after each Sleep.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        /**
         * parent only serves to reach static members: _activity_create passes null, and every
         * field read through parent (mostCurrent, processBA, the sound ids) is static, so Java
         * resolves them without dereferencing it.
         */
        public ResumableSub_Activity_Create(com.dordeza.bartar.actgameshow parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        com.dordeza.bartar.actgameshow parent;
        boolean _firsttime;
        /**
         * Locals of Activity_Create are kept as fields so their values survive the Sleep calls
         * between resumes.
         */
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
        anywheresoftware.b4a.objects.LabelWrapper _lbplay = null;

        @Override
        public void resume(anywheresoftware.b4a.BA _ba, Object[] result) throws Exception {

            // break only leaves the switch, so the loop dispatches the next state at once; the
            // method returns only after a Sleep or at state -1.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        Common.LogImpl("57143427", "aaaa2", 0);
                        if (true)
                            break;

                    case 1:
                        // Defaults to state 10, skipping the music setup, unless the starter's _mp
                        // player is initialised.
                        this.state = 10;
                        if (parent.mostCurrent._starter._mp.IsInitialized()) {
                            this.state = 3;
                        }
                        if (true)
                            break;

                    case 3:
                        this.state = 4;
                        // Menu music is paused and the looping game track is loaded; it only
                        // starts if the stored flag checked in state 4 is "1".
                        parent.mostCurrent._starter._mp.Pause();
                        parent.mostCurrent._starter._mpgameshow.Initialize2(parent.processBA, "MpGameShow");
                        parent.mostCurrent._starter._mpgameshow.Load(File.getDirAssets(), "buddy.mp3");
                        parent.mostCurrent._starter._mpgameshow.setLooping(true);
                        if (true)
                            break;

                    case 4:
                        this.state = 9;
                        // "1" plays the game track (state 6); any other value leaves it loaded but
                        // silent (state 8), and both paths join at state 9 and then 10.
                        if (parent.mostCurrent._mycod._getmptrue(parent.mostCurrent.activityBA).equals("1")) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true)
                            break;

                    case 6:
                        this.state = 9;
                        parent.mostCurrent._starter._mpgameshow.Play();
                        if (true)
                            break;

                    case 8:
                        this.state = 9;
                        if (true)
                            break;

                    case 9:
                        this.state = 10;
                        if (true)
                            break;

                    case 10:
                        this.state = 11;
                        // Four streams let up to four clips overlap before the pool has to stop
                        // one.
                        parent.mostCurrent._sounds.Initialize(4);
                        parent._shotsoundid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "touch.mp3");
                        parent._completsoundid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "victory1.mp3");
                        parent._victorysoundid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "victory1.mp3");
                        parent._erorrsoundid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "erorre.mp3");
                        parent._timeendid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "erorre.mp3");
                        parent._gotogameid = parent.mostCurrent._sounds.Load(File.getDirAssets(), "victory1.mp3");
                        // The background image is sampled at the activity's own width and height.
                        parent.mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "menuback.jpg", parent.mostCurrent._activity.getWidth(), parent.mostCurrent._activity.getHeight()).getObject());
                        // For example, on a screen 1000 px wide _step1 becomes 7 px per tick.
                        _step1 = (int) (Common.PerXToCurrent(0.7f, parent.mostCurrent.activityBA));
                        // The music button is built before the first Sleep, so it is already
                        // initialised when activity_resume, raised once this call returns, sets
                        // its image.
                        _cretemusic();
                        // Sleep hands control back to the runtime; 500 ms later resume is called
                        // again and continues at state 17, which is set before returning.
                        Common.Sleep(parent.mostCurrent.activityBA, this, 500);
                        this.state = 17;
                        return;

                    case 11:
                        this.state = 16;
                        // The stored level is compared as a string with "1": level 1 shows the
                        // help card (state 13), any other level a plain play button (state 15).
                        if (parent.mostCurrent._mycod._getlevelsub(parent.mostCurrent.activityBA).equals(BA.NumberToString(1))) {
                            this.state = 13;
                        } else {
                            this.state = 15;
                        }
                        if (true)
                            break;

                    case 13:
                        this.state = 16;
                        // The help panel covers the whole screen with black at alpha 100 of 255.
                        parent.mostCurrent._activity.AddView((android.view.View) (parent.mostCurrent._phelpshow.getObject()), (int) (Common.PerXToCurrent(0.0f, parent.mostCurrent.activityBA)), (int) (0), (int) (Common.PerXToCurrent(100.0f, parent.mostCurrent.activityBA)), (int) (Common.PerYToCurrent(100.0f, parent.mostCurrent.activityBA)));
                        parent.mostCurrent._phelpshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100), (int) (0), (int) (0), (int) (0)));
                        _p = new anywheresoftware.b4a.objects.PanelWrapper();
                        _p.Initialize(parent.mostCurrent.activityBA, "PHelpBack");
                        // The help card is 90%x wide and 1.525 times as tall, centred vertically;
                        // on a 1000 by 2000 px screen it is 900 by 1372 px at top 1000 - 686.25,
                        // truncated to 313.
                        parent.mostCurrent._phelpshow.AddView((android.view.View) (_p.getObject()), (int) (Common.PerXToCurrent(5.0f, parent.mostCurrent.activityBA)), (int) (Common.PerYToCurrent(100.0f, parent.mostCurrent.activityBA) / (double) 2 - Common.PerXToCurrent(90.0f, parent.mostCurrent.activityBA) * 1.525 / (double) 2), (int) (Common.PerXToCurrent(90.0f, parent.mostCurrent.activityBA)), (int) (Common.PerXToCurrent(90.0f, parent.mostCurrent.activityBA) * 1.525));
                        _p.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "rahnama1.png", _p.getWidth(), _p.getHeight()).getObject());
                        _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                        // The card pops from 0.8 to 1.1 of its size over 500 ms.
                        _anim.InitializeScaleCenter(parent.mostCurrent.activityBA, "", 0.8f, 0.8f, 1.1f, 1.1f, (android.view.View) (_p.getObject()));
                        _anim.setDuration(500L);
                        _anim.Start((android.view.View) (_p.getObject()));
                        _lbplay = new anywheresoftware.b4a.objects.LabelWrapper();
                        _lbplay.Initialize(parent.mostCurrent.activityBA, "LbPlay");
                        // The start button is 17%x tall and 2.1515 times as wide, centred on the
                        // card and aligned to its bottom; with a 900 by 1372 card that gives 365
                        // by 170 px at left 267 and top 1202.
                        _p.AddView((android.view.View) (_lbplay.getObject()), (int) (_p.getWidth() / (double) 2 - Common.PerXToCurrent(17.0f, parent.mostCurrent.activityBA) * 2.1515 / (double) 2), (int) (_p.getHeight() - Common.PerXToCurrent(17.0f, parent.mostCurrent.activityBA)), (int) (Common.PerXToCurrent(17.0f, parent.mostCurrent.activityBA) * 2.1515), (int) (Common.PerXToCurrent(17.0f, parent.mostCurrent.activityBA)));
                        _lbplay.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "start.png", _lbplay.getWidth(), _lbplay.getHeight()).getObject());
                        if (true)
                            break;

                    case 15:
                        this.state = 16;
                        _lbplay = new anywheresoftware.b4a.objects.LabelWrapper();
                        _lbplay.Initialize(parent.mostCurrent.activityBA, "LbPlay");
                        // The play button is 30%x square and horizontally centred; on a 1000 by
                        // 2000 px screen it sits at left 350 and top 1000 - 125 = 875.
                        parent.mostCurrent._activity.AddView((android.view.View) (_lbplay.getObject()), (int) (Common.PerXToCurrent(100.0f, parent.mostCurrent.activityBA) / (double) 2 - Common.PerXToCurrent(30.0f, parent.mostCurrent.activityBA) / (double) 2), (int) (parent.mostCurrent._activity.getHeight() / (double) 2 - Common.PerXToCurrent(25.0f, parent.mostCurrent.activityBA) / (double) 2), (int) (Common.PerXToCurrent(30.0f, parent.mostCurrent.activityBA)), (int) (Common.PerXToCurrent(30.0f, parent.mostCurrent.activityBA)));
                        _lbplay.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "playbt.png", _lbplay.getWidth(), _lbplay.getHeight()).getObject());
                        if (true)
                            break;

                    case 16:
                        this.state = -1;
                        // The music button is raised above the help panel and play button that
                        // were just added.
                        parent.mostCurrent._musicbtn.BringToFront();
                        parent.mostCurrent._pn.Initialize(parent.processBA, "pn");
                        if (true)
                            break;

                    case 17:
                        this.state = 11;
                        // _sqlinit must run before _uicreator, which reads the coin balance from
                        // _curdate and the question count from _cuword.
                        _sqlinit();
                        _uicreator();
                        // The second Sleep waits 1000 ms, then resume continues at state 18.
                        Common.Sleep(parent.mostCurrent.activityBA, this, 1000);
                        this.state = 18;
                        return;

                    case 18:
                        this.state = 11;
                        // The help panel is initialised here, before state 11, so state 13 can add
                        // it to the activity.
                        parent.mostCurrent._phelpshow.Initialize(parent.mostCurrent.activityBA, "PHelpShow");
                        if (true)
                            break;
                }
            }
        }
    }

    /**
     * Starts the Activity_Create state machine with its first resume; this call returns at the
     * first Sleep, long before the UI is complete.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Pausing stops the clock and the game track and then finishes the activity, so leaving
        // the screen ends the round instead of resuming it later.
        _timer.setEnabled(false);
        mostCurrent._starter._mpgameshow.Pause();
        mostCurrent._activity.Finish();

        return "";
    }

    public static String _activity_resume() throws Exception {
        // Clearing the flag lets _winwon apply a level-complete reward again after a resume.
        _iswins = false;
        // The music button image follows whether the game track is playing; nothing changes when
        // the player was never initialised.
        if (mostCurrent._starter._mpgameshow.IsInitialized()) {
            if (mostCurrent._starter._mpgameshow.IsPlaying()) {

                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png", mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            } else {
                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtnoff.png", mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            }
        }

        return "";
    }

    /**
     * Sends the user id, stored code, coin value and app version as parameters of a Get request
     * under the event name "SetCoin", so the reply reaches _setcoin_onnext or _setcoin_onerror. A
     * progress dialog that the user cannot cancel stays up until _setcoin_onnext hides it.
     */
    public static String _addcointoserver(String _coin) throws Exception {
        anywheresoftware.b4a.objects.collections.Map _parameters = null;

        _parameters = new anywheresoftware.b4a.objects.collections.Map();
        _parameters.Initialize();
        _parameters.Put((Object) ("mobile"), (Object) (mostCurrent._mycod._getuserid(mostCurrent.activityBA)));
        _parameters.Put((Object) ("Code"), (Object) (mostCurrent._mycod._getsmscode(mostCurrent.activityBA)));
        _parameters.Put((Object) ("Coin"), (Object) (_coin));

        _parameters.Put((Object) ("VersionCode"), (Object) (anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
        _parameters.Put((Object) ("VersionName"), (Object) (anywheresoftware.b4a.keywords.Common.Application.getVersionName()));

        ir.sylavio.retrofit.Bulder _builder = new ir.sylavio.retrofit.Bulder();
        // The builder's base URL is replaced by the full path passed to Get below once the
        // DomainName setting names a server (mycod._get_domainname).
        _builder.Initialize(processBA).baseUrl("https://assets.materialup.com/uploads/781be3f4-fa57-47c9-8b3f-85fc54b3fdcb/");
        _builder.addCache(false);
        _builder.addCookie(false);
        mostCurrent._mycod._retrofit.Initialize(processBA, _builder);
        mostCurrent._mycod._retrofit.Get("SetCoin", (mostCurrent._mycod._get_domainname(mostCurrent.activityBA)) + "/SetCoin.php", (java.util.Map) (_parameters.getObject()));
        anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("صبر کنید..."), false);
        return "";
    }

    public static String _animbackbtn_animationend() throws Exception {
        // Runs when the back button's scale animation ends, so the screen closes only after the
        // click effect has played.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _animcoin_animationend() throws Exception {
        // The coin label is refreshed when the AnimCoin animation ends, reading the cursor
        // _refreshcoin re-queried and showing the number in Persian digits.
        mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
        return "";
    }

    public static String _animcoinboxbtn_animationend() throws Exception {
        // End handler for the coin box animation; it does nothing.
        return "";
    }

    public static String _backbtn_click() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _btn = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.objects.AnimationWrapper _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
        // Sender is the view that raised the click; the animation's end event
        // AnimBackBtn_AnimationEnd does the actual closing.
        _btn.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        _anim.InitializeScaleCenter(mostCurrent.activityBA, "AnimBackBtn", 0.8f, 0.8f, 1.1f, 1.1f, (android.view.View) (_btn.getObject()));
        _anim.setRepeatCount((int) (0));
        _anim.setDuration((long) (200));
        _anim.Start((android.view.View) (_btn.getObject()));
        return "";
    }

    public static String _backbtnlos_click() throws Exception {
        // Back button on the result overlay: hides the overlay and closes the screen right away.
        mostCurrent._panmessage.setVisible(false);
        mostCurrent._activity.Finish();

        return "";
    }

    public static String _boxcreator() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _lb = null;
        int _lbbtmbox = 0;
        int _boxtop = 0;
        int _boxheigh = 0;
        int _boxwidth = 0;

        int _boxleft = 0;
        int _i = 0;

        // The clock starts here, when the player taps play, ticking every 100 ms.
        _timerstep = (int) (100);
        _timer.Initialize(processBA, "Timer", _timerstep);
        _timer.setEnabled(true);
        mostCurrent._panwordbox.Initialize(mostCurrent.activityBA, "");
        // The letter panel spans the full width, is 14%x tall and sits 6%x below the timer box,
        // using the value _getbotoom returns for that box.
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._panwordbox.getObject()), (int) (0), (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._timebackbox.getObject())))) + Common.PerXToCurrent(6f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(100.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(14.0f, mostCurrent.activityBA)));
        mostCurrent._panwordbox.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);

        _lb = new anywheresoftware.b4a.objects.LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "NextQuestion");
        // The button is first placed at the screen bottom only so that its height is known for the
        // layout maths. The setTop after the loop below then moves it to 4%x below the third box.
        mostCurrent._activity.AddView((android.view.View) (_lb.getObject()), (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - Common.PerXToCurrent(35.0f, mostCurrent.activityBA) / 2.0), (int) (Common.PerYToCurrent(100.0f, mostCurrent.activityBA) - Common.PerXToCurrent(35.0f, mostCurrent.activityBA) / 2.9411), (int) (Common.PerXToCurrent(35.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(35.0f, mostCurrent.activityBA) / 2.9411));

        // The background bitmap is sampled at the button's own size, which is why the view is
        // added before the image is set.
        _lb.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "help.png", _lb.getWidth(), _lb.getHeight()).getObject());
        // The first answer box starts 10%x below the letter panel.
        _lbbtmbox = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._panwordbox.getObject())))) + Common.PerXToCurrent(10f, mostCurrent.activityBA));

        // Vertical room for the three boxes: the screen height minus the first box top, the button
        // height and 9%x and 5%x margins, minus another 2%x; the 0%x term adds nothing.
        _boxtop = (int) (Common.PerYToCurrent(100.0f, mostCurrent.activityBA) - (_lbbtmbox + _lb.getHeight() + Common.PerXToCurrent(0f, mostCurrent.activityBA) + Common.PerXToCurrent(9.0f, mostCurrent.activityBA) + Common.PerXToCurrent(5f, mostCurrent.activityBA)) - Common.PerXToCurrent(2f, mostCurrent.activityBA));

        // Each box gets a third of that room, capped at 18%x, and is 3.7198 times as wide; on a
        // 1000 px wide screen with 600 px of room the height is capped to 180, the width is 669
        // and the left edge 500 - 334.5, truncated to 165.
        _boxheigh = (int) (_boxtop / 3.0);

        if (_boxheigh > Common.PerXToCurrent(18f, mostCurrent.activityBA))
            _boxheigh = (int) (Common.PerXToCurrent(18f, mostCurrent.activityBA));
        _boxwidth = (int) (_boxheigh * 3.7198);

        _boxleft = (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - _boxwidth / 2.0);
        // One bitmap at box size is loaded once and reused as the background of all three boxes.
        mostCurrent._bitmapbox[(int) (0)].Initialize3(Common.LoadBitmapSample(File.getDirAssets(), "tomeselect.png", _boxwidth, _boxheigh).getObject());

        {
            final int step21 = 1;
            final int limit21 = (int) (2);
            // Stacks boxes 0 to 2; after each one the next top becomes that box's _getbotoom value
            // plus 3%x.
            for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int) (0 + _i + step21))) {
                mostCurrent._lbboxtitr[_i].Initialize(mostCurrent.activityBA, "LbBoxTitr");
                mostCurrent._activity.AddView((android.view.View) (mostCurrent._lbboxtitr[_i].getObject()), (int) (_boxleft), (int) (_lbbtmbox), (int) (_boxwidth), (int) (_boxheigh));

                mostCurrent._mycod._setlabel(mostCurrent.activityBA, mostCurrent._lbboxtitr[_i], anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.6), anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (139), (int) (44), (int) (1)));
                mostCurrent._lbboxtitr[_i].SetBackgroundImageNew(mostCurrent._bitmapbox[(int) (0)].getObject());

                mostCurrent._lbboxtitr[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (139), (int) (44), (int) (1)));

                // The tag records the box index; clicks are still judged by the box text.
                mostCurrent._lbboxtitr[_i].setTag(_i);
                // 4 dp elevation lifts the boxes; the result overlay later uses 6 dp so it draws
                // above them.
                new AppCompatBase().SetElevation((android.view.View) (mostCurrent._lbboxtitr[_i].getObject()), (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
                _lbbtmbox = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._lbboxtitr[_i].getObject())))) + Common.PerXToCurrent(3f, mostCurrent.activityBA));
            }
        }
        // Moves the skip button to 4%x below the third box, replacing its temporary bottom
        // position.
        _lb.setTop((int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._lbboxtitr[(int) (2)].getObject())))) + Common.PerXToCurrent(4f, mostCurrent.activityBA)));
        // Shows question 0, the first row of the level.
        _creatanswerbox((int) (0));
        return "";
    }

    public static String _coinboxbtn_click() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _btn = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.objects.AnimationWrapper _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
        _btn.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The animation's end handler AnimCoinBoxBtn_AnimationEnd is empty, so this click only
        // plays the effect.
        _anim.InitializeScaleCenter(mostCurrent.activityBA, "AnimCoinBoxBtn", 0.8f, 0.8f, 1.2f, 1.2f, (android.view.View) (_btn.getObject()));
        _anim.setRepeatCount((int) (0));
        _anim.setDuration((long) (300));
        _anim.Start((android.view.View) (_btn.getObject()));

        return "";
    }

    /**
     * Fills the three boxes and the letter panel from row _poss of _cuword; _poss must be a valid
     * row index, since every GetString reads that row.
     */
    public static String _creatanswerbox(int _poss) throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _lbword = null;
        int _wordlen = 0;
        int _left = 0;
        int _lbwsize = 0;
        int _f = 0;
        String _lcurword = "";
        anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

        int _i = 0;

        int[] _box = null;
        mostCurrent._cuword.setPosition(_poss);
        // The counter shows rows left including this one: with 10 rows it reads 10 at row 0 and 1
        // at row 9.
        mostCurrent._levelcunt.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, BA.NumberToString(mostCurrent._cuword.getRowCount() - _poss))));
        // the correct word and two decoys go to the three boxes in random order
        _box = new int[(int) (0 + 3 - 1 + 1)];
        java.util.Arrays.fill(_box, (int) (0));
        {
            final int step8 = 1;
            final int limit8 = (int) (0 + 3 - 1);
            for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int) (0 + _i + step8))) {
                // Builds the index array [0, 1, 2], which _shufflearray then reorders in place.
                _box[(int) (_i)] = _i;
            }
        }
        mostCurrent._mycod._shufflearray(mostCurrent.activityBA, _box);
        // After the shuffle, the correct word from "fa" and the two decoys land in random boxes;
        // _lbboxtitr_click compares text, so which box holds the answer does not matter for
        // scoring.
        mostCurrent._lbboxtitr[_box[(int) (0)]].setText(BA.ObjectToCharSequence(mostCurrent._cuword.GetString("fa")));
        mostCurrent._lbboxtitr[_box[(int) (1)]].setText(BA.ObjectToCharSequence(mostCurrent._cuword.GetString("Word2")));
        mostCurrent._lbboxtitr[_box[(int) (2)]].setText(BA.ObjectToCharSequence(mostCurrent._cuword.GetString("Word3")));
        {
            final int step15 = 1;
            final int limit15 = (int) (2);
            for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int) (0 + _i + step15))) {
                _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                // Each box scales from nothing to 1.1 over 200 ms.
                _anim.InitializeScaleCenter(mostCurrent.activityBA, "anim", 0.0f, 0.0f, 1.1f, 1.1f, (android.view.View) (mostCurrent._lbboxtitr[_i].getObject()));
                _anim.setRepeatCount((int) (0));
                _anim.setDuration((long) (200));
                _anim.Start((android.view.View) (mostCurrent._lbboxtitr[_i].getObject()));
            }
        }
        // Tiles of the previous word are removed before the new ones are added.
        mostCurrent._panwordbox.RemoveAllViews();
        mostCurrent._cuword.setPosition(_poss);
        // The letter count ignores spaces and zero-width non-joiners (U+200C), so each tile gets
        // one visible character.
        _wordlen = (int) (mostCurrent._cuword.GetString("fa").trim().replace(" ", "").replace("\u200c", "").length());

        _lbwsize = (int) (Common.PerXToCurrent(14.0f, mostCurrent.activityBA));
        // Tiles are 14%x square, shrunk to 12%x for words of 7 or more letters so they fit across.
        if (_wordlen >= 7)
            _lbwsize = (int) (Common.PerXToCurrent(12.0f, mostCurrent.activityBA));

        // Centres the row of tiles with 2%x gaps; on a 1000 px wide screen a 5-letter word starts
        // at 500 - (5·140 + 4·20)/2 = 110 and a 7-letter word at 500 - (7·120 + 6·20)/2 = 20.
        _left = (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - (_wordlen * _lbwsize + (_wordlen - 1) * Common.PerXToCurrent(2.0f, mostCurrent.activityBA)) / 2.0);
        // shuffled 1-based letter positions of the word
        int[] _boxfa;
        _boxfa = new int[(int) (0 + _wordlen - 1 + 1)];
        java.util.Arrays.fill(_boxfa, (int) (0));

        {
            final int step44 = 1;
            final int limit44 = _wordlen;
            for (_i = (int) (1); (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int) (_i + step44))) {
                // Fills 1..n before shuffling, so each 1-based letter position appears exactly
                // once.
                _boxfa[(int) (_i - 1)] = _i;
            }
        }
        mostCurrent._mycod._shufflearray(mostCurrent.activityBA, _boxfa);
        {
            final int step48 = 1;
            final int limit48 = (int) (_wordlen - 1);
            for (_f = (int) (0); (step48 > 0 && _f <= limit48) || (step48 < 0 && _f >= limit48); _f = ((int) (0 + _f + step48))) {
                _lbword = new anywheresoftware.b4a.objects.LabelWrapper();
                _lbword.Initialize(mostCurrent.activityBA, "");
                mostCurrent._panwordbox.AddView((android.view.View) (_lbword.getObject()), (int) (_left), (int) (0), (int) (_lbwsize), (int) (_lbwsize));
                _lbword.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "wordboxun.png", _lbword.getWidth(), _lbword.getHeight()).getObject());
                _lcurword = mostCurrent._cuword.GetString("fa").replace(" ", "").replace("\u200c", "").trim();

                // Each tile takes the one letter at its shuffled 1-based position; with the word
                // abcde and positions [3, 1, 5, 2, 4] the tiles read c a e b d from left to right.
                _lbword.setText(BA.ObjectToCharSequence(_lcurword.substring((int) (_boxfa[(int) (_f)] - 1), (int) (_boxfa[(int) (_f)]))));
                mostCurrent._mycod._setlabel(mostCurrent.activityBA, _lbword, anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.6), anywheresoftware.b4a.keywords.Common.Colors.White);
                // The next tile starts one tile width plus a 2%x gap further right.
                _left = (int) (_left + _lbword.getWidth() + Common.PerXToCurrent(2.0f, mostCurrent.activityBA));
                _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                _anim.InitializeRotateCenter(mostCurrent.activityBA, "anim", 0.0f, 360.0f, (android.view.View) (_lbword.getObject()));
                _anim.setRepeatCount((int) (0));
                _anim.setDuration((long) (200));
                _anim.Start((android.view.View) (_lbword.getObject()));
            }
        }
        _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
        // The whole letter panel also pops in, from 0 to 1.1 scale over 200 ms.
        _anim.InitializeScaleCenter(mostCurrent.activityBA, "anim", 0.0f, 0.0f, 1.1f, 1.1f, (android.view.View) (mostCurrent._panwordbox.getObject()));
        _anim.setRepeatCount((int) (0));
        _anim.setDuration((long) (200));
        _anim.Start((android.view.View) (mostCurrent._panwordbox.getObject()));
        return "";
    }

    /**
     * Creates the 13%x square music button 4%x from the top-left corner with its "on" image.
     */
    public static String _cretemusic() throws Exception {
        mostCurrent._musicbtn.Initialize(mostCurrent.activityBA, "MusicBtn");
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._musicbtn.getObject()), (int) (Common.PerXToCurrent(4.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(4.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(13.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(13.0f, mostCurrent.activityBA)));
        mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png", mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
        // 35 dp elevation draws it above sibling views with lower elevation, such as the 4 dp
        // answer boxes and the 6 dp overlay.
        new AppCompatBase().SetElevation((android.view.View) (mostCurrent._musicbtn.getObject()), (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));

        // The music button is created hidden. Activity_Create brings it to the front, but it stays
        // invisible until something else shows it.
        mostCurrent._musicbtn.setVisible(false);

        return "";
    }

    /**
     * Allocates fresh, not yet initialised wrappers and resets the per-round values; each wrapper
     * still needs Initialize before it can be added to the screen.
     */
    public static String _globals() throws Exception {
        mostCurrent._cuword = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        mostCurrent._progress = new anywheresoftware.b4a.objects.LabelWrapper();
        _step1 = 0;
        // Three wrappers, one per answer box, matching the 0 to 2 loops in _boxcreator and
        // _creatanswerbox.
        mostCurrent._lbboxtitr = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
        {
            final int step2 = 1;
            final int limit2 = (int) (mostCurrent._lbboxtitr.length - 1);
            for (int index = (int) (0); (step2 > 0 && index <= limit2) || (step2 < 0 && index >= limit2); index = index + step2) {
                mostCurrent._lbboxtitr[index] = new anywheresoftware.b4a.objects.LabelWrapper();
            }
        }
        mostCurrent._timebackbox = new anywheresoftware.b4a.objects.LabelWrapper();
        mostCurrent._panwordbox = new anywheresoftware.b4a.objects.PanelWrapper();
        mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
        mostCurrent._levelcunt = new anywheresoftware.b4a.objects.LabelWrapper();
        _timerstep = 0;
        mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
        mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
        _shotsoundid = 0;
        _completsoundid = 0;
        _victorysoundid = 0;
        _erorrsoundid = 0;
        _timeendid = 0;
        _gotogameid = 0;
        mostCurrent._phelpshow = new anywheresoftware.b4a.objects.PanelWrapper();
        mostCurrent._musicbtn = new anywheresoftware.b4a.objects.LabelWrapper();
        // Two bitmap wrappers are allocated; the code here loads only element 0.
        mostCurrent._bitmapbox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
        for (int index = 0; index < mostCurrent._bitmapbox.length; index++) {
            mostCurrent._bitmapbox[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        }
        mostCurrent._pn = new PNSmallBang();
        _iswins = false;

        return "";
    }

    /**
     * Handles a tap on any answer box; the tapped view comes from Sender.
     */
    public static String _lbboxtitr_click() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _btnq = new anywheresoftware.b4a.objects.LabelWrapper();

        _btnq.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // A box is right when its text equals the "fa" column of the row the cursor is on.
        if (_btnq.getText().equals(mostCurrent._cuword.GetString("fa"))) {
            // The last row completes the level; any other correct answer moves on to the next row.
            if (mostCurrent._cuword.getPosition() == (mostCurrent._cuword.getRowCount() - 1)) {
                mostCurrent._sounds.Play(_completsoundid, 1, 1, 5, (int) (0), (float) (0));
                _winwon((int) (2));
            } else {
                // Yellow and green dots, 30 of them, burst from the question counter over 500 ms.
                mostCurrent._pn.SetColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (251), (int) (192), (int) (45)), anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (0), (int) (200), (int) (83))});
                mostCurrent._pn.SetDotNumber((int) (30));
                mostCurrent._pn.SetDuration((long) (500));
                mostCurrent._pn.SetRadiusRange(-1f);
                mostCurrent._pn.StartAnimation((android.view.View) (mostCurrent._levelcunt.getObject()), ("btn1"));
                // Row 10 plays the victory clip instead of the normal touch clip.
                if (mostCurrent._cuword.getPosition() == 10)
                    mostCurrent._sounds.Play(_victorysoundid, 1, 1, 5, (int) (0), (float) (0));
                else
                    mostCurrent._sounds.Play(_shotsoundid, 1, 1, 5, (int) (0), (float) (0));

                // The timer bar is reset to its 2%x start width before the next question; the
                // timer itself keeps running.
                mostCurrent._progress.setWidth((int) (Common.PerXToCurrent(2f, mostCurrent.activityBA)));

                _creatanswerbox((int) (mostCurrent._cuword.getPosition() + 1));
            }
        } else {
            // A wrong answer plays the error clip and shows the lose overlay, whose Refresh button
            // restarts the level.
            mostCurrent._sounds.Play(_erorrsoundid, 1, 1, 5, (int) (0), (float) (0));

            _winwon((int) (0));


        }

        return "";
    }

    /**
     * Handles the play or start button: hides it and the help card, builds the answer boxes and
     * starts the clock.
     */
    public static String _lbplay_click() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _b = new anywheresoftware.b4a.objects.LabelWrapper();
        mostCurrent._sounds.Play(_gotogameid, 1, 1, 5, (int) (0), (float) (0));
        _b.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        _b.setVisible(false);
        mostCurrent._phelpshow.setVisible(false);
        _boxcreator();
        // The overlay is added after the game views, so it sits above them when _winwon shows it;
        // it starts hidden, dimmed to alpha 180 of 255.
        mostCurrent._panmessage.Initialize(mostCurrent.activityBA, "PanMessage");
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._panmessage.getObject()), (int) (0), (int) (0), (int) (Common.PerXToCurrent(100.0f, mostCurrent.activityBA)), (int) (Common.PerYToCurrent(100.0f, mostCurrent.activityBA)));

        mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180), (int) (0), (int) (0), (int) (0)));
        mostCurrent._panmessage.setVisible(false);
        return "";
    }

    /**
     * Toggles the game track, updates the starter's flag, stores "0" or "1" through
     * _setmpgameshowtrue and swaps the button image to match.
     */
    public static String _musicbtn_click() throws Exception {
        if (mostCurrent._starter._mpgameshow.IsInitialized()) {
            if (mostCurrent._starter._mpgameshow.IsPlaying()) {
                mostCurrent._starter._mpgameshow.Pause();
                mostCurrent._starter._mpgameshowtrue = false;
                mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA, "0");

                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtnoff.png", mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            } else {
                mostCurrent._starter._mpgameshow.Play();
                mostCurrent._starter._mpgameshowtrue = true;
                mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA, "1");

                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png", mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            }


        }
        return "";
    }

    public static String _nextquestion_click() throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _lb = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.objects.AnimationWrapper _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
        _lb.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The skip button pulses from 0.9 to 1.1 scale on every tap, even when the player cannot
        // pay.
        _anim.InitializeScaleCenter(mostCurrent.activityBA, "anim", 0.9f, 0.9f, 1.1f, 1.1f, (android.view.View) (_lb.getObject()));
        _anim.setRepeatCount((int) (0));
        _anim.setDuration((long) (200));
        _anim.Start((android.view.View) (_lb.getObject()));
        // skipping a question costs 50 coins
        if (mostCurrent._curdate.GetInt("Coin") >= 50) {


            // The new balance is written before _refreshcoin re-reads it, so a balance of 120
            // becomes 70; with 40 or less the toast below is shown and nothing changes.
            _sql.ExecNonQuery("Update TbDate set Coin =" + BA.NumberToString((mostCurrent._curdate.GetInt("Coin") - 50)));

            _refreshcoin();
            _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
            // The AnimCoin end event updates the coin label from the refreshed cursor.
            _anim.InitializeScaleCenter(mostCurrent.activityBA, "AnimCoin", 0.8f, 0.8f, 1.1f, 1.1f, (android.view.View) (mostCurrent._coinboxbtn.getObject()));
            _anim.setRepeatCount((int) (0));
            _anim.setDuration((long) (200));

            _anim.Start((android.view.View) (mostCurrent._coinboxbtn.getObject()));

            // Skipping the last row still counts as finishing the level.
            if (mostCurrent._cuword.getPosition() == (mostCurrent._cuword.getRowCount() - 1)) {
                mostCurrent._sounds.Play(_completsoundid, 1, 1, 5, (int) (0), (float) (0));
                _winwon((int) (2));
            } else {


                mostCurrent._progress.setWidth((int) (Common.PerXToCurrent(2f, mostCurrent.activityBA)));

                _creatanswerbox((int) (mostCurrent._cuword.getPosition() + 1));
            }
        } else {
            // The toast appears near the bottom, 20%x above the screen's lower edge.
            mostCurrent._mycod._showtoast(mostCurrent.activityBA, "سکه شما کافی نیست", mostCurrent._activity, Common.PerYToCurrent(100.0f, mostCurrent.activityBA) - Common.PerXToCurrent(20f, mostCurrent.activityBA));
        }

        return "";
    }

    public static String _panmessage_click() throws Exception {

        return "";
    }

    public static String _phelpshow_click() throws Exception {
        anywheresoftware.b4a.keywords.Common.LogImpl("57405569", "", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        // Creates the process-wide SQL and Timer objects; they stay unopened and unstarted until
        // _sqlinit and _boxcreator run.
        _sql = new anywheresoftware.b4a.sql.SQL();
        _timer = new anywheresoftware.b4a.objects.Timer();

        return "";
    }

    /**
     * Retry from the lose overlay: hides it, re-queries the level's rows, rewinds to row 0, resets
     * the bar and restarts the clock.
     */
    public static String _refresh_click() throws Exception {
        mostCurrent._panmessage.setVisible(false);
        mostCurrent._cuword.setObject(_sql.ExecQuery("SELECT * FROM TbTime WHERE Level=" + mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));
        mostCurrent._cuword.setPosition((int) (0));
        mostCurrent._progress.setWidth((int) (Common.PerXToCurrent(2f, mostCurrent.activityBA)));

        _creatanswerbox((int) (0));
        _timer.setEnabled(true);
        mostCurrent._levelcunt.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, BA.NumberToString(mostCurrent._cuword.getRowCount()))));
        return "";
    }

    public static String _refreshcoin() throws Exception {
        // The database is opened once; the coin cursor is queried again, so it reflects writes
        // made just before this call.
        if (!_sql.IsInitialized()) _sql.Initialize(File.getDirInternal(), mostCurrent._mycod._get_dbname(mostCurrent.activityBA), false);
        // The old coin cursor is closed before a new one replaces it.
        if (mostCurrent._curdate.IsInitialized()) mostCurrent._curdate.Close();
        mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
        mostCurrent._curdate.setPosition(0);
        return "";
    }

    public static String _setcoin_onerror(String _statusmessage, int _erorcode) throws Exception {
        // On a request error the status and code are logged and the screen closes.
        anywheresoftware.b4a.keywords.Common.LogImpl("58454145", _statusmessage + "/" + BA.NumberToString(_erorcode), 0);
        anywheresoftware.b4a.keywords.Common.LogImpl("58454147", "Error NoOK", 0);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _setcoin_onnext(ir.sylavio.retrofit.Amir_ResponseBody _amir_responsebody) throws Exception {
        anywheresoftware.b4a.keywords.Common.LogImpl("58388609", _amir_responsebody.getString().trim(), 0);
        try {
            // The reply is trimmed and lower-cased before being compared with "ok", so " OK " also
            // matches; both outcomes only log.
            if (_amir_responsebody.getString().trim().toLowerCase().equals("ok")) {
                anywheresoftware.b4a.keywords.Common.LogImpl("58388612", "OK", 0);
            } else {
                anywheresoftware.b4a.keywords.Common.LogImpl("58388614", "NoOK", 0);
            }
        } catch (Exception e) {
            // A failure while reading the body is recorded as the last exception and logged; the
            // dialog is still hidden afterwards.
            processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("58388618", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)), 0);
        }
        anywheresoftware.b4a.keywords.Common.ProgressDialogHide();

        return "";
    }

    public static String _sqlinit() throws Exception {

        // Opens the database file in internal storage under the name from _get_dbname, then
        // queries the level's questions and the coin row.
        _sql.Initialize(File.getDirInternal(), mostCurrent._mycod._get_dbname(mostCurrent.activityBA), false);
        // The level is spliced into the SQL as the string returned by _getlevelsub.
        mostCurrent._cuword.setObject(_sql.ExecQuery("SELECT * FROM TbTime WHERE Level=" + mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));

        mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
        mostCurrent._curdate.setPosition((int) (0));
        return "";
    }

    public static String _timer_tick() throws Exception {

        // Each tick widens the bar by _step1; on a 1000 px wide screen it starts at 20 px and
        // grows 7 px every 100 ms.
        mostCurrent._progress.setWidth((int) (mostCurrent._progress.getWidth() + _step1));

        // Time is up once the bar passes the timer box width minus 12%x: there 679 - 120 = 559,
        // first exceeded after 78 ticks (566 px), about 7.8 s per question.
        if (mostCurrent._progress.getWidth() > (mostCurrent._timebackbox.getWidth() - Common.PerXToCurrent(12f, mostCurrent.activityBA))) {
            mostCurrent._sounds.Play(_timeendid, 1, 1, 5, (int) (0), (float) (0));

            // _winwon stops the timer first, so this branch fires only once per run of the clock.
            _winwon((int) (1));

        }
        return "";
    }

    public static String _uicreator() throws Exception {
        anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;

        mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA, "CoinBoxBtn");
        // The coin box is 30%x wide and 30%x / 1.8987 tall at 5%x from the top-left; on a 1000 px
        // wide screen that is 300 by 158 px.
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._coinboxbtn.getObject()), (int) (Common.PerXToCurrent(5.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(5.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(30.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(30.0f, mostCurrent.activityBA) / 1.8987));
        mostCurrent._coinboxbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "coinbox.png", mostCurrent._coinboxbtn.getWidth(), mostCurrent._coinboxbtn.getHeight()).getObject());

        mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
        mostCurrent._mycod._setlabel(mostCurrent.activityBA, mostCurrent._coinboxbtn, anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.4), anywheresoftware.b4a.keywords.Common.Colors.White);
        // A left padding of a third of the width keeps the coin number in the box's right two
        // thirds.
        mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth() / (double) 3), (int) (0), (int) (0), (int) (0)});
        anywheresoftware.b4a.objects.LabelWrapper _titllbbg = new anywheresoftware.b4a.objects.LabelWrapper();
        _titllbbg.Initialize(mostCurrent.activityBA, "TitleGame");
        // The level title mirrors the coin box on the right, with its left edge at 100%x - 4%x -
        // 30%x = 66%x.
        mostCurrent._activity.AddView((android.view.View) (_titllbbg.getObject()), (int) (Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.PerXToCurrent(4f, mostCurrent.activityBA) - Common.PerXToCurrent(30.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(5f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(30f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(30.0f, mostCurrent.activityBA) / 1.8987));
        _titllbbg.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "titlelevelcunt.png", _titllbbg.getWidth(), _titllbbg.getHeight()).getObject());

        mostCurrent._mycod._setlabel(mostCurrent.activityBA, _titllbbg, anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER, anywheresoftware.b4a.keywords.Common.Gravity.RIGHT), mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.1), anywheresoftware.b4a.keywords.Common.Colors.White);
        _titllbbg.setText(BA.ObjectToCharSequence("مرحله " + mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
        // The right padding of a third of the width plus 2%x keeps the title text in the left part
        // of its image.
        _titllbbg.setPadding(new int[]{(int) (0), (int) (0), (int) (_titllbbg.getWidth() / (double) 3 + Common.PerXToCurrent(2f, mostCurrent.activityBA)), (int) (0)});
        mostCurrent._timebackbox.Initialize(mostCurrent.activityBA, "");

        // The timer box is 9%x tall and 7.5471 times as wide, horizontally centred and placed 10%x
        // below the coin box; on a 1000 px wide screen it is 679 by 90 px.
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._timebackbox.getObject()), (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - Common.PerXToCurrent(9f, mostCurrent.activityBA) * 7.5471 / (double) 2), (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._coinboxbtn.getObject())))) + Common.PerXToCurrent(10.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(9f, mostCurrent.activityBA) * 7.5471), (int) (Common.PerXToCurrent(9.0f, mostCurrent.activityBA)));

        mostCurrent._timebackbox.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "timeback.png", mostCurrent._timebackbox.getWidth(), mostCurrent._timebackbox.getHeight()).getObject());

        mostCurrent._progress.Initialize(mostCurrent.activityBA, "");
        // The bar starts 1.9%x in from the timer box's left edge and 1.3%x down, at 2%x wide and
        // 5.6%x tall.
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._progress.getObject()), (int) (mostCurrent._timebackbox.getLeft() + Common.PerXToCurrent(1.9f, mostCurrent.activityBA)), (int) (mostCurrent._timebackbox.getTop() + Common.PerXToCurrent(1.3f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(2.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(5.6f, mostCurrent.activityBA)));
        _gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
        // The bar is filled with an orange gradient running left to right with slightly rounded
        // corners.
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (114), (int) (0)), anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (196), (int) (103))});
        _gd.setCornerRadius(Common.PerXToCurrent(0.5f, mostCurrent.activityBA));
        mostCurrent._progress.setBackground(_gd.getObject());

        mostCurrent._levelcunt.Initialize(mostCurrent.activityBA, "LevelCunt");
        // The question counter sits 20%x in from the timer box's right edge, 2%x above its top.
        mostCurrent._activity.AddView((android.view.View) (mostCurrent._levelcunt.getObject()), (int) (mostCurrent._mycod._getright(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (mostCurrent._timebackbox.getObject())))) - Common.PerXToCurrent(20f, mostCurrent.activityBA)), (int) (mostCurrent._timebackbox.getTop() - Common.PerXToCurrent(2f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(13.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(13.0f, mostCurrent.activityBA)));
        mostCurrent._levelcunt.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA, BA.NumberToString(mostCurrent._cuword.getRowCount()))));
        mostCurrent._mycod._setlabel(mostCurrent.activityBA, mostCurrent._levelcunt, anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) / 1.1), anywheresoftware.b4a.keywords.Common.Colors.White);
        return "";
    }

    public static String _winnextlevel_click() throws Exception {

        // Button on the win overlay: it only closes the screen, since the level was already
        // advanced in _winwon.
        mostCurrent._activity.Finish();

        return "";
    }

    // typ: 0 = wrong answer, 1 = time is up, 2 = level completed
    public static String _winwon(int _typ) throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _titmec = null;
        anywheresoftware.b4a.objects.LabelWrapper _btn = null;
        anywheresoftware.b4a.objects.LabelWrapper _lb = null;
        anywheresoftware.b4a.objects.LabelWrapper _tow = null;
        anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

        // The clock stops first so no further tick can call _winwon while the overlay is shown.
        _timer.setEnabled(false);
        mostCurrent._progress.setWidth((int) (Common.PerXToCurrent(2f, mostCurrent.activityBA)));

        // The overlay is reused, so views from an earlier result are removed before the new ones
        // are added.
        mostCurrent._panmessage.RemoveAllViews();
        mostCurrent._panmessage.setVisible(true);
        // 6 dp elevation draws the overlay above the 4 dp answer boxes.
        new AppCompatBase().SetElevation((android.view.View) (mostCurrent._panmessage.getObject()), (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
        _lb = new anywheresoftware.b4a.objects.LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        // The result card is 60%x wide and 60%x / 1.0087 tall with its bottom at 60%y; on a 1000
        // by 2000 px screen it is 600 by 594 px at left 200, top 605.
        mostCurrent._panmessage.AddView((android.view.View) (_lb.getObject()), (int) (Common.PerXToCurrent(20.0f, mostCurrent.activityBA)), (int) (Common.PerYToCurrent(60.0f, mostCurrent.activityBA) - Common.PerXToCurrent(60.0f, mostCurrent.activityBA) / 1.0087), (int) (Common.PerXToCurrent(60.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(60.0f, mostCurrent.activityBA) / 1.0087));

        _lb.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "lose.png", _lb.getWidth(), _lb.getHeight()).getObject());
        _titmec = new anywheresoftware.b4a.objects.LabelWrapper();
        _titmec.Initialize(mostCurrent.activityBA, "");
        // The title strip is 40%x wide, 20%x in from the card's left edge, and straddles the
        // card's top edge.
        mostCurrent._panmessage.AddView((android.view.View) (_titmec.getObject()), (int) (_lb.getLeft() + Common.PerXToCurrent(20f, mostCurrent.activityBA)), (int) (_lb.getTop() - Common.PerXToCurrent(40f, mostCurrent.activityBA) / 3.8026 / (double) 2 + Common.PerXToCurrent(2f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(40.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(40.0f, mostCurrent.activityBA) / 3.8026));

        // Types 0 and 1 build the same layout with different text: a message over the upper card
        // and a Refresh button over its bottom 20%x. Type 2 swaps in the win image and a
        // WinNextLevel button.
        switch (_typ) {
            case 0: {
                _tow = new anywheresoftware.b4a.objects.LabelWrapper();
                _tow.Initialize(mostCurrent.activityBA, "");
                mostCurrent._panmessage.AddView((android.view.View) (_tow.getObject()), (int) (_lb.getLeft()), (int) (_lb.getTop()), (int) (_lb.getWidth()), (int) (_lb.getHeight() - Common.PerXToCurrent(20f, mostCurrent.activityBA)));

                _tow.setText(BA.ObjectToCharSequence("جواب اشتباه!"));
                mostCurrent._mycod._setlabel(mostCurrent.activityBA, _tow, anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.7), anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (104), (int) (68), (int) (50)));
                _tow.setPadding(new int[]{(int) (0), (int) (Common.PerXToCurrent(9.0f, mostCurrent.activityBA)), (int) (0), (int) (0)});
                _btn = new anywheresoftware.b4a.objects.LabelWrapper();
                _btn.Initialize(mostCurrent.activityBA, "Refresh");
                // The transparent Refresh label covers the bottom strip of the card and raises
                // Refresh_Click, handled by _refresh_click.
                mostCurrent._panmessage.AddView((android.view.View) (_btn.getObject()), (int) (_lb.getLeft()), (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_lb.getObject())))) - Common.PerXToCurrent(20.0f, mostCurrent.activityBA)), (int) (_lb.getWidth()), (int) (Common.PerXToCurrent(20.0f, mostCurrent.activityBA)));

                break;
            }
            case 1: {
                _tow = new anywheresoftware.b4a.objects.LabelWrapper();
                _tow.Initialize(mostCurrent.activityBA, "");
                mostCurrent._panmessage.AddView((android.view.View) (_tow.getObject()), (int) (_lb.getLeft()), (int) (_lb.getTop()), (int) (_lb.getWidth()), (int) (_lb.getHeight() - Common.PerXToCurrent(20f, mostCurrent.activityBA)));
                _tow.setText(BA.ObjectToCharSequence("وقت تموم شد!"));
                mostCurrent._mycod._setlabel(mostCurrent.activityBA, _tow, anywheresoftware.b4a.keywords.Common.Gravity.CENTER, mostCurrent._mycod._tfontbold(mostCurrent.activityBA), (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA) * 1.7), anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (104), (int) (68), (int) (50)));
                _tow.setPadding(new int[]{(int) (0), (int) (Common.PerXToCurrent(9.0f, mostCurrent.activityBA)), (int) (0), (int) (0)});
                _btn = new anywheresoftware.b4a.objects.LabelWrapper();
                _btn.Initialize(mostCurrent.activityBA, "Refresh");
                mostCurrent._panmessage.AddView((android.view.View) (_btn.getObject()), (int) (_lb.getLeft()), (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_lb.getObject())))) - Common.PerXToCurrent(20.0f, mostCurrent.activityBA)), (int) (_lb.getWidth()), (int) (Common.PerXToCurrent(20.0f, mostCurrent.activityBA)));


                break;
            }
            case 2: {
                // While _iswins is already set, a further type 2 call leaves only the card and
                // empty title strip added above.
                if (_iswins == false) {
                    _iswins = true;
                    _lb.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "win.png", _lb.getWidth(), _lb.getHeight()).getObject());
                    _btn = new anywheresoftware.b4a.objects.LabelWrapper();
                    // WinNextLevel_Click closes the screen.
                    _btn.Initialize(mostCurrent.activityBA, "WinNextLevel");
                    mostCurrent._panmessage.AddView((android.view.View) (_btn.getObject()), (int) (_lb.getLeft()), (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_lb.getObject())))) - Common.PerXToCurrent(20.0f, mostCurrent.activityBA)), (int) (_lb.getWidth()), (int) (Common.PerXToCurrent(20.0f, mostCurrent.activityBA)));

                    // coins are only awarded when the next level has not been completed yet
                    anywheresoftware.b4a.sql.SQL.CursorWrapper _rslevel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
                    // Coins are paid only if the next level still has rows with Com = 0; the level
                    // string is parsed as a double, so it must be numeric.
                    _rslevel.setObject(_sql.ExecQuery("Select * from TbTime where Com = 0 and  Level =" + BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)) + 1)));
                    if (_rslevel.getRowCount() > 0) {
                        anywheresoftware.b4a.objects.LabelWrapper _win2 = new anywheresoftware.b4a.objects.LabelWrapper();
                        _win2.Initialize(mostCurrent.activityBA, "");


                        mostCurrent._panmessage.AddView((android.view.View) (_win2.getObject()), (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - Common.PerXToCurrent(26f, mostCurrent.activityBA) / 2.7222 - Common.PerXToCurrent(4f, mostCurrent.activityBA)), (int) (_lb.getTop() + _lb.getHeight() / (double) 2 - Common.PerXToCurrent(26f, mostCurrent.activityBA) / 2.7222 / (double) 2 - Common.PerXToCurrent(5f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(26.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(26.0f, mostCurrent.activityBA) / 2.7222));

                        _win2.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "wincoin.png", _win2.getWidth(), _win2.getHeight()).getObject());
                        _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                        // The coin graphic slides right by the value _getright returns for it and
                        // up by its own top, over 200 ms.
                        _anim.InitializeTranslate(mostCurrent.activityBA, "AnimMessagTitle", (float) (0), (float) (0), (float) (mostCurrent._mycod._getright(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_win2.getObject()))))), (float) (-_win2.getTop()));
                        _anim.setRepeatCount((int) (0));
                        _anim.setDuration((long) (200));
                        _anim.Start((android.view.View) (_win2.getObject()));

                        // The reward is computed from the balance _curdate held before this
                        // update; _refreshcoin below re-reads it.
                        _sql.ExecNonQuery("Update TbDate set Coin =" + BA.NumberToString(mostCurrent._curdate.GetInt("Coin") + 50));
                    } else {
                        anywheresoftware.b4a.objects.LabelWrapper _win2 = new anywheresoftware.b4a.objects.LabelWrapper();
                        _win2.Initialize(mostCurrent.activityBA, "");


                        mostCurrent._panmessage.AddView((android.view.View) (_win2.getObject()), (int) (Common.PerXToCurrent(50.0f, mostCurrent.activityBA) - Common.PerXToCurrent(26f, mostCurrent.activityBA) / 2.7222 - Common.PerXToCurrent(4f, mostCurrent.activityBA)), (int) (_lb.getTop() + _lb.getHeight() / (double) 2 - Common.PerXToCurrent(26f, mostCurrent.activityBA) / 2.7222 / (double) 2 - Common.PerXToCurrent(5f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(26.0f, mostCurrent.activityBA)), (int) (Common.PerXToCurrent(26.0f, mostCurrent.activityBA) / 2.7222));

                        _win2.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "wincoinrep.png", _win2.getWidth(), _win2.getHeight()).getObject());
                        _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                        _anim.InitializeTranslate(mostCurrent.activityBA, "AnimMessagTitle", (float) (0), (float) (0), (float) (mostCurrent._mycod._getright(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_win2.getObject()))))), (float) (-_win2.getTop()));
                        _anim.setRepeatCount((int) (0));
                        _anim.setDuration((long) (200));
                        _anim.Start((android.view.View) (_win2.getObject()));
                    }
                    _rslevel.Close();

                    // Both the next and the current level are marked Com = 1, so finishing level 3
                    // the first time pays 50 coins and replaying it later shows the repeat image
                    // instead.
                    _sql.ExecNonQuery("Update TbTime set Com = 1 where Level=" + BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)) + 1));
                    _sql.ExecNonQuery("Update TbTime set Com = 1 where Level=" + mostCurrent._mycod._getlevelsub(mostCurrent.activityBA));

                    // The stored level moves on by one, so later calls of _getlevelsub return the
                    // next level.
                    mostCurrent._mycod._setlevelsub(mostCurrent.activityBA, BA.NumberToString(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)) + 1));

                    // The cursor is re-read after the writes; the AnimCoin end event then shows
                    // the new balance.
                    _refreshcoin();
                    _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
                    _anim.InitializeScaleCenter(mostCurrent.activityBA, "AnimCoin", 0.8f, 0.8f, 1.1f, 1.1f, (android.view.View) (mostCurrent._coinboxbtn.getObject()));
                    _anim.setRepeatCount((int) (0));
                    _anim.setDuration((long) (200));

                    _anim.Start((android.view.View) (mostCurrent._coinboxbtn.getObject()));

                    // Passes the new level number to _setbackactgameshow as an int.
                    mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA, (int) (Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
                }
            }
        }

        return "";
    }
}
