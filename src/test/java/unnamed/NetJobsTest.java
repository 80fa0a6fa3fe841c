/*
 * Drives the app's network clients end to end against a LocalServer, checking both what each
 * client's callbacks receive and what the server recorded. Most tests pass one AtomicReference as
 * both the success and the error callback, then block in NetServerTestSupport.await, so the type
 * of the value received tells which path was taken. Server behaviour is scripted before the
 * request it targets (answerNextWithError, failNext, delayNext), so those calls must come first.
 * The post and received helpers work as a pair: post sends one JSON body carrying a marker, and
 * received counts the recorded bodies that contain that marker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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

    /**
     * Assigned in setUp and stopped in tearDown; every assertion on records reads this instance.
     */
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server in @After rather than inside each test releases it even when an
        // assertion throws.
        server.stop();
    }

    @Test
    public void signedJsonRequestGivesDataNodeAndErrorReplyGivesYGServerError() throws Exception {
        // One reference serves as both callbacks, so whichever fires first decides the value
        // checked below.
        AtomicReference<Object> answer = new AtomicReference<>();
        new StatRequest(app).fetchDefault(answer::set, answer::set);
        Object data = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(data), data instanceof JSONObject);
        assertEquals("guest", ((JSONObject) data).getString("userId"));
        List<LocalServer.Record> sent = server.records("ad-json/query");
        assertTrue(sent.size() >= 1);
        // the device JSON travels signed in the (stripped) header; a GET carries no payload
        assertNotNull(new JSONObject(sent.get(0).headers.get("")));

        // Scripts only the next reply: error code 7 with the message "denied", which the same
        // client must turn into a YGServerError that still carries 7.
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
        // projectId and uploadRate are compared against the fixed values the local server answers
        // with; a wrong decode fails here rather than on the type check.
        assertEquals("local", ((AdConfig4) config).projectId);
        assertEquals(Integer.valueOf(100), ((AdConfig4) config).uploadRate);
        assertTrue(server.records("protobuf/global-config").size() >= 1);
    }

    @Test
    public void gzipJsonToAccountServerIsReadButTheResultStaysBehindTheHiddenKeys() throws Exception {
        // the app's client (RequestClient → GzipJsonRequest): the server reads the gzip + Base64 body; the reply is
        // read through a hidden charset name (FileUtils4.readCompressedString), which reads it as "": ParseError
        AtomicReference<Object> answer = new AtomicReference<>();
        // An empty JSON object is enough, because the checks are on how the reply is handled and
        // on the single request recorded under account.
        RequestClient.getInstance().sendRequest(new JSONObject(), answer::set, answer::set);
        Object result = NetServerTestSupport.await(answer);
        assertTrue(String.valueOf(result), result instanceof ParseError);
        assertEquals(1, server.records("account").size());

        // JsonHttpClient (OkHttp) reads the reply: the status code (1 = done) and the result flag (0 = no error) are
        // read under one hidden key, so no status passes both checks; a failed status gives its code in the error
        JSONObject body = new JSONObject().put("match", 3);
        // Code 4 must come back as the message text "4" of a CommonServerError, so the failed
        // status travels as a string.
        server.answerNextWithError(4, "no such user");
        AtomicReference<Object> failed = new AtomicReference<>();
        JsonHttpClient.postJson(HostConfig.getBaseUrl(), body, failed::set, failed::set);
        Object error = NetServerTestSupport.await(failed);
        assertTrue(String.valueOf(error), error instanceof CommonServerError);
        assertEquals("4", ((CommonServerError) error).getMessage());
        // the server undid the gzip + Base64 body encoding and read the JSON the client sent
        assertEquals(1, received(body.toString()));
    }

    @Test
    public void perEndpointClientsReachTheServerWithTheBodiesTheyBuild() throws Exception {
        // The first four calls have no callbacks, and only the fifth is awaited; its answer does
        // not prove the others have arrived, hence the polling loop below.
        ApiClient.obtain().reportEvent("event-name", "event-content", "event-id");
        new ReportManager(app).reportEvent("report-name");
        new ReportClient(app).sendEvent(42);
        new RemoteApi(app).postJson(null, null);
        AtomicReference<Object> done = new AtomicReference<>();
        new StatRequest(app).postFourFields("activity", "stat", "1", "biz-code", done::set, done::set);
        NetServerTestSupport.await(done);
        // Polls for up to 10 s until at least five requests are recorded; each pass awaits a
        // reference that nothing sets, which serves only as a pause between checks.
        long end = System.currentTimeMillis() + 10000;
        while (server.records().size() < 5 && System.currentTimeMillis() < end) {
            NetServerTestSupport.await(new AtomicReference<>());
        }
        // Joining every upload body lets the checks ignore which request carried which value.
        StringBuilder uploads = new StringBuilder();
        for (LocalServer.Record record : server.records("ad-json/upload")) {
            uploads.append(record.body);
        }
        // the field names are stripped, so each POST body keeps the last value put; GETs carry the header only
        assertTrue(uploads.toString(), uploads.toString().contains("event-id"));
        assertTrue(uploads.toString(), uploads.toString().contains("report-name"));
        assertTrue(server.records("ad-json/query").size() >= 3);
    }

    @Test
    public void anUpdateAlreadyDownloadedIsFoundAgainInTheCache() throws Exception {
        // Both download tests initialise the activity stack manager with the application before
        // turning an UpdateInfo into a file.
        ActivityStackManager.getInstance().init(app);
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("2.0");
        DiskCacheFileNameGenerator files = new DiskCacheFileNameGenerator();

        // Writes 16 zero bytes to the file named for version 2.0; asking again with the same
        // UpdateInfo must name the same file, which is recognised by its length of 16.
        try (FileOutputStream out = new FileOutputStream(files.getFileForUrl(update))) {
            out.write(new byte[16]);
        }
        File again = files.getFileForUrl(update);
        assertEquals(16, again.length());
        // The disk-key lookup must resolve to that same file, and repeating the length check shows
        // the lookup neither truncated nor replaced it.
        assertEquals(again, files.getFileForDiskKey(update));
        assertEquals(16, again.length());
    }

    @Test
    public void aFailedDownloadWithoutCallbackNoLongerHoldsItsFile() throws Exception {
        ActivityStackManager.getInstance().init(app);
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("3.0");
        update.setUpdateUrl(HostConfig.getBaseUrl());
        // Only the next request fails, with HTTP 500, so the download below meets the error on its
        // first attempt.
        server.failNext(1, 500);
        DownloadTask task = new DefaultAdView();
        task.setRequest(update);
        task.setDownloader(RequestBuilder2.create());
        // run() is called directly on the test thread rather than being started on a new one.
        task.run();
        assertTrue(server.records().size() >= 1);
        // After a failed download with no callback, the task must no longer be a key in the static
        // pending-files map.
        assertFalse(DownloadTask.getPendingFiles().containsKey(task));
    }

    @Test
    public void timeoutIsRetriedAsThePolicySaysThenReported() throws Exception {
        // The next two replies are held for 2000 ms, far past the 300 ms timeout, so the first try
        // and its one allowed retry both time out: 1 + 1 = 2 recorded bodies.
        server.delayNext(2, 2000);
        Object error = post("timeout-marker", new RetryPolicy(300, 1, 1f));
        assertTrue(String.valueOf(error), error instanceof TimeoutError);
        assertEquals(2, received("timeout-marker"));
    }

    @Test
    public void serverErrorIsReportedWithoutRetry() throws Exception {
        // Only one 500 is scripted while the policy allows 2 retries, so a count of 1 shows that a
        // server error is not retried at all.
        server.failNext(1, 500);
        Object error = post("server-error-marker", new RetryPolicy(5000, 2, 1f));
        assertTrue(String.valueOf(error), error instanceof ServerError);
        assertEquals(1, received("server-error-marker"));
    }

    @Test
    public void serverErrorReachesTheHelpersCallbackOnce() throws Exception {
        // The list catches a second delivery that the single reference would hide, so the size
        // check proves the callback ran exactly once.
        server.answerNextWithError(7, "denied");
        List<ApiResult<BaseModel>> results = new ArrayList<>();
        AtomicReference<Object> answered = new AtomicReference<>();
        ApiRequestHelper.sendRequest(new StatRequest(app), null, 0, "", BaseModel.class, null, result -> {
            results.add(result);
            answered.set(result);
        });
        NetServerTestSupport.await(answered);
        assertEquals(1, results.size());
    }

    /**
     * Builds a request with method 1 to the base URL whose single JSON entry is the marker, so
     * received can later count each attempt by that text.
     */
    private Object post(String marker, RetryPolicy policy) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        JsonApiRequest.createBuilder(app).setUrl(HostConfig.getBaseUrl()).setParams(new JSONObject().put("", marker))
                .setMethod(1).setRetryPolicy(policy).onSuccess(answer::set).onError(answer::set).build().execute();
        return NetServerTestSupport.await(answer);
    }

    /**
     * Matches the marker anywhere in a body, so retries count too; a marker must not appear inside
     * other bodies.
     */
    private int received(String marker) {
        int count = 0;
        for (LocalServer.Record record : server.records()) {
            count += record.body.contains(marker) ? 1 : 0;
        }
        return count;
    }
}
