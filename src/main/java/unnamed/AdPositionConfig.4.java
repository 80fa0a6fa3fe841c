package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_URGENT = 4;
    public static final int PRIORITY_HIGH = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_LOADED = 2;
    public static final int INVALID_VALUE = -1;
    public static final int SLOT_NONE = 0;
    public static final int SLOT_SECOND = 2;
    public static final int SLOT_FOURTH = 4;
    public static final int SLOT_FIRST = 1;
    public static final int DEFAULT_RETRY_COUNT = 2;

    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private JSONObject json;
    private String authorName;
    private String configKey;
    private String adPosName;
    private String cpAdPosId;
    private String appId;
    private Boolean enabled;
    private String coverUrl;
    private int adPositionTypeCode;
    private String adPositionTypeName;
    private String adType;
    private Long createdAt;
    private String strategyId;
    private Boolean flag;
    private String subtitle;
    private String accountId;
    private String batchId;
    private int depth;
    private String formatCode;
    private Double score2;
    private String currency;
    private Boolean pending;
    private int colorIndex;
    private int adPositionType;
    private boolean hidden;
    private String category3;
    @Deprecated
    private String platformType;
    private int offset2;
    private boolean changeable;
    private long lastSeen;
    private List<String> items;
    private String name3;
    private long duration2;
    private boolean required;
    private String address;
    private List<String> tags;
    private int retryCount;
    private int level2;
    private String endpoint;
    private int count;
    private String bodyText;
    private String bidderId;
    private String configKeyParent;
    private String altText;
    private String organization;
    private String accuracyThreshold;
    private String summary;
    private String build;
    private int ecpmFloor;
    private String redirectUrl;
    private String lockName;
    private String state2;
    private double ecpmBase;
    private double ecpmScale;
    private boolean algStrategy;
    private String priceNotificationUrl;
    private String cacheAlignment;
    private long startTime3;
    private int index;
    private long endTime;
    private String shortName;
    private String tracking2;
    private String prefetch;
    private long cacheDuration;
    private String region;
    private double discount;
    private String version;
    private String approved;
    private boolean showTitle;
    private String rule;
    private String name;
    private String organizationId;
    private long timeoutMs;
    private int offset;
    private String author3;
    private String description3;
    private String title;
    private long ttl;
    private String version2;
    private long endUptime = -1L;
    private double ecpmLimitValue = -1.0;
    private double bidLimit = -1.0;
    private double threshold = -1.0;
    private double accuracy = -1.0;
    private int arrange = 0;
    private int unitType = -1;
    private int environment = -1;
    private boolean active = AdConfigManager3.isSwitchOn();

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getDepth();
        long $cacheDurationMs = this.getTimeoutMs();
        result = result * PRIME + (int) ($cacheDurationMs ^ ($cacheDurationMs >>> 32));
        result = result * PRIME + this.getAdPositionType();
        result = result * PRIME + this.getOffset2();
        result = result * PRIME + this.getRetryCount();
        final int $count = this.getCount();
        result = result * PRIME + $count;
        final int $weightInt = this.getWeight();
        result = result * PRIME + $weightInt;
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
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.getPlaying() ? 79 : 97);
        result = result * PRIME + (this.getFinished() ? 79 : 97);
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
        result = result * PRIME + this.getDuration();
        result = result * PRIME + this.getMaxSize();
        result = result * PRIME + this.getPort();
        result = result * PRIME + this.getRank();
        result = result * PRIME + this.getLimit();
        final Object $startTime2 = this.getStartTime2();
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
        final Object $key2 = this.getKey2();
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

    public int getTotalCount() {
        long start = System.currentTimeMillis();
        int result = this.ecpmFloor;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Long getStartTime2() {
        long start = System.currentTimeMillis();
        Long result = this.createdAt;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setChangeable(boolean changeable) {
        long start = System.currentTimeMillis();
        this.algStrategy = changeable;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getMultiplier() {
        long start = System.currentTimeMillis();
        double result = this.discount;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.coverUrl;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOffsetScale(double offsetScale) {
        long start = System.currentTimeMillis();
        this.accuracy = offsetScale;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHidden() {
        long start = System.currentTimeMillis();
        boolean result = this.hidden;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setMinimumValue(double minimumValue) {
        long start = System.currentTimeMillis();
        this.ecpmLimitValue = minimumValue;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTimezone() {
        long start = System.currentTimeMillis();
        String result = this.approved;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastSeenMillis() {
        long start = System.currentTimeMillis();
        long result = this.endTime;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getThumbnailUrl() {
        long start = System.currentTimeMillis();
        String result = this.lockName;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getShortName() {
        long start = System.currentTimeMillis();
        String result = this.shortName;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.authorName = label;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016491L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

}
