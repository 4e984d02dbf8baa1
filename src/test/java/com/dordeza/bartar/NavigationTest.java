/*
 * Walks home, the mode page, the chapter map and the level grid with Game, checking which choices
 * open the next screen and what each choice stores. map and grid are static so the mode tests can
 * reuse them to reach a level. map presses Play, taps the ModeBtn whose tag equals the mode string
 * and expects actmaps. grid then taps the first chapter point and expects actsky. The overload
 * that takes a started home screen lets a test change the database before navigating.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home, the mode page, the chapter map and the level grid, as the player goes through them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationTest {
    @Before
    public void setUp() throws Exception {
        Game.newProcess();
    }

    static actmaps map(String mode) {
        return map(Game.start(actmain.class), mode);
    }

    static actmaps map(actmain home, String mode) {
        Game.click(home, "Play");
        actselectedpage modes = Game.next(home, actselectedpage.class);
        // Tags are compared as strings, so the mode must be given as "1", "2" or "3", and every
        // ModeBtn that matches is clicked.
        for (View v : Game.named(modes, "ModeBtn"))
            if (mode.equals(v.getTag()))
                Game.click(v);
        return Game.next(modes, actmaps.class);
    }

    static actsky grid(String mode) {
        actmaps m = map(mode);
        // The first point is the chapter that is open in fresh data.
        Game.click(Game.named(m, "Point").get(0));
        return Game.next(m, actsky.class);
    }

    @Test
    public void modeChoiceIsStoredAndOpensTheChapterMap() throws Exception {
        actmaps m = map("3");
        assertEquals("3", Game.setting("LevelMods"));
        List<View> points = Game.named(m, "Point");
        // Eight chapter points, each tagged with an int pair. The second value is 1 on the first
        // chapter and 0 on the second, which the next test shows does not open.
        assertEquals(8, points.size());
        assertArrayEquals(new int[]{1, 1}, (int[]) points.get(0).getTag());
        assertArrayEquals(new int[]{2, 0}, (int[]) points.get(1).getTag());
    }

    @Test
    public void onlyAnOpenChapterOpensItsLevelGrid() throws Exception {
        actmaps m = map("1");
        Game.click(Game.named(m, "Point").get(1));
        // No started intent means the tap on the closed chapter opened nothing.
        assertNull(shadowOf(m).getNextStartedActivity());
        Game.click(Game.named(m, "Point").get(0));
        assertEquals("1", Game.setting("MapsID"));
        Game.next(m, actsky.class);
    }

    @Test
    public void backLeavesTheMapAndTheModePage() {
        actmaps m = map("1");
        Game.click(m, "BackBtn");
        assertTrue(m.isFinishing());
        actselectedpage p = Game.start(actselectedpage.class);
        Game.click(p, "BackBtn");
        assertTrue(p.isFinishing());
    }

    @Test
    public void levelGridStartsOnlyUnlockedLevelsInTheChosenMode() throws Exception {
        actsky sky = grid("2");
        List<View> boxes = Game.named(sky, "LbBox");
        // Mode 2's first chapter shows two level boxes, and the first is numbered in a Persian
        // digit.
        assertEquals(2, boxes.size());
        assertEquals("۱", ((TextView) boxes.get(0)).getText().toString());
        Game.click(boxes.get(1));
        assertNull(shadowOf(sky).getNextStartedActivity());
        Game.click(boxes.get(0));
        assertEquals("1", Game.setting("LevelSub"));
        Game.next(sky, actgameshowtable.class);
    }

    @Test
    public void aWinInALaterChapterUnlocksItsNextBox() throws Exception {
        actmain home = Game.start(actmain.class);
        // These writes open the second chapter and add a level row to it (MapsID 2), so winning
        // its first box still leaves a next box to unlock.
        Game.sql("UPDATE TbTime SET Com = 1 WHERE Level = 3");
        Game.sql("INSERT INTO TbTime (MapsID,Level,Com,fa,Word2,Word3) VALUES (2,4,0,'آب','باب','آبی')");
        actmaps m = map(home, "1");
        Game.click(Game.named(m, "Point").get(1));
        actsky sky = Game.next(m, actsky.class);
        Game.click(Game.named(sky, "LbBox").get(0));
        actgameshow g = Game.next(sky, actgameshow.class);
        Game.click(g, "LbPlay");
        Game.click(Game.text(g, "سیب"));
        Game.click(g, "WinNextLevel");
        Game.resume(sky);
        // The grid stays open because its chapter still has a level left.
        assertFalse(sky.isFinishing());
        assertEquals(1, Game.named(sky, "LbBox").get(1).getTag());
    }
}
