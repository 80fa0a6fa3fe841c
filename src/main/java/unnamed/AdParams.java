/*
 * Mutable holder filled through setters before a request and read back by the loading code. The
 * getters work out fallbacks at read time rather than storing them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 应用请求一个广告时的参数：广告位、页面、展示容器与监听。
 */
public class AdParams {
    private Activity activity;
    private Context context;
    private String key;
    private String adId;
    private ViewGroup container;
    private AdListener listener;
    private String requestTime;
    private BannerConfig bannerConfig;
    private JSONObject extraConfig;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** 页面的上下文，没有页面时用应用上下文。 */
    public void setUserId(Context context) {
        // Stores a Context despite the method's name; getContext uses it only when no activity has
        // been set.
        this.context = context;
    }

    /**
     * Order of preference: the activity, then the context from setUserId, then the application
     * context. The result can still be null if AppBootstrap.init has not run yet.
     */
    public Context getContext() {
        if (activity != null) {
            return activity;
        }
        return context != null ? context : AppBootstrap.getContext();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** 广告位 id。 */
    public String getPositionId() {
        // key wins whenever it is non-null, even when it is empty; adId is used only when key is
        // null.
        return key != null ? key : adId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Reads the same field as getContainer; there is no separate banner container.
     */
    public ViewGroup getBannerContainer() {
        return container;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }

    /** 延迟（毫秒）。 */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestTime() {
        return requestTime;
    }
}
