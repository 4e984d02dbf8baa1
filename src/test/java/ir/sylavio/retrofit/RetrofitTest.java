/*
 * Drives the Retrofit wrapper against a MockWebServer on this machine and checks both what reaches
 * the server and which event subs run. setUp builds a BA whose htSubs come from Subs, so every
 * event the wrapper raises ends up in the static log as a short string. BA posts events to the
 * main looper, so each test starts a call, then await pumps that looper until the log holds the
 * expected number of entries, and only then asserts. MockWebServer answers with the enqueued
 * responses in order and records each request for takeRequest.
 */
package ir.sylavio.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.GET;

/** The HTTP wrapper against a server on this machine; events go to the subs of Subs. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitTest {
    /**
     * Shared by all tests through the static subs; each sub adds exactly one entry per call, which
     * the counts given to await rely on.
     */
    static final List<String> log = new ArrayList<String>();
    private MockWebServer server;
    private BA ba;
    private Retrofit r;

    /**
     * loadHtSubs keeps the static methods that start with an underscore, keyed by the rest of the
     * name in lower case, so _r_onnext answers the event r_onnext; the tests pass the event names
     * r, d, a, s, c and f to reach these.
     */
    public static class Subs {
        public static String _r_onnext(Amir_ResponseBody b) throws Exception {
            b.getString();
            log.add("next:" + b.getString());
            return "";
        }

        public static String _r_oncompleted() {
            log.add("completed");
            return "";
        }

        public static String _r_onerror(String message, int code) {
            log.add("error:" + code);
            return "";
        }

        public static String _d_onprogress(String key, int percent, long size, long done) {
            log.add("progress:" + percent);
            return "";
        }

        public static String _d_onsucess(String key, String path, String name, long size) {
            log.add("saved:" + new File(path, name).length());
            return "";
        }

        public static String _a_onnext(Object o) {
            log.add("got:" + o);
            return "";
        }

        /**
         * Reached through Event_Success(true, "S"): BA lower-cases names, so the upper-case S
         * still finds s_sucess; the logged event is the call's own event name, r in the test.
         */
        public static String _s_sucess(String event, Amir_ResponseBody b) {
            log.add("success:" + event);
            return "";
        }

        public static String _c_complete(String event) {
            log.add("complete:" + event);
            return "";
        }

        /**
         * path is expected to be the whole file's path here, not a folder: the download test wants
         * the length 4 of c.txt from it alone.
         */
        public static String _f_onnext(String path, String name) {
            log.add("file:" + name + ":" + new File(path).length());
            return "";
        }
    }

    @Before
    public void setUp() throws Exception {
        // log is static, so the previous test's entries must go before anything is raised.
        log.clear();
        server = new MockWebServer();
        server.start();
        // A null processBA makes this BA its own process BA, with a fresh htSubs that loadHtSubs
        // fills next.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ir.sylavio.retrofit", "Subs");
        ba.loadHtSubs(Subs.class);
        // activityPaused starts true, and raiseEvent2 drops any event not allowed during a pause,
        // so without this the subs raised through raiseEvent or raiseEventFromUI would never run.
        ba.setActivityPaused(false);
        // Tests that need cookies, cache or shared events build their own Retrofit through
        // retrofit() with a different Bulder.
        r = retrofit(new Bulder().Initialize(ba).baseUrl(server.url("/").toString()));
    }

    private Retrofit retrofit(Bulder b) {
        Retrofit r = new Retrofit();
        r.Initialize(ba, b);
        return r;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the log has n entries. */
    static void await(int n) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; it never fails on timeout, so a missing
        // event shows up as a failed assertion afterwards.
        for (int i = 0; i < 500 && log.size() < n; i++) {
            // Runs what was posted to BA.handler so far, which is where the subs get called.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass runs anything posted after the last check, so events beyond n are also in
        // the log when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a test compare the log without relying on arrival order: [next:hello, completed] and
     * [completed, next:hello] both give [completed, next:hello].
     */
    private static String sorted() {
        List<String> l = new ArrayList<String>(log);
        java.util.Collections.sort(l);
        return l.toString();
    }

    /**
     * Insertion order keeps a before b, so a query or form built from these reads a=1&b=x%20y; the
     * space in x y checks percent-encoding as %20.
     */
    private static Map<String, Object> fields() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("a", 1);
        m.put("b", "x y");
        return m;
    }

    @Test
    public void getSendsItsQueryAndRaisesNextThenCompleted() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        // The fields of a GET are expected as the query string, in map order.
        r.Get("r", "/path", fields());
        await(2);
        assertEquals("[completed, next:hello]", sorted());
        assertEquals("/path?a=1&b=x%20y", server.takeRequest().getPath());
    }

    public interface Api {
        @GET("/user")
        Call<ResponseBody> getUser();
    }

    @Test
    public void sharedEventsAreRaisedOnceEachOverADirectProxy() throws Exception {
        Retrofit s = retrofit(new Bulder().Initialize(ba).baseUrl(server.url("/").toString()).proxy(2, "127.0.0.1", 9)
                .Event_Success(true, "S").Event_Complete(true, "C"));
        server.enqueue(new MockResponse().setBody("hi"));
        s.Get("r", "/s", null);
        await(4);
        assertEquals("[complete:r, completed, next:hi, success:r]", sorted());
        // A plain retrofit2 client on the same server; RequestWithCallback is only checked to hand
        // back a wrapper with a non-null Call for getUser, and no request is awaited.
        Api api = new retrofit2.Retrofit.Builder().baseUrl(server.url("/")).build().create(Api.class);
        assertTrue(s.RequestWithCallback(api, "getUser").Call != null);
    }

    @Test
    public void everyVerbSendsItsFieldsOrBody() throws Exception {
        // HEAD gets its own empty response and is awaited first; it still raises next and
        // completed, two entries.
        server.enqueue(new MockResponse());
        r.Head("r", "/h", fields());
        await(2);
        // Eight bodies for the eight calls below; with HEAD that makes nine requests and 18 log
        // entries.
        for (int i = 1; i < 9; i++)
            server.enqueue(new MockResponse().setBody("ok" + i));
        r.Options("r", "/o", fields());
        r.Delete("r", "/d", fields());
        r.Post("r", "/p", fields());
        r.Put("r", "/u", fields());
        r.Patch("r", "/t", fields());
        r.Json("r", "/j", "{\"k\":1}");
        r.Form("r", "/f", fields(), true);
        r.Form("r", "/g", fields(), false);
        await(18);
        Map<String, String> seen = new LinkedHashMap<String, String>();
        // The eight calls start without waiting in between, so requests are keyed by method and
        // path rather than taken by position.
        for (int i = 0; i < 9; i++) {
            RecordedRequest q = server.takeRequest();
            seen.put(q.getMethod() + " " + q.getPath(), q.getBody().readUtf8());
        }
        // HEAD, OPTIONS and DELETE carry the fields in the query with an empty body, while POST,
        // PUT and PATCH send them form-encoded in the body.
        assertEquals("", seen.get("HEAD /h?a=1&b=x%20y"));
        assertEquals("", seen.get("OPTIONS /o?a=1&b=x%20y"));
        assertEquals("", seen.get("DELETE /d?a=1&b=x%20y"));
        assertEquals("a=1&b=x%20y", seen.get("POST /p"));
        assertEquals("a=1&b=x%20y", seen.get("PUT /u"));
        assertEquals("a=1&b=x%20y", seen.get("PATCH /t"));
        // Json sends the string as given; Form with true sends multipart parts (name="b" holding x
        // y), with false the same url-encoded body as Post.
        assertEquals("{\"k\":1}", seen.get("POST /j"));
        assertTrue(seen.get("POST /f").contains("name=\"b\"") && seen.get("POST /f").contains("x y"));
        assertEquals("a=1&b=x%20y", seen.get("POST /g"));
        // Each of the nine calls, HEAD included, must raise exactly one next; the log is the
        // failure message.
        assertEquals(log.toString(), 9, log.stream().filter(s -> s.startsWith("next:")).count());
    }

    @Test
    public void uploadsSendTheirParts() throws Exception {
        // One response per upload call; each raises next and completed, hence await(10).
        for (int i = 0; i < 5; i++)
            server.enqueue(new MockResponse().setBody("up"));
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "data");
        MultipartBody.Part part = MultipartBody.Part.createFormData("f", "f.txt", text);
        Map<String, RequestBody> parts = new LinkedHashMap<String, RequestBody>();
        parts.put("p", text);
        r.Upload("r", "/1", text);
        r.Upload2("r", "/2", new ProgressRequestBodyObservable(text));
        r.UploadFile2("r", "/3", text, part);
        r.UploadFiles("r", "/4", parts);
        r.UploadFileWithPartMap("r", "/5", parts, part);
        await(10);
        for (int i = 1; i <= 5; i++) {
            RecordedRequest q = server.takeRequest();
            String body = q.getBody().readUtf8();
            assertTrue(body.contains("data"));
            // Only UploadFile2 (/3) and UploadFileWithPartMap (/5) get the MultipartBody.Part, so
            // only their bodies may carry its filename.
            assertEquals(q.getPath().equals("/3") || q.getPath().equals("/5"), body.contains("filename=\"f.txt\""));
        }
        assertEquals(5, log.stream().filter(s -> s.equals("next:up")).count());
    }

    @Test
    public void downloadWritesTheFileWithProgress() throws Exception {
        // Served in the order the four downloads below are made; each call is awaited before the
        // next starts, so each gets its own body.
        server.enqueue(new MockResponse().setBody("0123456789"));
        server.enqueue(new MockResponse().setBody("text"));
        server.enqueue(new MockResponse().setBody("01234"));
        server.enqueue(new MockResponse().setBody("file"));
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        r.Download3("d", "k", "/files/a.bin", dir, "a.bin");
        await(2);
        // Only the last two entries are checked, leaving room for earlier progress entries:
        // progress ends at 100 and the saved file holds all 10 bytes.
        assertEquals("progress:100", log.get(log.size() - 2));
        assertEquals("saved:10", log.get(log.size() - 1));
        r.AdvancedDownloadString("a", "/files/t.txt");
        await(3);
        // Index 2 assumes Download3 left exactly two entries; the a event gets the body as a
        // string.
        assertEquals("got:text", log.get(2));
        log.clear();
        // No file name is passed, yet the file is expected at packs/b.bin, named after the URL's
        // last segment; after the clear, entry 1 is the saved event.
        r.Download2("d", "/files/b.bin", dir + "/packs");
        await(2);
        assertEquals("saved:5", log.get(1));
        assertEquals(5, new File(dir, "packs/b.bin").length());
        r.AdvancedDownloadFile("f", "/files/c.txt");
        await(3);
        // Entry 2 again assumes two entries before it; c.txt holds the 4 bytes of "file".
        assertEquals("file:c.txt:4", log.get(2));
    }

    @Test
    public void httpErrorsAndAnUnreachableServerRaiseOnError() throws Exception {
        // A 500 is expected to raise only onerror with that code, with no next or completed, hence
        // exactly [error:500].
        server.enqueue(new MockResponse().setResponseCode(500));
        r.Get("r", "/x", null);
        await(1);
        assertEquals("[error:500]", log.toString());
        // With the server stopped the connection fails before any HTTP code exists, which the
        // wrapper is expected to report as -1.
        server.shutdown();
        r.Get("r", "/x", null);
        await(2);
        assertEquals("error:-1", log.get(1));
    }

    @Test
    public void cookiesAreKeptAndClearedWhenTheBuilderEnablesThem() throws Exception {
        Retrofit c = retrofit(new Bulder().Initialize(ba).baseUrl(server.url("/").toString()).addCookie(true));
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "s=1; Max-Age=60").setBody("a"));
        server.enqueue(new MockResponse().setBody("b"));
        c.Get("r", "/login", null);
        await(2);
        c.Get("r", "/next", null);
        await(4);
        // The first recorded request is /login, which sent no cookie; the second must send back
        // s=1.
        server.takeRequest();
        assertEquals("s=1", server.takeRequest().getHeader("Cookie"));
        // Exactly one cookie is stored, and Clear must leave none.
        assertEquals(1, c.CookieManager().LoadAll().size());
        c.CookieManager().Clear();
        assertEquals(0, c.CookieManager().LoadAll().size());
    }

    @Test
    public void cacheKeepsCacheableResponses() throws Exception {
        Retrofit c = retrofit(new Bulder().Initialize(ba).baseUrl(server.url("/").toString()).addCache(true));
        // Only one response is queued and max-age=60 makes it cacheable, so the second Get has to
        // come from the cache; the request count of 1 below checks that no second request was
        // sent.
        server.enqueue(new MockResponse().addHeader("Cache-Control", "max-age=60").setBody("cached"));
        c.Get("r", "/c", null);
        await(2);
        c.Get("r", "/c", null);
        await(4);
        assertEquals("[completed, completed, next:cached, next:cached]", sorted());
        assertEquals(1, server.getRequestCount());
        assertEquals(1, c.Cache().writeSuccessCount());
        // The iterator must yield exactly one URL, the full URL of /c.
        Retrofit.CacheManager.urls urls = c.Cache().getUrlsIterator();
        assertTrue(urls.hasNext());
        assertEquals(server.url("/c").toString(), urls.Next());
        assertFalse(urls.hasNext());
        c.Cache().EvictAll();
        assertEquals(0, c.Cache().getUrlsList().size());
    }

    @Test
    public void asyncRunsTheNamedCall() throws Exception {
        server.enqueue(new MockResponse().setBody("bg"));
        // DoInBackground takes the method name, the event, the path and the remaining arguments
        // (here the fields map) in an Object array; the same events as a direct Get are expected.
        r.DoInBackground("Get", "r", "/bg", new Object[]{fields()});
        await(2);
        assertEquals("[completed, next:bg]", sorted());
    }

    @Test
    public void jsonHelpersReadAndWrite() throws Exception {
        Amir_Gson g = new Amir_Gson();
        // SerializeNulls makes a null value come out as "a":null instead of dropping the key.
        g.Initialize2(new Amir_JsonBuilder().Initialize().SerializeNulls());
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("a", null);
        assertEquals("{\"a\":null}", g.toJson(m));
        Amir_Json j = new Amir_Json();
        j.Initialize(g.fromJson("{\"k\":\"v\"}"));
        assertEquals("v", j.GetMap().Get("k"));
        assertTrue(g.isJSONValid("[1]"));
        // Gson reads a JSON number into an Object as a Double, so 1 comes back as 1.0.
        assertEquals("[1.0, a]", g.getAsList("[1,\"a\"]").toString());
        try {
            // A JSON object is not a list, so parsing must throw JsonSyntaxException; reaching
            // fail() means it did not.
            g.getAsList("{\"a\":1}");
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }
}
