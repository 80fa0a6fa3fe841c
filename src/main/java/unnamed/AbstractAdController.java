package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer {
    public static final int STATE_ERROR = -1;
    public static final int STATE_LOADED = 1;
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public boolean isLoaded;
    public AdLoader currentLoader;
    public ChildAdWaterfall childWaterfall;
    public boolean hasStartedLoading;
    private boolean hasStarted;
    private AdLoader backupLoader;
    private boolean isDestroyed;
    private LoadCallback loadCallback;
    private AdLoader pendingLoader;
    public AdWaterfall nextWaterfall;
    public boolean needsShow;
    public boolean expectsChild;
    public boolean hasBackupLoader;
    private boolean finishedNotified = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            if (message.what == 1) {
                // Remember that this loader has finished loading.
                AdLoader loader = (AdLoader) message.obj;
                AbstractAdController.getLoadedMap(AbstractAdController.this).put(loader, Boolean.TRUE);
                LogUtil.info(AbstractAdController.this.logTag,
                        AbstractAdController.this.placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AbstractAdController.this.logContext);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();
    private double bestPrice = -1.0;
    public boolean isBidding = false;

    public AbstractAdController(AdLoadParams params) {
        super(params);
    }

    private void beginLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        hasStartedLoading = true;
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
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
        AdLoader loader = this.firstLoader;
        int remaining = 25;
        while (loader != null && remaining > 0) {
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708420016420L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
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
        if (remaining == 0 && LogUtil.isDebug()) {
            LogUtil.error(logTag,
                    placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016420L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
        AdLoadListener adLoadListener = this.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean loaded = isLoaded;
        boolean noPendingWork = false;
        boolean hasResult;
        if (!loaded && !isAnyLoaderReady()) {
            hasResult = false;
        } else {
            hasResult = true;
        }
        int noNext = nextWaterfall == null ? 1 : 0;
        int childMissing = expectsChild && this.childWaterfall == null ? 1 : 0;
        AdWaterfall child = this.childWaterfall;
        int childDone = child != null && (child.isFinished() || this.childWaterfall.closed) ? 1 : 0;
        if (noNext != 0 || childMissing != 0 || childDone != 0) {
            noPendingWork = true;
        }
        LogUtil.debug(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasResult
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + noPendingWork);
        if (hasResult && noPendingWork) {
            getLoadManager().finish(loadKey);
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
        AdLoader candidate = this.firstLoader;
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

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoadedLoader();
        AdLoadRecord loadRecord = this.loadRecord;
        if (loadRecord != null && loader != null) {
            loadRecord.appendInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdSource().getSourceType());
            this.loadRecord.appendInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.loadRecord.appendInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadMode());
            this.loadRecord.appendInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.loadRecord.getSummary());
            this.loadRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        }
        String sourceId = loader != null ? loader.getSourceId() : "";
        LogUtil.info(logTag,
                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), logContext);
        AdLoadListener adLoadListener = this.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
