/*
 * Abstract native card that drives a countdown header and an image binder. The constructor calls
 * initBannerView, which wraps getHeaderView in a CountTextView. setProgress forwards percentages
 * to that wrapper, and setupImageHolder binds the banner container with the style from
 * getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * Base of the interstitial native templates (yg_sdk_interction_style_N): a closable native card with a
 * countdown header, whose picture is fitted by {@link #getImageStyle()}.
 */
public abstract class BannerAdBase extends ClickableNativeAd implements AdViewHolder {
    /**
     * Receives the countdown updates; a subclass can replace it, and when it is null setProgress
     * does nothing.
     */
    private TextViewHolder renderer;

    public BannerAdBase(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs during construction, before subclass field initialisers, so overrides of
        // initBannerView or getHeaderView must not depend on subclass fields.
        initBannerView();
    }

    /** Sets the renderer of the countdown header; templates with their own countdown text override it. */
    public void initBannerView() {
        // The header view is read once here, so a header created later is not picked up.
        setRenderer(new CountTextView(getHeaderView()));
    }

    public void setRenderer(TextViewHolder renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setProgress(int percent) {
        // Skips the update when no renderer is set, as after setRenderer(null).
        if (renderer != null) {
            renderer.updateCountdown(percent);
        }
    }

    @ImageStyle
    public int getImageStyle() {
        // The single-image style unless a subclass overrides it.
        return ImageBannerBinder.SINGLE_IMAGE_STYLE;
    }

    @Override
    public void setupImageHolder() {
        // Builds the binder over the banner container, applies the style, then registers it as the
        // listener.
        ImageBannerBinder binder = new ImageBannerBinder(getBannerContainer());
        binder.setImageStyle(getImageStyle());
        setListener(binder);
    }

    /** The countdown header; a template without one shows no countdown. */
    @Override
    public TextView getHeaderView() {
        // Returns null here; subclasses return their header view.
        return null;
    }

    /** The "not interested" view of the template, if it has one. */
    public TextView getDislikeView() {
        return null;
    }
}
