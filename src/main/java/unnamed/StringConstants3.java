/*
 * Holds fifteen strings, each produced at run time by StringDecoder.decode from a pair of byte
 * arrays.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final. Their initializers are method calls,
 * not compile-time constants, so readers do not get inlined copies. All fifteen decode calls run
 * together when the interface is first initialized, which happens on the first read of any of its
 * fields.
 */
public interface StringConstants3 {
    String decodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
