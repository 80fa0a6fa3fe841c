/*
 * Builds the ad loaders for one ad position and wires them into a chain of priority levels under a
 * controller. loadAds reads the position's configuration from a LoadRequest. Its first loop sends
 * each bid config entry through tryLoadAd and gathers the usable loaders under one bidding tracker
 * or one plain waterfall controller. Its second loop sends the ordinary config entries through
 * loadPosition and groups runs of equal priority into chained levels. tryLoadAd resolves the
 * platform adapter and asks createAdLoader, which tries two factories before building a
 * last-resort loader that tryLoadAd rejects; the request's bidding flag picks the controller and
 * level classes throughout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 创建广告加载器并组装加载瀑布
 */
public class AdLoadManager4 {

    /**
     * Returns a loader for the platform by trying AdLoaderFactory2 first, then AdLoaderCreator,
     * and only when both return null constructing the last-resort loader directly, so the result
     * is never null. tryLoadAd treats that last-resort type as a failure, so a platform that
     * neither factory knows ends up with no loader in the waterfall.
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader loadInfo, PositionConfigBean.PositionConfigItem platform, AdCallback listener, ViewStateHolder adViewConfig, String positionId) {
        long timeS = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory2.createLoader(context, loadInfo, platform, listener, adViewConfig, positionId);
        if (loader != null) {
            long timeE = System.currentTimeMillis();
            // Each method samples the clock at entry and prints the elapsed milliseconds only when
            // they exceed this fixed constant. The check does not affect the returned value, and
            // the same pattern closes every method in this class.
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }
        // Reached only when the first factory returned null.
        loader = AdLoaderCreator.createLoader(context, loadInfo, platform, listener, adViewConfig, positionId);
        if (loader != null) {
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }
        // Both factories returned null. This constructor call is the only path that leads to
        // tryLoadAd's instanceof rejection.
        loader = new KuaishouAdLoader(context, loadInfo, platform, listener, adViewConfig, positionId);
        long timeE = System.currentTimeMillis();
        if ((timeE - timeS) > 1708420016442L) {
            System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * Item管理器
     */
    public static final class ItemFilter {

        /**
         * Reads the platform name and compares it against a decoded value, but both branches
         * return false, so callers always continue past the skip check. getAdPlatform() must not
         * return null, since equals is called on its result.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem platform) {
            long timeS = System.currentTimeMillis();
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            String adPlatform = platform.getAdPlatform();
            platform.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long timeE = System.currentTimeMillis();
                if ((timeE - timeS) > 1708420016441L) {
                    System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016441L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        /**
         * Only logs, and returns false for every input, so the exclusion branch in both callers is
         * never entered.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem platform) {
            long timeS = System.currentTimeMillis();
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016441L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        /**
         * Has the same shape as isSkipped: both the matching and the non-matching branch of the
         * platform-name comparison return false, so the caller's status-1 report is not reached. A
         * null platform name would throw on equals.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem platform) {
            long timeS = System.currentTimeMillis();
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (platform.getAdPlatform().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long timeE = System.currentTimeMillis();
                if ((timeE - timeS) > 1708420016441L) {
                    System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016441L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        /**
         * The constructor is private, but both loadPosition and loadAds still create instances,
         * which Java allows from the enclosing class.
         */
        private ItemFilter() {
        }
    }

    /**
     * 加载结果
     */
    public static final class LoadResult {

        /**
         * Set on every early exit of loadPosition and left null when a loader is produced.
         */
        public String message;

        /**
         * Non-null only when loadPosition passed every check. loadAds treats null as a reason to
         * move on to the next entry.
         */
        public AdLoader loader;

        /**
         * True only when the debug platform filter blocked the entry. loadAds ORs it into the flag
         * that triggers the toast.
         */
        public boolean skipped;
    }

