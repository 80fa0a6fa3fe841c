/*
 * Creates a NativeAdHolder from a type code, context, parent ViewGroup and native ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory2 {
    NativeAdHolder createAdView(int type, Context context, ViewGroup viewGroup, NativeAdBase<?> nativeAdBase);
}
