package com.talvitro.readbook.socket;

import android.util.Log;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One WebSocket connection to a server address. getInstance keeps one handler at a time: asking
 * for another address closes the old connection and makes a new handler. connect() opens the
 * socket (again, after a close); send() only works while it is open. The socket goes through the
 * app's OkGo client, so it follows the same host settings as the app's other requests.
 */
public class WebSocketHandler {
    private static final String TAG = "WebSocketHandler";
    /** Normal closure (RFC 6455). */
    private static final int CLOSE_NORMAL = 1000;

    private static WebSocketHandler instance;

    private final String address;
    private WebSocket webSocket;
    private WebSocketCallBack callBack;
    private boolean connected;

    private WebSocketHandler(String address) {
        this.address = address;
    }

    public static synchronized WebSocketHandler getInstance(String address) {
        if (instance == null || !instance.address.equals(address)) {
            if (instance != null) {
                instance.close();
            }
            instance = new WebSocketHandler(address);
        }
        return instance;
    }

    public void setSocketIOCallBack(WebSocketCallBack callBack) {
        this.callBack = callBack;
    }

    public void removeSocketIOCallBack() {
        this.callBack = null;
    }

    /**
     * Opens the connection unless one is already open or opening.
     */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Request request = new Request.Builder().url(address).build();
        webSocket = client.newWebSocket(request, new SocketListener());
    }

    /**
     * Sends a text message; false when there is no open connection or the message was not
     * queued.
     */
    public synchronized boolean send(String text) {
        if (webSocket == null || !connected) {
            Log.e(TAG, "send without connection");
            return false;
        }
        return webSocket.send(text);
    }

    /**
     * Closes the connection. The handler can connect again later.
     */
    public void close() {
        synchronized (this) {
            if (webSocket != null) {
                webSocket.close(CLOSE_NORMAL, null);
                webSocket = null;
            }
            connected = false;
        }
        synchronized (WebSocketHandler.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WebSocketHandler.this) {
                if (socket != webSocket) return;
                connected = true;
            }
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onOpen();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket) return;
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onMessage(text);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(CLOSE_NORMAL, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (WebSocketHandler.this) {
                if (socket == webSocket) {
                    webSocket = null;
                    connected = false;
                }
            }
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onClose();
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            synchronized (WebSocketHandler.this) {
                if (socket == webSocket) {
                    webSocket = null;
                    connected = false;
                }
            }
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onConnectError(t);
            }
        }
    }
}
