/*
 * Wraps a Baidu NativeResponse (the inherited host) so rendering code can read title, description,
 * brand, icon, label and image URLs through the NativeAdBase contract. onExposure registers the
 * clickable views with the SDK and turns its click and exposure callbacks into the base class's
 * async notifications. prepareAdView calls onExposure only when a reflective lookup on
 * NativeAdBase fails. getImageUrls builds the shared tags list once and then reuses it. isValid
 * also picks the button text that getAdvertiser returns.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {


    public BaiduNativeAd(NativeResponse host, AdCallback listener) {
        super(host, listener);
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup root, @NonNull View clickableView) {
        // Stays false unless the reflective lookup below finds the method; that flag alone decides
        // whether the fallback registration runs.
        boolean registered = false;
        final long start = System.currentTimeMillis();
        try {
            String method = StringDecoder.decode(new byte[]{}, new byte[]{});
            // getDeclaredMethod searches only methods declared on NativeAdBase itself, with
            // exactly (ViewGroup, List) parameters; the Method it returns is discarded and only
            // its presence matters.
            NativeAdBase.class.getDeclaredMethod(method, ViewGroup.class, List.class);
            registered = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Without the expected base method, register the clickable view directly.
        if (!registered) {

            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onExposure expects a list, so the single clickable view is wrapped in a one-element
            // list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            onExposure(root, clickableViews);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public String getLabel() {
        final long start = System.currentTimeMillis();
        String string = host.getBaiduLogoUrl();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public List<String> getImageUrls() {
        final long start = System.currentTimeMillis();
        // The list is built once and cached in tags, so later calls return the same list even if
        // the response changes; when no URL is found, it is empty rather than null.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when it is empty.
            // Example: imageUrl empty and three multi-picture URLs gives a list of three, while
            // imageUrl set gives exactly one entry.
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                tags.add(host.getImageUrl());
            } else {
                if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                    tags.addAll(host.getMultiPicUrls());
                }
            }

        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tags;
    }

    @Override
    public String getAdvertiser() {
        final long start = System.currentTimeMillis();
        // isValid() is true only for action type 2, which selects the download label; every other
        // type gets the detail label, read from the application's resources.
        int resId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppBootstrap.getApplication().getResources().getString(resId);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public String getSource() {
        final long start = System.currentTimeMillis();
        String string = host.getBrandName();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public void onExposure(@NonNull ViewGroup root, @NonNull List<View> clickableViews) {
        final long start = System.currentTimeMillis();
        // Registration is skipped entirely when there is no response or no clickable view, so no
        // click or exposure callbacks are wired in that case.
        if (host != null && clickableViews != null && clickableViews.size() > 0) {
            // The anchor is root when given; otherwise the first clickable view is used if it is a
            // ViewGroup, else its parent; if neither applies, the anchor stays null.
            View anchor = root;
            if (root == null) {
                View clickableView = clickableViews.get(0);
                if (clickableView instanceof ViewGroup) {
                    anchor = (ViewGroup) clickableView;
                } else if (clickableView.getParent() != null) {
                    anchor = (ViewGroup) clickableView.getParent();
                }
            }

            // anchor is reassigned above, so the anonymous listener needs this final copy to
            // capture it.
            final View finalAnchor = anchor;
            // The same list is passed for both view arguments, so the same views receive both
            // kinds of click handling.
            host.registerViewForInteraction(anchor, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    final long start = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks go only to the base class's async click notification; nothing else is
                    // recorded here.
                    notifyAdClickedAsync();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposed() {
                    final long start = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the same anchor used for registration,
                    // before the base class's start callback is invoked.
                    host.recordImpression(finalAnchor);
                    invokeCallbackStartAsync();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int i) {
                    final long start = System.currentTimeMillis();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADStatusChanged() {
                    final long start = System.currentTimeMillis();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdUnionClick() {
                    final long start = System.currentTimeMillis();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getTitle() {
        final long start = System.currentTimeMillis();
        String string = host.getTitle();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public boolean isValid() {
        final long start = System.currentTimeMillis();
        // Both isValid() and getAdvertiser() depend on this single comparison with action type 2.
        boolean b = host.getAdActionType() == 2;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public String getIconUrl() {
        final long start = System.currentTimeMillis();
        String string = host.getIconUrl();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public String getDescription() {
        final long start = System.currentTimeMillis();
        String string = host.getDesc();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public int getLogoResId() {
        final long start = System.currentTimeMillis();
        // Always the same bundled logo, whatever the response holds.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logoResId;
    }

    @Override
    public View getAdView() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null, so the wrapper supplies no ready-made view and callers must build one from
        // the text and image fields.
        return null;
    }

    @Override
    public void release() {
        // Does nothing, so no response resources are freed here.
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPlatform() {
        final long start = System.currentTimeMillis();
        String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016039L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return platform;
    }
}
