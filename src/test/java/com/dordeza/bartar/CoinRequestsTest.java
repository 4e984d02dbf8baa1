/*
 * Exercises the app's coin and user network calls against a local MockWebServer that starts before
 * and shuts down after each test. The game-screen tests reach actgameshow through the level grid
 * and then point the DomainName setting at the server, so calls made by
 * actgameshow._addcointoserver land there. The home-screen tests build a Retrofit on actmain's
 * process BA with the server as base URL. Each test queues a canned reply, fires the request, and
 * then uses await until the expected effect shows in the wait dialog, the activity's finishing
 * state, the TbCoin table or the stored settings.
 */
package com.dordeza.bartar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.sylavio.retrofit.Bulder;
import ir.sylavio.retrofit.Retrofit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The app's own requests, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoinRequestsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own server, queue of
     * replies and request count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Static screen state is reset before the server or any screen starts.
        Game.newProcess();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls at most 300 rounds, each advancing the main looper 10 ms and sleeping 10 ms of real
     * time, so it gives up after about 3 seconds without failing and the caller's assertion
     * reports the outcome. The sleep gives the HTTP thread time to reply, and the looper idle runs
     * the callbacks that reply posts.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Game.idle(10);
            Thread.sleep(10);
        }
    }

    private actgameshow game() throws Exception {
        actsky sky = NavigationTest.grid("1");
        Game.click(Game.named(sky, "LbBox").get(0));
        actgameshow g = Game.next(sky, actgameshow.class);
        // The server URL ends in "/" and is stored without it, so that the request path asserted
        // below comes out exactly as written.
        Game.setting("DomainName", server.url("").toString().replaceAll("/$", ""));
        return g;
    }

    @Test
    public void setCoinSendsThePlayerAndHidesTheWaitDialogOnOk() throws Exception {
        actgameshow g = game();
        server.enqueue(new MockResponse().setBody("ok"));
        actgameshow._addcointoserver("50");
        // Checked right after the call, before any looper idle lets the reply be handled, so the
        // wait dialog must already be up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The path carries the amount passed in as Coin=50, alongside the other query values the
        // app adds.
        assertEquals("/SetCoin.php?mobile=0&Code=0&Coin=50&VersionCode=1&VersionName=1.0", server.takeRequest().getPath());
        assertFalse(g.isFinishing());
    }

    @Test
    public void setCoinErrorClosesTheGame() throws Exception {
        actgameshow g = game();
        // A 503 reply is the error case, and await polls isFinishing until the game screen closes.
        server.enqueue(new MockResponse().setResponseCode(503));
        actgameshow._addcointoserver("50");
        await(g::isFinishing);
        assertTrue(g.isFinishing());
    }

    private Retrofit home() {
        Game.start(actmain.class);
        Retrofit r = new Retrofit();
        // actmain must be started first so that its static processBA is set. Unlike the DomainName
        // setting, this base URL keeps its trailing slash.
        r.Initialize(actmain.processBA, new Bulder().Initialize(actmain.processBA).baseUrl(server.url("/").toString()));
        return r;
    }

    @Test
    public void getCoinFillsTheCoinTableAndIgnoresShortReplies() throws Exception {
        Retrofit r = home();
        server.enqueue(new MockResponse().setBody("[{\"KeyName\":\"coin100\",\"Coin\":\"100\",\"Year\":\"0\",\"Price\":\"10000\",\"Day\":\"0\",\"Off\":\"0\"}]"));
        r.Get("GetCoin", "/GetCoin.php", null);
        // Waits for the one JSON row to be stored in TbCoin, then reads back its Price string
        // "10000" as the number 10000.
        await(() -> Game.number("SELECT COUNT(*) FROM TbCoin") == 1);
        assertEquals(10000, Game.number("SELECT Price FROM TbCoin WHERE KeyName = 'coin100'"));
        // "[]" is the short reply, and it changes nothing that can be observed. So the test waits
        // for the second request to reach the server, then idles another 500 ms before checking
        // that the table still holds one row.
        server.enqueue(new MockResponse().setBody("[]"));
        r.Get("GetCoin", "/GetCoin.php", null);
        await(() -> server.getRequestCount() == 2);
        Game.idle(500);
        assertEquals(1, Game.number("SELECT COUNT(*) FROM TbCoin"));
    }

    @Test
    public void setUserStoresTheUserAndInviteCode() throws Exception {
        Retrofit r = home();
        server.enqueue(new MockResponse().setBody("[{\"Coin\":\"0\",\"InviteCode\":\"ABC\",\"UserID\":\"09120000000\",\"ID\":\"1\"}]"));
        r.Get("SetUser", "/SetUser.php", null);
        // Reading the InvitCode setting may throw before it has been written, so any exception
        // counts as not done yet.
        await(() -> {
            try {
                return "ABC".equals(Game.setting("InvitCode"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("ABC", Game.setting("InvitCode"));
        assertEquals("09120000000", Game.setting("UserID"));
    }
}
