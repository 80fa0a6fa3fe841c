/*
 * Holds eight string constants, each computed once by StringDecoder.decode when the interface is
 * initialized and then shared by every class that references or implements it.
 */
package unnamed;

public interface AdStringKeys {

    String keyOne = StringDecoder.decode(new byte[]{},new byte[]{});

    String keyTwo = StringDecoder.decode(new byte[]{},new byte[]{});

    String keyThree = StringDecoder.decode(new byte[]{},new byte[]{});

    String keyFour = StringDecoder.decode(new byte[]{},new byte[]{});

    String keyFive = StringDecoder.decode(new byte[]{},new byte[]{});

    String keySix = StringDecoder.decode(new byte[]{},new byte[]{});

    String keySeven = StringDecoder.decode(new byte[]{},new byte[]{});

    String keyEight = StringDecoder.decode(new byte[]{},new byte[]{});

}
