package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告控制器基类
 */
public abstract class AbstractAdController extends AdWaterfall implements Observer {

    private static final int DEFAULT_LIMIT = 25;
    public boolean disabled2;
    public AdLoader currentLoader;
    public boolean hasStarted;
    private boolean isDestroyed;
    private AdLoader pendingLoader;
    private boolean needsShow;
    private AdLoader backupLoader;
    public AdWaterfall fallbackController;
    public boolean started;
    public boolean allowFallback;
    public boolean hasBackupLoader;

    /** Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 执行一轮加载流程：比较价格、选出填充的 loader 并回调上层
     */
    private void loadAdRound() {
        // 记录开始时间
        long debugStartTime = System.currentTimeMillis();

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
                    currentLoader.getWaterfall().saveLoader(loadContext, currentLoader);
                    if (currentLoader.getCallback() != null) {
                        currentLoader.getCallback().dispatch(loadContext);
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

        if (!disabled2 && !hasStarted && !checkChainValid()) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
            long debugTime = System.currentTimeMillis() - debugStartTime;
            if (debugTime > 1708420016421L) {
                System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader highestPriorityLoader;
        if (isDestroyed) {
            highestPriorityLoader = null;
        } else {
            highestPriorityLoader = findBestLoader();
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

        if (!allowFallback) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
            fallbackLoader = null;
            shouldJumpToFallback = false;
            if (highestPriorityLoader != null && fallbackController != null) {
                AdChainState chainErrorInfo = fallbackController.getErrorInfo();
                AdLoader lowPriorityClosedLoader = chainErrorInfo.closedLoader;
                AdLoader lowPriorityLoadingLoader = chainErrorInfo.loadingLoader;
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
            shouldJumpToFallback = false;
            fallbackLoader = null;
        }

        if (highestPriorityLoader != null) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);

            boolean shouldFallbackToWaterfall = !this.config.isBiddingEnabled();
            boolean isBiddingMode = this.config.isBiddingEnabled();
            Double priceThreshold = this.config.getPriceFloor();

            if (isBiddingMode) {
                if (priceThreshold != null && highestPriorityLoader.getEcpm() < priceThreshold) {
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.config.getPriceFloor() + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);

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
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getPriceFloor(), indexOf);
                    shouldFallbackToWaterfall = true;
                }
            }

            if (shouldFallbackToWaterfall) {
                if (!shouldJumpToFallback && (!allowFallback || !hasBackupLoader)) {
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestPriorityLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), indexOf);
                    if (highestPriorityLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
                        AdLoader replacementLoader = findReplacementLoader(highestPriorityLoader);
                        AdLoader loader = currentLoader;
                        highestPriorityLoader.setFallback(replacementLoader == null
                                || !(replacementLoader.getEcpm() > currentLoader.getEcpm()) ? loader : replacementLoader);
                        if (highestPriorityLoader.isSuccess() && highestPriorityLoader.isFilled()) {
                            needsShow = true;
                        }
                        promoteLoader(highestPriorityLoader);
                    } else {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
                        filled = true;
                        if (this.config.isBiddingEnabled() && this.config.getPriceFloor() != null
                                && highestPriorityLoader.getBidPrice() >= this.config.getPriceFloor()) {
                            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.config.getPriceFloor(), indexOf);
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.logAndRemove(highestPriorityLoader, false);
                            highestPriorityLoader.setFallback(null);
                            if (highestPriorityLoader.isFilled()) {
                                if (!highestPriorityLoader.cacheable) {
                                    this.started = true;
                                    this.backupLoader = highestPriorityLoader;
                                    final AdLoader loaderRef = highestPriorityLoader;
                                    this.mainHandler.postDelayed(() -> this.startLoad(loaderRef), this.lastUpdateTime);
                                    ((AbstractBiddingLoader) highestPriorityLoader).reportFinish();
                                }
                            } else if (highestPriorityLoader.cacheable) {
                                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
                                this.saveLoader(this.loadContext, highestPriorityLoader);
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
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
                    }
                    if (allowFallback && hasBackupLoader) {
                        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
                    }
                    AdLoader replacementLoader = findReplacementLoader(highestPriorityLoader);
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
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
            if (hasBackupLoader) {
                this.requestAd();
                long debugTime = System.currentTimeMillis() - debugStartTime;
                if (debugTime > 1708420016421L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo, indexOf);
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

        performLoad();

        if (this.needsShow) {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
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
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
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
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + exhaustedLoaderInfo, indexOf);

        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), indexOf);
        fetchAndFill(headLoader);

        AdLoader latestLoader = pollHead();
        String loaderInfo = latestLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + latestLoader.getPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + latestLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + latestLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, indexOf);

        ThreadDispatcher.runOnMainThreadNow(this::reportLoadedAd);
        this.started = true;

        if (this.config != null) {
            this.config.dispatchLoader(this.loadContext);
        }

        // 输出总耗时
        long totalFetchTime = System.currentTimeMillis() - debugStartTime;
        if (totalFetchTime > 1708420016421L) {
            System.out.println(totalFetchTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
