/*
 * Holds an Alipay auth request code and a decoded configuration string.
 */
package unnamed;

public class AuthConstants {

    public static final int REQUEST_CODE_ALIPAY_AUTH = 1008;
    public static final String CONFIG_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

}
