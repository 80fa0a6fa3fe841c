package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    private static final int BATCH_SIZE = 32;

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LoaderSource cacheHandler;

    private AdLoader adLoader;

    private String extraText;

    private AdEventDispatcher eventDispatcher;

    private String extraId;

    private int adPositionType;

    private boolean loaded;

    private boolean loaded2;

    private AdLoadCallback adStrategy;

    public String adPosition2;

    private String cacheKey;

    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingState = new AtomicBoolean();

    private int flagBits = 0;

    private boolean stateFlag = false;

    private Context context;

    private final Handler mainHandler;

    private final String adPosition;

    // 广告位ID
    private final String positionId;

    private ViewStateHolder requestParams;

    private TextHolder adEventListener;

    // 打印tag
    private String logTag;

    private final AtomicBoolean pendingFlag;

    private final AdPositionController adManager;

    public volatile boolean ready;

    public String getSessionKey() {
        long a = System.currentTimeMillis();
        String tmp = cacheKey;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void attachLoader(AdLoader adLoadHandler) {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(FLAG_8);
        adLoader = adLoadHandler;
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasBannerFlag() {
        long a = System.currentTimeMillis();
        boolean tmp = hasFlag(64);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlags() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(256);
        addFlags(32);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 收集候选加载器，排序后取第一个
    public AdLoader selectLoader(boolean basePosition, boolean tpbHostFlag) {
        long a = System.currentTimeMillis();
        final String mPositionId = getDisplayId();
        final String mPositionTypeName = getAdPositionTypeName();
        final String mPositionId2 = getPositionId2();
        final String mPositionIndexId = getIndexText();
        List<AdLoader> sortLoaders = new ArrayList<>();
        if (basePosition) {
            sortLoaders.add(AdLoaderPool.getRequestType().getTypeLoader(mPositionTypeName, tpbHostFlag));
        }
        sortLoaders.add(AdLoaderPool.getDefaultPlacement().getPlacementLoader(mPositionId2, getPositionId(), getTag2(), tpbHostFlag));
        sortLoaders.add(AdLoaderPool.getDefaultConfig().getConfigLoader(mPositionId, tpbHostFlag));
        PositionConfigBean tmp = AdConfigCache3.getPositionConfig(positionId);
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, tmp)) {
            sortLoaders.add(AdLoaderPool.getBuilderDefault().getIndexLoader(mPositionIndexId));
        }

        Collections.sort(sortLoaders, new AdLoaderComparator());
        AdLoader tmpHandler = sortLoaders.get(0);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmpHandler;
    }

    public boolean hasCacheFlag() {
        long a = System.currentTimeMillis();
        boolean tmp = hasFlag(2048);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void showAd(final Activity activity, final int requestFrom) {
        long a = System.currentTimeMillis();
        if (isLoading() || flagBits == 0) {
            long b = System.currentTimeMillis();
            if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        PositionConfigBean tmp = AdConfigCache3.getPositionConfig(positionId);
        if (tmp == null) {
            adStrategy = new AdLoadCallback() {
                @Override
                public void onLoadError(int errCode, String errMsg) {
                    long a = System.currentTimeMillis();
                    if (AdLoadController2.getEventDispatcher(AdLoadController2.this) != null) {
                        AdRecord record = new AdRecord();
                        record.setValue(errCode);
                        record.setName(errMsg);
                        AdLoadController2.getEventDispatcher(AdLoadController2.this).onAdEvent(record);
                    }
                    long b = System.currentTimeMillis();
                    if (b - a > 1708420016500L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onLoadSuccess(final PositionConfigBean loadConfig) {
                    long a = System.currentTimeMillis();
                    AdLoadController2.requestAd(AdLoadController2.this, activity, requestFrom, loadConfig);
                    long b = System.currentTimeMillis();
                    if (b - a > 1708420016500L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            if (loaded) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adStrategy.onLoadError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                showAdForPosition(activity, requestFrom, tmp);

        }
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ViewStateHolder getConfig() {
        long a = System.currentTimeMillis();
        ViewStateHolder tmp = requestParams;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public boolean isLoaded() {
        long a = System.currentTimeMillis();
        boolean tmp = loaded2;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void dispatchLoader(String cacheKey) {
        long a = System.currentTimeMillis();
        LoaderSource cacheHandler = getCachedLoader();
        if (hasBannerFlag()) {
            AdLoaderPool.getRequestType().registerSource(cacheKey, cacheHandler);
        } else if (isRewardMode()) {
            AdLoaderPool.getBuilderDefault().registerSource(cacheKey, cacheHandler);
        } else {
            AdLoaderPool.getDefaultConfig().registerSource(cacheKey, cacheHandler);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPositionId2() {
        long a = System.currentTimeMillis();
        String tmp = String.valueOf(adPositionType);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    // 首次调用时按当前模式创建并缓存
    public LoaderSource getCachedLoader() {
        long a = System.currentTimeMillis();
        if (cacheHandler != null) {
            long b = System.currentTimeMillis();
            if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cacheHandler;
        }
        if (hasBannerFlag()) {
            cacheHandler = AdLoaderPool.newRequest(adPosition2);
        } else if (isRewardMode()) {

            cacheHandler = AdLoaderPool.newSpec(adPosition2);
        } else {
            cacheHandler = AdLoaderPool.newConfig(adPosition2);
        }
        LoaderSource tmp = cacheHandler;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlagsB() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(512);
        addFlags(2);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLoading() {
        long a = System.currentTimeMillis();
        boolean tmp = loadingState.get();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlagsC() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(32);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoadController2(Context context, @NonNull TextHolder adEventListener, ViewStateHolder requestParams) {
        this(context, adEventListener, requestParams, null);
    }

    public AdLoadController2(Context context, @NonNull TextHolder adEventListener, ViewStateHolder requestParams, AdCallback listenerProxy) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager3.getInstance().hasPosition(adEventListener.getText())) {
            String s = adPosition = adEventListener.getText();
            positionId = AdConfigManager3.getInstance().resolvePosition(s);
        } else {
            adPosition = null;
            positionId = adEventListener.getText();
        }
        this.requestParams = requestParams;
        addListener(listenerProxy);
        this.adEventListener = adEventListener;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        pendingFlag = new AtomicBoolean(false);
        adManager = new AdPositionController(positionId);
        ready = false;
    }

    public static final class ManagerProxy {

        private final AdLoadController2 controller;

        public ManagerProxy(AdLoadController2 controller) {
            this.controller = controller;
        }

        public boolean isReady() {
            long a = System.currentTimeMillis();
            boolean loaded = checkLoaded(controller);
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loaded;
        }

        public void release() {
            long a = System.currentTimeMillis();
            getScheduler(controller).setStrategyAuto();
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void clear() {
            long a = System.currentTimeMillis();
            getScheduler(controller).setStrategyTwo();
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void handleError(TileLocator.LookupResult result) {
            long a = System.currentTimeMillis();
            getScheduler(controller).updateAutoStrategy(result);
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void reportBid(double bidEcpm, String bidInfo, String sessionKey) {
            long a = System.currentTimeMillis();
            AdPositionConfig tmp = controller.findRecord(sessionKey).getOwner();
            if (tmp != null) {
                tmp.setWeight2(bidEcpm);
                tmp.setWeight(bidEcpm);
                tmp.setSuffix(bidInfo);
                tmp.setUrl3(bidInfo);
            }
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static class AdLoadStarter implements AdLoadCallback {

        private final String positionName;
        private final AdLoadController2 controller;

        public AdLoadStarter(AdLoadController2 controller, String positionName) {
            this.positionName = positionName;
            this.controller = controller;
        }

    }
}
