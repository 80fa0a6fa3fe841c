/*
 * Converts protobuf ad-configuration responses into the app's own config objects.
 * convertGlobalConfig maps a GlobalConfigBeanPb.Resp into an AdConfig4 and passes nested messages
 * and lists to private helpers. convertAdConfigResp maps an AdConfigProto.AdConfigResp for one ad
 * position into a PositionConfigBean and sends both of its rule lists through convertAdRule. Each
 * method returns null for null input and otherwise builds new result objects. Each method also
 * records a start time and, before returning or throwing, prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and no fields, so calls need no instance and share no state.
 * convertGlobalConfig and convertAdConfigResp are the two public entry points, and every other
 * method is a helper reached from one of them.
 */
public class AdConfigConverter {

    /**
     * 全局配置转换.
     */
    public static AdConfig4 convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        // The start time feeds the elapsed-time check repeated before each exit below. The println
        // fires only when elapsed milliseconds exceed the fixed threshold, and its suffix comes
        // from StringDecryptor.
        long startTime = System.currentTimeMillis();
        // A null response yields null rather than an empty AdConfig4, so callers must null-check
        // the result.
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        // Fields are filled in one pass. Nested messages go through helpers that build new
        // objects, while repeated fields such as uploadMissPosition, closePositionList and
        // filterEventList are assigned as the protobuf returns them, with no copy made here.
        AdConfig4 adConfig4 = new AdConfig4();
        {
            adConfig4.appSourceConfig = resp.getAppSourceConfig();
            adConfig4.userMustang = resp.getUserMustang();
            adConfig4.projectId = resp.getProjectId();
            // Both prices are stored as text through String.valueOf, so an int price of 12 becomes
            // the string "12".
            adConfig4.wiPrice = String.valueOf(resp.getWiPrice());
            adConfig4.faPrice = String.valueOf(resp.getFaPrice());
            adConfig4.uploadRate = resp.getUploadRate();
            adConfig4.uploadMissPosition = resp.getUploadMissPositionList();
            adConfig4.closePositionList = resp.getClosePositionListList();
            adConfig4.filterEventList = resp.getFilterEventListList();
            adConfig4.bidCacheTime = resp.getBidCacheTime();
            // Throws a RuntimeException if any entry's adType is not a parseable integer. That
            // aborts the whole global conversion, and no partial AdConfig4 is returned.
            adConfig4.positionAdTypeConfigs =
                convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
            // Impression limits are two-level: each position limit carries its own list of
            // platform limits, converted by convertPlatformLimits.
            adConfig4.impressionLimits =
                convertImpressionLimits(resp.getImpressionLimitsList());
            adConfig4.adReqFreqConfig = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
            // Base and high pools use the same helper, so both lists have the same element shape
            // and differ only in their source field.
            adConfig4.basePoolConfigList =
                convertPoolConfigs(resp.getBasePoolConfigListList());
            adConfig4.highPoolConfigList =
                convertPoolConfigs(resp.getHighPoolConfigListList());
            adConfig4.ip = resp.getIp();
            adConfig4.ksMediaId = resp.getKsMediaId();
            // convertRiskShow keeps only the risk eCPM value from the message.
            adConfig4.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
            adConfig4.reserved = resp.getWaterfallDropNum();
            // The waterfall parallel counts are stored in a FrequencyCounts object; see
            // convertWaterfallParallel for which count lands in which field.
            adConfig4.frequencyCounts =
                convertWaterfallParallel(resp.getWaterfallParallelNum());
            adConfig4.bidCacheLimit = resp.getBidCacheLimit();
        }

