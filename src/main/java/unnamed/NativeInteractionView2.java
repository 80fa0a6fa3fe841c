/*
 * Binds the slots that BannerAdBase asks for to views found by id inside bannerContainer, whose
 * layout is R.layout.yg_sdk_interction_style_8, and keeps the bottom button pulsing with an
 * endless scale animation. The constructor finds the bottom button once and starts its animation.
 * Most getters then run their own findViewById on each call, but getDescView and getRootView both
 * return that stored button. getIconView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView2 extends BannerAdBase {
    /**
     * Found once in the constructor and shared by getDescView and getRootView, so both return this
     * same animated view.
     */
    private final TextView bottomButton;

    /**
     * Calls super first because the lookup below reads this.bannerContainer, so it must come after
     * the superclass constructor.
     */
    public NativeInteractionView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        // Scales x and y from 0.9 to 1.05 around the view's centre (pivot at 0.5 of its own width
        // and height), so the button grows and shrinks in place rather than from its top-left
        // corner.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats runs each pass back the other way: 200 ms up to 1.05, then
        // 200 ms back to 0.9, a 400 ms pulse that never stops.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200L);
        // setAnimation only attaches the animation, and start() then marks it to begin on the next
        // draw.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * The ad view is the view with id close_btn. It is looked up on each call and is null if the
     * layout lacks that id.
     */
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null, so callers that bind an icon must cope with a missing view for this
     * style.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getHeaderView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The layout whose ids every other getter searches. An id missing from it makes that getter
     * return null.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Returns the same object as getDescView, the button found in the constructor.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        TextView descView = this.getDescView();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The close slot is filled from the view with id icon, while close_btn goes to getAdView.
     */
    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the field set in the constructor rather than searching again, so the description
     * slot is the animated bottom button.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView bottomButton = this.bottomButton;
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    /**
     * The action slot is the view with id sub_title, looked up on each call.
     */
    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        if (end - start > 1708420016603L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
