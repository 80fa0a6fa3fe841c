/*
 * Adapts a native ad response from the Baidu mobile ads SDK, held as host by NativeAdBase, to the
 * shared ad interface. Most getters read title, description, icon, brand and logo URL straight
 * from host. getImageUrls caches its list in tags and getAdView caches one XNativeView, and both
 * are built on the first call. Views are registered through onExposure, whose SDK listener records
 * the impression and forwards exposure and click events to the base class's async callbacks. A
 * context must be set before getAdView can build the video view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告数据结构体
 */
public class NativeAdItem extends NativeAdBase<NativeResponse>
{
    /**
     * Set by the constructor through setContext; while it is null, getAdView returns null.
     */
    private Context context;
    /**
     * Built lazily by getAdView and reused on later calls, so the SDK video view is configured and
     * rendered once per item.
     */
    public XNativeView nativeView;

    public NativeAdItem(Context context, NativeResponse adResponse, AdCallback callback) {
        super(adResponse, callback);
        setContext(context);
    }

    /**
     * The static accessor lets the anonymous listener in onExposure read host through the
     * enclosing instance.
     */
    public static Object getHostOf(NativeAdItem item) {
        long time = System.currentTimeMillis();
        Object result = item.host;
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup containerView, @NonNull View clickView) {
        long time = System.currentTimeMillis();
        boolean methodFound = false;
        // Registers the click view directly only when the base class lacks the looked-up method
        try {
            // The lookup checks methods declared on NativeAdBase itself; when it throws
            // NoSuchMethodException, the stack trace is printed and methodFound stays false.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!methodFound) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onExposure expects a list, so clickView is wrapped alone. When containerView is
            // non-null, onExposure uses it directly and skips its parent fallback.
            ArrayList<View> viewList = new ArrayList<>();
            viewList.add(clickView);
            onExposure(containerView, viewList);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLabel() {
        long time = System.currentTimeMillis();
        String result;
        // The label is the SDK's logo URL, which is logged and then read from host a second time
        // for the return value.
        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        result = host.getBaiduLogoUrl();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long time = System.currentTimeMillis();
        // Image-only ads get no view. For example, a response with a video URL but a duration of 0
        // still returns null, so callers must handle a null view.
        if (TextUtils.isEmpty(host.getVideoUrl()) || host.getDuration() <= 0) {
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708420016034L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (context == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708420016034L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            // setNativeItem must come before render so the view has the response to draw; the
            // progress bar is shown and is one dp high.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(-7829368);
            nativeView.setProgressBackgroundColor(0xFF000000);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016034L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        // tags is filled once and then reused. A single image URL wins; the multi-picture list is
        // used only when that URL is empty. An empty list, not null, comes back when neither
        // source has URLs.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                tags.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                tags.addAll(host.getMultiPicUrls());
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getAdvertiser() {
        long time = System.currentTimeMillis();
        // Returns a button label rather than an advertiser name: the download string when isValid
        // is true, otherwise the detail string, read through the application's resources.
        String result = AppBootstrap.getApplication().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        time = System.currentTimeMillis() - time;
        if (time > 1708420016034L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long time = System.currentTimeMillis();
        // The source shown to callers is the response's brand name.
        String result = host.getBrandName();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016034L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContext(Context context) {
        long time = System.currentTimeMillis();
        this.context = context;
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExposure(@NonNull ViewGroup containerView, @NonNull List<View> viewList) {
        long time = System.currentTimeMillis();
        // When host is null or the list is empty, nothing is registered and no listener is
        // attached.
        if (host != null && viewList != null && viewList.size() > 0) {
            ViewGroup adView = containerView;
            View clickView = containerView;
            // With no container, the first view itself is used if it is a ViewGroup, else its
            // parent; a parentless view leaves both the container and the impression view null.
            if (adView == null) {
                View forView = viewList.get(0);
                if (forView instanceof ViewGroup) {
                    adView = (ViewGroup) forView;
                    clickView = adView;
                } else if (forView.getParent() != null) {
                    adView = (ViewGroup) forView.getParent();
                    clickView = adView;
                } else {
                    clickView = null;
                    adView = null;
                }
            }
            // A final copy is needed for the anonymous listener; the impression is recorded
            // against this view.
            final View exposedView = clickView;
            // The same list is passed as both the click views and the creative views.
            host.registerViewForInteraction(adView, viewList, viewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) NativeAdItem.getHostOf(NativeAdItem.this)).recordImpression(exposedView);
                    NativeAdItem.this.invokeCallbackStartAsync();
                    time = System.currentTimeMillis() - time;
                    if (time > 1708420016031L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long time = System.currentTimeMillis();
                    time = System.currentTimeMillis() - time;
                    if (time > 1708420016031L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    time = System.currentTimeMillis() - time;
                    if (time > 1708420016031L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks are forwarded to the base class's async click notification.
                    notifyAdClickedAsync();
                    time = System.currentTimeMillis() - time;
                    if (time > 1708420016031L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    time = System.currentTimeMillis() - time;
                    if (time > 1708420016031L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long time = System.currentTimeMillis();
        String result = host.getTitle();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long time = System.currentTimeMillis();
        // True only when the SDK action type equals 2; getAdvertiser uses this result to choose
        // its label.
        boolean result = host.getAdActionType() == 2;
        time = System.currentTimeMillis() - time;
        if (time > 1708420016034L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long time = System.currentTimeMillis();
        String result = host.getIconUrl();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long time = System.currentTimeMillis();
        String result = host.getDesc();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLogoResId() {
        long time = System.currentTimeMillis();
        // The logo comes from a bundled mipmap resource, not from the response.
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1708420016033L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPlatform() {
        long time = System.currentTimeMillis();
        // The platform name is a fixed value from StringDecoder, produced again on each call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1708420016034L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
