/*
 * Finds and creates rows in the shared images and downloads MediaStore collections through the
 * application's ContentResolver, and returns content URIs built from row ids. Each find method
 * queries one collection and builds a URI from the first row's id, or returns null. Each
 * getOrInsert method runs the same lookup and inserts a new row with the given values only when
 * nothing was found. deleteDownload uses findDownloadUri and deletes the row it returns. All
 * methods get the resolver from AppHelper.getApplication().
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * The class needs API 29, the first level where MediaStore.Downloads exists.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * Nothing is deleted when the lookup finds no row.
     */
    public static void deleteDownload(String displayName) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        Uri uri = findDownloadUri(displayName);
        if (uri != null) {
            cr.delete(uri, null, null);
        }
    }

    public static Uri getOrInsertImage(String displayName, String description,
                                       String subDir) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        Uri uri = null;
        // Only the first result row is used: its column 0 is read as the id and appended to
        // IMAGES_URI, so id 42 gives IMAGES_URI/42.
        Cursor cursor = cr.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = 0;
            long id = cursor.getLong(idIndex);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed on both the found and the not-found paths, before any insert.
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        // Reached only when the query found no row, so a repeated call reuses the existing row
        // instead of adding a duplicate.
        ContentValues newValues = new ContentValues();
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));


        // insert can return null when the provider returns no row URI, and that null is passed
        // straight back to the caller.
        uri = cr.insert(IMAGES_URI, newValues);
        return uri;
    }

    /**
     * Returns null when the cursor is null or empty.
     */
    public static Uri findDownloadUri(String displayName) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = cr.query(DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = 0;
            long id = cursor.getLong(idIndex);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Same lookup-then-insert flow as getOrInsertImage but on DOWNLOADS_URI, with subPath stored
     * in the fourth column instead of a fixed value.
     */
    public static Uri getOrInsertDownload(String displayName, String description, String subDir, String subPath) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = cr.query(DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = 0;
            long id = cursor.getLong(idIndex);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        ContentValues newValues = new ContentValues();
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
        newValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subPath);


        uri = cr.insert(DOWNLOADS_URI, newValues);
        return uri;
    }


    /**
     * Image counterpart of findDownloadUri; returns null when no row is found.
     */
    public static Uri findImageUri(String displayName) {
        ContentResolver cr = AppHelper.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = cr.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = 0;
            long id = cursor.getLong(idIndex);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }
}
