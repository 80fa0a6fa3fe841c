/*
 * Manages feed ads keyed by an id read from JSON. It creates or reuses one ad component per id,
 * places each ad's container inside a FeedAdContainerView, and reports every ad event back as a
 * JSON string through a JsCallback. loadAd attaches a listener whose callbacks all write into one
 * shared event object and send it; onAdLoaded also inserts the container, shows the ad and reports
 * its measured size. updateLayout records visibility per id, which exposure later applies, and
 * positions the ad offset by the container's window location. destroy sets a flag that makes
 * onAdLoaded, onAdFailed, updateLayout and exposeAd return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Components by ad id; an entry is added in loadAd and removed only by removeAd, so loading
     * the same id again reuses the existing component.
     */
    private HashMap<String, AdComponent> adComponents = new HashMap<>();
    /**
     * Reset to false on every loadAd and set true in onAdLoaded; updateLayout ignores an id until
     * this reads true.
     */
    private HashMap<String, Boolean> loadStates = new HashMap<>();
    /**
     * Last visibility sent by updateLayout for each id; an id never sent there counts as not
     * visible when the ad is exposed.
     */
    private HashMap<String, Boolean> visibilityMap = new HashMap<>();
    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * Window position of the container, captured once in the constructor; updateLayout adds it to
     * every x and y, so later movement of the container is not reflected.
     */
    private final int[] windowLocation;
    /**
     * Set only by destroy and never cleared, so a destroyed controller stays inert for the guarded
     * paths.
     */
    private boolean destroyed;

    public FeedAdController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * @param json 广告参数，已有该广告id的组件则复用，没有则新建
     * @return 广告组件，参数为空或页面已不存在时返回 null
     */
    public AdComponent loadAd(JSONObject json, JsCallback callback) throws JSONException {
        // A null activity also stops the call, because the container FrameLayout and the
        // component's params both need it.
        if (json == null || activity == null) {
            return null;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width arrives in dp and is converted to pixels; a missing value makes optDouble return
        // NaN, and a value of 0 or less means no fixed width, so the ad later matches its parent's
        // width.
        int width = DimensionUtils.dpToPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One event object per loadAd call, shared by every listener callback; each callback
        // overwrites fields and sends the whole object, so the adId is always present alongside
        // the latest values.
        final JSONObject eventJsonObject = new JSONObject();
        eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdComponent adComponent = adComponents.get(adId);
        loadStates.put(adId, false);
        if (adComponent == null) {
            FrameLayout adLayout = new FrameLayout(activity);
            // Left and right are set directly so the new layout already reports the requested
            // width before any layout pass.
            if (width > 0) {
                adLayout.setLeft(0);
                adLayout.setRight(width);
            }
            AdParams params = new AdParams();
            params.setActivity(activity);
            params.setAdId(adId);
            params.setContainer(adLayout);
            // The component takes ownership of adLayout as its container, and later code reaches
            // that same view through getParams().getContainer().
            adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(params);
            adComponents.put(adId, adComponent);
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // A fresh listener is set on every call, so events for a reused id are reported to this
        // call's callback and this call's event object.
        adComponent.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // After destroy, a late load result neither reports nor touches views.
                if (destroyed) {
                    return;
                }
                loadStates.put(adId, true);
                try {
                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.invoke(eventJsonObject.toString());
                }
                // The component is looked up again rather than captured, so an ad removed by
                // removeAd before loading finished is not shown.
                AdComponent adComponent = adComponents.get(adId);
                if (adComponent != null) {
                    AdParams params = adComponent.getParams();
                    // destroy nulls containerView, so this check keeps a late load from adding
                    // views to a torn-down container.
                    if (containerView == null) {
                        return;
                    }
                    if (params != null) {
                        ViewGroup showView = params.getContainer();
                        if (showView != null) {
                            // The container is handed to the container view first; its layout
                            // params are read only after this call, because a view never given
                            // params returns null from getLayoutParams.
                            containerView.addAdView(width, showView);
                            //移除之前的view
                            showView.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = showView.getLayoutParams();
                            // For example, width 300 px keeps a 300 px wide view, while width 0 or
                            // below falls back to MATCH_PARENT.
                            layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                            showView.setLayoutParams(layoutParams);
                            adComponent.show(activity);
                            // Measuring is deferred to a posted task so that the view has had a
                            // chance to be laid out after show; the height is reported in dp
                            // together with the width.
                            showView.post(() -> {
                                try {
                                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(width));
                                    int height = showView.getHeight();
                                    // A height of 0 or below means layout has not happened yet, so
                                    // reporting waits for the next global layout pass instead of
                                    // sending a zero size.
                                    if (height <= 0) {
                                        //高度尚未确定，等布局完成后再回调
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // Runs on the next global layout, sends the height
                                        // measured then, even if it is still 0, and then
                                        // unregisters itself, so this path reports once per
                                        // registration.
                                        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
                                            int realHeight = showView.getHeight();
                                            try {
                                                eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(realHeight));
                                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                                                if (callback != null) {
                                                    callback.invoke(eventJsonObject.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The view's tag holds the currently registered layout
                                            // listener, which is how the listener finds and
                                            // removes itself.
                                            Object tag = showView.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                showView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                showView.setTag(null);
                                            }
                                        };
                                        // Any listener left by an earlier load of the same view is
                                        // removed first, so only one pending size report exists
                                        // per container.
                                        Object tag = showView.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            showView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        showView.setTag(globalLayoutListener);
                                        showView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                                    } else {
                                        // Height is already known, so the size is reported
                                        // straight away with no layout listener.
                                        eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimensionUtils.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (callback != null) {
                                            callback.invoke(eventJsonObject.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                // Like onAdLoaded, a failure arriving after destroy is dropped without calling
                // back.
                if (destroyed) {
                    return;
                }
                try {
                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.invoke(eventJsonObject.toString());
                }
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
            }

            @Override
            public void onAdExposed() {
                try {
                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.invoke(eventJsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // After reporting the exposure, visibility is reapplied from visibilityMap,
                // defaulting to hidden when updateLayout never sent a value for this id.
                AdComponent adComponent = adComponents.get(adId);
                if (adComponent != null) {
                    ViewGroup view = adComponent.getParams().getContainer();
                    Boolean visibility = visibilityMap.get(adId);
                    boolean visible = visibility != null ? visibility : false;
                    containerView.setAdViewVisible(view, visible);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.invoke(eventJsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.invoke(eventJsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Loading starts only after the listener is attached, so no early result can arrive
        // without a listener; the component is returned even though loading is still pending.
        adComponent.load();
        return adComponent;
    }

    /**
     * Closes the component for the id in json but keeps it registered, so a later loadAd with that
     * id reuses it; returns true only when the id is non-empty and known.
     */
    public boolean closeAd(JSONObject json) {
        if (json == null) {
            return false;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent component = adComponents.get(adId);
            if (component != null) {
                component.close();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 移除广告
     *
     * @return true 移除了这个广告，false 没有这个广告
     */
    public boolean removeAd(JSONObject json) {
        // Unlike closeAd, this destroys the component and drops it from the map, so a later loadAd
        // with the same id builds a new one.
        if (json == null) {
            return false;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent component = adComponents.remove(adId);
            if (component != null) {
                component.destroy();
                // The container view is detached from the container so that the destroyed ad
                // leaves no view behind.
                containerView.removeView(component.getParams().getContainer());
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public void updateLayout(JSONObject json) {
        if (json == null) {
            return;
        }
        // x and y arrive in dp; for example, if x converts to 10 px and windowLocation[0] is 40,
        // the view is placed at 50.
        int x = DimensionUtils.dpToPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = DimensionUtils.dpToPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean openTouch = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Visibility is stored even when the ad is missing or not yet loaded, so exposure after a
        // later load still applies the last requested value.
        visibilityMap.put(adId, visible);
        AdComponent adComponent = adComponents.get(adId);
        if (adComponent != null) {
            // Loading resets the flag to false, so layout updates sent while a reload is pending
            // are skipped, apart from the visibility stored above.
            boolean isLoaded = Boolean.TRUE.equals(loadStates.get(adId));
            if (!isLoaded) {
                return;
            }

            if (destroyed) {
                return;
            }
            AdParams params = adComponent.getParams();
            if (params != null) {
                ViewGroup showView = params.getContainer();
                if (showView != null) {
                    // The touch flag from json is passed along with the position and visibility,
                    // so the container view decides whether the ad receives touches.
                    containerView.updateAdViewLayout(showView, x + windowLocation[0], y + windowLocation[1], visible, openTouch);
                }
            }
        }
    }

    /**
     * Applies the stored visibility to the ad's container and then tells the component to expose
     * it; an unknown id does nothing.
     */
    public void exposeAd(final JSONObject json) {
        if (destroyed) {
            return;
        }
        if (adComponents == null) {
            return;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = adComponents.get(adId);
        if (adComponent != null) {
            ViewGroup view = adComponent.getParams().getContainer();
            Boolean visibility = visibilityMap.get(adId);
            boolean visible = visibility != null ? visibility : false;
            containerView.setAdViewVisible(view, visible);
            adComponent.expose();
        }
    }

    /**
     * Clears every ad view and forgets all components; the flag set first makes the guarded
     * callbacks and layout calls that arrive later return early.
     */
    public void destroy() {
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Nulling the container is what the containerView check in onAdLoaded relies on to skip
        // showing a late-loaded ad.
        containerView = null;
        if (adComponents != null) {
            adComponents.clear();
        }
    }
}
