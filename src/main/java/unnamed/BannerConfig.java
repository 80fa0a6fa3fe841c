/*
 * Layout and view accessors of a host-supplied banner. getStyle and getLayoutId choose and inflate
 * it, bindView takes the inflated root, and the view getters return its parts afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A banner layout supplied by the host app (AdParams.getBannerConfig()): its layout, the style of renderer that
 * shows it (1 the interstitial kind with a countdown, else the plain card) and, once {@link #bindView} was
 * given the inflated layout, the views each part of the ad goes to. BannerAdView renders through it.
 */
public interface BannerConfig {
    int getStyle();

    int getLayoutId();

    /**
     * Must be called with the inflated root before the view getters are used.
     */
    void bindView(View root);

    View getAdView();

    ImageView getIconView();

    ImageView getImageView();

    TextView getActionView();

    ViewGroup getBannerContainer();

    View getRootView();

    TextView getTitleView();

    ImageView getCloseView();

    TextView getDescView();
}
