package unnamed;

import android.os.SystemClock;

public class AdPositionConfig extends AdConfig3 {

    public static final int LEVEL_ONE_D = 1;

    public static final int LEVEL_NORMAL = 2;

    public static final String DEFAULT_TAG = StringCipher.decode(new byte[]{},
            new byte[]{});

    private int colorIndex = -1;

    private boolean enabled2;

    private String hint;

    private String region2;

    private String bidderName;

    private Double score;

    private String adFormat;

    private long startTime2;

    private long cacheDuration = -1L;

    private long startUptime;

    private int columnCount;

    private String batchId;

    private int retryCount = 0;

    private String title;

    private String host2;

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

    public void setTitle3(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.colorIndex = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline3(long deadline) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheDuration = deadline;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource2(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region2 = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setBidderName(int prefix1, int prefix2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidderName = prefix1 + StringCipher.decode(new byte[]{}, new byte[]{}) + prefix2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016491L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(Double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = weight;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016492L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
