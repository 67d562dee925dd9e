// Part of the backend stand-in (see StubServer): motivational videos and the FM.
package com.talvitro.readbook.server;

final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(StubServer server) {
    }
}
