package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();
    public AdWaterfall dispatcher;
    public boolean started;
    public boolean disabled2;
    private AdLoadListener callback;
    private AdLoader pendingLoader;
    private static final int MAX_LOAD_ATTEMPTS = 25;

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

        if (disabled2) {
            if (loader.isAvailable() && loader.isBiddable() && !loadedMap.containsKey(loader)) {
                long time = SystemClock.uptimeMillis();
                loader.getStats().setStartTime(time);
                if (loader.isAvailable()) loader.getStats().setEndTime(time);
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                AdCounter2.reportEvent(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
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
        if (config.hasBannerFlag() && loader.isReady() && loader.getPrice() < (bidLimit = config.getBidLimitEcpm())) {
            loader.promoted = true;
            loader.cancelled = false;
            loader.skipLoad = true;
        }

        if (shouldStopLoading()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.onDetach();
        }

        if (!loadedMap.containsKey(loader) && loader instanceof AbstractBiddingLoader && loader.isReady() && loader.isAvailable() && !loader.cancelled && !loader.skipLoad) {
            loadedMap.put(loader, false);
            scheduleLoader(loader);
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AbstractBiddingLoader) loader).reportFinish();
            loader.timer.markStart(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(1, loader);
        loadedMap.remove(loader);

        if (isLoaderReady(loader)) {
            if (loader.cancelled) {
                removeResult(loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(loader, false);
                saveLoader(spaceName, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader best = findBestLoader2();
            if (best != null) {
                best.attach(this);
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPrice(), logEnabled);
                if (!started) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(best, false);
                    promoteLoader(best);
                }
            }
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    LogUtil.info(logTag, placementId + best.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName(), logEnabled);
                }
                runInBackground();
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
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

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            callback.onAttach();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdLoadListener listener) {
        long start = System.currentTimeMillis();
        this.callback = listener;
        this.disabled = listener instanceof AdLoadTask2 || listener instanceof BiddingAdController;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        LoaderCache.clear();
        if (!callback.isVisible()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016420L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader iter = head;
        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (iter != null) {
            String label;
            if (iter.isFailed()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (iter.isAvailable()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (iter.isReady()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
            else label = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            iter.resetTimer();
            getConfig().markResultKey(adKey);
            iter = iter.getNext();
        }
        mainHandler.postDelayed(callback.getTask(), timeoutMillis);
        new AdLoadController2.ManagerProxy(config).release();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016420L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
