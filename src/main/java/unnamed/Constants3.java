/*
 * Holds one string constant, decoded when Values is initialized.
 */
package unnamed;

public interface Constants3 {

    interface Values {
        String VALUE= StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
