/*
 * Ten abstract callbacks carry every event; each other default method is an alias that forwards to
 * one of them, so an implementation written against the ten also receives the names the various
 * SDKs call. Defaults with empty bodies, such as onAdShowFailed, onAdTick and onAdSplit, do
 * nothing until overridden.
 */
package unnamed;

/**
 * 广告事件监听：加载、展示、点击、关闭、视频与奖励。
 * 名字不同而意思相同的回调（各广告源的叫法）转到同一个方法。
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onReward();

    void onSkippedVideo();

    /** 展示失败（没有错误信息）。 */
    /** Marks the ad closed before onAdClosed (nothing to do for most listeners). */
    default void markClosed() {
    }

    /**
     * Both onAdShowFailed and the no-argument onError land here, so overriding this one method
     * covers both names.
     */
    default void onAdShowFailed() {
    }

    default void onAdEmpty() {
        // A no-fill is reported as a load failure with an empty message, so no separate empty
        // event reaches listeners.
        onAdFailed("");
    }

    default void onAdShow() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void onAdStart() {
        onAdShowed();
    }

    default void onAdExposed() {
        onAdExposure();
    }

    default void onExposure() {
        onAdExposure();
    }

    default void onAdClose() {
        onAdClosed();
    }

    default void onClose() {
        onAdClosed();
    }

    default void onAdClosing() {
        onAdClosed();
    }

    default void onVideoClosed() {
        onAdClosed();
    }

    default void onPlay() {
        onVideoStart();
    }

    default void onPlayStart() {
        onVideoStart();
    }

    default void onVideoFinish() {
        onVideoComplete();
    }

    default void onPlayCompletion() {
        onVideoComplete();
    }

    default void onAdPlayComplete() {
        onVideoComplete();
    }

    default void onRewarded() {
        onReward();
    }

    default void onRewardGranted() {
        onReward();
    }

    default void onRewardFinish() {
        onReward();
    }

    default void onError() {
        onAdShowFailed();
    }

    /** The splash countdown is about to end (less than a second left). */
    default void onAdTick() {
    }

    /** The splash closed into its small follow-up view (onAdClosed follows). */
    default void onAdSplit() {
    }
}
