/*
 * Holds two decoded preference strings and a debug switch fixed at compile time.
 */
package unnamed;

public final class Constants {

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean DEBUG = false;

}
