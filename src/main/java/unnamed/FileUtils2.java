/*
 * Static helpers for streams and files: one copies an input stream into an output stream and
 * closes both, the other clears a directory tree.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * Copies in 512-byte chunks, writing only the count actually read each time; both streams are
     * closed once read returns -1, so neither can be reused afterwards.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[512];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                inputStream.close();
                outputStream.close();
                return;
            }
        }
    }

    public static void deleteRecursive(String directory, boolean recursive) {
        if (TextUtils.isEmpty(directory)) {
            return;
        }
        File file = new File(directory);
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories get the same flag, so with recursive false every file in the
                    // tree is removed but all the directories remain.
                    deleteRecursive(child.getAbsolutePath(), recursive);
                } else {
                    child.delete();
                }
            }
        }
        // 如果recursive为true，删除它自己
        if (recursive) {
            file.delete();
        }
    }
}
