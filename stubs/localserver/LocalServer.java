// Stand-in for the app's servers (ad framework, statistics and account services), for tests and local runs.
// The ad and account answers are plain: config from the shipped data file, a guest with no binding, and GDT's
// server-to-server bids at the eCPM the data file's position config gives the ad.
package localserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A small HTTP server on this machine that answers the app's requests. Paths carry no meaning (the app's paths
 * are empty), so each request's kind is told from what its body carries:
 * <ul>
 * <li>{@code stat-upload}: a gzipped JSON body (statistics batch): stored, answered with the event names;</li>
 * <li>{@code account}: Base64 of gzipped JSON (the account server's encoding): recorded, answered with a status;</li>
 * <li>{@code ad-json}: Base64 of JSON (signed ad framework request, device JSON in a header): a non-empty
 * payload is stored as an upload/report, and every one is answered, encoded, with the data file's answer;</li>
 * <li>{@code protobuf}: a protobuf message (global config, ad position config, GDT's bidding): answered with the
 * data file's message of that kind inside a NetProtobuf.Response, GDT's bids priced from the ad position config;</li>
 * <li>{@code fetch}: a GET without the device header: the data file's answer as plain JSON.</li>
 * </ul>
 * Everything received is kept and listed back by {@code GET /_local/records}.
 */
public final class LocalServer {

    public static final String DEFAULT_DATA_FILE = "stubs/localserver/ad-config.json";
    public static final int DEFAULT_PORT = 8765;
    private static final String RECORDS_PATH = "/_local/records";

    /** One request as received and decoded. */
    public static final class Record {
        public final String kind;
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        /** The decoded body: JSON text, or the protobuf message as JSON. */
        public final String body;

        Record(String kind, String method, String path, Map<String, String> headers, String body) {
            this.kind = kind;
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("kind", kind).put("method", method).put("path", path)
                    .put("headers", new JSONObject(headers)).put("body", body);
        }
    }

    private final ServerSocket socket;
    private final JSONObject data;
    private final Thread acceptor = new Thread(this::acceptLoop, "local-server");
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final List<Record> records = new ArrayList<>();
    private int pendingHttpErrors;
    private int pendingHttpStatus;
    private int pendingDelays;
    private long pendingDelayMs;
    private Integer pendingCode;
    private String pendingMessage;

    private LocalServer(ServerSocket socket, JSONObject data) {
        this.socket = socket;
        this.data = data;
    }

    /** Starts a server on a loopback port (0: a free one) with the data file shipped beside this class. */
    public static LocalServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_DATA_FILE));
    }

    public static LocalServer start(int port, File dataFile) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
        LocalServer server = new LocalServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), data);
        server.acceptor.setDaemon(true);
        server.acceptor.start();
        return server;
    }

    /** {@code [port] [data file]}: serves until stopped; point the app at the printed base address. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        LocalServer server = start(port, dataFile);
        System.out.println("local server at " + server.getBaseUrl() + " (data: " + dataFile + ")");
        server.acceptor.join();
    }

    /** The base address to give the app's server setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
        workers.shutdownNow();
    }

    public synchronized List<Record> records() {
        return new ArrayList<>(records);
    }

    public synchronized List<Record> records(String kind) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (record.kind.equals(kind)) {
                found.add(record);
            }
        }
        return found;
    }

    /** Answers the next {@code count} requests with this HTTP status and a one-line text. */
    public synchronized void failNext(int count, int httpStatus) {
        pendingHttpErrors = count;
        pendingHttpStatus = httpStatus;
    }

    /** Holds the answers of the next {@code count} requests for this long. */
    public synchronized void delayNext(int count, long millis) {
        pendingDelays = count;
        pendingDelayMs = millis;
    }

    /** Answers the next request with this error code and message, in the form of its kind. */
    public synchronized void answerNextWithError(int code, String message) {
        pendingCode = code;
        pendingMessage = message;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException | RejectedExecutionException e) {
                return;
            }
        }
    }

    /**
     * Only one request is read per connection, and write closes it with Connection: close, unlike
     * HTTP/1.1, which keeps a connection open for more requests by default.
     */
    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String path = parts.length > 1 ? parts[1] : "/";
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                // header names may be empty: the app's header names are stripped
                int colon = line.indexOf(':');
                String name = colon < 0 ? line : line.substring(0, colon).trim();
                String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                headers.put(name.toLowerCase(), value);
            }
            byte[] body = readBody(in, headers);
            respond(c.getOutputStream(), method, path, headers, body);
        } catch (IOException | JSONException e) {
            // the client went away or sent something unreadable: nothing to answer
        }
    }

    private void respond(OutputStream out, String method, String path, Map<String, String> headers, byte[] body)
            throws IOException, JSONException {
        // Listing requests return before the pending failure, delay and error are taken, so
        // reading the records never uses one up.
        if (path.startsWith(RECORDS_PATH)) {
            JSONArray list = new JSONArray();
            for (Record record : records()) {
                list.put(record.toJson());
            }
            write(out, 200, "application/json", list.toString(2).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int httpStatus = 0;
        long delay = 0;
        Integer code;
        String message;
        synchronized (this) {
            if (pendingHttpErrors > 0) {
                pendingHttpErrors--;
                httpStatus = pendingHttpStatus;
            }
            if (pendingDelays > 0) {
                pendingDelays--;
                delay = pendingDelayMs;
            }
            // The error answer serves exactly one request, unlike the counted failures and delays;
            // when a failure is also pending, that request gets the HTTP failure and still uses up
            // the error answer.
            code = pendingCode;
            message = pendingMessage;
            pendingCode = null;
        }
        Answer answer = answer(method, path, headers, body, code, message);
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (httpStatus > 0) {
            write(out, httpStatus, "text/plain", ("status " + httpStatus).getBytes(StandardCharsets.US_ASCII));
        } else {
            write(out, 200, answer.contentType, answer.body);
        }
    }

    private static final class Answer {
        final String contentType;
        final byte[] body;

        Answer(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private Answer answer(String method, String path, Map<String, String> headers, byte[] body, Integer code,
                          String message) throws JSONException, IOException {
        if (isGzip(body)) {
            String json = new String(gunzip(body), StandardCharsets.UTF_8);
            record("stat-upload", method, path, headers, json);
            JSONObject reply = code != null ? new JSONObject().put("", code)
                    : new JSONObject().put("", new JSONObject().put("", data.getJSONArray("eventNames")));
            return new Answer("application/json", gzip(reply.toString().getBytes(StandardCharsets.UTF_8)));
        }
        byte[] decoded = base64(body);
        if (decoded != null && isGzip(decoded)) {
            String json = new String(gunzip(decoded), StandardCharsets.UTF_8);
            record("account", method, path, headers, json);
            // the account service's status: code (1 = done) and result (0 = no error)
            JSONObject status = code != null ? new JSONObject().put("", code).put("msg", message)
                    : new JSONObject(data.getJSONObject("accountStatus").toString());
            JSONObject reply = new JSONObject().put("", status).put("data", guest());
            return new Answer("application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (decoded != null && decoded.length > 0 && decoded[0] == '{') {
            String json = new String(decoded, StandardCharsets.UTF_8);
            JSONObject payload = new JSONObject(json);
            Object inner = payload.opt("");
            boolean upload = inner instanceof JSONArray && ((JSONArray) inner).length() > 0
                    || inner instanceof JSONObject && ((JSONObject) inner).length() > 0;
            record(upload ? "ad-json/upload" : "ad-json/query", method, path, headers, json);
            return new Answer("text/plain", encodedJson(code != null ? error(code) : success()));
        }
        if ("GET".equals(method) && body.length == 0) {
            if (headers.containsKey("")) {
                // a signed ad framework request made as a GET: the device JSON is in the header
                record("ad-json/query", method, path, headers, headers.get(""));
                return new Answer("text/plain", encodedJson(code != null ? error(code) : success()));
            }
            record("fetch", method, path, headers, "");
            JSONObject reply = code != null ? error(code) : success();
            return new Answer("application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
        return protobuf(method, path, headers, body, code, message);
    }

    private Answer protobuf(String method, String path, Map<String, String> headers, byte[] body, Integer code,
                            String message) throws JSONException, IOException {
        JSONArray kinds = data.getJSONArray("protobuf");
        for (int i = 0; i < kinds.length(); i++) {
            JSONObject kind = kinds.getJSONObject(i);
            Message request = parse(kind.getString("request"), body);
            if (request == null) {
                continue;
            }
            record("protobuf/" + kind.getString("name"), method, path, headers, JsonFormat.printToString(request));
            NetProtobuf.Response.Builder reply = NetProtobuf.Response.newBuilder();
            if (code != null) {
                reply.setCode(code).setMsg(message == null ? "" : message);
            } else {
                Message.Builder data = newBuilder(kind.getString("reply"));
                JsonFormat.merge(kind.getJSONObject("data").toString(), data);
                if (request instanceof GDTS2SBiddingBean.Req) {
                    bid((GDTS2SBiddingBean.Req) request, (GDTS2SBiddingBean.Resp.Builder) data);
                }
                reply.setCode(0).setData(ByteString.copyFrom(data.build().toByteArray()));
            }
            return new Answer("application/x-protobuf", reply.build().toByteArray());
        }
        record("other", method, path, headers, new String(body, StandardCharsets.UTF_8));
        return new Answer("application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * GDT's server-to-server bidding: a bid for each impression whose tag id is an ad of the data file's position
     * config, at that ad's eCPM in cents, with its win and loss notices on this server. With no such ad the reply
     * has no seat bid, which the app reads as no bid.
     */
    private void bid(GDTS2SBiddingBean.Req request, GDTS2SBiddingBean.Resp.Builder reply) throws JSONException {
        JSONArray kinds = data.getJSONArray("protobuf");
        JSONArray ads = new JSONArray();
        for (int i = 0; i < kinds.length(); i++) {
            if (kinds.getJSONObject(i).getString("name").equals("ad-position")) {
                ads = kinds.getJSONObject(i).getJSONObject("data").getJSONArray("configs");
            }
        }
        String id = UUID.randomUUID().toString();
        GDTS2SBiddingBean.SeatBid.Builder seat = GDTS2SBiddingBean.SeatBid.newBuilder();
        for (GDTS2SBiddingBean.Imp imp : request.getImpList()) {
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (ad.getString("ad_id").equals(imp.getTagid())) {
                    String notice = getBaseUrl() + "_local/gdt-bidding/" + id;
                    // The price is the eCPM in cents, rounded: an ecpm of 12.345 in the data file
                    // bids 1235.
                    seat.addBid(GDTS2SBiddingBean.Bid.newBuilder().setId(id).setImpid(imp.getTagid())
                            .setPrice(Math.round(ad.getDouble("ecpm") * 100)).setNurl(notice + "/win")
                            .setLurl(notice + "/loss").setW(imp.getVideo().getW()).setH(imp.getVideo().getH()));
                }
            }
        }
        reply.setId(id).setBidid(id).setToken(id);
        if (seat.getBidCount() > 0) {
            reply.addSeatbid(seat);
        }
    }

    /** The request as this kind's message, if it is one: every field it carries is a field of the message. */
    private static Message parse(String className, byte[] body) {
        try {
            Message message = newBuilder(className).mergeFrom(body).build();
            return message.getUnknownFields().asMap().isEmpty() ? message : null;
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            return null;
        }
    }

    private static Message.Builder newBuilder(String className) {
        try {
            return (Message.Builder) Class.forName(className).getMethod("newBuilder").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no message class " + className, e);
        }
    }

    /** The data file's answer, with the server time it gives the app. */
    private JSONObject success() throws JSONException {
        JSONObject answer = new JSONObject(data.getJSONObject("answer").toString());
        answer.put("currentTimeStamp", System.currentTimeMillis());
        return new JSONObject().put("", answer);
    }

    private JSONObject guest() throws JSONException {
        return success().getJSONObject("");
    }

    private static JSONObject error(int code) throws JSONException {
        return new JSONObject().put("", code);
    }

    private static byte[] encodedJson(JSONObject json) {
        return Base64.getEncoder().encode(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void record(String kind, String method, String path, Map<String, String> headers,
                                     String body) {
        records.add(new Record(kind, method, path, headers, body));
    }

    private static boolean isGzip(byte[] bytes) {
        return bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b;
    }

    /** The Base64 text's bytes, or null when the body is not Base64 text. */
    private static byte[] base64(byte[] body) {
        if (body.length == 0) {
            return null;
        }
        try {
            return Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] gunzip(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return readAll(in);
        }
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                out.write(readExactly(in, size));
                readLine(in);
            }
            readLine(in);
            return out.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length));
    }

    private static byte[] readExactly(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return bytes;
    }

    private static void write(OutputStream out, int status, String contentType, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
