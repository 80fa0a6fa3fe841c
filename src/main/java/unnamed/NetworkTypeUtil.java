/*
 * Turns the network type reported by the utilcode NetworkUtils into a decoded name string. Each
 * known type has its own case that returns at once. Any other value falls to the default branch
 * and is returned after the switch.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeUtil {
    /**
     * The type comes from NetworkUtils.getNetworkType() rather than from the context argument. The
     * switch chooses exactly one decoded string per enum constant.
     */
    public static String getNetworkTypeName(Context context) {

        long start = System.currentTimeMillis();


        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        String networkType;

        switch (type) {
            case NETWORK_WIFI:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Each case repeats the timing check because its return leaves the method before
                // the shared check at the end.
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708420016629L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            case NETWORK_4G:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost1 = System.currentTimeMillis() - start;
                if (cost1 > 1708420016629L) {
                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returning from inside the case means no other case's string can overwrite
                // networkType.
                return networkType;
            case NETWORK_3G:

                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1708420016629L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            case NETWORK_2G:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost3 = System.currentTimeMillis() - start;
                if (cost3 > 1708420016629L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            case NETWORK_ETHERNET:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost4 = System.currentTimeMillis() - start;
                if (cost4 > 1708420016629L) {
                    System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            case NETWORK_UNKNOWN:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost5 = System.currentTimeMillis() - start;
                if (cost5 > 1708420016629L) {
                    System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            case NETWORK_NO:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});

                long cost6 = System.currentTimeMillis() - start;
                if (cost6 > 1708420016629L) {
                    System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return networkType;
            // Catches any enum constant not named above. Unlike the other cases it breaks instead
            // of returning, so control reaches the shared timing check.
            default:
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // Only the default path reaches this point; the named cases have already returned.
        long cost7 = System.currentTimeMillis() - start;
        if (cost7 > 1708420016629L) {
            System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return networkType;
    }
}
