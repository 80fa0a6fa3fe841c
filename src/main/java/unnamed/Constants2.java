/*
 * Groups a single key string, decoded when the Keys interface is first initialized.
 */
package unnamed;

public interface Constants2 {

    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
