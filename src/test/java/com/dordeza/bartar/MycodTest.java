/*
 * Calls mycod's static helpers directly, with a BA built on the test application. The tests check
 * stored settings against their defaults, digit conversion, hashing, XML lookup, array shuffling,
 * tablet detection and the toast label. Only the toast test starts a screen, because the label is
 * drawn on actmain's activity.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** mycod's helpers that the screens use. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MycodTest {
    private BA ba;

    @Before
    public void setUp() throws Exception {
        Game.newProcess();
        // A BA on the test application, carrying the package name and the mycod class name.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.dordeza.bartar", "com.dordeza.bartar.mycod");
    }

    @Test
    public void settingsKeepTheirDefaultsUntilSet() throws Exception {
        // These are the values read back on a fresh process before any of these settings is
        // written.
        assertEquals("0", mycod._getlevelmods(ba));
        assertEquals("1", mycod._getmapsid(ba));
        assertEquals("1", mycod._getmptrue(ba));
        assertEquals(0, mycod._getbackactgameshow(ba));
        assertEquals("", mycod._get_domainname(ba));
        mycod._setlevelmods(ba, "2");
        mycod._setbackactgameshow(ba, 3);
        assertEquals("2", mycod._getlevelmods(ba));
        assertEquals(3, mycod._getbackactgameshow(ba));
    }

    @Test
    public void textHelpers() throws Exception {
        // Converts Western digits to Persian and back, character by character.
        assertEquals("۱۲۰", mycod._getpersiandigit(ba, "120"));
        assertEquals("120", mycod._getenglishdigit(ba, "۱۲۰"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", mycod._md5(ba, "abc").toUpperCase());
        assertEquals("ok", mycod._xmlgettagcontent(ba, "<a><b x=\"1\">ok</b></a>", "b"));
        // A missing tag yields the string "null", not null.
        assertEquals("null", mycod._xmlgettagcontent(ba, "<a></a>", "b"));
        int[] data = {1, 2, 3, 4, 5, 6};
        mycod._shufflearray(ba, data);
        // The shuffle works in place, and sorting a copy checks that the same six values remain,
        // whatever order it chose.
        int[] sorted = data.clone();
        Arrays.sort(sorted);
        assertEquals("[1, 2, 3, 4, 5, 6]", Arrays.toString(sorted));
    }

    @Test
    public void onlyAScreenOfSevenInchesOrMoreIsATablet() throws Exception {
        // 360×900 dp at mdpi is 2.25×5.625 inches, a diagonal of about 6.06, so not a tablet.
        // 600×960 is 3.75×6 inches, about 7.08, so a tablet.
        RuntimeEnvironment.setQualifiers("w360dp-h900dp-mdpi");
        assertFalse(mycod._istablet(ba));
        RuntimeEnvironment.setQualifiers("w600dp-h960dp-mdpi");
        assertTrue(mycod._istablet(ba));
    }

    @Test
    public void toastLabelShowsThenGoes() throws Exception {
        actmain a = Game.start(actmain.class);
        // The label is found after 100 ms of looper time and is gone after a further 1500 ms.
        mycod._showtoast(a.activityBA, "سلام", a._activity, 100);
        Game.idle(100);
        Game.text(a, "سلام");
        Game.idle(1500);
        assertFalse(Game.views(a).stream().anyMatch(v -> v instanceof android.widget.TextView
                && "سلام".contentEquals(((android.widget.TextView) v).getText())));
    }
}
