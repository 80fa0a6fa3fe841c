package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig3 {

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE_ALT = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_ONE2 = 1;
    public static final int FOUR_ALPHA = 4;
    public static final int LEVEL_THREE_B = 3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int NO_VALUE = -1;
    public static final int DEFAULT = 0;
    public static final int LEVEL_NORMAL = 2;
    public static final int FLAG_LARGE = 4;
    public static final int FLAG_SMALL = 1;
    public static final int LEVEL_TWO_B = 2;

    public static final String DEFAULT_LABEL = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TAG = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_GROUP = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_CATEGORY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private JSONObject extraJson;
    private String appId;
    private String crowdId;
    private String stgName;
    private String predictId;
    private String cpAdPosId;
    private Boolean enabled;
    private String adPosName;
    private int depth;
    private String configKey;
    private String cpAdPosIdValue;
    private Long startTime;
    private String title;
    private Boolean locked;
    private String signature;
    private String legacyLabel;
    private String tags;
    private int timeoutMs;
    private String version;
    private Double predictEcpm;
    private String summary;
    private Boolean hidden;
    private int level;
    private int edition;
    private boolean ready;
    private String headline;
    @Deprecated
    private String note;
    private int copyCount;
    private boolean finished;
    private long lastSeenMillis;
    private List<String> items;
    private String caption;
    private long startUptime;
    private boolean playing;
    private String nickname;
    private List<String> tagList;
    private int totalCount;
    private int offset;
    private int offset2;
    private String thumbnail;
    private int adPositionTypeCode;
    private int maxItems;
    private String url;
    private String placementName;
    private String region;
    private String format;
    private String alias;
    private String timezone;
    private String token;
    private String tag;
    private int maxSize;
    private String description;
    private String subject;
    private String shortName;
    private double ratio;
    private boolean active;
    private String deviceId;
    private String subtitle;
    private long count2;
    private int errorCount;
    private long duration2;
    private String owner;
    private String label;
    private String author;
    private long showInterval;
    private String prefix;
    private double weight;
    private String statusText;
    private String source;
    private String group;
    private boolean pending;
    private String host;
    private String name;
    private String key;
    private long adPositionType;
    private int count;
    private String thumbnailUrl;
    private String remark;
    private String vAdPosId;
    private String adPositionTypeName;
    private long timestamp;
    private String legacyStgName;
    private long cacheDuration = -1L;
    private double ecpmLimitValue = -1.0;
    private double bidLimit = -1.0;
    private double threshold = -1.0;
    private double accuracy = -1.0;
    private int retryCount = 0;
    private int colorIndex = -1;
    private boolean switchOn = AdConfigManager3.isSwitchOn();

    @Override
    public boolean equals(Object o)
    {
        long start = System.currentTimeMillis();
        if (o == this){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdPositionConfig)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        if (!other.isSameType(this)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDepth1() != other.getDepth1()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimeoutMs1() != other.getTimeoutMs1()){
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
        if (this.getCount6() != other.getCount6()){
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
        if (this.getLegacyCount() != other.getLegacyCount()){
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
        if (this.getDuration21() != other.getDuration21()){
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
        if (this.getErrorCount1() != other.getErrorCount1()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount5() != other.getCount5()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPlaying() != other.getPlaying()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getFinished() != other.getFinished()){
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
        if (this.getOffset1() != other.getOffset1()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getReady() != other.getReady()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount3() != other.getCount3()){
            long interval = System.currentTimeMillis() - start;
            if (interval > 1708420016491L){
                System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getInterval1() != other.getInterval1()){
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
        if (this.getDuration1() != other.getDuration1()){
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
        if (getKey2() == null ? other.getKey2() != null : !getKey2().equals(other.getKey2())){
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
        long interval = System.currentTimeMillis() - start;
        if (interval > 1708420016492L){
            System.out.println(interval + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
