/*
 * Adapts a native ad object from the ad SDK to the NativeAdBase interface. Its getters read the
 * title, source, description, button text, icon and image URLs from the wrapped host. onExposure
 * registers views so that the SDK's click and show events become the base class's asynchronous
 * click and start callbacks. prepareAdView falls back to onExposure with a single view when the
 * base class lacks a list-taking method, and release destroys the host. Each method records the
 * time before its work and prints the elapsed time only when it exceeds a fixed threshold, which
 * never changes what it returns.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdBase<TTNativeAd> {
    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd tTNativeAd, AdCallback adCallback, AdLoader abstractAdLoader) {
        super(tTNativeAd, adCallback);
        this.adLoader = abstractAdLoader;
    }

    @Override
    public List<String> getImageUrls() {
        long inmillis = System.currentTimeMillis();
        // The URL list is built only on the first call and cached in tags, so later calls return
        // the same list object even if the host's images change. A host with no image list gives
        // an empty, non-null list.
        if (this.tags == null) {
            this.tags = new ArrayList();
            List<TTImage> imageList = ((TTNativeAd) this.host).getImageList();
            if (imageList != null) {
                for (TTImage tTImage : imageList) {
                    // Each URL is added as it comes from the SDK, so a null URL ends up in the
                    // list.
                    this.tags.add(tTImage.getImageUrl());
                }
            }
        }
        List<String> list = this.tags;
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public String getAdType() {
        long inmillis = System.currentTimeMillis();
        // The ad type sits in a JSON object stored in the host's extra media map. If any step is
        // missing, the result stays the empty string.
        Map<String, Object> mediaExtraInfo = ((TTNativeAd) this.host).getMediaExtraInfo();
        String str = "";
        if (mediaExtraInfo != null) {
            // A value under the key that is not a JSONObject makes the cast throw. The exception
            // is swallowed and the empty string is returned.
            try {
                JSONObject jSONObject = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jSONObject != null) {
                    str = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception unused) {
            }
        }
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    @Override
    public String getAdvertiser() {
        long inmillis = System.currentTimeMillis();
        String buttonText = ((TTNativeAd) this.host).getButtonText();
        // Null or empty button text is replaced by a fixed fallback string instead of being
        // returned.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonText;
    }

    @Override
    public String getTitle() {
        long inmillis = System.currentTimeMillis();
        String title = ((TTNativeAd) this.host).getTitle();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public String getSource() {
        long inmillis = System.currentTimeMillis();
        String source = ((TTNativeAd) this.host).getSource();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    @Override
    public String getDescription() {
        long inmillis = System.currentTimeMillis();
        String description = ((TTNativeAd) this.host).getDescription();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    @Override
    public String getIconUrl() {
        long inmillis = System.currentTimeMillis();
        TTImage icon = ((TTNativeAd) this.host).getIcon();
        // Without an icon the result is null, so callers must handle a missing icon URL.
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long latency = System.currentTimeMillis() - inmillis;
            if (latency > 1708420016145L)
                System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imageUrl;
        }
        long latency2 = System.currentTimeMillis() - inmillis;
        if (latency2 > 1708420016145L)
            System.out.println(latency2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLogoResId() {
        long inmillis = System.currentTimeMillis();
        // Always the same drawable resource, independent of the wrapped ad.
        int drawable = R.drawable.ygsdk_csj_ad_tag;
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return drawable;
    }

    @Override
    public String getPlatform() {
        long inmillis = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public boolean isValid() {
        long inmillis = System.currentTimeMillis();
        // Valid only when the host reports interaction type 4; every other type gives false.
        boolean z = ((TTNativeAd) this.host).getInteractionType() == 4;
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    @Override
    public void onExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long inmillis = System.currentTimeMillis();
        // Nothing is registered when the host is null or the view list is null or empty, so no
        // click or show callbacks arrive for this ad.
        if (this.host != null && list != null && list.size() > 0) {
            // A null container is handled despite the annotation. The first view is used if it is
            // itself a ViewGroup, otherwise its parent, otherwise null. For example, a lone button
            // inside a LinearLayout is registered with that LinearLayout.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // Two independent copies are passed, one as clickable views and one as creative views,
            // so later changes to the caller's list do not reach the SDK. The download listener is
            // set just before registration, so it is in place before any interaction callback can
            // fire.
            final ArrayList arrayList = new ArrayList(list);
            final ArrayList arrayList2 = new ArrayList(list);
            ((TTNativeAd) this.host).setDownloadListener(new AppDownloadListener());
            ((TTNativeAd) this.host).registerViewForInteraction(viewGroup, arrayList, arrayList2, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                    long inmillis = System.currentTimeMillis();
                    CsjNativeAd.this.notifyAdClickedAsync();
                    long latency = System.currentTimeMillis() - inmillis;
                    if (latency > 1708420016155L)
                        System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Handled exactly like onAdClicked, so a creative click also produces one click
                // notification and the base class cannot tell the two apart.
                @Override
                public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                    long inmillis = System.currentTimeMillis();
                    CsjNativeAd.this.notifyAdClickedAsync();
                    long latency = System.currentTimeMillis() - inmillis;
                    if (latency > 1708420016155L)
                        System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    long inmillis = System.currentTimeMillis();
                    // The start callback is driven by the SDK's show event, not by the
                    // registration itself.
                    CsjNativeAd.this.invokeCallbackStartAsync();
                    long latency = System.currentTimeMillis() - inmillis;
                    if (latency > 1708420016155L)
                        System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long inmillis = System.currentTimeMillis();
        Class<NativeAdBase> cls = NativeAdBase.class;
        boolean z = false;
        try {
            // getDeclaredMethod looks only at methods declared on NativeAdBase itself with a
            // (ViewGroup, List) signature, so inherited ones are not found. A miss prints a stack
            // trace before the fallback below runs.
            cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without the list-based variant in the base class, register the single view directly
        if (!z) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            // The single view serves as the whole view list, and the given container is passed on,
            // so onExposure skips its container lookup unless the container is null.
            onExposure(viewGroup, arrayList);
        }
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getAdView() {
        long inmillis = System.currentTimeMillis();
        View adView = ((TTNativeAd) this.host).getAdView();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

    @Override
    public void release() {
        long inmillis = System.currentTimeMillis();
        // Any exception from destroy is ignored, so release does not throw from it, even when the
        // host is null.
        try {
            ((TTNativeAd) this.host).destroy();
        } catch (Exception unused) {
        }
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016145L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
