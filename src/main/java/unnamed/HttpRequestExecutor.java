/*
 * Performs blocking HTTP requests with HttpURLConnection and returns the response body as one
 * string. execute chooses a GET or POST connection from the builder's method. Any status outside
 * 200–299 becomes an HttpException; otherwise the body is read as UTF-8 line by line. Both paths
 * URL-encode the builder's query parameters as key=value pairs: GET appends them to the URL and
 * POST writes them as the request body. shouldCache returns false, so results are not cached.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpRequestExecutor extends BaseRequestExecutor {

    @Override
    public String execute(HttpRequestBuilder requestBuilder) throws Exception {
        // 按请求方法打开连接
        HttpURLConnection connection = openConnection2(requestBuilder);

        // 获取返回码
        int code = connection.getResponseCode();
        // Only 200–299 count as success. For example, a 404 disconnects and throws an
        // HttpException carrying 404 and the status message.
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new HttpException(code, connection.getResponseMessage());
        }

        // 获取返回流
        BufferedReader br = new BufferedReader(
            new InputStreamReader(connection.getInputStream(), "utf-8")
        );
        StringBuilder result = new StringBuilder();
        String tmp;
        // readLine strips line terminators and they are not added back, so a body of "a\nb" comes
        // back as "ab".
        while ((tmp = br.readLine()) != null) {
            result.append(tmp);
        }
        connection.disconnect();

        return result.toString();
    }

    /**
     * GET请求设置参数
     */
    private HttpURLConnection buildGetConnection(HttpRequestBuilder builder) throws
        IOException {
        StringBuilder urlBuilder = new StringBuilder(builder.getUrl());
        //get请求参数添加
        Map<String, String> params = builder.getQueryParams();
        // size() is called without a null check, so getQueryParams must not return null on this
        // path, unlike encodeParams, which accepts null.
        if (params.size() > 0) {
            urlBuilder.append("?");
            urlBuilder.append(encodeParams(params));
        }
        String url = urlBuilder.toString();
        // 打开 HttpURLConnection 连接
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoInput(true);
        // 禁止用缓存
        connection.setUseCaches(false);
        // 连接超时设置
        connection.setConnectTimeout(10000);
        // HTTP method，另外还有post put delete等
        connection.setRequestMethod("GET");
        // 设置请求头
        setHeaders(builder.getHeaders(), connection);
        // Connects explicitly here, whereas the POST path connects implicitly when its output
        // stream is requested.
        connection.connect();
        return connection;
    }

    /**
     * POST请求设置参数
     */
    private HttpURLConnection buildPostConnection(HttpRequestBuilder builder)
        throws IOException {
        // 打开 HttpURLConnection 连接
        HttpURLConnection connection = (HttpURLConnection)
            new URL(builder.getUrl()).openConnection();

        // doOutput must be set before getOutputStream is called. Both paths set only a 10-second
        // connect timeout and no read timeout.
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");

        // 设置请求头
        setHeaders(builder.getHeaders(), connection);

        // 设置参数
        String paramsStr = encodeParams(builder.getQueryParams());
        // For POST, the query parameters go in the body rather than the URL. For example, a map
        // iterating a=1 then b="x y" writes a=1&b=x+y.
        OutputStream os = connection.getOutputStream();
        os.write(paramsStr.getBytes("utf-8"));
        return connection;
    }

    /**
     * 将参数map拼接成 key=value&key=value 形式的字符串
     *
     * @param params Key-value type parameter pairs.
     */
    private String encodeParams(Map<String, String> params) throws IOException {
        // Null or empty params yield "", so POST writes an empty body; GET checks the size itself
        // and then adds no '?'.
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder paramsBuilder = new StringBuilder();
        // Pairs follow the map's keySet iteration order. String.valueOf turns a null value into
        // the text "null", so a→null encodes as a=null.
        for (String key : params.keySet()) {
            paramsBuilder.append(URLEncoder.encode(key, "UTF-8"));
            paramsBuilder.append("=");
            paramsBuilder.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            paramsBuilder.append("&");
        }
        //删除最后一个拼接的字符&
        paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        return paramsBuilder.toString();
    }

    /**
     * 为 HttpURLConnection 添加请求头
     */
    private void setHeaders(Map<String, String> headers, HttpURLConnection conn) {
        for (String key : headers.keySet()) {
            conn.setRequestProperty(key, headers.get(key));
        }
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    private HttpURLConnection openConnection2(HttpRequestBuilder requestBuilder)
        throws IOException {
        // The match ignores case, and every other method, including PUT or DELETE, is sent as a
        // POST.
        if (requestBuilder.getMethod().equalsIgnoreCase("GET")) {
            return buildGetConnection(requestBuilder);
        }
        return buildPostConnection(requestBuilder);
    }
}
