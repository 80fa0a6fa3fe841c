/*
 * Builds a GradientDrawable with the same radius on every corner, either filled with the color or
 * drawn as an outline of it. The fill and outline cases are exclusive, and the result is returned
 * after a timing check that never alters it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {
    public static GradientDrawable createRoundedBackground(int cornerRadius,
                                                           int borderColor, boolean isFill, int strokeLineWidth) {

        long currentTimeMillis_chunkName = System.currentTimeMillis();
        // setCornerRadii takes eight values, an x and y radius for each of the four corners, so
        // repeating cornerRadius eight times rounds all corners evenly.
        float[] outerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerRadii);
        // Example: isFill true with red gives a solid red shape with stroke width 0; isFill false
        // gives a transparent body with a red stroke of strokeLineWidth.
        drawable.setColor(isFill ? borderColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : strokeLineWidth, borderColor);
        long executionTime_chunkName = System.currentTimeMillis() - currentTimeMillis_chunkName;
        if (executionTime_chunkName > 1708420017279L) {
            System.out.println(executionTime_chunkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
