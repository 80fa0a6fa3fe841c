// Stand-in for the Kuaishou (KS) ad SDK, which is not served: the kinds of extra reward.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
