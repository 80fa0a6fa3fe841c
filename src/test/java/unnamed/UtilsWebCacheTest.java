package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The web page cache: OkHttp with GzCacheInterceptor keeps the gzipped page, DiskCacheReader answers it from disk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsWebCacheTest {
    private static final String PAGE = "<html><body>一字千金</body></html>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServerSocket server;
    private final AtomicInteger hits = new AtomicInteger();

    /** A one-page HTTP server on this machine that sends the page gzipped and cacheable. */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(PAGE.getBytes(StandardCharsets.UTF_8));
        }
        Thread serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // request line and headers
                    }
                    hits.incrementAndGet();
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Encoding: gzip\r\n"
                            + "Cache-Control: max-age=600\r\nConnection: close\r\nContent-Length: " + gz.size() + "\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.write(gz.toByteArray());
                    out.flush();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    @Test
    public void aFetchedPageIsAnsweredFromTheDiskCache() throws Exception {
        File cacheDir = folder.newFolder("web");
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, 1024 * 1024))
                .addNetworkInterceptor(new GzCacheInterceptor())
                .build();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/idiom/index.html";

        try (Response first = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(PAGE, first.body().string());
        }
        try (Response again = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertNotNull(again.cacheResponse());
            assertEquals(PAGE, again.body().string());
        }
        assertEquals(1, hits.get());

        try (InputStream cached = DiskCacheReader.openCache(cacheDir, url)) {
            assertNotNull(cached);
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            for (int n; (n = cached.read(buf)) > 0; ) {
                page.write(buf, 0, n);
            }
            assertEquals(PAGE, new String(page.toByteArray(), StandardCharsets.UTF_8));
        }
        assertNull(DiskCacheReader.openCache(cacheDir, url + "?other"));
        assertNull(DiskCacheReader.openCache(cacheDir, ""));
    }
}
