package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = i1II1il1II.II1i(new byte[]{},
            new byte[]{});
    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_SIZE = 128;
    private static final int CACHE_CAPACITY = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_64 = 64;
    private final AdPositionController adManager;
    private AdListenerGroup adListener;
    private AdLoader adLoader;
    private int adPositionType;
    private AdWaterfall adShower;
    private BottomAdPoolItemHolder loadListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private final Handler mainHandler;
    private final String positionId;
    private StringBuilder adInfoBuilder;
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    private LoaderSource loaderCache;
    private final Map<String, SessionRecord> cacheKeyMapping = new ConcurrentHashMap<>();
    private ViewStateHolder requestParams;
    private String cacheKeyInUse;
    public String currentAdKey;
    private long lastCacheAccessTime;
    private long loadStartTime;
    private long requestTimestamp;
    public volatile boolean ready;
    private boolean isMarketPositionPresent;

    public void attachListener(AdCallback callback) {
        long startTime = System.currentTimeMillis();
        this.adListener = new AdListenerGroup(callback, this.listeners) {
            private void reportAutoLoadTime() {
                long startTime = System.currentTimeMillis();
                AdPositionController scheduler = AdLoadController2.getScheduler(AdLoadController2.this);
                AdLoadController2 controller = AdLoadController2.this;
                scheduler.onLoadSucceeded(controller, controller.getLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdPrepared() {
                long startTime = System.currentTimeMillis();
                ReportLogger.reportStart(AdLoadController2.getPositionId(AdLoadController2.this));
                ThreadDispatcher.runOnMainThreadNow(() -> reportAutoLoadTime());
                super.onAdPrepared();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdEvent(AdError2 error) {
                long startTime = System.currentTimeMillis();
                ReportLogger.reportResult(AdLoadController2.getPositionId(AdLoadController2.this), error);
                AdLoadController2.postEvent(AdLoadController2.this, error);
                super.onAdEvent(error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                AdLoadController2.setLoading(AdLoadController2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
                if (AdLoadController2.this.isReady()) {
                    ReportLogger.reportFailure(AdLoadController2.getPositionId(AdLoadController2.this), message);
                }
                AdLoadController2.resetAdState(AdLoadController2.this);
                if (i1II1il1II.II1i(new byte[]{},
                        new byte[]{}).equals(message)) {
                    AdLoadController2.this.ready = true;
                }
                super.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdLoadController2.this.getLoader();
                LogUtil.debugAll(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.Ii1iIIi() : -1));
                if (AdLoadController2.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016500L) {
                        System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.isReady()) {
                    ReportLogger.reportLoaded(AdLoadController2.getPositionId(AdLoadController2.this), AdLoadController2.this.getLoader());
                }
                AdLoadController2.resetAdState(AdLoadController2.this);
                super.onAdLoaded();
                // Hand a usable loader over to the matching pool
                if (AdLoadController2.this.isLoading() && loader != null && !loader.i11Il() && !loader.I1l1Ii1I()
                        && loader.il1Illi1II() != 0) {
                    if (AdLoadController2.this.hasBannerFlag()) {
                        AdLoaderPool.getRequestType().saveLoader(AdLoadController2.this.currentAdKey, loader);
                    } else {
                        AdLoaderPool.getDefaultConfig().addLoader(AdLoadController2.this.currentAdKey, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public SessionRecord getOrCreateSession(String key) {
        long startTime = System.currentTimeMillis();
        SessionRecord session;
        if (cacheKeyMapping.containsKey(key)) {
            session = cacheKeyMapping.get(key);
        } else {
            session = new SessionRecord();
            session.setEnabled(AdConfigManager3.getInstance().shouldShowAd(positionId));
            cacheKeyMapping.put(key, session);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    public void showAd(Activity activity, ViewStateHolder holder) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, holder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public void startHighEcpmLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastAccessTime, long timestamp) {
        long startTime = System.currentTimeMillis();
        resetRetryCount();
        addFlags(64);
        this.highEcpmConfig = config;
        this.lastCacheAccessTime = lastAccessTime;
        this.requestTimestamp = timestamp;
        startLoad2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the code of the first matching state, or -1 when none applies
    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 2;
        }
        if (isFlag4SetAlt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 3;
        }
        if (isFlag256Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 4;
        }
        if (isFlag512Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 6;
        }
        if (hasCacheFlag()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void notifyLoaderReady() {
        long startTime = System.currentTimeMillis();
        onLoaderReady(getLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoadTimeout() {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> {
            handleLoadTimeout();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public void addFlag16() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getPositionValue(String key) {
        long startTime = System.currentTimeMillis();
        long value = adManager.getPositionValue(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void releaseCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdListenerGroup listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.i11Il()) {
            recycleLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdInternal(Activity activity, int type, ViewStateHolder requestParams) {
        long startTime = System.currentTimeMillis();
        if (requestParams != null) {
            this.requestParams = requestParams;
        }
        ThreadDispatcher.runOnMainThreadNow(() -> showAd2(activity, type));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoadListener(BottomAdPoolItemHolder loadListener) {
        long startTime = System.currentTimeMillis();
        resetRetryCount();
        this.loadListener = loadListener;
        addFlags(1024);
        startLoad2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isWaterfallComplete() {
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adShower;
        if (waterfall == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; waterfall != null; waterfall = waterfall.getParentWaterfall()) {
            if (!waterfall.isAllLoaded()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016504L) {
                    System.out.println(elapsed + i1II1il1II.II1i(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPositionTypeString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setResultEnabled(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateSession(key).getOwner().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + i1II1il1II.II1i(new byte[]{}, new byte[]{}));
        }
    }
}
