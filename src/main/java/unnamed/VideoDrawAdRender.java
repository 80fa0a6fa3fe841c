/*
 * Native ad renderer for the video draw style layout, built on ClickableNativeAd, whose
 * bannerContainer holds the views this class looks up by id and returns for binding. getDescView
 * also styles its button text with a rounded gradient background and a text color. Both come from
 * mutable fields, so setGradientColors and setTitleColor must be called before getDescView to take
 * effect. setupImageHolder registers an ImageBannerBinder over the inner container, using image
 * style 2, as the listener. Every method times itself and prints the duration only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawAdRender extends ClickableNativeAd {

    /**
     * Default two-stop gradient for the button background, as packed color ints, replaced through
     * setGradientColors.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};

    /**
     * Parsed once per instance; Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse, which would fail construction.
     */
    private int titleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawAdRender(Context context, ViewGroup viewContainer) {
        super(context, viewContainer);
    }

    @Override
    public View getAdView() {
        long s = System.currentTimeMillis();
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        // Elapsed time is compared to a fixed threshold and printed only when it is exceeded; the
        // same check ends every method below.
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No whole-ad view is supplied here, so callers get null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is supplied; callers get null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long s = System.currentTimeMillis();
        // The image view is the ad_tag child; findViewById returns null if the inflated layout
        // lacks that id.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        // Inner group that setupImageHolder hands to the ImageBannerBinder.
        ViewGroup view = bannerContainer.findViewById(R.id.ad_view_container);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
      * 设置标题颜色
      * @param color 颜色值
      */
    public void setTitleColor(int color) {
        long s = System.currentTimeMillis();
        // Only stored here; it is applied on the next getDescView call, where a value of 0 leaves
        // the text color unchanged.
        titleColor = color;
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        // Layout resource id for the video draw style, returned to the base class.
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }

    @NonNull
    @Override
    public View getRootView() {
        long s = System.currentTimeMillis();
        // The @NonNull contract holds only if the layout contains click_view.
        View findViewById = bannerContainer.findViewById(R.id.click_view);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    public void setGradientColors(int[] colors) {
        long s = System.currentTimeMillis();
        // Arrays of two or more colors are kept by reference, so later edits to the caller's array
        // show up in the next gradient. A single color becomes a flat two-stop gradient, e.g. {c}
        // turns into {c, c}. Null or empty input leaves the current gradient as it was.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public @ImageStyle int getImageStyle() {
        long s = System.currentTimeMillis();
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value, passed to the binder in setupImageHolder.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_title);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCloseView() {
        long s = System.currentTimeMillis();
        // The close view is the ad_icon image in this layout.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_icon);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescView() {
        long s = System.currentTimeMillis();
        // The description view is the ad_btn text, styled below before it is returned.
        TextView textView = bannerContainer.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                    gradientColors);
            // A 22 dp radius, converted to pixels for the current screen density, rounds the
            // rectangle's corners.
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(22f));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(gradientDrawable);
        }

        // Zero counts as unset, so a color int of 0 can never be applied as the text color.
        if (titleColor != 0) {
            textView.setTextColor(titleColor);
        }
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public void setupImageHolder() {
        long s = System.currentTimeMillis();
        // Calls getBannerContainer and getImageStyle in order, then registers the binder as the
        // listener; if ad_view_container is missing, the binder receives null.
        ImageBannerBinder binder = new ImageBannerBinder(getBannerContainer());
        binder.setImageStyle(getImageStyle());
        setListener(binder);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long s = System.currentTimeMillis();
        // The action view is the ad_des text.
        TextView textView = bannerContainer.findViewById(R.id.ad_des);
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016616L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

}
