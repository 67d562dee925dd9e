package com.talvitro.readbook;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests of screens that talk to the server: a local server answers each path the test gives
 * (by path prefix, without the query) with its JSON, and 404 otherwise; readbook.server points
 * the app's HTTP client at it before App starts. Every request is recorded.
 */
public abstract class ServerTestBase {

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer server;
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    protected static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                String path = request.getPath().split("\\?")[0];
                String best = null;
                for (String prefix : ANSWERS.keySet()) {
                    if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                return best == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(ANSWERS.get(best));
            }
        });
        server.start();
        System.setProperty(App.SERVER_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(App.SERVER_PROPERTY);
        server.shutdown();
    }

    @After
    public void clearAnswers() {
        ANSWERS.clear();
        REQUESTS.clear();
    }

    /** The server answers every request whose path starts with pathPrefix (e.g. "/User-Server/login") with json. */
    protected static void answer(String pathPrefix, String json) {
        ANSWERS.put(pathPrefix, json);
    }

    /** The requests so far whose path starts with pathPrefix. */
    protected static List<RecordedRequest> requests(String pathPrefix) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest r : REQUESTS) {
            if (r.getPath().startsWith(pathPrefix)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Lets requests come back and their callbacks run on the main looper. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
