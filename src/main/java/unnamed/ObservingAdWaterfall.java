/*
 * Reacts as each ad loader in a waterfall finishes and decides whether that result fills the
 * placement, is queued, is saved as a backup, or ends the chain. onLoaderReady sends each finished
 * loader to the subclass's handleLoader or to dispatchLoader, may call onExhausted, and then calls
 * prepareLoader. dispatchLoader tests the loader against the pending loader, then the backup
 * loader, then the disabled2 flag, then the subclass readiness check, then the state of the whole
 * chain, and the first match returns. Subclasses decide which loader is best and when to notify,
 * through the abstract steps at the end.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * The fields are shared state between onLoaderReady, dispatchLoader and isChainReady2, so a change
 * to a flag alters which dispatch branch later loaders take.
 */
public abstract class ObservingAdWaterfall extends AdWaterfall implements Observer {
    /**
     * Caps the walk in isChainReady2 at 25 loaders, so next links that loop back cannot keep the
     * walk running forever.
     */
    private static final int MAX_LOAD_ATTEMPTS = 25;

    /**
     * Bound to the main looper; dispatchLoader clears everything queued on it with
     * removeCallbacksAndMessages(null) once it settles a fill or exhaustion.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdWaterfall dispatcher;
    /**
     * Set back to null once a qualified backup is saved, so a later callback from the same loader
     * no longer matches the backup branch.
     */
    private AdLoader backupLoader;
    public AdLoader currentLoader;
    private AdOverlayHost callback;
    /**
     * A finished loader identical to this one takes the pending branch of dispatchLoader before
     * any other check.
     */
    private AdLoader pendingLoader;
    public boolean allowFallback;
    public boolean started;
    /**
     * When true, dispatchLoader only records statistics for the loader instead of filling, and
     * onLoaderReady skips onExhausted unless allowFallback is also true.
     */
    public boolean disabled2;
    /**
     * Chooses the pending branch: false lets a finished pending loader start the fill, while true
     * only queues it into loaders.
     */
    public boolean hasStarted;
    /**
     * Read only by isChainReady2; a FALSE entry marks a loader not ready even after a successful
     * load, while a missing entry does not block it.
     */
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();

    public ObservingAdWaterfall(Settings2 settings) {
        super(settings);
    }


