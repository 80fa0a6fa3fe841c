/*
 * Wraps one AdLoadController2 and fans every ad event it reports out to an optional single
 * callback and to any listeners registered with addListener. The constructors chain down to the
 * four-argument one, supplying a default ViewStateHolder and a null callback where they are left
 * out. That constructor builds a forwarding listener first and then the controller that reports to
 * it. Most public methods delegate straight to the controller. loadAdAsync and showAdAsync first
 * set the started flag and then ask AdPreloader whether a cached ad exists; only when there is
 * none do they run a controller step on BackgroundExecutor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager2 {

    /**
     * Does the actual loading and showing. It is created at the end of the constructor with the
     * forwarding listener, so every event it reports reaches both the callback and the list.
     */
    private final AdLoadController2 adCore;
    /**
     * CopyOnWriteArrayList lets addListener run while an event is being forwarded. Each loop walks
     * a snapshot, so a listener added during a dispatch first hears the next event. Adding the
     * same listener twice keeps both entries, and it is then notified twice per event.
     */
    private final List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    /**
     * This field is read when each event arrives rather than captured at construction, so
     * setCallback takes effect for later events. When it is null, only the list listeners are
     * told.
     */
    private AdEventListener3 callback;
    /**
     * Set to true by showAdAsync and to false by loadAdAsync. Nothing else changes it, and
     * isStarted only reports it.
     */
    private boolean started = false;


    /**
     * Uses a fresh default ViewStateHolder and no callback.
     */
    public AdManager2(Context context, @NonNull TextHolder positionId) {
        this(context, positionId, new ViewStateHolder());
    }

    public AdManager2(Context context, @NonNull TextHolder positionId, ViewStateHolder config) {
        this(context, positionId, config, null);
    }

    /**
     * rv may be null; listeners can still be added later.
     */
    public AdManager2(Context context, @NonNull TextHolder positionId, ViewStateHolder config, AdEventListener3 rv) {
        this.callback = rv;
        //构建Controller内的事件监听,将事件转发给回调和所有监听器
        AdEventListener3 listener = new AdEventListener3() {
            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdFailed(errorMsg);
                }

                // 通知所有监听器
                for (AdEventListener3 listener : listeners) {
                    listener.onAdFailed(errorMsg);
                }
            }

            /**
             * 广告加载成功记录
             */
            @Override
            public void onRewardArrived(AdRecord reward) {
                if (callback != null) {
                    callback.onRewardArrived(reward);
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onRewardArrived(reward);
                }
            }

            /**
             * 广告曝光上报记录
             */
            @Override
            public void onAdRecord(PlaceholderStub nativeAdPositionInfo) {

                if (callback != null) {
                    callback.onAdRecord(nativeAdPositionInfo);
                }

                // 遍历所有注册的监听器，逐个转发事件
                for (AdEventListener3 listener : listeners) {
                    listener.onAdRecord(nativeAdPositionInfo);
                }
            }

            /**
             * 成功拉取到了广告
             */
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdLoaded();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            /**
             * 注销
             */
            @Override
            public void onReward() {
                if (callback != null) {
                    callback.onReward();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onReward();
                }
            }

            /**
             * 广告曝光上报
             */
            @Override
            public void onAdExposure() {

                if (callback != null) {
                    callback.onAdExposure();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onAdExposure();
                }
            }

            /**
             * 视频广告report的事件
             */
            @Override
            public void onVideoStart() {


                if (callback != null) {
                    callback.onVideoStart();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onVideoStart();
                }
            }

            /**
             * 视频广告report的事件
             */
            @Override
            public void onVideoComplete() {


                if (callback != null) {
                    callback.onVideoComplete();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onVideoComplete();
                }
            }

            /**
             * 广告UI真实显示，回调显示了
             */
            @Override
            public void onAdShowed() {
                if (callback != null) {
                    callback.onAdShowed();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed(AdRecord error) {
                if (callback != null) {
                    callback.onAdShowFailed(error);
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdShowFailed(error);
                }
            }

            @Override
            public void onAdClicked() {


                if (callback != null) {
                    callback.onAdClicked();
                }

                for (AdEventListener3 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {

                if (callback != null) {
                    callback.onAdClosed();
                }

                // 通知所有监听器
                for (AdEventListener3 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {

                if (callback != null) {
                    callback.onSkippedVideo();
                }

                // 通知所有监听器
                for (AdEventListener3 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }
        };

        // The controller must be created after the forwarding listener exists, because it receives
        // that listener here and keeps no other route to this manager's callback or list.
        adCore = new AdLoadController2(context, positionId, config, listener);
    }

    public void preload() {
        adCore.preload();
    }

    public void cleanup() {
        adCore.cleanup();
    }

    /**
     * The ad unit id is simply the controller's position id; the forwarding listener and both
     * async methods read it this way.
     */
    public String getAdUnitId() {
        return adCore.getPositionId();
    }

    public AdItemInfo getAdInfo() {
        return adCore.getAdInfo();
    }

    public void pause() {
        adCore.start();
    }

    public void resume() {
        adCore.showDebugInfo();
    }

    public ViewStateHolder getConfig() {
        return adCore.getConfig();
    }

    /**
     * 手动显示广告
     */
    public void showAd(Activity activity) {
        // Shows the ad through the controller's index-free show path; loading is not triggered
        // here.
        adCore.showAdNoIndex(activity);
    }

    /**
     * 添加广告事件监听器
     * @param listener 监听器
     */
    public void addListener(AdEventListener3 listener) {
        // There is no matching remove, so a listener stays registered for the manager's lifetime.
        listeners.add(listener);
    }

    /**
     * 加载广告
     * @param activity Activity上下文
     */
    public void loadAd(Activity activity) {
        adCore.loadAd(activity, -1);

    }

    public void destroy() {
        adCore.destroy();
    }

    /**
     * Replaces any earlier callback instead of adding one; use addListener for several receivers.
     */
    public void setCallback(AdEventListener3 adCallback) {
        this.callback = adCallback;
    }

    /**
     * The config is handed to the controller for this show only; it does not replace the one given
     * at construction.
     */
    public void showAdWithConfig(Activity activity, ViewStateHolder config) {
        adCore.showAdWithConfig(activity, config);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Marks the manager as not started, then checks the cache without blocking the caller. The
     * result arrives later in onResult, possibly on another thread.
     */
    public void loadAdAsync() {
        started = false;
        // 使用异步缓存检查
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String placementId = getAdUnitId();
        String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The preloader receives this manager itself, so it can read the unit id and controller
        // state through the public getters.
        AdPreloader.getInstance().preload(this, new AdCallback3<Boolean>() {
            @Override
            public void onResult(Boolean hasCache) {
                // A cached ad needs no further work here. A null Boolean would throw on unboxing.
                if (hasCache) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String placementId = adCore.getPositionId();
                    String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String placementId = adCore.getPositionId();
                    String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Without a cached ad, the controller's start runs on the background executor
                    // instead of on the thread that delivered the result.
                    BackgroundExecutor.execute(adCore::start);
                }

            }
        });
    }

    public AdLoader getAdLoader() {
        return adCore.getLoader();
    }

    /**
     * 显示广告（异步缓存检查）
     */
    public void showAdAsync() {
        // Marks the manager as started before the cache check, so isStarted is already true while
        // the check is pending.
        started = true;
        // 使用异步缓存检查
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String placementId = getAdUnitId();
        String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new AdCallback3<Boolean>() {
            @Override
            public void onResult(Boolean hasCache) {
                // With a cached ad, this branch only builds a log string and does not show
                // anything by itself.
                if (hasCache) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String placementId = adCore.getPositionId();
                    String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String placementId = adCore.getPositionId();
                    String logMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Without a cached ad, the controller's updateState runs on the background
                    // executor. This differs from loadAdAsync, which calls start.
                    BackgroundExecutor.execute(adCore::updateState);
                }

            }
        });
    }
}
