/*
 * Plays mode 2's word-building levels, spelling words from letter boxes with ModeThreeTest.type,
 * and checks the payout, the TbWordGame unlock, replays and wrong words. setUp opens mode 2's grid
 * on a fresh process. play taps the grid box at the given index and returns the actgameshowtable
 * it starts, and unlike the other modes there is no LbPlay step.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mode 2 (actgameshowtable, TbWordGame): level 1 builds کتاب, تاب and تاک from its letters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModeTwoTest {
    private actsky sky;

    @Before
    public void setUp() throws Exception {
        Game.newProcess();
        sky = NavigationTest.grid("2");
    }

    private actgameshowtable play(int box) {
        Game.click(Game.named(sky, "LbBox").get(box));
        return Game.next(sky, actgameshowtable.class);
    }

    @Test
    public void buildingEveryWordWinsAndTheChapterCloses() throws Exception {
        // Level 1's three words, in order, and each type call idles so a word is checked before
        // the next one is typed.
        actgameshowtable g = play(0);
        for (String w : new String[]{"کتاب", "تاب", "تاک"})
            ModeThreeTest.type(g, "WordBox", w);
        assertEquals(150, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(1, Game.number("SELECT Com FROM TbWordGame WHERE Level = 2"));
        assertEquals("2", Game.setting("BackActGameShow"));
        Game.click(g, "WinNextLevel");
        assertTrue(g.isFinishing());
        // The resumed grid shows the second box unlocked, and that level's words are دفتر and تر.
        Game.resume(sky);
        assertEquals(1, Game.named(sky, "LbBox").get(1).getTag());
        g = play(1);
        ModeThreeTest.type(g, "WordBox", "دفتر");
        ModeThreeTest.type(g, "WordBox", "تر");
        Game.click(g, "WinNextLevel");
        // Winning the second level and then resuming the grid makes the grid itself finish.
        Game.resume(sky);
        assertTrue(sky.isFinishing());
    }

    @Test
    public void replayingALevelWhoseNextIsOpenPaysNothing() throws Exception {
        // Level 2 is already open here, so winning level 1 again still shows the win panel but
        // pays nothing: the coins stay at 100.
        Game.sql("UPDATE TbWordGame SET Com = 1 WHERE Level = 2");
        actgameshowtable g = play(0);
        for (String w : new String[]{"کتاب", "تاب", "تاک"})
            ModeThreeTest.type(g, "WordBox", w);
        assertTrue(g._panmessage.getVisible());
        assertEquals(100, Game.number("SELECT Coin FROM TbDate"));
        assertEquals("2", Game.setting("LevelSub"));
    }

    @Test
    public void aWrongWordIsNotCounted() {
        actgameshowtable g = play(0);
        // بات uses the same letters as تاب but is not an answer, so it stays in the answer field
        // and no answer's tag moves from 0.
        ModeThreeTest.type(g, "WordBox", "بات");
        assertEquals("بات", g._wordans.getText());
        assertEquals(0, g._answers[0].getTag());
        assertEquals(0, g._answers[1].getTag());
        assertEquals(0, g._answers[2].getTag());
        // WordAnsRemove clears the typed letters and costs no coins.
        Game.click(g, "WordAnsRemove");
        assertEquals("", g._wordans.getText());
        assertEquals(100, Game.number("SELECT Coin FROM TbDate"));
    }
}
