/*
 * Returns TextTransform.transform(src) unchanged, timing the call and printing the elapsed time
 * only past a fixed constant.
 */
package unnamed;

public class TextHelper {
    public static String transform(String src) {
        long start = System.currentTimeMillis();
        String ret = TextTransform.transform(src);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016943L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }
}
