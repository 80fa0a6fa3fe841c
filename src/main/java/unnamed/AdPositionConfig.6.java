package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig3 {
    public static final int NO_VALUE = -1;
    public static final int LEVEL_LOW = 0;
    public static final int DEFAULT_WEIGHT = 0;
    public static final int LEVEL_MEDIUM2 = 2;
    private String placementKey;
    private String region2;
    private String host2;
    private String labelTag;
    private String nickname;
    private String description;
    private String alias;
    private String endpoint;
    private boolean active = AdConfigManager3.isSwitchOn();
    private String format;
    private String source;
    private String category3;
    private String formatCode;
    private String title;
    private long duration2;
    private String owner;
    private String adType;
    private String authTag;
    private double bidLimit = -1;
    private boolean enabled2;
    private int autoStrategyType;
    private int offset2;
    private boolean configFromCache;
    private String batchId;
    private int level;
    private List<String> items;
    private String build;
    private JSONObject extraJson;
    private int capacity = Integer.MAX_VALUE;
    private double accuracy = -1;
    private String subCategory;
    private int depth;
    private String region;
    private int cacheSize;
    private String tag;
    private int batchSize;
    private long createdTime;
    private Boolean forced = null;
    private long lastSeen;
    private int rawPriority;
    private double discount;
    private String group;
    private String summary;
    private long endTime;
    private double ecpmBase;
    private String hashTag;
    private double ecpmScale;
    private boolean locked;
    private String author3;
    private String caption;
    private boolean enabled;

    public void setScale2(double discount) {
        long startTime = System.currentTimeMillis();
        this.discount = discount;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category3 = category;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setTimestamp(long createdTime) {
        long startTime = System.currentTimeMillis();
        this.createdTime = createdTime;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline2(long lastSeen) {
        long startTime = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSuffix(String labelTag) {
        long startTime = System.currentTimeMillis();
        this.labelTag = labelTag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote2(String authTag) {
        long startTime = System.currentTimeMillis();
        this.authTag = authTag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVerbose(boolean verbose) {
        long startTime = System.currentTimeMillis();
        this.locked = verbose;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016491L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setForced(Boolean forced) {
        long startTime = System.currentTimeMillis();
        this.forced = forced;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public double resolveWeight() {
        long startTime = System.currentTimeMillis();
        double ecpmBase = getWeight3();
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

    public void setLocale2(String batchId) {
        long startTime = System.currentTimeMillis();
        this.batchId = batchId;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setOwner(String owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject extraJson) {
        long startTime = System.currentTimeMillis();
        this.extraJson = extraJson;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive2(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPort(int autoStrategyType) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = this.tag;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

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

    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String alias = this.alias;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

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

    public void setOffset(int offset2) {
        long startTime = System.currentTimeMillis();
        this.offset2 = offset2;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setGroup(String group) {
        long startTime = System.currentTimeMillis();
        this.group = group;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setExpiry(long endTime) {
        long startTime = System.currentTimeMillis();
        this.endTime = endTime;
        long endTime2 = System.currentTimeMillis();
        long millisecondDuration = endTime2 - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPrefix2(String author3) {
        long startTime = System.currentTimeMillis();
        this.author3 = author3;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        if (!AdConfigManager3.isSwitchOn()) {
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

    public void setEndpoint2(String endpoint) {
        long startTime = System.currentTimeMillis();
        this.endpoint = endpoint;
        long endTime = System.currentTimeMillis();
        long millisecondDuration = endTime - startTime;
        if (millisecondDuration > 1708420016492L) {
            System.out.println(millisecondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
