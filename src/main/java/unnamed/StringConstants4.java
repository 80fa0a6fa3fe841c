/*
 * Declares four string constants, each produced once, when the interface initializes, by
 * StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public interface StringConstants4 {

    String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String FOURTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
