/*
 * Runs one node of a tree of ad waterfalls: collects loader results, picks and shows an ad, and
 * passes the outcome either up to a parent chain or out to observers and the listener. Results
 * arrive through onLoaderReady or onLoadStart, which both hand them to onNewAd. onNewAd queues
 * each result, shows it at once, or keeps the highest-eCPM one in currentAd. handleNewAd later
 * shows that kept ad or ends the chain. onDestroy then calls the parent's onLoadComplete, or at
 * the root calls requestAd to report to observers or the listener. The methods share the flags
 * filled, adShown and logging, the tracker counters, currentAd and any delayed doLoad pending on
 * mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * An AdWaterfall that models a single ad chain in the hierarchical tree.
 *
 * <p>It collects loader results, shows the ad it picks, and hands its final
 * state to the parent chain or to the registered observers.
 */
public abstract class AbstractAdChain extends AdWaterfall {
    /**
     * Holds the candidate and target loaders; linkChain fills it and onLoadComplete resets target
     * to head. It is never cleared here, so a candidate persists across calls, and getChainState
     * may return an ancestor's instance instead.
     */
    public final AdChainState chainState = new AdChainState();
    /**
     * Bound to the main looper, so the doLoad posted by scheduleLoad runs on the main thread.
     * removeCallbacksAndMessages(null) in onNewAd, handleNewAd and cancel drops any such pending
     * load before it fires.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Best ad kept but not yet shown. onNewAd replaces it when it is null or a higher-eCPM ad
     * arrives; handleNewAd shows it and linkChain uses it as the chain target.
     */
    public AdLoader currentAd;
    /**
     * Set after an immediate show in onNewAd or handleNewAd, and by root onDestroy; once true,
     * neither of those two paths shows another ad.
     */
    public boolean adShown;
    /**
     * -1 means unset. onLoadComplete stores the eCPM of the last loader in the head list, and
     * onDestroy sends a price event only when the value is 0 or more.
     */
    public double fallbackPrice = -1;
    /**
     * Stays null until addObserver; hasObservers checks both null and the observer count before
     * any event is sent.
     */
    public ObserverList adObservable;
    public volatile boolean loading = false;

    /**
     * Base constructor.
     */
    /** How long one loader may take before AdLoadManager treats it as timed out. */
    public long timeoutMillis = 10000L;

    /**
     * Hands adData to AdWaterfall; all other state here comes from the field initializers.
     */
    public AbstractAdChain(Settings2 adData) {
        super(adData);
    }

