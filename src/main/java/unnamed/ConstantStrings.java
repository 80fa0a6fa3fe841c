/*
 * Holds one nested constant whose value StringDecoder produces at class initialization.
 */
package unnamed;

public interface ConstantStrings {

    interface Keys {
        String value = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
