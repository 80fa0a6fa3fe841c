/*
 * Lazily created single client that reports a match result. send builds a signed parameter and a
 * device-info JSON object, adds three fields from MatchInfo, and queues a gzip JSON request on
 * RequestQueue2. It then returns at once with a JsonResponse built from that request. Results
 * arrive later through the listeners.
 */
package unnamed;

import org.json.JSONObject;

public class ReportRequest2 extends BaseApiClient {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile ReportRequest2 sInstance;

    public ReportRequest2() {
        super(AppContextHolder.getContext());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ReportRequest2 getInstance() {
        if (sInstance == null) {
            synchronized (ReportRequest2.class) {
                if (sInstance == null) {
                    sInstance = new ReportRequest2();
                }
            }
        }
        return sInstance;
    }

    public JsonResponse send(MatchInfo matchInfo, Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String signedParam = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), DebugConfig.isDebug());

        JSONObject json = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // 将业务数据添加到常规数据中
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        // The three business fields are put into the same object that carries the device info, so
        // they travel in one body.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.isMatch);

        GzipJsonRequest jsonRequest = new GzipJsonRequest(
                signedParam, // signedParam
                DeviceInfoHelper.wrapResult(json, DebugConfig.isDebug()), // request body
                successListener, errorListener);
        // Always set to true here, whatever DebugConfig.isDebug() returns.
        jsonRequest.setUseTestServer(true);
        RequestQueue2.add(jsonRequest);

        // Returns right after queueing, before any network reply, so callers must use the
        // listeners or the returned JsonResponse to get the outcome.
        return JsonResponse.from(jsonRequest);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
