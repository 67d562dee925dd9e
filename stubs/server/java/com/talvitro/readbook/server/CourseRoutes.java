// Part of the backend stand-in (see StubServer): home, courses (live, packages, recorded), comments, collects, enrolment and play records.
package com.talvitro.readbook.server;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StubServer server) {
    }
}
