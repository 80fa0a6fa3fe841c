/*
 * Passes an ad loader's eCPM to a callback as a string. loadAd acts only on loaders whose type is
 * 5. For those it hands the loader's eCPM to AdRevenueTracker.deliverDecimal, whose callback logs
 * the slot id and value and then forwards the value's toString to the caller's callback. getAdType
 * returns the fixed code 6, and release does nothing with the callback it receives.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SdkAdHandler implements AdEcpmReporter {
    private static final String logTag = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        //Time cost check
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016519L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed type code reported by this handler; no state is read.
        return 6;
    }

    @Override
    public void loadAd(AdLoader adLoader, AdEcpmReporter.Callback2 adCallback) {
        long startTime = System.currentTimeMillis();
        // With a null loader the method returns without calling adCallback, so the caller receives
        // no result.
        if (adLoader == null) {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016519L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 如果为null，直接返回
        }
        // Only loaders of type 5 are reported. Any other type falls through with adCallback never
        // invoked.
        if (adLoader.getType() == 5) {
            // The slot id is read before the lambda is created and is used there only for logging.
            String slotId = adLoader.getSlotId();
            // adCallback is called only from inside this lambda, so the caller gets a result only
            // if deliverDecimal calls the lambda back.
            AdRevenueTracker.getInstance().deliverDecimal(adLoader.getEcpm(), ecpm -> {
                long startTime1 = System.currentTimeMillis();
                LogUtil.debugAll(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ) + slotId);
                LogUtil.debugAll(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ) + ecpm.toString());
                // The caller receives the delivered value's toString form, the same text that was
                // logged just before.
                adCallback.onResult(ecpm.toString());
                //Time cost check
                long endTime1 = System.currentTimeMillis();
                long elapsedTime1 = endTime1 - startTime1;
                if (elapsedTime1 > 1708420016519L) {
                    System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        //Time cost check
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016519L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release(AdEcpmReporter.Callback2 adCallback) {
        long startTime = System.currentTimeMillis();
        //Time cost check
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016519L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
