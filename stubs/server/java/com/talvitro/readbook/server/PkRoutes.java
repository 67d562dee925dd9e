// Part of the backend stand-in (see StubServer): the PK contest, a game's server in its plainest
// form. Its socket matches the user with a robot at once.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Contests (pkContests) with their questions (pkQuestions), the user's matches (pkRecords), the
 * trophies (pkTrophies) and gold (pkGold) they won, and the dans (pkDans) that the trophies reach.
 * The socket /websocket/{phone}:{token}/{contestId} plays one match against a robot.
 */
final class PkRoutes {
    private final StubServer server;
    private final Store store;

    private PkRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(StubServer server) {
        PkRoutes r = new PkRoutes(server);
        String p = "/pkContest/";
        server.on(p + "getPkContestList", c -> Json.ok(r.store.table("pkContests")));
        server.on(p + "getPkContestTop", r::top);
        server.on(p + "getUserPkContentDetails", r::dan);
        server.on(p + "getUserPkContentList", r::records);
        server.on(p + "getUserTrophiesRecord", c -> Json.ok(RingRoutes.page(c,
                RingRoutes.newest(r.store.where("pkTrophies", "userId", c.user().get("id"))))));
        server.on(p + "getUserGoldRecord", c -> Json.ok(RingRoutes.page(c,
                RingRoutes.newest(r.store.where("pkGold", "userId", c.user().get("id"))))));
        server.on("/websocket", r::match);
    }

    private int sum(String table, String field, Object userId) {
        int sum = 0;
        for (JSONObject row : store.where(table, "userId", userId)) {
            sum += row.getIntValue(field);
        }
        return sum;
    }

    /** The highest dan the trophies reach (pkDans ascend by trophies). */
    private JSONObject danOf(int trophies) {
        JSONObject dan = null;
        for (JSONObject d : store.table("pkDans")) {
            if (d.getIntValue("trophies") <= trophies) dan = d;
        }
        return dan;
    }

    private Object top(Call c) {
        JSONObject user = c.user();
        int trophies = sum("pkTrophies", "trophiesNum", user.get("id"));
        int rank = 1;
        for (JSONObject other : store.table("users")) {
            rank += sum("pkTrophies", "trophiesNum", other.get("id")) > trophies ? 1 : 0;
        }
        JSONObject dan = danOf(trophies);
        return Json.ok(Json.of("userId", user.getString("id"), "danId", dan.getString("id"), "danName", dan.getString("name"),
                "danImg", dan.getString("img"), "goldAmount", String.valueOf(sum("pkGold", "goldNum", user.get("id"))),
                "trophiesAmount", String.valueOf(trophies), "rank", String.valueOf(rank)));
    }

    /** The user's dan and what the next one needs; at the top dan there is no next. */
    private Object dan(Call c) {
        int trophies = sum("pkTrophies", "trophiesNum", c.user().get("id"));
        JSONObject dan = danOf(trophies);
        JSONObject data = Json.of("danName", dan.getString("name"), "danImg", dan.getString("img"));
        List<JSONObject> dans = store.table("pkDans");
        int next = dans.indexOf(dan) + 1;
        if (next < dans.size()) {
            data.put("trophiesAmount", String.valueOf(trophies));
            data.put("trophiesNum", dans.get(next).getString("trophies"));
            data.put("pname", dans.get(next).getString("name"));
        }
        return Json.ok(data);
    }

