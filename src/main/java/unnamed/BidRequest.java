/*
 * Describes a bid request body that fastjson serializes, with @JSONField mapping each Java field
 * to its short wire key such as "imp" or "ua". Nested static classes hold the ext, device, geo,
 * app, impression and video objects, so the JSON nests the same way. Fields marked @Nullable may
 * be left unset. fastjson omits null fields by default, while int fields always appear and read 0
 * when never assigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id") public String bidId;
    @JSONField(name = "imp") public List<BidImpression> impressions;
    @JSONField(name = "app") public BidApp app;
    @JSONField(name = "device") public BidDevice device;
    /**
     * Currency codes; if left null, the "cur" key is not written.
     */
    @JSONField(name = "cur") @Nullable public List<String> currencies;
    @JSONField(name = "ext") public BidRequestExt ext;

    /**
     * Request-level extensions; the Boolean wrappers allow true, false or absent.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id") public String buyerId;
        @JSONField(name = "support_splash_zoomout") @Nullable
        public Boolean supportsSplashZoomout;
        @JSONField(name = "support_h265") @Nullable public Boolean supportsH265;
        @JSONField(name = "wx_installed") @Nullable public Boolean wxInstalled;
        @JSONField(name = "opensdk_ver") @Nullable public String openSdkVersion;
    }

    public static class BidDevice {
        @JSONField(name = "didmd5") public String didMd5;
        @JSONField(name = "ua") public String userAgent;
        @JSONField(name = "ip") public String ip;
        @JSONField(name = "language") @Nullable public String language;
        @JSONField(name = "ifa") public String advertisingId;
        @JSONField(name = "ipv6") public String ipv6;
        @JSONField(name = "geo") @Nullable public BidGeo geo;
        /**
         * These are ints, not Integers, so width and height serialize as 0 when unset.
         */
        @JSONField(name = "w") public int width;
        @JSONField(name = "h") public int height;
        @JSONField(name = "connectiontype") public int connectionType;
        @JSONField(name = "devicetype") @Nullable public String deviceType;
        @JSONField(name = "model") @Nullable public String model;
        @JSONField(name = "make") @Nullable public String make;
        /**
         * Preset at construction from StringDecoder.decode, so it keeps that result unless a
         * caller assigns another value.
         */
        @JSONField(name = "os") @Nullable public String os=StringDecoder.decode(new byte[]{},new byte[]{});
        @JSONField(name = "osv") @Nullable public String osVersion;
        @JSONField(name = "ext") public BidDeviceExt ext;

        public static class BidDeviceExt {
            @JSONField(name = "android_id") public String androidId;
            @JSONField(name = "time_zone") @Nullable public String timeZone;
            @JSONField(name = "oaid") public String oaid;
        }

        public static class BidGeo {
            /**
             * Coordinates are kept as strings, so their formatting is up to whoever fills them.
             */
            @JSONField(name = "lat") public String latitude;
            @JSONField(name = "long") public String longitude;
            @JSONField(name = "country") public String country;
        }
    }

    public static class BidApp {
        @JSONField(name = "bundle") public String bundle;
        @JSONField(name = "name") @Nullable public String appName;
        @JSONField(name = "id") public String appId;
    }

    public static class BidImpression {
        @JSONField(name = "id") public String impressionId;
        @JSONField(name = "bidfloorcur") public String bidFloorCurrency;
        @JSONField(name = "tagid") public String tagId;
        @JSONField(name = "video") @Nullable public BidVideo video;

        public static class BidVideo {
            @JSONField(name = "w") public int width;
            @JSONField(name = "h") public int height;
            /**
             * The Integer wrappers let a missing duration limit be omitted instead of being sent
             * as 0.
             */
            @JSONField(name = "maxduration") @Nullable public Integer maxDuration;
            @JSONField(name = "minduration") @Nullable public Integer minDuration;
        }
    }
}
