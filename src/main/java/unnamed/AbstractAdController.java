/*
 * Runs the selection rounds for one ad placement over an inherited chain of loaders starting at
 * head. Loaders report in through onLoadStart, onLoaderReady or loadAd, and all of these reach
 * handleLoader. handleLoader holds the first ready bidding result behind a delayed loadHandler
 * message tracked in loadedMap, and it starts a round once the chain is valid. A round is
 * tryLoadAd when preload is set, otherwise loadAdRound. It weighs the best loaded loader against
 * the response chain's currentLoader, the fallbackController's loaders or the received bidPrice,
 * promotes the winner, then notifies the listener and calls config.dispatchLoader. The flags
 * started, filled, needsShow, allowFallback, hasBackupLoader, disabled2 and isDestroyed are shared
 * between these paths, and the Observer update callback feeds in responses and bid prices.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import java.util.Observable;

/**
 * Observer events arrive as NamedValue objects in update; the loader chain, promoteLoader,
 * pollHead, config, listener, filled and spaceName are inherited from AdWaterfall and used
 * throughout.
 */
public abstract class AbstractAdController extends AdWaterfall implements Observer {
    public static final int STATE_ERROR = -1;
    public static final int STATE_LOADED = 1;
    /**
     * Caps the chain walk in allLoadersFailed and findBestLoader2, so loaders beyond the 25th are
     * never looked at by those two methods.
     */
    private static final int MAX_LOAD_ATTEMPTS = 25;
    /**
     * checkFinished treats this as a result already in hand, without looking for a ready loader.
     */
    public boolean isLoaded;
    /**
     * Head of the response chain taken in handleRequest; rounds compare the best loaded loader
     * against it, and it is the loader promoted when the chain's own candidates lose.
     */
    public AdLoader currentLoader;
    public AdWaterfall childWaterfall;
    public boolean hasStartedLoading;
    /**
     * Set by startFallback so that the following loadAdRound skips the checkChainValid gate.
     */
    private boolean hasStarted;
    /**
     * A below-floor, non-cacheable winner held while its delayed tryFallback is pending.
     */
    private AdLoader backupLoader;
    /**
     * Set by tryFallback; loadAdRound then skips the best-loader search, and onExhausted lets a
     * needsShow request through.
     */
    private boolean isDestroyed;
        /**
         * Bidding loader waiting to be shown; startFallback hands it to tryFallback when the timer
         * fires.
         */
        private AdLoader pendingLoader;
    /**
     * checkFinished counts a null value here as having no further waterfall to wait for.
     */
    public AdWaterfall nextWaterfall;
    /**
     * Set when the promoted winner is already loaded and available, which sends the round down the
     * cached-loader path instead of the normal head notification.
     */
    public boolean needsShow;
    public boolean expectsChild;
    /**
     * True when the response chain is null or has no head; handleRequest keeps it equal to
     * currentLoader == null, so wherever it is false, currentLoader is non-null.
     */
    public boolean hasBackupLoader;
    private boolean finishedNotified = false;
    /**
     * Carries the fallback timers posted by loadAdRound; handleLoader and cancel clear every
     * pending callback on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the what == 1 messages posted by scheduleLoader, whose obj is the loader whose
     * result is being held back.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            if (message.what == 1) {
                // Remember that this loader has finished loading.
                AdLoader loader = (AdLoader) message.obj;
                // handleLoader's cancelled-loader branch later detaches a loader only if this flag
                // is TRUE, that is, only after its delay has run out.
                AbstractAdController.getLoadedMap(AbstractAdController.this).put(loader, Boolean.TRUE);
                LogUtil.info(AbstractAdController.this.logTag,
                        AbstractAdController.this.placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AbstractAdController.this.debug);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };
    /**
     * A key present means a delay was scheduled for that loader: FALSE while the message is
     * pending, TRUE once it fired; handleLoader removes entries and onLoadComplete clears the map.
     */
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();
    /**
     * Makes onExhausted run checkFinished instead of its request gates; in onLoadStart and loadAd
     * both of its branches end in handleLoader.
     */
    public boolean isBidding = false;

    /**
     * All placement settings go straight to AdWaterfall.
     */
    public AbstractAdController(Settings2 params) {
        super(params);
    }

