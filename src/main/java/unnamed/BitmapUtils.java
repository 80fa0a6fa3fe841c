/*
 * Static helpers that build Drawables (rounded or solid fills, radial gradients, two-colour
 * layers) and render Drawables, drawable resources and Views into Bitmaps. View capture goes
 * through captureViewScaled. It allocates with createBitmapSafe, which retries after a GC on
 * out-of-memory, and draws on one static Canvas inside a synchronized block, so concurrent
 * captures run one after another. captureViewCropped builds on captureView and recycles the
 * intermediate bitmap unless it is the ImageView's own displayed bitmap. Resource loading goes
 * through getDrawableSafe, which logs the error and returns null on failure.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {
    /**
     * Log tag passed to ErrorLogger by getDrawableSafe.
     */
    private static final String tag = "";
    /**
     * Reused by every captureViewScaled call. Each use binds a bitmap, draws and unbinds it while
     * holding this object's monitor, so only one capture uses the canvas at a time.
     */
    private static final Canvas sharedCanvas = new Canvas();

    // 绘制指定宽高的圆角矩形
    public static BitmapDrawable createRoundRectDrawable(Resources res, int width, int height, int cornerRadius, @ColorInt int fillColor) {
        // The bitmap is exactly width x height. Bitmap.createBitmap throws for zero or negative
        // sizes, and out-of-memory is not caught here, unlike createBitmapSafe.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        if (fillColor == 0) {
            fillColor = Color.TRANSPARENT;
        }

        // A positive radius draws an anti-aliased filled round rect over the whole bitmap, leaving
        // the corners transparent; zero or a negative radius fills every pixel with drawColor.
        if (cornerRadius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawColor(fillColor);
        }

        return new BitmapDrawable(res, bitmap);
    }

    // 将Drawable转换为Bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned as is, so recycling it also affects the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size (colour drawables report -1) give no size to draw
        // at, so null is returned.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }

        try {
            // Opaque drawables use RGB_565 at two bytes per pixel instead of four; for example, a
            // 100x100 opaque drawable needs 20,000 bytes instead of 40,000.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 :
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将View转换为Bitmap
    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    // 将View转换为缩放后的Bitmap
    public static Bitmap captureViewScaled(View view, float scale) {
        // For an ImageView showing a BitmapDrawable, the displayed bitmap itself is returned
        // unscaled, ignoring scale; any other ImageView falls through to drawing.
        if (view instanceof ImageView) {
            // 如果view是ImageView，直接返回Drawable转换成的Bitmap
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();

        // Sizes are truncated toward zero: a 101x51 view at scale 0.5 gives 50x25. A view with
        // zero width or height makes createBitmap throw IllegalArgumentException, which
        // createBitmapSafe does not catch.
        int scaledWidth = (int) (view.getWidth() * scale);
        int scaledHeight = (int) (view.getHeight() * scale);

        // One retry after a GC on out-of-memory; a null bitmap skips drawing and is returned as
        // null.
        Bitmap bmp = BitmapUtils.createBitmapSafe(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888, 1);
        if (bmp != null) {
            synchronized (sharedCanvas) {
                sharedCanvas.setBitmap(bmp);
                // save and restore keep the scale from carrying over to the next capture on the
                // shared canvas.
                sharedCanvas.save();
                // 绘制背景
                sharedCanvas.drawColor(Color.WHITE);
                // 缩放
                sharedCanvas.scale(scale, scale);
                view.draw(sharedCanvas);
                sharedCanvas.restore();
                // Unbinding stops the static canvas from holding the last captured bitmap between
                // calls.
                sharedCanvas.setBitmap(null);
            }
        }

        return bmp;
    }

    /**
     * Draws the given drawable resource into a new {@link Bitmap}. If the drawable
     * cannot be loaded, this method returns null.
     *
     * @param drawableId
     * @return the {@link Bitmap} or null
     */
    public static Bitmap drawableResToBitmap(Context context, @DrawableRes int drawableId) {
        // The intrinsic size is used directly: a drawable reporting -1 or 0 makes createBitmap
        // throw. The config is always ARGB_8888.
        final Drawable drawable = getDrawableSafe(context, drawableId);
        if (drawable != null) {
            final Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return result;
        }
        return null;
    }

    /**
     * 获得重裁剪后的图形。
     *
     * @param source 源图像。
     * @param left   左侧剪切的宽度。
     * @param top    顶邊剪切的高度。
     * @param right  右侧剪切的宽度。
     * @param bottom 底邊剪切的高度。
     * @return 裁剪后的图形。
     */
    public static Bitmap captureViewCropped(View source, int left, int top, int right, int bottom) {
        // The capture is taken at scale 1, so the insets are in view pixels. For example, a
        // 200x100 view with left 10, right 30, top 5, bottom 15 gives a 160x80 result copied from
        // the rect (10,5)-(170,85).
        final Bitmap src = BitmapUtils.captureView(source);
        if (src == null) {
            return null;
        }
        Bitmap result = BitmapUtils.createBitmapSafe(source.getWidth() - right - left, source.getHeight() - top - bottom, Bitmap.Config.ARGB_8888, 1);
        if (result == null) {
            return null;
        }
        final Canvas canvas = new Canvas(result);
        final Rect rectSrc = new Rect(left, top, source.getWidth() - right, source.getHeight() - bottom);
        final Rect rectDesc = new Rect(0, 0, source.getWidth() - right - left, source.getHeight() - top - bottom);
        // A white fill under the copied pixels matches the white background that captureViewScaled
        // draws.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, rectSrc, rectDesc, null);
        // 图片控件的截图就是它显示的 Bitmap，不能回收
        if (!(source instanceof ImageView && ((ImageView) source).getDrawable() instanceof BitmapDrawable)) {
            // Frees the full-size intermediate capture now that its pixels are in result; the test
            // above mirrors the ImageView shortcut in captureViewScaled.
            src.recycle();
        }
        return result;
    }

    /**
     * Every pixel's RGB becomes the colour's RGB (channel x 0 + colour channel) while the
     * drawable's alpha is kept, giving a single-colour silhouette. The filter is returned whether
     * or not a drawable was given.
     */
    public static ColorFilter tintDrawable(Drawable targetDrawable, @ColorInt int color) {
        // 颜色相乘因子为黑色，叠加色为 color
        final LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (targetDrawable != null) {
            targetDrawable.setColorFilter(lightingColorFilter);
        }
        return lightingColorFilter;
    }

    /**
     * 创建径向渐变填充图形。
     *
     * @param color0 起始颜色。
     * @param color1 结束颜色。
     * @param angle  渐变半径。
     * @param cx     中心位置 x 坐标 (0~1)。
     * @param cy     中心位置 y 坐标 (0~1)。
     * @return 填充图形。
     */
    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int color0, @ColorInt int color1, int angle, @FloatRange(from = 0f, to = 1f) float cx,
                                                          @FloatRange(from = 0f, to = 1f) float cy) {
        // The angle argument is used as the gradient radius in pixels. cx and cy are fractions of
        // the bounds, so 0.5, 0.5 is the centre.
        GradientDrawable background0 = new GradientDrawable();
        background0.setColors(new int[]{color0, color1});
        background0.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        background0.setGradientRadius(angle);
        background0.setGradientCenter(cx, cy);
        return background0;
    }

    /**
     * 创建双色拼合图形。
     *
     * @param color0 第一段颜色。
     * @param color1 第二段颜色。
     * @param height 第二段的高度。
     * @param bottom <code>true</code> 第二段在底部，<code>false</code> 第二段在顶部。
     * @return 拼合图形。
     */
    public static LayerDrawable createDualColorLayer(@ColorInt int color0, @ColorInt int color1, int height, boolean bottom) {
        ShapeDrawable solidDrawable0 = new ShapeDrawable();
        solidDrawable0.getPaint().setStyle(Paint.Style.FILL);
        solidDrawable0.getPaint().setColor(color0);

        ShapeDrawable solidDrawable1 = new ShapeDrawable();
        solidDrawable1.getPaint().setStyle(Paint.Style.FILL);
        solidDrawable1.getPaint().setColor(color1);

        Drawable[] drawableList = new Drawable[]{solidDrawable0, solidDrawable1};
        LayerDrawable layerDrawable = new LayerDrawable(drawableList);

        // Layer 0 fills the bounds with color0 and layer 1 is inset by height on one edge. With
        // bottom true the inset is at the top, so in 100 px bounds with height 30, color0 shows in
        // rows 0-30 and color1 in rows 30-100. With bottom false the strip is at the bottom
        // instead.
        layerDrawable.setLayerInset(1, 0, bottom ? height : 0, 0, bottom ? 0 : height);
        return layerDrawable;
    }

    /**
     * 获得应用程序图形资源。
     * <p/>
     * 加载失败时记录错误并返回 null。
     *
     * @param resId 图形资源 id。
     * @return 图形。
     */
    @Nullable
    public static Drawable getDrawableSafe(Context context, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            // The resource name is looked up only when the failure is not NotFoundException,
            // because getResourceName would throw that same exception again for a missing id.
            ErrorLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (e instanceof Resources.NotFoundException ? "" : context.getResources().getResourceName(resId)) + e.getMessage());
        }
        return null;
    }

    /**
     * 创建一个可绘制的 Bitmap。
     * <p/>
     * 发生 Out of Memory Error 时执行 GC 并重试，仍失败则返回 null。
     *
     * @param width  宽度。
     * @param height 高度。
     * @param config Bitmap 的可绘制的类型。
     * @param retry  发生 Out of Memory Error 时的重试次数。
     * @return 返回 Bitmap。
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retry) {
        // Recursive retry: retry counts down to 0, so with retry 1 there are at most two attempts,
        // the second after System.gc(). Only OutOfMemoryError is caught; invalid sizes still throw
        // to the caller.
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retry > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retry - 1);
            }
            return null;
        }
    }
}
