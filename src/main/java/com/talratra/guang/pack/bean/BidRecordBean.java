/*
 * Plain data holder with public fields. A JSON reader fills it through the empty constructor, and
 * callers build a complete record in one call through the full constructor. No field is checked or
 * defaulted beyond Java's zero, false and null.
 */
package com.talratra.guang.pack.bean;

/**
 * The best bid seen for one ad unit (BidRecordCache keeps one per unit, as JSON, for 24 hours): who bid, its eCPM,
 * when it was requested and whether that ad was shown.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String adType;
    public String adUnitId;
    public int adUnitIdTag;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    /** For the JSON reader. */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adType, String adUnitId, int adUnitIdTag,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.adUnitIdTag = adUnitIdTag;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
