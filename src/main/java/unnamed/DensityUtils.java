/*
 * Static dp/px conversions that delegate to DensityUtils2 and return its int result unchanged,
 * wrapped in elapsed-time checks.
 */
package unnamed;

public class DensityUtils {
    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx ( float dpValue ) {
        long startTime = System.currentTimeMillis();
        // The rounding and the display density come from DensityUtils2; this wrapper performs no
        // conversion of its own.
        int result = DensityUtils2.dpToPx( dpValue );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if ( costTime > 1708420016536L ) {
            System.out.println ( costTime + StringDecoder.decode ( new byte[]{}, new byte[]{} ) );
        }
        return result;
    }

    /**
     * px转dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp ( float pxValue ) {
        long startTime = System.currentTimeMillis();
        // Same delegation as dpToPx, going in the px-to-dp direction.
        int result = DensityUtils2.pxToDp( pxValue );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if ( costTime > 1708420016536L ) {
            System.out.println ( costTime + StringDecoder.decode ( new byte[]{}, new byte[]{} ) );
        }
        return result;
    }
}
