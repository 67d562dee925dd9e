// Stand-in for the app's backend, which can't be had here: one local server (okhttp's
// MockWebServer) that answers the paths the app calls, on any host, from the data files in
// stubs/server/data and what each call sends. Written from the app's own calls alone.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes are registered by path (without host or query); a request matches the longest route
 * that is its path or a leading part of it followed by "/", the rest being {@link Call#tail()}.
 * Any other path answers 404. Calls run one at a time, so the handlers share the store freely.
 * Run alone: {@code main(port)}; in-process: {@link #start(int)}.
 */
public final class StubServer {

    /** Answers one call: a JSONObject (the whole answer) or a MockResponse. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by {@link Call#user()} when the call names no known user: answers status 2. */
    static final class NoUser extends RuntimeException {
        NoUser() {
            super(null, null, false, false);
        }
    }

    /** Kept so that its level stays set (loggers are held weakly). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Map<String, Handler> routes = new TreeMap<>();
    final Store store;

    StubServer(Store store) {
        this.store = store;
        UserRoutes.register(this);
        CourseRoutes.register(this);
        MediaRoutes.register(this);
        RingRoutes.register(this, StudyRoutes.register(this));
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The data folder: the system property readbook.server.data, else stubs/server/data. */
    static File dataDir() {
        return new File(System.getProperty("readbook.server.data", "stubs/server/data"));
    }

    /** Starts a server on port (0: a free one) with a fresh copy of the data. */
    public static MockWebServer start(int port) throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        final StubServer stub = new StubServer(new Store(dataDir()));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return stub.dispatch(request);
            }
        });
        server.start(port);
        return server;
    }

    synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String best = null;
        for (String route : routes.keySet()) {
            if ((path.equals(route) || path.startsWith(route + "/"))
                    && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        if (best == null) {
            log("404 " + path);
            return new MockResponse().setResponseCode(404);
        }
        Object answer;
        try {
            answer = routes.get(best).handle(new Call(this, request, best));
        } catch (NoUser e) {
            answer = Json.status(2, "请先登录");
        } catch (Exception e) {
            log("500 " + path + ": " + e);
            return new MockResponse().setResponseCode(500);
        }
        if (answer instanceof MockResponse) {
            return (MockResponse) answer;
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(JSON.toJSONString(answer));
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static void main(String[] args) throws Exception {
        MockWebServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        log("listening on " + server.url("/") + " (start the app with -Dreadbook.server="
                + server.url("/").toString().replaceAll("/$", "") + ")");
        Thread.currentThread().join();
    }
}
