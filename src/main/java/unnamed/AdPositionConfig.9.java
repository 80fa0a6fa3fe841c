package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig3 {
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int NO_VALUE = -1;
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});
    private JSONObject extras;
    private String sourceName;
    private String positionName;
    private String placementId;
    private String appKey;
    private String channel;
    private Boolean preload;
    private String unitId;
    private int positionType;
    private String platform;
    private String adFormat;
    private Long expireAt;
    private String slotName;
    private Boolean muted;
    private String templateId;
    private String sceneName;
    private String sceneId;
    private int priority;
    private String bidderId;
    private Double ecpm;
    private String currency;
    private Boolean biddingEnabled;
    private int width;
    private int height;
    private boolean autoRefresh;
    private String groupName;
    @Deprecated
    private String legacyName;
    private int retryCount;
    private boolean cacheable;
    private long loadTimeout;
    private List<String> tags;
    private String requestId;
    private long interval;
    private boolean enabled;
    private String style;
    private List<String> items;
    private int maxCount;
    private int showCount;
    private int clickCount;
    private String version;
    private int weight;
    private int layout;
    private String title;
    private String label;
    private String description;
    private String imageUrl;
    private String iconUrl;
    private String clickUrl;
    private String deepLink;
    private String packageName;
    private int orientation;
    private String category;
    private String subCategory;
    private String accountId;
    private double ratio;
    private boolean hidden;
    private String strategyName;
    private String strategyId;
    private long createdAt;
    private int rank;
    private long updatedAt;
    private String region;
    private String language;
    private String country;
    private long startTime;
    private String extra;
    private double threshold;
    private String network;
    private String adType;
    private String mode;
    private boolean available;
    private String tag;
    private String format;
    private String token;
    private long endTime;
    private int depth;
    private String deviceId;
    private String userGroup;
    private String configKey;
    private String name;
    private long duration;
    private String shortName;
    private long lastShowTime = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double floorPrice = -1.0;
    private double bidPrice = -1.0;
    private int loadCount = 0;
    private int index = -1;
    private boolean runtimeEnabled = RuntimeFlags.isEnabled();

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
                        + isAvailable()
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
                        + isEnabled()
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
