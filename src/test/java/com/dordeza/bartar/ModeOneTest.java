/*
 * Plays the first level of mode 1 from its level grid and checks what winning, losing, timing out
 * and skipping do to the coins in TbDate, the unlock flags in TbTime, and the LevelSub and
 * BackActGameShow settings. Each test starts a fresh process and setUp opens mode 1's grid. play
 * then taps the first level box and presses LbPlay. The balance starts at 100 coins, which the
 * losing test shows unchanged.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mode 1 (actgameshow, TbTime): level 1 asks کتاب then مداد. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModeOneTest {
    private actsky sky;

    @Before
    public void setUp() throws Exception {
        Game.newProcess();
        sky = NavigationTest.grid("1");
    }

    /**
     * Game.next pauses the grid, and the win test brings it back later with Game.resume.
     */
    private actgameshow play() {
        Game.click(Game.named(sky, "LbBox").get(0));
        actgameshow g = Game.next(sky, actgameshow.class);
        Game.click(g, "LbPlay");
        return g;
    }

    @Test
    public void rightWordsWinPayAndUnlockTheNextBox() throws Exception {
        actgameshow g = play();
        Game.click(Game.text(g, "کتاب"));
        Game.click(Game.text(g, "مداد"));
        // A win adds 50 coins to the starting 100.
        assertEquals(150, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(1, Game.number("SELECT MIN(Com) FROM TbTime WHERE Level = 2"));
        assertEquals("2", Game.setting("LevelSub"));
        assertEquals("2", Game.setting("BackActGameShow"));
        Game.click(g, "WinNextLevel");
        assertTrue(g.isFinishing());
        Game.resume(sky);
        // Once the game screen finishes, the grid is resumed, and a tag of 1 on its second box
        // marks that level as unlocked.
        assertEquals(1, Game.named(sky, "LbBox").get(1).getTag());
    }

    @Test
    public void aWrongWordLosesAndRefreshRestartsTheLevel() throws Exception {
        actgameshow g = play();
        Game.click(Game.text(g, "کتاب"));
        // مدار differs from the expected مداد only in its last letter, so this is the wrong choice
        // for the second word.
        Game.click(Game.text(g, "مدار"));
        assertTrue(g._panmessage.getVisible());
        Game.click(g, "Refresh");
        assertFalse(g._panmessage.getVisible());
        assertEquals(0, g._cuword.getPosition());
        // After the loss and the restart, the coins stay at 100 and LevelSub stays at 1.
        assertEquals(100, Game.number("SELECT Coin FROM TbDate"));
        assertEquals("1", Game.setting("LevelSub"));
    }

    @Test
    public void theTimerRunningOutLoses() {
        actgameshow g = play();
        // 12 seconds of looper time, with no answer given, let the level's timer run out.
        Game.idle(12000);
        assertTrue(g._panmessage.getVisible());
        assertEquals(0, Game.number("SELECT COUNT(*) FROM TbTime WHERE Com = 1"));
    }

    @Test
    public void skipCostsFiftyCoins() {
        actgameshow g = play();
        // Skipping takes 50 of the 100 coins and moves on to the second word, at position 1.
        Game.click(g, "NextQuestion");
        assertEquals(50, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(1, g._cuword.getPosition());
    }

    @Test
    public void skipWithoutFiftyCoinsOnlyWarns() {
        Game.sql("UPDATE TbDate SET Coin = 40");
        actgameshow g = play();
        // Clicked with a short 100 ms idle instead of Game.click's 1500 ms, so the warning text is
        // looked for soon after it appears.
        Game.named1(g, "NextQuestion").performClick();
        Game.idle(100);
        Game.text(g, "سکه شما کافی نیست");
        assertEquals(40, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(0, g._cuword.getPosition());
    }
}
