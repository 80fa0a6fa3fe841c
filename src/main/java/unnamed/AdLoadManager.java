/*
 * Coordinates a waterfall of ad loaders for one slot: a main-thread Handler serializes three
 * message kinds (a post-request signal, a notify that starts a load pass, and a per-loader
 * timeout), while each load pass itself runs on a background thread. A pass asks computeRange for
 * an inclusive window of item positions, and loadRange marks the unconsumed items in it as
 * consumed, counts a request and arms a timeout. When a loader times out or fails, tryShow scans
 * the items in list order; on the first consumed, loaded, successful item not blocked by an
 * earlier pending position, it sets the stopped flag and removes every non-failed loader from the
 * chain. The loading and pendingFlag atomics collapse overlapping pass requests into at most one
 * extra pass. setItems must be called before any load pass runs, since computeRange,
 * findReadyIndex and loadRange iterate items directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance is bound to the single AbstractAdChain passed to its constructor and implements
 * the AdLoadDispatcher callbacks for it.
 */
public class AdLoadManager implements AdLoadDispatcher {

    // ---- Constants ----

    /** Message sent when a loader's timeout has elapsed */
    private static final int MSG_TIMEOUT = 4;
    /**
     * arg1 tagging a post-request message whose load was not asked to show at once; for it the
     * handler forwards NO_INDEX as the trigger position.
     */
    private static final int ARG_FAILURE = 1;
    /**
     * arg1 tagging a show-now request; the handler then forwards arg2, the loader's priority, as
     * the trigger position, which later reaches only log text. doLoadAd also passes this same
     * value 2 as the message's what code, which the handler matches literally.
     */
    private static final int ARG_SHOW_NOW = 2;
    private static final int ARG_LOAD_ONLY = 2;
    /** Position index meaning "no position" */
    private static final int NO_INDEX = -1;


    /** Message that triggers notifyFailure on the main thread */
    private static final int MSG_NOTIFY = 3;
    /**
     * Tag for LogUtil info and warn output, set by init's first argument.
     */
    private String tag;

    /**
     * Slot id set through setSlotId; it is read only in the log line tryShow writes when it picks
     * a winner.
     */
    private String slotId;
    /**
     * The loader chain this manager drives: it supplies timeoutMillis, cancelled, head, config and
     * adKey, and receives removeLoader, handleNewAd and onExhausted calls.
     */
    private final AbstractAdChain queue;

    /** Whether a load request is currently in progress */
    private final AtomicBoolean loading;
    /** If true, no more loads should proceed */
    private final AtomicBoolean stopped;
    /** Set of keys already requested, to avoid duplicates */
    public final Set<String> requestedIds;
    /** Main-thread handler for load, notify and timeout messages */
    public final Handler handler;
    /**
     * Tag for the per-item tracing in tryShow and loadRange, set by init's third argument.
     */
    private String debugTag;
    /** Set when a load is requested while another one is still running */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * Prefix put before every log message; set by init's second argument, and also what the static
     * getSlotId accessor returns.
     */
    private String logPrefix;
    /** All ad items in this load queue */
    public List<AdItem> items;
    /** Factory that maps an ad source to the appropriate channel */
    private final AdProviderCache router;

