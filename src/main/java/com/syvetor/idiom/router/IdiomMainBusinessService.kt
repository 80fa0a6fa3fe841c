/*
 * Supplies the host app's main-business hooks through an ARouter-registered service, building on
 * SensorMainBusinessService. openWebPage reads ConfigKeys3.configValue44 and either hands the page
 * to the page service or routes to a web fragment for the caller's listener. When it takes the
 * fragment branch, it sets keepStatusBarHidden, which restoreStatusBar reads after initStatusBar
 * has hidden the bar. checkChannelMatch and isSpecialPage compare the app channel with decoded
 * strings. Most lifecycle, JSON and event hooks are empty or return fixed values.
 */
package com.syvetor.idiom.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.idiom.permission.IdiomCheckPermissionActivity
import com.syvetor.idiom.web.IdiomWebInterface
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdCallback3
import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.BusinessEvent
import unnamed.ChannelUtils
import unnamed.ConfigKeys3
import unnamed.DateUtil
import unnamed.DialogConfig
import unnamed.NotchScreenHelper
import unnamed.PageInfo
import unnamed.PageProvider
import unnamed.PageProviderHolder
import unnamed.PermissionListener
import unnamed.ResultEvent
import unnamed.StringDecoder
import unnamed.EventBus
import java.util.Date

/**
 * 成语应用的主业务服务
 */
@Route(path = "/main_business/service/main")
class IdiomMainBusinessService : SensorMainBusinessService() {

    /**
     * Ad callback that ignores the result value, whether true, false or null, and posts a new
     * ResultEvent on the default EventBus. Subscribers learn only that some result arrived.
     */
    class ResultCallback : AdCallback3<Boolean>() {

        override fun onResult(result: Boolean?) {
            EventBus.getDefault().post(ResultEvent())
        }
    }

    // 权限申请结束后通知监听者
    class PermissionCallback(private val listener: PermissionListener) : Runnable,
        IdiomCheckPermissionActivity.PermissionCallback {

        /**
         * Both permission answers route to this one method, so the listener gets onPermissionReady
         * with no sign of which answer was given.
         */
        override fun run() {
            listener.onPermissionReady()
        }

        // the permission screen answers through its own callback type: allowed or not, the app goes on
        override fun onAllowed() = run()

        override fun onRejected() = run()
    }

    /**
     * Starts true, so until openWebPage takes its fragment branch, restoreStatusBar leaves the bar
     * hidden. The page-service branch of openWebPage never changes it.
     */
    private var keepStatusBarHidden = true;


    /**
     * Filled lazily by getResultCallback and then reused, so repeated calls hand out the same
     * instance.
     */
    private var resultCallback: AdCallback3<Boolean>? = null

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onStartup() {

    }


    /**
     * Reads the channel from the application and compares it, in order, with ten decoded strings,
     * returning true on the first equal one. With no match it returns null rather than false, so
     * callers get a three-state answer.
     */
    override fun checkChannelMatch(): Boolean? {
        val channel = ChannelUtils.getChannel(AppHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true;
        }
        return null;
    }
    /**
     * Whenever AppPrefs.canShowAd() is true this returns null, even if a callback is already
     * cached. Otherwise the first call creates a ResultCallback and every later call returns that
     * same object. For example, with canShowAd false twice, both calls return one instance; if
     * canShowAd then turns true, the next call returns null but the cache is kept.
     */
    override fun getResultCallback(): AdCallback3<Boolean>? {
        if (AppPrefs.getInstance().canShowAd()) {
            return null
        }
        if (resultCallback == null) {
            resultCallback = ResultCallback()
        }
        return resultCallback;
    }

