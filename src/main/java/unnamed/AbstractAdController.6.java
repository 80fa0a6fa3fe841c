package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer{
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public boolean disabled2;
    public AbstractAdChain currentResponse;
    private boolean isDestroyed;
    private boolean needsShow;
    public AdWaterfall dispatcher;
    public boolean started;
    public boolean allowFallback;
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();

    @Override
    public void onExhausted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (concurrentLoad) {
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
        if (needsShow) {
            if(started && pollHead() != null) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().notifyFilled(adKey);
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
        if (!disabled2 && !checkChainValid()) {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016420L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getConfig().notifyFilled(adKey);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (concurrentLoad) {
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

    public void loadAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if(disabled2){
            loader.setEcpm(0.0);
        }
        loader.startLoad();
        prepareLoader(loader);
        if (concurrentLoad) {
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

    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        onExhausted();
        fetchAndFill(null);
        AdLoader loader = pollHead();
        if (loader != null) {
            initialized = true;
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
            ThreadDispatcher.runOnMainThreadNow(() -> notifyAdLoaded(loader));
        } else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceName, logContext);
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
            ThreadDispatcher.runOnMainThreadNow(() -> notifyFailure());
        }
        started = true;
        final AdLoadController2 config = this.config;
        if(config != null){
            config.onLoadFinished(sessionKey);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016420L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), logContext);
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
}
