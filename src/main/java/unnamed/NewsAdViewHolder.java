/*
 * Binds a native ad to a news single-image layout by telling the base class which views to use.
 * The image, container and action views are found with findViewById under the inherited
 * bannerContainer, which is also the root view. The ad view, icon, title and description accessors
 * always return null. setupImageHolder wraps the image container in an ImageBannerBinder and
 * installs it with setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends ClickableNativeAd {
    /**
     * Passes both arguments straight to ClickableNativeAd.
     */
    public NewsAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Returns null; the holder exposes bannerContainer through getRootView instead.
     */
    @Override
    public View getAdView() {
        long now = System.currentTimeMillis();
        View result = null;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long now = System.currentTimeMillis();
        ImageView result = null;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searches bannerContainer for R.id.ad_tag; findViewById returns null when that ID is not in
     * the container's hierarchy.
     */
    @Override
    public ImageView getImageView() {
        long now = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //获取包含图片的父布局View
    @Override
    public ViewGroup getBannerContainer() {
        // This result is the container handed to ImageBannerBinder in setupImageHolder, so a
        // layout without R.id.news_single_img gives the binder null.
        long now = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.news_single_img);
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //布局资源
    @Override
    public int getLayoutId() {
        long now = System.currentTimeMillis();
        // The layout returned here must contain the IDs that the other getters look up under
        // bannerContainer.
        int result = R.layout.yg_sdk_native_ad_style_27;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long now = System.currentTimeMillis();
        View result = bannerContainer;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null, like the description accessor.
     */
    @Override
    public TextView getTitleView() {
        long now = System.currentTimeMillis();
        TextView result = null;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long now = System.currentTimeMillis();
        TextView result = null;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupImageHolder() {
        long now = System.currentTimeMillis();
        // getBannerContainer is called here each time, so the view lookup runs again on every
        // setup call.
        setListener(new ImageBannerBinder(getBannerContainer()));
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long now = System.currentTimeMillis();
        // The action view comes from R.id.news_title while getTitleView returns null, so this text
        // view is exposed only as the action view.
        TextView result = bannerContainer.findViewById(R.id.news_title);
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016610L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
