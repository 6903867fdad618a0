/*
 * Sends requests through ApiClient to a local BackendServer and checks which StringCallback method
 * each answer reaches. The server is started once per class and ApiClient.API_BASE_URL is pointed
 * at it; setUp clears TokenStore so no token or vip flag carries over between tests. Each test
 * fires a request and then polls with await until the Recorder has heard something. Answers are
 * delivered on the main looper, which the test pumps by hand with ShadowLooper; a 401 or 500 must
 * reach both onError methods and never onSuccess.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.util.TokenStore;
import backend.BackendServer;
import cn.vellavio.flim.application.App;

/**
 * Requests made through the app's ApiClient against the backend stand-in, and the ways an answer
 * reaches the callback: success, not found, 401 (the stored token is dropped), server error.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty("api.base.url", backend.baseUrl());
        // The setting is read when ApiClient loads; another test class may have loaded it already.
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        App.appContext = RuntimeEnvironment.getApplication();
        // Nulling the cached prefs makes TokenStore read storage again for this application before
        // the stored token and vip are cleared.
        TokenStore.prefs = null;
        TokenStore.clearTokenPrefs();
    }

    /** Records what the callback was told. */
    static class Recorder implements StringCallback {
        String success;
        String notFound;
        /**
         * Zero means onError(int, String) was never called, since any HTTP status it receives is
         * nonzero.
         */
        int errorCode;
        /**
         * A list rather than a single field, so more than one Throwable report would be kept and
         * shown in failure messages.
         */
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onError(int code, String error) {
            errorCode = code;
        }

        @Override
        public void onNotFound(String message) {
            notFound = message;
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }

        boolean answered() {
            // True as soon as any of the four callback methods has run, whichever it is.
            return success != null || notFound != null || errorCode != 0 || !errors.isEmpty();
        }
    }

    /** The answer comes on a background thread and is handed to the main looper. */
    private static void await(Recorder recorder) throws InterruptedException {
        // A 15 s deadline with a 20 ms sleep per round gives roughly 750 rounds before the
        // AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the callbacks posted to the main looper so far; without it the answer would
            // wait in the queue and answered() would stay false.
            ShadowLooper.idleMainLooper();
            if (recorder.answered()) {
                // let the rest of the dispatch (a second callback method) run as well
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the backend stand-in");
    }

    @Test
    public void checkIpAnswerReachesTheCallback() throws Exception {
        Recorder recorder = new Recorder();
        ApiClient.get("check-ip", recorder);
        await(recorder);

        assertNotNull("success expected, got " + recorder.errors, recorder.success);
        JSONObject data = new JSONObject(recorder.success).getJSONObject("data");
        // The expected city and source come from the first "regions" entry of the server's own
        // data, so the test follows that data rather than fixed values.
        JsonObject region = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject();
        assertEquals(region.get("city").getAsString(), data.getString("city"));
        assertEquals(region.get("source").getAsInt(), data.getInt("source"));
        assertNull(recorder.notFound);
        assertTrue(recorder.errors.isEmpty());
    }

    @Test
    public void signedInRequestCarriesTheStoredToken() throws Exception {
        // A token issued for user id 1 is stored, and the profile check below expects that same id
        // back.
        TokenStore.setPrefString("token", backend.issueToken(1));
        Recorder recorder = new Recorder();
        ApiClient.getInstance().getUserProfile(true, recorder);
        await(recorder);

        assertNotNull("success expected, got " + recorder.errors, recorder.success);
        assertEquals(1, new JSONObject(recorder.success).getJSONObject("data").getJSONObject("user").getInt("id"));
    }

    @Test
    public void unknownPathEndsInNotFound() throws Exception {
        Recorder recorder = new Recorder();
        ApiClient.get("/api/v4/no-such-endpoint", recorder);
        await(recorder);

        assertNull(recorder.success);
        assertNotNull(recorder.notFound);
        // onNotFound receives the answer body as a JSON string whose "code" field is 404.
        assertEquals(404, new JSONObject(recorder.notFound).getInt("code"));
    }

    @Test
    public void unauthorizedClearsTheStoredToken() throws Exception {
        // A token the server never issued, with vip also set, so both stored values can be seen
        // cleared after the 401.
        TokenStore.setPrefString("token", "expired-token");
        TokenStore.setPrefString("vip", "1");
        Recorder recorder = new Recorder();
        ApiClient.get("/api/v2/user/page", recorder);
        await(recorder);

        assertEquals(401, recorder.errorCode);
        assertFalse(recorder.errors.isEmpty());
        assertNull(recorder.success);
        // After the 401 the token reads back as an empty string and isVip is false.
        assertEquals("", TokenStore.getToken());
        assertFalse(TokenStore.isVip());
    }

    @Test
    public void serverErrorGoesToOnErrorOnly() throws Exception {
        Recorder recorder = new Recorder();
        // a page that is not a number makes the stand-in fail with 500
        ApiClient.get("/api/v4/search/filter?limit=24&page=x", recorder);
        await(recorder);

        // A 500 reaches both onError methods, with the code recorded and a Throwable added, and
        // neither onSuccess nor onNotFound.
        assertEquals(500, recorder.errorCode);
        assertFalse(recorder.errors.isEmpty());
        assertNull(recorder.success);
        assertNull(recorder.notFound);
    }
}
