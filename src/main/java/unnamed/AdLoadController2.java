package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载控制器：从高价池、共享池和缓存中选出可用的广告加载器并完成绑定。
 */
public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});

    public static long defaultTimeoutMillis = 5000L;
    private long lastRequestTime;

    private static final int FLAG_1 = 0x1;
    private static final int FLAG_2 = 0x2;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int FLAG_CACHE_ONLY = 0x10;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_BIT_256 = 0x100;
    private static final int FLAG_BIT_512 = 0x200;
    private static final int FLAG_BIT_1024 = 0x400;
    private static final int BUFFER_SIZE = 0x80;
    private static final int BATCH_SIZE = 0x20;
    private String requestId;
    private static final int CACHE_CAPACITY = 0x800;
    private AdStrategy2 adStrategy;
    private int adPositionType;
    private String adPositionTypeName;
    private AdCacheStore cacheHandler;
    public volatile boolean ready;
    private StringBuilder logBuffer;
    private final String adPosition;
    private final String positionId;
    private long requestStartTime;
    private long loadStartTime;
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    private boolean loaded2;
    public String adPosition2;
    private Context context;
    private String cacheKey;
    private boolean loaded;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private final AdPositionController adManager;
    private boolean hasPendingRequest;
    private final AtomicBoolean pendingFlag;
    private long lastLoadTime;
    private boolean active = false;
    private ViewStateHolder requestParams;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final Handler mainHandler;
    private TextHolder adEventListener;
    private AdStatusListener adListener;
    private AdWaterfall adShower;
    private AdLoader adLoader;
    private AdRequestTracker requestTracker;
    private int flagBits = 0;
    private final Map<String, SessionRecord> loaderCacheKey = new ConcurrentHashMap<String, SessionRecord>();
    private String logTag;

    private AdLoader currentLoader = null;

    private AdInfo2 loadState;

    public AdLoadController2(Context context, @NonNull TextHolder adLoadListener) {
        this(context, adLoadListener, null, null);
    }

    private void resetState() {
        long methodStart = System.currentTimeMillis();

        mainHandler.removeCallbacksAndMessages(null);
        pendingFlag.compareAndSet(true, false);
        loaded = true;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader loadAdFromSources(PositionConfigBean configBean) {
        long methodStart = System.currentTimeMillis();

        String displayKey = this.getDisplayId();
        String loaderKey = this.getLoaderKey();
        String placementKey = this.getPositionId2();
        AdLoader bestLoader = null;
        int pinned = (this.getConfig() != null && this.getConfig().getPinned()) ? 1 : 0;
        AdLoader highEcpmLoader = null;
        AdLoader cachedLoader = null;
        if(pinned == 0 && HighEcpmAdCache.getInstance().shouldShow(this.positionId, configBean)) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdLoaderPool.getRequestType().pollLoader(loaderKey, false);
            if(highEcpmLoader != null) {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getDescription());
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            }
            else {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                HighEcpmAdCache.getInstance().reloadPosition(loaderKey);
            }
        }
        else if(pinned != 0) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader placementLoader = AdLoaderPool.getDefaultPlacement().lookupLoader(placementKey, this.getPositionId(), this.getTag2(), false);
        boolean containsPlacement = AdLoaderPool.getDefaultPlacement().containsLoader(displayKey, placementKey);
        if(placementLoader != null) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementLoader.getDescription());
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementLoader.getEcpm());
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if(configBean.isEnableCache()) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getDefaultConfig().loadFromCache(displayKey);
            if(cachedLoader != null) {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getDescription());
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            }
            else {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader selectedLoader = this.selectBetterLoader(cachedLoader, this.selectBetterLoader(highEcpmLoader, placementLoader));
        if(highEcpmLoader == null && cachedLoader == null && !containsPlacement) {
            LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            bestLoader = selectedLoader;
        }

        if(bestLoader != null) {
            if(highEcpmLoader != null && bestLoader != highEcpmLoader) {
                // 高价池加载器未被选中时，记录自身与胜出者的 ecpm
                highEcpmLoader.getStatistics().setOwnEcpm(highEcpmLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                highEcpmLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }

            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
            bestLoader.markUsed();
            if(bestLoader.isFromHighEcpmPool()) {
                this.adPosition2 = loaderKey;
            }

            if(bestLoader.isFromSharedPool()) {
                this.adPosition2 = placementKey;
            }

            this.adPosition2 = displayKey;
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1708420016503L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bestLoader;
        }
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void resetRetryCount() {
        long methodStart = System.currentTimeMillis();
        flagBits = 0;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(AdLoadController2 adLoadController2) {
        long methodStart = System.currentTimeMillis();

        String tag = adLoadController2.logTag;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private void bindLoader(PositionConfigBean adStgConfigBean, AdLoader loader, String logMsg) {
        long methodStart = System.currentTimeMillis();

        Settings2 settings = new Settings2();
        settings.setHeader(this);
        settings.setSubtitle(this.positionId);
        settings.setBinding(this.adListener);
        settings.setContext(this.context);
        settings.setSummary(this.requestParams);
        settings.setLabel(adStgConfigBean.getStgId());
        settings.setHeight(adStgConfigBean.getAdPositionType());
        settings.setAuthor(logMsg);
        settings.setCount(loader.getCacheType() == 0 ? 0 : 1);
        AdLoadController2 loadController = loader.getController();
        if(loadController != null) {
            loadController.loaded2 = true;
            if(loadController.isFlag4SetAlt() || loadController.hasBannerFlag()) {
                if(loadController.hasBannerFlag()) {
                    loader.getStatistics().setNote2(adStgConfigBean.getModuleId());
                    loader.getStatistics().setModuleName(adStgConfigBean.getModuleName());
                    loader.getStatistics().setAdPosName(adStgConfigBean.getAdPosName());
                    loader.getStatistics().setAdPositionType(adStgConfigBean.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(adStgConfigBean.getAdPositionTypeName());
                }
            }
            else if(adStgConfigBean.isLocalCacheConfig()) {
                loader.getStatistics().setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                loader.getStatistics().setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        this.adShower = ChainedAdLoader2.create(settings, loader);
        this.loaded2 = true;
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
        this.adManager.applyAutoStrategy(adStgConfigBean);
        this.adShower.onLoadComplete();
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyLoader(AdLoadController2 adLoadController, PositionConfigBean adStgConfigBean, AdLoader loader) {
        long methodStart = System.currentTimeMillis();

        adLoadController.prepareAndLoad(adStgConfigBean, loader);
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String setAdPosition(AdLoadController2 adLoadController2, String str) {
        long methodStart = System.currentTimeMillis();

        adLoadController2.adPositionTypeName = str;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
