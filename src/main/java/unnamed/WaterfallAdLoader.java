/*
 * Decides which queued ad loader to show for one ad space and keeps the superclass's loader queue
 * ordered while doing so. showAd takes the head loader, or falls back to
 * AdLoaderSelector.pickLoaderPair when the queue is empty, and replaces a head that is cached or
 * due for refresh with the next loader, calling itself again after each swap. It then picks a
 * replacement through the bidding path (getLoaders) or the ranked path (compareLoaders and
 * findNextLoader), and shows the loader returned by copyWith or reports a failure. isAvailable
 * applies the same skip rule to answer whether anything can be shown, and it reorders the queue as
 * it goes. compareLoaders2 moves two loaders back into storage under adKey.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Relies on the queue operations inherited from AbstractAdController (pollHead, promoteLoader,
 * detachLoader, saveLoader, logAndRemove) and on its shared fields such as loaders, logBuffer,
 * adKey, config, listener, filled and bidEnabled.
 */
public class WaterfallAdLoader extends AbstractAdController {
    public WaterfallAdLoader(Settings2 settings) {
        super(settings);
        // The prefix reads the inherited spaceName and priority along with the settings label, so
        // every log line below carries the space, label and priority of this controller.
        StringBuilder logPrefixBuilder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.spaceName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(settings.getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.priority)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // placementId holds this log prefix rather than an identifier, and every LogUtil message
        // in this class starts with it.
        this.placementId = logPrefixBuilder.toString();
    }

