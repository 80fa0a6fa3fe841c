/*
 * Exposes one string constant, KEY, produced by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface ConfigKeys2 {
    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
