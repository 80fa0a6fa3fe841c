/*
 * Holds static app-wide constants: a debug switch, a numeric version code, and three strings, each
 * produced by StringDecoder.decode when the class initializes.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG = false;
    public static final String SP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010011;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AppConstants4() {
    }
}
