/*
 * Adapts a loaded KsNativeAd, held as host by NativeAdBase, to the app's native-ad interface. The
 * text getters read straight from host, and getImageUrls copies the image urls once. onExposure
 * registers the views so that the SDK's click and show events reach the base class's notify
 * methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

/** A Kuaishou self-rendered native ad as the app's NativeAdBase: its texts and images, click and show reports. */
public class KsNativeAdWrapper extends NativeAdBase<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd nativeAd, AdCallback callback) {
        super(nativeAd, callback);
    }

    @Override
    public View getAdView() {
        // There is no prebuilt view: this method always returns null, and the ad is drawn from the
        // getters.
        return null;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.ads_views_ad_tag;
    }

    @Override
    public void release() {
        // the Kuaishou native ad holds nothing to free
    }

    @Override
    public String getIconUrl() {
        return host.getAppIconUrl();
    }

    @Override
    public String getTitle() {
        return host.getAppName();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in tags, and later calls return that same
        // list. Null images are skipped, so a host list of three images with one null gives two
        // urls. A null host list gives an empty list.
        if (tags == null) {
            tags = new ArrayList<>();
            List<KsImage> images = host.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    if (image != null) {
                        tags.add(image.getImageUrl());
                    }
                }
            }
        }
        return tags;
    }

    @Override
    public String getAdvertiser() {
        // The advertiser, the title and the source all return the host's app name.
        return host.getAppName();
    }

    @Override
    public String getDescription() {
        return host.getAdDescription();
    }

    @Override
    public String getPlatform() {
        return "KuaiShou";
    }

    @Override
    public String getSource() {
        return host.getAppName();
    }

    @Override
    public boolean isValid() {
        // Checks only that host is non-null.
        return host != null;
    }

    @Override
    public void onExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> views) {
        // Without host, or with no views to track, nothing is registered, so neither clicks nor
        // shows are reported for this ad.
        if (host == null || views == null || views.isEmpty()) {
            return;
        }
        // The views are copied into a new ArrayList before being handed to the SDK.
        host.registerViewForInteraction(viewGroup, new ArrayList<>(views), new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                // The SDK's click goes to the base class's async click notification.
                notifyAdClickedAsync();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                // The SDK's show event becomes the base class's async start callback.
                invokeCallbackStartAsync();
            }
        });
    }
}
