/*
 * Robolectric tests drive the actmain home screen at a 360 by 640 dp xhdpi size and check the
 * result through its fields, the database, settings, toasts and started intents. They cover the
 * first-run database and buttons, Play opening the mode page, the music toggle, the about dialog
 * online and offline, the daily wheel's prize and once-a-day rule, its spin threshold, and the
 * back-key sequence. setUp calls Game.newProcess before each test, and the touch and back helpers
 * feed synthetic input straight to the views.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActMainTest {
    @Before
    public void setUp() throws Exception {
        Game.newProcess();
    }

    @Test
    public void homeCopiesTheDatabaseAndShowsItsButtons() throws Exception {
        actmain a = Game.start(actmain.class);
        assertTrue(File.Exists(File.getDirInternal(), "backgroun.db"));
        // The starting database gives a balance of 100 coins.
        assertEquals(100, a._cudate.GetInt("Coin"));
        Game.text(a, "درباره ما");
        Game.named1(a, "Play");
        Game.named1(a, "MusicBtn");
    }

    @Test
    public void playOpensTheModePage() {
        actmain a = Game.start(actmain.class);
        Game.click(a, "Play");
        Game.next(a, actselectedpage.class);
    }

    @Test
    public void musicButtonPausesAndResumesTheMenuMusic() throws Exception {
        actmain a = Game.start(actmain.class);
        assertTrue(starter._mp.IsPlaying());
        Game.click(a, "MusicBtn");
        assertFalse(starter._mp.IsPlaying());
        // The music button stores "0" when it pauses the music and "1" when it resumes, and the
        // test checks both with the player's state.
        assertEquals("0", Game.setting("MpTrue"));
        Game.click(a, "MusicBtn");
        assertTrue(starter._mp.IsPlaying());
        assertEquals("1", Game.setting("MpTrue"));
    }

    @Test
    public void aboutDialogOpensLinksOnlineToastsOfflineAndCloses() {
        actmain a = Game.start(actmain.class);
        Game.click(a, "Support");
        Game.click(Game.text(a, "ارتباط مستقیم"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://t.me/example_support", i.getDataString());
        // With no active network, the Instagram link must show the offline toast and start no
        // activity.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Game.click(Game.text(a, "صفحه اینستاگرام ما"));
        assertEquals("اتصال اینترنتی ندارید!", Game.toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        Game.click(Game.text(a, "برگشت"));
        assertFalse(a._panmessage.getVisible());
    }

    /**
     * Sends one MotionEvent with both timestamps set to now, so a DOWN followed by an UP forms one
     * short gesture.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void dailyWheelPaysItsPrizeOnceADay() throws Exception {
        actmain a = Game.start(actmain.class);
        Game.click(a._lbluckysmall.getObject());
        View wheel = a._panall.getObject();
        assertTrue(wheel.isShown());
        int coins = Game.number("SELECT Coin FROM TbDate");
        // Press near the wheel panel's top-left corner, then release at the right edge at
        // mid-height, a drag long enough to spin.
        touch(wheel, MotionEvent.ACTION_DOWN, a._panrotat.getLeft() + 5, a._panrotat.getTop() + 5);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth(), wheel.getHeight() / 2f);
        Game.idle(8000);
        // The prize index is the final rotation minus 7560, counted in steps of 45. For example,
        // _rot 7650 gives 90 / 45 = 2, which is a prize of 90 coins.
        int prize = new int[]{100, 95, 90, 85, 75, 60, 50, 25}[(actmain._rot - 7560) / 45];
        assertEquals(coins + prize, Game.number("SELECT Coin FROM TbDate"));
        assertTrue(a._panmessage.getVisible());
        // The wheel records today's day of year under IsDay, and the next launch on the same day
        // hides the small wheel label.
        assertEquals(String.valueOf(DateTime.GetDayOfYear(DateTime.getNow())), Game.setting("IsDay"));
        a.finish();
        Game.newProcess();
        actmain again = Game.start(actmain.class);
        assertFalse(again._lbluckysmall.IsInitialized());
        again.finish();
        Game.newProcess();
        // the wheel was last used late in the year before
        Game.setting("IsDay", String.valueOf(DateTime.GetDayOfYear(DateTime.getNow()) + 1));
        // With IsDay one above today's day, the stored day no longer matches, so the wheel is
        // offered again.
        assertTrue(Game.start(actmain.class)._lbluckysmall.IsInitialized());
    }

    @Test
    public void wheelSpinsOnlyPastTheThreshold() throws Exception {
        actmain a = Game.start(actmain.class);
        Game.click(a._lbluckysmall.getObject());
        View wheel = a._panall.getObject();
        touch(wheel, MotionEvent.ACTION_DOWN, a._panrotat.getLeft() + 5, a._panrotat.getTop() + 5);
        // Released one pixel right of centre on the top row, this drag stays under the threshold:
        // no spin, _islucky false, and coins stay at 100.
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f + 1, 1);
        Game.idle(8000);
        assertFalse(actmain._islucky);
        assertEquals(100, Game.number("SELECT Coin FROM TbDate"));
    }

    private static void back(actmain a) {
        // Calls onKeyDown directly, then idles 100 ms before the caller checks the result.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.idle(100);
    }

    @Test
    public void backClosesTheOverlayFirstThenWarnsThenExits() {
        actmain a = Game.start(actmain.class);
        Game.click(a._lbluckysmall.getObject());
        // The first back only hides the open wheel overlay and leaves _ext at 0. The second back
        // shows the warning and sets it to 1, and the third ends the process.
        back(a);
        assertFalse(a._panall.getVisible());
        assertEquals(0, actmain._ext);
        back(a);
        assertEquals("برای خروج دوباره کلیک کن", Game.toast());
        assertEquals(1, actmain._ext);
        back(a);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void firstBackWarnsWhenTheWheelWasUsedToday() throws Exception {
        Game.setting("IsDay", String.valueOf(DateTime.GetDayOfYear(DateTime.getNow())));
        actmain a = Game.start(actmain.class);
        back(a);
        assertEquals("برای خروج دوباره کلیک کن", Game.toast());
        assertEquals(1, actmain._ext);
        // After 2.5 s the counter drops back to 0, so the exit warning does not carry over to a
        // much later press.
        Game.idle(2500);
        assertEquals(0, actmain._ext);
    }
}