    /**
     * The handler is built on the main looper, so every message below is handled on the main
     * thread no matter which thread posts it.
     */
    public AdLoadManager(AbstractAdChain queue) {
        this.queue = queue;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.requestedIds = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Post-request signal from doLoadAd, whose what code is the literal 2 passed there
                // as ARG_SHOW_NOW.
                if (msg.what == 2) {
                    boolean isShowNow = msg.arg1 == ARG_SHOW_NOW;
                    // Example: a show-now request for a loader of priority 5 yields trigger 5; any
                    // other request yields NO_INDEX.
                    int triggerPosition = isShowNow ? msg.arg2 : NO_INDEX;
                    String key = (String) msg.obj;
                    // Once stopped, no new pass is started; instead flushPending lets the chain
                    // report exhaustion if it holds no more loaders.
                    if (AdLoadManager.getStopped(AdLoadManager.this).get()) {
                        StringBuilder sb = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(key)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(isShowNow ? StringDecoder.decode(new byte[]{-56, -112, -109, -41, -77, -73, -46, -67, -93, -43, -68, -78}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -112, -109, -41, -77, -73, -47, -111, -126, -40, -126, -120}, new byte[]{}));
                        LogUtil.infoLog(AdLoadManager.getTag(AdLoadManager.this), AdLoadManager.getSlotId(AdLoadManager.this) + sb.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        flushPending();
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1708420016453L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Re-posting as MSG_NOTIFY instead of calling notifyFailure directly queues
                    // the pass behind any messages already waiting in the handler.
                    obtainMessage(MSG_NOTIFY, triggerPosition, 0, key).sendToTarget();
                } else if (msg.what == MSG_NOTIFY) {
                    Object obj = msg.obj;
                    // MSG_NOTIFY from retry-like paths and from doLoad's follow-up carries a null
                    // key, which notifyFailure accepts and only leaves out of its log.
                    String str = obj == null ? null : (String) obj;
                    int i2 = msg.arg1;
                    // A cancelled chain drops the notify, so no further background pass gets
                    // scheduled for it.
                    if (!queue.cancelled) {
                        AdLoadManager.this.notifyFailure(str, i2);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // The timeout message carries the loader object itself; cancelTimeout removes
                    // it by that same object, so a loader whose failure is reported before the
                    // delay never reaches completeLoad through this path.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadManager.completeLoadFor(AdLoadManager.this, loader);
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1708420016453L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Channel lookup consulted by getChannel for every loader.
        this.router = new AdProviderCache();
    }

    /**
     * Runs on the main thread when a loader's timeout fires: it forces the loader to finish,
     * requests it through its channel (nothing happens if its unique key was already requested),
     * re-runs the winner scan, then hands the loader back to the chain.
     */
    private void completeLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finishLoad comes first so that tryShow below sees the loader's final loaded and success
        // state.
        loader.finishLoad();
        doLoadAd(loader, false);
        tryShow(loader);
        LogUtil.debugAll(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // handleNewAd runs after tryShow, so if a winner was picked the chain has already been
        // pruned and the stopped flag set.
        queue.handleNewAd(loader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * The delay is the chain's timeoutMillis read at scheduling time; each call queues a separate
     * message, and cancelTimeout drops all of them for that loader at once.
     */
    private void scheduleTimeout(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, adLoader), this.queue.timeoutMillis);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Background body of a load pass. Every exit path, including an exception, clears loading so
     * the next notifyFailure can start a fresh pass; the key and trigger position only feed log
     * text.
     */
    private void doLoad(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // stop() or a chosen winner set stopped; the pass ends without touching any item.
            if (this.stopped.get()) {
                if (LogUtil.isEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(str);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(i > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.infoLog(this.tag, this.logPrefix + sb.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.loading.compareAndSet(true, false);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1708420016454L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }
                return;
            }
            // Null means findNextLoader found no item left to request, so there is nothing to
            // load.
            int[] computeRange = computeRange();
            if (computeRange == null) {
                this.loading.compareAndSet(true, false);
                long currentTimeMillis3 = System.currentTimeMillis();
                long j2 = currentTimeMillis3 - currentTimeMillis;
                if (j2 > 1708420016454L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }
                return;
            }
            loadRange(computeRange[0], computeRange[1]);
            LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loading is cleared before pendingFlag is checked, so a notifyFailure racing in now
            // either starts its own pass or sets the flag read on the next line.
            this.loading.compareAndSet(true, false);
            // A request that arrived while this pass ran set pendingFlag; it is consumed here and
            // turned into one new MSG_NOTIFY, so any number of overlapping requests collapse into
            // a single follow-up pass.
            if (this.pendingFlag.compareAndSet(true, false)) {
                if (this.stopped.get()) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long j3 = currentTimeMillis4 - currentTimeMillis;
                    if (j3 > 1708420016454L) {
                        System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        return;
                    }
                    return;
                }
                LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Posted with NO_INDEX and a null key; the main-thread handler routes it back into
                // notifyFailure, which starts the follow-up pass through the normal gate.
                this.handler.obtainMessage(MSG_NOTIFY, NO_INDEX, 0, null).sendToTarget();
            }
            long currentTimeMillis5 = System.currentTimeMillis();
            long j4 = currentTimeMillis5 - currentTimeMillis;
            if (j4 > 1708420016454L) {
                System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            // Clearing the flag before rethrowing keeps one failed pass from blocking every later
            // pass.
            this.loading.compareAndSet(true, false);
            long currentTimeMillis6 = System.currentTimeMillis();
            long j5 = currentTimeMillis6 - currentTimeMillis;
            if (j5 > 1708420016454L) {
                System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            throw th;
        }
    }

    private Handler getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.handler;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Static accessor used from the handler's anonymous class; it returns the instance's
     * logPrefix, which the handler puts in its stopped-state log line.
     */
    public static String getSlotId(AdLoadManager AdLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = AdLoadManager.logPrefix;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Scans items in list order and returns the position of the first whose loader is loaded,
     * successful and not expired, or -1 when there is none; computeRange treats only values above
     * zero as a ready position.
     */
    private int findReadyIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<AdItem> it = this.items.iterator();
        while (it.hasNext()) {
            AdItem next = it.next();
            if (next.loader.loaded && next.loader.success && !next.loader.isExpired()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(next.loader.getLoaderName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(next.position);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(this.tag, this.logPrefix + sb.toString());
                int i = next.position;
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1708420016454L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }

        long currentTimeMillis3 = System.currentTimeMillis();
        long j2 = currentTimeMillis3 - currentTimeMillis;
        if (j2 > 1708420016454L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Handler.removeMessages compares obj by identity, so only timeouts queued for this exact
     * loader object are dropped.
     */
    private void cancelTimeout(AdLoader adLoader) {

        long currentTimeMillis = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for tag, used from the handler's anonymous class.
     */
    public static String getTag(AdLoadManager AdLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = AdLoadManager.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Static bridge letting the handler's anonymous class call the private completeLoad.
     */
    public static void completeLoadFor(AdLoadManager AdLoadManager, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager.completeLoad(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps LogUtil.isEnabled so tryShow can skip building trace strings when logging is off.
     */
    private boolean isDebugEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = LogUtil.isEnabled();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Static accessor exposing the stopped flag to the handler's anonymous class.
     */
    public static AtomicBoolean getStopped(AdLoadManager AdLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = AdLoadManager.stopped;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Decides whether left outranks right: a higher priority value wins outright, and on a tie the
     * loader with the larger 1-based index in items wins. Example: equal priorities with left at
     * index 3 and right at index 1 gives 3 > 1, so true. A loader absent from items counts as
     * index 0, so two unlisted loaders give false; the same listed object passed twice fills only
     * the left index and gives true.
     */
    @Override
    public boolean isHigherPriority(AdLoader left, AdLoader right) {
        long currentTimeMillis = System.currentTimeMillis();
        if (left.priority == right.priority) {
            // Same priority: the one listed later in the items wins
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            // The scan stops as soon as both indices are known.
            for (AdItem AdItem : this.items) {
                i++;
                if (AdItem.loader == left) {
                    i2 = i;
                } else if (AdItem.loader == right) {
                    i3 = i;
                }
                if (i2 > 0 && i3 > 0) {
                    break;
                }
            }
            boolean z2 = i2 > i3;
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1708420016454L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z2;
        }
        boolean z3 = left.priority > right.priority;
        long currentTimeMillis3 = System.currentTimeMillis();
        long j2 = currentTimeMillis3 - currentTimeMillis;
        if (j2 > 1708420016454L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z3;
    }

    /**
     * Reports the flag that tryShow sets on a win and stop() sets on request.
     */
    @Override
    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.stopped.get();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Delegates to doLoadAd, so the same duplicate-key guard applies to outside callers.
     */
    @Override
    public void startLoad(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoadAd(adLoader, z);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a loader through its channel at most once per unique key, then posts the what-2
     * signal carrying the ad key and, as arg2, the loader's priority. A key stays in requestedIds
     * until clearAll or destroy empties it.
     */
    public void doLoadAd(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isRequested(adLoader)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1708420016454L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.requestedIds.add(adLoader.getUniqueKey());
        getChannel(adLoader).release(adLoader, z);
        // arg1 is ARG_SHOW_NOW when z is true and ARG_FAILURE otherwise; the handler reads it to
        // choose the trigger position.
        this.handler.obtainMessage(ARG_SHOW_NOW, z ? ARG_SHOW_NOW : ARG_FAILURE, adLoader.priority, adLoader.getAdKey()).sendToTarget();
        long currentTimeMillis3 = System.currentTimeMillis();
        long j2 = currentTimeMillis3 - currentTimeMillis;
        if (j2 > 1708420016454L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader's pending timeout is removed before tryShow re-runs the scan with this loader's
     * new state, so completeLoad is not later triggered for it by that timeout.
     */
    @Override
    public void onLoadFailed(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        cancelTimeout(adLoader);
        tryShow(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only sets the flag; queued messages and timeouts stay in the handler and still run, but
     * doLoad and tryShow then take their early exits.
     */
    @Override
    public void stop() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stopped.set(true);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the ad to show. Walking items in list order, a consumed, loaded and successful item
     * wins; a consumed item not yet loaded, or an item not yet consumed, blocks, and after a block
     * only items sharing the blocker's position are still checked. Returns true for a winner, and
     * also without scanning when items is null or empty or stopped is already set.
     */
    @Override
    public boolean tryShow(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is accepted here only for logging, its key becoming empty.
        String adKey = adLoader != null ? adLoader.getAdKey() : "";
        if (isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(this.debugTag, this.logPrefix + sb.toString());
        }
        List<AdItem> list = this.items;
        if (list == null || list.size() == 0 || this.stopped.get()) {
            if (isDebugEnabled()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(adKey);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(this.debugTag, this.logPrefix + sb2.toString());
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1708420016454L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        }
        // z: an item at the previous position has not finished loading yet
        boolean z = false;
        // Position of the previous item, compared with the current one once a block has been seen.
        int i = 0;
        AdItem found = null;
        for (AdItem AdItem2 : this.items) {
            int i2 = AdItem2.position;
            // Example: positions 1, 1, 2 with the first item not yet consumed: it blocks at
            // position 1, the second item at position 1 is still checked, but the item at position
            // 2 ends the scan.
            if (z) {
                if (isDebugEnabled()) {
                    LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (i != i2) {
                    if (isDebugEnabled()) {
                        LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            if (AdItem2.consumed.get()) {
                // A consumed item that is loaded but not successful neither wins nor blocks; the
                // scan moves past it.
                if (AdItem2.loader.loaded) {
                    if (AdItem2.loader.success) {
                        if (isDebugEnabled()) {
                            String description = describeLoader(AdItem2.loader);
                            LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem2.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        found = AdItem2;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String description = describeLoader(AdItem2.loader);
                        LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem2.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
                    }
                } else {
                    if (isDebugEnabled()) {
                        LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem2.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    z = true;
                }
            } else {
                if (isDebugEnabled()) {
                    LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem2.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                z = true;
            }
            i = i2;
        }
        if (found != null) {
            AdLoader adLoader3 = found.loader;
            // Setting stopped makes later doLoad, tryShow and what-2 messages take their early
            // exits.
            this.stopped.set(true);
            LogUtil.debugAll(this.tag, this.logPrefix + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The chain is walked as a linked list from its head, separately from items.
            AdLoader start = this.queue.head;
            // next is read before removeLoader so unlinking the current loader does not break the
            // walk; each loader whose hasFailed() is false is removed with the flag true.
            while (start != null) {
                AdLoader next = start.getNext();
                if (!start.hasFailed()) {
                    this.queue.removeLoader(start, true);
                    if (isDebugEnabled()) {
                        LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + start.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + start.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                start = next;
            }
        }
        boolean z2 = found != null;
        long currentTimeMillis3 = System.currentTimeMillis();
        long j2 = currentTimeMillis3 - currentTimeMillis;
        if (j2 > 1708420016454L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    /**
     * Empties the handler queue, pending timeouts included, and forgets requested keys and items;
     * afterwards tryShow returns true at once because items is null.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.requestedIds.clear();
        this.items = null;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first item, in list order, that is either not yet consumed or consumed but not
     * yet loaded. When i is positive, reaching a consumed and loaded item whose position is past i
     * ends the scan with null; the position check applies only to such loaded items, so a
     * qualifying item is still returned if no loaded item past i comes before it.
     */
    public AdItem findNextLoader(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdItem AdItem : this.items) {
            if (!AdItem.consumed.get()) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1708420016454L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return AdItem;
            } else if (!AdItem.loader.loaded) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long j2 = currentTimeMillis3 - currentTimeMillis;
                if (j2 > 1708420016454L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return AdItem;
            } else if (i > 0 && AdItem.position > i) {
                LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        long j3 = currentTimeMillis4 - currentTimeMillis;
        if (j3 > 1708420016454L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Handles the inclusive window from i to i2; items outside it are skipped, and already
     * consumed items are only logged.
     */
    public void loadRange(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdItem AdItem : this.items) {
            int i3 = AdItem.position;
            if (i3 < i || i3 > i2) {
                continue;
            }
            if (AdItem.consumed.get()) {
                if (LogUtil.isEnabled()) {
                    String description = describeLoader(AdItem.loader);
                    LogUtil.debugAll(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AdChannel channel = getChannel(AdItem.loader);
                // Only items the channel accepts are consumed; rejected ones stay unconsumed, so
                // findNextLoader can return them again on a later pass.
                if (channel.canShow(AdItem.loader)) {
                    // Counts the request against the chain's adKey in its config before the item
                    // is marked consumed.
                    this.queue.getConfig().incrementRequestCount(this.queue.adKey);
                    // Marking consumed keeps later passes from picking this item again; its
                    // timeout then drives completeLoad if no failure is reported first.
                    AdItem.consumed.set(true);
                    scheduleTimeout(AdItem.loader);
                    LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugAll(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Starts a pass as though a request had just arrived, with no key and NO_INDEX; it goes
     * straight to notifyFailure on the calling thread instead of through the handler.
     */
    @Override
    public void retry() {
        long currentTimeMillis = System.currentTimeMillis();
        notifyFailure(null, NO_INDEX);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Checks the loader's unique key, not its ad key, against requestedIds.
     */
    public boolean isRequested(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.requestedIds.contains(adLoader.getUniqueKey());
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Unlike destroy, keeps items so the manager can be driven again; it clears requested keys and
     * every queued message, timeouts included.
     */
    @Override
    public void clearAll() {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestedIds.clear();
        this.handler.removeCallbacksAndMessages(null);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Argument order: the first becomes tag, the second logPrefix, the third debugTag.
     */
    @Override
    public void init(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logPrefix = str2;
        this.debugTag = str3;
        this.tag = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Lets the chain signal exhaustion when it holds no more loaders; the handler calls it when a
     * request arrives after stopping.
     */
    public void flushPending() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.queue.isEmpty()) {
            LogUtil.debugAll(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.queue.onExhausted();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call asks the router for the channel; doLoadAd and loadRange both go through here.
     */
    public AdChannel getChannel(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdChannel selectProvider = router.selectProvider(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return selectProvider;
    }

    /**
     * Gate for load passes: the caller that flips loading from false to true runs doLoad on a
     * background thread, and any caller that loses sets pendingFlag, which doLoad turns into one
     * extra pass when it finishes. The key and trigger position only affect log text.
     */
    public void notifyFailure(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(str)) {
                StringBuilder sb = new StringBuilder();
                sb.append(i > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
            }
            // The lambda captures str and i, so the background pass logs the request that started
            // it.
            ThreadDispatcher.runOnBackground(() -> doLoad(str, i));
            long currentTimeMillis3 = System.currentTimeMillis();
            long j = currentTimeMillis3 - currentTimeMillis;
            if (j > 1708420016454L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(str)) {
                StringBuilder sb = new StringBuilder();
                sb.append(i > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoLog(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
            }
            // A flag, not a counter: three requests during one pass still produce a single
            // follow-up pass.
            this.pendingFlag.set(true);
            long currentTimeMillis4 = System.currentTimeMillis();
            long j2 = currentTimeMillis4 - currentTimeMillis;
            if (j2 > 1708420016454L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only logs a section marker; it changes no state.
     */
    @Override
    public void onLoadStart(AdLoader startLoader, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = startLoader.loaded;
        LogUtil.warnSection(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Chooses the inclusive position window for the next pass, or null when findNextLoader finds
     * nothing to request. With a ready position r above zero the window runs from the next item's
     * position to r; otherwise it runs forward from the next position by the reserved count from
     * AdConfigCache3 (3 when none is returned), capped at the last item's position.
     */
    @WorkerThread
    public int[] computeRange() {
        long currentTimeMillis = System.currentTimeMillis();
        int[] iArr = new int[2];
        int findReadyIndex = findReadyIndex();
        AdItem nextLoader = findNextLoader(findReadyIndex);
        if (nextLoader == null) {
            if (LogUtil.isEnabled()) {
                int i2;
                if (findReadyIndex == NO_INDEX) {
                    List<AdItem> list = this.items;
                    // Used only for logging: with no ready item, the last item's position is
                    // reported.
                    i2 = list.get(list.size() - 1).position;
                } else {
                    i2 = findReadyIndex;
                }
                String message = findReadyIndex > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(this.tag, this.logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1708420016454L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        // Example: ready at position 5 and next item at 2 gives the window 2 to 5, so items
        // between them are requested while the ready one waits.
        if (findReadyIndex > 0) {
            iArr[0] = nextLoader.position;
            iArr[1] = findReadyIndex;
            long currentTimeMillis3 = System.currentTimeMillis();
            long j2 = currentTimeMillis3 - currentTimeMillis;
            if (j2 > 1708420016454L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return iArr;
        }
        int i3 = nextLoader.position;
        AdConfig4 configSync = AdConfigCache3.loadSourceStats();
        int i4 = configSync != null ? configSync.reserved : 3;
        // Example: next item at position 2, no stored stats so the step is 3, last item at
        // position 4: 2 + 3 = 5, capped to 4, giving the window 2 to 4.
        int i5 = i3 + i4;
        List<AdItem> list2 = this.items;
        int min = Math.min(list2.get(list2.size() - 1).position, i5);
        if (LogUtil.isEnabled()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(nextLoader.loader.getAdKey());
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(nextLoader.loader.getLoaderName());
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(i3);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(i4);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(i3);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(min);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(this.tag, this.logPrefix + sb2.toString());
        }
        iArr[0] = i3;
        iArr[1] = min;
        long currentTimeMillis4 = System.currentTimeMillis();
        long j3 = currentTimeMillis4 - currentTimeMillis;
        if (j3 > 1708420016454L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iArr;
    }

    /**
     * Replaces the list by reference; each later scan reads whichever list is current when it
     * runs.
     */
    @Override
    public void setItems(List<AdItem> list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.items = list;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Stored only for the log line tryShow writes when it picks a winner.
     */
    @Override
    public void setSlotId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status string from the loader's flags: an expired mark first, then, for a loaded
     * loader, one of successful, timed out or another outcome, or, for an unloaded one, a text
     * chosen by hasFailed(). It is used only in trace logs.
     */
    @Override
    public String describeLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = (adLoader.isExpired() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") + (adLoader.loaded ? adLoader.success ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isTimedOut() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.hasFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1708420016454L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return str;
    }
}
