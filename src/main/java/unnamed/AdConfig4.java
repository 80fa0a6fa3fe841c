/*
 * Holds an ad strategy configuration that fastjson fills from JSON, with each @JSONField naming
 * the JSON key for the field below it. Nested static classes model the sub-objects: request
 * frequency control, per-position ad type settings, base and high pool lists, impression limits
 * and a risk eCPM threshold. Some JSON keys differ from their field names, such as
 * "adReqFreqConfigDto" for adReqFreqConfig and "id" for configId, so renaming a field never
 * changes the key. Only the deprecated PositionTypeLimit has logic: it keeps two raw JSON strings
 * and parses each one into a cached object the first time its getter is called.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告策略配置
 */
public class AdConfig4 {
    /**
     * Named int values for on/off switches, matching the int status fields below that are stored
     * as 1 or 0 rather than as booleans.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    /**
     * 屏蔽事件配置
     */
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * 广告位类型及对应的ecpm
     */
    public static class PositionEcpm {
        /**
         * 广告位类型
         */
        @JSONField(name = "positionType")
        public int positionType;
        /**
         * Boxed Double, so a missing "ecpm" key leaves null rather than 0, and unboxing it without
         * a null check throws NullPointerException.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }
    /**
     * 广告请求频次控制
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        /**
         * Null when the key is absent; nothing in the class replaces null with an empty list.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;

        /**
         * Boxed like PositionEcpm.ecpm, so it is null, not 0, when the key is missing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * Declared as ArrayList rather than List, so fastjson has to build an ArrayList for this
         * key.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
    }

    /**
     * 广告位类型配置
     */
    public static class PositionAdTypeConfig {
        @JSONField(name = "adType")
        public int adType;
        /**
         * 配置ID
         */
        @Deprecated
        @JSONField(name = "id")
        public int configId;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Sets expireTime to 30 and overTime to 5000, and leaves adType and the deprecated
         * configId at 0.
         */
        public static PositionAdTypeConfig createDefault() {
            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            return config;
        }
    }

    public static class FrequencyCounts{
        public int requestCount;
        public int showCount;
        public int clickCount;
        public int fillCount;
        public int errorCount;
    }
    /**
     * 广告位类型及平台限制
     */
    @Deprecated
    public static class PositionTypeLimit {
        /**
         * Cache filled only by getPositionTypeLimitMap; it is private and unannotated, so JSON
         * does not set it directly.
         */
        private Map<Integer, Integer> positionTypeLimitMap;
        private LimitCounts platformLimitConfig;
        /**
         * 0 不限制，非0 限制
         */
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        /**
         * 单一平台限制（JSON）
         * <p>{"bdLimit":1,"gdtLimit":2,"csjLimit":3,"ksLimit":2,"totalLimit": 4}</p>
         */
        @JSONField(name = "platformLimit")
        public String platformLimit;
        /**
         * {"positionType":positionTypeLimit,...}
         */
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        /**
         * Target type for the platformLimit string: one int cap per platform key plus a total.
         */
        public static class LimitCounts {
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        /**
         * Any non-zero value, negative included, counts as limited; a missing key leaves 0, which
         * means not limited.
         */
        public boolean isPositionTypeLimited() {
            return this.positionTypeLimitStatus != 0;
        }

        public Map<Integer, Integer> getPositionTypeLimitMap() {
            // Checked before the cache, so setting positionTypeLimit to null later makes this
            // return null even after a map was cached.
            if (this.positionTypeLimit == null) return null;
            if (positionTypeLimitMap == null) {
                // The anonymous TypeReference subclass keeps the generic type, so keys and values
                // become Integer: {"3":2} gives {3=2}. Once cached, later changes to the string
                // are not picked up.
                positionTypeLimitMap = JSON.parseObject(this.positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            return positionTypeLimitMap;
        }

        /**
         * 解析并缓存平台限制配置
         * @return 未配置时为 null
         */
        public LimitCounts getPlatformLimitConfig() {
            if (this.platformLimit == null) return null;
            if (platformLimitConfig == null) {
                // Keys absent from the JSON stay 0: {"bdLimit":1} gives bdLimit 1 and gdtLimit,
                // ksLimit, csjLimit and totalLimit 0. As with the map, the first parse is kept.
                platformLimitConfig = JSON.parseObject(this.platformLimit, PositionTypeLimit.LimitCounts.class);
            }
            return platformLimitConfig;
        }
    }

    /**
     * 广告位限制
     */
    public static final class AdPositionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 平台限制集合
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * 平台限制
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * 广告位广告类型配置集合
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    /**
     * Boxed Integer, so a missing key leaves null instead of 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * 项目ID
     */
    @JSONField(name = "projectId")
    public String projectId;

    /**
     * 预加载广告缓存时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    /**
     * 预加载广告最大缓存数量
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /**
     * 基础池配置集合
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * 广告请求频次控制
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    public FrequencyCounts frequencyCounts;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * The JSON key is "isUserMustang" while the field is userMustang, so the annotation must stay
     * if the field is renamed.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * 广告平台限流配置
     */
    @JSONField(name = "impressionLimits")
    public List<AdPositionLimit> impressionLimits;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Null when the key is absent, and riskEcpm defaults to 0.0 when the object is present without
     * it.
     */
    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * Used by both basePoolConfigList and highPoolConfigList; positionIds is read from the
     * singular key "positionId".
     */
    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;
    }

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "ip")
    public String ip;

    /**
     * Unannotated, so it maps to the key "reserved" and stays 0 when that key is absent.
     */
    public int reserved;

}
