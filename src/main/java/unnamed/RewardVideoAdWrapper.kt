/*
 * Wraps one reward-video ad position and hands loading, showing and lifecycle calls to an
 * AdManager2 built once in init, together with a text holder, a view-state holder and an event
 * forwarder. load and showAsync register a task for the position id with InitGate and defer the
 * blocked and display-limiter checks until InitGate runs the callback. The nested forwarder relays
 * delegate events to the params listener and calls endTask once the delegate reports load success
 * or failure. Around show, load, close and video completion, the wrapper rebuilds its ad info, and
 * when the type is REWARD_VIDEO it clears InitGate's ready flag; a showed event sets the flag back
 * to true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 激励视频广告封装类。
 *
 * 加载、展示与回调均委托给 [AdManager2]；展示激励视频期间通过 [InitGate] 同步状态。
 */
class RewardVideoAdWrapper(params: AdParams) : AdComponent(params) {

    // ── 组合委托 ──────────────────────────────────────────────────
    private val adDelegate: AdManager2

    /**
     * The view-state holder gets the banner container and a render factory only when params supply
     * them, so either can stay unset when the delegate is created.
     */
    init {
        val textHolder = TextHolder(params.getPositionId())

        val viewState = ViewStateHolder()
        params.getBannerContainer()?.let { viewState.setContainer(it) }
        // The factory ignores index and nativeAd and builds a new BannerAdView over the context
        // and container passed in on each render.
        params.getBannerConfig()?.let { bannerConfig ->
            viewState.setState { index, ctx, container, nativeAd ->
                createAdView(bannerConfig, index, ctx, container, nativeAd)
            }
        }
        // Any Throwable from merging the extra config is caught and dropped, so construction still
        // finishes with just the container and factory set.
        try {
            viewState.mergeData(params.getExtraConfig())
        } catch (e: Throwable) {
        }

        // The forwarder keeps a reference to this wrapper so delegate callbacks can reach InitGate
        // and the companion state helpers.
        adDelegate = AdManager2(
            params.getContext(),
            textHolder,
            viewState,
            AdEventForwarder(params, this)
        )
    }

    // ── 生命周期方法 ────────────────────────────────────────────────

    override fun destroy() {
        adDelegate.destroy()
    }

    override fun load() {
        // beginTask runs before runWhenReady for the same position id; the forwarder's onAdLoaded
        // or onAdFailed later calls endTask with that id.
        InitGate.getInstance().beginTask(getParams().getPositionId())
        // The checks and the load run only when InitGate invokes this callback, which need not be
        // now.
        InitGate.getInstance().runWhenReady(getParams().getPositionId()) { loadAdWithFallback(this) }
    }

    override fun showAsync() {
        InitGate.getInstance().beginTask(getParams().getPositionId())
        // Uses the same gating as load, but its last step is showAdAsync and it posts different
        // failure helpers.
        InitGate.getInstance().runWhenReady(getParams().getPositionId()) { checkAndLoadAd(this) }
    }

    override fun resume() {
        adDelegate.resume()
    }

    /**
     * A new HistoryItem is built on each call, and its fields stay at their defaults when the
     * delegate has no loader or no ad info.
     */
    override fun getAdInfo(): HistoryItem {
        val historyItem = HistoryItem()
        adDelegate.getAdLoader()?.let { loader ->
            historyItem.setUnit(loader.getAdSource()?.resolveUnitId())
            historyItem.setAmount(loader.getEcpm())
            historyItem.setSource(loader.getSourceId())
            historyItem.setSessionId(loader.getSessionId())
        }
        adDelegate.getAdInfo()?.let { info ->
            historyItem.setAdId(info.getToken())
            // 中文：根据广告源类型进行映射
            // 英文：Map by ad source type
            info.getSourceType()?.let { source: AdSourceType ->
                val mapped: AInfoAdSourceType = when (source) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                historyItem.setType(mapped)
            }
        }
        return historyItem
    }

    override fun show(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showTask = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getParams().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the ready flag before showing when the current ad is a reward video; the
        // forwarder's onAdShowed sets the flag again.
        updateRewardPlayState()
        adDelegate.showAd(activity)
    }

