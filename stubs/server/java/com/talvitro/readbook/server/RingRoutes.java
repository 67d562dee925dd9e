// Part of the backend stand-in (see StubServer): the class ring and the PK contest.
package com.talvitro.readbook.server;

final class RingRoutes {
    private RingRoutes() {
    }

    static void register(StubServer server) {
    }
}
