/*
 * Fetches a boolean consent flag through ApiRequester and caches it for the current day.
 * fetchConsent answers from the cache when a result was stored on the same UTC day. Otherwise it
 * posts a request whose JSON reply handleResponse parses and stores. reset clears the cache and
 * reports the device id.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class PrivacyConsentManager implements ExtraSettings {
    private boolean loaded = false;
    private long lastFetchTime = 0;
    private Boolean cachedResult;

    /**
     * 判断时间戳（毫秒）是否与当前时间属于同一天（按 UTC 日期划分）。
     */
    private boolean isSameDay(long timestamp) {
        long now = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000;
        // Floors both times to the start of their UTC day; with 86,400,000 ms per day, 90,000,000
        // and 100,000,000 both floor to 86,400,000 and count as the same day.
        return now - (now % day) == timestamp - (timestamp % day);
    }

    private void handleResponse(ResultCallback2<Boolean> onResult, JSONObject json) {
        boolean enabled = false;

        // A reply without this key leaves the flag false, and that false result is still cached.
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        loaded = true;
        lastFetchTime = System.currentTimeMillis();
        cachedResult = enabled;

        if (onResult != null) {
            onResult.onSuccess(enabled);
        }
    }

    @Override
    public void reset(Context context) {
        loaded = false;
        lastFetchTime = 0;
        cachedResult = null;
        StatReporter.reportDeviceId(context);
    }

    @Override
    public void fetchConsent(ResultCallback2<Boolean> onResult) {
        // 同一天内再次请求：直接使用缓存结果，不再发请求
        if (loaded && cachedResult != null && lastFetchTime > 0 && isSameDay(lastFetchTime) && onResult != null) {
            onResult.onSuccess(cachedResult);
            return;
        }

        Context app = AppBootstrap.getApplication();
        ApiRequester requester = new ApiRequester(app);
        // A failure answers false but leaves the cache untouched, so the next call sends a new
        // request.
        requester.postJson(result -> handleResponse(onResult, result), error -> {
            // 请求失败时回调 false
            if (onResult != null) {
                onResult.onSuccess(false);
            }
        });
    }
}
