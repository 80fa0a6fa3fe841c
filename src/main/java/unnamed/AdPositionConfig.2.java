package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends AdConfig3 {
    private boolean hidden;
    private boolean configFromCache;
    private boolean locked;
    private boolean algStrategy;
    private long lastSeen;
    private String labelTag;
    private String altText;
    private String category;
    private String appId;
    private int duration;
    private String alias3;
    private String configKey;
    private String hashTag;
    private String author;
    private String address;
    private String bidderName;
    private String bodyText;
    @Deprecated
    private String legacyValue;
    private String updatedAt;
    private String shortName;
    private List<String> tags;
    private long startTime;
    private int offset2;
    private Double score;
    private double bidFloor;
    private String accountId;
    private Double averageRating;
    private boolean enabled2;
    private int columnCount;
    private double ecpmBase;
    private int cacheSize;
    private String canonicalLink;
    private String brand;
    private long startTime2;
    private long startUptime;
    private int adPositionTypeCode;
    private String bidderId;
    private String endpoint;
    private Boolean active2;
    private int edition;
    private String owner;
    private Boolean available;
    private String adType;
    private String adFormat;
    private double accuracy = -1.0;
    private int level;
    public static final int FOUR_ALPHA = 4;
    public static final int LEVEL_THREE = 3;
    public static final int FOUR_BETA = 4;
    public static final int LEVEL_THREE_ALT = 3;
    public static final int LEVEL_THREE_B = 3;
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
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
    public String getTitle() {

        long a = System.currentTimeMillis();
        String ret = labelTag;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setAuthor(String value) {

        long a = System.currentTimeMillis();
        author = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setLocale(String value) {

        long a = System.currentTimeMillis();
        hashTag = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setAddress(String value) {

        long a = System.currentTimeMillis();
        address = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setHeadline(String value) {

        long a = System.currentTimeMillis();
        accountId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setAlias(String value) {

        long a = System.currentTimeMillis();
        alias3 = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getCaption() {

        long a = System.currentTimeMillis();
        String ret = altText;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setKey3(String value) {

        long a = System.currentTimeMillis();
        brand = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setUrl3(String value) {

        long a = System.currentTimeMillis();
        appId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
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
    public String getSubtitle() {

        long a = System.currentTimeMillis();
        String ret = category;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public Double getScore() {

        long a = System.currentTimeMillis();
        Double ret = score;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setSubtitle(String value) {

        long a = System.currentTimeMillis();
        category = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setVolume(int value) {

        long a = System.currentTimeMillis();
        adPositionTypeCode = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getDescription() {

        long a = System.currentTimeMillis();
        String ret = bidderName;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setRating(double value) {

        long a = System.currentTimeMillis();
        ecpmBase = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getHeadline() {

        long a = System.currentTimeMillis();
        String ret = accountId;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setCheckpoint(long value) {

        long a = System.currentTimeMillis();
        startTime = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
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
    public void setVisible(Boolean value) {

        long a = System.currentTimeMillis();
        available = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setRetryCount2(int value) {

        long a = System.currentTimeMillis();
        cacheSize = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public Boolean getEnabled() {

        long a = System.currentTimeMillis();
        Boolean ret = active2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public double getRatio() {

        long a = System.currentTimeMillis();
        double ret = accuracy;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public int getDuration() {

        long a = System.currentTimeMillis();
        int ret = duration;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public int getOffset() {

        long a = System.currentTimeMillis();
        int ret = offset2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setEndpoint(String value) {

        long a = System.currentTimeMillis();
        endpoint = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getAdType() {

        long a = System.currentTimeMillis();
        String ret = adType;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setShortName(String value) {

        long a = System.currentTimeMillis();
        shortName = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setStartTime2(long value) {

        long a = System.currentTimeMillis();
        startTime2 = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean isHidden() {

        long a = System.currentTimeMillis();
        boolean ret = hidden;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setAdType(String value) {

        long a = System.currentTimeMillis();
        adType = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getAdFormat() {

        long a = System.currentTimeMillis();
        String ret = adFormat;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public long getLastSeen() {

        long a = System.currentTimeMillis();
        long ret = lastSeen;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public String getBodyText() {

        long a = System.currentTimeMillis();
        String ret = bodyText;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public void setBidderId(String value) {

        long a = System.currentTimeMillis();
        bidderId = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setStartUptime(long value) {

        long a = System.currentTimeMillis();
        startUptime = value;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016491L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getKey3() {

        long a = System.currentTimeMillis();
        String ret = brand;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public boolean isEnabled2() {

        long a = System.currentTimeMillis();
        boolean ret = enabled2;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public String getConfigKey() {

        long a = System.currentTimeMillis();
        String ret = configKey;
        long b = System.currentTimeMillis() - a;
        if(b > 1708420016492L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