    /**
     * The activity parameter is not read in either branch.
     */
    override fun openWebPage(
        activity: Activity?,
        info: PageInfo?,
        listener: IMainBusinessService.FragmentListener?
    ) {
        val value = ConfigKeys3.configValue44

        // When the config value equals either decoded string, the page goes to the page service
        // with a null activity and an empty PageInfo if info is null. The listener is never called
        // on this path.
        if (value == StringDecoder.decode(byteArrayOf(), byteArrayOf()) || value == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) {
            ComponentManager.Companion.getInstance().getPageService().openPage(null, info ?: PageInfo())
        } else {
            // Writes the current date, formatted by DateUtil, into prefs each time this branch
            // runs, replacing the earlier value.
            AppPrefs.getInstance().saveSpString(DateUtil.formatAsDate(Date()))
            var url :String  = ""
            // The remote or local URL is picked by the prefs switch; a null info or a null URL
            // field leaves url as the empty string.
            if (AppPrefs.getInstance().isRemoteEnabled()) {
                url = info?.remoteUrl ?: ""
            }else{
                url = info?.localUrl ?: ""
            }

            // If the URL contains the decoded marker, this becomes false and a later
            // restoreStatusBar shows the bar again.
            keepStatusBarHidden =
                !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Routes to a decoded path, passing the URL, a true flag and IdiomWebInterface's
            // canonical class name under decoded keys; navigation() returns whatever object the
            // route yields.
            val fragment =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        IdiomWebInterface::class.java.canonicalName
                    )
                    .navigation()
            // Any other result, null included, is dropped, and the listener gets no call at all.
            if (fragment is LayoutBaseFragment) {
                listener?.onFragmentReady(fragment)
            }
        }
    }

    override fun onSessionReset() {
    }

    override fun onJsonCallback(jsonObject: JSONObject?) {
    }

    override fun onExitApp() {
    }

    override fun onJsonReport(json: JSONObject?) {
    }

    override fun onJsonReceived(jsonObject: JSONObject?) {
        // The only JSON hook that acts; received JSON goes to the base class's handleJson.
        super.handleJson(jsonObject)
    }

    override fun onEventReceived(event: BusinessEvent?) {
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        // Runs the task at once on the calling thread; the activity is not used.
        runnable.run()
    }


    override fun getPageProvider(): PageProvider? {
        // Returns whatever PageProviderHolder currently holds, which may be null.
        return PageProviderHolder.get();
    }

    override fun init(application: Context?) {
    }

    override fun onActivityResultWithCode(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onWindowFocus(hasFocus: Boolean) {
    }

    override fun onNewIntent(activity: Activity, newIntent: Intent?) {

    }

    override fun getDialogConfig(): DialogConfig? {
        return null
    }

    override fun initStatusBar(activity: Activity) {
        // Applies the notch handling first, then hides the status bar; restoreStatusBar later
        // decides whether it comes back.
        NotchScreenHelper.applyNotchCompat(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun restoreStatusBar(activity: Activity) {
        // Shows the bar only after the last fragment-branch openWebPage cleared the flag;
        // otherwise the bar set hidden by initStatusBar stays hidden.
        if (!keepStatusBarHidden) {
            BarUtils.setStatusBarVisibility(activity, true)
        }
    }

    override fun shouldEnableFeature(): Boolean {
        return true
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun requestPermissionThen(listener: PermissionListener) {
        // When a request is needed, the listener gets onRequestStart first, and onPermissionReady
        // later through PermissionCallback. When none is needed, only onPermissionReady is called,
        // synchronously and without onRequestStart.
        if (IdiomCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            listener.onRequestStart()
            IdiomCheckPermissionActivity.requestPermission(PermissionCallback(listener))
        } else {
            listener.onPermissionReady()
        }
    }

    override fun getDebugModel(): DebugModel? {
        return null
    }

    override fun getEmptyTag(): String {
        return ""
    }

    override fun isPrivacyAccepted(): Boolean {
        return false
    }

    override fun showDialogWithCallbacks(
        activity: Activity?,
        onAcceptCallback: Runnable?,
        onRejectCallback: Runnable?
    ) {

    }

    override fun isOverlayEnabled(): Boolean {
        return false
    }

    override fun isSpecialPage(): Boolean {
        // Without the prefs flag set, the answer is false whatever the config value or channel is.
        if (AppPrefs.getInstance().isSpFlagSet()) {
            val value = ConfigKeys3.configValue44
            // One decoded config value returns true with no channel check.
            if (TextUtils.equals(
                    value,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return true;
            } else {
                // A Kotlin when takes only the first branch whose value matches. A config value in
                // no branch, or one whose channel check fails, falls through to the final false.
                when (value) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    -> {
                        // The first group accepts either of two decoded channels; the second check
                        // runs only when the first fails.
                        if (StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) == ChannelUtils.getChannel(AppHelper.getApplication())
                        ) {
                            return true;
                        }
                        if (StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) == ChannelUtils.getChannel(AppHelper.getApplication())
                        ) {
                            return true;
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    -> {
                        // The second group of config values accepts a single decoded channel.
                        if (StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) == ChannelUtils.getChannel(AppHelper.getApplication())
                        ) {
                            return true;
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        // This branch returns the comparison directly, so a mismatch gives false
                        // here and does not reach the final return.
                        return StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) == ChannelUtils.getChannel(AppHelper.getApplication())
                    }
                }
            }
        }
        return false;
    }

    override fun onAppBackground() {
    }

    override fun onPageStart(activity: Activity?) {
    }

    override fun onPageStop(activity: Activity?) {
    }

    override fun onSomethingPaused(activity: Activity?) {
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    override fun getOptionalFlag(): Boolean? {
        return null
    }

    override fun getDefaultFlag(): Boolean? {
        return null
    }

    override fun isBlockedUrl(url: String?): Boolean {
        return false
    }

    /**
     * pageInfo is ignored. The URL comes from the page service for configValue44, and the fragment
     * is built like the one in openWebPage but without the interface class name. The date is not
     * saved and keepStatusBarHidden is left unchanged.
     */
    override fun createWebFragment(pageInfo: PageInfo?): LayoutBaseFragment? {
        val url =
            ComponentManager.Companion.getInstance().getPageService().getPageUrl(ConfigKeys3.configValue44)
        val fragment =
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
        // A routed result that is not a LayoutBaseFragment, null included, comes back as null.
        return if (fragment is LayoutBaseFragment) {
            fragment
        } else {
            null
        }
    }
}
