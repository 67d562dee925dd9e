// Part of the backend stand-in (see StubServer): the question bank, tests, appraisals, training camps, textbooks and the growth report.
package com.talvitro.readbook.server;

final class StudyRoutes {
    private StudyRoutes() {
    }

    static void register(StubServer server) {
    }
}
