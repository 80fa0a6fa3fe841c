package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig3 {
    private JSONObject extraJson;
    private String authorName;
    private String adPosName;
    private Boolean enabled;
    private int pageCount;
    private String coverUrl2;
    private Long createdAt;
    private String configKey;
    private Boolean active2;
    private String category;
    private String canonicalLink;
    private String bidderId;
    private Double averageRating;
    private String adFormat;
    private int columnCount;
    private boolean hidden;
    private int level;
    private long startUptime;
    private List<String> tags;
    private String address;
    private long startTime;
    private boolean active3;
    private String altText;
    private int offset;
    private String currency;
    private String caption;
    private String author2;
    private String alias2;
    private String email;
    private int ecpmFloor;
    private double ecpmScale;
    private String formatCode;
    private long duration2;
    private int count;
    private String batchId;
    private String format;
    private int cacheSize;
    private String approved;
    private Double score;
    private boolean locked;
    private String alias3;
    private String category3;
    private String cpAdPosIdValue;
    private long lastSeen;
    private String group;
    private int slot;
    private String nickname;
    private String adPositionTypeName;
    private String author3;
    private String hint;

    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int FLAG_SMALL = 1;
    public static final int FLAG_MEDIUM = 2;
    public static final int FLAG_LARGE = 4;
    private double ecpmRatio = -1.0d;
    private int colorIndex = -1;
    private int minItems = -1;
    private Boolean forced = null;
    private boolean switchOn = AdConfigManager3.isSwitchOn();

    public void setActive(Boolean active) {
        long startTime = System.currentTimeMillis();
        this.active2 = active;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setTitle2(String formatCode) {
        long startTime = System.currentTimeMillis();
        this.formatCode = formatCode;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPath2(String altText) {
        long startTime = System.currentTimeMillis();
        this.altText = altText;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription2(String adFormat) {
        long startTime = System.currentTimeMillis();
        this.adFormat = adFormat;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight2(double ecpmScale) {
        long startTime = System.currentTimeMillis();
        this.ecpmScale = ecpmScale;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVerbose2(boolean hidden) {
        long startTime = System.currentTimeMillis();
        this.hidden = hidden;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken2(String coverUrl2) {
        long startTime = System.currentTimeMillis();
        this.coverUrl2 = coverUrl2;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFilter(String email) {
        long startTime = System.currentTimeMillis();
        this.email = email;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setMinItems(int minItems) {
        long startTime = System.currentTimeMillis();
        this.minItems = minItems;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setKey2(String author2) {
        long startTime = System.currentTimeMillis();
        this.author2 = author2;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String hint) {
        long startTime = System.currentTimeMillis();
        this.hint = hint;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> list) {
        long startTime = System.currentTimeMillis();
        this.tags = list;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime2() {
        long startTime = System.currentTimeMillis();
        long time = this.startTime;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setMode(int ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndpoint3(String canonicalLink) {
        long startTime = System.currentTimeMillis();
        this.canonicalLink = canonicalLink;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCaption(String caption) {
        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int columnCount) {
        long startTime = System.currentTimeMillis();
        this.columnCount = columnCount;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlot(int slot) {
        long startTime = System.currentTimeMillis();
        this.slot = slot;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setNote3(String adPositionTypeName) {
        long startTime = System.currentTimeMillis();
        this.adPositionTypeName = adPositionTypeName;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016491L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setCount(int pageCount) {
        long startTime = System.currentTimeMillis();
        this.pageCount = pageCount;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (this.createdAt != null && this.createdAt.longValue() > 0 && this.startUptime > 0) {
            long remaining = Math.max(0L, this.startUptime - this.createdAt.longValue());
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

    public void setAverageRating(Double averageRating) {
        long startTime = System.currentTimeMillis();
        this.averageRating = averageRating;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016492L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
