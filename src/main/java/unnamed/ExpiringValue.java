/*
 * Pairs a key with a label, a retry count and an absolute expiry time in milliseconds, and counts
 * as valid only while that time lies ahead of System.currentTimeMillis.
 */
package unnamed;

public class ExpiringValue {
    public int retryCount;
    public String key;
    public String label;
    public long expireTime;

    public ExpiringValue(String key) {
        this.key = key;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Strict comparison: an expiry equal to the current time already counts as invalid.
     */
    public boolean isValid() {
        return this.expireTime > System.currentTimeMillis();
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Invalidates this value by resetting its expire time to 0.
     */
    public void clearExpireTime() {
        this.expireTime = 0;
    }
}
