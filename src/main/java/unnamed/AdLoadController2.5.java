package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述: 此类处理广告的请求逻辑。
 */
public class AdLoadController2 {

    public static String getPositionId(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            String result = controller.positionId;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static Context getContext(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            Context result = controller.context;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static ViewStateHolder getAdPosConfig(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            ViewStateHolder result = controller.requestParams;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int BUFFER_SIZE = FLAG_1 << 7;
    @Deprecated
    public static final String LOG_TAG = EncodedStrings.decode(new byte[]{},
            new byte[]{});
    private String logTag;
    private final AtomicBoolean pendingFlag;
    private ViewStateHolder requestParams;

    private BottomAdPoolItemHolder loadListener;

    private String cacheKey;

    private Context context;
    private String requestId;
    private AdWaterfall adShower;
    private AdLoader currentLoader = null;
    private final String positionId;
    private int adPositionType;
    private AdListenerGroup adListener;
    private String adPositionTypeName;
    private boolean loaded;
    private boolean loaded2;
    private boolean hasPendingRequest;
    private long requestStartTime;
    private AdLoadState loadState;
    private final AdManager adManager;

    public static void release(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            controller.notifyReleased();

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void requestAd(AdLoadController2 controller,Activity activity, int adPositionType, PositionConfigBean positionConfig) {
        long measureStart = System.currentTimeMillis();
        {
            controller.showAdForPosition(activity,adPositionType,positionConfig);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void postEvent(AdLoadController2 controller,AdRecord item) {
        long measureStart = System.currentTimeMillis();
        {
            controller.scheduleEvent(item);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean setEnabled(AdLoadController2 controller,boolean enabled) {
        long measureStart = System.currentTimeMillis();
        {
            controller.loaded = enabled;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    public static void handleAdLoaded(AdLoadController2 controller, PositionConfigBean positionConfig, AdLoader loader,
            String alias) {
        long measureStart = System.currentTimeMillis();
        {
            controller.bindLoader(positionConfig, loader, alias);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void reportStrategy(String alias) {
        long measureStart = System.currentTimeMillis();
        {
            boolean ads2 = adShower instanceof AbstractAdController;
            AdWaterfall current = adShower;
            boolean shared = false;
            boolean pool = false;
            // walk the chain until both a small and a large waterfall have been seen
            while (current != null) {
                if (current.countLoaders() < 2) {
                    if (!shared) {
                        shared = true;
                    }
                } else {
                    if (!pool) {
                        pool = true;
                    }
                }
                if (shared && pool) {
                    break;
                }
                current = current.getParentWaterfall();
            }

            String label = pool
                    ? (ads2 ? EncodedStrings.decode(new byte[]{}, new byte[]{})
                    : EncodedStrings.decode(new byte[]{}, new byte[]{}))
                    : (ads2 ? EncodedStrings.decode(new byte[]{}, new byte[]{})
                    : EncodedStrings.decode(new byte[]{}, new byte[]{}));
            SessionRecord holder = getOrCreateSession(alias);
            holder.setLabel(label);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void showLoadedAd(PositionConfigBean positionConfig) {
        long measureStart = System.currentTimeMillis();
        {
            if (currentLoader != null && adShower != null) {
                currentLoader.setWaterfall(adShower);
                if (currentLoader.getLoadInfo() != null) {
                    currentLoader.setResult(currentLoader.getLoadInfo().getResult());
                } else {
                    LogUtils2.infoLog(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                            EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils2.infoLog(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                        EncodedStrings.decode(new byte[]{}, new byte[]{}) + currentLoader
                                + EncodedStrings.decode(new byte[]{}, new byte[]{}) + adShower);
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void sendReport(PositionConfigBean positionConfig, int errorCode) {
        long measureStart = System.currentTimeMillis();
        {
            AdReportData h = new AdReportData();
            if (requestParams != null) {
                h.setStgName(requestParams.getContainer());
                h.setPositionId(positionId);
                h.setAuthor(requestParams.getContainer());
                h.setPayload(requestParams.getData());
            }
            if (positionConfig == null) {
                positionConfig = AdConfigCache3.getPositionConfig(positionId);
            }
            if (positionConfig != null) {
                h.setCpAdPosId(positionConfig.getCpAdPosId());
                h.setVAdPosId(positionConfig.getVAdPosId());
                h.setVadPosName(positionConfig.getVadPosName());
                h.setAdPosName(positionConfig.getAdPosName());
                h.setAdPositionType(positionConfig.getAdPositionType());
                h.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                h.setNickname(EncodedStrings.decode(new byte[]{}, new byte[]{}));
                h.setCategory(String.valueOf(errorCode));
                h.setAlias(EncodedStrings.decode(new byte[]{}, new byte[]{}));
                h.setLocale(positionConfig.getStgId());
                h.setKey2(positionConfig.getStgName());
                h.setFilter(positionConfig.getCrowdId());
                h.setNote2(positionConfig.getModuleId());
                h.setModuleName(positionConfig.getModuleName());
                h.setMaxItems(positionConfig.getEcpmLimit());
                h.setCacheKey(cacheKey);
            }
            EventLogger.reportWithCode(h, getLoaderConfig(), 701, EncodedStrings.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean setLoading(AdLoadController2 controller,boolean loading) {
        long measureStart = System.currentTimeMillis();
        {
            controller.hasPendingRequest = loading;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }
    }

    private void prepareAndLoad(PositionConfigBean positionConfig, AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        {
            Settings2 c = new Settings2();
            c.setHeader(this);
            c.setSubtitle(positionId);
            c.setBinding(adListener);
            c.setContext(context);
            c.setSummary(requestParams);
            c.setLabel(positionConfig.getStgId());
            c.setHeight(positionConfig.getAdPositionType());
            c.setCount(loader.getLoadMode() == 0 ? 0 : 1);
            c.setAuthor(loader.getExtraConfig());

            adShower = ChainedAdLoader2.create(c, loader);
            appendLog(EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            appendLog(EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
            appendLog(EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getLevel());
            appendLog(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            appendLog(EncodedStrings.decode(new byte[]{}, new byte[]{}) + loader.getState());

            adManager.applyConfig(positionConfig);
            adShower.onLoadComplete();

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleResponse() {
        long measureStart = System.currentTimeMillis();
        {
            LogUtils2.verbose(logTag,EncodedStrings.decode(new byte[]{}, new byte[]{}));
            if (loadListener != null && loadListener.getItem() != null) {
                String alias = EventLogger.getIdentifier();
                SessionRecord holder = getOrCreateSession(alias);
                holder.setTimestamp(SystemClock.uptimeMillis());
                if (loadListener.getItem().isSuccess()) {
                    new AdLoadStarter(this,alias).onLoadSuccess(loadListener.getItem());
                }else {
                    new AdLoadStarter(this,alias).onLoadError(-1,loadListener.getItem().errorMsg);
                }
            } else if (adListener != null) {
                adListener.onAdFailed(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void dispatchEvent(AdRecord record) {
        long measureStart = System.currentTimeMillis();
        {
            adManager.handleEvent(this, getLoader(), record);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void scheduleEvent(AdRecord record) {
        long measureStart = System.currentTimeMillis();
        {
            TaskRunner.run(() -> dispatchEvent(record));

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdLoader selectBetterLoader(AdLoader current, AdLoader candidate) {
        long measureStart = System.currentTimeMillis();
        {
            if (candidate != null) {
                if (current == null) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1708420016503L) {
                        System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                    }
                    return candidate;
                } else if (current.getScore() < candidate.getScore()) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1708420016503L) {
                        System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                    }
                    return candidate;
                }
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
    }
}
