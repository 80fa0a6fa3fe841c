/*
 * Static helpers that create files and attach them to Intents. On API 24 (N) and later, files are
 * exposed as FileProvider content URIs with a read grant and an optional write grant. Older
 * versions use a plain file URI with no flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileIntentUtils {


    private FileIntentUtils() {
    }


    /**
     * Joins parent and child with the separator, so "/a/b" and "c/d.txt" give "/a/b/c/d.txt", with
     * "/a/b/c" created first if missing. Failures are printed and swallowed, so the returned File
     * may not exist.
     */
    public static File ensureFile(String parent, String child) {
        File file = new File(parent + File.separator + child);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    boolean mkdirs = parentFile.mkdirs();
                }
                boolean newFile = file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Flags are added only on API 24+, where content URIs need an explicit grant.
     */
    public static void addGrantFlags(Intent intent, boolean write2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(write2){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest. FileProvider throws IllegalArgumentException for a file
        // outside its configured paths.
        return FileProvider.getUriForFile(context,
                context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(write){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static Uri getShareUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * The caller supplies the URI, so it should already suit the running version, for example one
     * from getShareUri.
     */
    public static void setDataAndTypeWithFlags(Intent intent, String type, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(write){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }
}
