/*
 * Serves one canned reply per connection from a loopback socket on a free port. A daemon thread
 * accepts each client, reads the request headers up to the blank line, skips the body by its
 * Content-Length, and writes the current reply with Connection: close. Tests set the reply with
 * answer or answerBytes before the app makes its request. The constructor points the HostConfig
 * property at this server and close clears it, so the class is meant for try-with-resources.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The app's server on this machine, for the config-store and account-pay tests (HostConfig points the app at
 * it). It answers every request either as the ad framework's JSON server does (Base64 of {"": data}: the hidden
 * keys are empty, so "" is both the reply code, 0 when data is an object, and the data) or with raw bytes (a
 * protobuf reply). A plain socket server: the app's requests carry a header with an empty (hidden) name, which
 * stricter HTTP servers refuse.
 */
final class AccountPayServer implements AutoCloseable {
    private final ServerSocket socket;
    /**
     * Volatile because the test thread sets it while the acceptor thread reads it; it starts as an
     * empty body.
     */
    private volatile byte[] reply = new byte[0];

    AccountPayServer() throws Exception {
        // Port 0 takes any free port; the socket is bound to loopback only, with a backlog of 50.
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                // One request per connection: the socket is closed after each answer, matching the
                // Connection: close header that is sent.
                try (Socket client = socket.accept()) {
                    answer(client);
                } catch (Exception closedOrGone) {
                    // the test closed the server, or the client went away
                }
            }
        });
        // A daemon thread, so a server that is never closed does not keep the JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty(HostConfig.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
    }

    private void answer(Socket client) throws Exception {
        InputStream in = client.getInputStream();
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase().startsWith("content-length:")) {
                // 15 is the length of "content-length:"; the header name is matched regardless of
                // case.
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        // Reads and drops the body one byte at a time, stopping early at end of stream.
        for (int i = 0; i < length && in.read() >= 0; i++) {
            // the request body carries nothing these tests look at
        }
        // The reply is read once per request, so a change the test makes mid-request affects only
        // later requests.
        byte[] body = reply;
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads up to a line feed or end of stream and drops carriage returns, so a blank line
        // comes back empty and ends the header loop.
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    AccountPayServer answer(JSONObject data) throws Exception {
        // Replaces the reply for all later requests, and returns this so calls can be chained.
        reply = Convert.encode(new JSONObject().put("", data).toString()).getBytes(StandardCharsets.UTF_8);
        return this;
    }

    AccountPayServer answerBytes(byte[] body) {
        reply = body;
        return this;
    }

    @Override
    public void close() throws Exception {
        socket.close();
        // Clears the host property so later tests do not reach this closed port.
        System.clearProperty(HostConfig.PROPERTY);
    }
}
