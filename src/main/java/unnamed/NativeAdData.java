/*
 * Exposes a native ad's picture URLs and media view. The default getImageList and getImage only
 * forward to getImageUrls and getAdView, so an implementation need supply just those two.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * The material of a native ad that decides which template can show it: its picture URLs and its media view.
 * {@link NativeAdBase} is one; AdViewFactory falls back to a no-image template when both are missing.
 *
 * @param <T> the ad network's own ad object
 */
public interface NativeAdData<T> {

    List<String> getImageUrls();

    View getAdView();

    default List<String> getImageList() {
        return getImageUrls();
    }

    default View getImage() {
        return getAdView();
    }
}
