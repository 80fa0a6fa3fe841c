package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer {
    public void loadAdsInBackground() {
        long timeMillis = System.currentTimeMillis();
        ThreadUtils.runOnMainThread(new Runnable() {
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

    public AdLoader takeCachedLoader() {
        long timeMillis = System.currentTimeMillis();
        if (mAdFilled) {
            AdLoader head = this.headLoader;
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
        AdLoader adLoader = this.headLoader;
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
        for (i = 25; adLoader != null && i > 0; i--, adLoader = adLoader.getNextLoader()) {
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
        if (i == 0 && LogUtils.isLogEnabled()) {
            LogUtils.logThrowable(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    public boolean hasAdLoader() {
        long timeMillis = System.currentTimeMillis();
        boolean z = findBestLoader() != null;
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
            LogUtils.logInfo(logTag,
                    placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (preferBackgroundLoad) {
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
            LogUtils.logInfo(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + namedValue.amount);
            ThreadUtils.runOnMainThreadNow(new Runnable() {
                public void run() {
                    handleFloorPrice(namedValue);
                }
            });
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(str)) {
            LogUtils.logInfo(logTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferBackgroundLoad) {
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

    public abstract void compareLoaders2(AdLoader p0, AdLoader p1);
}
