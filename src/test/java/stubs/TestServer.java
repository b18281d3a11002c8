package stubs;

import java.io.IOException;

import stubs.server.StubServer;

/**
 * The server stand-in for the tests: one per class loader (each Robolectric sandbox has its own), started on a
 * free port, the app pointed at it. Call get() before the test first uses network.ApiClient (in @Before): the
 * app's client reads its base URL once.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /** The running stand-in, its data fresh from the data file. */
    public static synchronized StubServer get() throws IOException {
        if (server == null) server = StubServer.start(0);
        System.setProperty("api.base.url", server.url());
        System.setProperty("socket.url", server.socketUrl());
        server.reset();
        return server;
    }
}
