/*
 * Binds a banner ad to the interaction layout. getLayoutId names the layout, and each getter looks
 * up one child view inside the base class's bannerContainer. The ids, not the getter names, decide
 * what the base class binds: the close view is the little icon, the ad view is the close button,
 * and btn serves as both the description and the root view. The image style is fixed at 1, and
 * there is no icon view. Each getter times itself and prints the elapsed time only past its fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewBinder extends BannerAdBase {

  public NativeAdViewBinder(Context context, ViewGroup hostContainer) {
    // bannerContainer is a base-class field that every getter below searches, so the getters only
    // find views once it holds this layout.
    super(context, hostContainer);
  }

  @Override
  public int getLayoutId() {
    long host$beginTime = System.currentTimeMillis();
    // This layout must contain every id that the getters below look up.
    int host$result = R.layout.yg_sdk_interction_style_2;
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public int getImageStyle() {
    long host$beginTime = System.currentTimeMillis();
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Fixed style value 1; its meaning lies with the base class that reads it.
    return 1;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long host$beginTime = System.currentTimeMillis();
    // Returns the inner container found inside the layout, not bannerContainer itself.
    ViewGroup host$result = (ViewGroup) bannerContainer.findViewById(R.id.banner_container_inner);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public TextView getHeaderView() {
    long host$beginTime = System.currentTimeMillis();
    // The header slot is filled by the countdown text view.
    TextView host$result = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public TextView getDescView() {
    long host$beginTime = System.currentTimeMillis();
    // The description slot uses the btn id, which is the same view that getRootView returns.
    TextView host$result = (TextView) bannerContainer.findViewById(R.id.btn);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public TextView getTitleView() {
    long host$beginTime = System.currentTimeMillis();
    // The title slot maps directly to the title id.
    TextView host$result = (TextView) bannerContainer.findViewById(R.id.title);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public ImageView getImageView() {
    long host$beginTime = System.currentTimeMillis();
    // The image slot is filled by the ad tag view rather than a content image.
    ImageView host$result = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public ImageView getIconView() {
    long host$beginTime = System.currentTimeMillis();
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Returns null because this layout has no icon view to offer.
    return null;
  }

  @Override
  public ImageView getCloseView() {
    long host$beginTime = System.currentTimeMillis();
    // The close slot is the little icon view, not the view named as a close button.
    ImageView host$result = (ImageView) bannerContainer.findViewById(R.id.little_icon);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public TextView getActionView() {
    long host$beginTime = System.currentTimeMillis();
    // The action slot is the des text view.
    TextView host$result = (TextView) bannerContainer.findViewById(R.id.des);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @Override
  public View getAdView() {
    long host$beginTime = System.currentTimeMillis();
    // The ad view is the view whose id names the close button.
    View host$result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  @NonNull
  @Override
  public View getRootView() {
    long host$beginTime = System.currentTimeMillis();
    // The root is the btn child, the same lookup as getDescView, not the layout's top view.
    View host$result = bannerContainer.findViewById(R.id.btn);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016602L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }
}
