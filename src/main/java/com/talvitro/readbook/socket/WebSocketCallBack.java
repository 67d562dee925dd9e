package com.talvitro.readbook.socket;

/**
 * What a WebSocketHandler reports. Every call comes on the socket's own thread, not the main
 * thread: post to the main thread before touching views.
 */
public interface WebSocketCallBack {
    /** The connection failed or broke. */
    void onConnectError(Throwable e);

    /** The connection was closed (by either side). */
    void onClose();

    /** The connection is open; send works from now on. */
    void onOpen();

    /** A text message from the server. */
    void onMessage(String data);
}
