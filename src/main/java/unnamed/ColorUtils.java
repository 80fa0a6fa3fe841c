/*
 * Works on packed ARGB color ints. It formats a color through a pattern string, replaces or scales
 * the top alpha byte, and linearly interpolates each channel between two colors.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {


    public static String toColorString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), color);
    }


    public static int withAlpha(@ColorInt int baseColor, float alpha) {
        return applyAlpha(baseColor, alpha, true);
    }


    /**
     * The ratio is clamped to 0..1, so each channel stays between its two inputs. For example,
     * alpha 0 to 255 at ratio 0.5 gives (int)(255 * 0.5) + 0 = 127.
     */
    public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float clampedRatio = ValueUtils.clamp(ratio, 0f, 1f);
        int a = (int) ((Color.alpha(color2) - Color.alpha(color1)) * clampedRatio) + Color.alpha(color1);
        int r = (int) ((Color.red(color2) - Color.red(color1)) * clampedRatio) + Color.red(color1);
        int g = (int) ((Color.green(color2) - Color.green(color1)) * clampedRatio) + Color.green(color1);
        int b = (int) ((Color.blue(color2) - Color.blue(color1)) * clampedRatio) + Color.blue(color1);

        return Color.argb(a, r, g, b);
    }

    public static int applyAlpha(@ColorInt int color, float alpha, boolean ignoreColorAlpha) {
        // With ignoreColorAlpha set, the base is 0xFF, so alpha 0.5 gives 127. Otherwise the
        // color's own alpha is scaled, so 0x80 at 0.5 gives 64.
        int alphaChannel = (int) ((ignoreColorAlpha ? 0xFF : 0xFF & (color >> 24)) * alpha);
        // Keeps the low 24 RGB bits and puts the new alpha into the top byte.
        return (color & 0xFFFFFF) | (alphaChannel << 24);
    }
}
