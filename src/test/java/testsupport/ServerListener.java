package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.server.StubServer;

/**
 * Starts the stand-in server once for the test JVM, before any test class loads the app, and points
 * the app's {@code bulu.api.base} setting at it. Surefire registers it as a listener.
 */
public final class ServerListener extends RunListener {
    private static StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server();
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("bulu.api.base", server.baseUrl());
        }
        return server;
    }
}
