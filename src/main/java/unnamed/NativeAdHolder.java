/*
 * Declares the views that make up a native ad layout: a root view, a container, the layout
 * resource id, and the icon, title, description, action, image and close views, plus switches for
 * showing the close, banner and dislike controls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdHolder extends INativeAdView {
    void setCloseVisible(boolean isVisible);

    @Deprecated
    void setBannerVisible(boolean isVisible);

    void setDislikeVisible(boolean isVisible);

    @NonNull
    View getRootView();

    <T extends ViewGroup> T getContainer();

    /**
     * An Android layout resource id, as the annotation requires.
     */
    @LayoutRes
    int getLayoutId();

    Context getContext();

    View getAdView();

    ImageView getCloseView();

    ViewGroup getBannerContainer();

    ImageView getIconView();

    TextView getTitleView();

    TextView getDescView();

    TextView getActionView();

    ImageView getImageView();

}
