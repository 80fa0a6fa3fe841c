package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    @Deprecated
    public static final String LOG_TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_BIT_512 = 0x00000200;
    private static final int FLAG_BIT_1024 = 0x00000400;
    private static final int FLAG_BIT_256 = 0x00000100;
    private static final int FLAG_8 = 0x00000008;


    public static long defaultTimeoutMillis = 5000;


    private final AtomicBoolean pendingFlag;
    private final String adPosition;
    private final AdPositionController adManager;
    private final String positionId;

    private String cacheKey;
    private boolean loaded;
    private String requestId;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    public String adPosition2;


    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    private AdLoadCallback adStrategy;
    private Context context;

    private AdLoadState loadState;

    private int flagBits = 0x00;

    private final Handler mainHandler;

    private final Map<String, SessionRecord> loaderCache = new ConcurrentHashMap<>();

    private AdLoader adLoader;

    private AdWaterfall adShower;

    public static boolean isLoaded(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        boolean loaded = controller.loaded;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    private boolean hasFlag(int flag) {
        long startTime2 = System.currentTimeMillis();
        boolean z = (flagBits & flag) == flag;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private void onLoaderReady(AdLoader selected) {
        long startTime2 = System.currentTimeMillis();
        adManager.performRequest(this);
        if (pendingFlag.get()) {
            scheduleEvent(new AdRecord(500, StringCipher.decode(new byte[]{}, new byte[]{})));
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从策略返回的Loader和按名称创建的两个Loader中选出eCPM较高的一个
     */
    private AdLoader selectBestLoader() {
        long startTime2 = System.currentTimeMillis();
        AdLoader[] loaders;
        loaders = AdLoaderSelector.pickLoaderPair(
                positionId, this, null, true, false);
        AdLoader ret1 = (loaders != null && loaders.length > 0) ? loaders[0] : null;
        if (ret1 != null) {
            LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        String key = getName();
        AdLoader ret2 = null;
        AdLoader ret3 = null;
        if (key != null) {
            ret3 = createLoader(key, cacheKey, 0);
            if (ret3 != null) {
                LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            ret2 = createLoader(key, cacheKey, 1);
            if (ret2 != null) {
                LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
        }
        if (ret2 == null || ret3 != null && ret3.getEcpm() > ret2.getEcpm()) {
            ret2 = ret3;
        }
        if (ret2 != null && (ret1 == null || !(ret1.getEcpm() > ret2.getEcpm()))) {
            ret1 = ret2;
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ret1;
    }

    public static Handler getMainHandler(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void cacheConfig(AdLoadController2 controller, String key, PositionConfigBean config) {
        long startTime2 = System.currentTimeMillis();
        controller.applyPositionConfig(key, config);
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd2(Activity activity, int interstitialViewId) {
        long startTime2 = System.currentTimeMillis();
        if (!isLoading() && adShower != null) {
            adManager.trackRequest(this, positionId, adShower.getAdKey());
            EventReporter3.reportStringPair(positionId, adShower.getAdKey());
            adShower.showAd(activity, interstitialViewId);
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdState(AdPositionConfig adState, ItemRecord it) {
        long startTime2 = System.currentTimeMillis();
        adState.setPrefix2(it.getUrl());
        if (hasBannerFlag()) {
            adState.setRetryCount(3);
        } else if (hasCacheFlag()) {
            adState.setRetryCount(4);
        } else if (isFlagTwoSet() || isFlag32Set()) {
            if (isFlag256Set()) {
                adState.setRetryCount(1);
            } else if (isFlag512Set()) {
                adState.setRetryCount(2);
            } else if (isFlag1024Set()) {
                adState.setRetryCount(2);
            } else {
                adState.setRetryCount(0);
            }
        } else {
            adState.setRetryCount(0);
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionController getScheduler(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdPositionController adPositionController = controller.adManager;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionController;
    }

    public static AdWaterfall getAdShower(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdWaterfall adShower2 = controller.adShower;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adShower2;
    }

    public static String getAdPosition(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        String str = controller.adPosition;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotName(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        String strategyName2 = controller.requestId;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return strategyName2;
    }

    public static AdLoader getAdLoader(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdLoader loader = controller.adLoader;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void setSlotName(AdLoadController2 controller, String strategyName2) {
        long startTime2 = System.currentTimeMillis();
        controller.reportStrategy(strategyName2);
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleRefresh() {
        long startTime2 = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThreadNow(() -> {
            handleResponse();
        });
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long startTime2 = System.currentTimeMillis();
        resetRetryCount();
        addFlags(0x00000002);
        startLoad2();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Double getEcpm() {
        long startTime2 = System.currentTimeMillis();
        AdLoadState adLoadState = this.loadState;
        if (adLoadState == null) {
            long endTime2 = System.currentTimeMillis();
            if ((endTime2 - startTime2) > 1708420016503L) {
                System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = adLoadState.getScore();
        long endTime22 = System.currentTimeMillis();
        if ((endTime22 - startTime2) > 1708420016503L) {
            System.out.println((endTime22 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }


}
