/*
 * Drives one round of ad loading for the controller it wraps. refresh gathers, for each source
 * name, the highest price among its failed or timed-out loaders. It then waits for the show-count
 * strategy before handing those prices to a background load. That load records loading state,
 * distributes the prices through the controller's dispatcher, clears a manager proxy, and then
 * calls dismiss on the main thread. dismiss either notifies the dispatcher or restarts loading.
 * The running flag lets only the first refresh on an instance get past price collection, while
 * onAttach, onDetach and isVisible read and set controller fields before loading or refreshing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask2 implements AdOverlayHost {

    /**
     * Shared controller whose fields (head, dispatcher, filled, preload, isBidding and others) are
     * read and written by the callbacks in this class.
     */
    private final AbstractAdController state;

    /**
     * Starts false and is set by the first refresh through compareAndSet; nothing in this class
     * resets it, so later refresh calls stop after collecting prices.
     */
    private final AtomicBoolean running;

    private final String logTag;
    private final String logPrefix;

    public AdLoadTask2(AbstractAdController state) {
        this.state = state;
        this.running = new AtomicBoolean(false);
        // Both log fields are read from the controller once, at construction, so later
        // reassignment of its logTag or placementId is not seen here.
        this.logTag = state.logTag;
        this.logPrefix = state.placementId;
    }

    /**
     * Walks the loader chain from state.head via getNext and skips loaders that have neither
     * failed nor timed out. For the rest it keeps the largest price per source name. Example: two
     * failed loaders of source A priced 2.5 and 1.0 give A=2.5. An empty chain gives an empty map.
     */
    private Map<String, Double> collectBidPrices() {
        long tick = System.currentTimeMillis();
        Map<String, Double> map = new HashMap();
        AdLoader next = this.state.head;
        while (next != null) {
            if (next.isFailed() || next.isTimedOut()) {
                String name = next.getSource().getName();
                // Uses -1.0 only when both hasBidPrice and biddingEnabled are false; otherwise
                // getPrice is taken.
                double price = !next.hasBidPrice() && !next.biddingEnabled ? -1.0d : next.getPrice();
                if (!map.containsKey(name)) {
                    map.put(name, Double.valueOf(price));
                } else {
                    Double current = map.get(name);
                    // The puts above always store a boxed value, and this fallback keeps the
                    // comparison below from unboxing null.
                    if (current == null) {
                        current = Double.valueOf(-1.0d);
                    }
                    // Strictly greater, so on a tie the price stored first stays.
                    if (price > current.doubleValue()) {
                        map.put(name, Double.valueOf(price));
                    }
                }
            }
            next = next.getNext();
        }
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Sets disabled2 before refreshing, so the flag is already set while refresh collects prices
     * and registers its callback.
     */
    private void startLoading() {
        long tick = System.currentTimeMillis();
        this.state.disabled2 = true;
        LogUtil.infoLog(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the flag to the config under this controller's adKey; does nothing when getConfig
     * returns null.
     */
    private void setLoadingState(boolean busing) {
        long tick = System.currentTimeMillis();
        if (this.state.getConfig() != null) {
            this.state.getConfig().setResultEnabled(this.state.adKey, busing);
        }
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * shouldLoad is not read: the load is started on a background thread whatever value arrives.
     */
    private void onPricesReady(Map map, Boolean shouldLoad) {
        long tick = System.currentTimeMillis();
        LogUtil.infoLog(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadDispatcher.runOnBackground(() -> executeLoad(map));
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a background thread. Loading state is set from TileLocator.isLoaded first. The
     * prices then go to the dispatcher and the manager proxy is cleared. dismiss is posted to the
     * main thread last, so completion follows distribution.
     */
    private void executeLoad(Map map) {
        long tick = System.currentTimeMillis();
        setLoadingState(TileLocator.isLoaded(this.state.loadMode, this.state.groupKey, this.state.getCapacity()));
        this.state.distributePrices(map, this.state.dispatcher);
        new AdLoadController2.ManagerProxy(this.state.config).clear();
        ThreadDispatcher.runOnMainThreadNow(this::dismiss);
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTask() {
        long tick = System.currentTimeMillis();
        Runnable runnable = () -> {
            startLoading();
        };
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void dismiss() {
        long tick = System.currentTimeMillis();
        if (this.state.dispatcher != null) {
            this.state.dispatcher.onLoadComplete();
        } else {
            LogUtil.infoLog(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.state.filled = false;
            if (this.state.preload) {
                this.state.runInBackground();
            } else {
                this.state.loadAdsInBackground();
            }
        }
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long tick = System.currentTimeMillis();
        Map map = collectBidPrices();
        // Only the first refresh goes on to wait for the strategy and load.
        if (!this.running.compareAndSet(false, true)) {
            long thisMethodUseTime = System.currentTimeMillis() - tick;
            if (thisMethodUseTime > 1708420016450l) {
                System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Callback2<Boolean> callback = lambda -> onPricesReady(map, lambda);
        OnceCallback<Boolean> onceCallback = new OnceCallback<>(callback);
        DelayedValueCallback<Boolean> delayed = new DelayedValueCallback<>(onceCallback, 60, Boolean.FALSE);
        if (AdConfigCache3.isShowCountReady()) {
            delayed.accept(Boolean.TRUE);
        } else {
            // The pending task removes this same delayed callback from the strategy manager; it is
            // attached before addCallback registers the callback.
            delayed.setPendingTask(() -> {
                long tick2 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(delayed);
                long thisMethodUseTime1 = System.currentTimeMillis() - tick2;
                if (thisMethodUseTime1 > 1708420016450l) {
                    System.out.println(thisMethodUseTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addCallback(delayed);
        }
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttach() {
        long tick = System.currentTimeMillis();
        AdLoader loader = this.state.findBestLoader2();
        this.state.filled = loader != null;
        if (!this.state.filled) {
            this.state.clearHead(true);
        }
        this.state.runInBackground();
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDetach() {
        long tick = System.currentTimeMillis();
        if (!this.state.isBidding) {
            this.state.isBidding = true;
            LogUtil.verbose(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            refresh();
        }
        long thisMethodUseTime = System.currentTimeMillis() - tick;
        if (thisMethodUseTime > 1708420016450l) {
            System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVisible() {
        long tick = System.currentTimeMillis();
        if (this.state.dispatcher == null) {
            this.state.hasBackupLoader = true;
            this.state.allowFallback = true;
        } else {
            LogUtil.verbose(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.state.isEmpty()) {
            LogUtil.infoLog(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            refresh();
            long thisMethodUseTime = System.currentTimeMillis() - tick;
            if (thisMethodUseTime > 1708420016450l) {
                System.out.println(thisMethodUseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long thisMethodUseTime2 = System.currentTimeMillis() - tick;
        if (thisMethodUseTime2 > 1708420016450l) {
            System.out.println(thisMethodUseTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
