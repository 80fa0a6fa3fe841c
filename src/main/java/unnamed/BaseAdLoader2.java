/*
 * Shared base for ad loaders that turns a raw price string into a stored price, reports failures
 * to the callback, and pushes ad details into AdDataTracker. parsePrice writes the price field
 * that describePrice later reads, so describePrice can only tell the outcomes apart after a parse
 * has run. collectAdInfo reads string fields by reflection from the object that resolveAdObject
 * returns. buildRequestParams copies bid values from BidRecordCache into Baidu request extras, and
 * both methods record what they find in AdDataTracker. isStatusReady compares state against 5 and
 * feeds both describePrice and the bid map lookup.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader2 extends AdLoader {
    /**
     * Marker values kept in price: INVALID_PRICE after a parse error, UNSET_PRICE for null or
     * empty input, and MIN_PRICE, the smallest positive double, until parsePrice first runs.
     */
    private static final double INVALID_PRICE = -2.0d;
    private static final double MIN_PRICE = 4.9E-324d;
    private static final double UNSET_PRICE = -1.0d;
    // Parsed price divided by 100; UNSET_PRICE when absent, INVALID_PRICE when unparsable
    private double price = 4.9E-324d;

    public BaseAdLoader2(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, loader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    /**
     * Picks one of four messages from price. The first is for the unset marker and the second for
     * any parsed or invalid value. While price still holds its initial MIN_PRICE, one of the last
     * two is chosen by isStatusReady. Example: after parsePrice("300") price is 3.0, which is not
     * MIN_PRICE, so the second message is returned.
     */
    public final String describePrice() {
        String description;
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.price;
        double d2 = UNSET_PRICE;
        if (d == d2) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (d != MIN_PRICE) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isStatusReady()) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The elapsed time is printed only when it passes the fixed threshold; the returned value
        // never depends on this check.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * A callback that implements AdEventListener3 gets the code and message wrapped in an
     * AdRecord. Any other callback only gets onAdEmpty, without the code or message. With no
     * callback, nothing is reported.
     */
    public void reportFailure(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            if (adCallback instanceof AdEventListener3) {
                ((AdEventListener3) adCallback).onAdFailed(new AdRecord(i, str));
            } else {
                adCallback.onAdEmpty();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text dump of the runtime class's own declared fields, each as a name and a value,
     * followed by a system property value used as a separator. Inherited fields are not included,
     * and a null obj throws at getClass.
     */
    public String dumpFields(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cls.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(property);
        for (Field field : cls.getDeclaredFields()) {
            // Lets private fields be read as well as public ones.
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException unused) {
            }
            sb.append(value);
            sb.append(property);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when state equals 5; describePrice and buildRequestParams both depend on this
     * result.
     */
    public final boolean isStatusReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.state == 5;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Publishes details of the resolved ad object to AdDataTracker. A throw from resolveAdObject
     * is logged and then handled the same way as a null object.
     */
    @Override
    public void collectAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = null;
        try {
            obj = resolveAdObject();
        } catch (Throwable th) {
            LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String adName = null;
        String adSource = null;
        String bidToken = null;
        String sourceUrl = null;
        String placementId = null;
        // Six fields are read by name. The first five are kept only if they hold a String, so any
        // other value leaves them null. The sixth is only written to the log.
        if (obj != null) {
            ReflectUtils reflect = ReflectUtils.reflect(obj);
            Object adNameValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adSourceValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object bidTokenValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sourceUrlValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object placementIdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extraValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (adNameValue instanceof String) {
                adName = (String) adNameValue;
            }
            if (adSourceValue instanceof String) {
                adSource = (String) adSourceValue;
            }
            if (bidTokenValue instanceof String) {
                bidToken = (String) bidTokenValue;
            }
            if (sourceUrlValue instanceof String) {
                sourceUrl = (String) sourceUrlValue;
            }
            if (placementIdValue instanceof String) {
                placementId = (String) placementIdValue;
            }
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.debugAll(this.logTag, prefix + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue);
        }
        // The tracker is written on every call, even with nulls, so values from an earlier ad are
        // cleared when nothing is found. With the base resolveAdObject, all five values are null.
        AdDataTracker.setBidToken(bidToken);
        AdDataTracker.setPlacementId(placementId);
        AdDataTracker.setSourceUrl(sourceUrl);
        AdDataTracker.setAdSource(adSource);
        AdDataTracker.setAdName(adName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a Baidu request builder carrying up to four custom extras, taken from the bid map
     * built for this loader's priority and ready state. With no map, the builder is returned empty
     * and the tracker extras are left as they were.
     */
    public RequestParameters.Builder buildRequestParams() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> buildBidMap = BidRecordCache.getInstance().buildBidMap(getPriority(), isStatusReady());
        LogUtil.verbose(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isStatusReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (buildBidMap != null ? buildBidMap.toString() : ""));
        if (buildBidMap != null) {
            // The four values are added through the builder chain; ArrayMap.get returns null for a
            // missing key, and that null is passed on as is.
            String firstValue = buildBidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder afterFirst = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            String secondValue = buildBidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder afterSecond = afterFirst.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            String thirdValue = buildBidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder afterThird = afterSecond.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
            String fourthValue = buildBidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            afterThird.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthValue);
            // The whole map is also recorded in text form for tracking.
            AdDataTracker.setExtras(buildBidMap.toString());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /** Extra info handed to the Baidu reward ad for server-side verification: the custom data (when asked for). */
    public java.util.Map<String, String> buildExtraInfo(boolean withCustomData) {
        // A null from getCustomData leaves the map empty, the same as a false flag.
        java.util.Map<String, String> extra = new java.util.HashMap<>();
        String data = withCustomData ? getCustomData() : null;
        if (data != null) {
            extra.put("customData", data);
        }
        return extra;
    }

    /**
     * Parses the string, divides it by 100, stores the result in price and returns it. Example:
     * "250" gives 2.5. Null or "" gives UNSET_PRICE, and "abc" makes Double.parseDouble throw,
     * which gives INVALID_PRICE. Every call overwrites the previous price, so describePrice
     * reflects only the latest call.
     */
    public final double parsePrice(@Nullable String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null || str.isEmpty()) {
            this.price = UNSET_PRICE;
        } else {
            try {
                double parseDouble = Double.parseDouble(str);
                this.price = parseDouble;
                this.price = parseDouble / 100.0d;
            } catch (Exception unused) {
                this.price = INVALID_PRICE;
            }
        }
        double d = this.price;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Builds a map holding the given loader's eCPM, scaled by 100 and truncated to int, plus a
     * numeric code for its source type. Example: an eCPM of 1.239 becomes 123. A null loader gives
     * an empty map.
     */
    public HashMap<String, Object> buildAdInfo(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (adLoader != null) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (adLoader.getEcpm() * 100.0d)));
            String sourceType = adLoader.getSourceInfo().getSourceType();
            // The source type is compared against six names in turn and maps to 1 to 5 or 9. Any
            // other value, including null, falls through to 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null here, so collectAdInfo finds nothing unless an override supplies the ad object.
     * An override may throw, and collectAdInfo catches that.
     */
    public Object resolveAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
