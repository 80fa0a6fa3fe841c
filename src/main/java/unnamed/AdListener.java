/*
 * Every method has a body, so a subclass needs none; each standard callback calls its aliases in a
 * fixed order, and the aliases are empty except onError, which forwards to onLoadFailed.
 */
package unnamed;

/**
 * 应用侧的广告监听：加载、展示、点击、关闭、视频与奖励。只需覆盖关心的回调。
 * 广告一方只调标准回调（onAdLoaded、onAdFailed、onAdShowed、onAdShowFailed、onAdExposed、onAdClicked、onAdClosed、
 * onRewarded、onVideoStart、onVideoComplete、onSkippedVideo、onStatusChanged）；各页面沿用的其它名字是这些回调的别名，
 * 标准回调默认转给它们。
 */
public abstract class AdListener {
    public void onAdLoaded() {
        // onLoaded always runs before onAdReady within one load event.
        onLoaded();
        onAdReady();
    }

    public void onAdFailed(String msg) {
        onWarning(msg);
    }

    public void onAdShowed() {
        onDisplayed();
        onAdShown();
        // Three aliases per show: a subclass overriding several of them handles the same show
        // several times.
        onAdVisibilityChanged();
    }

    /** 展示失败（带错误码与说明）。 */
    public void onAdShowFailed(CodeLabel error) {
        // Trace: onAdShowFailed(error) calls onError(error), whose default calls onLoadFailed();
        // overriding onError without calling super drops the no-code call.
        onError(error);
    }

    public void onAdExposed() {
        onAdImpression();
    }

    /**
     * No alias here: only an override of onAdClicked sees clicks.
     */
    public void onAdClicked() {
    }

    public void onAdClosed() {
        onShown();
        onAdDestroyed();
    }

    /** 奖励到账。 */
    public void onRewarded() {
        onAdRewarded();
        // onAdReward always gets null from this path, since onRewarded carries no reward data.
        onAdReward(null);
    }

    public void onVideoStart() {
        onResumed();
    }

    public void onVideoComplete() {
        onPaused();
        onAdCompleted();
    }

    public void onSkippedVideo() {
        onCancelled();
    }

    public void onStatusChanged() {
        onAdExpired();
    }

    // ======== 别名 ========

    public void onLoaded() {
    }

    public void onAdReady() {
    }

    public void onWarning(String msg) {
    }

    public void onDisplayed() {
    }

    public void onAdShown() {
    }

    /** 广告展示了。 */
    public void onAdVisibilityChanged() {
    }

    /** 展示失败（带错误码）；默认再报一次不带错误码的失败。 */
    public void onError(CodeLabel error) {
        onLoadFailed();
    }

    /** 展示失败（不带错误码）。 */
    public void onLoadFailed() {
    }

    public void onAdImpression() {
    }

    /** 广告关闭了。 */
    public void onShown() {
    }

    public void onAdDestroyed() {
    }

    public void onAdRewarded() {
    }

    public void onAdReward(Object data) {
    }

    public void onResumed() {
    }

    /** 视频播放完成。 */
    public void onPaused() {
    }

    public void onAdCompleted() {
    }

    public void onCancelled() {
    }

    public void onAdExpired() {
    }
}
