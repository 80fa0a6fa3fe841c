/*
 * Every static method has an empty body, so a call only evaluates its argument and then discards
 * it; the class keeps no fields and any call order is equivalent.
 */
package unnamed;

/**
 * The details of the latest loaded ad that the loaders dig out of the ad SDKs' responses (advertiser, app, bid
 * token, landing URL, failure fields …). Nothing in the app reads them back, so none is kept.
 */
public final class AdDataTracker {
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private AdDataTracker() {
    }

    public static void setName(String value) {
    }

    public static void setCorporation(String value) {
    }

    public static void setPackageName(String value) {
    }

    public static void setDescription(String value) {
    }

    public static void setAdName(String value) {
    }

    public static void setAdSource(String value) {
    }

    public static void setBidToken(String value) {
    }

    public static void setSourceUrl(String value) {
    }

    public static void setPlacementId(String value) {
    }

    public static void setExtras(String value) {
    }

    /** The request id an SDK reports in its extra info. */
    public static void record(String value) {
    }

    public static void recordFirstExtra(String value) {
    }

    public static void recordSecondExtra(String value) {
    }

    public static void recordAdClassName(String value) {
    }

    /**
     * The five failure-field recorders differ only by name; with empty bodies, which one a caller
     * picks changes nothing.
     */
    public static void recordFirstFailureField(String value) {
    }

    public static void recordSecondFailureField(String value) {
    }

    public static void recordThirdFailureField(String value) {
    }

    public static void recordFourthFailureField(String value) {
    }

    public static void recordFifthFailureField(String value) {
    }
}
