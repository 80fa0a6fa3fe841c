/*
 * Holds the settings and run-time state of one ad position as a large mutable bean on top of
 * AdConfig3, with Lombok adding accessors for fields that have no hand-written one.
 * fromPositionConfig is the main way in: it copies a PositionConfigBean into a new instance field
 * by field and flattens the predicted-eCPM map into a summary string. Many hand-written accessors
 * read or write a field other than the one their name suggests, and some names are overloaded onto
 * different fields, so each setter must be paired with the getter that reads the same field (for
 * example setSuffix feeds getTitle). equals and hashCode fold the superclass result together with
 * a long list of these accessors, and toString concatenates many of them. Most methods wrap their
 * work in a wall-clock elapsed check that prints only past a fixed bound and never changes the
 * value returned.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Lombok adds a getter and setter for each field unless a method with the same name and parameter
 * count is written here. The hand-written ones win, so a field such as title is reached only
 * through setTitle3 and getTitle2, because getTitle and setTitle already exist and work on
 * labelTag and alias.
 */
@lombok.Getter
@lombok.Setter
public class AdPositionConfig extends AdConfig3 {
    // 广告位与广告源的标识、请求与展示方式（由 Lombok 生成读写方法）
    private String positionId;
    private String positionKey;
    private String slotId;
    private int slotType;
    private String adSourceId;
    private String appName;
    private int bidType;
    private int cacheLevel;
    private int loadMode;
    private int priceLevel;
    private int renderType;
    private int requestType;
    private int showMode;
    private int showLimit;
    private String useLocalStgReason;
    private String code;
    private String cacheDump;
    private String vadPosName;
    private String adPositionName;
    /**
     * A JSONObject held by reference, so changes made through the Lombok getter show up in this
     * instance.
     */
    private JSONObject extraParams;
    private String trackInfo;
    // 上报用的时间、结果码与附加信息
    private long deadline;
    private long bidTime;
    private long checkTime;
    private long readyTime;
    private long elapsedSinceStart;
    private int fillTargetNum;
    private int firstCode;
    private int secondCode;
    private int statusCode;
    private double ownEcpm;
    private double winnerEcpm;
    private double cacheEcpm;
    private String loadType;
    private String flagString;
    private String source3;
    private String sourceAlias;
    private String adUnitId;
    private String eventTag;
    private String extraInfo;
    private List<String> extraList;
    private List<String> extraStringList;
    private String message;
    private String key2;
    private String outSourceName;
    private String secondSourceName;
    private String overrideId;
    private String overrideName;
    private String primaryId;
    private String primaryName;
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;
    private String requestTag;
    private String sizeType;
    private String tagValue;
    private List<String> ecpmTiers;

    /**
     * Plain int codes whose names share values: TYPE_ONE, LEVEL_ONE, STAGE_ONE, RANK_ONE and
     * PHASE_ONE are all 1, and the same holds for the 0, 2, 3 and 4 families. Code comparing a
     * field against one of them cannot tell which family the value was meant to be from.
     */
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int LEVEL_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int STAGE_THREE = 3;
    public static final int TYPE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_FOUR = 4;
    public static final int RANK_THREE = 3;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    public static final int INVALID_VALUE = -1;
    public static final int STAGE_ZERO = 0;
    public static final int STAGE_TWO = 2;
    public static final int RANK_FOUR = 4;
    public static final int RANK_ONE = 1;
    public static final int RANK_TWO = 2;
    public static final int PHASE_TWO = 2;
    public static final int PHASE_ONE = 1;