    /**
     * setController must have been called first; with a null controller, the dismiss call throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        final long thisT = System.currentTimeMillis();
        callback.dismiss();
        final long tt = System.currentTimeMillis() - thisT;
        if (tt > 1708420016420L) {
            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the dispatcher field as it stands, which is null until something assigns it.
     */
    public AdWaterfall getNextChain() {
        final long thisT = System.currentTimeMillis();
        AdWaterfall chain = this.dispatcher;
        final long tt = System.currentTimeMillis() - thisT;
        if (tt > 1708420016420L) {
            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public void setController(AdOverlayHost listener) {
        this.callback = listener;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        final long thisT = System.currentTimeMillis();
        // The format arguments are the placement id, priority, source type, position id and ad
        // source name of the finished loader.
        LogUtil.info(this.logTag, String.format(StringCipher.decode(new byte[]{}, new byte[]{}), this.placementId, Integer.valueOf(loader.getPriority()), loader.sourceType, loader.getPositionId(), loader.getAdSource().getSourceName()), this.debug);
        logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringCipher.decode(new byte[]{}, new byte[]{}));
        // With bidding enabled, the subclass handles the loader entirely and dispatchLoader is not
        // called from here.
        if (this.bidEnabled) {
            handleLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        // Skipped only when disabled2 is true and allowFallback is false; for example,
        // false/false, false/true and true/true all call onExhausted.
        if (!this.disabled2 || this.allowFallback) {
            onExhausted();
        }
        // Runs last for every loader, after routing and after any onExhausted call.
        prepareLoader(loader);
        final long tt = System.currentTimeMillis() - thisT;
        if (tt > 1708420016420L) {
            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from head and returns false at the first loader that has neither failed nor become
     * ready; failed loaders are stepped over. For example, with head ready, the second failed and
     * the third still loading, the result is false at the third loader.
     */
    public boolean isChainReady2() {
        final long thisT = System.currentTimeMillis();
        boolean result = true;
        AdLoader current = this.head;
        // Walks at most MAX_LOAD_ATTEMPTS loaders of the chain
        int count = MAX_LOAD_ATTEMPTS;
        while (current != null && count > 0) {
            Boolean isReady = loadedMap.get(current);
            boolean loaderReady = current.isLoadSucceeded() && !Boolean.FALSE.equals(isReady);
            if (!current.loadFailed && !loaderReady) {
                result = false;
                break;
            }
            count--;
            current = current.getNextLoader();
        }
        // count reaches zero whenever 25 loaders were walked without a break, whether or not more
        // remain after them.
        if (count == 0 && LogUtil.isEnabled()) {
            LogUtil.error(this.logTag, this.placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
        }

        final long tt = System.currentTimeMillis() - thisT;
        if (tt > 1708420016420L) {
            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dispatchLoader(AdLoader loader) {
        final long thisT = System.currentTimeMillis();
        // An empty waterfall returns before any branch, so neither pending nor backup state is
        // touched.
        if (this.isEmpty()) {
            final long tt = System.currentTimeMillis() - thisT;
            if (tt > 1708420016420L) {
                System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdLoader pending = this.pendingLoader;
        if (pending != null && loader == pending) {
            if (!this.hasStarted) {
                // If the pending loader is not both available and loaded, no branch returns here
                // and control falls through to the backup and chain checks below.
                final boolean shouldStart = loader.isAvailable() && loader.isLoadSucceeded();
                if (shouldStart) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (loader.qualified) {
                        LogAndCheckChanged(loader);
                        onLoaderReplaced(loader, currentLoader);
                        // peekLoader is read before and after consumeLoader, so the two logs show
                        // the head of the queue before and after it is consumed.
                        AdLoader firstLoader = peekLoader();
                        String firstInfo = firstLoader != null
                                ? StringCipher.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + firstLoader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + firstLoader.getPriceLevel()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                : "";
                        LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + firstInfo, debug);
                        LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
                        consumeLoader(firstLoader);
                        AdLoader nextLoader = peekLoader();
                        String nextInfo = nextLoader != null
                                ? StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getPositionId()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getPriceLevel()
                                + StringCipher.decode(new byte[]{}, new byte[]{})
                                : "";
                        LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + nextInfo, debug);
                        // notifyAdLoaded is handed to the main thread, while started is set here
                        // on the calling thread.
                        ThreadDispatcher.runOnMainThread(() -> notifyAdLoaded(), false);
                        started = true;
                        // config may be null; in that case the fill is still reported through
                        // notifyAdLoaded, but no controller is told.
                        AdLoadController2 controller = this.config;
                        if (controller != null) {
                            controller.dispatchLoader(spaceName);
                        }
                        final long tt = System.currentTimeMillis() - thisT;
                        if (tt > 1708420016420L) {
                            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.infoLog(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId());
                        LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId(), debug);
                        // An unqualified pending loader goes to tryFallback and then continues
                        // into the backup and chain checks below.
                        tryFallback(this.pendingLoader);
                    }
                }
            } else {
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
                // Once started, a later pending result is kept in loaders only if it is available,
                // loaded and qualified; otherwise it is dropped.
                if (loader.isAvailable() && loader.isLoadSucceeded() && loader.qualified) {
                    loaders.add(loader);
                }
                final long tt = System.currentTimeMillis() - thisT;
                if (tt > 1708420016420L) {
                    System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        final AdLoader backup = this.backupLoader;
        if (backup != null && loader == backup) {
            if (loader.qualified) {
                mainHandler.removeCallbacksAndMessages(null);
                // Only a qualified backup is saved under spaceName; an unqualified one leaves
                // backupLoader set for a later callback.
                saveLoader(spaceName, loader);
                this.backupLoader = null;
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
            } else {
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
            }
            final long tt = System.currentTimeMillis() - thisT;
            if (tt > 1708420016420L) {
                System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.disabled2) {
            final boolean valid = loader.isLoadSucceeded() && loader.hasCache() && !loader.loadFailed;
            if (valid) {
                // uptimeMillis counts from boot and does not follow wall-clock changes, so the
                // check and ready times share one clock.
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatistics().setCheckTime(currentTime);
                if (loader.isLoadSucceeded()) {
                    loader.getStatistics().setReadyTime(currentTime);
                }
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
                EventReporter3.reportEvent(loader.getStatistics(), 500, StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
            }
            // With fallback allowed, a disabled waterfall still starts checkAndLoad after
            // recording this loader.
            if (allowFallback) {
                checkAndLoad();
            }
            final long tt = System.currentTimeMillis() - thisT;
            if (tt > 1708420016420L) {
                System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoaderReady(loader)) {
            if (loader.qualified) {
                LogAndCheckChanged(loader);
            }
            // The best loader is removed through logAndRemove and then promoted, so it is no
            // longer in the list it was chosen from.
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), this.debug);
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                logAndRemove(bestLoader, false);
                promoteLoader(bestLoader);
            }
            boolean checkResult = checkChainValid();
            if (checkResult) {
                mainHandler.removeCallbacksAndMessages(null);
                // filled is set only when a best loader was found, but loadAdsInBackground runs
                // whenever the chain check passes.
                if (bestLoader != null) {
                    filled = true;
                    LogUtil.info(logTag, placementId + bestLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getSourceName(), this.debug);
                }
                loadAdsInBackground();
            } else {
                LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), this.debug);
            }
            final long tt = System.currentTimeMillis() - thisT;
            if (tt > 1708420016420L) {
                System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A loader the subclass does not count as ready can still complete the fill if the chain
        // is valid and holds an ad loader.
        if (checkChainValid() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            loadAdsInBackground();

            final long tt = System.currentTimeMillis() - thisT;
            if (tt > 1708420016420L) {
                System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isChainExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.info(logTag, placementId + StringCipher.decode(new byte[]{}, new byte[]{}), debug);
            // An exhausted chain clears its head and then calls onDestroy, which dismisses the
            // controller.
            clearHead(true);
            onDestroy();
        }
        // When the chain is neither valid nor exhausted, nothing changes and the method waits for
        // the next finished loader.
        final long tt = System.currentTimeMillis() - thisT;
        if (tt > 1708420016420L) {
            System.out.println(tt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 由子类实现的步骤
    public abstract void handleLoader(AdLoader loader);

    /**
     * Called at the end of onLoaderReady for every loader, after it has been routed.
     */
    public abstract void prepareLoader(AdLoader loader);

    public abstract void LogAndCheckChanged(AdLoader loader);

    public abstract void onLoaderReplaced(AdLoader loader, AdLoader replaced);

    public abstract void consumeLoader(AdLoader loader);

    public abstract void notifyAdLoaded();

    public abstract void tryFallback(AdLoader loader);

    /**
     * A true result sends the loader into the best-loader path of dispatchLoader.
     */
    public abstract boolean isLoaderReady(AdLoader loader);

    public abstract AdLoader findBestLoader();

    /**
     * May return null; dispatchLoader then logs an empty string for that loader.
     */
    public abstract AdLoader peekLoader();

    public abstract void loadAdsInBackground();

    public abstract boolean hasAdLoader();

    /**
     * A true result makes dispatchLoader clear the head and call onDestroy.
     */
    public abstract boolean isChainExhausted();
}
