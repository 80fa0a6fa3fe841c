/*
 * Coalesces concurrent ad requests per tag. Each tag maps to a list of PendingRequest entries: the
 * first controller to enqueue is marked loading, gets a ListenerCallback and starts load(), and
 * later controllers join the list as waiters. When the loader's callback fires, it removes its own
 * entry, hands the loaded AdLoader to every remaining waiter or fails them all with one message,
 * and drops the tag. cancelRequest can end the group early, and isLoadable lets a controller check
 * whether its own loader is already busy or done.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载的管理
 * 同一个广告位的连续多次广告请求，只会加载一次，其余的会加入等待队列，当获取成功时，都会回调成功，否则都会回调失败的接口。
 */
public class AdLoadManager2 {

    /**
     * Tag to entries; the loading controller's own entry sits in the same list as its waiters. A
     * tag whose list is empty is treated like an absent tag by enqueue, so a leftover empty list
     * does no harm. ConcurrentHashMap and CopyOnWriteArrayList let callers and callbacks touch it
     * from different threads, and iteration walks a snapshot.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests;

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely; the public constructor still allows separate managers, each with its
     * own map.
     */
    public static class InstanceHolder {
        private static final AdLoadManager2 INSTANCE = new AdLoadManager2();

        private InstanceHolder() {
        }

        public static AdLoadManager2 getInstance() {
            long threadStartTimeInMillis = System.currentTimeMillis();
            AdLoadManager2 adLoadManager = InstanceHolder.INSTANCE;
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager;
        }
    }

