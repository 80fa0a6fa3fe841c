/*
 * Posts a map of string pairs as a URL-encoded form body and writes each line of the response to
 * the log, returning nothing. openConnection gives HTTPS connections an SSLContext built with
 * AppTrustManager and the platform's default hostname verifier, and it sets 3-second connect and
 * read timeouts on every connection. Failures surface as the declared exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 创建Form表单形式HTTP客户端
 */
public class FormHttpClient {
    /**
     * In milliseconds; used for both the connect and the read timeout.
     */
    private static final int TIMEOUT_MS = 3000;

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Created once when the class loads and shared by every HTTPS connection.
     */
    private static final TrustManager[] trustManagers = new TrustManager[]{new AppTrustManager()};

    private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Keys and values are cast to String, so other types throw ClassCastException. Pairs follow
     * the map's iteration order. For example, {a=1, b="x y"} becomes "a=1&b=x+y", and an empty map
     * sends an empty body.
     */
    public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection urlconn = openConnection(url);
        StringBuilder sb = new StringBuilder();
        Iterator<?> iter = params.keySet().iterator();
        while (iter.hasNext()) {
            // Puts '&' before every pair except the first.
            if (sb.length() != 0) {
                sb.append('&');
            }
            String key = (String) iter.next();
            sb.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            sb.append('=');
            sb.append(URLEncoder.encode((String) params.get(key), StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }

        // Must be set before getOutputStream, which needs a connection marked for output.
        urlconn.setDoOutput(true);
        OutputStreamWriter out = new OutputStreamWriter(
                urlconn.getOutputStream());
        Logger4.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        out.write(sb.toString());
        out.flush();
        // The body is closed before getInputStream, which then reads the server's reply.
        out.close();

        Logger4.d(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 获得输入数据
        BufferedReader in = new BufferedReader(new InputStreamReader(
                urlconn.getInputStream()));
        // 读取响应的内容
        String strResponse;
        // The response is only logged, one line at a time.
        while ((strResponse = in.readLine()) != null) {
            Logger4.d(logTag, strResponse);
        }
        in.close();

    }

    /**
     * Plain HTTP connections get only the timeouts.
     */
    private static URLConnection openConnection(final URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();
        if (conn instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext
                    .getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The empty KeyManager array means no client certificate is offered; server trust is
            // decided by AppTrustManager.
            sslContext.init(new KeyManager[0], trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            httpsConn.setSSLSocketFactory(socketFactory);
            httpsConn.setHostnameVerifier(hostnameVerifier);
        }
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }
}
