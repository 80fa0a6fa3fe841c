/*
 * Holds one string constant, VALUE, decoded once when Keys is initialised.
 */
package unnamed;

public interface StringConstants9 {
    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
