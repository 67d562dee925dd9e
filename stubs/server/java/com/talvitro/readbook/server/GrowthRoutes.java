// Part of the backend stand-in (see StubServer): the growth report, computed from the stored plays and question records.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Study time comes from the shared plays table ({userId, kind, itemId, seconds, date}): kinds
 * live, playback and lb are course time (the course named by table courses, or lbCourses for lb,
 * through its name and subjectId), fm and lizhi are FM and motivational-video time. Questions done
 * are the objective items of the practice records (questionRecords) and the questions of the mock
 * tests (examRecords). A report covers the last 7 days (type 2, also day by day), the last 30 days
 * (type 3) or all time (any other type); minutes are rounded.
 */
final class GrowthRoutes {
    private static final List<String> COURSE_KINDS = Arrays.asList("live", "playback", "lb");
    private final Store store;
    private final StudyRoutes study;

    private GrowthRoutes(Store store, StudyRoutes study) {
        this.store = store;
        this.study = study;
    }

    static GrowthRoutes register(StubServer server, StudyRoutes study) {
        GrowthRoutes r = new GrowthRoutes(server.store, study);
        server.on("/play/getGrowUpTop", r::top);
        server.on("/play/getGrowUpBodyXin", c -> Json.ok(r.report(c.user(), c.tail())));
        server.on("/curriculum/getUserScoreAmount", r::credits);
        return r;
    }

    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).toString();
    }

    /** The rows whose field (a date, or a date and time) falls from one day to another ("" from: since ever). */
    private static List<JSONObject> within(List<JSONObject> rows, String field, String from, String to) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            String day = row.getString(field).substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                found.add(row);
            }
        }
        return found;
    }

    private List<JSONObject> plays(JSONObject user, String from) {
        return within(store.where("plays", "userId", user.get("id")), "date", from, daysAgo(0));
    }

    /** The minutes of the plays of course kinds (courses true) or of the other kinds. */
    private static long minutes(List<JSONObject> plays, boolean courses) {
        long seconds = 0;
        for (JSONObject play : plays) {
            if (COURSE_KINDS.contains(play.getString("kind")) == courses) {
                seconds += play.getLongValue("seconds");
            }
        }
        return Math.round(seconds / 60.0);
    }

    private static long minutes(List<JSONObject> plays) {
        return minutes(plays, true) + minutes(plays, false);
    }

    /** The greeting by the time of day, the user's motto, and the minutes studied. */
    private Object top(Call c) {
        JSONObject user = c.user();
        int hour = LocalTime.now().getHour();
        String motto = user.getString("motto");
        return Json.ok(Json.of("greetings", (hour < 12 ? "早上好" : hour < 18 ? "下午好" : "晚上好") + "，" + user.getString("nickName"),
                "catchphrase", motto == null || motto.isEmpty() ? "今天也要好好学习" : motto,
                "img", "", "fontColor", "",
                "today", minutes(plays(user, daysAgo(0))),
                "week", minutes(plays(user, LocalDate.now().with(DayOfWeek.MONDAY).toString())),
                "total", minutes(plays(user, "")),
                "sevenDays", minutes(plays(user, daysAgo(6))),
                "thirtyDays", minutes(plays(user, daysAgo(29)))));
    }

    /** Credits: one for every ten minutes studied and one for every question answered right. */
    private Object credits(Call c) {
        JSONObject user = c.user();
        return Json.ok(minutes(plays(user, "")) / 10
                + questions(study.since("questionRecords", user, ""), study.since("examRecords", user, ""), true));
    }

    /** The user's minutes of courses since the day ("" for all). */
    long courseMinutes(JSONObject user, String from) {
        return minutes(plays(user, from), true);
    }

    /** The questions the user answered since the day ("" for all). */
    int questionsDone(JSONObject user, String from) {
        return questions(study.since("questionRecords", user, from), study.since("examRecords", user, from), false);
    }

    /** The questions answered (right ones only when correct) in the practice records and tests. */
    private static int questions(List<JSONObject> practice, List<JSONObject> tests, boolean correct) {
        int n = 0;
        for (JSONObject row : practice) {
            n += row.getIntValue(correct ? "correctNum" : "objectiveItemNum");
        }
        for (JSONObject row : tests) {
            n += row.getIntValue(correct ? "correctNum" : "questionNum");
        }
        return n;
    }

    private static JSONObject totals(List<JSONObject> plays, List<JSONObject> practice, List<JSONObject> tests) {
        return Json.of("userCurrDuration", minutes(plays, true), "questionNum", questions(practice, tests, false),
                "fmAndClassDuration", minutes(plays, false));
    }

    /** The user's report of the type's days: the grow tab's, and a student's in the class ring. */
    JSONObject report(JSONObject user, String type) {
        String from = "2".equals(type) ? daysAgo(6) : "3".equals(type) ? daysAgo(29) : "";
        List<JSONObject> plays = plays(user, from);
        List<JSONObject> practice = study.since("questionRecords", user, from);
        List<JSONObject> tests = study.scoreRecords(user, from);
        JSONObject data = new JSONObject(true);
        data.put("playAndBackDetials", courses(plays));
        if ("2".equals(type)) {
            JSONArray days = new JSONArray();
            for (int i = 0; i < 7; i++) {
                String day = daysAgo(i);
                days.add(Json.of("datatime", day, "duration", totals(within(plays, "date", day, day),
                        within(practice, "createTime", day, day), within(tests, "createTime", day, day))));
            }
            data.put("currAndFmAndClassAndQuestion", days);
        } else {
            data.put("currAndFmAndClassAndQuestion", totals(plays, practice, tests));
        }
        JSONArray records = new JSONArray();
        Map<String, Integer> perSubject = new LinkedHashMap<>();
        for (JSONObject row : practice) {
            records.add(Json.of("catalogueIdOrTitleHolderId", row.get("catalogueIdOrTitleHolderId"),
                    "catalogueIdOrTitleHolderName", study.recordName(row), "type", row.get("type"),
                    "objectiveItemNum", row.get("objectiveItemNum"), "correctNum", row.get("correctNum"),
                    "mistakeNum", row.getIntValue("objectiveItemNum") - row.getIntValue("correctNum"),
                    "createTime", row.get("createTime")));
            perSubject.merge(study.subjectName(study.subjectOfRecord(row)), row.getIntValue("objectiveItemNum"), Integer::sum);
        }
        for (JSONObject row : tests) {
            perSubject.merge(row.getString("subjectName"), row.getIntValue("questionNum"), Integer::sum);
        }
        JSONArray subjects = new JSONArray();
        perSubject.forEach((name, n) -> subjects.add(Json.of("subjectName", name, "questionNum", n)));
        data.put("questionBankRecord", records);
        data.put("questionBankSubjectNum", subjects);
        data.put("questionBankScoreRecord", tests);
        long minutes = minutes(plays);
        int done = questions(practice, tests, false);
        data.put("comment", minutes == 0 && done == 0 ? "这段时间还没有学习记录，去听一节课吧！"
                : "学习了" + minutes + "分钟，做了" + done + "道题"
                + (done > 0 ? "，正确率" + questions(practice, tests, true) * 100 / done + "%" : "") + "，继续加油！");
        return data;
    }

    /** Course time by subject and by course; null when no course was played. */
    private JSONObject courses(List<JSONObject> plays) {
        Map<String, Long> subjects = new LinkedHashMap<>();
        Map<String, JSONObject> courses = new LinkedHashMap<>();
        for (JSONObject play : plays) {
            String kind = play.getString("kind");
            if (!COURSE_KINDS.contains(kind)) {
                continue;
            }
            JSONObject course = store.find("lb".equals(kind) ? "lbCourses" : "courses", "id", play.get("itemId"));
            long seconds = play.getLongValue("seconds");
            subjects.merge(study.subjectName(course == null ? null : course.get("subjectId")), seconds, Long::sum);
            String name = course == null ? "课程" + play.get("itemId") : course.getString(course.containsKey("courseName") ? "courseName" : "name");
            JSONObject row = courses.computeIfAbsent(kind + play.getString("itemId"), k -> Json.of("id", play.get("itemId"),
                    "name", name, "seconds", 0L));
            row.put("seconds", row.getLongValue("seconds") + seconds);
        }
        if (courses.isEmpty()) {
            return null;
        }
        JSONArray subjectRows = new JSONArray();
        subjects.forEach((name, seconds) -> subjectRows.add(Json.of("subjectName", name, "duration", Math.round(seconds / 60.0))));
        JSONArray courseRows = new JSONArray();
        for (JSONObject row : courses.values()) {
            courseRows.add(Json.of("id", row.get("id"), "name", row.get("name"), "duration", Math.round(row.getLongValue("seconds") / 60.0)));
        }
        return Json.of("subjects", subjectRows, "currNames", courseRows);
    }
}
