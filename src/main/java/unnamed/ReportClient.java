/*
 * Sends reports to one base address. Each send method builds a JSON payload, gets a URL from
 * `encryptParam`, and queues a single-retry request whose listeners either log the outcome or pass
 * it to the caller. `sendEvent` and `sendEventWithData` go through the base class's `newRequest()`
 * and call `start()`. `sendDeviceInfo` uses `JsonApiRequest` with the caller's listeners and calls
 * `execute()`. Exceptions thrown while building the payload or request are printed, and that
 * report is dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报服务
 *
 */
public class ReportClient extends BaseReporter {

    /**
     * The context passed here is the inherited `context` that `sendDeviceInfo` reads.
     */
    public ReportClient(Context context) {
        super(context);
    }

    /**
     * 上报事件
     */
    public void sendEvent(int eventCode) {
        long startTime = System.currentTimeMillis();
        // Computed outside the try block, so an exception from `encryptParam` leaves the method
        // instead of being printed.
        String url = encryptParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventCode);
            // `start()` is an alias for `execute()`, so the request is queued before this chain
            // returns.
            newRequest()
                    .setUrl(url)
                    .setParams(json)
                    .setSuccessListener(response -> {

                        // The response is ignored; success is only logged.
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        // A null error message is concatenated as the text "null".
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + error.getMessage());

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    })
                    .setRetries(1)
                    .build()
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * `total` and `data` are final because both listeners capture them.
     */
    public void sendEventWithData(final int total, final String data) {
        long startTime = System.currentTimeMillis();
        String url = encryptParam(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), total);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
            newRequest()
                    .setUrl(url)
                    .setParams(json)
                    .setSuccessListener(response -> {

                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + data +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Records the code with the last flag true on success. The error path
                        // passes false, and the third argument is false in both paths.
                        ReportLogger.logErrorCode(total, data, false, true);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + error.getMessage());
                        ReportLogger.logErrorCode(total, data, false, false);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    })
                    .setRetries(1)
                    .build()
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's listeners receive the outcome directly, so no result is logged here.
     */
    public void sendDeviceInfo(final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptParam(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {

            JSONObject json = new JSONObject();
            String ua = DeviceInfo2.getWebUserAgent();
            String userAgent = DeviceInfo2.getHttpAgent();
            // Each agent string is added only when non-empty. The one-argument `URLEncoder.encode`
            // uses the platform default charset.
            if (!TextUtils.isEmpty(ua)) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(userAgent)) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), URLEncoder.encode(userAgent));
            }

            // The install time is stored as a number.
            long firstInstallTime = DeviceInfo2.getFirstInstallTime(context);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), firstInstallTime);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getBuildInfo());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo2.getLocaleString(context));
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasNoTunnelInterface());
            // The MAC address is added only when `isCodeInBlockedRange` returns false.
            if (!EnvironmentCheck.Probe.isCodeInBlockedRange()) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DeviceInfo2.getMacAddress(context));
            }


            // The selected item is sent only when `isVariantAllowed` is false and the item is
            // non-empty, wrapped in a one-element array.
            if (!EnvironmentCheck.Probe.isVariantAllowed()) {
                String type = ConfigLoader.getInstance().getSelectedItem();
                if (!TextUtils.isEmpty(type)) {
                    JSONArray array = new JSONArray();
                    array.put(type);
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), array);
                }
            }


            // Logs the complete payload before it is sent.
            LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());


            // Uses `JsonApiRequest`'s own builder rather than `newRequest()`, so the success type
            // here is `JSONObject`.
            JsonApiRequest.createBuilder(context)
                    .setUrl(url)
                    .setParams(json)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetries(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns `buildSignature`'s result for the current network status, the base URL and the given
     * path. Each send method calls this once, before its payload is built.
     */
    public String encryptParam(String path) {
        long startTime = System.currentTimeMillis();
        String signedUrl = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getNetworkStatus(), getBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedUrl;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call; nothing is cached.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
