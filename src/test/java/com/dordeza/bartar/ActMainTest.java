package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        Game.text(a, "درباره ما");
        assertEquals(100, a._cudate.GetInt("Coin"));
    }
}
