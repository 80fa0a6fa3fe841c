/*
 * Static helpers that change how a TextView draws its text by editing the view's own Paint: stroke
 * width under the FILL_AND_STROKE style to thicken glyphs, fake bold, and the raw flag set. Each
 * change stays on that Paint until another helper alters it. The calls interact, since
 * setPaintFlags replaces the whole flag set.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyler {
    /**
     * Keeps the FILL_AND_STROKE style and only sets the width to 0. This undoes applyStroke's
     * width without switching the style back.
     */
    public static void clearStroke(TextView view) {
        long startTime = System.currentTimeMillis();
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(0.0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyStrokeLevel2(TextView view) {
        long startTime = System.currentTimeMillis();
        applyStroke(view, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyStrokeLevel3(TextView view) {
        long startTime = System.currentTimeMillis();
        applyStroke(view, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyStrokeLevel1(TextView view) {
        long startTime = System.currentTimeMillis();
        applyStroke(view, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets the paint's fake-bold flag. A later setPaintFlags overwrites all flags and drops it, so
     * call this after setPaintFlags if both are wanted.
     */
    public static void setBold(TextView view) {
        long startTime = System.currentTimeMillis();
        view.getPaint().setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * setFlags replaces every flag with 17, which is ANTI_ALIAS_FLAG 1 plus STRIKE_THRU_TEXT_FLAG
     * 16. It clears any other flag set earlier, such as fake bold.
     */
    public static void setPaintFlags(TextView view) {
        long startTime = System.currentTimeMillis();
        // anti-alias and strike-through
        view.getPaint().setFlags(17);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Clamps a negative width to 0 and passes it as pixels; for example, -3 becomes 0 and 2
     * becomes 2.0f. The FILL_AND_STROKE style is what makes the width thicken the glyphs, since
     * under the plain FILL style it has no visible effect. The Level1 to Level4 helpers call this
     * with widths 1 to 4.
     */
    public static void applyStroke(TextView view, int width) {
        long startTime = System.currentTimeMillis();
        int strokeWidth = width;
        if (width < 0) {
            strokeWidth = 0;
        }

        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth((float) strokeWidth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void clearBold(TextView view) {
        long startTime = System.currentTimeMillis();
        view.getPaint().setFakeBoldText(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyStrokeLevel4(TextView view) {
        long startTime = System.currentTimeMillis();
        applyStroke(view, 4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