    /**
     * These keys are computed once while the class initializes, by calling StringDecoder.decode.
     * If that call throws, class initialization fails with ExceptionInInitializerError and every
     * later use of AdPositionConfig fails with NoClassDefFoundError.
     */
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String V_AD_POS_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POS_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STG_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STG_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CROWD_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MODULE_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VAD_POS_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VAD_POS_NAME_ALT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{}, new byte[]{});

    private JSONObject extraData;
    private String sessionId;
    private String requestId;
    private String category;
    private String sourceName;
    private String sourceType;
    private String adId;
    private Boolean cached;
    private String moduleName;
    private int adType;
    private String adSource;
    private String description;
    private String placementId;
    private Long timestamp;
    private String sceneId;
    private Boolean preloaded;
    private String appId;
    private String sdkVersion;
    private String userTag;
    private int retryCount;
    private String errorMessage;
    private String errorCode;
    private Double predictEcpm;
    private String strategyName;
    private Boolean bidding;
    private int adPositionTypeCode;
    private int priority;
    private boolean shown;
    private double bidPrice;
    private String groupId;
    /**
     * Read only through getLegacyStgName, which equals and hashCode both include, so setting it
     * through the Lombok setter changes equality.
     */
    @Deprecated
    private String legacyStgName;
    private int loadCount;
    private int showCount;
    private boolean clicked;
    private long startUptime;
    private List<String> adIds;
    private String traceId;
    private long showTime;
    private boolean closed;
    private String pageName;
    private List<String> tags;
    private int weight;
    private int depth;
    private int pageCount;
    private String extra;
    private int clickCount;
    private int colorIndex;
    private String sourceAppId;
    private String materialId;
    private String stgName;
    private String author;
    private String title;
    private String format;
    private String packageName;
    private String tag;
    private String crowdId;
    private String iconUrl;
    private int index;
    private String stgId;
    private String content;
    private String brand;
    private boolean configFromCache;
    private double ecpm;
    private double floorPrice;
    private boolean expired;
    private String moduleId;
    private String predictId;
    private long createdTime;
    /**
     * Marked transient, as are region, source, url, token, host, name and key below, so Java
     * serialization and serializers that honour the modifier skip them and they come back empty
     * after a round trip.
     */
    private transient int status;
    private long loadTime;
    private String sourceKey;
    private int autoStrategyType;
    private String networkName;
    private String cacheKey;
    private long expireTime;
    private String reason;
    private double realEcpm;
    private int sortIndex;
    private String sdkName;
    private String channel;
    private int level;
    private String imageUrl;
    private Double bidEcpm;
    private boolean bidSuccess;
    private transient String region;
    private String adStyle;
    private String alias;
    private long clickTime;
    private String videoUrl;
    private transient String source;
    private String configKey;
    private String subTitle;
    private String dspName;
    private long startTime;
    private String note;
    private String linkUrl;
    /**
     * Initial values that differ from Java's zero defaults: lastShowTime and the score fields
     * start at -1, ecpmLimit at Integer.MAX_VALUE and rankIndex and minItems at -1. A freshly
     * built instance therefore compares, hashes and prints with these values until a setter
     * replaces them.
     */
    private long lastShowTime = -1L;
    private Double score = -1.0;
    private double minScore = -1.0;
    private double maxScore = -1.0;
    private double avgScore = -1.0;
    private int loadStatus = 0;
    /**
     * fromPositionConfig overwrites this with the bean's limit. equals widens the int to double
     * and compares it with Double.compare, and hashCode folds the bits of that double, so a value
     * of 5 is handled as 5.0.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rankIndex = -1;
    private int minItems = -1;
    private Boolean localFlag = null;
    /**
     * Captured from AdConfig2.isSwitchOn() once, when the instance is constructed, and never
     * refreshed. getActive, by contrast, asks the switch again on each call, so the two can
     * disagree after the switch changes.
     */
    private boolean featureEnabled = AdConfig2.isSwitchOn();

    /**
     * Builds a new instance from configBean by copying position ids and names, strategy, crowd and
     * module ids, limits, the cache flag and the strategy type, then turning the predicted-eCPM
     * map into the summary string. configBean must not be null, since its getters are called
     * without a check and the first one would throw NullPointerException. Fields the bean does not
     * carry keep their declared initial values, such as capacity at Integer.MAX_VALUE and rank at
     * -1.
     */
    public static AdPositionConfig fromPositionConfig(PositionConfigBean configBean) {
        long begin = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(configBean.getCpAdPosId());
        config.setVAdPosId(configBean.getVAdPosId());
        // The bean's vadPosName lands in placementKey, which getSource3 returns; there is no copy
        // into the vadPosName field here.
        config.setPlacementKey(configBean.getVadPosName());
        config.setAdPosName(configBean.getAdPosName());
        config.setAdPositionType(configBean.getAdPositionType());
        config.setAdPositionTypeName(configBean.getAdPositionTypeName());
        config.setStgId(configBean.getStgId());
        config.setStgName(configBean.getStgName());
        config.setCrowdId(configBean.getCrowdId());
        config.setModuleId(configBean.getModuleId());
        config.setModuleName(configBean.getModuleName());
        config.setEcpmLimit(configBean.getEcpmLimit());
        config.setShowLimit(configBean.getShowLimit());
        // configFromCache is what getReady returns, so the bean's cache flag becomes the ready
        // value used by equals and hashCode.
        config.setConfigFromCache(configBean.isConfigFromCache());
        config.setUseLocalStgReason(configBean.getUseLocalStgReason());
        // Lombok's setter for algStrategy; setChangeable writes the same field.
        config.setAlgStrategy(configBean.isAlgStrategy());
        // buildSummary stores the flattened map in summary, which getSummary2 reads; getSummary
        // reads coverUrl and is not affected by this call.
        config.buildSummary(configBean.getPredictEcpmMap());
        config.setPredictId(configBean.getPredictId());
        // autoStrategyType is also what getPort returns and what setPort writes.
        config.setAutoStrategyType(configBean.getAutoStrategyType());
        config.setMinItems(configBean.getAutoStrategyType());
        // elapsed is the difference of two System.currentTimeMillis() reads, so it can only exceed
        // the bound after a large forward jump of the wall clock; the config built above is
        // returned unchanged either way.
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns startTime, which setCheckpoint writes; no hand-written setStartTime exists, so
     * Lombok also supplies one for this field. getEndTime, getTimeUntilDeadline and
     * getCheckpointDelay all compute from this value.
     */
    public long getStartTime() {
        long begin = System.currentTimeMillis();
        // The field is copied into a local before the timing check, so the value returned is the
        // one read on entry even if another thread writes the field during the check.
        long startTime = this.startTime;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return startTime;
    }

    /**
     * Writes format, which getFormat returns and equals, hashCode and toString include.
     */
    public void setFormat(String format) {
        long begin = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns appId, which both setUrl3 and the Lombok setAppId write, so the two setters
     * overwrite each other.
     */
    public String getAppId() {
        long begin = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Writes sortIndex, which neither equals nor hashCode reads, so changing it leaves equality
     * unchanged.
     */
    public void setSortIndex(int sortIndex) {
        long begin = System.currentTimeMillis();
        this.sortIndex = sortIndex;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One of three setWeight overloads, each writing a different field: this int form writes
     * weight (read by getWeight), the double form writes bidFloor (read by getWeight2), and the
     * Double form writes score (read by getScore). setWeight(5) lands here, setWeight(5.0) in the
     * double form, and setWeight(5L) also in the double form because Java prefers widening over
     * boxing.
     */
    public void setWeight(int weight) {
        long begin = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes moduleName, which fromPositionConfig fills from the bean through this setter.
     */
    public void setModuleName(String moduleName) {
        long begin = System.currentTimeMillis();
        this.moduleName = moduleName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description, which buildKey writes. setDescription writes cpAdPosId instead, so
     * setDescription("x") followed by getDescription() does not return "x".
     */
    public String getDescription() {
        long begin = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * category is also written by setSubtitle and setToken3 and read by getSubtitle and
     * getRegion2, so all five methods share one value.
     */
    public void setCategory(String category) {
        long begin = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setTag; both work on the tag field, so a value set here round-trips.
     */
    public String getTag() {
        long begin = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * colorIndex is the value getMaxItems returns and setPriority2 also writes.
     */
    public void setColorIndex(int colorIndex) {
        long begin = System.currentTimeMillis();
        this.colorIndex = colorIndex;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * region is transient, so it is empty after Java deserialization even if it was set before.
     */
    public String getRegion() {
        long begin = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * adType is written by setAdType and by setLabel2, which parses it from a string.
     */
    public int getAdType() {
        long begin = System.currentTimeMillis();
        int adType = this.adType;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Starts at -1.0 and is replaced only by setWeight(Double), which also accepts null; equals
     * and hashCode handle a null score without throwing.
     */
    public Double getScore() {
        long begin = System.currentTimeMillis();
        Double score = this.score;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    /**
     * Returns alias, which setTitle writes. setAlias writes alias3 instead, so setAlias and
     * getAlias do not round-trip.
     */
    public String getAlias() {
        long begin = System.currentTimeMillis();
        String alias = this.alias;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    /**
     * Returns the int weight written by setWeight(int); the double and Double overloads do not
     * touch it.
     */
    public int getWeight() {
        long begin = System.currentTimeMillis();
        int weight = this.weight;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * getCaption2 returns the same author field that setAuthor writes.
     */
    public String getAuthor() {
        long begin = System.currentTimeMillis();
        String author = this.author;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * setQuality writes the same depth field, so the later of the two calls wins.
     */
    public void setDepth(int depth) {
        long begin = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns stgId as copied from the bean by fromPositionConfig, through Lombok's setStgId.
     */
    public String getStgId() {
        long begin = System.currentTimeMillis();
        String stgId = this.stgId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * May return null; equals compares it null-safely and hashCode uses 43 for null.
     */
    public Double getPredictEcpm() {
        long begin = System.currentTimeMillis();
        Double predictEcpm = this.predictEcpm;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return predictEcpm;
    }

    /**
     * Returns how far createdTime lies after startTime, clamped at zero, or 0 when startTime is
     * not positive. Example: startTime 1000 and createdTime 1500 give 500, while createdTime 800
     * gives 0 rather than -200. createdTime is the value getTimestamp returns.
     */
    public long getEndTime() {
        long begin = System.currentTimeMillis();
        long startTime = this.startTime;
        // startTime of 0 or less, which includes the default of an unset long, short-circuits to 0
        // before any subtraction.
        if (startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708420016491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long duration = Math.max(0L, createdTime - startTime);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    @Deprecated
    public String getLegacyStgName() {
        long begin = System.currentTimeMillis();
        String legacyStgName = this.legacyStgName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyStgName;
    }

    /**
     * Writes channel, which toString prints through Lombok's getChannel.
     */
    public void setChannel(String channel) {
        long begin = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the caller's list itself, so later changes made through that list show up in getTags,
     * equals and hashCode.
     */
    public void setTags(List<String> tags) {
        long begin = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns stgName, copied from the bean in fromPositionConfig; equals and hashCode include it.
     */
    public String getStgName() {
        long begin = System.currentTimeMillis();
        String stgName = this.stgName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgName;
    }

    /**
     * Milliseconds since startUptime on the SystemClock.uptimeMillis() clock, or 0 when
     * startUptime is not positive. Because it reads the clock, successive calls return growing
     * values. Example: startUptime 10000 and a current uptime of 12500 give 2500. getElapsed,
     * getElapsedTime and getElapsedMillis compute the same value.
     */
    public long getDuration() {
        long begin = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708420016491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        // Math.max keeps the result at zero when startUptime is later than the current uptime, for
        // example a value recorded before the device restarted, which would otherwise give a
        // negative duration.
        long duration = Math.max(0L,
                SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return duration;
    }

    /**
     * setCount writes the same pageCount field.
     */
    public void setPageCount(int pageCount) {
        long begin = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the boxed timestamp field, while getTimestamp returns createdTime, so this setter and
     * that getter do not round-trip.
     */
    public void setTimestamp(long timestamp) {
        long begin = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getHost2 returns the same configKey field.
     */
    public String getConfigKey() {
        long begin = System.currentTimeMillis();
        String configKey = this.configKey;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey;
    }

    /**
     * Read back from the field that setVolume writes.
     */
    public int getAdPositionTypeCode() {
        long begin = System.currentTimeMillis();
        int adPositionTypeCode = this.adPositionTypeCode;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionTypeCode;
    }
    /**
     * hidden is written by setVerbose2 and locked by setVerbose; both go into hashCode, and hidden
     * also into equals.
     */
    private boolean hidden;
    private boolean locked;
    private boolean algStrategy;
    private long lastSeen;
    private String labelTag;
    private String altText;
    /**
     * This int field is separate from the long that getDuration computes; Lombok adds setDuration
     * for it but no getter, because the name getDuration is taken.
     */
    private int duration;
    private String alias3;
    private String hashTag;
    private String address;
    private String bidderName;
    private String bodyText;
    @Deprecated
    private String legacyValue;
    private String updatedAt;
    private String shortName;
    private int offset2;
    private double bidFloor;
    private String accountId;
    private Double averageRating;
    private boolean enabled2;
    private int columnCount;
    private double ecpmBase;
    private int cacheSize;
    private String canonicalLink;
    private long startTime2;
    private String bidderId;
    private String endpoint;
    private Boolean active2;
    private int edition;
    private String owner;
    private Boolean available;
    private String adFormat;
    /**
     * Read by getRatio and written by setOffsetScale; the -1.0 start value appears in equals and
     * hashCode until it is set.
     */
    private double accuracy = -1.0;
    /**
     * FOUR_ALPHA and FOUR_BETA are both 4, and LEVEL_THREE_ALT and LEVEL_THREE_B are both 3.
     */
    public static final int FOUR_ALPHA = 4;
    public static final int FOUR_BETA = 4;
    public static final int LEVEL_THREE_ALT = 3;
    public static final int LEVEL_THREE_B = 3;
    /**
     * Returns canonicalLink, which setEndpoint3 writes.
     */
    public String getThumbnail() {

        long a = System.currentTimeMillis();
        String ret = canonicalLink;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /* Uptime elapsed since startUptime, or 0 when it was never set. */
    public long getElapsed() {

        long a = System.currentTimeMillis();
        long ret;
        if(startUptime <= 0L) {
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        else {
            ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
    /**
     * Returns labelTag, written by setSuffix. setTitle writes alias, and the title field itself is
     * reached through setTitle3 and getTitle2.
     */
    public String getTitle() {

        long a = System.currentTimeMillis();
        String ret = labelTag;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Writes author, read by getAuthor and getCaption2.
     */
    public void setAuthor(String value) {

        long a = System.currentTimeMillis();
        author = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes hashTag; no hand-written getter reads that field.
     */
    public void setLocale(String value) {

        long a = System.currentTimeMillis();
        hashTag = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * address is what getPrefix returns; setPrefix writes cpAdPosIdValue instead.
     */
    public void setAddress(String value) {

        long a = System.currentTimeMillis();
        address = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes accountId, which getHeadline returns and toString prints through Lombok's
     * getAccountId.
     */
    public void setHeadline(String value) {

        long a = System.currentTimeMillis();
        accountId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes alias3, not alias, so getAlias does not see this value.
     */
    public void setAlias(String value) {

        long a = System.currentTimeMillis();
        alias3 = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns altText, which setPath2 writes; setCaption writes caption, which getHost3 returns.
     */
    public String getCaption() {

        long a = System.currentTimeMillis();
        String ret = altText;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Writes brand, which getKey3 returns.
     */
    public void setKey3(String value) {

        long a = System.currentTimeMillis();
        brand = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes appId, the same field getAppId returns and the Lombok setAppId writes.
     */
    public void setUrl3(String value) {

        long a = System.currentTimeMillis();
        appId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns configFromCache, written by fromPositionConfig and by setPaused; the ready field
     * declared later is not read here.
     */
    public boolean getReady() {

        long a = System.currentTimeMillis();
        boolean ret = configFromCache;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /* Time from startTime2 to startTime, or 0 when startTime2 was never set. */
    public long getTimeUntilDeadline() {

        long a = System.currentTimeMillis();
        long ret;
        if(startTime2 <= 0L) {
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        else {
            ret = Math.max(0L, startTime - startTime2);
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
    /**
     * Returns category, the same field getRegion2 reads and setCategory, setSubtitle and setToken3
     * write.
     */
    public String getSubtitle() {

        long a = System.currentTimeMillis();
        String ret = category;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Pairs with getSubtitle through the shared category field.
     */
    public void setSubtitle(String value) {

        long a = System.currentTimeMillis();
        category = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes adPositionTypeCode, which getAdPositionTypeCode returns; this is not the
     * adPositionType field that fromPositionConfig sets.
     */
    public void setVolume(int value) {

        long a = System.currentTimeMillis();
        adPositionTypeCode = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes ecpmBase, which getWeight3 returns and resolveWeight prefers when it is not zero.
     */
    public void setRating(double value) {

        long a = System.currentTimeMillis();
        ecpmBase = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns accountId, written by setHeadline.
     */
    public String getHeadline() {

        long a = System.currentTimeMillis();
        String ret = accountId;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Writes startTime, which getStartTime returns and which drives getEndTime,
     * getTimeUntilDeadline and getCheckpointDelay.
     */
    public void setCheckpoint(long value) {

        long a = System.currentTimeMillis();
        startTime = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the stored list itself, so a caller that changes it also changes this instance's
     * equals and hashCode.
     */
    public List<String> getTags() {

        long a = System.currentTimeMillis();
        List<String> ret = tags;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /* Time from startTime to startUptime, or 0 when startTime was never set. */
    public long getCheckpointDelay() {

        long a = System.currentTimeMillis();
        long ret;
        if(startTime <= 0L) {
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        else {
            ret = Math.max(0L, startUptime - startTime);
            a = System.currentTimeMillis() - a;
            if(a > 1708420016491L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
    /**
     * Writes available, which getFlag returns; null is accepted and kept.
     */
    public void setVisible(Boolean value) {

        long a = System.currentTimeMillis();
        available = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes cacheSize, which getLimit returns; getRetryCount2 reads columnCount, so this setter
     * and that getter do not round-trip.
     */
    public void setRetryCount2(int value) {

        long a = System.currentTimeMillis();
        cacheSize = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns active2, written by setActive(Boolean), and may be null. The enabled field is read
     * by getEnabled3 and isEnabled instead.
     */
    public Boolean getEnabled() {

        long a = System.currentTimeMillis();
        Boolean ret = active2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Returns accuracy, -1.0 until setOffsetScale writes it.
     */
    public double getRatio() {

        long a = System.currentTimeMillis();
        double ret = accuracy;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Returns offset2, written by setOffset; getOffset2 returns the offset field instead.
     */
    public int getOffset() {

        long a = System.currentTimeMillis();
        int ret = offset2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * setEndpoint2 writes the same endpoint field.
     */
    public void setEndpoint(String value) {

        long a = System.currentTimeMillis();
        endpoint = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Pairs with getShortName on the shortName field.
     */
    public void setShortName(String value) {

        long a = System.currentTimeMillis();
        shortName = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes startTime2, used by getTimeUntilDeadline; getStartTime2 returns createdAt instead.
     */
    public void setStartTime2(long value) {

        long a = System.currentTimeMillis();
        startTime2 = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns hidden, written by setVerbose2.
     */
    public boolean isHidden() {

        long a = System.currentTimeMillis();
        boolean ret = hidden;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * setLabel2 writes the same adType field after parsing a string.
     */
    public void setAdType(int value) {

        long a = System.currentTimeMillis();
        adType = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns adFormat, written by setDescription2; getToken2 returns the same field.
     */
    public String getAdFormat() {

        long a = System.currentTimeMillis();
        String ret = adFormat;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Returns lastSeen, written by setDeadline2; getLastSeenMillis returns endTime instead.
     */
    public long getLastSeen() {

        long a = System.currentTimeMillis();
        long ret = lastSeen;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * No hand-written setter writes bodyText; Lombok's setBodyText does.
     */
    public String getBodyText() {

        long a = System.currentTimeMillis();
        String ret = bodyText;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * bidderId is read by getVersion2 and by Lombok's getBidderId, which toString prints.
     */
    public void setBidderId(String value) {

        long a = System.currentTimeMillis();
        bidderId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The duration methods subtract this value from SystemClock.uptimeMillis(), so only a value
     * taken from that clock yields elapsed time; any positive value turns them on, and 0 or less
     * makes them return 0.
     */
    public void setStartUptime(long value) {

        long a = System.currentTimeMillis();
        startUptime = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns brand, written by setKey3.
     */
    public String getKey3() {

        long a = System.currentTimeMillis();
        String ret = brand;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Returns enabled2, written by setEnabled(boolean); getEnabled2 returns the same field.
     */
    public boolean isEnabled2() {

        long a = System.currentTimeMillis();
        boolean ret = enabled2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * More repeated codes: LEVEL_ONE_ALT, LEVEL_ONE2 and FLAG_SMALL are 1, LEVEL_MEDIUM,
     * LEVEL_NORMAL and LEVEL_TWO_B are 2.
     */
    public static final int LEVEL_ONE_ALT = 1;
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_ONE2 = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int NO_VALUE = -1;
    public static final int DEFAULT = 0;
    public static final int LEVEL_NORMAL = 2;
    public static final int FLAG_LARGE = 4;
    public static final int FLAG_SMALL = 1;
    public static final int LEVEL_TWO_B = 2;
    /**
     * Built with StringCodec.decode rather than StringDecoder.decode, once during class
     * initialization.
     */
    public static final String DEFAULT_GROUP = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_CATEGORY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private JSONObject extraJson;
    private String cpAdPosId;
    private Boolean enabled;
    private String adPosName;
    private String cpAdPosIdValue;
    private String signature;
    private String legacyLabel;
    private int timeoutMs;
    private String version;
    /**
     * Written only by buildSummary and read through getSummary2.
     */
    private String summary;
    private boolean ready;
    private String headline;
    private int copyCount;
    /**
     * No hand-written setter writes finished; Lombok's setFinished does, and equals and hashCode
     * both include it.
     */
    private boolean finished;

    /** Whether the load finished (the report's name for {@code finished}). */
    public boolean getFinished() {
        return finished;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The enabled flag as a plain boolean (unset = false). */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }
    /**
     * getLastSeenMillis does not read this field; it returns endTime, so only Lombok's
     * setLastSeenMillis touches lastSeenMillis.
     */
    private long lastSeenMillis;
    private List<String> items;
    private String caption;
    private boolean playing;
    private String nickname;
    private List<String> tagList;
    private int totalCount;
    private int offset;
    private String thumbnail;
    private int maxItems;
    private transient String url;
    private String placementName;
    private String timezone;
    private transient String token;
    private int maxSize;
    private String subject;
    private double ratio;
    private boolean active;
    private String deviceId;
    private String subtitle;
    private long count2;
    private int errorCount;
    private long duration2;
    private String label;
    private long showInterval;
    private String prefix;
    private String statusText;
    private String group;
    private Boolean pending;
    private transient String host;
    private transient String name;
    private transient String key;
    /**
     * Set from the bean in fromPositionConfig and compared in equals; separate from
     * adPositionTypeCode.
     */
    private int adPositionType;
    private int count;
    private String thumbnailUrl;
    private String remark;
    /**
     * Lombok turns this field name into getVAdPosId and setVAdPosId, the names fromPositionConfig
     * and equals use.
     */
    private String vAdPosId;
    private String adPositionTypeName;
    /**
     * Read by getTimeoutMs and written by setDeadline3; stays -1 until set.
     */
    private long cacheDuration = -1L;
    private double ecpmLimitValue = -1.0;
    private double bidLimit = -1.0;
    private double threshold = -1.0;
    /**
     * Another snapshot of AdConfig2.isSwitchOn() taken at construction; isSupported returns it.
     */
    private boolean switchOn = AdConfig2.isSwitchOn();

    @Override
    public boolean equals(Object o)
    {
        long start = System.currentTimeMillis();
        // The identity shortcut also skips every accessor call below.
        if (o == this){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof AdPositionConfig)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        // Asks the other object whether this one is of its kind; here isSameType is an instanceof
        // check, and a subclass that overrides it can refuse equality with plain instances.
        if (!other.isSameType(this)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The superclass must agree before any field of this class is looked at.
        if (!super.equals(o)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimeoutMs() != other.getTimeoutMs()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdPositionType() != other.getAdPositionType()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset2() != other.getOffset2()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount2() != other.getRetryCount2()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getWeight() != other.getWeight()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getWeight3(), other.getWeight3()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getMultiplier(), other.getMultiplier()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartTime() != other.getStartTime()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartTime3() != other.getStartTime3()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLoadCount() != other.getLoadCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastSeenMillis() != other.getLastSeenMillis()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartUptime() != other.getStartUptime()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEcpmLimit returns an int, widened to double for Double.compare, so 5 and 5 compare as
        // 5.0 and 5.0.
        if (Double.compare(this.getEcpmLimit(), other.getEcpmLimit()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTotalCount() != other.getTotalCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDuration2() != other.getDuration2()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getErrorCount() != other.getErrorCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isPlaying() != other.isPlaying()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isFinished() != other.isFinished()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMaxItems() != other.getMaxItems()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdType() != other.getAdType()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getReady returns configFromCache, so two configs that differ only in whether they came
        // from the cache are unequal.
        if (this.getReady() != other.getReady()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getItemCount() != other.getItemCount()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActive returns false for both objects while the global switch is off, so stored
        // active values are not told apart then.
        if (this.getActive() != other.getActive()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getEnabled2() != other.getEnabled2()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isHidden() != other.isHidden()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getInterval() != other.getInterval()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getWeight2(), other.getWeight2()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getHeight(), other.getHeight()) != 0){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMaxSize() != other.getMaxSize()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPort() != other.getPort()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != other.getRank()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStartTime2 returns the boxed createdAt, compared with Long.equals, so two nulls match
        // and null never matches a value.
        if (getStartTime2() == null ? other.getStartTime2() != null : !getStartTime2().equals(other.getStartTime2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPredictEcpm() == null ? other.getPredictEcpm() != null : !getPredictEcpm().equals(other.getPredictEcpm())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled returns active2; getEnabled3 below covers the enabled field.
        if (getEnabled() == null ? other.getEnabled() != null : !getEnabled().equals(other.getEnabled())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEnabled3() == null ? other.getEnabled3() != null : !getEnabled3().equals(other.getEnabled3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFlag() == null ? other.getFlag() != null : !getFlag().equals(other.getFlag())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getScore() == null ? other.getScore() != null : !getScore().equals(other.getScore())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPending() == null ? other.getPending() != null : !getPending().equals(other.getPending())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCrowdId() == null ? other.getCrowdId() != null : !getCrowdId().equals(other.getCrowdId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPredictId() == null ? other.getPredictId() != null : !getPredictId().equals(other.getPredictId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStgName() == null ? other.getStgName() != null : !getStgName().equals(other.getStgName())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVersion() == null ? other.getVersion() != null : !getVersion().equals(other.getVersion())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getNote2() == null ? other.getNote2() != null : !getNote2().equals(other.getNote2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSummary() == null ? other.getSummary() != null : !getSummary().equals(other.getSummary())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getUrl2() == null ? other.getUrl2() != null : !getUrl2().equals(other.getUrl2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSource22() == null ? other.getSource22() != null : !getSource22().equals(other.getSource22())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getHeadline() == null ? other.getHeadline() != null : !getHeadline().equals(other.getHeadline())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCaption() == null ? other.getCaption() != null : !getCaption().equals(other.getCaption())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getName2() == null ? other.getName2() != null : !getName2().equals(other.getName2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getHost2() == null ? other.getHost2() != null : !getHost2().equals(other.getHost2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getNickname() == null ? other.getNickname() != null : !getNickname().equals(other.getNickname())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCaption2() == null ? other.getCaption2() != null : !getCaption2().equals(other.getCaption2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSignature() == null ? other.getSignature() != null : !getSignature().equals(other.getSignature())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRegion2() == null ? other.getRegion2() != null : !getRegion2().equals(other.getRegion2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getThumbnail() == null ? other.getThumbnail() != null : !getThumbnail().equals(other.getThumbnail())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getUrl() == null ? other.getUrl() != null : !getUrl().equals(other.getUrl())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVAdPosId() == null ? other.getVAdPosId() != null : !getVAdPosId().equals(other.getVAdPosId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRegion3() == null ? other.getRegion3() != null : !getRegion3().equals(other.getRegion3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPlacementName() == null ? other.getPlacementName() != null : !getPlacementName().equals(other.getPlacementName())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getThumbnailUrl() == null ? other.getThumbnailUrl() != null : !getThumbnailUrl().equals(other.getThumbnailUrl())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAdPositionTypeName() == null ? other.getAdPositionTypeName() != null : !getAdPositionTypeName().equals(other.getAdPositionTypeName())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getName3() == null ? other.getName3() != null : !getName3().equals(other.getName3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFormat() == null ? other.getFormat() != null : !getFormat().equals(other.getFormat())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAlias2() == null ? other.getAlias2() != null : !getAlias2().equals(other.getAlias2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVersion2() == null ? other.getVersion2() != null : !getVersion2().equals(other.getVersion2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimezone() == null ? other.getTimezone() != null : !getTimezone().equals(other.getTimezone())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getToken2() == null ? other.getToken2() != null : !getToken2().equals(other.getToken2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTag() == null ? other.getTag() != null : !getTag().equals(other.getTag())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDescription2() == null ? other.getDescription2() != null : !getDescription2().equals(other.getDescription2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getHost3() == null ? other.getHost3() != null : !getHost3().equals(other.getHost3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getGroup() == null ? other.getGroup() != null : !getGroup().equals(other.getGroup())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDescription3() == null ? other.getDescription3() != null : !getDescription3().equals(other.getDescription3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSubject() == null ? other.getSubject() != null : !getSubject().equals(other.getSubject())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getShortName() == null ? other.getShortName() != null : !getShortName().equals(other.getShortName())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getKey() == null ? other.getKey() != null : !getKey().equals(other.getKey())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTitle2() == null ? other.getTitle2() != null : !getTitle2().equals(other.getTitle2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLegacyStgName() == null ? other.getLegacyStgName() != null : !getLegacyStgName().equals(other.getLegacyStgName())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDeviceId() == null ? other.getDeviceId() != null : !getDeviceId().equals(other.getDeviceId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getJson returns extraJson. Android's org.json.JSONObject keeps Object's equals, so two
        // separately parsed but identical objects compare unequal here.
        if (getJson() == null ? other.getJson() != null : !getJson().equals(other.getJson())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSubtitle() == null ? other.getSubtitle() != null : !getSubtitle().equals(other.getSubtitle())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOwner() == null ? other.getOwner() != null : !getOwner().equals(other.getOwner())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLabel() == null ? other.getLabel() != null : !getLabel().equals(other.getLabel())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCpAdPosId() == null ? other.getCpAdPosId() != null : !getCpAdPosId().equals(other.getCpAdPosId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getItems() == null ? other.getItems() != null : !getItems().equals(other.getItems())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals compares the tag lists element by element in order, so the same tags in
        // another order make the configs unequal.
        if (getTags() == null ? other.getTags() != null : !getTags().equals(other.getTags())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAuthor() == null ? other.getAuthor() != null : !getAuthor().equals(other.getAuthor())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSummary2() == null ? other.getSummary2() != null : !getSummary2().equals(other.getSummary2())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getNote() == null ? other.getNote() != null : !getNote().equals(other.getNote())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPrefix() == null ? other.getPrefix() != null : !getPrefix().equals(other.getPrefix())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAppId() == null ? other.getAppId() != null : !getAppId().equals(other.getAppId())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDescription() == null ? other.getDescription() != null : !getDescription().equals(other.getDescription())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStatusText() == null ? other.getStatusText() != null : !getStatusText().equals(other.getStatusText())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSource3() == null ? other.getSource3() != null : !getSource3().equals(other.getSource3())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAlias() == null ? other.getAlias() != null : !getAlias().equals(other.getAlias())){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016492L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every comparison above found no difference.
        long interval = System.currentTimeMillis() - start;
        if (interval > 1708420016492L){
            System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Further codes that repeat earlier values, for example PRIORITY_LOW, STATE_LOADING and
     * SLOT_FIRST are all 1.
     */
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_URGENT = 4;
    public static final int PRIORITY_HIGH = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_LOADED = 2;
    public static final int SLOT_NONE = 0;
    public static final int SLOT_SECOND = 2;
    public static final int SLOT_FOURTH = 4;
    public static final int SLOT_FIRST = 1;
    public static final int DEFAULT_RETRY_COUNT = 2;

    /**
     * getJson does not read this field; it returns extraJson.
     */
    private JSONObject json;
    private String authorName;
    private String coverUrl;
    /**
     * Read by getStartTime2 and by remainingTime; a null here makes remainingTime return 0.
     */
    private Long createdAt;
    private String strategyId;
    private Boolean flag;
    private String batchId;
    private String formatCode;
    private Double score2;
    private String currency;
    private String category3;
    @Deprecated
    private String platformType;
    private boolean changeable;
    private String name3;
    private boolean required;
    private int level2;
    private String configKeyParent;
    private String organization;
    private String accuracyThreshold;
    private String build;
    private int ecpmFloor;
    private String redirectUrl;
    private String lockName;
    private String state2;
    private double ecpmScale;
    private String priceNotificationUrl;
    private String cacheAlignment;
    private long startTime3;
    /**
     * Written by setExpiry and read by getLastSeenMillis and getRemaining.
     */
    private long endTime;
    private String tracking2;
    private String prefetch;
    private double discount;
    private String approved;
    private boolean showTitle;
    private String rule;
    private String organizationId;
    private String author3;
    private String description3;
    private long ttl;
    private String version2;
    private long endUptime = -1L;
    private int arrange = 0;
    private int unitType = -1;
    private int environment = -1;

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getDepth();
        long $cacheDurationMs = this.getTimeoutMs();
        // (int)(x ^ (x >>> 32)) mixes the high half into the low half; for x = 4294967301 (2^32 +
        // 5) that is 5 ^ 1 = 4.
        result = result * PRIME + (int) ($cacheDurationMs ^ ($cacheDurationMs >>> 32));
        result = result * PRIME + this.getAdPositionType();
        result = result * PRIME + this.getOffset2();
        result = result * PRIME + this.getRetryCount();
        final int $count = this.getCount();
        result = result * PRIME + $count;
        final int $weightInt = this.getWeight();
        result = result * PRIME + $weightInt;
        // doubleToLongBits maps every NaN to one bit pattern, so NaN values hash alike, matching
        // Double.compare in equals.
        final long $weight3 = Double.doubleToLongBits(this.getWeight3());
        result = result * PRIME + (int) ($weight3 ^ ($weight3 >>> 32));
        final long $multiplier = Double.doubleToLongBits(this.getMultiplier());
        result = result * PRIME + (int) ($multiplier ^ ($multiplier >>> 32));
        final long $startUptime = this.getStartTime();
        result = result * PRIME + (int) ($startUptime ^ ($startUptime >>> 32));
        final long $startUptime2 = this.getStartTime3();
        result = result * PRIME + (int) ($startUptime2 ^ ($startUptime2 >>> 32));
        final long $endUptime = this.getTimestamp();
        result = result * PRIME + (int) ($endUptime ^ ($endUptime >>> 32));
        final long $ttl = this.getTtl();
        result = result * PRIME + (int) ($ttl ^ ($ttl >>> 32));
        final long $lastSeen = this.getLastSeenMillis();
        result = result * PRIME + (int) ($lastSeen ^ ($lastSeen >>> 32));
        final long $startUptime3 = this.getStartUptime();
        result = result * PRIME + (int) ($startUptime3 ^ ($startUptime3 >>> 32));
        final long $ecpmLimitValue = Double.doubleToLongBits(this.getEcpmLimit());
        result = result * PRIME + (int) ($ecpmLimitValue ^ ($ecpmLimitValue >>> 32));
        final long $ratio = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        result = result * PRIME + this.getRetryCount2();
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getTotalCount();
        final long $duration2 = this.getDuration2();
        result = result * PRIME + (int) ($duration2 ^ ($duration2 >>> 32));
        final long $threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        final long $ratio2 = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        result = result * PRIME + this.getErrorCount();
        result = result * PRIME + this.getCapacity();
        // Booleans add 79 or 97 instead of 1 or 0, so a false flag still changes the hash.
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.isPlaying() ? 79 : 97);
        result = result * PRIME + (this.isFinished() ? 79 : 97);
        result = result * PRIME + this.getMaxItems();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getOffset();
        result = result * PRIME + (this.getReady() ? 79 : 97);
        final int $count2 = this.getCount2();
        result = result * PRIME + $count2;
        final boolean $active = this.getActive();
        result = result * PRIME + ($active ? 79 : 97);
        final boolean $enabled2 = this.getEnabled2();
        result = result * PRIME + ($enabled2 ? 79 : 97);
        final boolean $hidden = this.isHidden();
        result = result * PRIME + ($hidden ? 79 : 97);
        final int $interval = this.getInterval();
        result = result * PRIME + $interval;
        final long $weight2 = Double.doubleToLongBits(this.getWeight2());
        result = result * PRIME + (int) ($weight2 ^ ($weight2 >>> 32));
        final long $height = Double.doubleToLongBits(this.getHeight());
        result = result * PRIME + (int) ($height ^ ($height >>> 32));
        result = result * PRIME + (int) this.getDuration();
        result = result * PRIME + this.getMaxSize();
        result = result * PRIME + this.getPort();
        result = result * PRIME + this.getRank();
        result = result * PRIME + this.getLimit();
        final Object $startTime2 = this.getStartTime2();
        // 43 stands in for null so that a null value still shifts the hash at its position.
        result = result * PRIME + ($startTime2 == null ? 43 : $startTime2.hashCode());
        final Object $predictEcpm = this.getPredictEcpm();
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final Object $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $enabled3 = this.getEnabled3();
        result = result * PRIME + ($enabled3 == null ? 43 : $enabled3.hashCode());
        final Object $flag = this.getFlag();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Object $pending = this.getPending();
        result = result * PRIME + ($pending == null ? 43 : $pending.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $note2 = this.getNote2();
        result = result * PRIME + ($note2 == null ? 43 : $note2.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $url2 = this.getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final Object $source22 = this.getSource22();
        result = result * PRIME + ($source22 == null ? 43 : $source22.hashCode());
        final Object $headline = this.getHeadline();
        result = result * PRIME + ($headline == null ? 43 : $headline.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $name2 = this.getName2();
        result = result * PRIME + ($name2 == null ? 43 : $name2.hashCode());
        final Object $host2 = this.getHost2();
        result = result * PRIME + ($host2 == null ? 43 : $host2.hashCode());
        final Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $caption2 = this.getCaption2();
        result = result * PRIME + ($caption2 == null ? 43 : $caption2.hashCode());
        final Object $signature = this.getSignature();
        result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
        final Object $region2 = this.getRegion2();
        result = result * PRIME + ($region2 == null ? 43 : $region2.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $vAdPosId = this.getVAdPosId();
        result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
        final Object $region3 = this.getRegion3();
        result = result * PRIME + ($region3 == null ? 43 : $region3.hashCode());
        final Object $placementName = this.getPlacementName();
        result = result * PRIME + ($placementName == null ? 43 : $placementName.hashCode());
        final Object $thumbnailUrl = this.getThumbnailUrl();
        result = result * PRIME + ($thumbnailUrl == null ? 43 : $thumbnailUrl.hashCode());
        final Object $adPositionTypeName = this.getAdPositionTypeName();
        result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
        final Object $name3 = this.getName3();
        result = result * PRIME + ($name3 == null ? 43 : $name3.hashCode());
        final Object $format = this.getFormat();
        result = result * PRIME + ($format == null ? 43 : $format.hashCode());
        final Object $alias2 = this.getAlias2();
        result = result * PRIME + ($alias2 == null ? 43 : $alias2.hashCode());
        final Object $version2 = this.getVersion2();
        result = result * PRIME + ($version2 == null ? 43 : $version2.hashCode());
        final Object $timezone = this.getTimezone();
        result = result * PRIME + ($timezone == null ? 43 : $timezone.hashCode());
        final Object $token2 = this.getToken2();
        result = result * PRIME + ($token2 == null ? 43 : $token2.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $description2 = this.getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $host3 = this.getHost3();
        result = result * PRIME + ($host3 == null ? 43 : $host3.hashCode());
        final Object $group = this.getGroup();
        result = result * PRIME + ($group == null ? 43 : $group.hashCode());
        final Object $description3 = this.getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        final Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final Object $shortName = this.getShortName();
        result = result * PRIME + ($shortName == null ? 43 : $shortName.hashCode());
        final Object $key2 = this.getKey();
        result = result * PRIME + ($key2 == null ? 43 : $key2.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $legacyStgName = this.getLegacyStgName();
        result = result * PRIME + ($legacyStgName == null ? 43 : $legacyStgName.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $cpAdPosId = this.getCpAdPosId();
        result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $summary2 = this.getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $prefix = this.getPrefix();
        result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $strategyId = this.getStrategyId();
        result = result * PRIME + ($strategyId == null ? 43 : $strategyId.hashCode());
        final Object $source3 = this.getSource3();
        result = result * PRIME + ($source3 == null ? 43 : $source3.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        // Elapsed-time guard with a threshold far beyond any real duration
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ecpmFloor, written by setMode, not the totalCount field.
     */
    public int getTotalCount() {
        long start = System.currentTimeMillis();
        int result = this.ecpmFloor;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns createdAt, which may be null; setStartTime2 writes the long startTime2 instead, so
     * the two do not round-trip.
     */
    public Long getStartTime2() {
        long start = System.currentTimeMillis();
        Long result = this.createdAt;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes algStrategy, the same field fromPositionConfig sets; the changeable field is left as
     * it was.
     */
    public void setChangeable(boolean changeable) {
        long start = System.currentTimeMillis();
        this.algStrategy = changeable;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns discount, written by setScale2; resolveWeight falls back to it when ecpmBase is
     * zero.
     */
    public double getMultiplier() {
        long start = System.currentTimeMillis();
        double result = this.discount;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns coverUrl, which only Lombok's setCoverUrl writes; the string buildSummary builds is
     * read through getSummary2.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.coverUrl;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes accuracy, which getRatio returns.
     */
    public void setOffsetScale(double offsetScale) {
        long start = System.currentTimeMillis();
        this.accuracy = offsetScale;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmLimitValue; getEcpmLimit reads the int ecpmLimit, so this call does not change
     * the limit used in equals and hashCode.
     */
    public void setMinimumValue(double minimumValue) {
        long start = System.currentTimeMillis();
        this.ecpmLimitValue = minimumValue;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns approved, written by setNote.
     */
    public String getTimezone() {
        long start = System.currentTimeMillis();
        String result = this.approved;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns endTime, written by setExpiry.
     */
    public long getLastSeenMillis() {
        long start = System.currentTimeMillis();
        long result = this.endTime;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns lockName; setThumbnailUrl writes the same field, so these two round-trip.
     */
    public String getThumbnailUrl() {
        long start = System.currentTimeMillis();
        String result = this.lockName;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs with setShortName on the shortName field.
     */
    public String getShortName() {
        long start = System.currentTimeMillis();
        String result = this.shortName;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes authorName, which getName2 returns; getLabel returns adPosName instead.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.authorName = label;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmScale, written by setWeight2.
     */
    public double getHeight() {
        long start = System.currentTimeMillis();
        double result = this.ecpmScale;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        long start = System.currentTimeMillis();
        this.lockName = thumbnailUrl;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * hint is written by setHint and returned by getDeviceId; email is written by setFilter and
     * returned by getVersion.
     */
    private String hint;
    private String email;
    private int interval;
    private String category2;
    @Deprecated
    private String legacyKey;
    private int sampleRate = 0;
    private boolean active3;
    private int itemCount;
    private int anchorIndex = -1;
    private String region2;
    private String placementKey;
    /**
     * Written by setMaxItems and read by getCapacity; starts at Integer.MAX_VALUE.
     */
    private int capacity = Integer.MAX_VALUE;

    private String alias2;
    public static final int LEVEL_ZERO_B = 0;
    public static final int LEVEL_THREE2 = 3;
    private int batchSize;

    /**
     * Stores the two ints joined by a StringDecoder.decode separator in description, which
     * getDescription returns; buildKey(3, 7) yields "3", then the separator, then "7".
     */
    public void buildKey(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        description = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes retryCount, which both getRetryCount and getErrorCount return.
     */
    public void setRetryCount3(int retryCount3) {
        long currentTimeMillis = System.currentTimeMillis();
        retryCount = retryCount3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cpAdPosIdValue; getPrefix returns address instead.
     */
    public void setPrefix(String prefix) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cpAdPosIdValue = prefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category, shared with setCategory and setSubtitle.
     */
    public void setToken3(String token3) {
        long currentTimeMillis = System.currentTimeMillis();
        category = token3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns level2, not the level field that setLevel and setLevel2 write, so values set through
     * those do not show up here.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = level2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns duration2, written by setTimeout.
     */
    public long getDuration2() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = duration2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Pairs with getTag on the tag field.
     */
    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cpAdPosId, the field fromPositionConfig and setDescription write and Lombok's
     * getCpAdPosId also returns.
     */
    public String getDescription2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.cpAdPosId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Flattens map into one string of key, separator, value, separator per entry and stores it in
     * summary. Example: a map holding a=1.5 gives "a", the first separator, "1.5", the second
     * separator.
     */
    public void buildSummary(Map<String, Double> map) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // A null map leaves the builder empty, so summary becomes an empty string, not null.
        if (map != null) {
            // Entries follow the map's iteration order: a HashMap gives no fixed order and a
            // LinkedHashMap keeps insertion order, so equal maps can produce different summaries.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null value is appended as the text "null" by StringBuilder.append(Object).
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.summary = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time from lastSeen to endTime, or 0 when lastSeen is not set.
    public long getRemaining() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lastSeen <= 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016491L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long max = Math.max(0L, this.endTime - this.lastSeen);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016491L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return max;
        }
    }

    /**
     * Returns bidFloor, written by setWeight(double).
     */
    public double getWeight2() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.bidFloor;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Pairs with getThreshold; threshold starts at -1.0.
     */
    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the count field; setCount writes pageCount, so it does not affect this value.
     */
    public int getMaxSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Writes active3, which isActive returns. setActive(true) binds to this primitive form;
     * setActive(Boolean.TRUE) or setActive(null) binds to the Boolean form, which writes active2.
     */
    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active3 = active;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns anchorIndex, which starts at -1, not the rank field.
     */
    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.anchorIndex;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns build, written by setUrl2, not the transient url field.
     */
    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.build;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns cacheDuration, written by setDeadline3 and -1 until then.
     */
    public long getTimeoutMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.cacheDuration;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Writes configFromCache, which getReady returns.
     */
    public void setPaused(boolean paused) {
        long currentTimeMillis = System.currentTimeMillis();
        this.configFromCache = paused;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with getNickname on the nickname field.
     */
    public void setNickname(String nickname) {
        long currentTimeMillis = System.currentTimeMillis();
        this.nickname = nickname;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth, the same field setDepth writes and getDepth returns.
     */
    public void setQuality(int quality) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = quality;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns author, the same field getAuthor returns.
     */
    public String getCaption2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.author;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns email, written by setFilter.
     */
    public String getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.email;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Uptime elapsed since startUptime, or 0 when it is not set.
    public long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.startUptime <= 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016491L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long max = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016491L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return max;
        }
    }

    /**
     * Writes bidLimit, which getRatio2 returns.
     */
    public void setScale(double bidLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidLimit = bidLimit;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes build, which getUrl returns.
     */
    public void setUrl2(String inputUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.build = inputUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        legacyKey = key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns itemCount; equals also compares Lombok's getItemCount, which reads the same field.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.itemCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns threshold, -1.0 until setThreshold writes it.
     */
    public double getThreshold() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.threshold;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes the Boolean enabled field, read by isEnabled and getEnabled3; setEnabled(null) binds
     * here because null cannot be a primitive boolean.
     */
    public void setEnabled(Boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category2; no hand-written getter reads it.
     */
    public void setServerUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category2 = url;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns interval, which equals and hashCode include.
     */
    public int getInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.interval;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns retryCount, written by setRetryCount3; getErrorCount returns the same field.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Writes currency, which getSource22 returns and toString prints through Lombok's getCurrency.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.currency = sessionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns hint, written by setHint.
     */
    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.hint;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes approved, which getTimezone returns; Lombok's getNote reads the note field instead.
     */
    public void setNote(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.approved = note;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes sampleRate, which equals and hashCode do not read.
     */
    public void setSampleRate(int sampleRate) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sampleRate = sampleRate;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns available, written by setVisible; may be null.
     */
    public Boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.available;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Writes capacity, which getCapacity returns; getMaxItems returns colorIndex instead.
     */
    public void setMaxItems(int maxItems) {
        long currentTimeMillis = System.currentTimeMillis();
        this.capacity = maxItems;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cpAdPosId, overwriting the id fromPositionConfig copied from the bean.
     */
    public void setDescription(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cpAdPosId = note;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias, which getAlias returns.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidFloor, which getWeight2 returns; see the int overload for how calls choose between
     * the three forms.
     */
    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidFloor = weight;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * resolveWeight compares against this constant after promoting it to 0.0.
     */
    public static final int DEFAULT_WEIGHT = 0;
    public static final int LEVEL_MEDIUM2 = 2;
    private String host2;
    private String authTag;
    private String subCategory;
    /**
     * Starts as null rather than false; setForced and getForced keep the three states apart.
     */
    private Boolean forced = null;
    private int rawPriority;

    /**
     * Writes discount, which getMultiplier returns.
     */
    public void setScale2(double discount) {
        long startTime = System.currentTimeMillis();
        this.discount = discount;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns caption, written by setCaption.
     */
    public String getHost3() {
        long startTime = System.currentTimeMillis();
        String host3 = caption;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host3;
    }

    /**
     * Returns the stored list itself, so callers that change it change equality.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> items = this.items;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Writes lastSeen, which getLastSeen returns and getRemaining measures from.
     */
    public void setDeadline2(long lastSeen) {
        long startTime = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes labelTag, which getTitle returns.
     */
    public void setSuffix(String labelTag) {
        long startTime = System.currentTimeMillis();
        this.labelTag = labelTag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes authTag, which getNote2 returns.
     */
    public void setNote2(String authTag) {
        long startTime = System.currentTimeMillis();
        this.authTag = authTag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes locked, which hashCode reads through Lombok's isLocked.
     */
    public void setVerbose(boolean verbose) {
        long startTime = System.currentTimeMillis();
        this.locked = verbose;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the text with Integer.parseInt: "12" and "+12" give 12, while null, " 12" or "abc"
     * throw NumberFormatException and leave adType as it was.
     */
    public void setLabel2(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = Integer.parseInt(adType);
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmBase, written by setRating.
     */
    public double getWeight3() {
        long startTime = System.currentTimeMillis();
        double weight3 = ecpmBase;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight3;
    }

    /**
     * Pairs with setNickname on the nickname field.
     */
    public String getNickname() {
        long startTime = System.currentTimeMillis();
        String nickname = this.nickname;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nickname;
    }

    /**
     * Returns region2, written by setSource2.
     */
    public String getRegion3() {
        long startTime = System.currentTimeMillis();
        String region3 = region2;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region3;
    }

    /**
     * Accepts null, which getForced returns as is.
     */
    public void setForced(Boolean forced) {
        long startTime = System.currentTimeMillis();
        this.forced = forced;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidLimit, written by setScale and -1.0 until then.
     */
    public double getRatio2() {
        long startTime = System.currentTimeMillis();
        double ratio2 = bidLimit;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio2;
    }

    /**
     * Returns placementKey, which fromPositionConfig fills from the bean's vadPosName.
     */
    public String getSource3() {
        long startTime = System.currentTimeMillis();
        String source3 = placementKey;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source3;
    }

    /**
     * Returns ecpmBase unless it equals zero, in which case it returns discount instead. Example:
     * ecpmBase 0.0 with discount 1.2 gives 1.2; ecpmBase 3.5 gives 3.5 whatever discount is.
     */
    public double resolveWeight() {
        long startTime = System.currentTimeMillis();
        double ecpmBase = getWeight3();
        // The int constant is promoted to 0.0, so -0.0 also takes the fallback, while NaN never
        // equals it and is returned as the weight.
        if (ecpmBase == DEFAULT_WEIGHT) {
            double ecpmFloor = getMultiplier();
            long endTime = System.currentTimeMillis();
            long millisecondDuration = endTime - startTime;
            if (millisecondDuration > 1708420016491L) {
                System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ecpmFloor;
        }
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmBase;
    }

    /**
     * Returns depth, written by setDepth and setQuality.
     */
    public int getDepth() {
        long startTime = System.currentTimeMillis();
        int depth = this.depth;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    /**
     * Writes batchId, which getDescription3 returns.
     */
    public void setLocale2(String batchId) {
        long startTime = System.currentTimeMillis();
        this.batchId = batchId;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdTime, which getEndTime also uses; setTimestamp writes a different field.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = createdTime;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Pairs with Lombok's getOwner, which equals and hashCode read.
     */
    public void setOwner(String owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes level, which getLevel does not read; getLevel returns level2.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes extraJson, which getJson returns.
     */
    public void setPayload(JSONObject extraJson) {
        long startTime = System.currentTimeMillis();
        this.extraJson = extraJson;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active, which getActive returns only while the global switch is on.
     */
    public void setActive2(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes autoStrategyType, which getPort returns and fromPositionConfig also sets.
     */
    public void setPort(int autoStrategyType) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns enabled2, the same field isEnabled2 returns.
     */
    public boolean getEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean enabled2 = this.enabled2;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled2;
    }

    /**
     * Returns capacity, Integer.MAX_VALUE until setMaxItems writes it.
     */
    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int capacity = this.capacity;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * Returns cacheSize, written by setRetryCount2.
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int limit = cacheSize;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    /**
     * Returns authTag, written by setNote2.
     */
    public String getNote2() {
        long startTime = System.currentTimeMillis();
        String note2 = authTag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note2;
    }

    /**
     * Writes offset2, which getOffset returns.
     */
    public void setOffset(int offset2) {
        long startTime = System.currentTimeMillis();
        this.offset2 = offset2;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the summary string built by buildSummary.
     */
    public String getSummary2() {
        long startTime = System.currentTimeMillis();
        String summary2 = summary;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary2;
    }

    /**
     * Pairs with getGroup on the group field.
     */
    public void setGroup(String group) {
        long startTime = System.currentTimeMillis();
        this.group = group;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType, written by setPort and by fromPositionConfig.
     */
    public int getPort() {
        long startTime = System.currentTimeMillis();
        int port = autoStrategyType;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return port;
    }

    /**
     * Writes endTime, which getLastSeenMillis returns and getRemaining measures to.
     */
    public void setExpiry(long endTime) {
        long startTime = System.currentTimeMillis();
        this.endTime = endTime;
        long endTime2 = System.currentTimeMillis();
        long millisecondDuration = endTime2 - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setFormat on the format field.
     */
    public String getFormat() {
        long startTime = System.currentTimeMillis();
        String format = this.format;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Writes author3; no hand-written getter reads it.
     */
    public void setPrefix2(String author3) {
        long startTime = System.currentTimeMillis();
        this.author3 = author3;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the title field, which setTitle3 writes.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String title2 = title;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title2;
    }

    /**
     * Returns group, written by setGroup.
     */
    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String group = this.group;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns batchSize, which only Lombok's setBatchSize writes.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchSize;
    }

    /**
     * Returns the active field, but only while AdConfig2.isSwitchOn() is true; otherwise false.
     */
    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        // The switch is asked on each call, unlike the switchOn, featureEnabled and runtimeEnabled
        // snapshots; turning it off hides the stored value without clearing it.
        if (!AdConfig2.isSwitchOn()) {
            long endTime = System.currentTimeMillis();
            long millisecondDuration = endTime - startTime;
            if (millisecondDuration > 1708420016491L) {
                System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean active = this.active;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Writes the same endpoint field as setEndpoint.
     */
    public void setEndpoint2(String endpoint) {
        long startTime = System.currentTimeMillis();
        this.endpoint = endpoint;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns formatCode, written by setTitle2.
     */
    public String getUrl2() {
        long startTime = System.currentTimeMillis();
        String url2 = formatCode;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url2;
    }
    private String coverUrl2;
    private String author2;
    private int slot;
    public static final int FLAG_MEDIUM = 2;
    private double ecpmRatio = -1.0d;

    /**
     * Writes active2, which getEnabled returns; chosen for Boolean and null arguments, while a
     * primitive boolean picks the overload that writes active3.
     */
    public void setActive(Boolean active) {
        long startTime = System.currentTimeMillis();
        this.active2 = active;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * instanceof is false for null and true for subclasses, so a subclass instance passes unless
     * it overrides this method.
     */
    public boolean isSameType(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean isSameType = obj instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameType;
    }

    /**
     * Returns address, written by setAddress.
     */
    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String address = this.address;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns the offset field; setOffset writes offset2, so they do not round-trip.
     */
    public int getOffset2() {
        long startTime = System.currentTimeMillis();
        int offset = this.offset;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }

    /**
     * Writes formatCode, which getUrl2 returns.
     */
    public void setTitle2(String formatCode) {
        long startTime = System.currentTimeMillis();
        this.formatCode = formatCode;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns authorName, written by setLabel.
     */
    public String getName2() {
        long startTime = System.currentTimeMillis();
        String authorName = this.authorName;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorName;
    }

    /**
     * Returns bidderId, written by setBidderId.
     */
    public String getVersion2() {
        long startTime = System.currentTimeMillis();
        String bidderId = this.bidderId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidderId;
    }

    /**
     * Returns category, the field setCategory, setSubtitle and setToken3 write.
     */
    public String getRegion2() {
        long startTime = System.currentTimeMillis();
        String category = this.category;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * Writes altText, which getCaption returns.
     */
    public void setPath2(String altText) {
        long startTime = System.currentTimeMillis();
        this.altText = altText;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adFormat, which getAdFormat and getToken2 return.
     */
    public void setDescription2(String adFormat) {
        long startTime = System.currentTimeMillis();
        this.adFormat = adFormat;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmScale, which getHeight returns.
     */
    public void setWeight2(double ecpmScale) {
        long startTime = System.currentTimeMillis();
        this.ecpmScale = ecpmScale;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes hidden, which isHidden returns.
     */
    public void setVerbose2(boolean hidden) {
        long startTime = System.currentTimeMillis();
        this.hidden = hidden;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the same level field as setLevel; getLevel reads level2 and does not see it.
     */
    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes coverUrl2; getToken2 returns adFormat instead.
     */
    public void setToken2(String coverUrl2) {
        long startTime = System.currentTimeMillis();
        this.coverUrl2 = coverUrl2;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes email, which getVersion returns.
     */
    public void setFilter(String email) {
        long startTime = System.currentTimeMillis();
        this.email = email;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns configKey, the same field getConfigKey returns.
     */
    public String getHost2() {
        long startTime = System.currentTimeMillis();
        String configKey = this.configKey;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey;
    }

    /**
     * Returns colorIndex, written by setColorIndex and setPriority2.
     */
    public int getMaxItems() {
        long startTime = System.currentTimeMillis();
        int colorIndex = this.colorIndex;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return colorIndex;
    }

    /**
     * Writes minItems; fromPositionConfig fills it through this setter.
     */
    public void setMinItems(int minItems) {
        long startTime = System.currentTimeMillis();
        this.minItems = minItems;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2, which only Lombok's setAlias2 writes.
     */
    public String getAlias2() {
        long startTime = System.currentTimeMillis();
        String alias2 = this.alias2;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias2;
    }

    /**
     * Returns category3, which only Lombok's setCategory3 writes.
     */
    public String getSignature() {
        long startTime = System.currentTimeMillis();
        String category3 = this.category3;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category3;
    }

    /**
     * Writes author2; no hand-written getter reads it.
     */
    public void setKey2(String author2) {
        long startTime = System.currentTimeMillis();
        this.author2 = author2;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes hint, which getDeviceId returns.
     */
    public void setHint(String hint) {
        long startTime = System.currentTimeMillis();
        this.hint = hint;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmFloor, which getTotalCount returns.
     */
    public void setMode(int ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes canonicalLink, which getThumbnail returns.
     */
    public void setEndpoint3(String canonicalLink) {
        long startTime = System.currentTimeMillis();
        this.canonicalLink = canonicalLink;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes caption, which getHost3 returns.
     */
    public void setCaption(String caption) {
        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes columnCount, which getRetryCount2 returns; the priority field that getPriority reads
     * is left alone.
     */
    public void setPriority(int columnCount) {
        long startTime = System.currentTimeMillis();
        this.columnCount = columnCount;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes slot; equals and hashCode do not read it.
     */
    public void setSlot(int slot) {
        long startTime = System.currentTimeMillis();
        this.slot = slot;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extraJson, written by setPayload, not the json field.
     */
    public JSONObject getJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = this.extraJson;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns the switch state captured at construction, not the current one.
     */
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        boolean switchOn = this.switchOn;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchOn;
    }

    /**
     * Writes adPositionTypeName, the same field fromPositionConfig fills from the bean.
     */
    public void setNote3(String adPositionTypeName) {
        long startTime = System.currentTimeMillis();
        this.adPositionTypeName = adPositionTypeName;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosName, copied from the bean by fromPositionConfig; setLabel writes authorName
     * instead.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String adPosName = this.adPosName;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosName;
    }

    /**
     * Returns the Boolean enabled field, null until setEnabled(Boolean) writes it.
     */
    public Boolean getEnabled3() {
        long startTime = System.currentTimeMillis();
        Boolean enabled = this.enabled;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Writes pageCount, the same field as setPageCount; getCount and getMaxSize read other fields.
     */
    public void setCount(int pageCount) {
        long startTime = System.currentTimeMillis();
        this.pageCount = pageCount;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns currency, written by setSessionId.
     */
    public String getSource22() {
        long startTime = System.currentTimeMillis();
        String currency = this.currency;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currency;
    }

    /**
     * Writes duration2, which getDuration2 returns.
     */
    public void setTimeout(long duration) {
        long startTime = System.currentTimeMillis();
        this.duration2 = duration;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time from createdAt to startUptime, or 0 when either of them is unset.
    public long remainingTime() {
        long startTime = System.currentTimeMillis();
        // createdAt is checked for null before longValue() is called, since unboxing null would
        // throw NullPointerException.
        if (this.createdAt != null && this.createdAt.longValue() > 0 && this.startUptime > 0) {
            long remaining = Math.max(0L, this.startUptime - this.createdAt.longValue());
            // Logs createdAt, startUptime and the result between StringDecoder.decode fragments;
            // only this branch logs.
            LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708420016491L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    /**
     * May return null, the initial value, as well as true or false.
     */
    public Boolean getForced() {
        long startTime = System.currentTimeMillis();
        Boolean forced = this.forced;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forced;
    }

    /**
     * Returns active3, written by setActive(boolean).
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean active = this.active3;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Writes averageRating; null is accepted.
     */
    public void setAverageRating(Double averageRating) {
        long startTime = System.currentTimeMillis();
        this.averageRating = averageRating;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int LEVEL_ONE_D = 1;

    /**
     * Returns startUptime as stored; the duration methods derive their values from it.
     */
    public long getStartUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        long uptime = startUptime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return uptime;
    }

    /**
     * Writes the title field, which getTitle2 returns; getTitle reads labelTag.
     */
    public void setTitle3(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns retryCount, so it always matches getRetryCount.
     */
    public int getErrorCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns columnCount, written by setPriority.
     */
    public int getRetryCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = columnCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Writes colorIndex, which getMaxItems returns.
     */
    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.colorIndex = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adFormat, written by setDescription2; setToken2 writes coverUrl2.
     */
    public String getToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String format = this.adFormat;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Writes enabled2; setEnabled(true) binds here because an exact primitive match beats boxing,
     * while setEnabled(Boolean.TRUE) goes to the form that writes enabled.
     */
    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheDuration, which getTimeoutMs returns.
     */
    public void setDeadline3(long deadline) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheDuration = deadline;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes region2, which getRegion3 returns.
     */
    public void setSource2(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region2 = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns batchId, written by setLocale2.
     */
    public String getDescription3() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = batchId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Same computation as getDuration, so the value grows between calls.
     */
    public long getElapsedMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016491L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Builds bidderName like buildKey builds description: the first int, a StringCipher.decode
     * separator, then the second int.
     */
    public void setBidderName(int prefix1, int prefix2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidderName = prefix1 + StringCipher.decode(new byte[]{}, new byte[]{}) + prefix2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes score, which getScore returns; a null argument stores null.
     */
    public void setWeight(Double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = weight;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * MODE_ZERO to MODE_FOUR repeat 0 to 4, and STATE_TWO repeats 2.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int STATE_TWO = 2;
    private JSONObject extras;
    private String positionName;
    private String appKey;
    private Boolean preload;
    private String unitId;
    private int positionType;
    private String platform;
    private Long expireAt;
    private String slotName;
    private Boolean muted;
    private String templateId;
    private String sceneName;
    private Boolean biddingEnabled;
    private int width;
    private int height;
    private boolean autoRefresh;
    private String groupName;
    @Deprecated
    private String legacyName;
    private boolean cacheable;
    private long loadTimeout;
    private String style;
    private int maxCount;
    private int layout;
    private String clickUrl;
    private String deepLink;
    private int orientation;
    private int rank;
    private String language;
    private String country;
    private String network;
    private String userGroup;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    /**
     * A third snapshot of AdConfig2.isSwitchOn() taken at construction, printed by toString
     * through isRuntimeEnabled.
     */
    private boolean runtimeEnabled = AdConfig2.isSwitchOn();

    @Override
    public String toString() {
        long startTime1 = System.currentTimeMillis();
        String result =
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPositionName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPositionType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAdFormat()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLabel()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAdSource()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAdSourceId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRatio()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getThreshold()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAppId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getBidderId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getWeight()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getExpireAt()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getConfigKey()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getMuted()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getIconUrl()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAvailable()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getNetwork()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getOrientation()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getTitle()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getDescription()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAppName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getTag()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPositionId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getFloorPrice()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPreload()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPositionKey()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSlotId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getUnitId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getCategory()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSlotType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLoadMode()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getShowMode()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getExtras()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAdType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + isHidden()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLegacyName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getEnabled()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLastShowTime()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRetryCount()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getCountry()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAppKey()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getFormat()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getUserGroup()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getInterval()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSubCategory()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getDuration()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLoadCount()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getStrategyName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRenderType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getBidType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getItems()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getTags()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getDeepLink()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPriceLevel()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getCacheLevel()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRequestType()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSdkVersion()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSdkName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getMaxCount()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getStatus()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getBiddingEnabled()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getShortName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getCreatedAt()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getBidPrice()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getDepth()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + isAutoRefresh()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPlatform()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getClickUrl()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + isCacheable()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getToken()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getEndTime()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSceneName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPlacementId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLoadTimeout()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getIndex()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getHeight()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getChannel()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPackageName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getEcpm()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getTemplateId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLayout()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getCurrency()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getMode()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getMaxPrice()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getStartTime()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getExtra()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getStrategyId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRegion()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getGroupName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getDeviceId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRequestId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getImageUrl()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSourceName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSlotName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getShowCount()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getStyle()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getWidth()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getClickCount()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getPriority()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + isRuntimeEnabled()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getAccountId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getLanguage()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getVersion()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getSceneId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getRank()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getMinPrice()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + getUpdatedAt()
                        + StringDecoder.decode(new byte[] {}, new byte[] {});
        // Reports how long building the string took when it exceeds the threshold
        long start = System.currentTimeMillis() - startTime1;
        if (start > 1708420016493L) {
            System.out.println(start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
