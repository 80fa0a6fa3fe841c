/*
 * Static helpers read text from assets, files or byte arrays and write bytes, strings and bitmaps
 * to files. Other helpers create files or clear and delete directory trees. The writers call
 * createFile first, so parent directories and the target exist before a stream opens. Every stream
 * is closed through closeQuietly in a finally block. Failures are printed and turned into null,
 * false, or whatever text was read so far, rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils4 {
    /**
     * A null-tolerant close that prints and swallows any exception, so cleanup in finally blocks
     * cannot replace the method's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns null for a null context or an empty path. If the asset cannot be opened, the caught
     * exception leaves the builder empty and an empty string is returned.
     */
    public static String readAsset(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder result = new StringBuilder();
        try {
            isr = new InputStreamReader(context.getResources().getAssets().open(filePath));
            br = new BufferedReader(isr);
            String line = null;
            // readLine strips line terminators, so lines are joined without breaks: an asset
            // holding "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return result.toString();
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() ||
                TextUtils.isEmpty(filePath) || format == null) {
            return false;
        }
        boolean success = false;
        FileOutputStream fos = null;
        try {
            // Missing parent directories are made here first; without this step, FileOutputStream
            // fails when the parent folder is absent.
            createFile(filePath);

            fos = new FileOutputStream(filePath);
            // Quality 100 is the top of the 0–100 range, and PNG ignores it because it is
            // lossless. The result is compress's own success flag.
            success = bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return success;
    }

    /**
     * Returns null for an empty path or a missing file. If reading fails part way, it returns the
     * text read so far with line breaks removed.
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder result = new StringBuilder();
        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return result.toString();
    }

    /**
     * Deletes a directory's contents but not the directory itself. It returns true only when at
     * least one subdirectory was met, so a directory holding only files yields false, as does a
     * missing path or a plain file.
     */
    public static boolean clearDirectory(String filePath) {
        boolean flag = false;
        File dir = new File(filePath);
        if (!dir.exists()) {
            return flag;
        } else {
            if (!dir.isDirectory()) {
                return flag;
            }
        }
        String[] tempList = dir.list();
        File temp = null;
        for (String child : tempList) {
            // Avoids doubling the separator: "/data/x/" plus "a" and "/data/x" plus "a" both give
            // "/data/x/a".
            if (filePath.endsWith(File.separator)) {
                temp = new File(filePath + child);
            } else {
                temp = new File(filePath + File.separator + child);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            // A subdirectory is first emptied recursively and then removed through deleteFile, on
            // a path joining filePath, a decoded string and the child name.
            if (temp.isDirectory()) {
                clearDirectory(filePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + child);
                deleteFile(filePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + child);
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Returns true only after both write and flush succeed. isAppend chooses between appending to
     * an existing file and truncating it.
     */
    public static boolean writeBytes(byte[] data, String filePath, boolean isAppend) {
        if (data == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean success = false;
        FileOutputStream fos = null;
        try {
            File file = createFile(filePath);
            fos = new FileOutputStream(file, isAppend);
            fos.write(data);
            fos.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return success;
    }

    /**
     * Creates any missing parent directories and an empty file, and leaves an existing file as it
     * is. A path with no parent directory makes getParentFile return null, which ends in the catch
     * and returns null.
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Clears the path as a directory first, because File.delete removes only empty directories.
     * For a plain file the clear step returns at once, and the file itself is deleted.
     */
    public static void deleteFile(String strPath) {
        try {
            clearDirectory(strPath);
            File fd = new File(strPath);
            fd.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gunzips the bytes when they start with the gzip magic and otherwise reads them as plain
     * text, joining lines without breaks. Callers must pass at least two bytes, because bytes[0]
     * and bytes[1] are read before the try.
     */
    public static String readCompressedString(byte[] bytes) {
        // Example: the bytes 0x1f and 0x8b give (0x1f << 8) | 0x8b = 0x1f8b. Sign extension of
        // bytes[0] does not affect the match, because 0x1f is positive.
        int magics = (bytes[0] << 8) | (bytes[1] & 0xff);
        // first two bytes of a gzip stream, read big-endian
        boolean isCompressed = magics == 0x1f8b;

        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            if (isCompressed) {
                in = new GZIPInputStream(bais);
            } else {
                in = bais;
            }
            // The charset name comes from StringDecoder.decode, and the reader buffers 1000
            // characters.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[] {}, new byte[] {})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        return sb.toString();
    }

    /**
     * Empty content counts as failure, so this method never creates or truncates a file to zero
     * length. The data is flushed to the file when closeQuietly closes the writer in the finally
     * block.
     */
    public static boolean writeString(String filePath, String content, boolean append) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean success = false;
        FileWriter fw = null;
        try {
            createFile(filePath);

            fw = new FileWriter(filePath, append);
            fw.write(content);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }

        return success;
    }
}
