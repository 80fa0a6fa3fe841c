/*
 * Declares ROOT_KEY, one shared string decoded by StringDecoder at interface initialization.
 */
package unnamed;

public interface Constants4 {

    String ROOT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
