package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig3 {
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
    private int status;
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
    private String region;
    private String adStyle;
    private String alias;
    private long clickTime;
    private String videoUrl;
    private int mode;
    private String source;
    private String configKey;
    private String subTitle;
    private String dspName;
    private long startTime;
    private String note;
    private String linkUrl;
    private long lastShowTime = -1L;
    private double score = -1.0;
    private double minScore = -1.0;
    private double maxScore = -1.0;
    private double avgScore = -1.0;
    private int loadStatus = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rankIndex = -1;
    private int minItems = -1;
    private Boolean localFlag = null;
    private boolean featureEnabled = FeatureSwitch.isOn();

    public static AdPositionConfig fromPositionConfig(PositionConfigBean configBean) {
        long begin = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(configBean.getCpAdPosId());
        config.setVAdPosId(configBean.getVAdPosId());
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
        config.setConfigFromCache(configBean.isConfigFromCache());
        config.setUseLocalStgReason(configBean.getUseLocalStgReason());
        config.setAlgStrategy(configBean.isAlgStrategy());
        config.buildSummary(configBean.getPredictEcpmMap());
        config.setPredictId(configBean.getPredictId());
        config.setAutoStrategyType(configBean.getAutoStrategyType());
        config.setMinItems(configBean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public long getStartTime() {
        long begin = System.currentTimeMillis();
        long startTime = this.startTime;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return startTime;
    }

    public void setFormat(String format) {
        long begin = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long begin = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public void setSortIndex(int sortIndex) {
        long begin = System.currentTimeMillis();
        this.sortIndex = sortIndex;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(int weight) {
        long begin = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setModuleName(String moduleName) {
        long begin = System.currentTimeMillis();
        this.moduleName = moduleName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long begin = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setCategory(String category) {
        long begin = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long begin = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setColorIndex(int colorIndex) {
        long begin = System.currentTimeMillis();
        this.colorIndex = colorIndex;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long begin = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public int getAdType() {
        long begin = System.currentTimeMillis();
        int adType = this.adType;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public double getScore() {
        long begin = System.currentTimeMillis();
        double score = this.score;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public String getAlias() {
        long begin = System.currentTimeMillis();
        String alias = this.alias;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    public int getWeight() {
        long begin = System.currentTimeMillis();
        int weight = this.weight;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public String getAuthor() {
        long begin = System.currentTimeMillis();
        String author = this.author;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    public void setDepth(int depth) {
        long begin = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStgId() {
        long begin = System.currentTimeMillis();
        String stgId = this.stgId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    public Double getPredictEcpm() {
        long begin = System.currentTimeMillis();
        Double predictEcpm = this.predictEcpm;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return predictEcpm;
    }

    public long getEndTime() {
        long begin = System.currentTimeMillis();
        long startTime = this.startTime;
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

    public void setChannel(String channel) {
        long begin = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long begin = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStgName() {
        long begin = System.currentTimeMillis();
        String stgName = this.stgName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgName;
    }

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
        long duration = Math.max(0L,
                SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return duration;
    }

    public void setPageCount(int pageCount) {
        long begin = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp(long timestamp) {
        long begin = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigKey() {
        long begin = System.currentTimeMillis();
        String configKey = this.configKey;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey;
    }

    public int getAdPositionTypeCode() {
        long begin = System.currentTimeMillis();
        int adPositionTypeCode = this.adPositionTypeCode;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionTypeCode;
    }
}
