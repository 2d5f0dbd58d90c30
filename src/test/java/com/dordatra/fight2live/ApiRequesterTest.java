/*
 * Exercises the HTTP request helper under Robolectric against a local JDK HttpServer on a free
 * loopback port. Each request test goes through send, which builds a requester for a set-up
 * activity, hands it the fields, starts the request and waits until the Answer callback records a
 * tag. The server handler records the method, raw query and body it saw, so each test can compare
 * what was sent with what came back. The last test checks the two connectivity helpers against the
 * network states that TestSupport.setNetwork installs.
 */
package com.dordatra.fight2live;

import static com.dordatra.fight2live.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    private HttpServer server;
    private String url;
    /**
     * Written on the server's handler thread and read by the test once await returns; they hold
     * only the last request seen.
     */
    private String seenMethod;
    private String seenQuery;
    private String seenBody;
    private Activity activity;

    /**
     * Records whichever callback fired. Both callbacks set tag, so a non-null tag is the
     * completion signal send waits for, and onMainThread records whether delivery happened on the
     * main looper.
     */
    private final class Answer implements ApiCallback {
        String tag;
        String body;
        String failure;
        HashMap<String, Object> headers;
        boolean onMainThread;

        @Override
        public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
            this.tag = tag;
            body = response;
            this.headers = headers;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(String tag, String message) {
            this.tag = tag;
            failure = message;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build url;
        // backlog 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenMethod = exchange.getRequestMethod();
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "[\"ok\"]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Answer", "yes");
            // Every path gets the same JSON body and X-Answer header; only /missing gets status
            // 404, which the failure test relies on.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The requester needs an Activity to work with, so a fully set-up details screen serves as
        // its host.
        activity = Robolectric.buildActivity(DordatraDetailsActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Answer send(String method, String path, HashMap<String, Object> params) throws Exception {
        ApiRequester requester = new ApiRequester(activity);
        if (params != null) {
            requester.setParams(params, 0);
            params.clear(); // the screens clear their map right after starting the request
        }
        Answer answer = new Answer();
        requester.startRequest(method, url + path, "tag", answer);
        // Because the map was cleared right after setParams, the query and body checks in the
        // tests show the requester kept the fields by the time it sent them.
        await(() -> answer.tag != null);
        return answer;
    }

    @Test
    public void getSendsFieldsAsQueryAndHandsBodyAndHeadersToTheMainThread() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game", "free fire");
        Answer answer = send("GET", "/list", params);

        assertEquals("GET", seenMethod);
        // The space arrives as '+', so GET fields are form-encoded into the query string.
        assertEquals("game=free+fire", seenQuery);
        assertEquals("tag", answer.tag);
        assertEquals("[\"ok\"]", answer.body);
        // Header names are matched ignoring case, so the check holds whatever case the callback's
        // map uses.
        assertTrue(answer.headers.keySet().stream().anyMatch(name -> name.equalsIgnoreCase("X-Answer")));
        assertTrue(answer.onMainThread);
        assertNull(answer.failure);
    }

    @Test
    public void postSendsFieldsAsFormBody() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user", "a&b");
        Answer answer = send("POST", "/join", params);

        assertEquals("POST", seenMethod);
        // '&' arrives as %26 and the query is null, so POST fields travel only in the form-encoded
        // body.
        assertEquals("user=a%26b", seenBody);
        assertNull(seenQuery);
        assertEquals("[\"ok\"]", answer.body);
    }

    @Test
    public void refusedNon2xxAndEmptyMethodReachOnFailure() throws Exception {
        Answer missing = send("GET", "/missing", null);
        assertNull(missing.body);
        // The failure message doubles as the assertion text, so a mismatch shows what the
        // requester reported.
        assertTrue(missing.failure, missing.failure.contains("404"));

        // An empty method still ends in onFailure on the main thread instead of throwing out of
        // startRequest.
        Answer emptyMethod = send("", "/list", null);
        assertNotNull(emptyMethod.failure);
        assertTrue(emptyMethod.onMainThread);

        // With the server stopped the connection is refused, and that error reaches onFailure too.
        server.stop(0);
        Answer refused = send("GET", "/list", null);
        assertNull(refused.body);
        assertNotNull(refused.failure);
    }

    @Test
    public void networkReadsOfflineWithoutAConnectedNetworkAndBlockedWhenBlocked() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // No network reads as offline but not blocked; a BLOCKED network counts as offline and
        // blocked; CONNECTED counts as online and not blocked.
        TestSupport.setNetwork(null);
        assertFalse(ToastUtil.isConnected(context));
        assertFalse(NetworkChecker.isBlocked(context));

        TestSupport.setNetwork(NetworkInfo.DetailedState.BLOCKED);
        assertFalse(ToastUtil.isConnected(context));
        assertTrue(NetworkChecker.isBlocked(context));

        TestSupport.setNetwork(NetworkInfo.DetailedState.CONNECTED);
        assertTrue(ToastUtil.isConnected(context));
        assertFalse(NetworkChecker.isBlocked(context));
    }
}
