/*
 * Reports an eCPM price for ad loaders through the AdEcpmReporter interface, with a fixed priority
 * of 7. For loaders of type 6 or 4, it asks AdRevenueTracker for a BigDecimal price tied to the
 * loader's placement id, logs it, and hands its string form to the callback. Loaders of any other
 * type, or a null loader, get no callback at all.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceReporter implements AdEcpmReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016519L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }

    @Override
    public void requestPrice(final AdLoader adLoader, final AdEcpmReporter.PriceCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016519L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int type = adLoader.getType();
        // Only types 6 and 4 are priced; for any other type the method returns without ever
        // calling callback.
        if (type == 6 || type == 4) {
            String placementId = adLoader.getPlacementId();
            AdRevenueTracker.getInstance().deliverDecimal(placementId, new IDecimalCallback() {
                @Override
                public void onDecimal(final BigDecimal bigDecimal) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName();
                    LogUtil.debugAll(TAG, sb);
                    LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                    // BigDecimal.toString keeps the scale, so a price of 1.50 is reported as
                    // "1.50" and not "1.5".
                    callback.onResult(bigDecimal.toString());
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708420016519L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016519L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancelRequest(AdEcpmReporter.PriceCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016519L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
