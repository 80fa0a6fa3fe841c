// Stand-in for the Kuaishou (KS) ad SDK, which is not served: a self-rendered native ad.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();
}
