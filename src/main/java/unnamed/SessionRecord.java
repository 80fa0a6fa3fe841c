/*
 * Mutable holder for one ad request's state, with plain getters and setters and no other logic.
 * Some getters read a field under a different name: isLoaded reads active, isShowable reads
 * enabled, and getOwner returns what setConfig stored.
 */
package unnamed;

/**
 * 一次广告请求（按请求键）的状态：开始时间与序号、是否已展示/可见、计数，以及要上报的记录。
 */
public class SessionRecord {
    private long timestamp;
    private long serialNumber;
    private boolean active;
    /**
     * visible and enabled both start as true, so a fresh record counts as visible and showable
     * until a setter clears them.
     */
    private boolean visible = true;
    private boolean enabled = true;
    private int count;
    private int priority;
    private int level;
    private int retryCount;
    private String label;
    /**
     * Starts as a fresh AdPositionConfig, so getOwner returns null only after setConfig(null).
     */
    private AdPositionConfig owner = new AdPositionConfig();

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** 这次请求的广告已展示。 */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isLoaded() {
        // Reads the same field as isActive, so it turns true as soon as setActive(true) is called.
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** 按抽样可以展示。 */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShowable() {
        // Reads the field that setEnabled writes.
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getLevel() {
        return level;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** 这次请求要上报的记录。 */
    public AdPositionConfig getOwner() {
        return owner;
    }

    public void setConfig(AdPositionConfig config) {
        // Replaces the record that getOwner returns.
        this.owner = config;
    }
}