    /**
     * Runs one ordinary config entry through a fixed sequence of checks: platform filter, external
     * eCPM floor, loader creation, bidding readiness, the three ItemFilter checks and the
     * show-count cap. The returned loader is set only when all of these pass, and each early exit
     * fills message and leaves loader null. adFilter may be null, in which case the
     * blocked-platform check is skipped.
     */
    public static LoadResult loadPosition(LoadRequest request, PositionConfigBean.PositionConfigItem platform, AdConfig4.PositionAdTypeConfig positionConfig, @Nullable AdCache adFilter) {
        long timeS = System.currentTimeMillis();
        LoadResult loadResult = new LoadResult();
        String sceneId = request.sceneId;
        boolean flag4Bid = request.bidding;
        Context context = request.context;
        PositionConfigBean positionConfigBean = request.positionConfig;
        AdLoadController2 adConfig = request.config;
        String positionId = adConfig.getPositionId();
        AdEventListener3 callback = adConfig.getCounter();
        ViewStateHolder viewConfig = adConfig.getConfig();
        TextHolder listenerManager = request.listener;
        long requestTime = request.requestTime;

        // adType and overTime are read here as positionType and priority, while loadAds names the
        // same two fields priority and positionTypeDesc. The first value goes to tryLoadAd and the
        // second becomes the loader's stats priority.
        int positionType = positionConfig.adType;
        int priority = positionConfig.overTime;
        AdLoader loader;
        // This is the only exit that marks the result as skipped, which makes loadAds show its
        // toast.
        if (adFilter != null && adFilter.isPlatformBlocked(platform)) {
            loadResult.skipped = true;
            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loadResult;
        }
        //判定ecpm
        Double thirdEcpm = platform.getThirdEcpm();
        //外部设置了ecpm值作为参考，优先使用外部这个设置的ecpm值
        if (adConfig.isFlag4SetAlt()) {
            // The entry is dropped when the external value is at least the platform's. For
            // example, an external 50.0 against a thirdEcpm of 30.0 returns with no loader, while
            // a thirdEcpm of 60.0 continues. A null on either side lets the entry through.
            if (adConfig.getEcpm() != null && thirdEcpm != null) {
                if (adConfig.getEcpm() >= thirdEcpm) {
                    loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {}) + platform.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + thirdEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + adConfig.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[] {});
                    long timeE = System.currentTimeMillis();
                    if ((timeE - timeS) > 1708420016442L) {
                        System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loadResult;
                }
            }
        }
        //开始执行加载
        loader = tryLoadAd(sceneId, context, platform, callback, viewConfig, listenerManager, requestTime, positionId, adConfig, positionType);
        // tryLoadAd returns null in two cases: when no adapter is registered, and when only the
        // last-resort loader could be built.
        if (loader == null) {
            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {}) + platform.getAdPlatform();
            LogUtil.errorLog(null, loadResult.message);
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loadResult;
        }
        // Attached before the readiness and filter checks, so the loader has it whatever the
        // outcome.
        loader.setPositionConfig(positionConfigBean);
        // In bidding mode a loader that is not ready is marked invalid and reported with event 508
        // before the entry is abandoned. Outside bidding, readiness is not checked here.
        if (flag4Bid) {
            if (!loader.isReady()) {
                loader.setValid(false);
                EventReporter3.reportEvent(loader.getStats(), 508, StringDecoder.decode(new byte[] {}, new byte[] {}));
                loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {}) + platform.getAdPlatform();
                LogUtil.errorLog(null, loadResult.message);
                long timeE = System.currentTimeMillis();
                if ((timeE - timeS) > 1708420016442L) {
                    System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return loadResult;
            }
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), platform.getAdId());
        // The three checks run in a fixed order. Each early exit reports a distinct status code
        // (1, 2, 3) on the loader's stats before returning without a loader.
        ItemFilter filter = new ItemFilter();
        if (filter.isFiltered(platform)) {
            EventReporter3.reportStatus(loader.getStats(), 1);
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loadResult;
        }
        if (filter.isSkipped(platform)) {
            EventReporter3.reportStatus(loader.getStats(), 2);
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loadResult;
        }
        if (filter.isExcluded(platform)) {
            EventReporter3.reportStatus(loader.getStats(), 3);
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loadResult;
        }
        //2.默认不展示
        loader.setShowable(false);
        //3.获取上限展示配置
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The loader starts out not showable. It becomes showable only when a show-count key
        // exists, the position's eCPM limit is not Integer.MAX_VALUE, and the platform eCPM is
        // non-null and at least that limit. In every other case the entry still returns its
        // loader, just not showable.
        String recordShowCountKey = platform.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + recordShowCountKey);
            //获取ecpm限制
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpmLimit);
            // Integer.MAX_VALUE means no limit is configured: the loader is returned without ever
            // being made showable.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + thirdEcpm);
                if (thirdEcpm != null) {
                    //比较
                    if (thirdEcpm >= ecpmLimit) {
                        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        //可以展示
                        int maxViewCount = platform.getMaxShowCount();
                        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + maxViewCount);
                        // Compares the stored count for this key with the platform's cap. With a
                        // limit of 20, a thirdEcpm of 25.0 and a cap of 3, a recorded count of 3
                        // reports status 4 and returns no loader, while a count of 2 keeps the
                        // loader and leaves it showable.
                        int recordViewCount = AdLoadStats.getInstance().getStringStatCount(recordShowCountKey);
                        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + recordViewCount);
                        loader.setShowable(true);
                        if (recordViewCount >= maxViewCount) {
                            EventReporter3.reportStatus(loader.getStats(), 4);
                            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            loadResult.message = StringDecoder.decode(new byte[] {}, new byte[] {});
                            long timeE = System.currentTimeMillis();
                            if ((timeE - timeS) > 1708420016442L) {
                                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return loadResult;
                        }
                    } else {
                        // The eCPM is below the limit, so there is no cap check: the loader
                        // continues but stays not showable.
                        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                } else {
                    LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The stats priority is the overTime value from the position-type config, not the entry's
        // own getPriorityS.
        loader.getStats().setPriority(priority);
        //结束
        loadResult.loader = loader;
        long timeE = System.currentTimeMillis();
        if ((timeE - timeS) > 1708420016442L) {
            System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loadResult;
    }

    /**
     * Resolves the platform's adapter from AdManager, then builds and configures a loader. It
     * returns null in two cases: no adapter is registered (event 501), or createAdLoader fell
     * through to the last-resort type (event 502). The last parameter, named priority, receives
     * positionConfig.adType from both callers and is passed on to setPosition.
     */
    private static AdLoader tryLoadAd(String sceneId, Context context, PositionConfigBean.PositionConfigItem platform, AdEventListener3 callback, ViewStateHolder viewConfig, TextHolder listenerManager, long requestTime, String positionId, AdLoadController2 adConfig, int priority) {
        long timeS = System.currentTimeMillis();
        String adPlatform = platform.getAdPlatform();
        AdLoader loader;
        //获取广告加载器
        AbstractAdLoader loadInfo = AdManager.getInstance().getAdapter(adPlatform);
        // Even without an adapter, a placeholder loader is built over a TagConfig so that event
        // 501 has stats to be reported against. It is then discarded and null is returned.
        if (loadInfo == null) {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform);
            loadInfo = new TagConfig(adPlatform);
            loader = new KuaishouAdLoader(context, loadInfo, platform, callback, viewConfig, positionId);
            EventReporter3.reportEvent(loader.getStats(), 501, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        //拿到广告对象，开始创建真正的广告
        loader = createAdLoader(context, loadInfo, platform, callback, viewConfig, positionId);
        //接下来设置
        loader.setTextHolder(listenerManager);
        //补充一次初始时间
        loader.setStartTime(requestTime);
        //绑定一个控制器
        loader.bindController(adConfig, sceneId);
        // sceneId serves as the request id, the controller binding scene and the stats scene, so
        // every loader from one request carries the same value.
        loader.setRequestId(sceneId);
        loader.setPosition(priority);
        loader.getStats().setSceneId(sceneId);
        // Setup runs before this check, so the rejected last-resort loader is fully configured
        // when event 502 is reported on it.
        if (loader instanceof KuaishouAdLoader) {
            EventReporter3.reportEvent(loader.getStats(), 502, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long timeE = System.currentTimeMillis();
        if ((timeE - timeS) > 1708420016442L) {
            System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * Builds the object that drives one ad request. The first loop sends each bid config entry
     * through tryLoadAd and the ItemFilter checks, appending loadable loaders to a single
     * AdLoadTracker in bidding mode or a single WaterfallAdLoader otherwise; each is created
     * lazily on the first loadable loader. The second loop builds the chain of priority levels
     * from configList. The method returns the controller with the chain set as its source, or the
     * first level alone when no controller was created.
     */
    public static AdWaterfall loadAds(LoadRequest request) {
        long timeS = System.currentTimeMillis();
        String sceneId = request.sceneId;
        boolean flag4Bid = request.bidding;
        Context context = request.context;
        PositionConfigBean positionConfigBean = request.positionConfig;
        AdLoadController2 adConfig = request.config;
        String positionId = adConfig.getPositionId();
        String positionKey = request.slotKey;
        AdEventListener3 callback = adConfig.getCounter();
        ViewStateHolder viewConfig = adConfig.getConfig();
        TextHolder listenerManager = request.listener;
        long requestTime = request.requestTime;
        int autoStrategyType = positionConfigBean.getAutoStrategyType();
        boolean autoStrategy = positionConfigBean.isAutoStrategy();

        boolean bidStrategy = positionConfigBean.isBidStrategy();
        // Bidding config is in effect only when the bid strategy is on, the bid list is non-empty
        // and the config did not come from cache. A cached config falls back to the ordinary path,
        // and only a warning is logged.
        boolean isBidConfig = bidStrategy && (positionConfigBean.getBidConfigs() != null && positionConfigBean.getBidConfigs().size() > 0);
        if (isBidConfig && positionConfigBean.isConfigFromCache()) {
            isBidConfig = false;
        }
        if (LogUtil.isEnabled()) {
            if (bidStrategy && !isBidConfig) {
                if (positionConfigBean.isConfigFromCache()) {
                    LogUtil.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    LogUtil.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
        String stgId = positionConfigBean.getAutoStrategyId();
        LoaderBinder loaderBinder = new LoaderBinder(positionId);
        int positionType = positionConfigBean.getAdPositionType();
        // The position-type bean supplies two values. adType is used as the loader position and is
        // named priority here; overTime is applied through setLastUpdateTime to every controller
        // and level.
        AdConfig4.PositionAdTypeConfig positionConfig = AdConfig2.getInstance().getPositionBean(positionType);
        int priority = positionConfig.adType;
        int positionTypeDesc = positionConfig.overTime;
        //获取配置的广告
        ArrayList<PositionConfigBean.PositionConfigItem> platformList = positionConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> configList = positionConfigBean.getAdConfig();
        // With bidding config, the ordinary entries are replaced by one empty item, so the second
        // loop builds exactly one level and loads nothing into it.
        if (isBidConfig) {
            configList = new ArrayList<>();
            configList.add(new PositionConfigBean.PositionConfigItem());
        }
        //是否有广告被过滤器跳过
        boolean flag4Skipped = false;
        //广告平台过滤器
        AdCache adFilter = null;
        //如果是测试模式，可以开启一个
        if (AppBootstrap.isDebug()) {
            // The blocking filter exists only when the debug check is true. Otherwise adFilter
            // stays null, no entry is skipped and no toast is shown.
            adFilter = new AdPlatformFilter();
        }
        //持有广告专属的追踪器
        Settings2.Tracker delegate = new Settings2.Tracker();
        // This one tracker is handed to every Settings2 built below, so all controllers and levels
        // share the same meta and timestamp.
        delegate.setMeta(listenerManager);
        delegate.setTimestamp(requestTime);
        WaterfallAdLoader adController = null;
        AdLoadTracker tracker4Bid = null;
        LoadResult loadResult;
        AdLoader loader;
        for (PositionConfigBean.PositionConfigItem platform : platformList) {
            //忽略广告
            if (adFilter != null) {
                // A blocked bid entry only sets the toast flag; no loader or event is created for
                // it.
                if (adFilter.isPlatformBlocked(platform)) {
                    //跳过广告
                    flag4Skipped = true;
                    continue;
                }
            }
            //加载广告
            loader = tryLoadAd(sceneId, context, platform, callback, viewConfig, listenerManager, requestTime, positionId, adConfig, priority);
            // A null here covers both the missing-adapter case and the last-resort case; the entry
            // is logged twice and skipped.
            if (loader == null) {
                String adPlatform = platform.getAdPlatform();
                LogUtil.errorLog(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform);
                LogUtil.errorLog(null, adPlatform + StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            loader.setPositionConfig(positionConfigBean);
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), platform.getAdId());
            ItemFilter filter = new ItemFilter();
            if (filter.isFiltered(platform)) {
                EventReporter3.reportStatus(loader.getStats(), 1);
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            if (filter.isSkipped(platform)) {
                EventReporter3.reportStatus(loader.getStats(), 2);
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            if (filter.isExcluded(platform)) {
                EventReporter3.reportStatus(loader.getStats(), 3);
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            //能走到这里，就是真的可以加载了
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.infoLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Loaders that report themselves not loadable are dropped with no status report.
            if (loader.isLoadable()) {
                //填充配置，开始执行填充
                Settings2 settings;
                settings = new Settings2();
                //初始化并且设置初始参数
                settings.setHeader(adConfig);
                // Controller settings carry a count of 0, while the level settings in the second
                // loop carry the level's priority number.
                settings.setCount(0);
                settings.setSubtitle(positionId);
                settings.setTitle(positionKey);
                settings.setBinding(callback);
                settings.setContext(context);
                settings.setSummary(viewConfig);
                settings.setLabel(positionConfigBean.getStgId());
                settings.setHeight(positionType);
                settings.setAuthor(sceneId);
                settings.setOrder(positionConfigBean.getFillAdTargetNum());
                settings.setTracker(delegate);
                settings.setEnabled(autoStrategy);
                settings.setWidth(autoStrategyType);
                settings.setDescription(stgId);
                settings.setVisible(bidStrategy);
                // Bidding and non-bidding loaders go to separate controllers. Only one of the two
                // is ever created in a call, because flag4Bid is fixed for the whole loop.
                if (flag4Bid) {
                    if (!loader.isReady()) {
                        loader.setValid(false);
                        EventReporter3.reportEvent(loader.getStats(), 508, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        LogUtil.errorLog(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + platform.getAdPlatform());
                        continue;
                    }
                    // Created once, from the settings of the first ready loader. The Settings2
                    // objects built for later loaders are not used by the controller.
                    if (tracker4Bid == null) {
                        tracker4Bid = new AdLoadTracker(settings);
                        tracker4Bid.setLastUpdateTime(positionTypeDesc);
                        tracker4Bid.setController(createController(tracker4Bid, autoStrategy, isBidConfig));
                    }
                    tracker4Bid.appendLoader(loader);
                    // Each loader takes its stats priority from the controller, read right after
                    // the loader is appended.
                    loader.getStats().setPriority(tracker4Bid.getPriority());
                    continue;
                }
                if (adController == null) {
                    adController = new WaterfallAdLoader(settings);
                    adController.setLastUpdateTime(positionTypeDesc);
                    adController.setController(createController(adController, autoStrategy, isBidConfig));
                }
                adController.appendLoader(loader);
                loader.getStats().setPriority(adController.getPriority());
            }
        }
        AdWaterfall priorityLoader;
        Settings2 settings;
        //瀑布的第一级
        AdWaterfall firstS = null;
        //上一次处理的级别
        AdWaterfall lastS = null;
        int lastPriority = -1;
        for (PositionConfigBean.PositionConfigItem platform : configList) {
            // Under auto strategy or bidding config no entry is loaded here: every entry maps to
            // priority 1, so one level is built and no loader is appended to it.
            boolean flag4Default = autoStrategy || isBidConfig ? true : false;
            //不是自动策略的情况
            if (!flag4Default) {
                // Entries whose loadPosition produced no loader are skipped before the level
                // logic, so they neither create a level nor change lastPriority.
                loadResult = loadPosition(request, platform, positionConfig, adFilter);
                flag4Skipped = flag4Skipped || loadResult.skipped;
                loader = loadResult.loader;
                //失败就下一个
                if (loader == null) {
                    continue;
                }
                loaderBinder.bindLoader(loader);
            } else {
                loader = null;
            }
            //默认情况下
            int priorityS = flag4Default ? 1 : platform.getPriorityS();
            // A new level starts wherever the priority differs from the previous kept entry; equal
            // values are not grouped across the list. For example, priorities 1, 1, 2 give two
            // levels holding two loaders and one, while 1, 2, 1 give three levels.
            if (lastPriority != priorityS) {
                //如果与上一个级别不一样，那么创建级别控制器
                settings = new Settings2();
                settings.setHeader(adConfig);
                settings.setCount(priorityS);
                settings.setSubtitle(positionId);
                settings.setTitle(positionKey);
                settings.setBinding(callback);
                settings.setContext(context);
                settings.setSummary(viewConfig);
                settings.setLabel(positionConfigBean.getStgId());
                settings.setAuthor(sceneId);
                settings.setTracker(delegate);
                settings.setHeight(positionType);
                settings.setOrder(positionConfigBean.getFillAdTargetNum());
                settings.setTracker(delegate);
                settings.setEnabled(autoStrategy);
                settings.setWidth(autoStrategyType);
                settings.setDescription(stgId);
                settings.setVisible(bidStrategy);
                // The level class depends on the mode. Auto strategy takes precedence over bidding
                // config, and within each branch the bidding flag picks between two classes, for
                // six possible types.
                if (autoStrategy) {
                    if (flag4Bid) {
                        priorityLoader = new BannerAdLoader(settings, positionConfigBean);
                    } else {
                        priorityLoader = new FallbackBannerAd(settings, positionConfigBean);
                    }
                } else if (isBidConfig) {
                    if (flag4Bid) {
                        priorityLoader = new InterstitialAdLoader2(settings, positionConfigBean);
                    } else {
                        priorityLoader = new ChainedAdLoader(settings, positionConfigBean);
                    }
                } else {
                    if (flag4Bid) {
                        priorityLoader = new AdStrategy(settings);
                    } else {
                        priorityLoader = new InterstitialAdSlot(settings);
                    }
                }
                // The level observes whichever controller matches the bidding flag. When no
                // controller was created in the first loop, the level has no observer.
                AbstractAdController parent = flag4Bid ? tracker4Bid : adController;
                if (parent != null) {
                    priorityLoader.addObserver(parent);
                }
                priorityLoader.setLastUpdateTime(positionTypeDesc);
                if (firstS == null) {
                    firstS = priorityLoader;
                } else {
                    // Each new level is set as the parent of the previous one, so firstS heads a
                    // chain that follows config order.
                    lastS.setParent(priorityLoader);
                }
                lastPriority = priorityS;
            } else {
                priorityLoader = lastS;
            }
            if (!flag4Default) {
                if (loader != null) {
                    priorityLoader.appendLoader(loader);
                }
            }
            lastS = priorityLoader;
        }
        // One toast per call, however many entries the debug filter blocked.
        if (flag4Skipped) {
            ToastUtils.showShort(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        AbstractAdController controller = flag4Bid ? tracker4Bid : adController;
        // Outside auto strategy, the loaders collected by loaderBinder are handed the controller,
        // which is null when the first loop produced none. The binder is empty under bidding
        // config, because nothing is loaded in the second loop then.
        if (!autoStrategy) {
            loaderBinder.assignToLoaders(controller, positionId);
        }
        // Without a controller the chain head is returned directly. It is null when configList was
        // empty or every entry failed.
        if (controller == null) {
            long timeE = System.currentTimeMillis();
            if ((timeE - timeS) > 1708420016442L) {
                System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return firstS;
        }
        // The controller wraps the chain through setSource, so callers receive the controller
        // rather than the first level.
        if (firstS != null) {
            controller.setSource(firstS);
        }
        long timeE = System.currentTimeMillis();
        if ((timeE - timeS) > 1708420016442L) {
            System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return controller;
    }

    /**
     * Picks the controller type for a tracker or waterfall. Auto strategy wins over bidding
     * config, and the plain AdLoadController is used only when both flags are false.
     */
    private static AdOverlayHost createController(AbstractAdController generator, boolean autoStrategy, boolean isConfig) {
        long timeS = System.currentTimeMillis();
        AdOverlayHost controller;
        if (autoStrategy) {
            controller = new AdLoadTask2(generator);
        } else if (isConfig) {
            controller = new BiddingAdController(generator);
        } else {
            controller = new AdLoadController(generator);
        }
        long timeE = System.currentTimeMillis();
        if ((timeE - timeS) > 1708420016442L) {
            System.out.println(String.valueOf(timeE - timeS) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return controller;
    }

    /**
     * 加载请求参数封装
     */
    public static final class LoadRequest {

        /**
         * Reused as the scene id, the request id and the Settings2 author for every loader and
         * level built for this request.
         */
        public String sceneId;

        /**
         * Selects bidding mode: readiness checks, AdLoadTracker instead of WaterfallAdLoader, and
         * the bidding variant of each level class.
         */
        public boolean bidding;

        public Context context;

        public PositionConfigBean positionConfig;

        /**
         * Supplies the position id, the event counter, the view config and the external eCPM floor
         * consulted by loadPosition.
         */
        public AdLoadController2 config;

        /**
         * Used only as the title of every Settings2.
         */
        public String slotKey;

        /**
         * Given to each loader through setTextHolder and stored as meta on the shared tracker.
         */
        public TextHolder listener;

        /**
         * Copied into each loader's start time and into the shared tracker's timestamp.
         */
        public long requestTime;
    }
}
