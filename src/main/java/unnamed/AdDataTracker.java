package unnamed;

/**
 * The details of the latest loaded ad that the loaders dig out of the ad SDKs' responses (advertiser, app, bid
 * token, landing URL, failure fields …), kept for the ad reports.
 */
public final class AdDataTracker {
    private static volatile String name;
    private static volatile String corporation;
    private static volatile String packageName;
    private static volatile String description;
    private static volatile String adName;
    private static volatile String adSource;
    private static volatile String bidToken;
    private static volatile String sourceUrl;
    private static volatile String placementId;
    private static volatile String extras;
    private static volatile String requestId;
    private static volatile String firstExtra;
    private static volatile String secondExtra;
    private static volatile String adClassName;
    private static final String[] failureFields = new String[5];

    private AdDataTracker() {
    }

    public static void setName(String value) {
        name = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setAdName(String value) {
        adName = value;
    }

    public static void setAdSource(String value) {
        adSource = value;
    }

    public static void setBidToken(String value) {
        bidToken = value;
    }

    public static void setSourceUrl(String value) {
        sourceUrl = value;
    }

    public static void setPlacementId(String value) {
        placementId = value;
    }

    public static void setExtras(String value) {
        extras = value;
    }

    /** The request id an SDK reports in its extra info. */
    public static void record(String value) {
        requestId = value;
    }

    public static void recordFirstExtra(String value) {
        firstExtra = value;
    }

    public static void recordSecondExtra(String value) {
        secondExtra = value;
    }

    public static void recordAdClassName(String value) {
        adClassName = value;
    }

    public static void recordFirstFailureField(String value) {
        failureFields[0] = value;
    }

    public static void recordSecondFailureField(String value) {
        failureFields[1] = value;
    }

    public static void recordThirdFailureField(String value) {
        failureFields[2] = value;
    }

    public static void recordFourthFailureField(String value) {
        failureFields[3] = value;
    }

    public static void recordFifthFailureField(String value) {
        failureFields[4] = value;
    }
}
