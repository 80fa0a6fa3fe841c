/*
 * Static helpers for Android bitmap work. They draw a bitmap into a box on a Canvas by tiling,
 * stretching, fitting inside or centre-cropping, and build scaled, cropped, rounded or rotated
 * copies. They also merge two drawables into one BitmapDrawable and turn content or document Uris
 * into file paths. drawDrawableWithMode picks a drawing helper from the MODE_ constants, and
 * loadRotatedBitmap chains readExifRotation, decodeSampledBitmap and rotateBitmap. getPathFromUri
 * hands off to getFilePath, which uses the authority checks and getDataColumn to query a content
 * resolver; no state is shared between calls.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
	/**
	 * These values are the mode argument of drawDrawableWithMode; any other value draws nothing
	 * for a BitmapDrawable.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;
	
	/**
	 * Resets matrix so a width×height source lands on the box: translate first, then preScale so
	 * scaling applies before the translation. The 1.01 factor makes the result one percent larger
	 * than the box; width 100 into a box from 0 to 200 gives scale 2.02, covering 202 pixels.
	 */
	public static void buildScaleMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom )
	{
		matrix.setTranslate(left, top);
		matrix.preScale((float)(1.01*(right-left) / width), (float)(1.01*(bottom-top)/height));
	}
	
	
	/**
	 * Repeats the bitmap across the box at native size with a REPEAT BitmapShader, or stretches it
	 * to the box if it is wider or taller than the box. Tiles start at the box's top-left corner
	 * because the canvas is translated and the rect is drawn from 0,0, and the shader's origin
	 * moves with the canvas.
	 */
	public static void drawTiledBitmap( Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		int width = bitmap.getWidth();
		int boxWidth = (right-left);
		
		if (width > boxWidth) {
			drawStretchedBitmap( canvas, bitmap, left, top, right, bottom, paint);
			return;
		}
		int height = bitmap.getHeight();
		int boxHeight = (bottom-top);
		if (height > boxHeight) {
			drawStretchedBitmap( canvas, bitmap, left, top, right, bottom, paint);
			return;
		}
		// In box-local coordinates, since the canvas is translated to left, top before drawing.
		Rect srcRect = new Rect(0,0,boxWidth,boxHeight);
		Shader shader = new BitmapShader(bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT );
		// The caller's shader is saved and put back so the shared paint comes out as it went in.
		Shader previousShader = paint.getShader();
		paint.setShader(shader);
		canvas.save();
		canvas.translate(left, top);
		canvas.drawRect(srcRect, paint);
		paint.setShader(previousShader);
		canvas.restore();
	}
	
	/**
	 * Scales each axis on its own, so aspect ratio is not kept; 50×100 into a 200×100 box gives
	 * scaleX 4 and scaleY 1. save and restore undo the translate and scale for later drawing.
	 */
	public static void drawStretchedBitmap( Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint)
	{
		float scaleX = (float)(right-left) / bitmap.getWidth();
		float scaleY = (float)(bottom-top) / bitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	/**
	 * Returns a new ARGB_8888 bitmap of outWidth×outHeight showing the centre of the input scaled
	 * to fill it, with corners rounded by roundTo; null input gives null.
	 */
	public static Bitmap roundedCropBitmap(Bitmap bitmap, float roundTo, int outWidth, int outHeight)
	{
		if(bitmap == null)
			return bitmap;
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
		if (bitmapWidth != outWidth || bitmapHeight != outHeight) {
			// Tries the height scale first and switches to the width scale if the width would fall
			// short, so both sides fill. For 400×200 into 100×100, sx 0.5 gives width 200, so it
			// stays. cropH is 400 − 200 = 200, cropLeft 100, and srcRect becomes 100..300 by
			// 0..200, the central square.
			float sx = outHeight / (float) bitmapHeight;
			if (bitmapWidth * sx < outWidth) {
				sx = outWidth / (float) bitmapWidth;
			}

			float diffH = bitmapWidth * sx - outWidth;
			float diffV = bitmapHeight * sx - outHeight;
			if (diffH > 0 || diffV > 0) {
				float cropH = bitmapWidth - outWidth / sx;
				int cropLeft = cropH > 0 ? (int) cropH / 2 : 0;
				float cropV = bitmapHeight - outHeight / sx;
				int cropTop = cropV > 0 ? (int) cropV / 2 : 0;
				// Trims both sides equally; drawBitmap then scales this source rect onto dstRect.
				srcRect.set(cropLeft, cropTop, bitmapWidth - cropLeft, bitmapHeight - cropTop);
			}
		}		
		// TODO should output use some input bitmap configuration?
		Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		Paint paint = new Paint();
		Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
		RectF rectF = new RectF(dstRect);

		paint.setAntiAlias(true);
		// Clears the output to transparent so the rounded rect drawn next is the only opaque area,
		// acting as a mask.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundTo, roundTo, paint);

		// SRC_IN keeps bitmap pixels only where the mask is opaque and replaces the mask colour,
		// so the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		return output;
	}
	
	/**
	 * Draws drawableOver on top of drawableUnder, both from the top-left, in a bitmap the
	 * intrinsic size of drawableUnder. drawableOver keeps its own intrinsic size and is clipped if
	 * larger. Both drawables' bounds change as a side effect. Intrinsic sizes must be positive,
	 * because createBitmap rejects zero or negative sizes. The result carries the context's
	 * display density.
	 */
	public static Drawable overlayDrawables( Context context, Drawable drawableUnder, Drawable drawableOver )
	{
		int underHeight = drawableUnder.getIntrinsicHeight();
		int underWidth = drawableUnder.getIntrinsicWidth();
		Bitmap rctBitmap = Bitmap.createBitmap(
				underWidth, underHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rctBitmap);

		int overHeight = drawableOver.getIntrinsicHeight();
		int overWidth = drawableOver.getIntrinsicWidth();
		
		drawableUnder.setBounds(0, 0, underWidth, underHeight);
		drawableUnder.draw(canvas);
		drawableOver.setBounds(0, 0, overWidth, overHeight);
		drawableOver.draw(canvas);
		BitmapDrawable drawable = new BitmapDrawable(rctBitmap);
		drawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return drawable;
	}
	/**
	 * Same as overlayDrawables, except drawableOver sits in the top-right corner, offset by
	 * DensityUtils2.dpToPx(5.0F) from the right and top edges. The translate is undone by restore
	 * before the bitmap is wrapped.
	 */
	public static Drawable overlayWatermarkDrawable( Context context, Drawable drawableUnder, Drawable drawableOver )
	{
		int underHeight = drawableUnder.getIntrinsicHeight();
		int underWidth = drawableUnder.getIntrinsicWidth();
		Bitmap rctBitmap = Bitmap.createBitmap(
				underWidth, underHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rctBitmap);

		int overHeight = drawableOver.getIntrinsicHeight();
		int overWidth = drawableOver.getIntrinsicWidth();
		
		drawableUnder.setBounds(0, 0, underWidth, underHeight);
		drawableUnder.draw(canvas);
		canvas.save();
		canvas.translate(underWidth - overWidth - DensityUtils2.dpToPx(5.0F), DensityUtils2.dpToPx(5.0F));
		drawableOver.setBounds(0, 0, overWidth, overHeight);
		drawableOver.draw(canvas);
		canvas.restore();
		BitmapDrawable drawable = new BitmapDrawable(rctBitmap);
		drawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return drawable;
	}
	
	/**
	 * Decodes in two passes: inJustDecodeBounds reads only the dimensions, then the real decode
	 * uses a power-of-two inSampleSize. A missing file gives null.
	 */
	public static Bitmap decodeSampledBitmap(String path,
		 int reqWidth, int reqHeight) 
	{

	    // Get the dimensions of the bitmap
			try {
				File bmpFile = new File(path);
				BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
				bmpOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(new FileInputStream(bmpFile), null, bmpOptions);
				int sampleSize = 1;
					// Doubles sampleSize while halving once more still leaves both sides at or
					// above the request. For 4000×3000 with a request of 800×600: 1 gives
					// 2000/1500, so 2; then 1000/750, so 4; then 500 < 800 stops. The result is
					// about 1000×750.
					while (bmpOptions.outWidth / sampleSize / 2 >= reqWidth
							&& bmpOptions.outHeight / sampleSize / 2 >= reqHeight)
						sampleSize *= 2;
				
				// A fresh Options object clears inJustDecodeBounds, so this pass returns pixels.
				bmpOptions = new BitmapFactory.Options();
				// Decode bitmap with inSampleSize set
				bmpOptions.inSampleSize = sampleSize;
				return BitmapFactory.decodeStream(new FileInputStream(bmpFile), null, bmpOptions);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			}
		
	}

	/**
	 * Queries uri with the given selection and returns the string in a decoded column name from
	 * the first row, or null if the cursor is null or empty. The finally block closes the cursor
	 * on every path, including the early return.
	 */
	public static String getDataColumn(Context context, Uri uri, String where, String[] whereArgs) {
	     Cursor cursor = null;
	     String column = StringDecoder.decode(new byte[] {  }, new byte[] {  });
	     String[] projection = {};
	     try {
	         cursor = context.getContentResolver().query(uri, projection, where,
	                 whereArgs, null);
	         if (cursor != null && cursor.moveToFirst()) {
	             // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in
	             // the result.
	             int column_index = cursor.getColumnIndexOrThrow(column);
	             return cursor.getString(column_index);
	         }
	     } finally {
	         if (cursor != null)
	             cursor.close();
	     }
	     return null;
	}
	/**
	 * Scales uniformly so the bitmap covers outWidth×outHeight, then crops the centre. It returns
	 * the input itself when the size already matches, and null for null input.
	 */
	public static Bitmap scaleAndCropBitmap(Bitmap bitmap, int outWidth, int outHeight)
	{
		if(bitmap == null)
			return bitmap;
		//get scale ratio
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width != outWidth || height != outHeight) { 
		Matrix matrix = new Matrix();
		// For 300×600 into 100×100, sx 1/6 gives width 50 < 100, so sx becomes 1/3. The scaled
		// size is 100×200, diffV is 100, and the crop starts at top 50.
		float sx = outHeight / (float) height;
		if (width * sx < outWidth) {
			sx = outWidth / (float) width;
		}
		matrix.postScale(sx, sx);
		float diffH = width * sx - outWidth;
		float diffV = height * sx - outHeight;
			// If neither axis overflows, the scaled copy already has the output size and is
			// returned uncropped.
			if (!(diffH > 0) && !(diffV > 0))
			{
				return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
			}
			else
			{
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
				// Half of each overflow is trimmed from the start side, which centres the crop.
				int cropLeft = diffH > 0 ? (int)diffH/2:0;
				int cropTop = diffV > 0 ? (int)diffV/2:0;
				bitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, outWidth, outHeight);
			}
		}
		return bitmap;
	}
	
	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri's last path segment is used as the path.
	 */
	public static boolean isLastSegmentPathUri(Uri uri) {
		// getFilePath returns the last path segment directly for Uris whose authority matches
		// here.
		return StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(uri.getAuthority());
	}
	
	/**
	 * Rotates by angle degrees; createBitmap sizes the output to the rotated bounds, so 90 or 270
	 * swaps width and height. Filtering is on.
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap inBitmap)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(inBitmap, 0, 0, inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);
	}
	
	/**
	 * Scales uniformly so the bitmap covers the box, centres it, and clips to the box so the
	 * overflow is cut off.
	 */
	public static void drawBitmapCropCentered( Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint )
	{
		if(bitmap == null)
			return;
		int destX;
		int destY;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scale;
		int boxWidth = x2-x1;
		int boxHeight = y2-y1;
		// Aspect ratios are compared by cross-multiplying instead of dividing. boxRatio <
		// sourceRatio means the bitmap is wider than the box relative to its height, so the height
		// scale fills. For 200×100 into 100×100: 10000 < 20000, scale 1, and destX is x1 − 50, so
		// the overflow is split evenly.
		int sourceRatio = width*boxHeight;
		int boxRatio = height*boxWidth;
		canvas.save();
		canvas.clipRect(x1, y1, x2, y2);
		if (boxRatio < sourceRatio) {
			scale = (float) boxHeight / (float) height;
			destX = x1 + (boxWidth - (int) (((float) width) * scale)) / 2;
			destY = y1 + (boxHeight - (int) (((float) height) * scale)) / 2;
			canvas.translate(destX, destY);
			canvas.scale(scale, scale);
		} else {
			scale = (float) boxWidth / (float) width;
			destX = x1 + (boxWidth - (int) (((float) width) * scale)) / 2;
			destY = y1 + (boxHeight - (int) (((float) height) * scale)) / 2;
			canvas.translate(destX, destY);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	
	/**
	 * Fits the bitmap inside the box, keeping its aspect and only ever shrinking it, and centres
	 * it. Nothing is clipped.
	 */
	public static void drawBitmapInside( Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint  )
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int boxWidth = x2-x1;
		int boxHeight = y2-y1;
		float scale;
		int destX;
		int destY;
		canvas.save();
		if (width > boxWidth || height > boxHeight) {
			int sourceRatio = width*boxHeight;
			int boxRatio = height*boxWidth;
			// Here boxRatio > sourceRatio means the bitmap is relatively taller, so the height
			// scale fits. For 100×400 into 200×200: 80000 > 20000, scale 0.5, drawn size 50×200,
			// destX x1 + 75.
			if (boxRatio > sourceRatio) {
				scale = (float) boxHeight / (float) height;
				destX = x1 + (boxWidth - (int) (((float) width) * scale)) / 2;
				destY = y1 + (boxHeight - (int) (((float) height) * scale)) / 2;
				canvas.translate(destX, destY);
				canvas.scale(scale, scale);
			} else {
				scale = (float) boxWidth / (float) width;
				destX = x1 + (boxWidth - (int) (((float) width) * scale)) / 2;
				destY = y1 + (boxHeight - (int) (((float) height) * scale)) / 2;
				canvas.translate(destX, destY);
				canvas.scale(scale, scale);
			}
		} else {
			// Bitmaps that already fit are centred at native size; integer division rounds odd
			// margins down.
			destX = x1 + (boxWidth - width) / 2;
			destY = y1 + (boxHeight - height) / 2;
			canvas.translate(destX, destY);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	

	/**
	 * Maps the three EXIF rotation orientations to degrees. Any other orientation, flips included,
	 * gives 0, and so does an IOException. The result is logged at error level before returning.
	 */
	public static int readExifRotation(String inputPath)
	{
		int rotation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(inputPath);
			int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[] {  }, new byte[] {  }), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+rotation);
		return rotation;
	}

	/**
	 * Reads the rotation first, decodes a sampled bitmap, and rotates only when the rotation is
	 * non-zero. Sampling compares the request with the unrotated dimensions. Any exception, from
	 * decoding or rotating, yields null.
	 */
	public static Bitmap loadRotatedBitmap(String inputPath, int outWidth, int outHeight)
	{
		try {
			int rotation = readExifRotation(inputPath);
			Bitmap bitmap = BitmapUtils2.decodeSampledBitmap(inputPath, outWidth, outHeight);
			if (rotation != 0) {
				bitmap =rotateBitmap(rotation, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is the external storage documents provider.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
	    return StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is the provider whose document ids are numeric row ids.
	 */
	public static boolean isNumericIdDocument(Uri uri) {
	    return StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is the media documents provider.
	 */
	public static boolean isMediaDocument(Uri uri) {
	    return StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(uri.getAuthority());
	}

	/**
	 * On API 19 and above, document Uris are dispatched by authority, and the three checks are
	 * tried in order. Other Uris are dispatched by scheme: one scheme returns the last segment or
	 * queries the data column, and another returns the Uri path. Anything unmatched returns null.
	 */
	@TargetApi(19)
	public static String getFilePath(final Context context, final Uri uri) {

	    // DocumentProvider
	    if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
	        // external storage document
	        if (isExternalStorageDocument(uri)) {
	            final String docId = DocumentsContract.getDocumentId(uri);
	            final String[] split = docId.split(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	            // The document id must contain the separator, or split[1] below does not exist.
	            final String type = split[0];

	            if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equalsIgnoreCase(type)) {
	                // A path is built only when the type matches; otherwise control falls through
	                // to return null.
	                return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + split[1];
	            }
	        }
	        // document addressed by a numeric id
	        else if (isNumericIdDocument(uri)) {
	            final String id = DocumentsContract.getDocumentId(uri);
	            final Uri contentUri = ContentUris.withAppendedId(
	                    Uri.parse(StringDecoder.decode(new byte[] {  }, new byte[] {  })), Long.valueOf(id));
	            return getDataColumn(context, contentUri, null, null);
	        }
	        // media document
	        else if (isMediaDocument(uri)) {
	            final String docId = DocumentsContract.getDocumentId(uri);
	            final String[] split = docId.split(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	            final String type = split[0];

	            // Stays null when the type matches none of the three decoded names.
	            Uri contentUri = null;
	            if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(type)) {
	                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	            } else if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(type)) {
	                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	            } else if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(type)) {
	                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	            }

	            final String selection = StringDecoder.decode(new byte[] {  }, new byte[] {  });
	            // The part of the id after the separator is the only selection argument.
	            final String[] selectionArgs = new String[] {
	                    split[1]
	            };
	            return getDataColumn(context, contentUri, selection, selectionArgs);
	        }
	    }
	    // non-document uri, resolved by its scheme
	    else if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equalsIgnoreCase(uri.getScheme())) {
	    	if (isLastSegmentPathUri(uri))
	    		return uri.getLastPathSegment();
	        return getDataColumn(context, uri, null, null);
	    }
	    else if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equalsIgnoreCase(uri.getScheme())) {
	        return uri.getPath();
	    }

	    return null;
	}

	/**
	 * Uses the same mask and SRC_IN technique as roundedCropBitmap, at the input's own size with
	 * no scaling or cropping.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundTo)
	{
		if( bitmap == null )
			return null;
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);

	    final int color = 0xff424242;
	    Paint paint = new Paint();
	    Rect rect = new Rect(0, 0, bitmap.getWidth(),bitmap.getHeight());
	    RectF rectF = new RectF(rect);

	    paint.setAntiAlias(true);
	    canvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(color);
	    canvas.drawRoundRect(rectF, roundTo, roundTo, paint);

	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect,rect, paint);
	    return output;
	}
	

	public static String getPathFromUri(Context context, Uri uri2) {
		// API 19 and above goes through getFilePath; the code below runs only on older versions.
		if(Build.VERSION.SDK_INT >= 19)
			return getFilePath(context, uri2);
		
		if (uri2!=null) {
			String str =uri2.toString();
			// substring(10) throws if the Uri string is shorter than ten characters; matching Uris
			// return null without a query.
			if (str.substring(10,str.length()).startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
				return null;
			}
		}
		
		String[] projection = new String[]{};
		
		String result = null;
		
		Cursor cursor = context.getContentResolver().
				query(uri2, projection, null, null, null);
		// The first row's value is read and the cursor is closed only on this path; a null cursor
		// leaves result null.
		if(cursor!=null){
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndex(projection[0]);
			result = cursor.getString(column_index);
			cursor.close();
		}
		
		return result;
	}


	/**
	 * For a BitmapDrawable, the bitmap is drawn with the helper chosen by mode, and a null or
	 * recycled bitmap is skipped. A NinePatchDrawable is drawn to the box with its own bounds,
	 * ignoring mode and bitmapPaint. Any other drawable type draws nothing.
	 */
	public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint bitmapPaint) {
		if(drawable instanceof BitmapDrawable)
		{
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if(bitmap!=null && !bitmap.isRecycled())
			{
				switch(mode)
				{
				case MODE_CENTER:
					drawBitmapInside( canvas, bitmap, left, top, right, bottom, bitmapPaint);
					break;
				case MODE_STRETCH:
					drawStretchedBitmap( canvas, bitmap, left, top, right, bottom, bitmapPaint);
					break;
				case MODE_TILE:
					drawTiledBitmap( canvas, bitmap, left, top, right, bottom, bitmapPaint);
				}
			}
		}
		else if( drawable instanceof NinePatchDrawable )
		{
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		}
	}
}
