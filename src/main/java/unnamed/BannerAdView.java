/*
 * Wraps a banner renderer chosen by style: style 1 gets a compact renderer built on BannerAdBase,
 * and any other style gets a standard one built on ClickableNativeAd. Both renderers are inner
 * classes that read the enclosing config, and every view getter forwards to it. Each binds config
 * to bannerContainer in its constructor and again in setupImageHolder, which then installs an
 * ImageBannerBinder for the config's banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class BannerAdView {
    private final BaseBannerAd renderer;
    private final BannerConfig config;

    /**
     * config must be assigned before a renderer is built, because each renderer's constructor
     * calls config.bindView. For example, getStyle() returning 1 selects CompactBannerRender,
     * while 0 or 2 selects StandardBannerRender.
     */
    public BannerAdView(Context context, ViewGroup container, BannerConfig config) {
        this.config = config;
        if (config.getStyle() == 1) {
            renderer = new CompactBannerRender(context, container);
        } else {
            renderer = new StandardBannerRender(context, container);
        }
    }

    public BaseBannerAd getRenderer() {
        return renderer;
    }


    /**
     * Non-static so it can reach the outer config field, which means each instance keeps a
     * reference to its BannerAdView.
     */
    public class StandardBannerRender extends ClickableNativeAd {
        public StandardBannerRender(Context context, ViewGroup container) {
            super(context, container);
            // bannerContainer is inherited, so binding happens only after super(context,
            // container) has completed.
            config.bindView(bannerContainer);
        }

        @Override
        public View getAdView() {
            return config.getAdView();
        }

        @Override
        public ImageView getIconView() {
            return config.getIconView();
        }

        @Override
        public ImageView getImageView() {
            return config.getImageView();
        }

        @Override
        public TextView getActionView() {
            return config.getActionView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getBannerContainer();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }

        @Override
        @NonNull
        public View getRootView() {
            return config.getRootView();
        }

        @Override
        public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override
        public ImageView getCloseView() {
            return config.getCloseView();
        }

        @Override
        public TextView getDescView() {
            return config.getDescView();
        }

        @Override
        public void setupImageHolder() {
            // Rebinds before creating the binder, and the binder wraps whatever
            // config.getBannerContainer returns at this point rather than the inherited
            // bannerContainer field.
            config.bindView(bannerContainer);
            this.setListener(new ImageBannerBinder(getBannerContainer()));
        }
    }

    /**
     * Differs from the standard renderer only in its base class and in getDislikeView, which does
     * not consult config.
     */
    public class CompactBannerRender extends BannerAdBase {
        public CompactBannerRender(Context context, ViewGroup container) {
            super(context, container);
            config.bindView(bannerContainer);
        }


        @Override
        public View getAdView() {
            return config.getAdView();
        }

        @Override
        public ImageView getIconView() {
            return config.getIconView();
        }

        @Override
        public ImageView getImageView() {
            return config.getImageView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getBannerContainer();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }

        @Override
        @NonNull
        public View getRootView() {
            return config.getRootView();
        }

        @Override
        public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override
        public ImageView getCloseView() {
            return config.getCloseView();
        }

        @Override
        public TextView getDescView() {
            return config.getDescView();
        }

        @Override
        public TextView getDislikeView() {
            return null;
        }

        @Override
        public TextView getActionView() {
            return config.getActionView();
        }

        @Override
        public void setupImageHolder() {
            config.bindView(bannerContainer);
            this.setListener(new ImageBannerBinder(getBannerContainer()));
        }
    }

}
