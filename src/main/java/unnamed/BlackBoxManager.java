/*
 * Collects a device token string from the TDRisk SDK and hands it to callers through
 * TokenCallback. init starts the SDK on a background thread. The SDK then yields a token twice:
 * once through an async callback, stored in remoteBlackBox with source 0, and once through a
 * synchronous call, stored in localBlackBox with source 1. Each result goes through dispatchToken,
 * which on the main thread flushes pendingCallbacks. requestToken answers at once when a token
 * exists or a token saved within seven days is available; otherwise it queues the callback for
 * dispatchToken or a delayed flush. All state is static and shared by these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备标识管理
 */
public class BlackBoxManager {

    /**
     * Baseline for every elapsed time passed to ReportHelper. It is set when the class loads and
     * reset by init, so durations are measured from the last init call.
     */
    public static long startElapsed = SystemClock.elapsedRealtime();

    /**
     * Receives the token. It can receive an empty string when requestToken answers with nothing
     * found, or when the delayed flush fires before any token has arrived.
     */
    public interface TokenCallback {
        void onToken(String token);
    }

    /**
     * Callbacks waiting for a token. Being copy-on-write, the list can be iterated on the main
     * thread while other threads add to it. Both flush paths clear it after delivering.
     */
    private static final List<TokenCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Reset to false at the start of every requestToken, and set true once that request is
     * answered or given a null callback. isReady exposes it.
     */
    private static final AtomicBoolean tokenReady = new AtomicBoolean(false);
    /**
     * Set once and never reset, so dispatchToken calls ReportHelper.reportCombined only on the
     * first dispatch in the process.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * The second element is the source code. init writes the literals 0 for the remote pair and 1
     * for the local pair, which equal SOURCE_REMOTE and SOURCE_LOCAL.
     */
    public static Pair<String, Integer> remoteBlackBox;  // SDK 异步回调获取的
    public static Pair<String, Integer> localBlackBox;   // SDK 同步获取的
    /**
     * Last token handed to callbacks. It is null until the first delivery and may hold "" after
     * requestToken answers with nothing found.
     */
    private static String cachedBlackBox;

    public static final int SOURCE_REMOTE = 0;
    public static final int SOURCE_LOCAL = 1;
    public static final int SOURCE_NONE = -1;


    /**
     * 统一获取 token 的方式：优先 remote，其次 local，否则空
     */
    private static String resolveToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Remote wins whenever it is non-empty, even if a local token also exists. Each hit
        // reports success with that pair's source and the time since startElapsed.
        if (remoteBlackBox != null && !TextUtils.isEmpty(remoteBlackBox.first)) {
            ReportHelper.reportStatus( true, remoteBlackBox.second, SystemClock.elapsedRealtime() - startElapsed);
            String first = remoteBlackBox.first;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016621L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }

        if (localBlackBox != null && !TextUtils.isEmpty(localBlackBox.first)) {
            ReportHelper.reportStatus(true, localBlackBox.second, SystemClock.elapsedRealtime() - startElapsed);
            String first2 = localBlackBox.first;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016621L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first2;
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708420016621L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns "", never null, so callers test the result with TextUtils.isEmpty. No status is
        // reported when neither pair holds a token.
        return "";
    }