        {
            adConfig4.reserved = resp.getWaterfallDropNum();
            adConfig4.frequencyCounts =
                convertWaterfallParallel(resp.getWaterfallParallelNum());
        }
        // Runs only in debug builds. The JSON dump is handed to AsyncExecutor.execute as a lambda
        // that captures this same adConfig4 reference, so if the task runs later it serializes the
        // object as it stands at that time.
        if (AppBootstrap.isDebug()) {
            AsyncExecutor.execute(() -> {
                long logStartTime = System.currentTimeMillis();
                // The log tag and the message prefix both come from StringDecryptor, and the whole
                // config is appended as a fastjson string.
                LogUtil.debugAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfig4));
                long logElapsed = System.currentTimeMillis() - logStartTime;
                if (logElapsed > 1708420016311L) {
                    System.out.println(logElapsed + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The caller receives the same instance that any debug task serializes, so changes the
        // caller makes may appear in that log output.
        return adConfig4;
    }

    /**
     * 转换广告广告类型配置.
     */
    private static List<AdConfig4.PositionAdTypeConfig> convertPositionAdTypes(
            List<GlobalConfigBeanPb.PositionAdTypeConfig> list
    ) {
        long startTime = System.currentTimeMillis();
        // Null input gives null, while an empty list gives an empty ArrayList, so callers can tell
        // the two cases apart.
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        List<AdConfig4.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : list) {
            // Each entry starts from createDefault, so fields left unset below keep the defaults
            // that method supplies.
            AdConfig4.PositionAdTypeConfig adTypeConfig =
                AdConfig4.PositionAdTypeConfig.createDefault();
            try {
                // The adType arrives as a string and must parse as a base-10 int: "3" gives 3,
                // while "3a" or an empty string throws NumberFormatException.
                adTypeConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped in an unchecked RuntimeException and rethrown after
                // the timing check. This ends the loop and discards entries already converted.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016310L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                }
                throw wrapped;
            }
            // Only positive values override the default: an expireTime of 0 or below keeps
            // whatever createDefault set, so 0 leaves the default and 600 replaces it.
            if (config.getExpireTime() > 0) {
                adTypeConfig.expireTime = config.getExpireTime();
            }

            // overTime follows the same rule as expireTime: values of 0 or less leave the default
            // in place.
            if (config.getOverTime() > 0) {
                adTypeConfig.overTime = config.getOverTime();
            }
            result.add(adTypeConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换平台限制.
     */
    private static List<AdConfig4.PlatformLimit> convertPlatformLimits(
            List<GlobalConfigBeanPb.PlatformLimitVO> list
    ) {
        long startTime = System.currentTimeMillis();
        // Null gives null, and an empty list gives an empty result list.
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        List<AdConfig4.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : list) {
            // Each platform limit copies limitedBidding, limitedPlatform and limitedTime straight
            // across, with no checks or defaults.
            AdConfig4.PlatformLimit platformLimit = new AdConfig4.PlatformLimit();
            platformLimit.limitedBidding = vo.getLimitedBidding();
            platformLimit.limitedPlatform = vo.getLimitedPlatform();
            platformLimit.limitedTime = vo.getLimitedTime();
            result.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换广告展示限制.
     */
    private static List<AdConfig4.AdPositionLimit> convertImpressionLimits(
            List<GlobalConfigBeanPb.ImpressionLimitVO> list
    ) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        List<AdConfig4.AdPositionLimit> result = new ArrayList<>();
        // For each impression limit, the position type is copied and its nested platform-limit
        // list is converted by convertPlatformLimits. The result has one AdPositionLimit per input
        // element, in the same order.
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : list) {
            AdConfig4.AdPositionLimit adPositionLimit = new AdConfig4.AdPositionLimit();
            adPositionLimit.adPositionType = vo.getAdPositionType();
            adPositionLimit.platformLimits =
                convertPlatformLimits(vo.getPlatformLimitsList());
            result.add(adPositionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换PositionConfigItem.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(
            AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        // Returns null for a null rule; convertAdConfigResp adds whatever this returns to its list
        // without filtering.
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item =
            new PositionConfigBean.PositionConfigItem();
        // Text fields are set only when non-empty, so an empty string from the message never
        // overwrites the item's initial value. TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            item.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            item.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            item.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // An adStyle of 0 is treated as absent and left unset, whereas adType on the next line is
        // copied even when it is 0.
        if (adRuleConfig.getAdStyle() != 0) {
            item.setAdStyle(adRuleConfig.getAdStyle());
        }
        item.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            item.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        item.setOpenShare(adRuleConfig.getOpenShare());
        // Names differ between message and item: outSort goes to priorityS, inSort goes to
        // weightL, and the message's ecpm is stored as thirdEcpm.
        item.setPriorityS(adRuleConfig.getOutSort());
        item.setProperty(adRuleConfig.getProperty());
        item.setRevealEcpm(adRuleConfig.getRevealEcpm());
        item.setShakeStatus(adRuleConfig.getShakeStatus());
        item.setThirdEcpm(adRuleConfig.getEcpm());
        item.setUseIcon(adRuleConfig.getUseIcon());
        item.setWeightL(adRuleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Turns each high-price unshown recycle entry into a PositionEcpm holding its eCPM and
     * position type, keeping input order. Null input gives null.
     */
    private static List<AdConfig4.PositionEcpm> convertHighPriceRecycleFields(
            List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016311L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        List<AdConfig4.PositionEcpm> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : list) {
            AdConfig4.PositionEcpm positionEcpm = new AdConfig4.PositionEcpm();
            positionEcpm.ecpm = field.getEcpm();
            positionEcpm.positionType = field.getPositionType();
            result.add(positionEcpm);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016311L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换AdConfigResp.
     */
    public static PositionConfigBean convertAdConfigResp(
            AdConfigProto.AdConfigResp configResp) {
        long startTime = System.currentTimeMillis();
        if (configResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        PositionConfigBean configBean = new PositionConfigBean();
        // The ordinary configs list is converted only when non-empty. Otherwise setAdConfig is
        // never called and the bean keeps its initial adConfig value.
        if (configResp.getConfigsList() != null && configResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> resultList =
                new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig
                : configResp.getConfigsList()) {
                // Each rule goes through convertAdRule, which copies non-empty text fields and a
                // fixed set of numeric and flag fields.
                PositionConfigBean.PositionConfigItem item = convertAdRule(adRuleConfig);
                resultList.add(item);
            }
            configBean.setAdConfig(resultList);
        }
        configBean.setAdPositionType(configResp.getAdPositionType());
        if (!TextUtils.isEmpty(configResp.getAdPositionTypeName())) {
            configBean.setAdPositionTypeName(configResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(configResp.getAdPosName())) {
            configBean.setAdPosName(configResp.getAdPosName());
        }
        // The crowd id is written twice, here as audienceId and again below as crowdId, so both
        // bean fields hold the same value when it is non-empty.
        if (!TextUtils.isEmpty(configResp.getCrowdId())) {
            configBean.setAudienceId(configResp.getCrowdId());
        }
        // Bid configs follow the same rule as the ordinary list: they are converted only when
        // non-empty, into a separate list set through setBidConfigs.
        if (configResp.getBidConfigsList() != null
            && configResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> resultList =
                new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig
                : configResp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem item = convertAdRule(adRuleConfig);
                resultList.add(item);
            }
            configBean.setBidConfigs(resultList);
        }
        // Several flags are renamed on the way: cacheAfterShow becomes cacheEmptyAutoPush,
        // priceRatioStatus becomes cacheNotEmptyAutoBidding, and supportCacheStatus and highStatus
        // below feed enableCache and enableCacheHighEcpmAdPool.
        configBean.setCacheEmptyAutoPush(configResp.getCacheAfterShow());
        configBean.setCacheNotEmptyAutoBidding(configResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(configResp.getCpAdPosId())) {
            configBean.setCpAdPosId(configResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(configResp.getCrowdId())) {
            configBean.setCrowdId(configResp.getCrowdId());
        }
        configBean.setEnableCache(configResp.getSupportCacheStatus());
        configBean.setEnableCacheHighEcpmAdPool(configResp.getHighStatus());
        // The interval time is narrowed to int by the cast before it is stored.
        configBean.setIntervalTime((int) configResp.getIntervalTime());
        if (configResp.getLimitAdIdList() != null &&
            configResp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists, so the bean holds its own mutable
            // lists rather than the message's lists. Empty lists are skipped entirely.
            configBean.setLimitAdId(new ArrayList<>(configResp.getLimitAdIdList()));
        }
        if (configResp.getLimitPlatformList() != null &&
            configResp.getLimitPlatformList().size() > 0) {
            configBean.setLimitPlatform(new ArrayList<>(configResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(configResp.getLimitStg())) {
            configBean.setLimitStg(configResp.getLimitStg());
        }
        // A module id of 0 counts as absent; any other value is stored as its decimal string, so
        // 42 becomes "42".
        if (configResp.getModuleId() != 0) {
            configBean.setModuleId(String.valueOf(configResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(configResp.getModuleName())) {
            configBean.setModuleName(configResp.getModuleName());
        }
        configBean.setMuted(configResp.getMuted());
        if (!TextUtils.isEmpty(configResp.getStgId())) {
            configBean.setStgId(configResp.getStgId());
        }
        if (!TextUtils.isEmpty(configResp.getStgName())) {
            configBean.setStgName(configResp.getStgName());
        }
        configBean.setUsePreStg(configResp.getUsePreStg());
        if (!TextUtils.isEmpty(configResp.getVrAdPosId())) {
            configBean.setVAdPosId(configResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(configResp.getVrAdPosName())) {
            configBean.setVadPosName(configResp.getVrAdPosName());
        }
        configBean.setAlgStrategy(configResp.getAlgStrategy());
        // The predicted eCPM map is copied into a new HashMap only when it has entries, so an
        // empty map leaves the bean's value untouched.
        if (configResp.getPredictEcpmMapMap() != null &&
            configResp.getPredictEcpmMapCount() > 0) {
            configBean.setPredictEcpmMap(
                new HashMap<>(configResp.getPredictEcpmMapMap()));
        }
        configBean.setPredictId(configResp.getPredictId());
        // The fill target is clamped to at least 1: 0 or a negative value becomes 1, while 3 stays
        // 3.
        configBean.setFillAdTargetNum(Math.max(1, configResp.getFillAdTargetNum()));
        // From here on, fields are copied without checks under the bean's own names; for example,
        // bidShowTargetEcpm becomes bidEcpmLimit and realTimeBidType becomes bidStrategyType.
        configBean.setBidEcpmLimit(configResp.getBidShowTargetEcpm());
        configBean.setAutoStrategyType(configResp.getStrategyAudienceType());
        configBean.setAutoStrategyId(configResp.getAutoStrategyId());
        configBean.setIp(configResp.getIp());
        configBean.setBidStrategyType(configResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Wraps the risk eCPM from the message in a new RiskEcpmConfig; null input gives null.
     */
    private static AdConfig4.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016311L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        AdConfig4.RiskEcpmConfig riskEcpmConfig = new AdConfig4.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = vo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016311L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * Copies five per-platform parallel counts into a new FrequencyCounts; null input gives null.
     */
    private static AdConfig4.FrequencyCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016311L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        AdConfig4.FrequencyCounts parallelConfig = new AdConfig4.FrequencyCounts();
        // The five counts land in showCount, fillCount, clickCount, requestCount and errorCount,
        // in that order, with the last taking the count for all other platforms. Code reading
        // FrequencyCounts must use this same mapping.
        parallelConfig.showCount = vo.getCsjParallelNum();
        parallelConfig.fillCount = vo.getGdtParallelNum();
        parallelConfig.clickCount = vo.getBaiduParallelNum();
        parallelConfig.requestCount = vo.getKsParallelNum();
        parallelConfig.errorCount = vo.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016311L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return parallelConfig;
    }

    /**
     * 转换PoolConfig.
     */
    private static List<AdConfig4.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        long startTime = System.currentTimeMillis();
        if (poolConfigs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016311L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }

        List<AdConfig4.PoolConfig> result = new ArrayList<>();
        // Each pool keeps adType, poolId and its position id list, and the list is assigned as the
        // message returns it, without a copy here.
        for (GlobalConfigBeanPb.PoolConfig config : poolConfigs) {
            AdConfig4.PoolConfig adConfig4 = new AdConfig4.PoolConfig();
            adConfig4.adType = config.getAdType();
            adConfig4.poolId = config.getPoolId();
            adConfig4.positionIds = config.getPositionIdList();
            result.add(adConfig4);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016311L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds an AdReqFreqConfig from the request-frequency DTO, including its nested high-price
     * recycle list; null input gives null.
     */
    private static AdConfig4.AdReqFreqConfig convertAdReqFreqConfig(
            GlobalConfigBeanPb.AdReqFreqConfigDto configDto) {
        long startTime = System.currentTimeMillis();
        if (configDto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016310L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        AdConfig4.AdReqFreqConfig config = new AdConfig4.AdReqFreqConfig();
        {
            config.fillSkipRate = configDto.getFillSkipRate();
            // fillAudience is copied into a new ArrayList even when empty, unlike
            // unusedSharePoolPositionList below, which is set only when it has entries.
            config.fillAudience = new ArrayList<>(configDto.getFillAudienceList());
            config.freqTime = configDto.getFreqTime();
            config.freqAdIdCeil = configDto.getFreqAdIdCeil();
            config.shareEcpm = configDto.getShareEcpm();
            config.shareStatus = configDto.getShareStatus();
            config.mergeStatus = configDto.getMergeStatus();
            config.firstUnshowRecycleStatus = configDto.getFirstUnshowRecycleStatus();
            // The high-price recycle entries become PositionEcpm objects through
            // convertHighPriceRecycleFields, which keeps their order.
            config.highPriceUnShowRecycleFields =
                convertHighPriceRecycleFields(
                    configDto.getHighPriceUnShowRecycleFieldsList());
            config.highPriceCacheTime = configDto.getHighPriceCacheTime();
            config.highPriceBackendNotify = configDto.getHighPriceBackendNotify();
            config.highPriceUnshowRecycleStatus =
                configDto.getHighPriceUnshowRecycleStatus();
            config.bidCacheStatus = configDto.getBidCacheStatus();
        }

        {
            // When the DTO has no unused share-pool positions, the field keeps whatever value the
            // AdReqFreqConfig constructor gave it.
            if (configDto.getUnusedSharePoolPositionListCount() > 0) {
                config.unusedSharePoolPositionList =
                    new ArrayList<>(
                        configDto.getUnusedSharePoolPositionListList());
            }
            config.clientBid = configDto.getClientBid();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016310L) {
            System.out.println(elapsed
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