    public AdLoadManager2() {
        pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * 获取当前的单例对象
     * return 当前唯一的实例对象
     */
    public static AdLoadManager2 getManager() {
        long threadStartTimeInMillis = System.currentTimeMillis();
        // Goes through the holder, so every caller of getManager shares one map.
        AdLoadManager2 companion = InstanceHolder.getInstance();
        long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis > 1708420016500L) {
            System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return companion;
    }

    /**
     * 将请求加入等待队列
     *
     * @param tag 广告位的标识
     * @param listener 等待队列中的请求
     * @return 为 true 时表示已加入正在加载的请求的等待队列，无需自行加载，加载结束后会进行通知回调；为 false 时表示未加入等待队列
     */
    public boolean enqueue(String tag, AdLoadController2 listener) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        // A null or empty tag cannot be grouped; false tells the caller nothing was queued or
        // started here.
        if (TextUtils.isEmpty(tag)) {
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016500L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> arrayList;
        // Reuses the tag's list, or for an absent tag creates an empty one and stores it; a new
        // list is empty, which sends this call down the first-request path below.
        if (this.pendingRequests.containsKey(tag)) {
            CopyOnWriteArrayList<PendingRequest> list = this.pendingRequests.get(tag);
            arrayList = list == null ? new CopyOnWriteArrayList() : list;
        } else {
            CopyOnWriteArrayList<PendingRequest> arrayList2 = new CopyOnWriteArrayList<>();
            this.pendingRequests.put(tag, arrayList2);
            arrayList = arrayList2;
        }
        // New entry for this controller; entries compare by controller equality, so it doubles as
        // the lookup key for contains and indexOf.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, listener);
        // A non-empty list means a load for this tag is already running, so this controller
        // normally becomes a waiter.
        if (!arrayList.isEmpty()) {
            if (arrayList.contains(pendingRequest)) {
                PendingRequest pendingRequest2 = arrayList.get(arrayList.indexOf(pendingRequest));
                // The very same controller is already listed, as loader or waiter; nothing is
                // added and false is returned.
                if (PendingRequest.getRequest(pendingRequest2) == listener) {
                    long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
                    if (nowUsedTimeMillis > 1708420016500L) {
                        System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (PendingRequest.isLoading(pendingRequest2)) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long nowUsedTimeMillis2 = System.currentTimeMillis() - threadStartTimeInMillis;
                    if (nowUsedTimeMillis2 > 1708420016500L) {
                        System.out.println(nowUsedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Otherwise join as a waiter; true tells the caller to wait for the shared result
            // instead of loading. Example: A enqueues first and loads; B and C then enqueue, each
            // get true, and the list becomes A, B, C.
            arrayList.add(pendingRequest);
            long nowUsedTimeMillis3 = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis3 > 1708420016500L) {
                System.out.println(nowUsedTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // First request for the tag: mark it as the loader of the group.
        PendingRequest.setLoading(pendingRequest, true);
        //该请求添加监听，方便管理他的回调，
        listener.addItem(new ListenerCallback(listener) {
            @Override
            public void onAdFailed(String msg) {
                long threadStartTimeInMillis = System.currentTimeMillis();
                // Removes the loader's own entry and returns the rest of the list, which are the
                // waiters; null means the tag is null, absent or its list empty.
                List<PendingRequest> waiters = getWaiters(AdLoadManager2.this, listener);
                // 将所有排队中的请求，都进行失败通知
                if (waiters == null) {
                    long nowUsedTimeMillis4 = System.currentTimeMillis() - threadStartTimeInMillis;
                    if (nowUsedTimeMillis4 > 1708420016499L) {
                        System.out.println(nowUsedTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Every waiter's counter receives the same failure message; the loader's entry was
                // removed first, so it is not in this loop.
                for (PendingRequest pendingRequest : waiters) {
                    PendingRequest.getRequest(pendingRequest).getCounter().onAdFailed(msg);
                }
                // Dropping the tag lets the next enqueue for it start a fresh load.
                AdLoadManager2.getPendingRequests(AdLoadManager2.this).remove(listener.getTag2());
                long nowUsedTimeMillis5 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis5 > 1708420016499L) {
                    System.out.println(nowUsedTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long threadStartTimeInMillis = System.currentTimeMillis();
                List<PendingRequest> waiters = AdLoadManager2.getWaiters(AdLoadManager2.this, listener);
                if (waiters == null) {
                    long nowUsedTimeMillis10 = System.currentTimeMillis() - threadStartTimeInMillis;
                    if (nowUsedTimeMillis10 > 1708420016499L) {
                        System.out.println(nowUsedTimeMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoader loader = listener.getLoader();
                if (loader != null) {
                    // prepare runs once for the shared loader, then markTaken runs once per waiter
                    // and each waiter gets the same instance through attachLoader. Example: with
                    // waiters B and C, prepare runs once and markTaken twice.
                    loader.prepare();
                    for (PendingRequest pendingRequest : waiters) {
                        loader.markTaken();
                        AdLoadController2 request = PendingRequest.getRequest(pendingRequest);
                        request.attachLoader(loader);
                    }
                    AdLoadManager2.getPendingRequests(AdLoadManager2.this).remove(listener.getTag2());
                } else {
                    // No loader despite success falls back to the failure path. Its getWaiters
                    // finds the loader's entry already gone, so it returns the waiters still
                    // listed, or null when none are left, in which case the tag's empty list stays
                    // in the map.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long nowUsedTimeMillis11 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis11 > 1708420016499L) {
                    System.out.println(nowUsedTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        //加载
        listener.load();
        // The loader's own entry is added only after load() returns; false here means this
        // controller is the loader and its load was already started by this call.
        arrayList.add(pendingRequest);
        long nowUsedTimeMillis8 = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis8 > 1708420016500L) {
            System.out.println(nowUsedTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断是否可以加载广告
     */
    public boolean isLoadable(AdLoadController2 controller) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        // A null controller or tag gives true: with nothing to look up, loading is allowed.
        String tag2 = controller != null ? controller.getTag2() : null;
        if (tag2 == null) {
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016500L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = controller.getLoader();
        // Only a live loader can block: loading or loaded gives false; a null or destroyed loader,
        // or one in neither state, gives true. Example: a loaded, not destroyed loader gives
        // false; the same loader after destroy gives true.
        if (loader != null && !loader.isDestroyed()) {
            if (loader.isLoading()) {
                long nowUsedTimeMillis2 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis2 > 1708420016500L) {
                    System.out.println(nowUsedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (loader.isLoaded()) {
                long nowUsedTimeMillis3 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis3 > 1708420016500L) {
                    System.out.println(nowUsedTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long nowUsedTimeMillis4 = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis4 > 1708420016500L) {
            System.out.println(nowUsedTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 外部触发主动取消加载广告
     * @param controller 广告
     */
    public void cancelRequest(AdLoadController2 controller) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        // Looks the controller up with a probe entry to learn whether it was the loader before
        // removing it.
        String tag2 = controller != null ? controller.getTag2() : null;
        if (tag2 != null) {
            CopyOnWriteArrayList<PendingRequest> current = this.pendingRequests.get(tag2);
            PendingRequest probe = new PendingRequest();
            PendingRequest.setRequest(probe, controller);
            int index = current == null ? -1 : current.indexOf(probe);
            // A controller not found, including under a tag with no list, counts as the loader
            // too, so cancelling an unknown controller still fails every waiter under its tag.
            boolean wasLoading = index < 0 || PendingRequest.isLoading(current.get(index));
            List<PendingRequest> removeWaiter = removeWaiter(controller);
            // Cancelling the loader fails all remaining waiters and clears the tag; cancelling a
            // waiter only removes its own entry and leaves the load running for the others.
            // Example: list A (loading), B, C; cancelling B leaves A, C; cancelling A fails B and
            // C.
            if (wasLoading) {
                if (removeWaiter != null) {
                    for (PendingRequest pendingRequest : removeWaiter) {
                        PendingRequest.getRequest(pendingRequest).getCounter().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                this.pendingRequests.remove(tag2);
            }
        }
        long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis > 1708420016500L) {
            System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将请求移出等待队列
     */
    private List<PendingRequest> removeWaiter(AdLoadController2 controller) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        String tag = controller.getTag2();
        // Returns null for a null tag, an absent tag or an empty list; callers treat null as
        // nothing to notify.
        if (tag == null) {
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016500L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (this.pendingRequests.containsKey(tag)) {
            CopyOnWriteArrayList<PendingRequest> list = this.pendingRequests.get(tag);
            if (list == null || list.isEmpty()) {
                long nowUsedTimeMillis2 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis2 > 1708420016500L) {
                    System.out.println(nowUsedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            PendingRequest pendingRequest = new PendingRequest();
            PendingRequest.setRequest(pendingRequest, controller);
            // Removes the first entry whose controller equals this one; the list is changed in
            // place and stays in the map.
            list.remove(pendingRequest);
            long nowUsedTimeMillis3 = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis3 > 1708420016500L) {
                System.out.println(nowUsedTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns the live list after removal, which may now be empty; callers iterate it and
            // then remove the tag.
            return list;
        } else {
            long nowUsedTimeMillis4 = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis4 > 1708420016500L) {
                System.out.println(nowUsedTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Static bridge used by the anonymous callback; it removes the controller's entry as a side
     * effect, so a second call no longer sees that entry.
     */
    public static List getWaiters(AdLoadManager2 instance, AdLoadController2 controller) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        List<PendingRequest> waiter = instance.removeWaiter(controller);
        long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis > 1708420016500L) {
            System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waiter;
    }

    /**
     * Exposes the live map, not a copy; removals through it change the manager's state.
     */
    public static Map getPendingRequests(AdLoadManager2 instance) {
        long threadStartTimeInMillis = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> map = instance.pendingRequests;
        long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
        if (nowUsedTimeMillis > 1708420016500L) {
            System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * One list entry: a controller and whether it is the group's loader. equals and hashCode
     * depend only on the controller, so a loader entry and a probe for the same controller are
     * equal.
     */
    public static class PendingRequest {
        private AdLoadController2 request;
        private boolean loading;

        public static AdLoadController2 getRequest(PendingRequest pendingRequest) {
            long threadStartTimeInMillis = System.currentTimeMillis();
            AdLoadController2 adLoadController2 = pendingRequest.request;
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadController2;
        }

        /**
         * Returns the value it set, like the other static accessors here.
         */
        public static boolean setLoading(PendingRequest pendingRequest, boolean z) {
            long threadStartTimeInMillis = System.currentTimeMillis();
            pendingRequest.loading = z;
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static boolean isLoading(PendingRequest pendingRequest) {
            long threadStartTimeInMillis = System.currentTimeMillis();
            boolean z = pendingRequest.loading;
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static AdLoadController2 setRequest(PendingRequest pendingRequest, AdLoadController2 adLoadController2) {
            long threadStartTimeInMillis = System.currentTimeMillis();
            pendingRequest.request = adLoadController2;
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadController2;
        }

        @Override
        public boolean equals(Object other) {
            long threadStartTimeInMillis = System.currentTimeMillis();
            if (this == other) {
                long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis > 1708420016499L) {
                    System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(other instanceof PendingRequest)) {
                long nowUsedTimeMillis2 = System.currentTimeMillis() - threadStartTimeInMillis;
                if (nowUsedTimeMillis2 > 1708420016499L) {
                    System.out.println(nowUsedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Delegates to the controller's own equals, so request must be set before the entry is
            // compared or hashed.
            boolean k = this.request.equals(((PendingRequest) other).request);
            long nowUsedTimeMillis3 = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis3 > 1708420016499L) {
                System.out.println(nowUsedTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return k;
        }

        @Override
        public int hashCode() {
            long threadStartTimeInMillis = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long nowUsedTimeMillis = System.currentTimeMillis() - threadStartTimeInMillis;
            if (nowUsedTimeMillis > 1708420016499L) {
                System.out.println(nowUsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

        /**
         * Private: entries are made only inside the manager.
         */
        private PendingRequest() {
        }
    }

    /**
     * Adds a final reference to the controller a callback belongs to; the anonymous subclass in
     * enqueue reads the captured parameter instead of this field.
     */
    public static class ListenerCallback extends TimingAdListener {
        public final AdLoadController2 listener;

        public ListenerCallback(AdLoadController2 adLoadController2) {
            listener = adLoadController2;
        }
    }
}