    /**
     * Performs no comparison of its own: it detaches loader2 from whichever controller owns it and
     * stores it if unshown, then moves an unshown loader1 from this controller into storage and to
     * the front of the queue.
     */
    @Override public void compareLoaders2(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // loader2 may be null and is then skipped, but loader1 is dereferenced without a check, so
        // callers must pass a non-null loader1.
        if (loader2 != null) {
            if (loader2.getOwner() != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Detaching goes through loader2's own owner, which need not be this controller.
                loader2.getOwner().detachLoader(loader2);
            }
            if (!loader2.isShown()) {
                saveLoader(this.adKey, loader2);
            }
        }
        // A loader that has already been shown is left in place; only unshown ones are saved under
        // adKey for reuse.
        if (!loader1.isShown()) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // detachLoader runs before saveLoader and promoteLoader, the same order showAd uses
            // whenever it swaps the current loader.
            detachLoader(loader1);
            saveLoader(this.adKey, loader1);
            promoteLoader(loader1);
        }
        // Elapsed milliseconds are printed to standard output only when they exceed the fixed
        // threshold below; the same check ends every method in this class.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016439L) {
            String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(errorMessage);
        }
    }

    /**
     * May recurse: each time the current loader is cached or due for refresh and another loader is
     * available, it removes the current one, promotes the next and calls itself. Recursion stops
     * once no different loader is left, because that case reports code 503 and returns.
     */
    @Override public void showAd(Activity activity, int requestId) {
        long startTime = System.currentTimeMillis();
        StringBuilder logMessageBuilder = new StringBuilder();
        logMessageBuilder.append(this.placementId);
        logMessageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(this.logTag, logMessageBuilder.toString(), this.debug);
        // The head can be null when the queue is empty; the fallback below handles that case.
        AdLoader currentAdLoader = pollHead();
        if (currentAdLoader == null) {
            // Only the first element of the selected pair is used, and an empty array counts as no
            // loader. When one is found, filled is set and the loader is put at the front of the
            // queue.
            AdLoader[] adLoadPair = AdLoaderSelector.pickLoaderPair(this.spaceName, this.config, null, true, false);
            currentAdLoader = adLoadPair.length > 0 ? adLoadPair[0] : null;
            if (currentAdLoader != null) {
                this.filled = true;
                promoteLoader(currentAdLoader);
            } else {
                StringBuilder errorMessageBuilder = new StringBuilder();
                errorMessageBuilder.append(this.placementId);
                errorMessageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoLog(this.logTag, errorMessageBuilder.toString());
            }
        }
        // Captured before any queue change below; it is null when the list is empty and is the
        // candidate that replaces the current loader.
        AdLoader nextAdLoader = this.loaders.size() > 0 ? this.loaders.get(0) : null;
        if (currentAdLoader != null) {
            // Ownership is set before any show or swap, so later detach calls through getOwner
            // reach this controller.
            currentAdLoader.setOwner(this);
            StringBuilder logMessageBuilder2 = new StringBuilder();
            logMessageBuilder2.append(this.placementId);
            logMessageBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(this.logTag, logMessageBuilder2.toString(), this.debug);
            boolean isAdCached = currentAdLoader.isCached();
            boolean isAdExpired = AdCacheEntry.shouldRefresh(currentAdLoader);
            // A cached or refresh-due loader is never shown directly from here. prefixMessage
            // records the cause, and cached wins when both checks are true.
            if (isAdCached || isAdExpired) {
                String prefixMessage = isAdCached
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder logMessageBuilder3 = new StringBuilder();
                logMessageBuilder3.append(this.placementId);
                logMessageBuilder3.append(prefixMessage);
                logMessageBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logMessageBuilder3.append(currentAdLoader.getDescription());
                LogUtil.info(this.logTag, logMessageBuilder3.toString(), this.debug);
                if (nextAdLoader != null) {
                    StringBuilder logMessageBuilder4 = new StringBuilder();
                    logMessageBuilder4.append(this.placementId);
                    logMessageBuilder4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder4.append(nextAdLoader.getDescription());
                    LogUtil.info(this.logTag, logMessageBuilder4.toString(), this.debug);
                } else {
                    // With nothing in the list, the current loader is detached and pollLoader is
                    // asked for another with the same bidding flag. A result equal to the current
                    // loader is treated as none, which keeps the recursive call below from running
                    // on the same loader again.
                    detachLoader(currentAdLoader);
                    AdLoader followingLoader = pollLoader(currentAdLoader.isBidding(), true);
                    nextAdLoader = (followingLoader == currentAdLoader) ? null : followingLoader;
                    if (nextAdLoader != null) {
                        StringBuilder logMessageBuilder5 = new StringBuilder();
                        logMessageBuilder5.append(this.placementId);
                        logMessageBuilder5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        logMessageBuilder5.append(nextAdLoader.getDescription());
                        LogUtil.info(this.logTag, logMessageBuilder5.toString(), this.debug);
                    }
                }
                if (nextAdLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is removed with logAndRemove before the replacement is
                    // promoted, so the recursive call's pollHead sees the replacement at the head.
                    logAndRemove(currentAdLoader, false);
                    promoteLoader(nextAdLoader);
                    showAd(activity, requestId);
                } else {
                    StringBuilder logMessageBuilder6 = new StringBuilder();
                    logMessageBuilder6.append(this.placementId);
                    logMessageBuilder6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(this.logTag, logMessageBuilder6.toString(), this.debug);
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixMessage;
                    // No usable alternative exists: the loader records a fail reason built from
                    // prefixMessage, and event code 503 is reported.
                    currentAdLoader.setFailReason(errorMessage);
                    AdRecord adRecord = new AdRecord(503, prefixMessage);
                    reportEvent(adRecord);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420016439L) {
                    String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(errorMessage);
                }
                // Returning here skips the normal show path below, including the final timing
                // check.
                return;
            }
            StringBuilder debugLogMessageBuilder = new StringBuilder();
            debugLogMessageBuilder.append(this.placementId);
            debugLogMessageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLogMessageBuilder.append(currentAdLoader.getDescription());
            LogUtil.debugAll(this.logTag, debugLogMessageBuilder.toString());
            // Computed once and handed to either getLoaders or findNextLoader, so both selection
            // paths judge the current loader by the same availability result.
            boolean isAdLoadValid = AdLoadCache.isAdAvailable(currentAdLoader);
            AdLoader finalAdLoader;
            // bidEnabled chooses between the bidding selection (getLoaders) and the ranked
            // selection (compareLoaders plus findNextLoader).
            if (this.bidEnabled) {
                // The array is read at indexes 0 and 1: index 0 is the replacement to show and
                // index 1 a secondary loader passed on as a fallback.
                AdLoader[] adLoaders = getLoaders(currentAdLoader, isAdLoadValid);
                finalAdLoader = adLoaders[0];
                AdLoader secondaryAdLoader = adLoaders[1];
                if (finalAdLoader != null) {
                    // A shown current loader is destroyed before it is replaced. An unshown one is
                    // saved under adKey and dispatched by the config, so it stays reusable.
                    if (currentAdLoader.isShown()) {
                        currentAdLoader.destroy();
                    }
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentAdLoader);
                    promoteLoader(finalAdLoader);
                    if (!currentAdLoader.isShown()) {
                        saveLoader(this.adKey, currentAdLoader);
                        getConfig().dispatchLoader(this.adKey);
                    }
                    // Event code 1 is reported for the replaced loader only when isLoadValid
                    // accepts it.
                    if (AdLoadCache.isLoadValid(currentAdLoader)) {
                        EventReporter3.reportEventWithCode(currentAdLoader.getStatInfo(), 1);
                    }
                    StringBuilder logMessageBuilder7 = new StringBuilder();
                    logMessageBuilder7.append(this.placementId);
                    logMessageBuilder7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder7.append(finalAdLoader.getDisplayName());
                    logMessageBuilder7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder7.append(currentAdLoader.getDisplayName());
                    logMessageBuilder7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.debugAll(this.logTag, logMessageBuilder7.toString());
                } else {
                    // With no replacement and isLoadValid true, the call fails: filled is cleared,
                    // the loader is saved or destroyed, the listener gets code -500, and the
                    // method returns without showing anything.
                    if (AdLoadCache.isLoadValid(currentAdLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder logMessageBuilder8 = new StringBuilder();
                        logMessageBuilder8.append(this.placementId);
                        logMessageBuilder8.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.warn(this.logTag, logMessageBuilder8.toString());
                        this.filled = false;
                        EventReporter3.reportEventWithCode(currentAdLoader.getStatInfo(), 1);
                        if (!currentAdLoader.isShown()) {
                            saveLoader(this.adKey, currentAdLoader);
                            getConfig().dispatchLoader(this.adKey);
                        } else {
                            StringBuilder errorLogMessageBuilder = new StringBuilder();
                            errorLogMessageBuilder.append(this.placementId);
                            errorLogMessageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.debugAll(this.logTag, errorLogMessageBuilder.toString());
                            currentAdLoader.destroy();
                        }
                        if (this.listener != null) {
                            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AdRecord adRecord = new AdRecord(-500, errorMessage);
                            this.listener.onAdFailed(adRecord);
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1708420016439L) {
                            String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(errorMessage);
                        }
                        return;
                    }
                    StringBuilder debugLogMessageBuilder2 = new StringBuilder();
                    debugLogMessageBuilder2.append(this.placementId);
                    debugLogMessageBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.debugAll(this.logTag, debugLogMessageBuilder2.toString());
                    // With no replacement and isLoadValid false, the current loader itself becomes
                    // the one to show.
                    finalAdLoader = currentAdLoader;
                }
                // Only the bidding path runs runAdLoadWithFallback, and it uses the same config
                // and eCPM gate as the show step below, so both happen together or not at all.
                if (this.config != null && !this.config.isEcpmBelowLimit(null, finalAdLoader)) {
                    AdLoaderHelper.runAdLoadWithFallback(finalAdLoader, currentAdLoader, secondaryAdLoader);
                }
            } else {
                // A negative compareLoaders result makes the queued nextAdLoader the current
                // loader: it is detached, promoted, and then used in the findNextLoader lookup
                // instead of the head.
                if (compareLoaders(currentAdLoader, nextAdLoader) < 0) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(nextAdLoader);
                    promoteLoader(nextAdLoader);
                    currentAdLoader = nextAdLoader;
                }
                // findNextLoader plays the same role as index 0 of getLoaders: a non-null result
                // replaces the current loader, and null falls through to the checks below.
                finalAdLoader = findNextLoader(currentAdLoader, isAdLoadValid);
                if (finalAdLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentAdLoader);
                    promoteLoader(finalAdLoader);
                    if (!currentAdLoader.isShown()) {
                        saveLoader(this.adKey, currentAdLoader);
                        getConfig().dispatchLoader(this.adKey);
                    }
                    StringBuilder logMessageBuilder9 = new StringBuilder();
                    logMessageBuilder9.append(this.placementId);
                    logMessageBuilder9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder9.append(finalAdLoader.getDisplayName());
                    logMessageBuilder9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder9.append(currentAdLoader.getDisplayName());
                    logMessageBuilder9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.debugAll(this.logTag, logMessageBuilder9.toString());
                } else {
                    // This failure branch matches the bidding path's: code -500 goes to the
                    // listener, and the current loader is saved if unshown or destroyed if shown.
                    if (AdLoadCache.isLoadValid(currentAdLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder logMessageBuilder10 = new StringBuilder();
                        logMessageBuilder10.append(this.placementId);
                        logMessageBuilder10.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.warn(this.logTag, logMessageBuilder10.toString());
                        this.filled = false;
                        EventReporter3.reportEventWithCode(currentAdLoader.getStatInfo(), 1);
                        if (!currentAdLoader.isShown()) {
                            saveLoader(this.adKey, currentAdLoader);
                            getConfig().dispatchLoader(this.adKey);
                        } else {
                            StringBuilder errorLogMessageBuilder2 = new StringBuilder();
                            errorLogMessageBuilder2.append(this.placementId);
                            errorLogMessageBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.debugAll(this.logTag, errorLogMessageBuilder2.toString());
                            currentAdLoader.destroy();
                        }
                        if (this.listener != null) {
                            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AdRecord adRecord = new AdRecord(-500, errorMessage);
                            this.listener.onAdFailed(adRecord);
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1708420016439L) {
                            String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(errorMessage);
                        }
                        return;
                    }
                    StringBuilder debugLogMessageBuilder3 = new StringBuilder();
                    debugLogMessageBuilder3.append(this.placementId);
                    debugLogMessageBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.debugAll(this.logTag, debugLogMessageBuilder3.toString());
                    finalAdLoader = currentAdLoader;
                }
            }
            // The chosen loader is shown only when config exists and its eCPM is not below the
            // limit; otherwise reportLoadError records it. Whatever copyWith returns is owned by
            // this controller and shown, not finalAdLoader itself.
            if (this.config != null && !this.config.isEcpmBelowLimit(null, finalAdLoader)) {
                AdLoader newAdLoader = finalAdLoader.copyWith(this.context, getConfig(), this.reporter, this.spaceName, this.listener);
                newAdLoader.setOwner(this);
                newAdLoader.show(activity, requestId);
            } else {
                reportLoadError(finalAdLoader);
            }
        } else {
            // Reached only when neither the queue nor pickLoaderPair produced a loader.
            StringBuilder logMessageBuilder11 = new StringBuilder();
            logMessageBuilder11.append(this.placementId);
            logMessageBuilder11.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(this.logTag, logMessageBuilder11.toString(), this.debug);
            this.filled = false;
            // Code 509 is used when the config reports the position as already loaded, otherwise
            // 500; the message is picked to match the code.
            int errorCode = getConfig().isPositionLoaded(this.spaceName) ? 509 : 500;
            String errorMessage = errorCode == 509 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AdRecord adRecord = new AdRecord(errorCode, errorMessage);
            reportEvent(adRecord);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016439L) {
            String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(errorMessage);
        }
    }

    /**
     * Answers availability but also changes the queue: stale heads are detached and the next
     * loaders promoted, with a recursive call after each step.
     */
    @Override public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader currentAdLoader = pollHead();
        if (currentAdLoader != null) {
            // The head counts as usable unless both groups hold. For example, a head that is shown
            // and cached is skipped, while a head that is cached but neither shown, failed nor
            // bidding returns true.
            if ((currentAdLoader.isShown() || currentAdLoader.isFailed() || currentAdLoader.isBidding())
                    && (currentAdLoader.isCached() || AdCacheEntry.shouldRefresh(currentAdLoader))) {
                // The replacement is looked up with the head's own bidding flag; when none exists,
                // the method answers false and leaves the stale head in place.
                AdLoader nextAdLoader = getNextLoader(currentAdLoader.isBidding());
                if (nextAdLoader != null) {
                    StringBuilder logMessageBuilder = new StringBuilder();
                    logMessageBuilder.append(this.placementId);
                    logMessageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logMessageBuilder.append(nextAdLoader.getDescription());
                    LogUtil.info(this.logTag, logMessageBuilder.toString(), this.debug);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentAdLoader);
                    promoteLoader(nextAdLoader);
                    // The recursive call checks the newly promoted loader the same way. For
                    // example, if it is fresh, the answer is true after one swap.
                    boolean result = isAvailable();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016439L) {
                        String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(errorMessage);
                    }
                    return result;
                } else {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420016439L) {
                        String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(errorMessage);
                    }
                    return false;
                }
            } else {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420016439L) {
                    String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(errorMessage);
                }
                return true;
            }
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016439L) {
                String errorMessage = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(errorMessage);
            }
            // An empty queue means nothing can be shown; unlike showAd, this method does not fall
            // back to AdLoaderSelector.
            return false;
        }
    }
}
