/*
 * Checks the app's bitmap, image, cache, screen and status-bar helpers under Robolectric with a
 * plain Application, using small inputs whose results can be worked out by hand. Each test builds
 * its own input and asserts sizes, identity, nulls or returned strings. The inputs are a 40x20 red
 * rounded card, an ImageView laid out to that size, or a 2048-byte file in the cache folder. The
 * tests share no fields, and each takes its application from RuntimeEnvironment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The image helpers: BitmapUtils, ImageUtils and CacheUtils (Glide caches and the app cache folder). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsImageTest {

    @Test
    public void bitmapsAreMadeScaledCroppedAndEncoded() {
        Application app = RuntimeEnvironment.getApplication();
        // The card is 40 wide, 20 high, with corner 6; drawableToBitmap hands back the drawable's
        // own bitmap (assertSame), not a copy.
        BitmapDrawable card = BitmapUtils.createRoundRectDrawable(app.getResources(), 40, 20, 6, Color.RED);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(card);
        assertSame(card.getBitmap(), bitmap);
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // a drawable without an intrinsic size gives no bitmap
        assertNull(BitmapUtils.drawableToBitmap(new ColorDrawable(Color.BLUE)));

        // A quarter turn swaps the sides: 40x20 becomes 20x40.
        Bitmap turned = ImageUtils.rotateBitmap(90, bitmap);
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // Scaling then cropping lands exactly on the target 10x10, while a target equal to the
        // source size returns the very same instance.
        Bitmap square = ImageUtils.scaleAndCropBitmap(bitmap, 10, 10);
        assertEquals(10, square.getWidth());
        assertEquals(10, square.getHeight());
        assertSame(bitmap, ImageUtils.scaleAndCropBitmap(bitmap, 40, 20));
        // Rounding keeps the width at 40, and a null bitmap gives null rather than an exception.
        assertEquals(40, ImageUtils.roundCorners(bitmap, 4f).getWidth());
        assertNull(ImageUtils.roundCorners(null, 4f));

        // PNG data begins with the byte 0x89 followed by 'P', so two bytes confirm the encoding.
        byte[] png = ImageUtils.bitmapToPngBytes(bitmap);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void croppingAnImageViewLeavesTheBitmapItShows() {
        Application app = RuntimeEnvironment.getApplication();
        BitmapDrawable card = BitmapUtils.createRoundRectDrawable(app.getResources(), 40, 20, 6, Color.RED);
        ImageView view = new ImageView(app);
        view.setImageDrawable(card);
        // Without a layout the view would be 0x0 and there would be nothing to capture.
        view.layout(0, 0, 40, 20);

        // The two 5s come off the width, 40 - 5 - 5 = 30, while the zeros leave the height at 20.
        Bitmap cropped = BitmapUtils.captureViewCropped(view, 5, 0, 5, 0);
        assertEquals(30, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        // Capturing must leave the card's bitmap usable, since the ImageView still draws it.
        assertFalse("the view still draws its bitmap", card.getBitmap().isRecycled());
    }

    @Test
    public void cacheSizeIsMeasuredAndTheCachesCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "pages");
        // mkdirs returns true only when it creates the folder, so this also checks that the folder
        // did not exist yet.
        assertTrue(dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "page.html"))) {
            out.write(new byte[2048]);
        }
        CacheUtils cache = new CacheUtils();
        // the unit names are stripped: 2048 bytes is "2.00" (kilobytes)
        assertEquals("2.00", cache.getCacheSize(app));

        // Both calls report success, and clearing the app cache deletes the page file written
        // above.
        assertTrue(cache.clearMemoryCache(app));
        assertTrue(cache.clearAppCache(app));
        assertFalse(new File(dir, "page.html").exists());
    }

    @Test
    public void aMissingDrawableResourceGivesNoBitmap() {
        assertNull(BitmapUtils.drawableResToBitmap(RuntimeEnvironment.getApplication(), 0x7f0effff));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAreTurnedIntoPixelsByTheScreenDensity() {
        // xhdpi has a density of 2: 10 dp are 20 px
        assertEquals(Math.round(10 * ScreenUtils2.density), ScreenUtils2.dpToPx(10f));
    }

    @Test
    public void aDarkStatusBarColorIsNotTakenForALightOne() {
        // Near-black and black are both judged not light and white is judged light, all with the
        // same second argument.
        assertFalse(StatusBarUtil.isLightColor(0xFF101010, 50));
        assertFalse(StatusBarUtil.isLightColor(Color.BLACK, 50));
        assertTrue(StatusBarUtil.isLightColor(Color.WHITE, 50));
    }
}
