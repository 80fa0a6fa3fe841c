/*
 * Keeps one shared manager that sends requests through JsonApiClient2 and records their outcome in
 * a key-value store reached through MmkvFactory. checkUpdate posts two values; on success it saves
 * its first argument as the token, asks the inner buy service to verify it, then reports success.
 * fetchUpdate posts one value and, on success, stamps the boot-relative time so getRemainingTime
 * can count down a 60-second window. Both paths answer the caller's ResultCallback with true plus
 * the response, or go through deliverFailure with false, an error code, a message and an empty
 * JSONObject. hasToken and getToken read the saved token back.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenManager {
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the JVM builds INSTANCE when InstanceHolder is first initialized, so creation
     * is lazy and happens once without explicit locking.
     */
    public static final class InstanceHolder {
        private static final TokenManager INSTANCE = new TokenManager();

        private InstanceHolder() {
        }

        public static TokenManager getInstance() {
            long startTime = System.currentTimeMillis();
            TokenManager invokeResult = INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708420016630L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return invokeResult;
        }
    }

    /**
     * Private so that the holder's INSTANCE is the only TokenManager.
     */
    private TokenManager() {
    }

    /**
     * Shared failure path for both request types; it turns a Volley error into the callback's code
     * and message form.
     */
    private void deliverFailure(VolleyError error, CallbackHolder.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // These defaults are kept for any error that is not a YGServerError, including a null
        // error, since instanceof is false for null.
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMessage = serverError.getMessage();
        }
        // With a null callback the failure is dropped without any other report.
        if (callback != null) {
            // Failure always passes a fresh empty JSONObject rather than null, with false as the
            // success flag.
            callback.onResult(false, errorCode, errorMessage, new JSONObject());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error branch of checkUpdate; it gives the same result as reportRequestError, since both only
     * call deliverFailure.
     */
    private void reportError(CallbackHolder.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        deliverFailure(error, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error branch of fetchUpdate.
     */
    private void reportRequestError(CallbackHolder.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        deliverFailure(error, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TokenManager getInstance() {
        long startTime = System.currentTimeMillis();
        TokenManager invokeResult = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016630L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    /**
     * Success branch of checkUpdate; data is the first value that checkUpdate posted, not anything
     * read from the response.
     */
    private void handleSuccess(String data, CallbackHolder.ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The verification result and its errors are not passed on; the callback below reports
        // success whatever verifyToken later does.
        AppBootstrap.getInnerBuyService().verifyToken(data, new ResultCallback2() {
            public void onResult(String data) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708420016630L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                onResult((String) obj);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708420016630L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708420016630L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The token is saved before the callback runs, so a callback that calls getToken or
        // hasToken already sees the new value.
        MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, data);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Seconds left of the countdown that started when the last request succeeded
    private long computeRemainingTime(long durationSeconds) {
        long startTime = System.currentTimeMillis();
        // Zero or negative durations fall back to a 60-second window.
        if (durationSeconds <= 0) {
            durationSeconds = 60;
        }
        // A stored 0 (the default) means no fetchUpdate has succeeded yet, so there is nothing
        // left to wait for.
        long startStamp = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0L);
        if (startStamp == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708420016631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The stamp comes from the same boot-relative clock in fetchUpdate; after a reboot that
        // clock starts over and can be below the stored stamp, which gives a negative difference.
        long elapsedTime = SystemClock.elapsedRealtime() - startStamp;
        // A zero or negative elapsed time is treated as an expired window and returns 0.
        if (elapsedTime <= 0) {
            long cost2 = System.currentTimeMillis() - startTime;
            if (cost2 > 1708420016631L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Rounds up to whole seconds: with 60 s and 12,300 ms elapsed, (60000 - 12300) / 1000 =
        // 47.7, which becomes 48; with 75,000 ms elapsed the value is -15.
        long remainingSeconds = (long) Math.ceil((durationSeconds * 1000.0d - elapsedTime) / 1000.0d);
        // Past the window the result is clamped to 0, never negative.
        long result = remainingSeconds < 0 ? 0 : remainingSeconds;
        long cost3 = System.currentTimeMillis() - startTime;
        if (cost3 > 1708420016631L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts data and, on success, starts the countdown read by getRemainingTime; errors go to
     * reportRequestError.
     */
    public void fetchUpdate(String data, CallbackHolder.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        new JsonApiClient2(AppBootstrap.getApplication()).postValue(data, response -> {
            long lambdaStart = System.currentTimeMillis();
            // The timestamp is written before the callback, so a callback that calls
            // getRemainingTime sees a fresh 60-second window.
            MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long lambdaCost = System.currentTimeMillis() - lambdaStart;
            if (lambdaCost > 1708420016631L) {
                System.out.println(lambdaCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> reportRequestError(callback, error));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016630L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False both when no token was ever saved and when an empty string was saved, because getToken
     * returns "" when the key is absent.
     */
    public boolean hasToken() {
        long startTime = System.currentTimeMillis();
        boolean invokeResult = !TextUtils.isEmpty(getToken());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Missing key yields "" rather than null.
        String invokeResult = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        // Always measured against the fixed 60-second window.
        long invokeResult = computeRemainingTime(60L);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    public void checkUpdate(String data, String data2, CallbackHolder.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // Both values are posted; on success only the first one is stored as the token, in
        // handleSuccess.
        new JsonApiClient2(AppBootstrap.getApplication()).postValues(data, data2, response -> handleSuccess(data, callback, response), error -> reportError(callback, error));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708420016630L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
