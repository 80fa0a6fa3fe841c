/*
 * Holds two preference key strings, each produced by StringDecoder.decode from byte arrays.
 */
package unnamed;

public class StringHolder {

    public interface StringKeys {
        String prefKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
