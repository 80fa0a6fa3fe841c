/*
 * Holds one shared default string, decoded once when the nested interface initializes.
 */
package unnamed;

public interface AdStrings {
    interface Defaults {
        String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
