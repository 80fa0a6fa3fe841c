/*
 * Every method here ignores all of its arguments and either does nothing, returns null or returns
 * 0. The generic null variants can be assigned to any reference type without a cast.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(
        version = "1.2"
)
public class StubsKt {
    public static void noopForIndex(int timings) {
    }

    /**
     * T is inferred from the assignment target, so the null needs no cast at the call site.
     */
    public static <T> T nullForIndex(int timings) {
        return null;
    }

    public static int zeroForIndex(int timings) {
        return 0;
    }

    public static void noopForObject(Object timings) {
    }

    public static <T> T nullForObject( Object timings) {
        return null;
    }

    public static int zeroForObject( Object timings) {
        return 0;
    }

    public static <T> T nullForPair(int timings,  Object timings2,  Object timings3) {
        return null;
    }

    public static int zeroForPair(int timings,  Object timings2,  Object timings3) {
        return 0;
    }

    public static <T> T nullForQuad(int timings,  Object timings2,  Object timings3,  Object timings4,  Object timings5) {
        return null;
    }

    public static int zeroForQuad(int timings,  Object timings2,  Object timings3,  Object timings4,  Object timings5) {
        return 0;
    }

    public static <T> T nullWithTiming(int index, long startTimestamp,  Object result) {
        return null;
    }

    public static int zeroWithTiming(int index, long startTimestamp,  Object result) {
        return 0;
    }

    public static <T> T nullWithRange(int index, long startTimestamp, long endTimestamp,  Object result) {
        return null;
    }

    public static int zeroWithRange(int index, long startTimestamp, long endTimestamp,  Object result) {
        return 0;
    }
}
