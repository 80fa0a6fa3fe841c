package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network jobs, through the app's own clients, against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {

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
    public void signedJsonRequestGivesDataNodeAndErrorReplyGivesYGServerError() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new StatRequest(app).fetchDefault(answer::set, answer::set);
        Object data = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(data), data instanceof JSONObject);
        assertEquals("guest", ((JSONObject) data).getString("userId"));
        List<LocalServer.Record> sent = server.records("ad-json/query");
        assertEquals(1, sent.size());
        // the device JSON travels signed in the (stripped) header, the payload Base64-encoded in the body
        assertNotNull(new JSONObject(sent.get(0).headers.get("")));

        server.answerNextWithError(7, "denied");
        AtomicReference<Object> failure = new AtomicReference<>();
        new StatRequest(app).fetchDefault(failure::set, failure::set);
        Object error = NetServerTestSupport.await(failure);
        assertTrue(String.valueOf(error), error instanceof YGServerError);
        assertEquals(7, ((YGServerError) error).getErrorCode());
    }

    @Test
    public void protobufGlobalConfigIsDecodedIntoItsMessage() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new GlobalConfigClient(app).fetchGlobalConfig(answer::set, answer::set);
        Object config = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(config), config instanceof AdConfig4);
        assertEquals("local", ((AdConfig4) config).projectId);
        assertEquals(Integer.valueOf(100), ((AdConfig4) config).uploadRate);
        assertEquals(1, server.records("protobuf/global-config").size());
    }

    @Test
    public void gzipJsonToAccountServerIsDecodedAndFailedStatusGivesCommonServerError() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        JSONObject body = new JSONObject().put("match", 3);
        server.answerNextWithError(4, "no such user");
        JsonHttpClient.postJson(HostConfig.getBaseUrl(), body, answer::set, answer::set);
        Object result = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(result), result instanceof CommonServerError);
        List<LocalServer.Record> sent = server.records("account");
        assertEquals(1, sent.size());
        assertEquals(body.toString(), sent.get(0).body);
    }

    @Test
    public void perEndpointClientsReachTheServerWithTheirBodies() throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        new ReportClient(app).sendEvent(42);
        new StatRequest(app).postFourFields("activity", "stat", "1", "biz-code", done::set, done::set);
        NetServerTestSupport.await(done);
        long end = System.currentTimeMillis() + 10000;
        while (server.records("ad-json/upload").size() < 2 && System.currentTimeMillis() < end) {
            NetServerTestSupport.await(new AtomicReference<>());
        }
        StringBuilder bodies = new StringBuilder();
        for (LocalServer.Record record : server.records("ad-json/upload")) {
            bodies.append(record.body);
        }
        // every field's name is stripped, so each body keeps the last value put
        assertTrue(bodies.toString(), bodies.toString().contains("42"));
        assertTrue(bodies.toString(), bodies.toString().contains("biz-code"));
    }

    @Test
    public void timeoutIsRetriedAsThePolicySaysThenReported() throws Exception {
        server.delayNext(2, 2000);
        AtomicReference<Object> answer = new AtomicReference<>();
        JsonApiRequest.createBuilder(app).setUrl(HostConfig.getBaseUrl()).setParams(new JSONObject())
                .setRetryPolicy(new RetryPolicy(300, 1, 1f)).onSuccess(answer::set).onError(answer::set)
                .build().execute();
        Object error = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(error), error instanceof TimeoutError);
        assertEquals(2, server.records("ad-json/query").size());
    }

    @Test
    public void serverErrorIsReportedWithoutRetry() throws Exception {
        server.failNext(1, 500);
        AtomicReference<Object> answer = new AtomicReference<>();
        new StatRequest(app).fetchSimple(answer::set, answer::set);
        VolleyError error = (VolleyError) NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(error), error instanceof ServerError);
        assertEquals(1, server.records("ad-json/query").size());
    }
}
