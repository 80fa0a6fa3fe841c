/*
 * Holds one string constant, decoded when the interface first initializes.
 */
package unnamed;

public interface StringConstants2 {
    String constantKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
