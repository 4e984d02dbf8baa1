/*
 * Plays the first level of mode 3, where each clue is answered by tapping letter boxes, and checks
 * coins, TbWordTable unlocks and settings after a win and after the 50-coin help. setUp opens mode
 * 3's level grid on a fresh process, and play enters the first level and presses LbPlay.
 * ModeTwoTest spells its words with the same type method.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mode 3 (actgameshow3, TbWordTable): level 1's clues are answered سیب and موز. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModeThreeTest {
    private actsky sky;

    @Before
    public void setUp() throws Exception {
        Game.newProcess();
        sky = NavigationTest.grid("3");
    }

    private actgameshow3 play() {
        Game.click(Game.named(sky, "LbBox").get(0));
        actgameshow3 g = Game.next(sky, actgameshow3.class);
        Game.click(g, "LbPlay");
        return g;
    }

    /** Taps, for each letter of the word, a letter box not yet used that shows it. */
    static void type(android.app.Activity g, String boxes, String word) {
        // For each letter, taps the first shown box that holds it and whose tag is Integer 0,
        // taken here as unused, then breaks so that one box is tapped per letter. A letter with no
        // free box is skipped without error. Nothing is idled between taps, so a repeated letter
        // reaches a second box only if the tap changes the tag at once. The 1000 ms idle after the
        // loop lets the screen check the word.
        for (char c : word.toCharArray())
            for (View v : Game.named(g, boxes))
                if (String.valueOf(c).contentEquals(((TextView) v).getText()) && Integer.valueOf(0).equals(v.getTag())) {
                    v.performClick();
                    break;
                }
        Game.idle(1000);
    }

    @Test
    public void answeringEveryClueWins() throws Exception {
        actgameshow3 g = play();
        type(g, "WordBoxAns", "سیب");
        // Tag 2 on the first clue marks it as answered, and the answer field is empty again for
        // the next clue.
        assertEquals(2, g._questionsub[0].getTag());
        assertEquals("", g._wordans.getText());
        type(g, "WordBoxAns", "موز");
        // The win adds 50 coins to the starting 100.
        assertEquals(150, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(1, Game.number("SELECT MIN(Com) FROM TbWordTable WHERE Level = 2"));
        assertEquals("2", Game.setting("LevelSub"));
        assertEquals("2", Game.setting("BackActGameShow"));
    }

    @Test
    public void helpRevealsAWordForFiftyCoins() throws Exception {
        actgameshow3 g = play();
        // Help answers the first clue (tag 2), leaves the second at 0, and takes 50 of the 100
        // coins.
        Game.click(g, "NextQuestion");
        assertEquals(50, Game.number("SELECT Coin FROM TbDate"));
        assertEquals(2, g._questionsub[0].getTag());
        assertEquals(0, g._questionsub[1].getTag());
    }

    @Test
    public void helpWithoutFiftyCoinsOnlyWarns() {
        Game.sql("UPDATE TbDate SET Coin = 40");
        actgameshow3 g = play();
        Game.named1(g, "NextQuestion").performClick();
        Game.idle(100);
        Game.text(g, "سکه شما کافی نیست");
        // Without enough coins, the first clue stays unanswered.
        assertEquals(0, g._questionsub[0].getTag());
    }
}