    /**
     * Marks that loading began, then runs loadAd on the loader.
     */
    private void beginLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        hasStartedLoading = true;
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        doLoad(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain (at most 25 loaders) and returns true only if every loader
     * has finished without success.
     */
    private boolean allLoadersFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty chain skips the loop and the method returns true.
        AdLoader loader = this.head;
        int remaining = MAX_LOAD_ATTEMPTS;
        while (loader != null && remaining > 0) {
            // A loader still unfinished, like a finished one that succeeded, ends the walk with
            // false; for example, a failed A followed by an unfinished B returns false at B.
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708420016420L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                // Only finished, failed loaders use up the budget, so 25 of them in a row bring
                // remaining to 0.
                remaining--;
                loader = loader.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // remaining reaches 0 with exactly 25 failed loaders and also when more follow; the error
        // is logged and true is still returned without checking the rest.
        if (remaining == 0 && LogUtil.isEnabled()) {
            LogUtil.error(logTag,
                    placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), debug);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Logs the source id and tells the listener an ad loaded; finishLoading runs this through
     * ThreadDispatcher when the head exists.
     */
    private void notifyLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        AdEventListener3 adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks config to dispatch only when a result exists and nothing else needs waiting for;
     * onExhausted reaches it through updateStatus while isBidding is set.
     */
    private void checkFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean loaded = isLoaded;
        boolean noPendingWork = false;
        boolean hasResult;
        // A result means isLoaded, or findBestLoader2 finding a ready loader.
        if (!loaded && !isAnyLoaderReady()) {
            hasResult = false;
        } else {
            hasResult = true;
        }
        // No pending work when there is no next waterfall, when a child is expected but absent, or
        // when the child has loaded all or was cancelled. For example, with nextWaterfall set,
        // expectsChild false and no child, all three are 0 and nothing is dispatched.
        int noNext = nextWaterfall == null ? 1 : 0;
        int childMissing = expectsChild && this.childWaterfall == null ? 1 : 0;
        AdWaterfall child = this.childWaterfall;
        int childDone = child != null && (child.isAllLoaded() || this.childWaterfall.cancelled) ? 1 : 0;
        if (noNext != 0 || childMissing != 0 || childDone != 0) {
            noPendingWork = true;
        }
        LogUtil.debug(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasResult
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + noPendingWork);
        if (hasResult && noPendingWork) {
            config.dispatchLoader(spaceName);
            LogUtil.debug(logTag,
                    placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ready loader with the highest known price, or null if none qualifies.
     */
    private AdLoader findHighestPriceLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Ready loaders with a null price are never chosen, and ties keep the earlier loader;
        // prices 2.0, null, 3.5, 3.5 pick the third.
        AdLoader candidate = this.head;
        AdLoader loader = null;
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        for (; candidate != null; candidate = candidate.getNextLoader()) {
            if (isLoaderReady(candidate)) {
                // When no loader is held yet and the candidate has a price, this test fails and
                // the candidate is taken at once; otherwise the inner test reads loader.price only
                // when loader is non-null, because a null-priced candidate leaves at price == null
                // first.
                if (loader != null || candidate.price == null) {
                    Double price = candidate.price;
                    if (price == null || !(price > loader.price)) {
                        continue;
                    }
                }
                loader = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Static accessor that lets the anonymous loadHandler reach the map; it returns the field
     * itself, so writes land in this controller's map.
     */
    public static Map getLoadedMap(AbstractAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = controller.loadedMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Logs the head loader's source, ecpm, load mode, session key and source id to config, then
     * fires the listener's onAdLoaded; rounds hand it to ThreadDispatcher after fetchAndFill.
     */
    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoadedLoader();
        AdLoadController2 loadRecord = this.config;
        // The detail lines are written only when both config and a head loader exist, yet the
        // listener is still told below.
        if (loadRecord != null && loader != null) {
            loadRecord.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdSource().getSourceType());
            this.config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadMode());
            this.config.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.config.getSessionKey());
            this.config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        }
        // An empty id keeps the log line intact when pollHead returns null.
        String sourceId = loader != null ? loader.getSourceId() : "";
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        AdEventListener3 adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * When true, rounds and onExhausted skip the checkChainValid gate, and loadAd zeroes each
     * loader's ecpm.
     */
    public boolean disabled2;
    /**
     * Set at the end of a completed round; after that, rounds only re-dispatch and handleLoader
     * ignores incoming loaders until tryFallback clears it.
     */
    public boolean started;
    /**
     * Set once handleRequest gets a response; before that, tryLoadAd competes only against
     * bidPrice and loadAdRound only against fallbackController.
     */
    public boolean allowFallback;

    
    /**
     * Round used on the preload path: it picks between the chain's best ready loader, the
     * response's currentLoader and the received bid price, promotes the winner, then runs
     * processLoadResult.
     */
    private void tryLoadAd() {
        long startTime = System.currentTimeMillis();
        
        // After a completed round, only config is asked to dispatch again.
        if (started) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (this.getConfig() != null) {
                this.getConfig().dispatchLoader(this.spaceName);
            }
            
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1708420016421L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!this.disabled2 && !this.checkChainValid()) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        
        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // loader is the best cached or finished loader by ecpm, and biddingLoader the best ready
        // loader by floor price.
        AdLoader loader = this.findBestLoader(null);
        AdLoader biddingLoader = this.findBestLoader2();
        
        if (biddingLoader == null) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getPrice());
        }
        
        boolean useBidding = false; //true: 填充 currentLoader
        boolean isBetterPrice = false; //true: 填充 biddingLoader
        
            if (!this.allowFallback) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                double price;
                if (this.bidPrice >= 0.0 && biddingLoader != null && (price = biddingLoader.getPrice()) >= this.bidPrice) {
                	isBetterPrice = true;
                	LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                	    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                if (!isBetterPrice) {
                	LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                	
                	long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1708420016421L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else if (loader != null && !this.hasBackupLoader && this.currentLoader.getBidPrice() > loader.getPrice()) {
                useBidding = true;
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidPrice() 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            } else if (loader == null) {
            	LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
        if (useBidding) {
        	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            
            // Before the response loader is promoted, it is removed from the waterfall it came
            // from so it is not offered twice.
            this.filled = true;
            
            AdWaterfall waterfall = this.currentLoader.getWaterfall();
            if (waterfall != null) {
            	logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            	waterfall.logAndRemove(this.currentLoader, false);
            }
            
          this.promoteLoader(this.currentLoader);
        } else if (isBetterPrice) {
            // needsShow is set only if the winner already holds a loaded, available ad.
            if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
                this.needsShow = true;
            }
            this.promoteLoader(biddingLoader);
        } else if (this.isChainReady2() || this.disabled2) {
            if (biddingLoader != null) {
            	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            	
            	// With a response but no loader in it, the chain's bidding loader wins without a
            	// price check.
            	if (this.allowFallback && this.hasBackupLoader) {
            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            		
            		if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
            			this.needsShow = true;
            		}
            		this.promoteLoader(biddingLoader);
            	} else {
	            	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), debug);
	            
	            	// Ties go to the bidding loader: 2.0 against 2.0 promotes biddingLoader.
	            	// currentLoader is non-null here because hasBackupLoader is false.
	            	if (biddingLoader.getPrice() >= this.currentLoader.getPrice()) {
	            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
	            		
	            		if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
	            			this.needsShow = true;
	            		}
	            		this.promoteLoader(biddingLoader);
	            	} else {
	            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
	            		
	            		this.filled = true;
	            		
	            		if (this.currentLoader != null) {
			                AdWaterfall waterfall2 = this.currentLoader.getWaterfall();
			                if (waterfall2 != null) {
			                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			                    waterfall2.logAndRemove(this.currentLoader, false);
			                }
	            		}
	            		this.promoteLoader(this.currentLoader);
	            	}
            	}
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                // With no loader on either side, the next waterfall is asked to load through
                // requestAd, and this round ends without a result.
                if (this.hasBackupLoader) {
                    this.requestAd();
                    
                    long endTime = System.currentTimeMillis() - startTime;
        	        if (endTime > 1708420016421L) {
        	            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	        }
                    return;
                }
                // No ready loader in the chain, so the response loader fills the slot.
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.spaceName, debug);
                this.filled = true;
                if (this.currentLoader != null) {
	                AdWaterfall waterfall2 = this.currentLoader.getWaterfall();
	                if (waterfall2 != null) {
	                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	                    waterfall2.logAndRemove(this.currentLoader, false);
	                }
                }
                this.promoteLoader(this.currentLoader);
            }
        }else {
            // Neither the chain is valid nor disabled2 is set, so the round waits for a later
            // trigger.
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            
            long endTime = System.currentTimeMillis() - startTime;
	        if (endTime > 1708420016421L) {
	            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	        }
            return;
        }
        
        // filled records whether a ready loader remains, and a cached bidding loader that is
        // loaded and available is kept as pendingLoader.
        if (this.needsShow) {
            this.filled = (this.findBestLoader2() != null);
            final AdLoader cachedLoader = this.takeCachedLoader();
            if (cachedLoader instanceof AbstractBiddingLoader && cachedLoader.isLoaded() && cachedLoader.isAvailable()) {
                this.pendingLoader = cachedLoader;
            }
        }
        // Every branch that promotes a loader ends here.
        this.processLoadResult();
        
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016421L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Given to compareLoaders2 as the previous loader when processLoadResult handles the head.
     */
    public AdLoader lastLoad;
    /**
     * Set by performLoad after it promotes a cached loader, so later performLoad calls do nothing.
     */
    private boolean finished = false;

    /**
     * Same reporting as notifyAdLoaded, but logs the source name, ad type, ecpm, session key and
     * ad position id of the head loader.
     */
    private void logAndNotifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.config != null) {
            AdLoader pollHead = pollHead();
            if (pollHead != null) {
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getSource().getSourceName());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdType());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getEcpm());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + this.config.getSessionKey());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdPositionId());
            }
        }
        if (this.listener != null) {
            AdLoader pollHead2 = pollHead();
            LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead2 != null ? pollHead2.getAdPositionId() : "") + StringCodec.decode(new byte[0], new byte[0]), this.debug);
            this.listener.onAdLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016421L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Flags the loader as requested; loadAd calls this right after startLoad.
     */
    private void prepareLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setRequested(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016420L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Finishes a tryLoadAd round: the subclass compares the head with lastLoad when the head
     * succeeded or came from cache, then the head is finished, onExhausted and fetchAndFill run,
     * the listener is told and started is set.
     */
    private void processLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollHead = pollHead();
        if (pollHead != null) {
            if (pollHead.isLoadSucceeded() || pollHead.isFromCache()) {
                compareLoaders2(pollHead, this.lastLoad);
            }
            // finishLoad runs on the head whether or not the comparison above took place.
            pollHead.finishLoad();
        }
        String str = "";
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead != null ? StringCodec.decode(new byte[0], new byte[0]) + pollHead.getSourceType() + StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdPositionId() + StringCodec.decode(new byte[0], new byte[0]) + pollHead.getWeight() + StringCodec.decode(new byte[0], new byte[0]) : str), this.debug);
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]), this.debug);
        onExhausted();
        fetchAndFill(pollHead);
        AdLoader pollHead2 = pollHead();
        String str2 = "";
        if (pollHead2 != null) {
            str2 = StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getSourceType() + StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getAdPositionId() + StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getWeight() + StringCodec.decode(new byte[0], new byte[0]);
        }
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + str2, this.debug);
        ThreadDispatcher.runOnMainThreadNow(() -> notifyAdLoaded());
        // From here on, tryLoadAd and loadAdRound only re-dispatch.
        this.started = true;
        AdLoadController2 adLoadController = this.config;
        if (adLoadController != null) {
            adLoadController.dispatchLoader(this.spaceName);
        }
        AdLoader pollHead3 = pollHead();
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead3 != null ? pollHead3.getAdPositionId() : str) + StringCodec.decode(new byte[0], new byte[0]), this.debug);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016420L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs the failure to config and calls the listener's onAdFailed; finishLoading uses it when
     * no head loader is left.
     */
    private void notifyFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController2 adLoadController = this.config;
        if (adLoadController != null) {
            adLoadController.appendLog(StringCodec.decode(new byte[0], new byte[0]));
        }
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]), this.debug);
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdFailed(StringCodec.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016421L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Promotes the head's cached loader once, reporting a loss to every other succeeded loader
     * first.
     */
    private void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // After one success, every later call returns at once.
        if (this.finished) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016420L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogUtil.infoLog(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]));
        // An empty chain or a missing cached loader leaves finished false, so a later round can
        // try again.
        if (this.head == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016420L) {
                System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[0], new byte[0]));
            }
        } else {
            AdLoader takeCachedLoader = takeCachedLoader();
            if (takeCachedLoader == null) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1708420016420L) {
                    System.out.println(currentTimeMillis5 + StringCodec.decode(new byte[0], new byte[0]));
                }
            } else {
                AdLoader current = this.head;
                while (current != null) {
                    // Only succeeded loaders get a loss report: bidding ones always, others only
                    // if biddingEnabled and loadSucceeded are both set.
                    if (current != takeCachedLoader && current.isLoadSucceeded()) {
                        if (current.isBidding()) {
                            current.reportLoss(takeCachedLoader);
                        } else if (current.biddingEnabled && current.loadSucceeded) {
                            current.reportLoss(takeCachedLoader);
                        }
                    }
                    current = current.getNext();
                }
                // The head is cleared before the cached loader is promoted, so the winner becomes
                // the only head.
                clearHead(false);
                promoteLoader(takeCachedLoader);
                LogUtil.infoLog(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]));
                this.finished = true;
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1708420016420L) {
                    System.out.println(currentTimeMillis6 + StringCodec.decode(new byte[0], new byte[0]));
                }
            }
        }
    }

    private static final int DEFAULT_LIMIT = 25;
    /**
     * Before a response arrives, loadAdRound reads the candidate and target from its getErrorInfo
     * and lets a round go on only if the best loader's bid price reaches one of them.
     */
    public AdWaterfall fallbackController;

    /**
     * 执行一轮加载流程：比较价格、选出填充的 loader 并回调上层
     */
    private void loadAdRound() {
        // 记录开始时间
        long debugStartTime = System.currentTimeMillis();

        // After a completed round, the response loader is only saved back under spaceName and its
        // controller asked to dispatch, unless it is already the head.
        if (started) {
            if (currentLoader != null) {
                AdLoader headLoader = pollHead();
                // 当前 loader 仍是队首，无需处理
                if (headLoader != null && headLoader == currentLoader) {
                    long debugTime = System.currentTimeMillis() - debugStartTime;
                    if (debugTime > 1708420016421L) {
                        System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getWaterfall() != null) {
                    currentLoader.getWaterfall().saveLoader(spaceName, currentLoader);
                    if (currentLoader.getController() != null) {
                        currentLoader.getController().dispatchLoader(spaceName);
                    }
                }
            }

            // 输出执行时间
            long debugTime = System.currentTimeMillis() - debugStartTime;
            if (debugTime > 1708420016421L) {
                System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // hasStarted, set by startFallback, lets the retry round go on before the chain is valid.
        if (!disabled2 && !hasStarted && !checkChainValid()) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            long debugTime = System.currentTimeMillis() - debugStartTime;
            if (debugTime > 1708420016421L) {
                System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader highestPriorityLoader;
        // After tryFallback sets isDestroyed, the round acts as if nothing loaded and moves to the
        // response or backup branch.
        if (isDestroyed) {
            highestPriorityLoader = null;
        } else {
            highestPriorityLoader = findBestLoader(null);
        }

        if (highestPriorityLoader == null) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.getEcpm());
        }

        // 是否胜过兜底渠道中的 loader，以及被胜过的那个 loader
        AdLoader fallbackLoader;
        boolean shouldJumpToFallback;

        // Before a response, the round goes on only if the best bid reaches the fallback side.
        // With best 3.0 and candidate 2.5, fallbackLoader becomes the candidate. With candidate
        // 4.0 non-cacheable, a null target still jumps, a target of 2.0 jumps to the target, and a
        // cacheable candidate at 4.0 returns.
        if (!allowFallback) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            fallbackLoader = null;
            shouldJumpToFallback = false;
            if (highestPriorityLoader != null && fallbackController != null) {
                AdChainState chainErrorInfo = fallbackController.getErrorInfo();
                AdLoader lowPriorityClosedLoader = chainErrorInfo.candidate;
                AdLoader lowPriorityLoadingLoader = chainErrorInfo.target;
                double highestPriorityPrice = highestPriorityLoader.getBidPrice();

                if (lowPriorityClosedLoader != null) {
                    double closedLoaderPrice = lowPriorityClosedLoader.getBidPrice();
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowPriorityClosedLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + closedLoaderPrice);
                    if (highestPriorityPrice >= closedLoaderPrice) {
                        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fallbackLoader = lowPriorityClosedLoader;
                        shouldJumpToFallback = true;
                    } else if (!lowPriorityClosedLoader.cacheable) {
                        if (lowPriorityLoadingLoader == null) {
                            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            shouldJumpToFallback = true;
                        } else {
                            double loadingLoaderPrice = lowPriorityLoadingLoader.getBidPrice();
                            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + lowPriorityLoadingLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loadingLoaderPrice);
                            if (highestPriorityPrice >= loadingLoaderPrice) {
                                LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                fallbackLoader = lowPriorityLoadingLoader;
                                shouldJumpToFallback = true;
                            }
                        }
                    }
                } else if (lowPriorityLoadingLoader != null) {
                    double loadingLoaderPrice = lowPriorityLoadingLoader.getBidPrice();
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowPriorityLoadingLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingLoaderPrice);
                    if (highestPriorityPrice >= loadingLoaderPrice) {
                        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fallbackLoader = lowPriorityLoadingLoader;
                        shouldJumpToFallback = true;
                    }
                }
            }

            // 未胜过兜底渠道，结束本轮
            if (!shouldJumpToFallback) {
                long debugTime = System.currentTimeMillis() - debugStartTime;
                if (debugTime > 1708420016421L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // With a response in hand, no fallback comparison is made; fallbackLoader stays null
            // for the setFallback choice below.
            shouldJumpToFallback = false;
            fallbackLoader = null;
        }

        if (highestPriorityLoader != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);

            // Without the banner flag, the round always compares against the waterfall; with it,
            // the best loader must first clear getBidLimitEcpm.
            boolean shouldFallbackToWaterfall = !this.config.hasBannerFlag();
            boolean isBiddingMode = this.config.hasBannerFlag();
            Double priceThreshold = this.config.getBidLimitEcpm();

            if (isBiddingMode) {
                // A loader below the floor, for example ecpm 0.8 under a floor of 1.0, loses
                // outright; the loop recycles from the best loader onward through getNext every
                // succeeded loader that is filled, or cached and cacheable.
                if (priceThreshold != null && highestPriorityLoader.getEcpm() < priceThreshold) {
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.config.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);

                    // 低于价格底线：回收链上所有可回收的 loader
                    for (AdLoader iterator = highestPriorityLoader; iterator != null; iterator = iterator.getNext()) {
                        if (iterator.isSuccess()) {
                            if (iterator.isFilled()) {
                                iterator.recycle(highestPriorityLoader);
                            } else if (iterator.cached && iterator.cacheable) {
                                iterator.recycle(highestPriorityLoader);
                            }
                        }
                    }
                    // The head is cleared and needsShow is reset, so the response loader promoted
                    // below is the only result.
                    clearHead(false);
                    this.filled = true;
                    this.needsShow = false;

                    AdLoader loader = this.currentLoader;
                    if (loader != null) {
                        AdWaterfall loaderController = loader.getWaterfall();
                        if (loaderController != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loaderController.logAndRemove(this.currentLoader, false);
                        }
                        promoteLoader(this.currentLoader);
                    }
                } else {
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getBidLimitEcpm(), debug);
                    shouldFallbackToWaterfall = true;
                }
            }

            if (shouldFallbackToWaterfall) {
                // This branch needs allowFallback true and hasBackupLoader false, because with
                // allowFallback false the round only gets here when shouldJumpToFallback is set;
                // currentLoader is therefore non-null.
                if (!shouldJumpToFallback && (!allowFallback || !hasBackupLoader)) {
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), debug);
                    // A tie goes to the chain's loader. Its fallback is the next-best chain loader
                    // only if that beats currentLoader: winner 3.0, current 2.0 and replacement
                    // 2.5 give the replacement, while a replacement at 1.5 gives currentLoader.
                    if (highestPriorityLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                        AdLoader replacementLoader = findReplacementLoader(highestPriorityLoader);
                        AdLoader loader = currentLoader;
                        highestPriorityLoader.setFallback(replacementLoader == null
                                || !(replacementLoader.getEcpm() > currentLoader.getEcpm()) ? loader : replacementLoader);
                        if (highestPriorityLoader.isSuccess() && highestPriorityLoader.isFilled()) {
                            needsShow = true;
                        }
                        promoteLoader(highestPriorityLoader);
                    } else {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                        // currentLoader wins. In banner mode, a losing loader that still clears
                        // the floor is taken out of this chain, so it is not lost.
                        filled = true;
                        if (this.config.hasBannerFlag() && this.config.getBidLimitEcpm() != null
                                && highestPriorityLoader.getBidPrice() >= this.config.getBidLimitEcpm()) {
                            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.config.getBidLimitEcpm(), debug);
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.logAndRemove(highestPriorityLoader, false);
                            highestPriorityLoader.setFallback(null);
                            // A filled, non-cacheable loader cannot be kept, so started is set and
                            // tryFallback is posted after lastUpdateTime to retry with it
                            // detached; a cacheable, unfilled one is saved under spaceName
                            // instead.
                            if (highestPriorityLoader.isFilled()) {
                                if (!highestPriorityLoader.cacheable) {
                                    this.started = true;
                                    this.backupLoader = highestPriorityLoader;
                                    final AdLoader loaderRef = highestPriorityLoader;
                                    this.mainHandler.postDelayed(() -> this.tryFallback(loaderRef), this.lastUpdateTime);
                                    ((AbstractBiddingLoader) highestPriorityLoader).reportFinish();
                                }
                            } else if (highestPriorityLoader.cacheable) {
                                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                                this.saveLoader(this.spaceName, highestPriorityLoader);
                                removeResult(highestPriorityLoader);
                            }
                        }
                        AdLoader loader = this.currentLoader;
                        if (loader != null) {
                            AdWaterfall loaderController = loader.getWaterfall();
                            if (loaderController != null) {
                                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaderController.logAndRemove(this.currentLoader, false);
                            }
                        }
                        promoteLoader(this.currentLoader);
                    }
                } else {
                    if (shouldJumpToFallback) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                    }
                    if (allowFallback && hasBackupLoader) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                    }
                    AdLoader replacementLoader = findReplacementLoader(highestPriorityLoader);
                    // fallbackLoader becomes the fallback only if it is cached, cacheable, and
                    // beats any replacement by ecpm, as 2.2 against 2.0 would; in every other case
                    // the replacement, possibly null, is used.
                    highestPriorityLoader.setFallback(fallbackLoader == null || !fallbackLoader.cached || !fallbackLoader.cacheable
                            || replacementLoader != null && !(fallbackLoader.getEcpm() > replacementLoader.getEcpm())
                            ? replacementLoader : fallbackLoader);
                    if (highestPriorityLoader.isSuccess() && highestPriorityLoader.isFilled()) {
                        needsShow = true;
                    }
                    promoteLoader(highestPriorityLoader);
                }
            }
        } else {
            // No best loader. This is reachable only with allowFallback true, since otherwise the
            // round returned above, so the backup or response path decides.
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            if (hasBackupLoader) {
                this.requestAd();
                long debugTime = System.currentTimeMillis() - debugStartTime;
                if (debugTime > 1708420016421L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceName, debug);
            filled = true;
            AdLoader loader = this.currentLoader;
            if (loader != null) {
                AdWaterfall loaderController = loader.getWaterfall();
                if (loaderController != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderController.logAndRemove(this.currentLoader, false);
                }
            }
            promoteLoader(this.currentLoader);
        }

        // Runs before the needsShow check so that a cached winner already sits at the head.
        performLoad();

        if (this.needsShow) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            AdLoader battleLoader = takeCachedLoader();
            if (battleLoader == null) {
                if (!filled) {
                    LogUtil.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                battleLoader.onSelected();
            }

            // 竞价素材不可缓存时，起定时器等待展示
            if (battleLoader instanceof AbstractBiddingLoader && battleLoader.isSuccess() && battleLoader.isFilled()
                    && !battleLoader.cacheable) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                this.pendingLoader = battleLoader;
                this.started = true;
                this.mainHandler.postDelayed(() -> this.startFallback(), this.lastUpdateTime);
                ((AbstractBiddingLoader) this.pendingLoader).reportFinish();
                this.pendingLoader.statistics.setStartTime(SystemClock.uptimeMillis());
                long debugTime = System.currentTimeMillis() - debugStartTime;
                if (debugTime > 1708420016421L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The normal path: the subclass compares the head with currentLoader when it succeeded or
        // is still loading, then the head is marked selected.
        AdLoader headLoader = pollHead();
        if (headLoader != null) {
            if (headLoader.isSuccess() || headLoader.isLoading()) {
                compareLoaders2(headLoader, currentLoader);
            }
            headLoader.onSelected();
        }

        onExhausted();

        String exhaustedLoaderInfo = headLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + exhaustedLoaderInfo, debug);

        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        fetchAndFill(headLoader);

        AdLoader latestLoader = pollHead();
        String loaderInfo = latestLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + latestLoader.getPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + latestLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + latestLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, debug);

        // notifyAdLoaded goes through ThreadDispatcher, and started is set right after so that
        // further rounds only re-dispatch.
        ThreadDispatcher.runOnMainThreadNow(this::notifyAdLoaded);
        this.started = true;

        if (this.config != null) {
            this.config.dispatchLoader(this.spaceName);
        }

        // 输出总耗时
        long totalFetchTime = System.currentTimeMillis() - debugStartTime;
        if (totalFetchTime > 1708420016421L) {
            System.out.println(totalFetchTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
   private static final int DEFAULT_VALUE = 25;
   /**
    * The response chain stored by handleRequest; onExhausted will not request more while it is
    * neither logging nor valid.
    */
   public AbstractAdChain currentResponse;
   /**
    * -1 means no bid price yet; tryLoadAd and handleBidPrice both require a value of at least 0.
    */
   private double bidPrice = -1.0;

   // A cached loader with a known price is returned at once; otherwise the best finished one is kept.
   private AdLoader findBestLoader(AdLoader except) {
      // Null ecpm is never chosen, and the first loader with an ecpm is taken. A cached, ready
      // loader returns at once only if it beats the best so far: finished A at 1.0 followed by
      // cached B at 1.2 returns B without looking further, while B at 0.5 does not.
      AdLoader find = null;
      for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
         if (loader != except) {
            if (loader.isCached() && loader.isCacheReady()) {
               if (find == null && loader.ecpm != null) {
                  return loader;
               } else if (loader.ecpm != null && loader.ecpm.doubleValue() > find.ecpm.doubleValue()) {
                  return loader;
               }
            }
            if (loader.loadFinished && loader.loadSucceeded) {
               if (find == null && loader.ecpm != null) {
                  find = loader;
               } else if (loader.ecpm != null && loader.ecpm.doubleValue() > find.ecpm
                     .doubleValue()) {
                  find = loader;
               }
            }
         }
      }
      return find;
   }

   /**
    * Stores the response, then sets allowFallback and currentLoader. A null or empty chain sets
    * hasBackupLoader, so rounds fall through to the next waterfall. A round starts only if the
    * chain is valid or disabled2 is set.
    */
   private void handleRequest(AbstractAdChain chain) {
      currentResponse = chain;
      allowFallback = true;
      if (chain == null) {
         hasBackupLoader = true;
      } else {
         currentLoader = chain.pollHead();
         hasBackupLoader = currentLoader == null;
      }
      if (checkChainValid() || disabled2) {
         if (preload) {
            runInBackground();
         } else {
            loadAdsInBackground();
         }
      } else {
         LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
      }
   }

   /**
    * Copies the response's log buffer into this one between two marker strings; a null chain or
    * buffer adds nothing.
    */
   private void appendLog(AbstractAdChain chain) {
      StringBuffer buffer = chain != null ? chain.logBuffer : null;
      if (buffer != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         logBuffer.append(buffer);
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The message uses what == 1 and the loader as obj, so handleLoader can cancel exactly this one
    * with removeMessages(1, loader).
    */
   private void scheduleLoader(AdLoader loader) {
      Message message = Message.obtain(loadHandler, 1, loader);
      loadHandler.sendMessageDelayed(message, lastUpdateTime);
   }

   /**
    * The price is stored before any early return, so a later tryLoadAd still compares against it.
    * A ready loader wins only when its price reaches a non-negative bid: bid 1.2 with a price of
    * 1.5 promotes it and runs finishLoading, while a bid of -1 never does.
    */
   private void handleBidPrice(double bidPrice) {
      this.bidPrice = bidPrice;
      if (started) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      if (disabled2) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      if (!isBiddingEnabled()) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      AdLoader loader = getReadyLoader();
      if (loader != null) {
         // The ready loader wins only when it reaches a valid bid price
         if (loader.getPrice() >= bidPrice && bidPrice >= 0.0) {
            LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectLoader(loader);
            finishLoad();
         } else {
            LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Only the amount of the response is used.
    */
   private void onBidResponse(NamedValue response) {
      handleBidPrice(response.amount);
   }

   /**
    * Resets started and filled so the new round is not cut short, and sets isDestroyed so
    * loadAdRound skips the best-loader search; the held loader, if any, is detached first.
    */
   private void tryFallback(AdLoader loader) {
      if (loader != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         detachLoader(loader);
      }
      started = false;
      filled = false;
      isDestroyed = true;
      if (preload) {
         runInBackground();
      } else {
         loadAdsInBackground();
      }
   }

   /**
    * hasStarted lets the retry round pass loadAdRound's validity gate.
    */
   private void startFallback() {
      hasStarted = true;
      LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
      tryFallback(pendingLoader);
   }

   // True only when every loader finished loading and none of them succeeded
   private boolean isChainExhausted() {
      // A cached loader that is ready and available also counts as a result; an empty chain
      // returns true, and unlike allLoadersFailed there is no 25-loader cap.
      for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
         if (loader.isCached() && loader.isCacheReady() && loader.isCacheAvailable()) {
            return false;
         }
         if (loader.loadFinished) {
            if (loader.loadSucceeded) {
               return false;
            }
         } else {
            return false;
         }
      }
      return true;
   }
    /**
     * The next waterfall: requestAd calls its onLoadComplete, and cancel is passed on to it.
     */
    public AdWaterfall dispatcher;

    @Override
    public void onExhausted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBidding) {
            updateStatus();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016420L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall response = this.currentResponse;
        if (response != null) {
            if (!allowFallback) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!response.logging && !response.checkChainValid()) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!allowFallback && !disabled2) {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016420L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With needsShow, a completed round with a head requests right away; otherwise the request
        // goes ahead only after tryFallback has set isDestroyed.
        if (needsShow) {
            if(started && pollHead() != null) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().requestAd(adKey);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if(!isDestroyed){
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The final request also needs a valid chain unless disabled2 is set.
        if (!disabled2 && !checkChainValid()) {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016420L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getConfig().requestAd(adKey);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isBidding) {
            handleLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        if(!disabled2 || allowFallback) {
            onExhausted();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(AdWaterfall dispatcher) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dispatcher = dispatcher;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: startLoad, then prepareLoader marks the loader requested, then handleLoader
     * sees it. With disabled2, ecpm is zeroed before the start and the load state is set to 2
     * afterward.
     */
    public void loadAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if(disabled2){
            loader.setEcpm(0.0);
        }
        loader.startLoad();
        prepareLoader(loader);
        if (isBidding) {
            handleLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        if(disabled2){
            loader.setLoadState(2);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills from the chain and reports once. A head loader means success and sets initialized;
     * none means failure. started is set in both cases, so rounds afterward only re-dispatch.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        onExhausted();
        fetchAndFill(null);
        AdLoader loader = pollHead();
        if (loader != null) {
            initialized = true;
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            ThreadDispatcher.runOnMainThreadNow(() -> notifyLoaderLoaded(loader));
        } else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceName, debug);
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            ThreadDispatcher.runOnMainThreadNow(() -> notifyFailure());
        }
        started = true;
        final AdLoadController2 config = this.config;
        if(config != null){
            config.dispatchLoader(spaceName);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A preloaded ad that is loaded, valid and not yet shown is ready; otherwise the loader must
     * have finished with loadSuccess.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.isPreloaded() && loader.isLoaded() && loader.isValid() && !loader.shown) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016420L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean ready = loader.loadSuccess && loader.loadFinished;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdLoader findCurrent(boolean tryNext) {
        long currentTimeMillis = System.currentTimeMillis();
        if (filled) {
            AdLoader head = this.head;
            if (head != null) {
                AdLoader next = head.getNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            }
            if(!tryNext){
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = getNextLoader(false);
            if (loader != null) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), debug);
                promoteLoader(loader);
                AdLoader polled = pollHead();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420016420L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polled;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * handleLoader and onLoadComplete call this without a null check, so setController must run
     * before any loader reports or a load completes.
     */
    private AdOverlayHost callback;

    /**
     * Central handler for each loader report: it ignores reports after a completed round, parks
     * cancelled loaders, applies the price floor, delays the first ready bidding result, and
     * starts a round once the chain is ready.
     */
    public void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasActiveChain()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean loadedFlag = loadedMap.get(loader);
        if (loader.cancelled) {
            boolean finished;
            // A cancelled loader is parked only once its delay has fired, or, under disabled2,
            // once it is ready or failed; the TRUE entry is consumed so it counts once.
            if (loader.isAvailable() && Boolean.TRUE.equals(loadedFlag)) {
                loadedMap.remove(loader);
                finished = true;
            } else finished = false;

            if (!finished && (loader.isReady() || loader.isFailed())) {
                if (disabled2) finished = true;
            }

            if (finished) {
                LogUtil.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                saveLoader(spaceName, loader);
                if (started && config != null) {
                    config.dispatchLoader(spaceName);
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016420L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // With disabled2, an available, biddable loader with no scheduled delay gets matching
        // start and end times and a 500 event report, then checkAndLoad takes over.
        if (disabled2) {
            if (loader.isAvailable() && loader.isBiddable() && !loadedMap.containsKey(loader)) {
                long time = SystemClock.uptimeMillis();
                loader.getStats().setStartTime(time);
                if (loader.isAvailable()) loader.getStats().setEndTime(time);
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
                EventReporter3.reportEvent(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            }
            checkAndLoad();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A ready loader priced below the configured limit is flagged and no longer counted as cancelled
        double bidLimit;
        // A ready loader under the configured floor is marked promoted and skipLoad and
        // un-cancelled, which keeps it out of the delay scheduling below.
        if (config.hasBannerFlag() && loader.isReady() && config.getBidLimitEcpm() != null && loader.getPrice() < (bidLimit = config.getBidLimitEcpm())) {
            loader.promoted = true;
            loader.cancelled = false;
            loader.skipLoad = true;
        }

        // If every loader finished and none succeeded, the pending timers are dropped and the host
        // is detached.
        if (shouldStopLoading()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.onDetach();
        }

        // The first time an available bidding loader reports ready, its result is held for
        // lastUpdateTime: the map gets FALSE, the delayed message is queued, and the win is
        // reported.
        if (!loadedMap.containsKey(loader) && loader instanceof AbstractBiddingLoader && loader.isReady() && loader.isAvailable() && !loader.cancelled && !loader.skipLoad) {
            loadedMap.put(loader, false);
            scheduleLoader(loader);
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AbstractBiddingLoader) loader).reportFinish();
            loader.setStartTime(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any later report cancels a pending delay and forgets the entry, so the next ready report
        // from the same loader is delayed again.
        loadHandler.removeMessages(1, loader);
        loadedMap.remove(loader);

        if (isLoaderReady(loader)) {
            // A cancelled, ready loader is removed from the results, saved under spaceName and
            // appended back to the chain.
            if (loader.cancelled) {
                removeResult(loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(loader, false);
                saveLoader(spaceName, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // The best ready loader is attached to this controller and moved to the head unless a
            // round already completed.
            AdLoader best = findBestLoader2();
            if (best != null) {
                best.attach(this);
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPrice(), debug);
                if (!started) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(best, false);
                    promoteLoader(best);
                }
            }
            // Once the chain is valid, pending timers are dropped and the preload round runs.
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    LogUtil.info(logTag, placementId + best.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName(), debug);
                }
                runInBackground();
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady2() && findBestLoader2() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            runInBackground();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // isChainReady means every loader finished without success, so the host is attached in
        // that case.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            callback.onAttach();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The inherited disabled flag is set only when the host is an AdLoadTask2 or a
     * BiddingAdController.
     */
    public void setController(AdOverlayHost listener) {
        long start = System.currentTimeMillis();
        this.callback = listener;
        this.disabled = listener instanceof AdLoadTask2 || listener instanceof BiddingAdController;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands tryLoadAd to ThreadDispatcher.runOnMainThread.
     */
    public void runInBackground() {
        long start = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> tryLoadAd(), false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        super.cancel();
        if (dispatcher != null) dispatcher.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long start = System.currentTimeMillis();
        loadedMap.clear();
        if (!callback.isVisible()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader iter = head;
        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (preload ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (iter != null) {
            String label;
            // Labels are checked in this order, so a failed loader is labelled failed even if it
            // also reports available.
            if (iter.isFailed()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (iter.isAvailable()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (iter.isReady()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else label = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
            iter.resetTimer();
            getConfig().incrementRequestCount(adKey);
            iter = iter.getNext();
        }
        mainHandler.postDelayed(callback.getTask(), lastUpdateTime);
        new AdLoadController2.ManagerProxy(config).release();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Hands loadAdRound to ThreadDispatcher.runOnMainThread.
     */
    public void loadAdsInBackground() {
        long timeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(new Runnable() {
            public void run() {
                loadAdRound();
            }
        }, false);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the head's cached loader only while filled; otherwise null.
     */
    public AdLoader takeCachedLoader() {
        long timeMillis = System.currentTimeMillis();
        if (filled) {
            AdLoader head = this.head;
            if (head != null) {
                AdLoader cachedLoader = head.getCachedLoader();
                long elapsed = System.currentTimeMillis() - timeMillis;
                if (elapsed > 1708420016420L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return cachedLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader findBestLoader2() {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        AdLoader adLoader2 = null;
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1708420016420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        int i;
        // Walks at most 25 loaders of the chain, keeping the ready one with the highest floor price.
        for (i = MAX_LOAD_ATTEMPTS; adLoader != null && i > 0; i--, adLoader = adLoader.getNextLoader()) {
            // Qualifying loaders are ready, marked shouldRefresh and loadSucceeded. A null
            // floorPrice is never chosen, and ties keep the earlier loader: floors 1.0, 2.0, 2.0
            // pick the second.
            if (isLoaderReady(adLoader) && adLoader.shouldRefresh && adLoader.loadSucceeded) {
                if (adLoader2 != null || adLoader.floorPrice == null) {
                    Double floorPrice = adLoader.floorPrice;
                    if (floorPrice == null || !(floorPrice > adLoader2.floorPrice)) {
                        continue;
                    }
                }
                adLoader2 = adLoader;
            }
        }
        // i reaches 0 after 25 iterations whether or not more loaders follow, so a chain of
        // exactly 25 also logs the error.
        if (i == 0 && LogUtil.isEnabled()) {
            LogUtil.error(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    debug);
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    /**
     * True when findBestLoader finds any cached or finished loader that has an ecpm.
     */
    public boolean hasAdLoader() {
        long timeMillis = System.currentTimeMillis();
        boolean z = findBestLoader(null) != null;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void update(Observable observable, Object obj) {
        long timeMillis = System.currentTimeMillis();
        if (!(obj instanceof NamedValue)) {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1708420016420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        final NamedValue namedValue = (NamedValue) obj;
        String str = namedValue.name;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(str)) {
            LogUtil.infoLog(logTag,
                    placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (preload) {
                runInBackground();
            } else {
                loadAdsInBackground();
            }
            onExhausted();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(str)) {
            appendLog(namedValue.itemInfo);
            handleRequest(namedValue.itemInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(str)) {
            LogUtil.infoLog(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + namedValue.amount);
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                public void run() {
                    handleBidPrice(namedValue.amount);
                }
            });
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(str)) {
            LogUtil.infoLog(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preload) {
                runInBackground();
            } else {
                loadAdsInBackground();
            }
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses get the new head first and the previous loader second: lastLoad from
     * processLoadResult, currentLoader from loadAdRound.
     */
    public abstract void compareLoaders2(AdLoader p0, AdLoader p1);

    // ---- 名字不同、意思相同的调用 ----
    private void dispatchLoader(AdLoader loader) {
        handleLoader(loader);
    }

    private void doLoad(AdLoader loader) {
        loadAd(loader);
    }

    private boolean isAnyLoaderReady() {
        return findBestLoader2() != null;
    }

    private AdLoader getLoadedLoader() {
        return pollHead();
    }

    private AdLoader getReadyLoader() {
        return findBestLoader2();
    }

    private void selectLoader(AdLoader loader) {
        promoteLoader(loader);
    }

    private void finishLoad() {
        finishLoading();
    }

    private boolean isBiddingEnabled() {
        return bidEnabled;
    }

    private void updateStatus() {
        checkFinished();
    }

    /**
     * isChainExhausted is true only when every loader finished without success.
     */
    private boolean shouldStopLoading() {
        return isChainExhausted();
    }

    private boolean hasActiveChain() {
        return started;
    }

    /**
     * Despite the name, this is true only when every loader finished and none succeeded.
     */
    private boolean isChainReady() {
        return isChainExhausted();
    }

    public boolean isChainReady2() {
        return checkChainValid();
    }

    private AdLoader findReplacementLoader(AdLoader except) {
        return findBestLoader(except);
    }

    /** 没有可用的结果时，让下一层瀑布流开始加载。 */
    private void requestAd() {
        if (dispatcher != null) {
            dispatcher.onLoadComplete();
        }
    }

    /** 本控制器所看管的第一层瀑布流。 */
    public AdWaterfall getNextChain() {
        return dispatcher;
    }

    @Override
    public void onDestroy() {
        cancel();
    }

    /** 直接挂在控制器上的加载器（竞价）加载成功后与结束时同样处理。 */
    @Override
    public void onLoaderReady(AdLoader loader) {
        onLoadStart(loader);
    }
}
