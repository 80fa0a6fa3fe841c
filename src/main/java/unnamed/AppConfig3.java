/*
 * Four string constants, each produced once by StringDecoder when the class is initialised. The
 * private constructor keeps the class a constant holder.
 */
package unnamed;

/** The app's product constants the statistics set up uses: hidden strings like every literal of the app. */
public final class AppConfig3 {
    public static final String PRIMARY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * No instances; the constants are read statically.
     */
    private AppConfig3() {
    }
}
