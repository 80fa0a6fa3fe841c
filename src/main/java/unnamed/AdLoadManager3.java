/*
 * Loads one or two ads in parallel, one from the main slot and one from an optional backup slot,
 * and tells a single AdLoadListener which outcome happened first: loaded, timed out or all failed.
 * Atomic flags shared by both provider callbacks and by the main-thread timers record which ad
 * loaded or failed and whether the timeout already won. The backup's load success is held back
 * until a tick fires just before the computed wait window ends. The main ad's success is reported
 * at once. Callers set the listener, call loadAds, arm scheduleTimeouts, then call showAd, which
 * shows the loaded ad with the higher price and may auto-close it after a cached interval.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载管理器
 * 负责管理主广告和备用广告的加载、展示和超时控制
 */
public class AdLoadManager3 {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 备用广告实例
    private AdInstance primaryAd;
    // 主广告实例
    private AdInstance firstAd;

    // 当前选中的广告
    private AdInstance currentAd;

    // 超时配置
    private int timeoutSeconds = -1;
    /**
     * Starts at -1 so that -1 * 1000 stays below any positive wait window and the backup ad cannot
     * report success on its own until onLoadTick or onTimeout stores a real number of seconds.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    // 广告加载状态
    private final AtomicBoolean loadFinished = new AtomicBoolean(false);
    /**
     * Main ad loaded; showAd prefers this ad unless the backup is loaded and priced higher.
     */
    private final AtomicBoolean loadNotified = new AtomicBoolean(false);
    /**
     * Backup ad loaded; set even when its success is not yet forwarded, so the tick and showAd can
     * still use it.
     */
    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);

    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    /**
     * Once the timeout fires first, the locked onAdLoaded path ignores every later load success.
     */
    private final AtomicBoolean timeoutFired = new AtomicBoolean(false);
    /**
     * Guards the check-then-set of loadFinished and timeoutFired, so that onAdLoaded and onTimeout
     * cannot both report.
     */
    private final Object lock = new Object();

    /**
     * True only when loadAds got a non-empty backup slot id; it decides whether one or two
     * failures mean total failure.
     */
    private final AtomicBoolean hasSecondaryUnit = new AtomicBoolean(false);

    // 加载超时处理
    private Handler loadHandler = new Handler(Looper.getMainLooper());
    // 主线程Handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Built anew by each loadAds call and shared by both ad callbacks; onLoadTick also calls it,
     * so scheduleTimeouts must run after loadAds.
     */
    private AdEventListener eventListener;

 

    /**
     * May be null; every event is dropped silently until setLoadListener is called.
     */
    private AdLoadListener loadListener;

    /**
     * 销毁广告管理器，释放资源
     */
    public void destroy() {
        // Releases both provider ads, but leaves the pending timers and flags as they are.
        if (firstAd != null) {
            firstAd.destroy();
            firstAd = null;
        }

        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
    }

    /**
     * 加载广告方法
     */
    public void loadAds(@NonNull final Context context,@NonNull final String slotId,@Nullable final String secondarySlotId,@NonNull final ViewGroup container) {


        // Turns the raw callbacks of both ads into listener events and decides the final outcome
        // from the shared flags.
        eventListener  = new AdEventListener() {

            // Only recorded here; a click is not passed on to loadListener.
            public boolean clicked = false;

            // Shared by the visibility, completion and reward events; each passes the validity of
            // its own ad as the status flag.
            private void notifyLoadStatus(boolean success) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.onAdStatusChanged(success);
                }

            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdClosed() {
                // 关闭
                if (loadListener != null) {
                    // The close event of either ad is forwarded as onAdClicked2.
                    loadListener.onAdClicked2();
                }
            }

            @Override
            public void onAdVisibilityChanged(final boolean visible) {
                notifyLoadStatus(visible);

            }
            @Override
            public void onAdCompleted(final boolean completed) {
                notifyLoadStatus(completed);
            }
            @Override
            public void onAdRewarded(final boolean rewarded) {
                notifyLoadStatus(rewarded);
            }

            @Override
            public void onAdFailed(final String errorMsg) {
                // With two slots, the first failure reports all-failed only if the other ad has
                // already failed too; otherwise the decision waits for the other ad.
                if (hasSecondaryUnit.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String keyword = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;

                        cancelPendingLoad();
                        // 加载全部失败
                        if (loadListener != null) {
                            loadListener.onAllAdsFailed();
                        }
                    } else {
                        // One ad failed but the other has already loaded, so the pending timers
                        // are cancelled and success is reported at once, without the loadFinished
                        // check of the locked path.
                        if (loadNotified.get() || secondaryEnabled.get()) {
                            cancelPendingLoad();
                            if (loadListener != null) {
                                loadListener.onAdLoaded();
                            }
                        }
                    }

                } else {
                    // 只有一个主广告的时候,加载失败,就回调全部加载失败
                    if (primaryFailed.get()) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String keyword = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;

                        cancelPendingLoad();
                        // 加载全部失败
                        if (loadListener != null) {
                            loadListener.onAllAdsFailed();
                        }
                    }

                }


            }

            // Reached from the main ad's onError callback and reported to the listener as an
            // expired ad.
            @Override
            public void onAdSkipped() {
                // 跳过广告的话,我们就算是广告过期了
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.onAdExpired();
                }
            }

            @Override
            public void onAdLoaded() {
                // The main ad's success and the backup tick both reach this method; the lock keeps
                // the load report and the timeout report apart.
                synchronized (lock) {

                    if (!timeoutFired.get()) {
                        // Removes both the tick and the timeout runnables, so no onTimeout follows
                        // a reported success.
                        cancelPendingLoad();
                        if (loadListener != null && !loadFinished.get()) {
                            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                            loadListener.onAdLoaded();
                            loadFinished.set(true);
                        }

                    }

                }
            }
        };

        // Null and "" both count as no backup slot, so only the main ad is loaded.
        if (!TextUtils.isEmpty(secondarySlotId)) {
            hasSecondaryUnit.set(true);
        }


        // The main ad is created and started first; both ads then load at the same time, each
        // starting as soon as it is created.
        loadPrimary(context, slotId,container,eventListener);


        if (hasSecondaryUnit.get()) {
            // 如果有第二个广告位, 就加载第二个广告位
            loadSecondary(context, secondarySlotId,container,eventListener);

        }


    }


    /**
     * Builds the main ad request with autoLoad on, creates the ad through the shared ad provider
     * and starts it at once.
     */
    private void loadPrimary(Context context, String slotId, ViewGroup container, @NonNull final AdEventListener listener) {
        final AdRequestBuilder primaryConfig = new AdRequestBuilder();
        primaryConfig.setContext(context);
        primaryConfig.setSlotId(slotId);
        primaryConfig.setContainer(container);
        primaryConfig.setAutoLoad(true);
        primaryConfig.setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstAd =  ComponentManager.Companion.getInstance().getAdProvider().createAd(primaryConfig, new AdListener() {

            /**
             * 检查主广告是否有效
             * @return 主广告是否有效
             */
            private boolean isFirstAdValid() {
                // Valid only while the ad and its config exist and the provider still accepts its
                // id; after destroy this is false.
                return firstAd != null && firstAd.getConfig() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().isAdValid(firstAd.getConfig().getId());
            }
            @Override
            public void onAdLoaded() {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before forwarding, so showAd can pick this ad even if the load report itself
                // is blocked by an earlier timeout.
                loadNotified.set(true);
                listener.onAdLoaded();
            }


            @Override
            public void onError(CodeLabel codeLabel) {
                super.onError(codeLabel);

                // Any error cancels a pending auto-close on mainHandler, then ends as an expired
                // ad and not as a load failure.
                mainHandler.removeCallbacksAndMessages(null);

                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{}) + codeLabel.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});

                listener.onAdSkipped();
            }

            @Override
            public void onAdFailed(String error) {
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                mainHandler.removeCallbacksAndMessages(null);

                // Flag is set before forwarding, because onAdFailed reads it to decide whether all
                // ads have failed.
                primaryFailed.set(true);

                listener.onAdFailed(error);
            }


            @Override
            public void onAdRewarded() {
                // 取消之前的定时任务
                mainHandler.removeCallbacksAndMessages(null);

                // Reward, visibility and completion of the main ad each cancel the pending
                // auto-close timer; the same callbacks of the backup ad leave it running.
                listener.onAdRewarded(isFirstAdValid());
            }

            @Override
            public void onAdVisibilityChanged() {
                // 取消之前的定时任务
                mainHandler.removeCallbacksAndMessages(null);

                listener.onAdVisibilityChanged(isFirstAdValid());
            }


            @Override
            public void onAdCompleted() {
                // 取消之前的定时任务
                mainHandler.removeCallbacksAndMessages(null);

                listener.onAdCompleted(isFirstAdValid());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }
            }

        );

        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Calls prepare and then play on the new ad.
        startAd(firstAd);

    }


    /**
     * Same request setup as the main ad but for the backup slot; failures here do not touch
     * mainHandler.
     */
    private void loadSecondary(Context context, String slotId, ViewGroup container, final AdEventListener listener) {
        final AdRequestBuilder secondaryConfig = new AdRequestBuilder();
        secondaryConfig.setContext(context);
        secondaryConfig.setSlotId(slotId);
        secondaryConfig.setContainer(container);
        secondaryConfig.setAutoLoad(true);
        secondaryConfig.setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(secondaryConfig, new AdListener() {

            /**
             * 检查备用广告是否有效
             * @return 备用广告是否有效
             */
            private boolean isPrimaryAdValid() {
                return primaryAd != null && primaryAd.getConfig() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().isAdValid(primaryAd.getConfig().getId());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }

            @Override
            public void onAdFailed(String error) {
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // Recorded before forwarding so that the two-slot check can see both failures
                // together.
                secondaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdRewarded() {
                listener.onAdRewarded(isPrimaryAdValid());
            }

            @Override
            public void onAdVisibilityChanged() {
                listener.onAdVisibilityChanged(isPrimaryAdValid());
            }

            @Override
            public void onAdCompleted() {
                listener.onAdCompleted(isPrimaryAdValid());
            }

            @Override
            public void onAdLoaded() {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
                secondaryEnabled.set(true);
                // 只有等待时间已到才通知加载成功
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMs()) {
                    // Example: with a 3 s cloud timeout and a 5000 ms delay the window is 3000 ms;
                    // before the tick elapsedSeconds is -1 and nothing is sent, after it is 3 and
                    // 3000 >= 3000 sends success.
                    listener.onAdLoaded();
                }
            }
        });

        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;

        startAd(primaryAd);
    }


    /**
     * 获取超时时间（秒）
     * @return 超时时间（秒）
     */
    public int getTimeoutSeconds() {
        // If the cloud config itself returns -1 the value is never cached and is read again on
        // every call.
        if (timeoutSeconds == -1) {
            timeoutSeconds = CloudSplashConfig.getInstance().getTimeout();
        }
        return timeoutSeconds;
    }



    /**
     * 执行广告加载超时操作
     * @param timeoutMs 超时时间（毫秒）
     */
    private void onTimeout(int timeoutMs) {
        // The argument is the full delay in milliseconds, stored as whole seconds, e.g. 5000
        // becomes 5 and 5500 also becomes 5.
        elapsedSeconds.set(timeoutMs / 1000);

        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Only reports a timeout when no success was reported first; otherwise this run
            // changes nothing but elapsedSeconds.
            if (!loadFinished.get()) {
                timeoutFired.set(true);
                String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

                if (loadListener != null) {
                    loadListener.onTimeout();
                }

            }
        }
    }


    /**
     * 取消待执行的加载超时任务
     */
    public void cancelPendingLoad() {
        // Clears every runnable and message on loadHandler, both the tick and the timeout.
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 启动广告并自动播放
     * @param ad 广告实例
     */
    private void startAd(AdInstance ad) {
        ad.prepare();
        ad.play();
    }

    /**
     * 选出当前应展示的广告并展示
     * 备用广告价格更高时优先展示备用广告
     * @param activity 展示广告的页面
     */
    public void showAd(Activity activity) {

        // Reset so a call made after both ads failed leaves getCurrentAd returning null.
        currentAd = null;

        if (loadNotified.get()) {
            currentAd = firstAd;
        }

        // A loaded backup is used outright when the main ad did not load, and otherwise only wins
        // on price.
        if (secondaryEnabled.get()) {
            if (currentAd == null) {
                currentAd = primaryAd;
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMs() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 如果备用广告的价格大于主广告,那么展示更高价格的广告
                double firstPrice = currentAd.getConfig().getPrice();
                // Example: main price 1.5 and backup 2.0 switch to the backup; equal prices keep
                // the main ad because the test is strictly greater.
                double primaryPrice = primaryAd.getConfig().getPrice();

                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice;

                if (primaryPrice > firstPrice) {
                    currentAd = primaryAd;
                    String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            }
        }

        // 做出展示广告决定之后, 展示广告
        if (currentAd != null) {
            // The chosen ad is activated before it is attached to the activity.
            currentAd.activate();
            currentAd.attach(activity);


            String appName = currentAd.getInfo() != null ? currentAd.getInfo().getTitle() : "";
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;

            // 到达缓存的间隔后关闭广告
            int interval = AdConfigCache.getInstance().getCachedInterval();
            // A cached interval of -1 means no auto-close; any other value is used as seconds,
            // e.g. 5 posts a close after 5000 ms.
            if(interval != -1) {
                mainHandler.removeCallbacksAndMessages(null);
                // Any earlier auto-close timer is replaced; the lambda passes the interval in
                // seconds.
                mainHandler.postDelayed(()->{
                    this.onCurrentAdTimeout(interval);
                },interval * 1000L);
            } else {
                String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }


        } else {
            // 两个都失败,那么不展示广告
            mainHandler.removeCallbacksAndMessages(null);
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }


    // 已展示的广告超过缓存的间隔后, 关闭该广告
    private void onCurrentAdTimeout(int timeoutMs) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Closes whichever ad showAd last picked, if any.
        if (currentAd != null) {
            currentAd.close();
        }

    }

    /**
     * 广告策略配置
     */
    public static class AdStrategyConfig {
        /**
         * Field names match the JSON keys when this config is read through fastjson.
         */
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Returns null when userGroup is unset; the separator goes to String.split, which reads it
         * as a regular expression.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }


    /**
     * Returns the ad chosen by the last showAd call, or null.
     */
    public AdInstance getCurrentAd() {
        return currentAd;
    }



    private int computeTimeoutMs() {
        // The window is the smaller of the cloud timeout in milliseconds and the cached delay; 3 s
        // with 5000 ms gives 3000, 8 s with 5000 ms gives 5000.
        int timeoutMs = getTimeoutSeconds() * 1000;
        int adStragetReq = AdConfigCache.getInstance().getDelayMs();
        if(timeoutMs >= adStragetReq) {
            timeoutMs = adStragetReq;
        }
        return timeoutMs;
    }

    /**
     * Internal bridge between the two provider callbacks and loadListener; the boolean arguments
     * carry ad validity.
     */
    public static interface AdEventListener {

        /**
         * 广告关闭
         */
        void onAdClosed();

        /**
         * 广告展示
         * @param succ
         */
        void onAdVisibilityChanged(boolean succ);

        /**
         * 视频播放完成
         *
         * @param succ
         */
        void onAdCompleted(boolean succ);

        /**
         * 广告完成
         *
         */
        void onAdRewarded(boolean succ);

        /**
         * 广告失败
         *
         * @param errorMsg 错误信息
         */
        void onAdFailed(String errorMsg);


        /**
         * 广告加载成功
         */
        void onAdLoaded();

        /**
         * 广告播放结束
         */
        void onAdSkipped();

        /**
         * 广告点击
         *
         */
        void onAdClicked();
    }




    /**
     * 广告加载回调接口
     * 定义广告加载相关事件的回调方法
     */
    public interface AdLoadListener {
        /**
         * 广告加载成功时触发
         */
        void onAdLoaded();

        /**
         * 所有广告加载超时时触发
         */
        void onTimeout();
        /**
         * 所有广告都加载失败时触发
         */
        void onAllAdsFailed();

        /**
         * 广告过期
         */
        void onAdExpired();

        /**
         * 广告状态变化
         * @param show 是否展示
         */
        void onAdStatusChanged(boolean show);

        /**
         * 广告点击
         */
        void onAdClicked2();

    }


    /**
     * 设置加载事件监听器
     */
    public void setLoadListener(AdLoadListener listener) {
        // Must be set before loading to receive events; it can be replaced at any time.
        this.loadListener = listener;
    }



    /**
     * 广告加载后开启超时检测
     */
    public void scheduleTimeouts() {


        // Drops timers left by an earlier call, so that only one tick and one timeout are pending.
        cancelPendingLoad();


        String str = StringDecoder.decode(new byte[]{}, new byte[]{});

        int adStrategyReq = AdConfigCache.getInstance().getDelayMs();
        int timeoutMs = computeTimeoutMs();
        // Because the window is never larger than the delay, the tick fires at least 10 ms before
        // the timeout; a window of 0 or less skips the tick.
        if(timeoutMs > 0) {
            loadHandler.postDelayed(() -> this.onLoadTick(timeoutMs), timeoutMs-10);
        }
        // The timeout always fires after the full cached delay, unless a success or failure report
        // cancels it first.
        loadHandler.postDelayed(() -> this.onTimeout(adStrategyReq), adStrategyReq);
    }

    private void onLoadTick(int timeoutMs) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Example: a 3000 ms window stores 3, which makes the backup check pass from now on.
        elapsedSeconds.set(timeoutMs/1000);
        // A backup that loaded during the window is only reported here; one that loads later
        // reports itself through its own callback.
        if(secondaryEnabled.get()) {
            eventListener.onAdLoaded();
        }

    }


}
