/*
 * Static helpers that fetch the system vibrator service and start either a single timed vibration
 * or a pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    public static void vibrate2(Context context,long time) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(time);
    }

    public static void vibratePattern(Context context,long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 plays the pattern once; otherwise repeat is the pattern index to loop from.
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

}
