/*
 * Adds record-carrying variants on top of AdCallback; the extra error names all funnel into
 * onAdShowFailed(AdRecord).
 */
package unnamed;

/**
 * 带详细信息的广告事件监听：展示失败的错误、奖励信息、展示记录。
 */
public interface AdEventListener3 extends AdCallback {
    void onAdShowFailed(AdRecord error);

    /** 奖励到账（AdRecord 为奖励数量与名称）。 */
    void onRewardArrived(AdRecord reward);

    /** 广告展示的记录信息。 */
    void onAdRecord(PlaceholderStub info);

    @Override
    default void onAdShowFailed() {
        // Trace: AdCallback's onError() calls onAdShowFailed(), which lands here and builds a
        // record with code -500 and an empty name.
        onAdShowFailed(new AdRecord(-500, ""));
    }

    /** 加载失败（带错误码）。 */
    default void onAdFailed(AdRecord error) {
        // Only the record's name is passed on; a null record yields a null message, not an empty
        // one.
        onAdFailed(error != null ? error.getName() : null);
    }

    default void onAdError(AdRecord error) {
        onAdShowFailed(error);
    }

    default void onError(AdRecord error) {
        onAdShowFailed(error);
    }

    default void onShowError(AdRecord error) {
        onAdShowFailed(error);
    }

    default void onRewardError(AdRecord reward) {
        onAdShowFailed(reward);
    }

    default void onReward(PlaceholderStub info) {
        onReward();
    }
}
