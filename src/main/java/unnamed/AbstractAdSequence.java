/*
 * Runs one round of a sequenced ad load on top of AbstractAdChain. onLoadComplete resets the
 * strategy through prepareRequest. It then either ends the round when no dispatcher is set, or
 * asks the dispatcher for an item list; the callback stores that list, hands it to the strategy
 * and calls loadNextGroup. Loader lifecycle hooks and ranking questions are forwarded to the
 * strategy, an AdLoadManager built over this object. State shared with the strategy is
 * loadedItems, the head loader list and the tracker version checked against maxRetry. cancel
 * destroys the strategy and drops the items.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdSequence extends AbstractAdChain {
    /**
     * TAG is what getTag returns, so every log line written under getTag() carries it.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created once in the constructor and bound to this sequence; retry, ranking and show
     * decisions are all delegated to it.
     */
    public final AdLoadDispatcher strategy;
    /**
     * Null until the dispatcher's callback delivers a list, and null again after cancel; isEmpty
     * treats null and an empty list alike.
     */
    public List<AdItem> loadedItems;
    /**
     * When null, onLoadComplete ends the round without any request, because isPreloadEnabled then
     * returns true.
     */
    public AdListProcessor dispatcher;
    /**
     * Nothing in this class assigns positionKey; it is only read into log text and appended to
     * logBuffer.
     */
    public String positionKey;
    /** 日志前缀与存放加载好的广告所用的键、场景 id、下一层瀑布流。 */
    public String loaderTag;
    public final String loaderKey;
    public final String sceneId;
    public final boolean debugEnabled;
    /**
     * Kept equal to the parent most recently passed to setParent.
     */
    public AdWaterfall nextLoader;
    /** The position config this round loads by; a bidding answer may hand in a newer one (applyConfig). */
    public PositionConfigBean appliedConfig;
    /** How long the server bidding of this round took (ms). */
    public long loadDuration;

    /**
     * The final fields copy spaceName, adKey and debug, so super(settings) must run first. The
     * strategy receives this before appliedConfig is assigned, so anything it reads during
     * construction still sees appliedConfig as null.
     */
    public AbstractAdSequence(Settings2 settings, PositionConfigBean bean) {
        super(settings);
        loaderKey = spaceName;
        sceneId = adKey;
        debugEnabled = debug;
        ready = true;
        strategy = new AdLoadManager(this);
        appliedConfig = bean;
    }

    /**
     * Only stores the value; no method in this class reads loadDuration.
     */
    public void setLoadDuration(long loadDuration) {
        this.loadDuration = loadDuration;
    }

    public void applyConfig(PositionConfigBean bean) {
        // A null bean is ignored, so the previous config stays. For example, building with bean B
        // and then calling applyConfig(null) still leaves B in place.
        if (bean != null) {
            this.appliedConfig = bean;
        }
    }

    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onExhausted() {
        long start = System.currentTimeMillis();
        // Only when LogUtil reports logging as enabled, this walks from head through getNext and
        // logs each loader's name, rank and strategy description, then the current ad with its
        // eCPM. super.onExhausted runs whether or not the dump happens.
        if (canLoadAds()) {
            LogUtil.debugAll(getTag(), placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                String describeLoader = strategy.describeLoader(loader);
                LogUtil.debugAll(getTag(), placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeLoader);
            }
            if (currentAd != null) {
                LogUtil.infoLog(getTag(), placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentAd.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.rank + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugAll(getTag(), placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onExhausted();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The strategy is called with false both before and after the chain handles the start, so
        // it sees the loader on both sides of super; onLoaderReady makes the same pair of calls
        // with true.
        strategy.onLoadFailed(loader, false);
        super.onLoadStart(loader);
        strategy.startLoad(loader, false);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // The || chain short-circuits, so a null list is never dereferenced; size() is only
        // reached when loadedItems is non-null.
        boolean b = super.isEmpty() || loadedItems == null || loadedItems.size() == 0;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public void checkRetry(AdLoader loader) {
        long start = System.currentTimeMillis();
        // With maxRetry 3, versions 0 to 2 retry through the strategy and version 3 only logs.
        // With maxRetry 1, version 0 still retries, and at version 1 the third branch logs. If
        // checkChainValid is false, nothing happens.
        if (tracker.getVersion() < maxRetry && checkChainValid()) {
            LogUtil.infoSection(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategy.onLoadStart(loader, tracker.getVersion());
        } else if (checkChainValid() && maxRetry > 1 && tracker.getVersion() >= maxRetry) {
            LogUtil.infoSection(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (checkChainValid() && maxRetry <= 1) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false here, so onLoadComplete always continues past this check unless a subclass
     * overrides it.
     */
    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void clearHead(boolean flag) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * loadedItems must be set before loadNextGroup, whose isEmpty check reads it. The strategy
     * also receives the items before loadNextGroup calls retry on it.
     */
    private void handleLoadedList(List<AdItem> items) {
        long start = System.currentTimeMillis();
        loadedItems = items;
        strategy.setItems(items);
        loadNextGroup();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadNextGroup() {
        long start = System.currentTimeMillis();
        // A cancelled sequence returns before touching loaders, so a list delivered after cancel
        // starts nothing.
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708420016427L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Loaders are cleared before the emptiness check. When no items arrived, the round ends
        // through onDestroy instead of retry.
        loaders.clear();
        if (isEmpty()) {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708420016427L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        logBuffer.append(positionKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // head is read after strategy.retry(), so chainState gets the head as it stands once retry
        // has run.
        strategy.retry();
        chainState.head = head;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void prepareRequest() {
        long start = System.currentTimeMillis();
        // The strategy is cleared before it is re-initialised with the log tag, placement id and
        // getTag(). The dispatcher only receives log info when one is set.
        strategy.clearAll();
        strategy.init(logTag, placementId, getTag());
        if (dispatcher != null)
            dispatcher.setLogInfo(getTag(), placementId);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = AbstractAdSequence.TAG;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public boolean canLoadAds() {
        long start = System.currentTimeMillis();
        // Mirrors the logging switch, which in this class only gates the diagnostic dump in
        // onExhausted.
        boolean isEnabled = LogUtil.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isEnabled;
    }

    /** True when there is nothing to request this round (no strategy dispatcher); subclasses with one decide. */
    public boolean isPreloadEnabled() {
        return dispatcher == null;
    }

    @Override
    public void refreshState() {
        long start = System.currentTimeMillis();
        strategy.stop();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasBetterAd() {
        long start = System.currentTimeMillis();
        // refreshState stops the strategy, so after it runs this returns false. It also returns
        // false whenever maxRetry is 1 or less.
        boolean b = !strategy.isStopped() && maxRetry > 1;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public boolean isHigherPrice(AdLoader currentLoader, AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean higher = strategy.isHigherPriority(currentLoader, loader);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return higher;
    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        // isFromCache is only evaluated when super rejects the loader, so a cached loader counts
        // as valid even then.
        boolean b = super.isLoaderValid(loader) || loader.isFromCache();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public boolean canReachLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean tryShow = strategy.tryShow(loader);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tryShow;
    }

    /**
     * Left to subclasses; nothing in this class calls it.
     */
    public abstract boolean isReadyToShow();

    @Override
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Same order as onLoadStart, but the strategy is called with true.
        strategy.onLoadFailed(loader, true);
        super.onLoaderReady(loader);
        strategy.startLoad(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        // The chain is cancelled before the strategy is destroyed. Nulling loadedItems afterwards
        // makes isEmpty return true.
        super.cancel();
        strategy.destroy();
        loadedItems = null;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadComplete() {
        long start = System.currentTimeMillis();
        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // prepareRequest runs before shouldSkipLoad, so the strategy is reset even when the round
        // stops at that check.
        prepareRequest();
        if (shouldSkipLoad()) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708420016427L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With no dispatcher, finishRound (empty here) runs before onDestroy, and no request is
        // made.
        if (isPreloadEnabled()) {
            LogUtil.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishRound();
            onDestroy();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708420016427L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The callback may arrive later; loadNextGroup's cancelled check covers a delivery that
        // comes after cancel.
        dispatcher.requestAds(list -> handleLoadedList(list));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void finishRound() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708420016427L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setParent(AdWaterfall parent) {
        // The parent is also kept as nextLoader, so the two stay the same object.
        super.setParent(parent);
        nextLoader = parent;
    }
}
