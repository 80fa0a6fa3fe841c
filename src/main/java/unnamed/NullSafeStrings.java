/*
 * Turns null into the empty string and returns any other string unchanged, so the result is never
 * null.
 */
package unnamed;

public class NullSafeStrings {

    public static String nullToEmpty(String source) {
        long inmillis = System.currentTimeMillis();
        String result = (source == null ? "" : source);
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016266L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
