package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long loadTimeoutMillis = 5000L;
    private AdStateHolder stateHolder;
    private AdEventDispatcher eventDispatcher;
    private AdResultCollector resultCollector;
    private AdLoader currentLoader;
    private long lastCacheTime;
    private long loadStartTime;
    private DelegatingAdListener adListener;
    private String requestId;
    private int loadStatus;
    private boolean loaded;
    private AdLoadCallback resultHandler;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private int flagBits = 0;
    private Context context;
    // 广告请求参数
    private AdCallback requestParams;
    private TextHolder adEventListener;
    private String logTag;
    private final AtomicBoolean pendingFlag;

    /**
     * 处理加载超时
     */
    private void handleLoadTimeout() {
        long invokeTime = System.currentTimeMillis();
        LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isLoading.set(true);
        if (adListener != null) {
            adListener.setDelegate(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdLoadManager2.getManager().isLoadable(this)) {
                LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.canRecycle()) {
                LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                recycleLoader(loader);
            }
        }
        context = null;
        requestParams = null;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadCallback getResultHandler(AdLoadController2 ctrl) {
        long invokeTime = System.currentTimeMillis();

        AdLoadCallback result = ctrl.resultHandler;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调度加载数据，此环节加入了主线程排队
     */
    private void scheduleLoad() {
        long invokeTime = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThreadNow(() -> {
            doLoad();
        });

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行数据加载
     */
    private void doLoad() {
        long invokeTime = System.currentTimeMillis();

        // 有高价广告时直接回调其结果
        if (highEcpmItem != null) {
            String cacheKey = EventReporter3.getIdentifier();

            SessionRecord session = createSessionRecord(cacheKey);
            session.setTimestamp(lastCacheTime);

            boolean isSuccess = highEcpmItem.isSuccess();
            if (isSuccess) {
                new AdLoadStarter(this, cacheKey).onLoadSuccess(highEcpmItem);
            } else {
                new AdLoadStarter(this, cacheKey).onLoadError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader createLoader(AdLoadController2 ctrl, PositionConfigBean bean) {
        long invokeTime = System.currentTimeMillis();

        AdLoader loader = ctrl.buildLoader(bean);

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 以相同的监听与请求参数创建新的实例，缺少上下文时使用应用上下文
     */
    public static AdLoadController2 recreate(AdLoadController2 ctrl) {
        long invokeTime = System.currentTimeMillis();

        Context context = ctrl.context;
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        AdCallback requestParams = ctrl.requestParams;
        if (requestParams != null) {
            requestParams.reset();
        }
        AdLoadController2 result = new AdLoadController2(context, ctrl.adEventListener, ctrl.requestParams);

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加标记位
     *
     * @param flags 标志位
     */
    private void addFlags(int flags) {
        long invokeTime = System.currentTimeMillis();

        this.flagBits = flags | flagBits;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController2 ctrl, String requestId) {
        long invokeTime = System.currentTimeMillis();

        ctrl.requestId = requestId;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * 释放通知
     */
    private void notifyReleased() {
        long invokeTime = System.currentTimeMillis();

        pendingFlag.compareAndSet(true, false);
        if (!loaded) {
            AdLoadManager2.getManager().cancelRequest(this);
        }

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
