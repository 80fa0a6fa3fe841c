/*
 * Checks how the app's clients turn server replies and transport failures into error types, and
 * how request builders set the method, priority and query encoding. Most tests pass one
 * AtomicReference as both callbacks and wait in NetServerTestSupport.await, while the priority
 * test inspects the built Volley request without sending it. The server is assigned in setUp and
 * stopped in tearDown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.YGServerError;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error paths the network jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void protobufReplyWithErrorCodeGivesYGServerErrorWithCodeAndMessage() throws Exception {
        // The protobuf client must carry both the code 12 and the message "closed" into its
        // YGServerError.
        server.answerNextWithError(12, "closed");
        AtomicReference<Object> answer = new AtomicReference<>();
        new GlobalConfigClient(app).fetchGlobalConfig(answer::set, answer::set);
        Object error = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(error), error instanceof YGServerError);
        assertEquals(12, ((YGServerError) error).getErrorCode());
        assertEquals("closed", ((YGServerError) error).getMessage());
    }

    @Test
    public void unreadableReplyGivesParseError() throws Exception {
        // The status here is 200, a success, so the ParseError expected below can only come from
        // reading the body.
        server.failNext(1, 200);
        AtomicReference<Object> answer = new AtomicReference<>();
        new RemoteApi(app).postJson(answer::set, answer::set);
        Object error = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(error), error instanceof ParseError);
    }

    @Test
    public void cachedJsonRequestGoesOutWithTheMethodTheCallerSets() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The request goes to the /report path and must appear once among the stat-upload records
        // with the PUT set here, not a default method.
        new CachedJsonRequest.Builder(app).setUrl(server.getBaseUrl() + "/report").setBody(new JSONObject())
                .setMethod(Request.Method.PUT).setSuccessListener(answer::set).setErrorListener(answer::set)
                .build().sendPlain();
        NetServerTestSupport.await(answer);
        assertEquals(1, server.records("stat-upload").size());
        assertEquals("PUT", server.records("stat-upload").get(0).method);
    }

    @Test
    public void cachedJsonRequestCarriesThePriorityTheCallerSetsAndKeepsItsMethod() {
        // Priority is passed as the enum's ordinal; with no method set, buildRequest must still
        // give POST.
        Request<?> request = new CachedJsonRequest.Builder(app).setUrl(server.getBaseUrl() + "/report")
                .setPriority(Request.Priority.HIGH.ordinal()).build().buildRequest("", new JSONObject());
        assertEquals(Request.Priority.HIGH, request.getPriority());
        assertEquals(Request.Method.POST, request.getMethod());
    }

    @Test
    public void serverJsonRequestWithAMethodAndNoBodyGoesOut() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // A GET with a null body must still be sent, and its record under fetch confirms the
        // method.
        RequestQueues.getDefaultQueue(app).add(new ServerJsonRequest(Request.Method.GET, server.getBaseUrl() + "/query",
                null, answer::set, answer::set));
        NetServerTestSupport.await(answer);
        assertEquals(1, server.records("fetch").size());
        assertEquals("GET", server.records("fetch").get(0).method);
    }

    @Test
    public void updateCheckSendsItsParametersUrlEncoded() throws Exception {
        new HttpRequestExecutor().execute(new HttpRequestBuilder().setUrl(server.getBaseUrl() + "check")
                .setQueryParams(Collections.singletonMap("q", "a b&c=成")));
        // The space becomes +, & and = are percent-escaped so they cannot split the parameter, and
        // 成 is sent as its three UTF-8 bytes E6 88 90.
        assertEquals("/check?q=a+b%26c%3D%E6%88%90", server.records("fetch").get(0).path);
    }

    @Test
    public void accountServerOutOfReachGivesCommonServerError() throws Exception {
        // The URL is read before stopping the server, so the client targets an address where
        // nothing listens; that connection failure must still arrive as a CommonServerError.
        String base = HostConfig.getBaseUrl();
        server.stop();
        AtomicReference<Object> answer = new AtomicReference<>();
        JsonHttpClient.postJson(base, new JSONObject().put("match", 1), answer::set, answer::set);
        Object error = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(error), error instanceof CommonServerError);
    }
}
