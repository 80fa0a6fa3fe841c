/*
 * Tracks apps that are not yet installed when a token is submitted, keyed by package name, and
 * reports each one once it shows up as installed. submit calls addTask, which stores an entry and
 * calls scheduleFlush; scheduleFlush starts one DelayedWorkerThread on first use and posts
 * processPending with no delay. processPending drops expired entries, reports installed ones
 * through EventReporter3, removes both kinds, saves the map to MMKV in the background and runs
 * again after 60 seconds while entries remain. The constructor reloads the saved map, so entries
 * survive a restart, and the single instance is reached through InstanceHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PendingTaskCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by three threads: the caller's thread in addTask, the worker thread in processPending
     * and the AsyncExecutor in saveToStore.
     */
    private final Map<String, CacheEntry2> pendingApps = new ConcurrentHashMap<>();
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Field initializers run before the constructor body, so this store is ready when the
     * constructor reads from it.
     */
    private final MMKV kvStore = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Null until the first scheduleFlush call; after that the same worker is reused.
     */
    private DelayedWorkerThread worker;

    /**
     * 将令牌加入缓存，如果目标应用未安装，则提交为后续检测，缓存会落盘；
     * 若目标应用已安装，直接返回。
     *
     * @param token 广告令牌
     */
    private void addTask(TimedToken token) {
        long methodEnterTime = System.currentTimeMillis();
        CacheEntry2 entry = new CacheEntry2();
        String key = token.getKey();
        // The token key is used as a package name for the install check and also as the map key.
        boolean appInstalled = AppUtils.isAppInstalled(key);
        if (appInstalled) {
            LogUtil.infoLog(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        entry.setPackageName(key);
        entry.setClickTime(token.getTimestamp());
        // The request is kept as JSON in the appName field; processPending later reads it back as
        // an AdPositionConfig.
        entry.setAppName(GsonUtils.toJson(token.request));
        // put replaces any earlier entry for the same package, so a second click overwrites the
        // click time and request.
        pendingApps.put(key, entry);
        // Nothing is saved here; the new entry is only written to MMKV when processPending
        // finishes.
        scheduleFlush();
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 离线检查流程，用于筛选检查出已经安装的应用，上传数据
     */
    private void processPending() {
        long methodEnterTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.isDebug()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        // Keys to remove are collected during the scan and removed only afterwards.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> expiredKeys = new ArrayList<>();
        while (iterator.hasNext()) {
            String appKey = iterator.next();
//            过期时间
            if (pendingApps.get(appKey).isExpired()) {
                LogUtil.infoLog(logTag, appKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                expiredKeys.add(appKey);
                continue;
            }
            if (AppUtils.isAppInstalled(appKey)) {
                LogUtil.infoLog(logTag, appKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value = pendingApps.get(appKey).getAppName();
                // If no request JSON was stored, the entry is still removed but nothing is
                // reported.
                if (value != null) {
                    AdPositionConfig config = GsonUtils.fromJson(value, AdPositionConfig.class);
                    config.setVerbose(true);
                    EventReporter3.reportExtended(config);
                }
                expiredKeys.add(appKey);
            } else {
                LogUtil.infoLog(logTag, appKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String key : expiredKeys) {
            pendingApps.remove(key);
        }
        // Saves after every pass, even when no entry was removed.
        saveAsync();
        // Example: A has expired, B is installed and C is not installed. A and B are removed and
        // only B is reported; C remains, so the check runs again in 60000 ms.
        if (!pendingApps.isEmpty()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkerThread.schedule(worker, 60 * 1000L);
        } else {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若当前已有缓存的广告token数据，立即触发检查
     */
    private void scheduleFlush() {
        long methodEnterTime = System.currentTimeMillis();
        // The worker is created and started only once; startWorker starts the thread and creates
        // its Handler, which must happen before schedule is called.
        if (worker == null) {
            Runnable runnable = () -> {
                processPending();
            };
            worker = new DelayedWorkerThread(runnable);
            DelayedWorkerThread.startWorker(worker);
        }
        if (!pendingApps.isEmpty()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // postTask clears anything already queued, so this immediate run replaces a pending
            // 60-second retry rather than adding a second one.
            DelayedWorkerThread.schedule(worker, 0L);

        }
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 功能开启且有缓存数据时，触发检查
     */
    public void trigger() {
        long methodEnterTime = System.currentTimeMillis();
        // Useful after a restart, because the constructor reloads entries but does not start the
        // worker.
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleFlush();
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 功能开启时提交令牌，令牌为空则忽略
     */
    public void submit(TimedToken token) {
        long methodEnterTime = System.currentTimeMillis();
        // While the feature is disabled, submitted tokens are dropped and never stored.
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (token == null) {
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addTask(token);
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private PendingTaskCache() {
        // A missing or empty string leaves the map empty, and a null parse result is ignored.
        String string = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(string)) {
            Type type = new TypeToken<Map<String, CacheEntry2>>() {
            }.getType();
            Map<String, CacheEntry2> map = GsonUtils.fromJson(string, type);
            if (map != null) {
                pendingApps.putAll(map);
            }
        }
    }


    /**
     * 异步存储缓存数据
     */
    private void saveAsync() {
        long methodEnterTime = System.currentTimeMillis();
        // The write runs on the executor and serializes the map as it is at that moment, so it may
        // include changes made after this call.
        AsyncExecutor.getInstance().execute(this::saveToStore);
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveToStore() {
        long methodEnterTime = System.currentTimeMillis();
        kvStore.encode(storeKey, GsonUtils.toJson(pendingApps));
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 静态持有单例
     */
    public static class InstanceHolder {
        private final static PendingTaskCache INSTANCE = new PendingTaskCache();

        private InstanceHolder() {
        }

        public static PendingTaskCache get() {
            long methodEnterTime = System.currentTimeMillis();
            PendingTaskCache cache = PendingTaskCache.InstanceHolder.INSTANCE;
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    public static PendingTaskCache getInstance() {
        long methodEnterTime = System.currentTimeMillis();
        PendingTaskCache cache = PendingTaskCache.InstanceHolder.get();
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016412L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * A HandlerThread whose Handler runs the same fixed task after a given delay.
     */
    public static class DelayedWorkerThread extends HandlerThread {

        private Handler handler;
        private final Runnable task;

        public DelayedWorkerThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void initHandler() {
            long methodEnterTime = System.currentTimeMillis();
            // getLooper blocks until the started thread has its looper ready; calling start a
            // second time on the same thread throws IllegalThreadStateException.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startWorker(DelayedWorkerThread worker) {
            long methodEnterTime = System.currentTimeMillis();
            worker.initHandler();
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postTask(long delay) {
            long methodEnterTime = System.currentTimeMillis();
            // Passing null removes every callback and message on this handler, so at most one run
            // of the task is ever pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void schedule(DelayedWorkerThread worker, long delay) {
            long methodEnterTime = System.currentTimeMillis();
            worker.postTask(delay);
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016412L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

}