    private Object records(Call c) {
        JSONObject user = c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : RingRoutes.newest(store.where("pkRecords", "userId", user.get("id")))) {
            JSONObject contest = store.find("pkContests", "id", record.get("pkId"));
            JSONObject row = new JSONObject(true);
            row.putAll(record);
            row.put("pkName", contest == null ? "" : contest.getString("name"));
            row.put("nickName", user.getString("nickName"));
            row.put("userImg", user.getString("photoUrl"));
            rows.add(row);
        }
        return Json.ok(RingRoutes.page(c, rows));
    }

    private Object match(Call c) {
        List<String> path = c.request.getRequestUrl().pathSegments();
        String[] who = c.tail().split(":", 2);
        JSONObject user = store.tokens.get(who.length > 1 ? who[1] : "");
        JSONObject contest = path.size() > 2 ? store.find("pkContests", "id", path.get(2)) : null;
        return new MockResponse().withWebSocketUpgrade(new Match(user, contest));
    }

    /** One match: the robot answers the question the user has reached, every even one right. */
    private final class Match extends WebSocketListener {
        private final JSONObject user;
        private final JSONObject contest;
        private List<JSONObject> questions;

        Match(JSONObject user, JSONObject contest) {
            this.user = user;
            this.contest = contest;
        }

        private void send(WebSocket socket, String type, Object value) {
            socket.send(JSON.toJSONString(Json.of("type", type, "value", value)));
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (server) {
                if (user == null || contest == null) {
                    send(socket, "5", "1");
                    return;
                }
                questions = store.where("pkQuestions", "contestId", contest.get("id"));
                send(socket, "0", Json.of("user", Json.of("userId", "0", "nickName", "PK机器人", "userImg", "pk/robot.png"),
                        "pkContent", Json.of("questionType", "1", "timingRules", contest.getString("timingRules"),
                                "duration", contest.getIntValue("duration"), "questionList", questions)));
            }
        }

        /** The robot's source after answering the first count questions. */
        private JSONObject robot(int count) {
            int source = 0;
            int right = 0;
            for (int i = 0; i < count; i += 2) {
                source += questions.get(i).getIntValue("source");
                right++;
            }
            return Json.of("userId", "0", "rateOfProgress", count * 100 / questions.size(), "source", String.valueOf(source),
                    "rightQuestionNum", String.valueOf(right));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (server) {
                JSONObject message = JSON.parseObject(text);
                if (questions == null || questions.isEmpty() || !"0".equals(message.getString("type"))) return;
                int rate = message.getIntValue("rateOfProgress");
                JSONObject rival = robot(Math.min(questions.size(), Math.round(rate * questions.size() / 100f)));
                send(socket, "2", rival);
                if (rate >= 100) {
                    finish(socket, message, rival);
                }
            }
        }

        /** Scores the match from the user's last report and the robot's, stores it and its prizes. */
        private void finish(WebSocket socket, JSONObject mine, JSONObject rival) {
            int source = mine.getIntValue("source");
            int rivalSource = rival.getIntValue("source");
            String result = source > rivalSource ? "0" : source < rivalSource ? "1" : "2";
            int duration = mine.getIntValue("duration");
            rival.put("duration", duration + questions.size());
            Object userId = user.get("id");
            JSONObject before = danOf(sum("pkTrophies", "trophiesNum", userId));
            store.insert("pkRecords", Json.of("pkId", contest.getString("id"), "userId", userId, "source", String.valueOf(source),
                    "rival", "PK机器人", "rivalImg", "pk/robot.png", "rivalSource", String.valueOf(rivalSource),
                    "isRobot", "1", "result", result, "createTime", RingRoutes.now()));
            JSONObject value = Json.of("result", result, "trophiesNum", "0".equals(result) ? contest.getString("trophiesNum") : "0",
                    "userMessage", Json.of("source", String.valueOf(source), "rightQuestionNum", mine.getString("rightQuestionNum"),
                            "duration", duration), "rivalMessage", rival);
            if ("0".equals(result)) {
                store.insert("pkTrophies", Json.of("userId", userId, "trophiesNum", contest.getString("trophiesNum"),
                        "type", "1", "createTime", RingRoutes.now()));
                JSONObject after = danOf(sum("pkTrophies", "trophiesNum", userId));
                if (after != before) value.put("dan", Json.of("name", after.getString("name"), "img", after.getString("img")));
            }
            int gold = "0".equals(result) ? contest.getIntValue("goldNum") : "2".equals(result) ? contest.getIntValue("goldNum") / 2 : 0;
            if (gold > 0) {
                store.insert("pkGold", Json.of("userId", userId, "goldNum", String.valueOf(gold), "type", "1",
                        "createTime", RingRoutes.now()));
            }
            send(socket, "3", value);
            send(socket, "6", "");
        }
    }
}
