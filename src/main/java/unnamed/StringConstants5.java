/*
 * Holds eight interface constants, each a String produced by StringDecoder.decode. Because decode
 * runs at runtime, these are not compile-time constants. Reading any one of them initializes the
 * interface, and every decode runs at that point.
 */
package unnamed;

public interface StringConstants5 {
    String constantA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constantB = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constantC = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String constantD = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String constantE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String constantF = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String constantG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String constantH = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
