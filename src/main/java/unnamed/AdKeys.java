/*
 * Two string constants, each built by StringDecoder.decode from two byte arrays.
 */
package unnamed;

public interface AdKeys {

    String KEY_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String KEY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

}
