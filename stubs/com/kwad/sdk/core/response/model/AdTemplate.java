// Stand-in for the Kuaishou (KS) ad SDK, which is not served: the ad template inside a loaded ad (read by reflection).
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
