/*
 * A plain record of one shown ad or reward, filled in through setters. Its fields stay null or
 * zero until they are set, except the timestamp.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次展示过的广告（奖励）的记录：广告 id、平台的广告位、来源、价格、形式与时间。
 */
public class HistoryItem {
    private String adId;
    private String unit;
    private String source;
    private String sessionId;
    private double amount;
    private AInfoAdSourceType type;
    /**
     * Holds the time the object was created, in epoch milliseconds, not the time the setters run.
     * Call setTimestamp to record a different moment.
     */
    private long timestamp = System.currentTimeMillis();

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** 价格（eCPM）或奖励数额。 */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public AInfoAdSourceType getType() {
        return type;
    }

    public void setType(AInfoAdSourceType type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
