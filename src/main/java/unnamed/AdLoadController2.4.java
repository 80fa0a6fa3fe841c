package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载controller
 */
public class AdLoadController2 {
    // 状态标志位
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_3 = 8;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    private long savedTime;
    private AdStateHolder stateHolder;

    // 广告加载对象
    private AdLoader adLoader;

    private long recordedTime;
    private long lastLoadTime;

    // 广告类型名称配置
    private String adPositionTypeName;

    // 广告加载回调监听器组
    private AdListenerGroup adListener;

    // 虚拟广告位ID
    private String requestId;

    // 广告位置类型标识
    private int adPositionType;

    public String adPosition2;
    private String cacheKey;
    private boolean active = false;
    private Context context;
    private final String adPosition;
    private final String positionId;
    private String logTag;
    private final AtomicBoolean pendingFlag;
    private final PrefetchManager prefetchManager;
    public volatile boolean ready;


    /**
     * 尝试启动广告加载流程
     * 包含加载前检查、广告源选择和实际加载逻辑
     */
    private void startLoad2() {
        long start = System.currentTimeMillis();
        // 初始化检查
        if (!AppBootstrap.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoading()) {
            LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ready = false;
        active = false;

        // 检查是否关闭
        AdConfig4 configBean = AdConfigCache3.loadSourceStats();
        List<String> closePositionList = (configBean != null) ? configBean.closePositionList
                : null;
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        prefetchManager.reset();

        if (hasBannerFlag()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AsyncExecutor.getInstance().execute(this::scheduleLoad);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (shouldScheduleRefresh()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AsyncExecutor.getInstance().execute(this::scheduleRefresh);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastLoadTime = SystemClock.uptimeMillis();

        // 获取广告位配置
        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(positionId);
        int source = 0;

        if (positionConfig != null) {
            source = positionConfig.getBidStrategyType();
        }

        LogUtil.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Item.stateLabel(source));

        String res = EventReporter3.getIdentifier();
        cacheKey = res;
        if (isFlag8Set()) {
            LoadRequestEvent event = new LoadRequestEvent();
            event.setPositionId(positionId);
            event.setRequestId(res);
            EventReporter3.reportInfo(event);
            if (positionConfig != null) {
                requestId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                prefetchManager.applyPosition(positionConfig, res);
                adPosition2 = getDisplayId();
                if (!TextUtils.isEmpty(requestId)) {
                    if (AdLoadManager2.getManager().enqueue(requestId, this)) {
                        LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1708420016503L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!pendingFlag.compareAndSet(false, true)) {
                LogUtil.errorLog(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1708420016503L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!shouldSkipCache()) {
                AdLoader adLoader = getLoader();
                if (adLoader != null && !adLoader.isClosed() && !isEcpmBelowLimit(positionConfig, adLoader) && !AdCacheEntry.isExpired(adLoader)) {
                    LogUtil.errorLog(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1708420016503L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            String overlayTag = (getConfig() != null) ? getConfig().getContainer() : null;
            prefetchManager.onLoadRequest(overlayTag);
            if (positionConfig != null) {
                requestId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                AdLoader adLoader = loadAdFromSources(positionConfig);
                if (adLoader != null && !isEcpmBelowLimit(positionConfig, adLoader)) {
                    bindLoader(positionConfig, adLoader, res);
                    if (!Item.isActiveState(source)) {
                        Item item = Item.newBuilder()
                                .setAdPosition(adPosition)
                                .setPositionId(positionId)
                                .setRequestId(res)
                                .setEcpm(getEcpm())
                                .setPriority(getPriorityLevel())
                                .setBidStrategyType(source)
                                .build();
                        AdConfigManager2.getInstance(context).requestConfig(item);
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1708420016503L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 是否使用已有的加载器
        if (isReady() && positionConfig != null) {
            requestId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adPosition2 = getDisplayId();
            AdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                prepareAndLoad(positionConfig, adLoader);
                LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isDebugEnabled() && positionConfig != null) {
            requestId = positionConfig.getVAdPosId();
            String key = getDisplayId();
            AdLoader defaultLoader = AdLoaderPool.getDefaultConfig().getPooledLoader(key);
            if (defaultLoader != null && !isEcpmBelowLimit(positionConfig, defaultLoader)) {
                LogUtil.verbose(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                prefetchManager.applyAutoStrategy(positionConfig);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1708420016503L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 加载广告配置
        LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 耗时统计
        createSessionRecord(res).setTimestamp(SystemClock.uptimeMillis());

        Item req = Item.newBuilder()
                .setAdPosition(adPosition)
                .setPositionId(positionId)
                .setRequestId(res)
                .setEcpm(getEcpm())
                .setPriority(getPriorityLevel())
                .setBidStrategyType(source)
                .setCallback(new AdLoadStarter(this, res))
                .build();

        AdConfigManager2.getInstance(context).requestConfig(req);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1708420016503L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
