/*
 * Binds one native ad's data into an inflated banner layout, then hands that layout back to the ad
 * for display and exposure tracking. The constructor inflates the layout from getLayoutId into
 * bannerContainer and, when an icon view exists, installs an ImageViewLoadListener as listener.
 * Callers set the flags and fallback texts through setShakeOn, setAdType, applyTextMap and the
 * visibility setters before calling setNativeDate. setNativeDate reads those fields to fill the
 * views, may overlay a shake layer, tags the container, and calls setAdListener, showAd and
 * startExposure on the ad. The view lookups that return null here are null-checked where
 * setNativeDate uses them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseBannerAd implements NativeAdHolder {

    /**
     * Holds the last value passed to setBannerVisible.
     */
    public boolean expanded;

    /**
     * Set by setCloseVisible.
     */
    public boolean showShake;

    /**
     * Set by setDislikeVisible; it is separate from shakeOn, which is the flag setNativeDate
     * checks.
     */
    public boolean shakeEnabled;

    /**
     * Root inflated by the constructor without attaching it to the parent; getContainer returns
     * it.
     */
    public ViewGroup bannerContainer;

    /**
     * Filled by applyTextMap; pickDefaultText prefers it over fallbackText when it is non-empty.
     */
    private String title;
    private String fallbackText;
    /**
     * getContext returns this application context, not the context passed to the constructor.
     */
    private Context appContext;
    /**
     * Receives onComplete from setNativeDate once the texts and logo are bound.
     */
    public ProgressListener listener;
    /**
     * Read only in setNativeDate, where the value 51 allows the overlay shake layer when there is
     * no shake container.
     */
    private int adType;
    /**
     * Gates every shake-layer path in setNativeDate.
     */
    private boolean shakeOn;

    public static final boolean LOG_ENABLED = false;
    public static final boolean DEFAULT_ENABLED = true;

    /**
     * Inflating with attachToRoot false uses parent only for layout params, so the caller must add
     * bannerContainer to a view tree itself. setupImageHolder runs last, and any later setListener
     * call replaces the listener it installs.
     */
    public BaseBannerAd(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        this.bannerContainer = (ViewGroup) inflater.inflate(getLayoutId(), parent, false);
        setupImageHolder();
    }

    /**
     * Takes effect only if called before setNativeDate, because only that method reads the flag.
     */
    public void setShakeOn(boolean shakeOn) {
        long start = System.currentTimeMillis();
        this.shakeOn = shakeOn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setBannerVisible(boolean visible) {
        long start = System.currentTimeMillis();
        expanded = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked, so the caller's T must match the inflated root's class, or a
     * ClassCastException appears at the call site.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    /**
     * A null or empty map leaves both texts unchanged. A non-empty map overwrites both, storing
     * null for any key it lacks.
     */
    public void applyTextMap(Map<String, String> texts) {
        long start = System.currentTimeMillis();
        if (texts != null && texts.size() > 0) {
            String key0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            title = texts.get(key0);

            String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            fallbackText = texts.get(key1);

            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ProgressListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order is description, banner container, close, title, action and root; null lookups are
     * dropped. The same view returned by two getters is added twice.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> bucket = new ArrayList<>();
        addIfNotNull(bucket, getDescView());
        addIfNotNull(bucket, getBannerContainer());
        addIfNotNull(bucket, getCloseView());
        addIfNotNull(bucket, getTitleView());
        addIfNotNull(bucket, getActionView());
        addIfNotNull(bucket, getRootView());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bucket;
    }

    /**
     * Only reached from setNativeDate when shakeOn is set, no shake container exists and adType is
     * 51.
     */
    private void addShakeLayer() {
        long start = System.currentTimeMillis();
        String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.debugAll(null, debugMsg);

        final ViewGroup bannerView = getBannerContainer();

        // Overlay the shake layer on the banner once it has been laid out
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // The listener removes itself first, so the layer is added once even though layout
                // passes repeat.
                bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The layer becomes a sibling in the banner's parent, not a child, so the banner
                // must already sit in a ViewGroup when layout fires.
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                LayoutInflater inflater = LayoutInflater.from(bannerView.getContext());
                int layoutId = R.layout.yg_sdk_layout_shake_layer;
                View shakeLayer = inflater.inflate(layoutId, parent, false);

                // The layer takes the banner's measured size and x/y, so it covers the banner
                // exactly. For example, a 720x200 banner at (0, 40) gets a 720x200 layer at (0,
                // 40).
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(bannerView.getMeasuredWidth(), bannerView.getMeasuredHeight());
                parent.addView(shakeLayer, params);

                shakeLayer.setX(bannerView.getX());
                shakeLayer.setY(bannerView.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1708420016597L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be set before setNativeDate for the overlay branch to see it.
     */
    public void setAdType(int type) {
        long start = System.currentTimeMillis();
        adType = type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so setNativeDate uses the overlay path when adType is 51. An override
     * that returns a container gets the shake layer inflated into it instead.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null here, so setNativeDate skips the ad-type text unless an override supplies a
     * view.
     */
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        showShake = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so both setNativeDate's icon loading and collectClickViews skip this slot
     * unless it is overridden.
     */
    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        long start = System.currentTimeMillis();
        shakeEnabled = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null data returns early: no view is touched, the listener is not called and the ad is not
     * shown.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeData) {
        long start = System.currentTimeMillis();
        String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoLog(null, debugMsg);

        if (nativeData == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016597L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // resolveTitle substitutes the configured default text when the ad has no title.
        TextView title = getTitleView();
        if (title != null) {
            String titleText = resolveTitle(nativeData);
            title.setText(titleText);
        }

        TextView desc = getTitleView2();
        if (desc != null) {
            String adType = nativeData.getAdType();
            // A null or empty ad type hides the view with GONE so it takes no space.
            if (TextUtils.isEmpty(adType)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(adType);
            }
        }

        // A nonzero logo resource id wins. Otherwise a non-empty label is loaded through
        // ImageLoader, and if neither exists the image view is hidden.
        if (nativeData.getLogoResId() != 0) {
            ImageView logoView = getImageView();
            if (logoView != null) {
                int logoId = nativeData.getLogoResId();
                logoView.setImageResource(logoId);
            }
            ViewUtils2.show(logoView);
        } else if (!TextUtils.isEmpty(nativeData.getLabel())) {
            ImageView logoView = getImageView();
            if (logoView != null) {
                String label = nativeData.getLabel();
                ImageLoader.getInstance().displayImage(label, logoView, ImageLoaderHelper.getConfig());
            }
            ViewUtils2.show(logoView);
        } else {
            ImageView iconView = getImageView();
            ViewUtils2.hide(iconView);
        }

        TextView advertiserView = getDescView();
        if (advertiserView != null) {
            String info = nativeData.getAdvertiser();
            advertiserView.setText(info);
        }

        final TextView actionView = getActionView();
        if (actionView != null) {
            String descText = resolveDesc(nativeData);
            actionView.setText(descText);
        }

        // Fires after the text and logo binding but before the shake layer, icon and showAd.
        if (listener != null) {
            listener.onComplete(nativeData);
        }

        // A shake container takes precedence. The overlay is used only when there is no container
        // and adType is 51, so other types get no shake layer.
        if (shakeOn) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                LayoutInflater inflater0 = LayoutInflater.from(container.getContext());
                int layoutId0 = R.layout.yg_sdk_layout_shake_layer;
                // attachToRoot true adds the inflated layer directly as the container's child.
                inflater0.inflate(layoutId0, container, true);
            } else if (adType == 51) {
                addShakeLayer();
            }
        }

        ImageView close = getCloseView();
        if (close != null) {
            // An empty icon URL falls back to the first image URL. Only a null result hides the
            // view, and INVISIBLE keeps its space in the layout.
            String iconUrl = nativeData.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> urls = nativeData.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    iconUrl = urls.get(0);
                }
            }
            if (iconUrl != null) {
                close.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, close, ImageLoaderHelper.getConfig());
            } else {
                close.setVisibility(View.INVISIBLE);
            }
        }

        // This local comes from getBannerContainer and shadows the field, which getContainer
        // returns on the next lines.
        ViewGroup bannerContainer = getBannerContainer();
        if (bannerContainer != null) {
            // Tags let code that holds only the container recover the layout id and this renderer.
            bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
            bannerContainer.setTag(R.id.tag_native_render, this);
        }
        // Click views are gathered and this object is registered as the ad listener before showAd
        // and startExposure are called.
        List<View> clickViews = collectClickViews();
        ViewGroup container0 = getContainer();
        nativeData.setAdListener(this);
        nativeData.showAd(bannerContainer, container0);
        nativeData.startExposure(bannerContainer, clickViews);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the title is empty, pickDefaultText supplies the value, which is null when applyTextMap
     * never stored any text.
     */
    private String resolveTitle(NativeAdBase<?> data) {
        long start = System.currentTimeMillis();
        String value = data.getTitle();
        if (TextUtils.isEmpty(value)) {
            value = pickDefaultText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same fallback as resolveTitle, applied to the description that setNativeDate puts in the
     * action view.
     */
    private String resolveDesc(NativeAdBase<?> data) {
        long start = System.currentTimeMillis();
        String value = data.getDescription();
        if (TextUtils.isEmpty(value)) {
            value = pickDefaultText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * For example, title "" with fallbackText "Open" gives "Open", and both null gives null.
     */
    private String pickDefaultText() {
        long start = System.currentTimeMillis();
        String value = !TextUtils.isEmpty(title) ? title : fallbackText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void addIfNotNull(List<View> list, View item) {
        long start = System.currentTimeMillis();
        if (item != null) {
            list.add(item);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ImageViewLoadListener from construction unless setListener replaced it.
     */
    public ProgressListener getListener() {
        long start = System.currentTimeMillis();
        ProgressListener current = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = this.appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Runs from the constructor. With an icon view present, listener becomes an
     * ImageViewLoadListener on that view; otherwise it stays null until setListener.
     */
    public void setupImageHolder() {
        long start = System.currentTimeMillis();
        ImageView iconView = getIconView();
        if (iconView != null) {
            setListener(new ImageViewLoadListener(iconView));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
