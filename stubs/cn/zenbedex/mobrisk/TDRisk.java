// Stand-in for the TDRisk device-risk SDK (not served): options are accepted, init does nothing, and the
// black box (the risk token) is answered empty, which BlackBoxManager handles as "no token".
package cn.zenbedex.mobrisk;

import android.content.Context;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder options) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent("");
    }

    public static String getBlackBox() {
        return "";
    }

    public static final class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
