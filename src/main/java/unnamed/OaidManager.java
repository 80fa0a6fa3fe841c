/*
 * Obtains an advertising identifier through one of two helper fetchers, keeps it in memory and in
 * a preferences store, reports the first result as a tracking event and moves startup to the next
 * stage. requestOaid is the entry point. A stored value is delivered at once through saveAndRun,
 * followed by a one-time silent refresh through startFetch. A stored fallback flag skips straight
 * to stage 4. Otherwise requestStartTime marks a request in flight and fetchOaid runs with the
 * caller's callback. The static requestStartTime together with the persisted resultReported and
 * fallbackAllowed flags decide what each later call does.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAID 获取结果处理中心
 * 负责获取 OAID、缓存结果并上报埋点
 */
public class OaidManager {
    /**
     * Used only as the threshold in the elapsed-time checks: a message is printed only when a
     * measured span in milliseconds exceeds it.
     */
    private static final long CALL_GRAPH_GCD = 1708420016529L;

    /**
     * -1 means no foreground fetch is in flight. requestOaid sets it and recordResult resets it,
     * so until a result is recorded, later requests that reach that check return without fetching.
     */
    public static long requestStartTime = -1L;
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully built instance.
     */
    private static volatile OaidManager instance;
    /**
     * Ensures the silent refresh in startFetch runs at most once per instance.
     */
    private boolean started = false;
    private PrefsStore2 cache;
    private String oaid;
    private boolean resultReported;
    /**
     * Once true, requestOaid with no stored identifier skips the fetch and schedules stage 4
     * directly; set only after a code-500 result while the network is connected.
     */
    private boolean fallbackAllowed;

