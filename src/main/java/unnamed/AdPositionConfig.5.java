package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends AdConfig3 {
    private boolean configFromCache;
    private String summary;
    private long cacheDuration = -1;
    private String caption;
    private String category;
    private String cpAdPosId;
    private String nickname;
    private int depth;
    private String hint;
    private String alias;
    private String description;
    private String build;
    private String email;
    private long duration2;
    private double bidLimit = -1;
    private int count;
    private long endTime;
    private Boolean enabled;
    private double threshold = -1;
    private Boolean available;
    private String approved;
    private String cpAdPosIdValue;
    private int interval;
    private String currency;
    private int level;
    private double bidFloor;
    private long startUptime;
    private String author3;
    private String author;
    private String category2;
    @Deprecated
    private String legacyKey;
    private int sampleRate = 0;
    private boolean active3;
    private int itemCount;
    public static final int LEVEL_MEDIUM = 2;
    private int retryCount;
    private int copyCount;
    private int anchorIndex = -1;
    private long lastSeen;
    private String tag;
    private String bodyText;
    private String region2;
    private String placementKey;
    private String label;
    private int capacity = Integer.MAX_VALUE;

    private List<String> items;

    private String alias2;
    private int level2;
    public static final int LEVEL_ZERO_B = 0;
    public static final int LEVEL_THREE2 = 3;
    private int batchSize;
    private int offset;

    public void buildKey(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        description = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount3(int retryCount3) {
        long currentTimeMillis = System.currentTimeMillis();
        retryCount = retryCount3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrefix(String prefix) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cpAdPosIdValue = prefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken3(String token3) {
        long currentTimeMillis = System.currentTimeMillis();
        category = token3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = level2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public long getDuration2() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = duration2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.cpAdPosId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void buildSummary(Map<String, Double> map) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public double getWeight2() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.bidFloor;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active3 = active;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.anchorIndex;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.build;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public long getTimeoutMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.cacheDuration;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.author3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setEndpoint(String endpoint) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias2 = endpoint;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPaused(boolean paused) {
        long currentTimeMillis = System.currentTimeMillis();
        this.configFromCache = paused;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNickname(String nickname) {
        long currentTimeMillis = System.currentTimeMillis();
        this.nickname = nickname;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setQuality(int quality) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = quality;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.author;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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

    public void setScale(double bidLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidLimit = bidLimit;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.itemCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public double getThreshold() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.threshold;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setEnabled(Boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setServerUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category2 = url;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.interval;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.currency = sessionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.hint;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setNote(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.approved = note;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016491L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSampleRate(int sampleRate) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sampleRate = sampleRate;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.available;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    public void setMaxItems(int maxItems) {
        long currentTimeMillis = System.currentTimeMillis();
        this.capacity = maxItems;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cpAdPosId = note;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidFloor = weight;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016492L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
