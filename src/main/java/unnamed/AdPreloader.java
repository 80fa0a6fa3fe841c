/*
 * Deduplicates ad loads per ad unit ID. preload queues each call onto one background thread, and
 * loadAd decides there whether a request must load or can wait on another. For started requests,
 * pendingMap records a leader key and the keys waiting on it; a listener on the leader pauses
 * every waiting request and clears the entry once the load ends. For requests not yet started,
 * loadingKeys marks the ID as in flight until that load succeeds or fails. The callback gets true
 * when an existing request absorbs this one, and false when this request becomes the one tracked.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 确保同一时间针对同一个广告ID只发生一次请求, 其他请求等待首个请求的结果
public class AdPreloader {

    // 待处理集合
    // adUnitId -> (首个请求 -> 等待该请求结果的请求列表)
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> pendingMap =
            new ConcurrentHashMap<>();
    // 加载键列表
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    // 单线程执行器, 串行处理所有请求
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 广告请求包装
    // 这个 key 用于记录首个请求和等待的请求
    public static class AdKey {
        // 广告请求
        private AdManager2 request;

        // 不允许在类外创建 AdKey 出来
        private AdKey() {

        }

        /**
         * Static accessor rather than an instance getter; it returns whatever was last set, or
         * null for a fresh key.
         */
        public static AdManager2 getRequest(AdKey a) {
            return a.request;
        }

        /**
         * Stores the request and hands the same object back, so a caller can use the result
         * directly.
         */
        public static AdManager2 setRequest(AdKey a, AdManager2 adManager2) {
            a.request = adManager2;
            return adManager2;
        }

        // 以包装的请求对象判断相等
        @Override
        public boolean equals(Object o) {
            // 1, 是否指向同一个引用，如果是直接返回
            if (this == o) {
                return true;
            }

            // 2, 是否是相同的类型
            if(!(o instanceof AdKey)) {
                return false;
            }
            AdKey key = (AdKey)o;

            // 3, 比较包装的请求
            return this.request.equals(key.request);
        }

        /**
         * Hash and equality both delegate to the wrapped request, so two keys holding equal
         * requests act as one map key; a key must have its request set before it goes into a map.
         */
        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    // 单例模式
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which the JVM does once and under its
         * class-initialization lock, giving a lazily built single instance.
         */
        private static final AdPreloader sAdPreLoader = new AdPreloader();

        private InstanceHolder() {

        }

        public static AdPreloader getInstance() {
            return sAdPreLoader;
        }
    }

    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    // 执行广告请求
    private void loadAd(AdManager2 adManager2, AdCallback3<Boolean> callback3) {
        // An empty or null ID can't be grouped, so the caller gets false at once and nothing is
        // tracked.
        final String adUnitID = adManager2.getAdUnitId();
        if (TextUtils.isEmpty(adUnitID)) {
            callback3.onResult(false);
            return;
        }

        // 封装当前请求
        final AdKey key = new AdKey();
        AdKey.setRequest(key, adManager2);

        // 如果 ad 已经开始请求
        if (adManager2.isStarted()) {
            // 1, 如果正在加载
            if (loadingKeys.contains(adUnitID)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = adManager2.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The ID is already loading through the not-started path, so this started request
                // is reported as covered.
                callback3.onResult(true);
                return;
            }

            // 2, 如果没在加载, 取出或创建该广告ID的请求集合
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> requests;
            // ConcurrentHashMap never stores null values, so get can return null here only if
            // another thread removed the entry after containsKey.
            if (pendingMap.containsKey(adUnitID)) {
                requests = pendingMap.get(adUnitID);
                if (null == requests) {
                    requests = new ConcurrentHashMap<>();
                }
            } else {
                requests = new ConcurrentHashMap<>();
                pendingMap.put(adUnitID, requests);
            }

            // A non-empty map already has a leader for this ID, so this request is reported as
            // covered instead of loading again.
            if (!requests.isEmpty()) {
                callback3.onResult(true);
                return;
            }

            // 如果 当前缓存的请求列表 为空
            // 此时, 放入键为 AdKey 值为空列表的项
            requests.put(key, new CopyOnWriteArrayList<>());

            // Runs when the leader's load ends, and both outcomes do the same work: pause each
            // waiting request, then drop the ID from pendingMap so a later request can become the
            // leader.
            AdKey.getRequest(key).addListener(new LoadListener(adManager2) {
                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = adManager2.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // 加载失败时, 通知所有等待的请求
                    List<AdKey> waitingRequests = getWaitingRequests(AdPreloader.this, adManager2);
                    // getWaitingRequests returns null once the ID's entry is gone; in that case
                    // nothing is paused or removed.
                    if (null == waitingRequests) {
                        return;
                    }

                    for (AdKey awaitedRequest : waitingRequests) {
                        AdKey.getRequest(awaitedRequest).pause();
                    }

                    // 移除 这个缓存的请求
                    pendingMap.remove(adManager2.getAdUnitId());
                }

                // 请求成功时, 通知所有等待的请求
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = adManager2.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    List<AdKey> waitingRequests = getWaitingRequests(AdPreloader.this, adManager2);
                    if (null == waitingRequests) {
                        return;
                    }

                    for(AdKey awaitedRequest : waitingRequests) {
                        AdKey.getRequest(awaitedRequest).pause();
                    }

                    // 加载成功, 把缓存的请求删除
                    pendingMap.remove(adManager2.getAdUnitId());
                }
            });

            // The request that just registered as leader is reported false.
            callback3.onResult(false);
            return;
        }

        // 如果 ad 没有开始请求, 查看是否已有同一广告ID的请求
        if (pendingMap.containsKey(adUnitID)) {
            // A not-started request joins the pending leader's waiting list. The map holds at most
            // one key, because the started path only puts into an empty map.
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> requests = pendingMap.get(adUnitID);
            if (null != requests && !requests.isEmpty()) {
                // 已有请求, 加入第一个请求的等待列表
                Iterator<AdKey> iterator = requests.keySet().iterator();
                if (iterator.hasNext()) {
                    // With a single key this is the leader, so the iteration order of
                    // ConcurrentHashMap does not matter.
                    AdKey awaitedKey = iterator.next();
                    CopyOnWriteArrayList<AdKey> elementList = requests.get(awaitedKey);
                    if (null == elementList) {
                        elementList = new CopyOnWriteArrayList<AdKey>(); // 如果elementList 为空，新建一份
                        requests.put(awaitedKey, elementList);
                    }

                    // CopyOnWriteArrayList lets the completion listener iterate this list while
                    // this thread appends, without a ConcurrentModificationException.
                    elementList.add(key);
                    callback3.onResult(true);
                    return;
                }
            }
        }


        // No leader is pending, so this request takes the loadingKeys route. The listener frees
        // the ID whether the load fails or succeeds; otherwise later started requests for the ID
        // would keep getting true.
        AdKey.getRequest(key).addListener(new LoadListener(adManager2) {
            @Override
            public void onAdFailed(String error) {
                loadingKeys.remove(adUnitID);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adUnitID);
            }
        });

        // Repeated not-started requests for one ID each add an entry, and each completion removes
        // one occurrence. For example, two adds and one finish leave the ID still marked until the
        // second finishes.
        loadingKeys.add(adUnitID);
        callback3.onResult(false);

    }

    /**
     * Subclassed anonymously in loadAd, which overrides only onAdFailed and onAdLoaded; the
     * request is kept in a public final field.
     */
    public static class LoadListener extends TimingAdListener {
        public final AdManager2 request;

        public LoadListener(AdManager2 request) {
            this.request = request;
        }
    }

    /**
     * Looks up the map for the request's ad unit ID and returns its first non-null waiting list,
     * which under the one-leader rule is the leader's list. Returns null when the ID is null or
     * the map is missing or empty.
     */
    private List<AdKey> getWaitingRequests(AdPreloader adPreloader, AdManager2 adManager2) {
        final String adUnitID = adManager2.getAdUnitId();
        if (null == adUnitID) {
            return null;
        }

        if (adPreloader.pendingMap.containsKey(adUnitID)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> requests = pendingMap.get(adUnitID);
            if (null != requests && !requests.isEmpty()) {

                for (AdKey key : requests.keySet()) {
                    CopyOnWriteArrayList<AdKey> awaitedRequests = requests.get(key);
                    // 返回第一个非空的等待列表
                    if (null != awaitedRequests) {
                        return awaitedRequests;
                    }

                }
            }
        }

        return null;
    }

    /**
     * Returns at once. loadAd runs later on the single executor thread, so calls are decided one
     * at a time in submission order, and every onResult fires on that thread.
     */
    public void preload(final AdManager2 adManager2, final AdCallback3<Boolean> callback3) {

        executor.execute(() -> loadAd(adManager2,callback3));
    }
}
