/*
 * Holds one string constant, keyName, produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants10 {

    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

}
