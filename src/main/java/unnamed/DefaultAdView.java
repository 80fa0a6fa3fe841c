/*
 * Downloads a URL into a file over HttpURLConnection, reporting the running byte count through
 * onProgress and then calling onComplete with the finished file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

/** The default update download: streams the APK over HTTP into the target file, telling the progress. */
public class DefaultAdView extends DownloadTask {
    @Override
    public void saveContent(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            // Any non-2xx status throws HttpException before the target file is opened, so an
            // existing file is not truncated by a failed request.
            if (code < 200 || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            // getContentLength gives -1 when the server sends no length, and that -1 is then
            // passed to onProgress as the total.
            long total = connection.getContentLength();
            long done = 0;
            // Both streams close before onComplete runs, so the file is fully written when the
            // callback sees it. The finally block disconnects even when reading throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    onProgress(done, total);
                }
            }
            onComplete(target);
        } finally {
            connection.disconnect();
        }
    }
}
