/*
 * Gives BannerAdBase the views of one news-style ad layout. Each getter looks up a child of
 * bannerContainer by id, and three slots return null because this layout has no view for them.
 * setupImageHolder rounds the image container with a dimension-based corner radius and registers
 * the resulting binder with the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * The getter names do not always match the ids they look up, so go by the id in each method when
 * changing the layout.
 */
public class NewsAdStyleView extends BannerAdBase {

    public NewsAdStyleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The ad view slot is filled by the view with id close_btn.
     */
    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        // findViewById returns null if the inflated layout has no such id, and that null is passed
        // on to the caller.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * This layout has no icon slot, so callers always get null here.
     */
    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The image slot is filled by the ad_tag view.
     */
    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * No header view exists in this layout.
     */
    @Override
    public TextView getHeaderView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the news_single_img child, not the bannerContainer field itself. setupImageHolder
     * builds its binder on this child.
     */
    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Layout resource that the base class is expected to inflate. Every id looked up in this class
     * has to exist in that resource.
     */
    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    /**
     * Returns the same view as getDescView, the default_btn view.
     */
    @NonNull
    @Override
    public View getRootView() {
        final long startTime = System.currentTimeMillis();
        TextView result = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * No second title view exists in this layout.
     */
    @Override
    public TextView getTitleView2() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The title slot is filled by the news_title view.
     */
    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The close slot is filled by the iv_ad_icon view.
     */
    @Override
    public ImageView getCloseView() {
        final long startTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The description slot is filled by the default_btn view, which getRootView reuses.
     */
    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setupImageHolder() {
        final long startTime = System.currentTimeMillis();
        // Reads the corner radius in pixels from a dimension resource. The same value is passed
        // for the first two radius arguments, and 0 for the last two.
        int cornerRadius = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        ImageBannerBinder imageBannerBinder = new ImageBannerBinder(getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        imageBannerBinder.setImageStyle(1);
        // Hands the configured binder to the base class. This has to run after the layout is in
        // place, because getBannerContainer looks up a child view.
        setListener(imageBannerBinder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The action slot is filled by the news_info view.
     */
    @Override
    public TextView getActionView() {
        final long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016601L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
