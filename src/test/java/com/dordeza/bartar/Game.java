package com.dordeza.bartar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Test helper: starts the game's screens as the player reaches them and finds their views. */
final class Game {
    private static final Class<?>[] ACTIVITIES = {actmain.class, actselectedpage.class, actmaps.class, actsky.class,
            actgameshow.class, actgameshowtable.class, actgameshow3.class};

    private Game() {
    }

    /** A fresh process: Robolectric keeps static fields between tests, Android would not. */
    static void newProcess() throws Exception {
        for (Class<?> c : ACTIVITIES) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "previousOne", null);
        }
        set(service_music.class, "processBA", null);
        set(main.class, "processGlobalsRun", false);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        idle(2000);
        return c.get();
    }

    /** Runs the main looper for ms of clock time: sleeps, timers and animations go on. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> views(Activity a) {
        List<View> l = new ArrayList<View>();
        collect(a.getWindow().getDecorView(), l);
        return l;
    }

    private static void collect(View v, List<View> l) {
        l.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), l);
    }

    static TextView text(Activity a, String s) {
        for (View v : views(a))
            if (v instanceof TextView && s.contentEquals(((TextView) v).getText()))
                return (TextView) v;
        throw new AssertionError("no view shows " + s);
    }
}
