/*
 * Gives a fixed answer for each AbstractAdLoader operation. Every provider is reported as neither
 * supported nor blocked, the loader reports itself active, load does nothing, and the unit id
 * comes from StringDecoder. Each method reads the clock twice in a row and prints the gap only
 * when it exceeds a fixed threshold, and that check never changes what the method returns.
 */
package unnamed;

import android.content.Context;

public class DefaultFeatureSupport extends AbstractAdLoader {

    @Override
    public boolean isSupported(int provider) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The gap is printed only above the fixed threshold, and the return below does not depend
        // on it.
        if (elapsed > 1708420016484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever provider is passed.
        return false;
    }

    @Override
    public void load(Context context, AdConfig7 adConfig) {
        // Both context and adConfig are ignored, so only the timing check runs.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(int provider) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String resolveUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The id is decoded again on every call rather than cached.
        String unitId = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, with no state consulted.
        return true;
    }
}
