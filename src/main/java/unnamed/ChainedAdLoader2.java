/*
 * Runs a single-placement ad waterfall built around a chain of AdLoader objects: a loader is
 * attached as head and tail, load results decide whether the placement is filled, and the listener
 * hears of success or failure on the main thread. The load callbacks onLoadStart and
 * onLoaderReady, and onLoadComplete through reloadCurrent, all end in loadAd, which sets the
 * filled flag that findCurrent and showAd check first. showAd swaps out a head that is shown or
 * due for refresh, may trade the head for a candidate chosen by the superclass, and shows only a
 * loader the config accepts by eCPM. isAvailable applies the same shown-or-stale swap without
 * showing anything. create builds an instance and attaches its first loader in one step.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Declares no fields of its own; head, tail, filled, listener, config, placementId and the log
 * fields come from AdWaterfall and are changed by the methods below.
 */
public class ChainedAdLoader2 extends AdWaterfall {
    /**
     * Runs on the main thread when loadAd finds an ad; it logs the placement and then tells the
     * listener, if one is set, that loading succeeded. A null listener means nobody is told.
     */
    private void notifyLoaded() {
        long j = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given loader both head and tail. A loader whose waterfall is any ChainedAdLoader2,
     * even another instance, is left attached where it is, so its callbacks keep going to that
     * owner.
     */
    private void attachLoader(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        this.head = adLoader;
        this.tail = adLoader;
        // A loader with no waterfall, or one of another type, is detached first and then attached
        // here so its callbacks reach this waterfall.
        if (adLoader.getWaterfall() == null || !(adLoader.getWaterfall() instanceof ChainedAdLoader2)) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader);
            // Head and tail are assigned again after detachLoader, so the loader ends up as both
            // whatever detachLoader changed.
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.attach(this);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by onLoadComplete; it reads head when the task runs, not when it was posted, and
     * onLoaderReady ignores a null head.
     */
    private void reloadCurrent() {
        long j = System.currentTimeMillis();
        onLoaderReady(this.head);
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adLoader must not be null, since attachLoader calls its getWaterfall before anything
     * else.
     */
    public static ChainedAdLoader2 create(Settings2 settings2, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        ChainedAdLoader2 chainedAdLoader2 = new ChainedAdLoader2(settings2);
        chainedAdLoader2.attachLoader(adLoader);
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedAdLoader2;
    }

    /**
     * spaceName and priority are read after super(settings2) returns, so they hold whatever the
     * superclass constructor set.
     */
    public ChainedAdLoader2(Settings2 settings2) {
        super(settings2);
        // The last part of placementId is chosen once by AppBootstrap.isDebug() and stays fixed
        // for the life of the instance.
        String strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppBootstrap.isDebug()) {
            strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.spaceName);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(settings2.getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.priority);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(strDecode2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // placementId starts every log line this class writes, joining the space name, settings
        // label, priority and the debug-dependent part.
        this.placementId = sb.toString();
    }

    /**
     * Returns the loader that backs the current fill, or null; when filled is false the answer is
     * always null.
     */
    @Override
    public AdLoader findCurrent(boolean z) {
        long j = System.currentTimeMillis();
        // Filled with a head: the head's cached loader is returned without changing the chain.
        if (this.filled) {
            AdLoader adLoader = this.head;
            if (adLoader != null) {
                AdLoader nextLoaderInChain = adLoader.getCachedLoader();
                long jCurrentTimeMillis = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoaderInChain;
            }
            // Without a head, z decides whether to search. Example: filled, head null, z true,
            // getNextLoader(false) gives B, so B is promoted and pollHead() is returned; with z
            // false the result is null.
            if (!z) {
                long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis2 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader nextLoader = getNextLoader(false);
            if (nextLoader != null) {
                LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName(), this.debug);
                promoteLoader(nextLoader);
                AdLoader adLoaderPollHead = pollHead();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis3 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderPollHead;
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis4 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null loader is dropped without touching filled or the listener.
     */
    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        if (adLoader == null) {
            long jCurrentTimeMillis = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis > 1708420016440L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
        // loadAd decides filled from this loader's hasAd flag.
        loadAd(adLoader);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis2 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns one loader's result into the waterfall's filled state; both outcomes notify through
     * runOnMainThreadNow so listener code runs on the main thread.
     */
    private void loadAd(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // An empty waterfall returns early, leaving filled as it was and calling no listener.
        if (isEmpty()) {
            long jCurrentTimeMillis = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis > 1708420016440L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // filled follows only this loader's hasAd, so a later loader without an ad clears a fill
        // set by an earlier one.
        if (adLoader.hasAd) {
            this.filled = true;
            // The head from pollHead is used only for the log text below; when it is null that
            // part of the log is empty.
            AdLoader adLoaderPollHead = pollHead();
            String headInfo = adLoaderPollHead != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), this.debug);
            LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + headInfo, this.debug);
            ThreadDispatcher.runOnMainThreadNow(() -> notifyLoaded());
        } else {
            this.filled = false;
            ThreadDispatcher.runOnMainThreadNow(() -> notifyFailed());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis2 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of loadAd, run on the main thread; a null listener means the failure goes
     * unreported here.
     */
    private void notifyFailed() {
        long j = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: filled is checked first, then a missing head, then a shown or expired head,
     * and only a fresh head reaches candidate selection and the eCPM gate at the end.
     */
    @Override
    public void showAd(Activity activity, int i) {
        AdCallback adCallback;
        long j = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
        // Not filled: an event with code -500 is reported, nothing is shown and the listener is
        // not called.
        if (!this.filled) {
            LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
            reportEvent(new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long jCurrentTimeMillis = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis > 1708420016440L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader adLoaderPollHead = pollHead();
        // No head: with an enabled config and a listener, the listener gets error 506, else event
        // 509 is reported. The listener must be an AdEventListener3 here, since it is cast.
        if (adLoaderPollHead == null) {
            if (getConfig() != null && getConfig().isEnabled() && (adCallback = this.listener) != null) {
                ((AdEventListener3) adCallback).onAdError(new AdRecord(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis2 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
            reportEvent(new AdRecord(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long jCurrentTimeMillis3 = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis3 > 1708420016440L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The head is attached before any swap or show so its callbacks come back to this
        // waterfall.
        adLoaderPollHead.attach(this);
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
        boolean stale = adLoaderPollHead.isShown();
        boolean zIsExpired = AdCacheEntry.shouldRefresh(adLoaderPollHead);
        // A head already shown or due for refresh is not shown again; strDecode records which of
        // the two applied and is used as the fail reason below.
        if (stale || zIsExpired) {
            String strDecode = stale ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(this.logTag, this.placementId + strDecode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getName(), this.debug);
            detachLoader(adLoaderPollHead);
            // pollLoader asks for a replacement keyed by whether the old head came from the cache;
            // getting back the same loader counts as none. Example: head A shown, pollLoader
            // returns A, so the error path runs.
            AdLoader adLoaderPollLoader = pollLoader(adLoaderPollHead.isFromCache(), true);
            if (adLoaderPollLoader == adLoaderPollHead) {
                adLoaderPollLoader = null;
            }
            if (adLoaderPollLoader != null) {
                LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollLoader.getName(), this.debug);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(adLoaderPollHead, false);
                // The recursive call starts over with the new head; each retry follows detaching
                // the old head and promoting a different loader.
                promoteLoader(adLoaderPollLoader);
                // retry with the replacement loader now at the head
                showAd(activity, i);
            } else {
                LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
                // No replacement: with enabled config and a listener, the head's fail reason is
                // set and the listener gets 506; otherwise the fail reason includes strDecode and
                // event 503 carries it.
                if (getConfig() != null && getConfig().isEnabled() && this.listener != null) {
                    adLoaderPollHead.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.listener.onAdError(new AdRecord(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - j;
                    if (jCurrentTimeMillis4 > 1708420016440L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                adLoaderPollHead.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + strDecode);
                reportEvent(new AdRecord(503, strDecode));
            }
            long jCurrentTimeMillis5 = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis5 > 1708420016440L) {
                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getName());
        // The head's availability in AdLoadCache is passed to the candidate search, which may then
        // choose a loader other than the head.
        boolean zIsAdAvailable = AdLoadCache.isAdAvailable(adLoaderPollHead);
        AdLoader adLoaderFindNextLoader;
        // Without bidding, findNextLoader picks at most one candidate. A found candidate replaces
        // the head: the head is detached, the candidate promoted, and a head not from the
        // high-eCPM pool is saved under spaceName and dispatched through the config.
        if (!this.bidEnabled) {
            adLoaderFindNextLoader = findNextLoader(adLoaderPollHead, zIsAdAvailable);
            if (adLoaderFindNextLoader != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoaderPollHead);
                promoteLoader(adLoaderFindNextLoader);
                if (!adLoaderPollHead.isFromHighEcpmPool()) {
                    saveLoader(this.spaceName, adLoaderPollHead);
                    getConfig().dispatchLoader(this.spaceName);
                }
                LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindNextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdLoadCache.isLoadValid(adLoaderPollHead)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adLoaderPollHead.isFromHighEcpmPool()) {
                    LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderPollHead.markUsed();
                }
                EventReporter3.reportEventWithCode(adLoaderPollHead.getStatistics(), 1);
                this.filled = false;
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    ((AdEventListener3) adCallback2).onAdError(new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long jCurrentTimeMillis6 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis6 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            } else {
                // No candidate and the load is not valid: the head itself goes on to the eCPM
                // gate.
                LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderFindNextLoader = adLoaderPollHead;
            }
        } else {
            // getLoaders must return at least two entries, since indexes 0 and 1 are read; index 0
            // is the candidate.
            AdLoader[] loaders = getLoaders(adLoaderPollHead, zIsAdAvailable);
            adLoaderFindNextLoader = loaders[0];
            AdLoader adLoader = loaders[1];
            if (adLoaderFindNextLoader != null) {
                // Here a high-eCPM head is marked used as soon as a candidate replaces it, while
                // the non-bid path marks it only when no candidate exists.
                if (adLoaderPollHead.isFromHighEcpmPool()) {
                    adLoaderPollHead.markUsed();
                }
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoaderPollHead);
                promoteLoader(adLoaderFindNextLoader);
                if (!adLoaderPollHead.isFromHighEcpmPool()) {
                    saveLoader(this.spaceName, adLoaderPollHead);
                    getConfig().dispatchLoader(this.spaceName);
                }
                // Code 1 is reported for the replaced head only when its load is valid.
                if (AdLoadCache.isLoadValid(adLoaderPollHead)) {
                    EventReporter3.reportEventWithCode(adLoaderPollHead.getStatistics(), 1);
                }
                LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindNextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPollHead.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdLoadCache.isLoadValid(adLoaderPollHead)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adLoaderPollHead.isFromHighEcpmPool()) {
                    LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderPollHead.markUsed();
                }
                EventReporter3.reportEventWithCode(adLoaderPollHead.getStatistics(), 1);
                this.filled = false;
                AdCallback adCallback3 = this.listener;
                if (adCallback3 != null) {
                    ((AdEventListener3) adCallback3).onAdError(new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long jCurrentTimeMillis7 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis7 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            } else {
                LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderFindNextLoader = adLoaderPollHead;
            }
            AdLoadController2 adLoadController2 = this.config;
            if (adLoadController2 != null && !adLoadController2.isEcpmBelowLimit(null, adLoaderFindNextLoader)) {
                EventReporter3.reportEventWithCode(adLoaderPollHead.getStatistics(), 1);
            }
        }
        // Final gate: a null config or a loader below the eCPM limit is not shown and
        // reportLoadError records it. Otherwise the object from copyWith, built with this
        // waterfall's context, config, reporter, adKey and listener, is attached here and shown in
        // place of the chosen loader.
        AdLoadController2 adLoadController2 = this.config;
        if (adLoadController2 != null && !adLoadController2.isEcpmBelowLimit(null, adLoaderFindNextLoader)) {
            AdLoader boundLoader = adLoaderFindNextLoader.copyWith(this.context, getConfig(), this.reporter, this.adKey, this.listener);
            boundLoader.attach(this);
            boundLoader.show(activity, i);
        } else {
            reportLoadError(adLoaderFindNextLoader);
        }
        long jCurrentTimeMillis8 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis8 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the starting loader straight to loadAd, so filled may change as soon as loading
     * starts. Unlike onLoaderReady there is no null check, so the loader must not be null.
     */
    @Override
    public void onLoadStart(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.debug);
        loadAd(adLoader);
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing on an empty waterfall.
     */
    @Override
    public void onLoadComplete() {
        long j = System.currentTimeMillis();
        if (isEmpty()) {
            long jCurrentTimeMillis = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis > 1708420016440L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The head's name is read for the log before the reload is posted.
        LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.head.getName());
        // The reload is posted to the main thread instead of run inline, so loadAd sees the head
        // as it is when the task runs.
        ThreadDispatcher.runOnMainThread(() -> reloadCurrent(), false);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis2 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no action; only the elapsed-time check runs.
     */
    @Override
    public void onExhausted() {
        long j = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases nothing and leaves inherited state as it is.
     */
    @Override
    public void onDestroy() {
        long j = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis > 1708420016440L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the head can be shown, swapping out a stale pooled head along the way; no
     * head gives false.
     */
    @Override
    public boolean isAvailable() {
        long j = System.currentTimeMillis();
        AdLoader adLoaderPollHead = pollHead();
        if (adLoaderPollHead != null) {
            // Only heads from the high-eCPM pool, the shared pool or the cache are checked for
            // being shown or due for refresh; any other head gives true even if shown.
            if ((adLoaderPollHead.isFromHighEcpmPool() || adLoaderPollHead.isFromSharedPool() || adLoaderPollHead.isFromCache()) && (adLoaderPollHead.isShown() || AdCacheEntry.shouldRefresh(adLoaderPollHead))) {
                // Example: cached head A, already shown; getNextLoader(true) gives B, so A is
                // detached, B promoted and the recursive call checks B. With no next loader the
                // answer is false.
                AdLoader nextLoader = getNextLoader(adLoaderPollHead.isFromCache());
                if (nextLoader != null) {
                    LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName(), this.debug);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(adLoaderPollHead);
                    promoteLoader(nextLoader);
                    boolean zIsAvailable = isAvailable();
                    long jCurrentTimeMillis = System.currentTimeMillis() - j;
                    if (jCurrentTimeMillis > 1708420016440L) {
                        System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return zIsAvailable;
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
                if (jCurrentTimeMillis2 > 1708420016440L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                return false;
            }
            long jCurrentTimeMillis3 = System.currentTimeMillis() - j;
            if (jCurrentTimeMillis3 > 1708420016440L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - j;
        if (jCurrentTimeMillis4 > 1708420016440L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return false;
    }
}
