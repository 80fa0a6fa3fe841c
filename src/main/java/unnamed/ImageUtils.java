/*
 * Helpers for Android images: they resolve a content or document Uri to a file path through
 * MediaStore queries, decode files with power-of-two subsampling and EXIF rotation, and produce
 * scaled, cropped, rotated, rounded, overlaid or PNG-encoded bitmaps. Drawing goes through
 * drawDrawableWithMode, which picks the tile, center or stretch routine, and the tile routine
 * falls back to stretching when the bitmap is larger than the area. loadBitmapFromPath chains
 * getExifRotation, decodeSampledBitmap and rotateBitmap, and getFilePath delegates to
 * getDocumentPath, which calls getDataColumn. The methods keep no shared state beyond constants.
 * Each also times itself and prints the duration only when it passes a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils
{
    /**
     * Tag for the Log.i calls in resizeBitmap.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Mode values accepted by drawDrawableWithMode: 0 tiles, 1 stretches, 2 centers; any other
     * value draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Document Uris are resolved by authority: external-storage ids become a path under the
     * external storage directory, download ids become a row id appended to a base Uri, and media
     * ids pick the images, video or audio table and query by the part after the separator.
     * Non-document Uris are handled by scheme. Returns null when no branch matches, including a
     * document Uri with an unknown authority, because the scheme checks sit in the else branch and
     * are not reached for document Uris.
     */
    @TargetApi(value=19) public static String getDocumentPath(final Context context, final Uri uri) {
        long startTime = System.currentTimeMillis();
        if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if(isExternalStorageDocument(uri)) {
                // The document id is split into a type prefix and a remainder; the remainder at
                // index 1 is used as the path suffix.
                String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the single matching type yields a path; any other type drops out of
                    // this branch and the method returns null.
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1708420016535L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return path;
                }
            }
            else if(isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the document id is not numeric,
                // so only numeric download ids resolve.
                String path = ImageUtils.getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(documentId)), null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016535L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
            else if(ImageUtils.isMediaDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                // Stays null if the type matches none of the three media kinds, and that null Uri
                // is then passed to getDataColumn.
                Uri contentUri = null;
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part after the separator is bound to the selection's placeholder.
                String[] selectionArgs = new String[]{split[1]};
                String path = ImageUtils.getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016535L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        }
        else {
            // Reached only for Uris that are not document Uris, or on SDK levels below 19.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For this authority the last path segment is returned as the path without
                // querying.
                if(ImageUtils.isGooglePhotosUri(uri)) {
                    String lastPathSegment = uri.getLastPathSegment();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1708420016535L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return lastPathSegment;
                }

                String path = ImageUtils.getDataColumn(context, uri, null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016535L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }

            // The second scheme check returns the Uri's own path unchanged.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016535L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Queries the resolver and reads one named column from the first row only; returns null when
     * the cursor is null or has no rows. If the column is missing, getColumnIndexOrThrow throws,
     * the cursor is closed in the catch and the error is rethrown, so callers see the exception
     * rather than null.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = new String[]{};
        Cursor cursor = null;
        String value = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if(cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        catch(Throwable e) {
            if(cursor != null) {
                cursor.close();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1708420016535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw e;
        }

        // Normal path: the cursor is closed only after the value has been copied out.
        if(cursor != null) {
            cursor.close();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The constant is the receiver of equals, so a Uri with a null authority yields false instead
     * of throwing.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Compares the Uri's authority with a decoded constant; a null authority gives false.
     */
    public static boolean isDownloadsDocument(final Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Compares the Uri's authority with a decoded constant; a null authority gives false.
     */
    public static boolean isMediaDocument(final Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Compares the Uri's authority with a decoded constant; getDocumentPath uses it to return the
     * last path segment directly.
     */
    public static boolean isGooglePhotosUri(final Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Result has the background's intrinsic size; the foreground is drawn at its own intrinsic
     * size from the top-left corner, and any part past the background's edges is clipped. Both
     * drawables need positive intrinsic sizes, since Bitmap.createBitmap rejects non-positive
     * dimensions.
     */
    public static Drawable overlayDrawables(Context context, Drawable backgroundDrawable, Drawable foregroundDrawable)
    {
        long startTime = System.currentTimeMillis();

        int height = backgroundDrawable.getIntrinsicHeight();
        int width = backgroundDrawable.getIntrinsicWidth();

        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        int height2 = foregroundDrawable.getIntrinsicHeight();
        int width2 = foregroundDrawable.getIntrinsicWidth();

        // Draw the background, then the foreground at the top-left corner
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);
        foregroundDrawable.setBounds(0, 0, width2, height2);
        foregroundDrawable.draw(canvas);

        BitmapDrawable resultBitmap = new BitmapDrawable(canvasBitmap);
        // Setting the target density makes the returned drawable report sizes scaled for the
        // current display.
        resultBitmap.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBitmap;
    }

    /**
     * Like overlayDrawables, but the foreground sits at the top-right corner, inset by
     * DensityUtils2.dpToPx(5f) from both the right and the top edge.
     */
    public static Drawable overlayBadgeDrawable(Context context, Drawable backgroundDrawable, Drawable foregroundDrawable)
    {
        long startTime = System.currentTimeMillis();
        
        int height = backgroundDrawable.getIntrinsicHeight();
        int width = backgroundDrawable.getIntrinsicWidth();

        Bitmap canvasBitmap = Bitmap.createBitmap(width + 0, height + 0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        // Overlay the selected bitmap
        int height2 = foregroundDrawable.getIntrinsicHeight();
        int width2 = foregroundDrawable.getIntrinsicWidth();

        // Draw the background...
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        // and then the foreground on top
        canvas.save();
        // Example: background 100 wide, foreground 20 wide and an inset of 10 px gives x = 100 -
        // 20 - 10 = 70 and y = 10. save and restore keep this translation from affecting later
        // draws on the canvas.
        canvas.translate(width - width2 - DensityUtils2.dpToPx(5f), DensityUtils2.dpToPx(5f));
        foregroundDrawable.setBounds(0, 0, width2, height2);
        foregroundDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable resultBitmap = new BitmapDrawable(canvasBitmap);
        resultBitmap.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1708420016535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBitmap;

    }

    /**
     * Maps the EXIF attribute to degrees: codes 3, 6 and 8 give 180, 90 and 270. Any other code,
     * the default 1 when the attribute is absent, or an IOException while reading leaves 0.
     */
    public static int getExifRotation(final String path) {
        long startTime = System.currentTimeMillis();
        int rotation = 0;
        try {
            switch(new ExifInterface(path).getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)) {
                case 3: {
                    rotation = 180;
                    break;
                }
                case 6: {
                    rotation = 90;
                    break;
                }
                case 8: {
                    rotation = 270;
                    break;
                }
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }

        // The result is logged even when reading failed, in which case it is 0.
        LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);

        long timeEnd = System.currentTimeMillis();
        if(timeEnd - startTime > 1708420016535L) {
            System.out.println(timeEnd - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rotation;
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type is silently
     * ignored. A null or recycled bitmap is skipped to avoid drawing a released bitmap.
     * Nine-patches ignore the mode and are stretched to the bounds by their own patch rules.
     */
    public static void drawDrawableWithMode(final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
    long startTime = System.currentTimeMillis();
    if(drawable instanceof BitmapDrawable) {
    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
    if(bitmap != null && !bitmap.isRecycled()) {
    switch(mode) {
        case 0: {
            ImageUtils.drawTiledBitmap(canvas, bitmap, left, top, right, bottom, paint);
            break;
        }

        case 2: {
            ImageUtils.drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
            break;
        }

        case 1: {
            ImageUtils.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            break;
        }
    }
    }
    }
    else if(drawable instanceof NinePatchDrawable) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * Scales the bitmap uniformly so it covers the whole area, centers it and clips the overflow.
     * Example: a 200x100 bitmap into a 100x100 area gives 100*100 < 100*200, so scale = 100/100 =
     * 1, x offset = (100 - 200)/2 = -50, and 50 px are clipped on each side.
     */
    public static void drawBitmapFit(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
    long startTime = System.currentTimeMillis();
    if(bitmap == null) {
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return;
    }

    // Nothing is drawn for a null bitmap.
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int newWidth = right - left;
    int newHeight = bottom - top;
    canvas.save();
    canvas.clipRect(left, top, right, bottom);
    // Cross-multiplied aspect ratios avoid division; true means the area is relatively narrower
    // than the bitmap, so height decides the scale and the width overflows.
    if(newWidth * height < newHeight * width) {
    float scale = ((float)newHeight) / ((float)height);
    // The offset is computed in ints, so centering truncates toward zero and may shift by one
    // pixel.
    canvas.translate(((float)left) + ((float)((newWidth - ((int)(((float)width) * scale))) / 2)), ((float)top) + ((float)((newHeight - ((int)(((float)height) * scale))) / 2)));
    canvas.scale(scale, scale);
    }
    else {
    float scale = ((float)newWidth) / ((float)width);
    canvas.translate(((float)left) + ((float)((newWidth - ((int)(((float)width) * scale))) / 2)), ((float)top) + ((float)((newHeight - ((int)(((float)height) * scale))) / 2)));
    canvas.scale(scale, scale);
    }

    canvas.drawBitmap(bitmap, 0f, 0f, paint);
    canvas.restore();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * Tiles from the area's top-left corner, but only when the bitmap fits within the area in both
     * dimensions; otherwise it falls back to stretching.
     */
    public static void drawTiledBitmap(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
    long startTime = System.currentTimeMillis();
    int bitmapWidth = bitmap.getWidth();
    int areaWidth = right - left;
    if(bitmapWidth <= areaWidth) {
    int bitmapHeight = bitmap.getHeight();
    int areaHeight = bottom - top;
    if(bitmapHeight <= areaHeight) {
    Rect area = new Rect(0, 0, areaWidth, areaHeight);
    // A repeating shader fills the rectangle with copies of the bitmap; translating the canvas
    // first aligns the tile origin with (left, top) rather than with the canvas origin.
    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    Shader previousShader = paint.getShader();
    paint.setShader(shader);
    canvas.save();
    canvas.translate(((float)left), ((float)top));
    canvas.drawRect(area, paint);
    // Restores the caller's shader, because the passed Paint is shared and would otherwise keep
    // tiling in later draws.
    paint.setShader(previousShader);
    canvas.restore();
    }
    else {
    ImageUtils.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
    }
    }
    else {
    ImageUtils.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * Two passes: the first reads only the image bounds and the second decodes with a power-of-two
     * inSampleSize. The result is never smaller than the requested size unless the source already
     * is. Returns null if the file cannot be opened; a decode failure from BitmapFactory also
     * gives null.
     */
    public static Bitmap decodeSampledBitmap(String origFilePath, int reqeustedWidth, int reqeustedHeight) {
    long startTime = System.currentTimeMillis();
    Bitmap bitmap;
    try {
    File file = new File(origFilePath);
    int sampleSize = 1;
    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
    boundsOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);
    // Double the sample size while the halved image still covers the requested size
    for(; boundsOptions.outWidth / sampleSize / 2 >= reqeustedWidth && boundsOptions.outHeight / sampleSize / 2 >= reqeustedHeight; sampleSize *= 2) {
    }

    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    decodeOptions.inSampleSize = sampleSize;
    bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, decodeOptions);
    }
    catch(FileNotFoundException e) {
    e.printStackTrace();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bitmap;
    }

    /**
     * Centers an unscaled bitmap that fits within the area; a bitmap too large in either dimension
     * is scaled down uniformly so it fits entirely, centered, with empty bands on the short side.
     */
    public static void drawBitmapCenter(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
    long startTime = System.currentTimeMillis();
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int areaWidth = right - left;
    int areaHeight = bottom - top;
    canvas.save();
    if(width <= areaWidth && height <= areaHeight) {
    canvas.translate(((float)left) + ((float)((areaWidth - width) / 2)), ((float)top) + ((float)((areaHeight - height) / 2)));
    }
    else if(areaWidth * height > areaHeight * width) {
    float scale = ((float)areaHeight) / ((float)height);
    canvas.translate(((float)left) + ((float)((areaWidth - ((int)(((float)width) * scale))) / 2)), ((float)top) + ((float)((areaHeight - ((int)(((float)height) * scale))) / 2)));
    canvas.scale(scale, scale);
    }
    else {
    float scale = ((float)areaWidth) / ((float)width);
    canvas.translate(((float)left) + ((float)((areaWidth - ((int)(((float)width) * scale))) / 2)), ((float)top) + ((float)((areaHeight - ((int)(((float)height) * scale))) / 2)));
    canvas.scale(scale, scale);
    }

    canvas.drawBitmap(bitmap, 0f, 0f, paint);
    canvas.restore();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * Produces a bitmap of exactly the requested size with corner radius pixels. The source is
     * scaled to cover that size and cropped symmetrically, then masked. A null input is returned
     * unchanged.
     */
    public static Bitmap cropRoundedBitmap(Bitmap bitmap, float pixels, int requestedWidth, int requestedHeight) {
    long startTime = System.currentTimeMillis();
    if(bitmap == null) {
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bitmap;
    }

    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Rect rect = new Rect(0, 0, width, height);
    if(width != requestedWidth || height != requestedHeight) {
    float heightScale = ((float)requestedHeight) / ((float)height);
    float scale = ((float)requestedWidth) / ((float)width);
    // Picks the larger of the two scales so the scaled image covers the target: height scale when
    // it already makes the width large enough, width scale otherwise.
    if(((float)width) * heightScale >= ((float)requestedWidth)) {
    scale = heightScale;
    }

    float excess = ((float)width) * scale - ((float)requestedWidth);
    float excessHeight = ((float)height) * scale - ((float)requestedHeight);
    if(excess > 0f || excessHeight > 0f) {
    // Crop the source symmetrically so it fills the requested size
    int cropY = 0;
    // Excess is converted back to source pixels. Example: a 400x200 source to 100x100 gives scale
    // 0.5 and excess = 400 - 100/0.5 = 200, so cropX = 100, cropY = 0, and source rect (100, 0,
    // 300, 200) maps onto the 100x100 output.
    excess = ((float)width) - ((float)requestedWidth) / scale;
    int cropX = excess > 0f ? (int)excess / 2 : 0;
    excess = ((float)height) - ((float)requestedHeight) / scale;
    if(excess > 0f) {
    cropY = (int)excess / 2;
    }

    rect.set(cropX, cropY, width - cropX, height - cropY);
    }
    }

    Bitmap output = Bitmap.createBitmap(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    Rect rectNow = new Rect(0, 0, output.getWidth(), output.getHeight());
    RectF rectFNow = new RectF(rectNow);
    paint.setAntiAlias(true);
    // Clears the output to fully transparent so pixels outside the rounded rectangle stay empty.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-12434878);
    canvas.drawRoundRect(rectFNow, pixels, pixels, paint);
    // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, so its shape acts as
    // the mask and the paint colour itself does not appear.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rectNow, paint);
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return output;
    }

    /**
     * Same mask technique as cropRoundedBitmap but at the bitmap's own size with no scaling or
     * cropping; returns null for a null input.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
    long startTime = System.currentTimeMillis();
    if(bitmap == null) {
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
    }

    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-12434878);
    canvas.drawRoundRect(rectF, pixels, pixels, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return output;
    }

    /**
     * Scales x and y independently to fill the area exactly, so the aspect ratio is not kept.
     */
    public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
    long startTime = System.currentTimeMillis();
    float scaleX = ((float)(right - left)) / (((float)bitmap.getWidth()));
    float scaleY = ((float)(bottom - top)) / (((float)bitmap.getHeight()));
    canvas.save();
    canvas.translate(((float)left), ((float)top));
    canvas.scale(scaleX, scaleY);
    canvas.drawBitmap(bitmap, 0f, 0f, paint);
    canvas.restore();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * From SDK 19 the work goes to getDocumentPath.
     */
    public static String getFilePath(final Context context, final Uri uri) {
    long startTime = System.currentTimeMillis();
    String path = null;
	if(Build.VERSION.SDK_INT >= 19) {
		path = ImageUtils.getDocumentPath(context, uri);
        long timeEnd = System.currentTimeMillis();
        if(timeEnd - startTime > 1708420016535L) {
            System.out.println(timeEnd - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		
		return path;
    }
	else {
		// The check skips the first 10 characters of the Uri string before testing its prefix, and
		// a match returns null without querying.
		if(uri != null && uri.toString().substring(10, uri.toString().length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long timeEnd = System.currentTimeMillis();
            if(timeEnd - startTime > 1708420016535L) {
                System.out.println(timeEnd - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
			
			return null;
		}

        String[] projection = new String[]{};
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if(cursor != null) {
			cursor.moveToFirst();
			path = cursor.getString(cursor.getColumnIndex(projection[0]));
			cursor.close();
		}
	}
	
	long timeEnd = System.currentTimeMillis();
	if(timeEnd - startTime > 1708420016535L) {
		System.out.println(timeEnd - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	return path;
    }

    /**
     * Reads the EXIF rotation, decodes a subsampled bitmap and rotates it when needed. Any
     * exception, including a null decode result reaching rotateBitmap, makes the method return
     * null.
     */
    public static Bitmap loadBitmapFromPath(final String aImgUrl, int aMaxWidth, int aMaxHeight) {
    Bitmap bitmap = null;
    long startTime = System.currentTimeMillis();
    try {
    int exifRotation = ImageUtils.getExifRotation(aImgUrl);
    bitmap = ImageUtils.decodeSampledBitmap(aImgUrl, aMaxWidth, aMaxHeight);
    if(exifRotation != 0) {
    bitmap = ImageUtils.rotateBitmap(exifRotation, bitmap);
    }
    }
    catch(Exception e) {
    e.printStackTrace();
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bitmap;
    }

    /**
     * Maps image coordinates so an iw x ih image starts at (vw, vh) and spans to (vcw, vch),
     * enlarged by a factor of 1.01. Example: iw = 100, vw = 10, vcw = 210 gives an x scale of 200
     * * 1.01 / 100 = 2.02. preScale applies the scale before the translation, so the translation
     * is not scaled.
     */
    public static void setFitMatrix(final Matrix matrix, final int iw, final int ih, final int vw, final int vh, final int vcw, final int vch) {
    long startTime = System.currentTimeMillis();
    matrix.setTranslate(((float)vw), ((float)vh));
    matrix.preScale((float)((vcw - vw) * 1.01 / iw), (float)((vch - vh) * 1.01 / ih));
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * Returns a new bitmap rotated about its origin with filtering; Bitmap.createBitmap places the
     * rotated content at the new bitmap's origin, so a 90 or 270 degree turn swaps width and
     * height.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmapOrg) {
    long startTime = System.currentTimeMillis();
    Matrix matrix = new Matrix();
    matrix.postRotate(((float)rotation));
    Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bitmap;
    }

    /**
     * Encodes as PNG, whose lossless encoder ignores the quality value of 100. Any exception,
     * including a null bitmap, is caught and yields null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
    long startTime = System.currentTimeMillis();
    byte[] bytes = null;
    ByteArrayOutputStream stream = null;
    try {
    stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    bytes = stream.toByteArray();
    }
    catch(Exception e) {
    e.printStackTrace();
    }
    finally {
    if(stream != null) {
    try {
    stream.close();
    }
    catch(IOException e) {
    e.printStackTrace();
    }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1708420016535L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    return bytes;
    }
	
	/**
	 * Target sizes are truncated to ints, so 101 px at factor 0.5 becomes 50; the bitmap must be
	 * non-null because its size is read before resizeBitmap's null check.
	 */
	public static Bitmap scaleBitmap(final Bitmap bitmap, final float scalingFactor) {
	long startTime = System.currentTimeMillis();
	Bitmap scaled = ImageUtils.resizeBitmap(bitmap, ((int)(((float)bitmap.getWidth()) * scalingFactor)), ((int)(((float)bitmap.getHeight()) * scalingFactor)));
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016536L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return scaled;
    }
	
	/**
	 * Returns the same instance when the size already matches, so callers must not assume a copy.
	 * Returns null for a null input and when scaling throws an exception or runs out of memory,
	 * after logging.
	 */
	public static Bitmap resizeBitmap(final Bitmap bitmap, final int neededWidth, final int neededHeight) {
	long startTime = System.currentTimeMillis();
	Bitmap scaled = null;
	if(bitmap == null) {
	Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016536L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return null;
	}

	if(neededWidth == bitmap.getWidth() && neededHeight == bitmap.getHeight()) {
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016536L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return bitmap;
	}

	try {
	scaled = Bitmap.createScaledBitmap(bitmap, neededWidth, neededHeight, true);
	}
	catch(OutOfMemoryError e) {
	Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	catch(Exception e) {
	Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016536L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return scaled;

    }

	/**
	 * Scales to cover the requested size, then crops the overflow around the center. Returns the
	 * input itself when it is null or already the right size.
	 */
	public static Bitmap scaleAndCropBitmap(Bitmap bitmap, int requestedWidth, int requestedHeight) {
	long startTime = System.currentTimeMillis();
	if(bitmap == null) {
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016535L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return bitmap;
	}

	int width = bitmap.getWidth();
	int height = bitmap.getHeight();
	if(width == requestedWidth && height == requestedHeight) {
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016535L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return bitmap;
	}

	// Scale so the image covers the requested size, then crop the overflow from the center
	Matrix matrix = new Matrix();
	float targetHeight = requestedHeight;
	float sourceHeight = height;
	float heightScale = targetHeight / sourceHeight;
	float sourceWidth = width;
	float targetWidth = requestedWidth;
	// Uses the height scale unless that leaves the width short, then the width scale. Example:
	// 400x200 to 100x100 gives heightScale 0.5, and 400 * 0.5 = 200 is not below 100, so scale =
	// 0.5.
	float scale = sourceWidth * heightScale < targetWidth ? targetWidth / sourceWidth : heightScale;
	matrix.postScale(scale, scale);
	float excessWidth = sourceWidth * scale - targetWidth;
	// When neither dimension overflows after scaling, the scaled bitmap is returned without a crop
	// step.
	if(!(excessWidth > 0f) && !(sourceHeight * scale - targetHeight > 0f)) {
	Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016535L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return scaled;
	}

	Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	int cropX = excessWidth > 0f ? (int)excessWidth / 2 : 0;
	float excessHeight = sourceHeight * scale - targetHeight;
	// Continuing the example, the scaled bitmap is 200x100 with excessWidth 100, so cropX = 50,
	// cropY = 0 and the crop is a 100x100 region starting at (50, 0).
	Bitmap cropped = Bitmap.createBitmap(scaled, cropX, excessHeight > 0f ? (int)excessHeight / 2 : 0, requestedWidth, requestedHeight);
	long elapsed = System.currentTimeMillis() - startTime;
	if(elapsed > 1708420016535L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	return cropped;
	}
}
