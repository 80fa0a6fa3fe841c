// Stand-in for the Kuaishou (KS) ad SDK, which is not served: how a full-screen video plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;
    private boolean videoSoundEnable = true;

    private KsVideoPlayConfig(Builder b) {
        showLandscape = b.showLandscape;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean landscape) {
            showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
