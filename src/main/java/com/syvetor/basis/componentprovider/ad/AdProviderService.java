/*
 * Every factory method goes through make, which wraps the parameters in a new RewardVideoAdWrapper
 * and records it under its position id. isAdValid reads that record, so only the newest component
 * for each position counts. loadSizedAd builds the parameters from a web page's JSON and turns
 * fractional sizes into a detached container measured against the screen. The AdRequestBuilder
 * variant also wraps the component in ComponentInstance, which adapts it to the AdInstance
 * lifecycle.
 */
package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdComponent;
import unnamed.AdInstance;
import unnamed.AdListener;
import unnamed.AdParams;
import unnamed.AdRequestBuilder;
import unnamed.HistoryItem;
import unnamed.RewardVideoAdWrapper;

/**
 * The app's ad provider (ComponentManager.getAdProvider()): every ad a page asks for is a RewardVideoAdWrapper,
 * the AdComponent that loads and shows the ad position's ads through AdManager2 and the ad framework.
 */
@Route(path = "/basis/ad/provider")
public class AdProviderService implements ComponentManager.IAdProvider, IProvider {
    /** Keys of the JSON a web page sends for a sized ad (loadSizedAd). */
    static final String KEY_ID = "id";
    static final String KEY_WIDTH = "width";
    static final String KEY_HEIGHT = "height";

    /** The last ad component made for each ad position (isAdValid). */
    private final Map<String, AdComponent> components = new ConcurrentHashMap<>();

    /**
     * Nothing to prepare; ARouter calls this once when it first builds the provider.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public AdComponent loadAd(AdParams params, AdListener listener) {
        // The caller's params object is changed in place, so reusing it carries this listener
        // along.
        params.setListener(listener);
        return make(params);
    }

    @Override
    public AdComponent loadSizedAd(Activity activity, JSONObject json, AdListener listener) {
        AdParams params = new AdParams();
        params.setActivity(activity);
        // optString returns a non-null default when id is missing; only a null json leaves the key
        // null.
        params.setKey(json != null ? json.optString(KEY_ID) : null);
        double width = json != null ? json.optDouble(KEY_WIDTH, -1) : -1;
        double height = json != null ? json.optDouble(KEY_HEIGHT, -1) : -1;
        // The sizes are fractions of the screen and -1 marks a missing one. For example, width 0.5
        // on a 1080-pixel-wide screen gives right = 540, truncated by the int cast. The layout is
        // never added to a parent, so only its bounds carry the size.
        if (activity != null && width > 0 && height > 0) {
            FrameLayout container = new FrameLayout(activity);
            container.setLeft(0);
            container.setRight((int) (ScreenUtils.getScreenWidth() * width));
            container.setTop(0);
            container.setBottom((int) (ScreenUtils.getScreenHeight() * height));
            params.setContainer(container);
        }
        params.setListener(listener);
        return make(params);
    }

    @Override
    public AdComponent createAdComponent(AdParams params) {
        return make(params);
    }

    @Override
    public AdComponent createAd(AdParams params) {
        return make(params);
    }

    @Override
    public AdInstance createAd(AdRequestBuilder config, AdListener listener) {
        AdParams params = new AdParams();
        params.setUserId(config.getContext());
        params.setKey(config.getSlotId());
        params.setContainer(config.getContainer());
        params.setListener(listener);
        // The slot id serves as both the ad key and the instance id, so getId matches what was
        // requested.
        return new ComponentInstance(config.getSlotId(), make(params));
    }

    @Override
    public void showAd(Activity activity, JSONObject params, AdComponent component) {
        // A null component is ignored, and params is not used.
        if (component != null) {
            component.show(activity);
        }
    }

    /** Whether the ad position's last ad has loaded and can be shown. */
    @Override
    public boolean isAdValid(String id) {
        // ConcurrentHashMap rejects a null key in get, hence the guard; unknown or untracked
        // positions count as not valid.
        AdComponent component = id != null ? components.get(id) : null;
        return component != null && component.isReady();
    }

    private AdComponent make(AdParams params) {
        AdComponent component = new RewardVideoAdWrapper(params);
        String positionId = params.getPositionId();
        // Parameters without a position id are returned but not tracked, so isAdValid never sees
        // them; the check also keeps ConcurrentHashMap from throwing on a null key.
        if (positionId != null) {
            components.put(positionId, component);
        }
        return component;
    }

    /** A splash-style ad (AdLoadManager3): loads at once, shown into its container when chosen. */
    static final class ComponentInstance implements AdInstance, AdInstance.Config, AdInstance.Info {
        private final String slotId;
        private final AdComponent component;
        /**
         * Set by activate and cleared by prepare, close and destroy; volatile so a read on another
         * thread sees the latest value.
         */
        private volatile boolean active;

        ComponentInstance(String slotId, AdComponent component) {
            this.slotId = slotId;
            this.component = component;
        }

        @Override
        public void prepare() {
            active = false;
        }

        @Override
        public void play() {
            component.start();
        }

        @Override
        public void activate() {
            active = true;
        }

        @Override
        public void attach(Activity activity) {
            component.show(activity);
        }

        @Override
        public void close() {
            active = false;
            component.cleanup();
        }

        @Override
        public void destroy() {
            active = false;
            component.destroy();
        }

        @Override
        public Config getConfig() {
            // The one object also implements Config and Info, so both accessors return itself.
            return this;
        }

        @Override
        public Info getInfo() {
            return this;
        }

        @Override
        public String getId() {
            return slotId;
        }

        @Override
        public double getPrice() {
            HistoryItem item = component.getAdInfo();
            // 0 while getAdInfo returns null.
            return item != null ? item.getAmount() : 0;
        }

        @Override
        public String getTitle() {
            HistoryItem item = component.getAdInfo();
            return item != null ? item.getSource() : null;
        }

        boolean isActive() {
            return active;
        }

        AdComponent getComponent() {
            return component;
        }
    }
}