    /**
     * Reads back the persisted identifier and both flags; on a fresh store the flags default to
     * false.
     */
    public OaidManager(Context context) {
        cache = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = cache.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultReported = cache.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fallbackAllowed = cache.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Static bridge used by the anonymous callbacks; it sets only the in-memory field, and the
     * callers persist the value separately.
     */
    public static String storeOaid(OaidManager oaidManager, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        oaidManager.oaid = oaid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Always returns false, so the branch in fetchOaid depends on the config alone.
     */
    private boolean isDisabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 结果保存与回调执行
    private void saveAndRun(String oaid, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        AppBootstrap.setCacheTag(oaid);
        if (callback != null) {
            callback.run();
        }
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        StartupManager.getInstance().scheduleStage(3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 成功/失败上报结果
    public static void reportResult(OaidManager oaidManager, Context context, int resultCode, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        oaidManager.recordResult(context, resultCode, oaid);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isPreHook true is the silent refresh: success only stores the value and failure is ignored.
     * With false, every outcome is reported, and success delivers to the callback while failure
     * schedules stage 4.
     */
    private void fetchOaid(Context context, boolean isPreHook, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig7 appConfig = AppBootstrap.getAppConfig();
        // 配置不可用时按厂商判断，否则通过 OaidHelper 获取
        if (isDisabled() || appConfig == null || TextUtils.isEmpty(appConfig.getAdRetryLimit())) {
            String normalize = Build.MANUFACTURER;
            // A null manufacturer is replaced by a fixed string so the comparisons below cannot
            // throw.
            String cleaned = (normalize == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : normalize.trim();
            // 指定厂商直接按失败处理
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(cleaned) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(cleaned)) {
                if (!isPreHook) {
                    recordResult(context, 1008611, "");
                    StartupManager.getInstance().scheduleStage(4);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > CALL_GRAPH_GCD) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // 调用 MIIT 接口
                new MiitHelper(new MiitHelper.Callback() {
                    @Override
                    public void onSuccess(@NonNull String oaid) {
                        long startTime = System.currentTimeMillis();
                        // Silent refresh: updates the tag, field and store but reports nothing and
                        // schedules no stage.
                        if (isPreHook) {
                            AppBootstrap.setCacheTag(oaid);
                            OaidManager.storeOaid(OaidManager.this, oaid);
                            OaidManager.getCache(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            // Reporting comes before delivery, so the event is queued before the
                            // callback runs.
                            OaidManager.reportResult(OaidManager.this, context, 200, oaid);
                            OaidManager.deliverOaid(OaidManager.this, oaid, callback);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > CALL_GRAPH_GCD) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        long startTime = System.currentTimeMillis();
                        // Failures in pre-hook mode are dropped, leaving the previously stored
                        // identifier in place.
                        if (!isPreHook) {
                            OaidManager.reportResult(OaidManager.this, context, errorCode, "");
                            StartupManager.getInstance().scheduleStage(4);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > CALL_GRAPH_GCD) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fetch(context);
            }
        } else {
            // 通过 OaidHelper 发起获取
            new OaidHelper(new OaidHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long startTime = System.currentTimeMillis();
                    // Same handling as the MiitHelper success path: store only in pre-hook mode,
                    // otherwise report code 200 and deliver.
                    if (isPreHook) {
                        AppBootstrap.setCacheTag(oaid);
                        OaidManager.storeOaid(OaidManager.this, oaid);
                        // 缓存存储
                        OaidManager.getCache(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        OaidManager.reportResult(OaidManager.this, context, 200, oaid);
                        OaidManager.deliverOaid(OaidManager.this, oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > CALL_GRAPH_GCD) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    long startTime = System.currentTimeMillis();
                    // Reports the helper's own error code, which recordResult maps to a reason
                    // key.
                    if (!isPreHook) {
                        OaidManager.reportResult(OaidManager.this, context, errorCode, "");
                        StartupManager.getInstance().scheduleStage(4);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > CALL_GRAPH_GCD) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).initOaid(context, appConfig.getAdRetryLimit());
        }
        // Covers only this method's own run, not the later helper callbacks.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 存储结果并执行回调
    public static void deliverOaid(OaidManager oaidManager, String oaid, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        oaidManager.saveAndRun(oaid, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the callbacks use to persist into this instance's store.
     */
    public static PrefsStore2 getCache(OaidManager oaidManager) {
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore2 prefsStore2 = oaidManager.cache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore2;
    }

    // 记录 OAID 获取结果并发送埋点
    private void recordResult(Context context, int resultCode, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        // Measured from the mark set in requestOaid; for example, a start at 10000 and a result at
        // 10350 give 350 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime() - requestStartTime;
        // 打印结果日志
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);

        // Reset before the reported check, so even an unreported result frees requestOaid to fetch
        // again.
        requestStartTime = -1L;

        // 已上报过则不再上报
        if (resultReported) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > CALL_GRAPH_GCD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 构建埋点属性
        JSONObject argbProperty = new JSONObject();
        try {
            argbProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedRealtime);
            // The success property is true only for code 200.
            boolean result = (resultCode == 200);
            argbProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);

            String reason;
            if (resultCode != 200) {
                // Default key for any failure code not listed below, such as an arbitrary helper
                // error code.
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (resultCode) {
                    case 500:
                        key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                reason = key;
            } else {
                // On success the reason property carries the identifier itself.
                reason = oaid;
            }
            argbProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 发送埋点
        EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), argbProperty);

        // Persisted after sending, so a crash before this line lets the event be sent again on the
        // next launch.
        cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        resultReported = true;

        // 处理网络降级逻辑
        if (resultCode == 500 && DeviceInfo2.isNetworkConnected(context)) {
            fallbackAllowed = true;
            cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 仅执行一次的后台刷新获取
    private void startFetch(Context context) {
        // Called only after requestOaid has served or skipped the foreground result.
        long currentTimeMillis = System.currentTimeMillis();
        if (started) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > CALL_GRAPH_GCD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        started = true;
        // No callback and pre-hook mode, so the refresh never reports or advances startup stages.
        fetchOaid(context, true, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking; the context is used only when the first instance is created and
     * ignored on later calls.
     */
    public static OaidManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        OaidManager result = instance;
        if (result == null) {
            synchronized (OaidManager.class) {
                try {
                    result = instance;
                    if (result == null) {
                        result = new OaidManager(context);
                        instance = result;
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > CALL_GRAPH_GCD) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 有缓存时直接使用缓存，否则发起获取
    public void requestOaid(Context context, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a stored identifier the callback runs synchronously before this method returns, and
        // then the background refresh starts.
        if (!TextUtils.isEmpty(oaid)) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            saveAndRun(oaid, callback);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > CALL_GRAPH_GCD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On the fallback path the callback is not invoked; only stage 4 is scheduled and the
        // silent refresh starts.
        if (fallbackAllowed) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            StartupManager.getInstance().scheduleStage(4);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > CALL_GRAPH_GCD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 已有请求进行中
        if (requestStartTime != -1L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > CALL_GRAPH_GCD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before fetchOaid, because the manufacturer branch calls recordResult synchronously
        // and needs a valid start time to measure from and reset.
        requestStartTime = SystemClock.elapsedRealtime();
        fetchOaid(context, false, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > CALL_GRAPH_GCD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
