/*
 * Opens a cached response body stored as a pair of files in a directory, where both file names
 * come from the MD5 of a key string. The header file is scanned for a gzip Content-Encoding line,
 * and when one is found the body is returned through Okio's gzip decoder; otherwise the raw file
 * stream is returned.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    private static final int TYPE_PLAIN = 0;
    private static final int TYPE_GZIP = 1;


    /**
     * Returns null for an empty key, when either file is missing, or on any exception; the caller
     * must close the returned stream.
     */
    public static InputStream openCache(File file, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Lowercase hex of the MD5 of the key's UTF-8 bytes, always 32 characters long.
        String hex = ByteString.encodeUtf8(str.toString()).md5().hex();
        // <md5>.0 holds the response headers, <md5>.1 the body
        File file2 = new File(file.getAbsolutePath(), hex + ".0");
        File file3 = new File(file.getAbsolutePath(), hex + ".1");
        if (file2.exists() && file3.exists()) {
            try {
                int type = 0;
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file2), 1024);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        // Both words must appear on the same header line, and the match is
                        // case-sensitive.
                        if (readLine.contains("Content-Encoding") && readLine.contains("gzip")) {
                            type = 1;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                bufferedReader.close();
                FileInputStream fileInputStream = new FileInputStream(file3);
                if (type == 0) {
                    return fileInputStream;
                }
                // The plain stream is closed so that only the Okio source keeps the body file
                // open.
                fileInputStream.close();
                Source source = Okio.source(file3);
                return Okio.buffer(new GzipSource(source)).inputStream();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
