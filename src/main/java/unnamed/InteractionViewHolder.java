/*
 * Supplies one interaction-ad layout to BannerAdBase. getLayoutId names the layout resource, and
 * each view getter searches the inherited bannerContainer by id at call time, so a getter returns
 * null when that container has no child with the id. Several getters resolve ids unlike their
 * names, and getRootView and getDescView both resolve btn, so they return the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionViewHolder extends BannerAdBase {
    public InteractionViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_3;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCloseView() {
        long millis = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.little_icon);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // This layout has no separate image view.
    @Override
    public ImageView getIconView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long millis = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getHeaderView() {
        long millis = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long millis = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.banner_container);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public @NonNull View getRootView() {
        long millis = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.btn);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.title);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long millis = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.btn);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long millis = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.des);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016602L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