    override fun preload() {
        adDelegate.preload()
    }

    override fun loadAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadTask = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getParams().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        updateRewardPlayState()
        adDelegate.loadAd(activity)
    }

    override fun cleanup() {
        adDelegate.cleanup()
    }

    /**
     * Builds its view-state holder from the params argument rather than the constructor's, so
     * container, factory and extra config can change per call; the position id still comes from
     * getParams().
     */
    override fun loadAdWithParams(activity: Activity?, params: AdParams) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadTask = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getParams().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        updateRewardPlayState()

        val viewState = ViewStateHolder()
        params.getBannerContainer()?.let { viewState.setContainer(it) }
        params.getBannerConfig()?.let { bannerConfig ->
            viewState.setState { index, ctx, container, nativeAd ->
                createAdViewFromLoader(bannerConfig, index, ctx, container, nativeAd)
            }
        }
        try {
            viewState.mergeData(params.getExtraConfig())
        } catch (e: Throwable) {
        }

        adDelegate.showAdWithConfig(activity, viewState)
    }

    override fun isReady(): Boolean {
        // Returns false when the delegate has no loader yet.
        return adDelegate.getAdLoader()?.isReady() ?: false
    }

    // ── Companion Object ──────────────────────────────────────────

    companion object {

        /**
         * Called from the forwarder's onAdShowed.
         */
        fun onRewardStateChanged(wrapper: RewardVideoAdWrapper) {
            wrapper.refreshRewardState()
        }

        /**
         * Called from onAdClosed and onVideoComplete, and it only runs updateRewardPlayState.
         */
        fun onActivityResumed(wrapper: RewardVideoAdWrapper) {
            wrapper.updateRewardPlayState()
        }

        private fun notifyAdLoadingStarted(wrapper: RewardVideoAdWrapper) {
            wrapper.getParams().getListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // 被屏蔽或受限时回调失败，否则正常加载
        private fun loadAdWithFallback(wrapper: RewardVideoAdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adUnitCode = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()

            // The block check runs first and the display limiter second. In either case a failure
            // callback is posted through BackgroundExecutor and loadAdAsync is skipped.
            if (ComponentManager.getInstance().getAdService().isAdBlocked(wrapper.getParams().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val apple = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()
                BackgroundExecutor.execute { notifyAdLoadingStarted(wrapper) }
                return
            }

            // When canShow returns true, the load ends with a failure callback instead of loading.
            if (AdDisplayLimiter.getInstance().canShow(wrapper.getParams().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limit = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()
                BackgroundExecutor.execute { notifyAdCallbackReady(wrapper) }
                return
            }

            // Reached only when the position is not blocked and canShow returned false.
            wrapper.adDelegate.loadAdAsync()
        }

        // 被屏蔽或受限时回调失败，否则交给委托处理
        private fun checkAndLoadAd(wrapper: RewardVideoAdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adUnitCode = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()

            // Same order as loadAdWithFallback, but a block posts notifyAdCallbackClosed and
            // showAdAsync is skipped.
            if (ComponentManager.getInstance().getAdService().isAdBlocked(wrapper.getParams().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val apple = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()
                BackgroundExecutor.execute { notifyAdCallbackClosed(wrapper) }
                return
            }

            // When canShow returns true, the call ends with notifyAdCallbackSkipped instead of
            // showing.
            if (AdDisplayLimiter.getInstance().canShow(wrapper.getParams().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limit = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.getParams().getPositionId()
                BackgroundExecutor.execute { notifyAdCallbackSkipped(wrapper) }
                return
            }

            // Reached only when the position is not blocked and canShow returned false.
            wrapper.adDelegate.showAdAsync()
        }

        /**
         * Like notifyAdLoadingStarted and the two helpers below, this only calls onAdFailed with a
         * decoded message; the helpers differ only in which branch posts them.
         */
        private fun notifyAdCallbackReady(wrapper: RewardVideoAdWrapper) {
            wrapper.getParams().getListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdCallbackClosed(wrapper: RewardVideoAdWrapper) {
            wrapper.getParams().getListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdCallbackSkipped(wrapper: RewardVideoAdWrapper) {
            wrapper.getParams().getListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // ── createAdView / createAdViewFromLoader：渲染工厂的闭包逻辑 ──
        private fun createAdView(
            bannerConfig: BannerConfig,
            index: Int,
            context: Context?,
            container: ViewGroup?,
            nativeAd: NativeAdBase<*>?
        ): NativeAdHolder {
            // index and nativeAd are not used, and each call creates a new BannerAdView.
            return BannerAdView(context, container, bannerConfig).getRenderer()
        }

        private fun createAdViewFromLoader(
            bannerConfig: BannerConfig,
            index: Int,
            context: Context?,
            container: ViewGroup?,
            nativeAd: NativeAdBase<*>?
        ): NativeAdHolder {
            // Builds the renderer the same way as createAdView and is used by loadAdWithParams.
            return BannerAdView(context, container, bannerConfig).getRenderer()
        }
    }

    private fun refreshRewardState() {
        val adInfo = getAdInfo()
        // Sets the flag only for a reward-video ad; any other type, or an unset one, leaves
        // InitGate unchanged.
        if (adInfo.getType() == AInfoAdSourceType.REWARD_VIDEO) {
            InitGate.getInstance().setReady(true)
        }
    }

    private fun updateRewardPlayState() {
        val adInfo = getAdInfo()
        // This is the counterpart of refreshRewardState and can only clear the flag, never set it.
        if (adInfo.getType() == AInfoAdSourceType.REWARD_VIDEO) {
            InitGate.getInstance().setReady(false)
        }
    }

    // ── 内部类：事件转发 ────────────────────────────────────────────
    class AdEventForwarder(
        private val params: AdParams,
        private val wrapper: RewardVideoAdWrapper
    ) : AdEventListener3 {

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val task = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Ends the task begun by load or showAsync before the listener hears that the ad
            // loaded.
            InitGate.getInstance().endTask(params.getPositionId())
            params.getListener()?.onAdLoaded()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val task = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Failure also ends the task, so a later load or showAsync can begin a new one for
            // this position.
            InitGate.getInstance().endTask(params.getPositionId())
            params.getListener()?.onAdFailed(msg)
        }

        override fun onAdShowed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val showTask = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Sets the ready flag for reward videos before the listener is told the ad was shown.
            onRewardStateChanged(wrapper)
            params.getListener()?.onAdShowed()
        }

        override fun onAdShowFailed(error: AdRecord?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errTask = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)
            // The CodeLabel is built only when params has a listener, and it carries the error's
            // name as the label and its value as the code.
            params.getListener()?.let { listener ->
                val err = CodeLabel().apply {
                    setLabel(error?.getName())
                    setCode(error?.getValue()!!)
                }
                listener.onAdShowFailed(err)
            }
        }

        override fun onAdExposure() {
            params.getListener()?.onAdExposed()
        }

        override fun onAdClicked() {
            params.getListener()?.onAdClicked()
        }

        override fun onAdClosed() {
            // Clears the ready flag on close, which undoes the set done in onAdShowed.
            onActivityResumed(wrapper)
            params.getListener()?.onAdClosed()
        }

        override fun onReward() {
            params.getListener()?.onRewarded()
        }

        override fun onVideoStart() {
            params.getListener()?.onVideoStart()
        }

        override fun onVideoComplete() {
            // Video completion clears the flag in the same way as close, so the order of these two
            // events does not matter for InitGate.
            onActivityResumed(wrapper)
            params.getListener()?.onVideoComplete()
        }

        /**
         * Reward arrival is not forwarded; only onReward reaches the listener.
         */
        override fun onRewardArrived(adInfo: AdRecord?) {
        }

        override fun onSkippedVideo() {
            params.getListener()?.onSkippedVideo()
        }

        override fun onAdRecord(status: PlaceholderStub?) {
            // The status argument is not passed on, so the listener learns only that something
            // changed.
            params.getListener()?.onStatusChanged()
        }
    }
}
