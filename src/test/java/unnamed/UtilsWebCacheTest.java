/*
 * Runs a loopback HTTP server that serves one gzipped, cacheable HTML page and counts the requests
 * it answers. It then checks the app's web cache end to end through the dispatcher, plus a WebView
 * setting and the asset resolver. startServer runs before each test: it binds a free port and
 * starts a daemon thread that gives every connection the same fixed response. stopServer closes
 * the socket, which makes accept throw and so ends that thread. The cache test fetches twice,
 * reads the stored entry directly and then clears it, and hits shows whether the network was used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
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

/**
 * The web page cache as the app joins it: WebEventDispatcher forwards to the handler the app registered, whose OkHttp
 * client keeps the gzipped page through GzCacheInterceptor; DiskCacheReader answers it from disk.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsWebCacheTest {
    /**
     * The page holds non-ASCII text, so a wrong charset anywhere in the chain would break the
     * string comparisons.
     */
    private static final String PAGE = "<html><body>一字千金</body></html>";

    private ServerSocket server;
    /**
     * Written by the serving thread and read by the test thread, hence atomic.
     */
    private final AtomicInteger hits = new AtomicInteger();

    /** A one-page HTTP server on this machine that sends the page gzipped and cacheable. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the socket listens on loopback only with a
        // backlog of 5.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, which must happen before gz.size() is taken
        // for Content-Length.
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(PAGE.getBytes(StandardCharsets.UTF_8));
        }
        Thread serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Discards the request line and headers up to the blank line that ends them,
                    // or up to end of stream if the client closes early.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // request line and headers
                    }
                    // Counted once per request, after its headers are read.
                    hits.incrementAndGet();
                    OutputStream out = socket.getOutputStream();
                    // max-age=600 lets the client store the page, and Connection: close fits the
                    // one-request-per-socket loop.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Encoding: gzip\r\n"
                            + "Cache-Control: max-age=600\r\nConnection: close\r\nContent-Length: " + gz.size() + "\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.write(gz.toByteArray());
                    out.flush();
                } catch (IOException closed) {
                    // Any IOException ends the thread, including the one accept throws once
                    // stopServer closes the socket.
                    return;
                }
            }
        });
        // As a daemon the thread cannot keep the test JVM alive.
        serving.setDaemon(true);
        serving.start();
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    @Test
    public void theAppsWebCacheAnswersAFetchedPageFromDisk() throws Exception {
        // the app (MainApplication) registered its cache handler with the page dispatcher the page's client asks
        WebEventDispatcher dispatcher = WebEventDispatcher.getInstance();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/idiom/index.html";

        // The mime type comes back as "text/html", without the charset parameter of the
        // Content-Type header.
        WebResourceResponse first = dispatcher.interceptRequest(url);
        assertEquals("text/html", first.getMimeType());
        assertEquals(PAGE, read(first.getData()));
        WebResourceResponse again = dispatcher.interceptRequest(url);
        assertEquals(PAGE, read(again.getData()));
        // Two answers but only one request reached the server, so the second was served without
        // the network.
        assertEquals("the second answer came from the disk cache", 1, hits.get());

        // DiskCacheReader reads the gzipped page OkHttp stored (through GzCacheInterceptor) straight from its files
        assertEquals(PAGE, read(dispatcher.readResource(url)));
        // The same path with a different query is a different entry and gives null, as does an
        // empty URL.
        assertNull(dispatcher.readResource(url + "?other"));
        assertNull(dispatcher.readResource(""));

        // After clearCache the entry read above is gone.
        dispatcher.clearCache();
        assertNull(dispatcher.readResource(url));
    }

    @Test
    public void theHelpersWebViewLoadsNoInsecureContentIntoASecurePage() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewHelper.initWebView(RuntimeEnvironment.getApplication(), webView, false);
        // With false passed in, the helper sets mixed content to never allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void thePreloadedAssetListAnswersAPageAssetWithTheDefaultBasePath() throws Exception {
        AssetResolver resolver = new AssetResolver().init(RuntimeEnvironment.getApplication()).setUseCache(true).preload();
        InputStream asset = null;
        // Polls every 10 ms, up to 500 times (about 5 s), because openFile returns null until the
        // preloaded list answers.
        for (int i = 0; i < 500 && asset == null; i++) {
            Thread.sleep(10);
            asset = resolver.openFile("http://127.0.0.1/images/clock_font.png");
        }
        assertNotNull("the preloaded list names the asset by its path", asset);
        asset.close();
    }

    /**
     * Drains the stream in 256-byte chunks until read returns -1, closes it, and decodes the bytes
     * as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream data = in) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            for (int n; (n = data.read(buf)) > 0; ) {
                page.write(buf, 0, n);
            }
            return new String(page.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
