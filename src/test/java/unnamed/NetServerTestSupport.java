/*
 * Helpers shared by the network tests: one starts a server and points HostConfig at it, the other
 * waits for a callback value while running the main looper.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/** Starts the local server stand-in on a free loopback port and points the server setting at it. */
final class NetServerTestSupport {

    private NetServerTestSupport() {
    }

    static LocalServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getBaseUrl then reports the port actually
        // bound.
        LocalServer server = LocalServer.start(0);
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Waits for a callback, running the main looper (where the default queue answers) meanwhile. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // After 15 s without a callback it returns null, and the callers' instanceof checks then
        // fail with "null" as their message.
        long end = System.currentTimeMillis() + 15000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
