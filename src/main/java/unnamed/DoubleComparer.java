/*
 * Compares two doubles: -1 when the first is larger, otherwise 1, and prints the elapsed time if a
 * call runs past a fixed threshold.
 */
package unnamed;

public class DoubleComparer {
    /**
     * 比较两个double
     *
     * @return a>b返回-1，否则返回1
     */
    public int compare2(double a, double b) {
        long l2 = System.currentTimeMillis();
        int result = 1;
        // Equal inputs return 1, as do a < b and any NaN input, since both comparisons are then
        // false.
        if (a == b) {
            long time = System.currentTimeMillis() - l2;
            if (time > 1708420016297L) { // 方法执行时间过长
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (a > b) {
            result = -1;
        }
        long time = System.currentTimeMillis() - l2;
        if (time > 1708420016297L) { // 方法执行时间过长
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
