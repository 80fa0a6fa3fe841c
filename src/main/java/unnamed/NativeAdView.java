/*
 * Adapts an ads SDK NativeResponse, kept in host, to the NativeAdBase interface. Most getters
 * forward to the response, and getImageUrls builds the image list once and caches it. getAdView
 * lazily builds one XNativeView bound to the response, or returns null while no Context is set.
 * onExposure registers the container and click views with the SDK. Its listener passes clicks to
 * notifyAdClickedAsync, and it passes exposure to recordImpression plus invokeCallbackStartAsync.
 * prepareAdView falls back to onExposure with the single given view when a reflective method
 * lookup on NativeAdBase fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends NativeAdBase<NativeResponse> {
  /**
   * Built on the first successful getAdView call and then reused, so setNativeItem and render run
   * at most once per instance.
   */
  private XNativeView xNativeView;
  /**
   * Needed to build the XNativeView; set by the constructor or by a later setContext call.
   */
  private Context context;

  public NativeAdView(Context context, NativeResponse nativeResponse, AdCallback callback) {
    super(nativeResponse, callback);
    setContext(context);
  }

  /**
   * Lets the anonymous listener in onExposure reach host; it returns Object, so callers must cast
   * it to NativeResponse.
   */
  public static Object getNativeResponse(NativeAdView adView) {
    long startTime = System.currentTimeMillis();
    Object result = adView.host;
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getAdvertiser() {
    long startTime = System.currentTimeMillis();
    // When isValid is true (action type 2), this picks the baidu_ad_btn_ad_download string,
    // otherwise baidu_ad_btn_ad_detail. The string is resolved through the application's
    // resources, not the stored context.
    int base = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
    String result = AppBootstrap.getApplication().getResources().getString(base);
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getIconUrl() {
    long startTime = System.currentTimeMillis();
    String result = host.getIconUrl();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getDescription() {
    long startTime = System.currentTimeMillis();
    String result = host.getDesc();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getTitle() {
    long startTime = System.currentTimeMillis();
    String result = host.getTitle();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getLabel() {
    long startTime = System.currentTimeMillis();
    // The label is the response's logo URL, not a text label.
    String result = host.getBaiduLogoUrl();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void prepareAdView(@NonNull ViewGroup vg, @NonNull View view) {
    long startTime = System.currentTimeMillis();
    boolean debugIfCalled = false;
    try {
      // getDeclaredMethod looks only at methods declared directly on NativeAdBase that take
      // (ViewGroup, List). When one is found, this method does nothing more.
      NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
      debugIfCalled = true;
    } catch (NoSuchMethodException e) {
      // A missing method is not rethrown: the stack trace is printed and the fallback below runs.
      e.printStackTrace();
    }
    if (!debugIfCalled) {
      LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      List<View> clickViews = new ArrayList<>();
      clickViews.add(view);
      // Wraps the single view in a list, so that view is both the only click view and, when vg is
      // null, the basis for choosing the anchor.
      onExposure(vg, clickViews);
    }
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isValid() {
    long startTime = System.currentTimeMillis();
    // Only the action type value 2 counts as valid; every other value returns false.
    boolean result = host.getAdActionType() == 2;
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public View getAdView() {
    long startTime = System.currentTimeMillis();
    // No view is cached on this path, so a later call made after setContext still builds the
    // XNativeView.
    if (context == null) {
      LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long timeUsage = endTime - startTime;
      if (timeUsage > 1708420016035L) {
        System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    if (xNativeView == null) {
      xNativeView = new XNativeView(context);
      // Shows a gray progress bar on a black background, 1 dp high.
      xNativeView.setShowProgress(true);
      xNativeView.setProgressBarColor(Color.GRAY);
      xNativeView.setProgressBackgroundColor(Color.BLACK);
      xNativeView.setProgressHeightInDp(1);
      // The item must be set before render, so the view draws this response.
      xNativeView.setNativeItem(host);
      xNativeView.render();
    }
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return xNativeView;
  }

  @Override
  public String getSource() {
    long startTime = System.currentTimeMillis();
    String source = host.getBrandName();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return source;
  }

  @Override
  public int getLogoResId() {
    long startTime = System.currentTimeMillis();
    // Every instance returns the same bundled logo resource, whatever the response holds.
    int result = R.mipmap.ygsdk_baidu_ad_logo;
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public void setContext(Context context) {
    long startTime = System.currentTimeMillis();
    this.context = context;
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onExposure(@NonNull ViewGroup vg, @NonNull List<View> clickViews) {
    long startTime = System.currentTimeMillis();
    // Returns without registering anything when there is no response or no click view, so no
    // listener callbacks will fire.
    if (host == null || clickViews == null || clickViews.size() <= 0) {
      long endTime = System.currentTimeMillis();
      long timeUsage = endTime - startTime;
      if (timeUsage > 1708420016035L) {
        System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    ViewGroup actualTarget = vg;
    ViewGroup anchorView = vg;
    // vg may be null despite its annotation. The first click view is then used if it is a
    // ViewGroup, otherwise its parent, otherwise null. For example, a lone Button inside a
    // FrameLayout makes the FrameLayout the target and the anchor.
    if (vg == null) {
      View view0 = clickViews.get(0);
      if (view0 instanceof ViewGroup) {
        actualTarget = anchorView = (ViewGroup) view0;
      } else {
        if (view0.getParent() != null) {
          actualTarget = anchorView = (ViewGroup) view0.getParent();
        } else {
          actualTarget = null;
          anchorView = null;
        }
      }
    }
    // A separate local copy is needed because anchorView is reassigned above, and the listener can
    // capture only effectively final locals.
    View exposedView = anchorView;
    // The same clickViews list is passed for both list parameters of registerViewForInteraction.
    host.registerViewForInteraction(actualTarget, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
      @Override
      public void onAdClick() {
        long startTime = System.currentTimeMillis();
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyAdClickedAsync();
        long endTime = System.currentTimeMillis();
        long timeUsage = endTime - startTime;
        if (timeUsage > 1708420016039L) {
          System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onADExposed() {
        long startTime = System.currentTimeMillis();
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((NativeResponse) NativeAdView.getNativeResponse(NativeAdView.this)).recordImpression(exposedView);
        invokeCallbackStartAsync();
        long endTime = System.currentTimeMillis();
        long timeUsage = endTime - startTime;
        if (timeUsage > 1708420016039L) {
          System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onADExposureFailed(int reason) {
        // Exposure failure is not reported onward; the reason code is ignored.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeUsage = endTime - startTime;
        if (timeUsage > 1708420016039L) {
          System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onADStatusChanged() {
        // Status changes are not reported onward.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeUsage = endTime - startTime;
        if (timeUsage > 1708420016039L) {
          System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onAdUnionClick() {
        // Union clicks are not reported onward or counted as ad clicks.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeUsage = endTime - startTime;
        if (timeUsage > 1708420016039L) {
          System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public List<String> getImageUrls() {
    long startTime = System.currentTimeMillis();
    // The list is built once and then returned as the same instance. A single image URL takes
    // precedence over the multi-picture list. If neither exists, an empty list is cached and later
    // calls do not read host again.
    if (tags == null) {
      tags = new ArrayList<>();
      if (!TextUtils.isEmpty(host.getImageUrl())) {
        tags.add(host.getImageUrl());
      } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
        tags.addAll(host.getMultiPicUrls());
      }
    }
    List<String> pair = tags;
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return pair;
  }

  @Override
  public void release() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public String getPlatform() {
    long startTime = System.currentTimeMillis();
    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTime = System.currentTimeMillis();
    long timeUsage = endTime - startTime;
    if (timeUsage > 1708420016035L) {
      System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
