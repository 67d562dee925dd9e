package com.talvitro.readbook.ui.pksai;

import com.talvitro.readbook.App;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The PK socket's far end: a local server that accepts the WebSocket upgrade, records the path the
 * app asked for and the texts it sends, and sends texts back. While it runs, readbook.server
 * points at it, so it is made before the App starts (in @BeforeClass); close() puts the old
 * address back.
 */
class SocketServer extends WebSocketListener implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();
    private final String previous = System.getProperty(App.SERVER_PROPERTY);
    final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    volatile String path;
    private volatile WebSocket socket;

    SocketServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                path = request.getPath();
                return new MockResponse().withWebSocketUpgrade(SocketServer.this);
            }
        });
        server.start();
        System.setProperty(App.SERVER_PROPERTY, server.url("/").toString());
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(text);
    }

    /** Forgets the last connection and what it received. */
    void reset() {
        if (socket != null) socket.close(1000, null);
        socket = null;
        path = null;
        received.clear();
    }

    boolean open() throws InterruptedException {
        for (int i = 0; i < 100 && socket == null; i++) {
            Thread.sleep(20);
        }
        return socket != null;
    }

    void send(String text) {
        socket.send(text);
    }

    String next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public void close() throws Exception {
        if (socket != null) socket.close(1000, null);
        if (previous == null) System.clearProperty(App.SERVER_PROPERTY);
        else System.setProperty(App.SERVER_PROPERTY, previous);
        server.shutdown();
    }
}