    /**
     * Tells the listener that loading failed.
     */
    private void notifyAdFailed() {
        long t_ = System.currentTimeMillis();
        // config may be null, so the log line is appended only when it is present; the listener is
        // null-checked the same way below.
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                new byte[]{}), debug);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Internal implementation of ad load (called on main thread).
     */
    private void doLoad() {
        long t_ = System.currentTimeMillis();
        // Set before anything else, so results arriving after this call are queued through
        // addLoadedAd in onNewAd rather than shown, and onExhausted takes its logging branch.
        logging = true;
        filled = false;
        // First choice is the loader saved for adSpace at index 0. The config's current loader
        // replaces it when its unique key matches this chain's adKey.
        AdLoader showAdLoader = getLoaderById(adSpace, 0);
        AdLoader adItem = config.getCurrentLoader();
        if (adItem != null && adItem.getUniqueKey().equals(adKey)) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            showAdLoader = adItem;
        }
        if (showAdLoader != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showAdLoader.getName(), debug);
            // A loader was found: promote it, mark the chain filled, show it, then let onExhausted
            // decide whether a new request is needed.
            promoteLoader(showAdLoader);
            filled = true;
            showAd(showAdLoader);
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onExhausted();
        } else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            // Only the root searches further. A child chain that found nothing goes straight to
            // the final destroy check without calling onExhausted.
            if (parent == null) {
                AdWaterfall current = getConfig().getWaterfall();
                while (current != null) {
                    // Walks up from the config's waterfall. The first level with a non-empty
                    // loader list where pickBest returns a loader wins; this chain's own loaders
                    // are cleared before that loader is shown.
                    if (current.loaders.size() > 0) {
                        AdLoader item1 = pickBest(current.loaders);
                        if (item1 != null) {
                            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item1.getName(), debug);
                            promoteLoader(item1);
                            filled = true;
                            loaders.clear();
                            showAd(item1);
                            break;
                        }
                    }
                    current = current.getParentWaterfall();
                }
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onExhausted();
            }
        }
        // Ends the chain when nothing was filled, or when the tracker version is still below
        // maxRetry. For example, filled with version 1 and maxRetry 3 still destroys, while
        // version 3 with maxRetry 3 keeps the chain.
        if (!filled || tracker.getVersion() < maxRetry) onDestroy();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Whether the counter total is positive and within the priority limit.
     */
    private boolean isCacheValid() {
        long t_ = System.currentTimeMillis();
        // True only when flags lie in 1..priority. With priority 5, flags 0 gives false, 3 gives
        // true and 6 gives false; onLoadComplete schedules another load when this is false.
        boolean yes = tracker.getFlags() > 0 && tracker.getFlags() <= priority;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yes;
    }

    /**
     * Tells the listener that an ad has been loaded.
     */
    private void notifyAdLoaded(AdLoader item) {
        long t_ = System.currentTimeMillis();
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{},
                new byte[]{}), debug);
        // Reached through requestAd, which posts this method with
        // ThreadDispatcher.runOnMainThreadNow.
        if (listener != null) {
            listener.onAdLoaded();
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the head ad and tells the listener that an ad has been loaded.
     */
    private void reportLoadedAd() {
        long t_ = System.currentTimeMillis();
        if (config != null) {
            // The detailed log goes to config only when config exists.
            AdLoader head = pollHead();
            if (head != null) {
                config.appendLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + head.getSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                config.appendLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + head.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getName());
            }
        }
        // The head is looked up again outside the config branch, so the listener log still gets a
        // name when config is null; the name is empty when there is no head.
        AdLoader head = pollHead();
        String adName = head != null ? head.getName() : "";
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName +
                StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called when all loads for this chain have been exhausted.
     * Determines what to do next based on fill status and chain depth.
     */
    @Override
    public void onExhausted() {
        long t_ = System.currentTimeMillis();
        // Observers take priority: with any observer registered, a single event is sent and no new
        // request is made.
        if (hasObservers()) {
            NamedValue item = new NamedValue(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adObservable.notifyObservers(item);
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // When everything has loaded, only the root asks the config for a new ad; a child does
        // nothing.
        if (isAllLoaded()) {
            if (parent == null)
                getConfig().requestAd(adKey);
        } else {
            // isFilled() reports filled but this chain's own flag is false, for example when
            // doLoad found nothing. The root requests again; a child returns without requesting.
            if (isFilled() && !filled) {
                if (parent == null)
                    getConfig().requestAd(adKey);
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // While queuing, a request is made whenever a head exists, whatever the depth; without
            // a head, only the root requests.
            if (logging) {
                if (pollHead() != null) {
                    getConfig().requestAd(adKey);
                    long t__ = System.currentTimeMillis() - t_;
                    if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (parent == null) {
                    getConfig().requestAd(adKey);
                    long t__ = System.currentTimeMillis() - t_;
                    if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // Last case: any chain that reports isFilled requests a new ad. Otherwise the method
            // ends without acting.
            if (isFilled()) {
                getConfig().requestAd(adKey);
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a delayed load on the main thread.
     */
    public void scheduleLoad() {
        long t_ = System.currentTimeMillis();
        // Delay is the inherited lastUpdateTime in milliseconds. The posted doLoad stays pending
        // until it runs or a removeCallbacksAndMessages call drops it.
        mainHandler.postDelayed(() -> doLoad(), lastUpdateTime);
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called when a loader of this chain delivers its result.
     */
    public void onNewAd(AdLoader item) {
        long t_ = System.currentTimeMillis();
        // In the empty state, only a loader that has an ad and is not from the high-eCPM pool is
        // moved into the saved store for adSpace. Nothing is shown and the chain state is left
        // alone.
        if (isEmpty()) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            if (item.hasAd && !item.isFromHighEcpmPool()) {
                detachLoader(item);
                saveLoader(adSpace, item);
                if (hasResult()) {
                    config.dispatchLoader(adSpace);
                }
            }
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Refreshes chainState from the head before this result is logged or handled.
        linkChain();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(item.getName());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(item.getEcpm());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (item.hasAd) {
            // Every loader that delivers an ad is removed from the results and counted in the
            // tracker before any branch is chosen.
            removeResult(item);
            tracker.increment();
            // While queuing, the ad is only added to the loaded list; no show and no checkRetry
            // happen.
            if (logging) {
                addLoadedAd(item);
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Flags hold a priority other than this chain's. The ad is saved, promoted and kept as
            // currentAd, but it is not shown.
            if (hasBetterAd()) {
                LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.maxRetry + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.tracker.getVersion());
                // Drops the pending delayed doLoad so it cannot run a second load for this result.
                mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                detachLoader(item);
                saveLoader(adSpace, item);
                promoteLoader(item);
                this.currentAd = item;
                if (hasResult()) {
                    config.dispatchLoader(adSpace);
                }
            } else if (!adShown && canReachLoader(item)) {
                mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(item);
                saveLoader(adSpace, item);
                promoteLoader(item);
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + item.getName(), debug);
                this.currentAd = item;
                showAd(item);
                adShown = true;
                tracker.setFlags(priority);
            } else {
                // Keeps the higher price with a strict comparison: a current 1.2 is replaced by
                // 1.5, but 1.5 is not replaced by another 1.5.
                if (this.currentAd == null || isHigherPrice(this.currentAd, item)) {
                    this.currentAd = item;
                }
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + item.getName(), debug);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(item);
                saveLoader(adSpace, item);
            }
            // All three ad branches end with the retry check against maxRetry.
            checkRetry(item);
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.getName(), debug);
        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tracker.getVersion());

        // A loader without an ad, while queuing, is only logged; the kept ad is not tried here.
        if (logging) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Without queuing, a loader with no ad falls back to the kept ad or ends the chain.
        handleNewAd(item);
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a loader's result, passes it to onNewAd and then tells the
     * observers or continues the chain.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long t_ = System.currentTimeMillis();
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{},
                new byte[]{}), debug);

        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority()).append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After onNewAd, if not queuing: with no head, only observers are told; with a head,
        // onExhausted decides the next request. onLoaderReady follows the same steps.
        onNewAd(loader);

        if (!logging) {
            if (this.head == null) {
                if (hasObservers()) {
                    NamedValue item = new NamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.adObservable.notifyObservers(item);
                }
            } else {
                onExhausted();
            }
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook run after a result is reported; does nothing by default.
     */
    public void reportElapsed() {
        // Subclasses may override this; showAd and requestAd call it as their last step.
        long t_ = System.currentTimeMillis();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares the fill count with the wanted count and ends the chain while it is still short.
     */
    public void checkRetry(AdLoader loader) {
        long t_ = System.currentTimeMillis();
        // Example with maxRetry 3: filled at version 1 ends the chain; filled at version 3 only
        // logs. With maxRetry 1, a filled chain only logs. An unfilled chain does nothing.
        if (tracker.getVersion() < maxRetry && isFilled()) {
            LogUtil.infoSection(logTag, placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tracker.getVersion() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        } else if (isFilled() && this.maxRetry > 1 && tracker.getVersion() >= maxRetry) {
            LogUtil.infoSection(logTag, placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tracker.getVersion() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isFilled() && this.maxRetry <= 1) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the cached ad of a filled chain; when none is set and forceUpdate
     * is given, promotes the next loader and tries again.
     */
    public AdLoader getCachedAd(boolean forceUpdate) {
        long t_ = System.currentTimeMillis();
        // Only a filled chain can return an ad; an unfilled chain returns null even with
        // forceUpdate.
        if (filled) {
            // When a head exists, its cached loader is the answer, which may itself be null.
            if (this.head != null) {
                AdLoader item = this.head.getCachedLoader();
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return item;
            }

            if (!forceUpdate) {
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // With forceUpdate, the next loader is promoted and the method calls itself again.
            // filled is already true, so the head check runs again after promotion.
            AdLoader item = getNextLoader(false);
            if (item != null) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName(), debug);
                this.filled = true;
                promoteLoader(item);
                AdLoader adLoader = getCachedAd(forceUpdate);
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoader;
            }
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns this chain's log buffer for debugging.
     */
    public StringBuffer getLogBuffer() {
        long t_ = System.currentTimeMillis();
        StringBuffer buf = this.logBuffer;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buf;
    }

    /**
     * Handles a loader that gave no ad: shows the kept ad if it can be reached,
     * else ends the chain once every loader has finished.
     */
    public void handleNewAd(AdLoader item) {
        long t_ = System.currentTimeMillis();
        // Shows the kept ad when there is one, it has not been shown and it can be reached. The
        // item argument is used only for the retry check.
        if (this.currentAd != null && !adShown && canReachLoader(this.currentAd)) {
            mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.currentAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.currentAd.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.currentAd.getName(), debug);
            promoteLoader(this.currentAd);
            showAd(this.currentAd);
            adShown = true;
            tracker.setFlags(priority);
            checkRetry(item);
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Every loader finished and nothing was kept: drop the pending load, clear filled, run the
        // refreshState hook and clear the head. The chain ends only when not queuing.
        if (isAllLoaded() && this.currentAd == null) {
            mainHandler.removeCallbacksAndMessages(null);
            this.filled = false;
            refreshState();
            clearHead(true);
            if (!logging) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                onDestroy();
            }
        }
        // Runs whenever the kept ad was not shown, including after the chain ended above.
        checkAndLoad();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook run when every loader finished without an ad; does nothing by default.
     */
    public void refreshState() {
        long t_ = System.currentTimeMillis();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the cached ad of this chain, or else the one of the parent.
     */
    @Override
    public AdLoader findCurrent(boolean forceUpdate) {
        long t_ = System.currentTimeMillis();
        // Looks up the parents recursively with the same forceUpdate, returning the first cached
        // ad found. A root with none returns null.
        AdLoader current = getCachedAd(forceUpdate);
        if (current != null) {
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return current;
        }
        if (this.parent != null) {
            AdLoader item = this.parent.findCurrent(forceUpdate);
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return item;
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Subscribes an observer to chain completion events.
     * Lazily creates the observable if needed.
     */
    @Override
    public void addObserver(Observer handler) {
        long t_ = System.currentTimeMillis();
        // Created lazily, so hasObservers stays false until the first subscription.
        if (adObservable == null) {
            adObservable = new ObserverList();
        }
        this.adObservable.addObserver(handler);
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Cancels pending loads and clears all observer subscriptions.
     */
    @Override
    public void cancel() {
        long t_ = System.currentTimeMillis();
        // Drops pending delayed loads and observers before the base cancel, so neither can act on
        // a cancelled chain.
        mainHandler.removeCallbacksAndMessages(null);
        if (adObservable != null) {
            adObservable.deleteObservers();
        }
        super.cancel();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the current chain error state.
     */
    @Override
    public AdChainState getErrorInfo() {
        long t_ = System.currentTimeMillis();
        // Goes through getChainState, so the state returned can belong to an ancestor rather than
        // to this chain.
        AdChainState state = getChainState();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    /**
     * Runs once loading of the chain is done: reports each loaded ad and
     * schedules another load when the cache falls short.
     */
    @Override
    public void onLoadComplete() {
        long t_ = System.currentTimeMillis();
        // Loaders are cleared first. An empty chain calls onDestroy, which for a child calls the
        // parent's onLoadComplete, so the end of loading moves up the tree.
        loaders.clear();
        if (this.isEmpty()) {
            onDestroy();
            long t__ = System.currentTimeMillis() - t_;
            if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader result = this.head;

        // Starts every loader in the head list and counts one request per loader. The last
        // loader's eCPM becomes fallbackPrice; for A(2.0) then B(1.0) it is 1.0.
        while (result != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            result.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            result.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            result.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    debug);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.startLoad();
            getConfig().incrementRequestCount(adKey);
            AdLoader nextItem = result.getNext();
            if (nextItem == null) {
                this.fallbackPrice = result.getEcpm();
            }
            result = nextItem;
        }
        // Flags outside 1..priority mean nothing suitable is cached yet, so a delayed doLoad is
        // posted.
        if (!isCacheValid()) {
            scheduleLoad();
        } else {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set after the loop, so the chain target points at the head even when linkChain picked
        // another one earlier.
        this.chainState.target = this.head;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Whether the counter total is set and differs from the priority.
     */
    public boolean hasBetterAd() {
        long t_ = System.currentTimeMillis();
        // Example with priority 2: flags 0 gives false, 2 gives false and 3 gives true.
        boolean yes = this.tracker.getFlags() > 0 && this.tracker.getFlags() != this.priority;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yes;
    }

    /**
     * Ends this chain: hands over to the parent, or reports the result at the root.
     */
    @Override
    public void onDestroy() {
        long t_ = System.currentTimeMillis();
        // The price event goes out only when observers exist and onLoadComplete has set
        // fallbackPrice.
        if (hasObservers() && fallbackPrice >= 0) {
            NamedValue item = new NamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.amount = fallbackPrice;
            adObservable.notifyObservers(item);
        }
        // A child clears its log buffer and hands control to the parent's onLoadComplete. The root
        // reports through requestAd, then sets adShown, which blocks later immediate shows here.
        if (parent != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            this.logBuffer.setLength(0);
            parent.onLoadComplete();
        } else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            requestAd();
            adShown = true;
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a ready loader with its value, passes it to onNewAd and then tells
     * the observers or continues the chain.
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        long t_ = System.currentTimeMillis();
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getEcpm(), debug);

        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same steps as onLoadStart; only the log line differs, adding the loader's eCPM.
        onNewAd(loader);

        if (!logging) {
            if (this.head == null) {
                if (hasObservers()) {
                    NamedValue item = new NamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.adObservable.notifyObservers(item);
                }
            } else {
                onExhausted();
            }
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016422L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the ready ad: passes this chain to the observers, or fills from the
     * head and reports the loaded ad to the listener.
     */
    public void showAd(AdLoader item) {
        long t_ = System.currentTimeMillis();
        // With observers, they get an event that carries this chain, and nothing is filled or
        // dispatched here.
        if (hasObservers()) {
            if (this.maxRetry > 1) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tracker.getVersion());
            }
            NamedValue namedValue = new NamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            namedValue.itemInfo = this;
            adObservable.notifyObservers(namedValue);
        } else {
            // Without observers, the head is marked used and passed to fetchAndFill even when
            // null; the loaded report runs on the main thread and the config dispatches adSpace.
            AdLoader head = pollHead();
            if (head != null) head.markUsed();
            fetchAndFill(head);
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            ThreadDispatcher.runOnMainThreadNow(() -> reportLoadedAd());
            AdLoadController2 adConfig = this.config;
            if (adConfig != null) {
                adConfig.dispatchLoader(adSpace);
            }
        }
        reportElapsed();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Whether at least one observer is registered.
     */
    public boolean hasObservers() {
        long t_ = System.currentTimeMillis();
        boolean yes = adObservable != null && adObservable.countObservers() > 0;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yes;
    }

    /**
     * Whether the second loader's value is higher than the first's, so it takes the first's place.
     */
    public boolean isHigherPrice(AdLoader item, AdLoader next) {
        long t_ = System.currentTimeMillis();
        // Strict comparison, so equal eCPMs give false and the first loader keeps its place.
        boolean yes = item.getEcpm() < next.getEcpm();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yes;
    }

    /**
     * Walks the head of the chain to pick the candidate and the target of the chain state.
     */
    public void linkChain() {
        long t_ = System.currentTimeMillis();
        AdLoader walker = this.head;
        // Walks only the finished prefix of the head list. The first finished loader becomes the
        // candidate; a later finished loader not from cache replaces it while the candidate has no
        // ad. For example, A (finished, no ad), B (from cache), C (not from cache) gives C.
        while (walker != null && walker.finished) {
            if (chainState.candidate != null) {
                if (!chainState.candidate.hasAd && !walker.isFromCache()) {
                    chainState.candidate = walker;
                }
            } else {
                chainState.candidate = walker;
            }
            walker = walker.getNext();
        }
        // Target order: the kept currentAd, else the loader after the candidate, else the parent's
        // head. A candidate with none of these leaves the target unchanged.
        if (chainState.candidate != null) {
            if (this.currentAd != null) {
                chainState.target = this.currentAd;
            } else {
                AdLoader nextSibling = chainState.candidate.getNext();
                if (nextSibling != null) {
                    chainState.target = nextSibling;
                } else if (this.parent != null && this.parent.head != null) {
                    chainState.target = this.parent.head;
                }
            }
        }
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the effective chain state for this chain.
     */
    public AdChainState getChainState() {
        long t_ = System.currentTimeMillis();
        // Recursion means the highest ancestor whose candidate is set wins. When none has one, or
        // the parent is not an AbstractAdChain, this chain's own state is returned.
        if (parent != null && parent instanceof AbstractAdChain) {
            AdChainState state = ((AbstractAdChain) parent).getChainState();
            if (state.candidate != null) {
                long t__ = System.currentTimeMillis() - t_;
                if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return state;
            }
        }
        AdChainState adChainState = chainState;
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adChainState;
    }

    /**
     * Reports the final result of the chain to the observers or the listener.
     */
    public void requestAd() {
        long t_ = System.currentTimeMillis();
        // With observers, a single event replaces the whole listener report.
        if (hasObservers()) {
            NamedValue item = new NamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adObservable.notifyObservers(item);
        } else {
            // A successful fetchAndFill marks the chain filled. A head then means loaded, reported
            // on the main thread; no head means failed. In both cases the config dispatches
            // adSpace afterwards.
            if (fetchAndFill(null)) {
                this.filled = true;
            }
            AdLoader item = pollHead();
            if (item != null) {
                this.initialized = true;
                this.filled = true;
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                ThreadDispatcher.runOnMainThreadNow(() -> notifyAdLoaded(item));
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                ThreadDispatcher.runOnMainThreadNow(() -> notifyAdFailed());
            }
            AdLoadController2 adConfig = this.config;
            if (adConfig != null) {
                adConfig.dispatchLoader(adSpace);
            }
        }
        reportElapsed();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds a new ad candidate to the loaded list.
     */
    public void addLoadedAd(AdLoader item) {
        long t_ = System.currentTimeMillis();
        // A null item is only logged. A real one is saved for adSpace, appended to the chain and
        // the loaders list, and marks the chain ready; checkAndLoad runs in both cases.
        if (item != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName(), debug);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(item);
            saveLoader(adSpace, item);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(item);
            this.ready = true;
            this.loaders.add(item);
            if (hasResult()) {
                config.dispatchLoader(adSpace);
            }
        } else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        }
        checkAndLoad();
        long t__ = System.currentTimeMillis() - t_;
        if (t__ > 1708420016423L) System.out.println(t__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
