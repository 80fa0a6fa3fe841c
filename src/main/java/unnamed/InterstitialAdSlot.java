/*
 * Runs the show and availability checks for one interstitial slot in a chain of ad loaders. A show
 * call takes the chain's current cached loader, or asks AdLoaderSelector for one. It then swaps in
 * a replacement and starts over, shows a copy of the chosen loader, or reports an error code to
 * the chain's listener. When the chain has no loader at all, both showing and availability go to
 * the parent waterfall if one is set. The chain's loader list, current loader, filled flag and log
 * buffer are shared state that these steps change in place.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * The show flow lives in a static method, so it can drive any AbstractAdChain passed to it, not
 * only instances of this class.
 */
public class InterstitialAdSlot extends AbstractAdChain {

    public InterstitialAdSlot(Settings2 inst) {
        super(inst);
        // spaceName and priority are read from the superclass only after super(inst) has run, and
        // the label comes straight from the settings object.
        this.placementId = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.spaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + inst.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The chain is passed explicitly and index is forwarded unchanged to every nested show call,
     * including the recursive showAd after a swap.
     */
    public static void runShowFlow(AbstractAdChain chain, Activity activity, int index) {
        long curTime = System.currentTimeMillis();
        LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the chain's current loader, if any; the rest of the method decides whether to
        // show it, replace it or fail.
        AdLoader throttled = chain.getCachedAd(true);
        // It is picked before the dispatch below, from the loader list as it stands on entry, and
        // is the first replacement candidate if the current loader turns out to be spent.
        AdLoader firstLoader = selectBestLoader(chain.loaders);
        // Loading is dispatched only when the chain still has queued loaders.
        if (chain.loaders.size() > 0) {
            chain.getConfig().dispatchLoader(chain.adSpace);
        }

        if (throttled == null) {
            // This is the fallback when the chain has no current loader: only the first returned
            // loader is used, and an empty array leaves the chain without one.
            AdLoader[] array = AdLoaderSelector.pickLoaderPair(chain.spaceName, chain.config, null, true, false);
            if (array.length > 0) {
                throttled = array[0];
            }

            // A loader found this way marks the chain as filled and becomes its current loader
            // before the show logic below.
            if (throttled != null) {
                chain.filled = true;
                chain.promoteLoader(throttled);
            } else {
                LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (throttled != null) {
            throttled.attachChain(chain);
            LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean loaded = throttled.isLoaded();
            boolean expired = AdCacheEntry.shouldRefresh(throttled);
            String str;
            // When the loader is loaded or due for refresh, it is not shown directly, and the code
            // tries to replace it first.
            if (loaded || expired) {
                if (loaded) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                LogUtil.infoLog(chain.logTag, chain.placementId + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + throttled.getLoaderName());
                // The best queued loader is preferred, and removing it from the list keeps it from
                // being picked again when showAd re-enters this flow.
                if (firstLoader != null) {
                    chain.loaders.remove(firstLoader);
                    LogUtil.info(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName(), chain.debug);
                } else {
                    // With no queued candidate, the current loader is detached and another one is
                    // polled. Getting the same loader back counts as no replacement, so the flow
                    // goes to the failure branch instead of re-showing that loader.
                    chain.detachLoader(throttled);
                    firstLoader = chain.pollLoader(throttled.isPreloaded(), true);
                    if (firstLoader == throttled) {
                        firstLoader = null;
                    }

                    if (firstLoader != null) {
                        LogUtil.info(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName(), chain.debug);
                    }
                }

                // With a replacement, the old loader is logged and removed, the new one is
                // promoted, and showAd is called again so the whole flow reruns against it.
                if (firstLoader != null) {
                    LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName());
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.logAndRemove(throttled, false);
                    chain.promoteLoader(firstLoader);
                    chain.showAd(activity, index);
                } else {
                    LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the current loader is marked failed with the reason
                    // chosen above, and the listener gets code 503 with that reason as its
                    // message.
                    throttled.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    AdEventListener3 ae = chain.listener;
                    if (ae != null) {
                        AdRecord ar = new AdRecord(503, str);
                        ae.onError(ar);
                    }
                }
            } else {
                LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + throttled.getLoaderName());
                // The loader is neither loaded nor due for refresh, and this cache flag steers
                // which next loader the chain offers.
                boolean available = AdLoadCache.isAdAvailable(throttled);
                AdLoader[] pair;
                AdLoader target;
                // Without bidding, one next loader is requested; with bidding, a target and a
                // backup are requested as a pair.
                if (!chain.bidEnabled) {
                    target = chain.findNextLoader(throttled, available);
                    if (target != null) {
                        chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.detachLoader(throttled);
                        chain.promoteLoader(target);
                        // A displaced loader that is not cached goes back into the chain's store
                        // for the ad space and loading is dispatched again.
                        if (!throttled.isCached()) {
                            chain.saveLoader(chain.adSpace, throttled);
                            chain.getConfig().dispatchLoader(chain.adSpace);
                        }

                        LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + throttled.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdLoadCache.isLoadValid(throttled)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.reportEventWithCode(throttled.getReportInfo(), 1);
                        if (!throttled.isCached()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(throttled);
                            chain.saveLoader(chain.adSpace, throttled);
                            chain.getConfig().dispatchLoader(chain.adSpace);
                        } else {
                            LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throttled.release();
                        }

                        chain.filled = false;
                        AdEventListener3 adEventListener = chain.listener;
                        if (adEventListener != null) {
                            AdRecord ar = new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adEventListener.onError(ar);
                        }

                        long totalStatement = System.currentTimeMillis() - curTime;
                        if (totalStatement > 1708420016443L) {
                            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // With neither a replacement nor a valid load, the current loader itself
                        // becomes the target.
                        LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        target = throttled;
                    }
                } else {
                    // pair[0] is the loader to show and pair[1] is a backup; both are indexed, so
                    // getLoaders must return at least two slots.
                    pair = chain.getLoaders(throttled, available);
                    target = pair[0];
                    AdLoader backup = pair[1];
                    if (target != null) {
                        // In the bidding path, a cached current loader is released before it is
                        // swapped out, and only a non-cached one is saved back below.
                        if (throttled.isCached()) {
                            throttled.release();
                        }

                        chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.detachLoader(throttled);
                        chain.promoteLoader(target);
                        if (!throttled.isCached()) {
                            chain.saveLoader(chain.adSpace, throttled);
                            chain.getConfig().dispatchLoader(chain.adSpace);
                        }

                        // The event is reported only after the swap, and only when the displaced
                        // loader still held a valid load.
                        if (AdLoadCache.isLoadValid(throttled)) {
                            EventReporter3.reportEventWithCode(throttled.getReportInfo(), 1);
                        }

                        LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + throttled.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdLoadCache.isLoadValid(throttled)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.reportEventWithCode(throttled.getReportInfo(), 1);
                        if (!throttled.isCached()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(throttled);
                            chain.saveLoader(chain.adSpace, throttled);
                            chain.getConfig().dispatchLoader(chain.adSpace);
                        } else {
                            LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throttled.release();
                        }

                        chain.filled = false;
                        AdEventListener3 adEventListener = chain.listener;
                        if (adEventListener != null) {
                            AdRecord ar = new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adEventListener.onError(ar);
                        }

                        long totalStatement = System.currentTimeMillis() - curTime;
                        if (totalStatement > 1708420016443L) {
                            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.debugAll(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        target = throttled;
                    }

                    // The backup is attached only when a config exists and reports the target as
                    // not loadable.
                    if (chain.getConfig() != null && !chain.getConfig().isLoadable(null, target)) {
                        target.setFallback(backup);
                    }
                }

                // A missing config or a loadable target sends the target to reportLoadError.
                // Otherwise a copy built from the chain's context, config, reporter, key and
                // listener is bound to the chain and shown.
                if (chain.getConfig() == null || chain.getConfig().isLoadable(null, target)) {
                    chain.reportLoadError(target);
                } else {
                    AdLoader copy = target.copyWith(chain.context, chain.getConfig(), chain.reporter, chain.adKey, chain.listener);
                    copy.attachChain(chain);
                    copy.show(activity, index);
                }
            }
        } else {
            // When neither the cache nor the selector gave a loader, a parent waterfall takes over
            // the show call.
            AdWaterfall parent = chain.parent;
            if (parent != null) {
                LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                parent.showAd(activity, index);
            } else {
                LogUtil.infoLog(chain.logTag, chain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                chain.filled = false;
                int errorCode;
                String errMsg;
                // With no parent, the listener gets 509 when the config reports this ad key's
                // position as loaded, and 500 otherwise; the chain is marked unfilled in both
                // cases.
                if (chain.getConfig().isPositionLoaded(chain.adKey)) {
                    errorCode = 509;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errorCode = 500;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                AdEventListener3 ae = chain.listener;
                if (ae != null) {
                    AdRecord ar = new AdRecord(errorCode, errMsg);
                    ae.onError(ar);
                }
            }
        }

        // Elapsed time for the whole call is printed only when it exceeds the fixed threshold, the
        // same check used at every exit in this class.
        long totalStatement = System.currentTimeMillis() - curTime;
        if (totalStatement > 1708420016443L) {
            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the highest priority, breaking ties by higher sub-priority and then
     * by later load time. Loaders equal on all three keep the one met first, and an empty list
     * gives null. For example, A (priority 2, sub 1, time 100) and B (2, 1, 200) give B, while C
     * (priority 3) would beat both.
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long curTime = System.currentTimeMillis();

        AdLoader result = null;
        for (AdLoader item : loaders) {
            if (result == null) {
                result = item;
            } else if (result.getPriority() != item.getPriority()) {
                if (result.getPriority() < item.getPriority()) {
                    result = item;
                }
            } else if (result.getSubPriority() != item.getSubPriority()) {
                if (result.getSubPriority() < item.getSubPriority()) {
                    result = item;
                }
            } else if (result.getLoadTime() < item.getLoadTime()) {
                result = item;
            }
        }

        long totalStatement = System.currentTimeMillis() - curTime;
        if (totalStatement > 1708420016443L) {
            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to the static flow with this slot as the chain.
     */
    @Override
    public void showAd(Activity activity, int adIndex) {
        long curTime = System.currentTimeMillis();
        runShowFlow(this, activity, adIndex);
        long totalStatement = System.currentTimeMillis() - curTime;
        if (totalStatement > 1708420016443L) {
            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广告是否可以直接展示
     *
     * @return 可以展示：true, 否则：false
     */
    @Override
    public boolean isAvailable() {
        long curTime = System.currentTimeMillis();

        // 获取当前加载对象
        AdLoader previous = getCachedAd(true);
        // A current loader is examined first; without one the parent decides, and with neither the
        // answer is false.
        if (previous != null) {
            // A loader that is none of cached, expired or preloaded counts as showable straight
            // away.
            if (previous.isCached() || previous.isExpired() || previous.isPreloaded()) {
                // Such a loader is still showable unless it is already loaded or due for refresh,
                // in which case the chain moves on to the next loader.
                if (previous.isLoaded() || AdCacheEntry.shouldRefresh(previous)) {
                    // 选择下一个广告加载对象
                    AdLoader next = getNextLoader(previous.isPreloaded());
                    if (next != null) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderName(), debug);
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(previous);
                        promoteLoader(next);
                        // After the swap, the check runs again on the new current loader, and its
                        // result is returned as this call's answer.
                        boolean isAble = isAvailable();
                        long totalStatement = System.currentTimeMillis() - curTime;
                        if (totalStatement > 1708420016443L) {
                            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return isAble;
                    } else {
                        // With no next loader, control falls through to the final false.
                        long totalStatement = System.currentTimeMillis() - curTime;
                        if (totalStatement > 1708420016443L) {
                            System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                } else {
                    long totalStatement = System.currentTimeMillis() - curTime;
                    if (totalStatement > 1708420016443L) {
                        System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                long totalStatement = System.currentTimeMillis() - curTime;
                if (totalStatement > 1708420016443L) {
                    System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (parent != null) {
            // With no current loader, availability is whatever the parent waterfall reports.
            boolean isAble = parent.isAvailable();
            long totalStatement = System.currentTimeMillis() - curTime;
            if (totalStatement > 1708420016443L) {
                System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isAble;
        } else {
            long totalStatement = System.currentTimeMillis() - curTime;
            if (totalStatement > 1708420016443L) {
                System.out.println(totalStatement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }
}
