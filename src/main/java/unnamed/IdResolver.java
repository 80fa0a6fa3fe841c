/*
 * Resolves an identifier for a tag from three sources: a stored text file, a content provider, and
 * the clipboard's first item. loadOrCreate caches its first result in a static field for the whole
 * process. When the file has no entry, it falls back to the Android ID and appends a
 * tag-separator-identifier record. The provider and clipboard readers expect a value that splits
 * into exactly two parts, key then identifier, and return an empty string unless the key equals
 * the tag.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdResolver {

    /**
     * Volatile, so the unlocked null check sees a value written under the lock by another thread.
     * The cache is not keyed by tag: once set, every call returns it whatever tag is passed.
     */
    private static volatile String cachedId = null;
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String loadOrCreate(Context context, String tag){
        long startTime = System.currentTimeMillis();
        if (cachedId == null){
            try {
                synchronized (IdResolver.class){
                    // Checked again inside the lock, so a thread that waited for the lock does not
                    // read or append to the file a second time.
                    if (cachedId == null) {
                        String searchKey = tag + separator;
                        // ищем сохранённую запись по tag; если её нет, получаем значение заново и дописываем в хранилище
                        String idText = FileUtils3.readExternalFile(context,storageKey);
                        // The tag is inserted into the regex unquoted, so any regex metacharacters
                        // in it act as pattern syntax.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + searchKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher hit = pattern.matcher(idText);
                        if(hit.find()){
                            String target = hit.group();
                            if(!TextUtils.isEmpty(target)){
                                // Newlines are removed before splitting on the separator. For
                                // example, a match of "a1" + separator + "xyz" + newline splits
                                // into ["a1", "xyz"], and "xyz" is cached.
                                String[] parts = target.replace("\n", "").split(separator);
                                if(parts.length >= 2){
                                    cachedId = parts[1];
                                }
                            }
                        }
                        // Also reached when the match had fewer than two parts. An empty Android
                        // ID is cached but never written to the file, so later calls return the
                        // empty string. A null Android ID leaves the cache null, so the next call
                        // tries again.
                        if(TextUtils.isEmpty(cachedId)){
                            cachedId = DeviceInfo2.getAndroidId(context);
                            if(!TextUtils.isEmpty(cachedId)){
                                FileUtils3.appendTextInStorage(context, storageKey, tag + separator + cachedId,"\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Elapsed time is printed only above the threshold, and the throwable is rethrown
                // unchanged.
                long timeSpent = System.currentTimeMillis() - startTime;
                if (timeSpent > 1708420016267L){
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        String result = cachedId;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1708420016267L){
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads one column from the first row the provider returns. Anything other than a two-part
     * value whose key equals tag leaves the result as the empty string.
     */
    public static String queryFromProvider(Context context, String tag){
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String oaid = "";
        Uri withId = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(withId, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing. The Exception catch turns that into an empty result after printing the
                // stack trace.
                String value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts != null && parts.length == 2) {
                    String key = parts[0];
                    if (!TextUtils.isEmpty(key) && key.equals(tag)) {
                        oaid = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Only Throwables that are not Exceptions reach this branch, so the cursor is closed
            // here before the rethrow.
            if (cursor != null) {
                cursor.close();
            }
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1708420016267L){
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Closes the cursor after both the normal path and the caught Exception.
        if (cursor != null) {
            cursor.close();
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1708420016267L){
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Reads only the first clip item as text and applies the same two-part key check as
     * queryFromProvider. A clip that splits into three parts, or has a different key, gives the
     * empty string.
     */
    public static String readFromClipboard(Context context, String tag) {
        long startTime = System.currentTimeMillis();
        String oaid = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // проверка того, что Clipboard Manager существует и в нём есть Primary Clip
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // getText returns null for items that hold no text, which leaves the result empty.
                CharSequence value = clip.getItemAt(0).getText();
                if (value != null) {
                    String[] parts = value.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts != null && parts.length == 2) {
                        String key = parts[0];
                        if (!TextUtils.isEmpty(key) && key.equals(tag)) {
                            oaid = parts[1];
                            long timeSpent = System.currentTimeMillis() - startTime;
                            if (timeSpent > 1708420016267L){
                                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return oaid;
                        }
                    }
                }
            }
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1708420016267L){
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

}