    /**
     * 获取设备标识
     * 若已获取成功，立即回调；若失败，七天内用缓存；若缓存也无，延迟调度重试
     */
    public static void requestToken(TokenCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = TAG;
        LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Cleared before anything else, so isReady stays false while this callback is queued.
        tokenReady.set(false);
        // A null callback only marks the state ready. Nothing is resolved or reported.
        if (callback == null) {
            tokenReady.set(true);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016621L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On a hit, resolveToken has already reported status with the pair's source. The immediate
        // branch below then reports again with source -1.
        String resolveToken = resolveToken(); // 优先用现有 token
        if (TextUtils.isEmpty(resolveToken)) {
            long savedTimestamp = PreferenceStore.getSavedTimestamp();
            // 604800000 ms is 7 × 24 × 3600 × 1000, seven days. For example, a timestamp saved
            // three days earlier gives a difference of 259200000, which is below the limit, so the
            // saved token is used.
            if (System.currentTimeMillis() - savedTimestamp < 604800000L) {
                resolveToken = PreferenceStore.getSavedToken(); // 取7天的缓存
                LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveToken);
            } else {
                LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // A delay of zero turns off waiting: the callback is answered right away, even with an
        // empty token.
        long retryDelay = PreferenceStore.getRetryDelay();
        LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryDelay);
        // Immediate answer when any token was found, from an SDK pair or the seven-day cache.
        if (!TextUtils.isEmpty(resolveToken) || retryDelay == 0) {
            tokenReady.set(true);
            cachedBlackBox = resolveToken;
            callback.onToken(resolveToken);
            ReportHelper.reportStatus(!TextUtils.isEmpty(resolveToken), -1, SystemClock.elapsedRealtime() - startElapsed);
            LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveToken);
        } else {
            // The callback is added before the task is scheduled, so both the delayed task and an
            // earlier dispatchToken can see it.
            pendingCallbacks.add(callback);
            ThreadDispatcher.postBackgroundDelayed(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                // If dispatchToken has already flushed and cleared the list, the size is 0 and the
                // delayed task does nothing.
                if (pendingCallbacks.size() >= 1) {
                    ThreadDispatcher.runOnMainThreadNow(() -> {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        BlackBoxManager.tokenReady.set(true);
                        // The token is resolved again at flush time and may be "". Every queued
                        // callback gets the same value, including those left by earlier
                        // requestToken calls.
                        String token2 = BlackBoxManager.resolveToken();
                        BlackBoxManager.cachedBlackBox = token2;
                        for (BlackBoxManager.TokenCallback tokenCallback : BlackBoxManager.pendingCallbacks) {
                            tokenCallback.onToken(token2);
                        }
                        String str2 = BlackBoxManager.TAG;
                        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        List<BlackBoxManager.TokenCallback> list = BlackBoxManager.pendingCallbacks;
                        LogUtil.infoLog(str2, decode + token2 + decode2 + list.size());
                        // Cleared only after the loop and the size log, so every listed callback
                        // is called exactly once by this flush.
                        list.clear();
                        ReportHelper.reportStatus(!TextUtils.isEmpty(token2), -1, SystemClock.elapsedRealtime() - BlackBoxManager.startElapsed);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1708420016621L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 > 1708420016621L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis5 > 1708420016621L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, retryDelay);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1708420016621L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 供外部直接获取已有 token（可能为null）
    public static String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the last delivery stored, or null if no delivery has happened yet.
        String str = cachedBlackBox;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Posts to the main thread. The pending callbacks are flushed and cachedBlackBox is set only
     * when the token is non-empty and someone is waiting. Otherwise the token stays only in the
     * remote or local pair, where resolveToken can find it later.
     */
    private static void dispatchToken(final String token, final int source, final long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThreadNow(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0) {
                tokenReady.set(true);
                cachedBlackBox = token;
                for (TokenCallback tokenCallback : pendingCallbacks) {
                    tokenCallback.onToken(token);
                }
                pendingCallbacks.clear();
                ReportHelper.reportStatus(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startTime);
                LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            // Reached even for an empty token. Because both the async and the sync results
            // dispatch, whichever reaches the main thread first triggers the one reportCombined
            // call with its own source.
            if (initStarted.get()) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1708420016621L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            initStarted.set(true);
            ReportHelper.reportCombined(false, SystemClock.elapsedRealtime() - startTime, source);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis5 > 1708420016621L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 token 分发给等待中的回调
     */
    public static void reportToken(String token, int source, long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Public entry used by the SDK's async callback. Its effect is the same as calling
        // dispatchToken directly.
        dispatchToken(token, source, startTime);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after a request has been answered or given a null callback. False from the start of a
     * requestToken until its callback is answered.
     */
    public static boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = tokenReady.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the timestamp that requestToken compares with System.currentTimeMillis, so it must be
     * in epoch milliseconds.
     */
    public static void saveTimestamp(long ts) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ts);
        PreferenceStore.setSavedTimestamp(ts);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void init(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = TAG;
        LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reset before the SDK starts, so startup durations exclude time spent before init.
        startElapsed = SystemClock.elapsedRealtime();  // 记录初始化起点

        // 构建 TDRisk 选项
        final TDRisk.Builder optionsBuilder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // 后台线程异步调用 SDK
        ThreadDispatcher.runOnBackground(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // An init failure is logged, and shown as a toast in debug builds, but both
            // getBlackBox calls below still run.
            try {
                TDRisk.initWithOptions(context, optionsBuilder);
            } catch (Exception e) {
                if (AppBootstrap.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // 异步获取 blackbox
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String result) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    // The pair is stored before dispatching, so a delayed requestToken flush can
                    // pick it up through resolveToken. An empty result is stored too, but
                    // resolveToken skips it.
                    BlackBoxManager.remoteBlackBox = new Pair<>(result, 0);
                    BlackBoxManager.reportToken(result, 0, BlackBoxManager.startElapsed);
                    if (!TextUtils.isEmpty(result)) {
                        // Only non-empty results become the seven-day fallback read by
                        // requestToken.
                        PreferenceStore.saveToken(result);
                    }
                    // The result is forwarded through ApiRequest2 with null for the other two
                    // arguments, even when it is empty.
                    new ApiRequest2(context).postWithParam(result, null, null);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708420016621L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 本地同步获取 blackbox
            try {
                // The synchronous call runs right after the async callback is registered, so the
                // two results can reach dispatchToken in either order. An exception leaves
                // localBlackBox unchanged and dispatches nothing.
                String blackBox = TDRisk.getBlackBox();
                LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                localBlackBox = new Pair<>(blackBox, 1);
                dispatchToken(blackBox, 1, startElapsed);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1708420016621L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Logged as soon as the work is scheduled. init returns without waiting, and the
        // background task may not have started yet.
        LogUtil.infoLog(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
