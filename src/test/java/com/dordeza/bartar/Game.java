/*
 * Drives the app's screens the way a player would and reads back what they store. newProcess
 * clears the static fields each screen keeps, so every test starts like a new process. start and
 * next build activities through Robolectric and record their controllers in a shared map, which
 * resume and controllerOf read later, so only an activity that went through start or next can be
 * resumed or paused. Each action ends with idle, which advances the main looper's clock so posted
 * delays, timers and animations run. Views are found by walking the decor view tree, and settings
 * and the database are read from the app's internal directory.
 */
package com.dordeza.bartar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Test helper: starts the game's screens as the player reaches them and finds their views. */
final class Game {
    /**
     * These are the activities whose static process fields newProcess clears, and a screen that is
     * missing from this list keeps its state from one test to the next.
     */
    private static final Class<?>[] ACTIVITIES = {actmain.class, actselectedpage.class, actmaps.class, actsky.class,
            actgameshow.class, actgameshowtable.class, actgameshow3.class};

    private Game() {
    }

    /** A fresh process: Robolectric keeps static fields between tests, Android would not. */
    static void newProcess() throws Exception {
        // Every listed class must declare all five fields, otherwise getDeclaredField throws
        // NoSuchFieldException.
        for (Class<?> c : ACTIVITIES) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "previousOne", null);
        }
        set(service_music.class, "processBA", null);
        set(main.class, "processGlobalsRun", false);
        // Controllers from the previous test belong to activities that no longer take part, so
        // they are dropped.
        controllers.clear();
        actmain._islucky = false;
        actmain._ison = false;
        // Every media source reports a duration of 3,600,000 ms, one hour, so the shadow player
        // has media info for anything the app plays.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Sets a static field even if it is private, and the null target works only because the fields
     * are static.
     */
    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Keyed by the activity object itself; start fills the map and next, resume and controllerOf
     * read it.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent i) {
        // setup runs the create, start, post-create, resume and visible steps in one call, as a
        // launch would.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        controllers.put(c.get(), c);
        // 2000 ms of looper time lets the first layout and entry animations finish before the
        // caller looks for views.
        idle(2000);
        return c.get();
    }

    static ActivityController<?> controllerOf(Activity a) {
        return controllers.get(a);
    }

    /** Back to a paused screen, as when the one above it finishes. */
    static void resume(Activity a) {
        // Only activities built through start or next are in the map, and for any other activity
        // the lookup returns null and this line throws.
        controllers.get(a).resume();
        idle(3000);
    }

    /** Runs the main looper for ms of clock time: sleeps, timers and animations go on. */
    static void idle(long ms) {
        // idleFor moves the paused looper's clock forward by ms and runs every task that falls due
        // on the way. The idle after it then runs whatever those tasks posted for the current
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> views(Activity a) {
        List<View> l = new ArrayList<View>();
        collect(a.getWindow().getDecorView(), l);
        return l;
    }

    /**
     * Depth-first with the parent before its children, so callers' get(0) is the first match in
     * tree order.
     */
    private static void collect(View v, List<View> l) {
        l.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), l);
    }

    /** The shown views that were initialized with the event name. */
    static List<View> named(Activity a, String name) {
        List<View> l = new ArrayList<View>();
        // The name is compared ignoring case, and views that are not shown are skipped, so views
        // in hidden panels never match.
        for (View v : views(a))
            if (name.equalsIgnoreCase(ViewWrapper.nameOf(v)) && v.isShown())
                l.add(v);
        return l;
    }

    static View named1(Activity a, String name) {
        List<View> l = named(a, name);
        if (l.isEmpty())
            throw new AssertionError("no view named " + name);
        return l.get(0);
    }

    /** Clicks as the player does, then lets sleeps and animations finish. */
    static void click(View v) {
        v.performClick();
        idle(1500);
    }

    static void click(Activity a, String name) {
        click(named1(a, name));
    }

    /** The activity that a started next, created and laid out. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        // Takes the next started intent off the shadow's queue, so each start can be checked only
        // once.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("started " + i + ", not " + cls.getSimpleName());
        // Pauses the launching screen before the new one is set up, as happens on a device when
        // one activity covers another, so its pause logic runs.
        controllers.get(a).pause();
        return start(cls, i);
    }

    static String setting(String key) throws Exception {
        // Each setting is a file in the internal directory, named after its key.
        return File.ReadString(File.getDirInternal(), key);
    }

    static void setting(String key, String value) throws Exception {
        File.WriteString(File.getDirInternal(), key, value);
    }

    private static SQLiteDatabase db() {
        // Every helper opens and closes its own connection, so rows written by a test and rows
        // written by the app are visible to each other.
        return SQLiteDatabase.openDatabase(File.getDirInternal() + "/backgroun.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    static void sql(String statement) {
        SQLiteDatabase db = db();
        db.execSQL(statement);
        db.close();
    }

    /** A query on the app's copy of the database. */
    static int number(String sql) {
        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery(sql, null)) {
            // The query must return at least one row, and only the first column of the first row
            // is read, as an int.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    static String toast() {
        // String.valueOf turns a missing toast text into the string "null" instead of passing on
        // null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static TextView text(Activity a, String s) {
        // Matches the whole text with contentEquals, which compares characters whatever
        // CharSequence type the view holds. The first shown match in tree order is returned.
        for (View v : views(a))
            if (v instanceof TextView && v.isShown() && s.contentEquals(((TextView) v).getText()))
                return (TextView) v;
        throw new AssertionError("no view shows " + s);
    }
}
