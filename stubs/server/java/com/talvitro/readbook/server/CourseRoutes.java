// Part of the backend stand-in (see StubServer): home, courses (live, packages, recorded), comments, collects, enrolment and play records.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Tables: courses (kind "live": a live course with its lessons in outlines; kind "package": a
 * package of the live courses listed in courses), lbCourses (recorded courses, their chapters in
 * outlines), teachers, courseFilters (the recorded-course types, grades and textbook versions),
 * enrolments (userId, productType 1 live / 2 package / 3 recorded, productId), collects, comments,
 * commentLikes and plays. A lesson's start is written relative to the day the server runs ("+1
 * 19:00": tomorrow at 19:00), so that live, coming and past lessons exist whenever it starts.
 */
final class CourseRoutes {
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Store store;

    private CourseRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        CourseRoutes r = new CourseRoutes(server.store);
        HomeRoutes.register(server, r);
        server.on("/curriculum/getCurrDetails", c -> Json.ok(r.courseDetail(c.userOrNull(), c.tail())));
        server.on("/curriculum/getCPDetails", c -> Json.ok(r.packageDetail(c.userOrNull(), c.tail())));
        server.on("/curriculum/getUserCurrOutline", c -> Json.ok(r.chapters(c.tail())));
        server.on("/curriculum/selectOutline", c -> Json.ok(r.lessons(r.live(c.tail()))));
        server.on("/curriculum/getcode", r::liveRoom);
        server.on("/curriculum/getUrl", r::replay);
        server.on("/curriculum/getComment", r::comments);
        server.on("/curriculum/insertComment", r::addComment);
        server.on("/curriculum/insertGreat", r::like);
        server.on("/curriculum/insertCurrCollect", c -> Json.ok(r.toggle(c.user(), "class", c.param("currId")) ? "收藏成功" : "取消收藏"));
        server.on("/curriculum/insertOrDelCollect", c -> Json.ok(r.toggle(c.user(), "lb", c.param("id")) ? "收藏成功" : "取消收藏"));
        server.on("/curriculum/getIsUsable", r::usable);
        server.on("/curriculum/getPlayRecords", r::playRecords);
        server.on("/curriculum/getAllBySearch", r::search);
        server.on("/curriculum/getCurrJP", r::selected);
        server.on("/lbCurriculum/getLbCurrDetails", c -> Json.ok(r.lbDetail(c.userOrNull(), c.tail())));
        server.on("/lbCurriculum/getPlayUrl", r::playUrl);
        server.on("/lbCurriculum/getLbcurriculumType", c -> Json.ok(c.store.where("courseFilters", "kind", "type")));
        server.on("/lbCurriculum/getLbGradeAndSubjectAndVersion", c -> Json.ok(Json.of(
                "grades", c.store.where("courseFilters", "kind", "grade"),
                "versions", c.store.where("courseFilters", "kind", "version"))));
        server.on("/lbCurriculum/getLbCurriculum", r::lbList);
        server.on("/lbCurriculum/getTeacherIntroduce", c -> Json.ok(c.store.find("teachers", "id", c.tail())));
        server.on("/lbCurrPlay/addLbCurrPlayData", r::addPlay);
        server.on("/User-Server/payZero", r::payZero);
        server.on("/User-Server/myCollect", r::myCollect);
        server.on("/User-Server/myCurr", c -> Json.ok(r.myCourses(c.user(), null)));
        server.on("/User-Server/queryDayMyCurr", c -> Json.ok(r.myCourses(c.user(),
                c.param("date") != null ? LocalDate.parse(c.param("date")) : LocalDate.now())));
    }

    // ---- lookups ----

    JSONObject live(Object id) {
        JSONObject row = store.find("courses", "id", id);
        return row != null && "live".equals(row.getString("kind")) ? row : null;
    }

    JSONObject pack(Object id) {
        JSONObject row = store.find("courses", "id", id);
        return row != null && "package".equals(row.getString("kind")) ? row : null;
    }

    /** The live course that holds the lesson id, or null. */
    private JSONObject courseOfLesson(Object lessonId) {
        for (JSONObject course : store.where("courses", "kind", "live")) {
            for (JSONObject lesson : outlines(course)) {
                if (String.valueOf(lessonId).equals(lesson.getString("id"))) {
                    return course;
                }
            }
        }
        return null;
    }

    private static List<JSONObject> outlines(JSONObject row) {
        JSONArray array = row.getJSONArray("outlines");
        return array == null ? new ArrayList<>() : array.toJavaList(JSONObject.class);
    }

    private List<JSONObject> coursesOf(JSONObject pack) {
        List<JSONObject> found = new ArrayList<>();
        for (Object id : pack.getJSONArray("courses")) {
            if (live(id) != null) {
                found.add(live(id));
            }
        }
        return found;
    }

    /** The user's row of table whose field is value and whose idField is id, or null. */
    private JSONObject mine(String table, JSONObject user, String field, String value, String idField, Object id) {
        for (JSONObject row : user == null ? new ArrayList<JSONObject>() : store.where(table, "userId", user.get("id"))) {
            if (value.equals(row.getString(field)) && String.valueOf(id).equals(row.getString(idField))) {
                return row;
            }
        }
        return null;
    }

    private boolean enrolled(JSONObject user, String productType, Object id) {
        return mine("enrolments", user, "productType", productType, "productId", id) != null;
    }

    /** Enrolled in the live course itself or in a package that holds it. */
    boolean hasCourse(JSONObject user, JSONObject course) {
        if (enrolled(user, "1", course.get("id"))) {
            return true;
        }
        for (JSONObject pack : store.where("courses", "kind", "package")) {
            if (pack.getJSONArray("courses").contains(course.getInteger("id")) && enrolled(user, "2", pack.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean collected(JSONObject user, String kind, Object id) {
        return mine("collects", user, "kind", kind, "itemId", id) != null;
    }

    /** Adds the collect, or removes it when there is one; true when it is now collected. */
    boolean toggle(JSONObject user, String kind, String id) {
        return store.toggle("collects", Json.of("userId", user.get("id"), "kind", kind, "itemId", id));
    }

    /** The data's enrolment count plus the enrolments made. */
    private int purchases(String productType, JSONObject row) {
        int count = row.getIntValue("purchase");
        for (JSONObject e : store.where("enrolments", "productId", row.get("id"))) {
            if (productType.equals(e.getString("productType"))) {
                count++;
            }
        }
        return count;
    }

    // ---- lessons and their times ----

    /** "+d HH:mm": d days from today at that time. */
    static LocalDateTime start(JSONObject lesson) {
        String[] parts = lesson.getString("start").split(" ");
        return LocalDate.now().plusDays(Integer.parseInt(parts[0].replace("+", ""))).atTime(LocalTime.parse(parts[1]));
    }

    /** 0 not started, 4 starts within half an hour, 1 live, 2 over with its replay pending, 3 replay ready. */
    static String state(JSONObject lesson, LocalDateTime now) {
        LocalDateTime start = start(lesson);
        if (now.isBefore(start.minusMinutes(30))) {
            return "0";
        }
        if (now.isBefore(start)) {
            return "4";
        }
        if (now.isBefore(start.plusSeconds(lesson.getLongValue("length")))) {
            return "1";
        }
        return lesson.getString("replay") == null ? "2" : "3";
    }

    List<JSONObject> lessons(JSONObject course) {
        List<JSONObject> list = new ArrayList<>();
        if (course == null) {
            return list;
        }
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject lesson : outlines(course)) {
            list.add(Json.of("id", lesson.get("id"), "name", lesson.get("name"), "type", state(lesson, now),
                    "startTime", start(lesson).format(SECONDS), "length", lesson.getString("length")));
        }
        return list;
    }

    private static String firstStart(JSONObject course) {
        LocalDateTime first = null;
        for (JSONObject lesson : outlines(course)) {
            first = first == null || start(lesson).isBefore(first) ? start(lesson) : first;
        }
        return first == null ? null : first.format(MINUTES);
    }

    // ---- cards: one item of a list, with the fields each list's bean reads ----

    /** A live course ("0"), package ("1") or recorded course ("2") as a list item, or null. */
    JSONObject card(JSONObject user, String type, Object id) {
        JSONObject row = "0".equals(type) ? live(id) : "1".equals(type) ? pack(id) : store.find("lbCourses", "id", id);
        if (row == null) {
            return null;
        }
        String productType = "0".equals(type) ? "1" : "1".equals(type) ? "2" : "3";
        boolean mine = "0".equals(type) ? hasCourse(user, row) : enrolled(user, productType, id);
        String name = row.getString("0".equals(type) ? "courseName" : "name");
        int outlineNum = 0;
        String start = null;
        for (JSONObject member : "1".equals(type) ? coursesOf(row) : Collections.singletonList(row)) {
            outlineNum += outlines(member).size();
            String first = "2".equals(type) ? null : firstStart(member);
            start = start == null || first != null && first.compareTo(start) < 0 ? first : start;
        }
        return Json.of("id", row.get("id"), "contentId", row.getString("id"), "type", type, "name", name,
                "courseName", name, "title", name, "img", row.get("img"), "currImg", row.get("img"),
                "imgUrl", row.get("img"), "imgUrlPC", row.get("img"), "label", row.get("label"),
                "price", row.getString("price"), "purchase", String.valueOf(purchases(productType, row)),
                "purchaseJ", purchases(productType, row), "ustype", mine ? "1" : "0",
                "curriculumStart", start, "outlineNum", String.valueOf(outlineNum),
                "subjectNum", "1".equals(type) ? String.valueOf(coursesOf(row).size()) : "1");
    }

    // ---- details ----

    private JSONObject courseDetail(JSONObject user, String id) {
        JSONObject row = live(id);
        if (row == null) {
            return null;
        }
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"courseName", "img", "introduceImg", "teacherImg", "teacherPhotograph",
                "regionType", "gradeId", "subjectId", "price"}) {
            data.put(key, row.get(key));
        }
        data.put("name", row.get("teacherName"));
        data.put("ustype", hasCourse(user, row) ? "1" : "0");
        data.put("collect", collected(user, "class", id) ? "1" : "0");
        data.put("purchaseJ", purchases("1", row));
        data.put("curriculumStart", firstStart(row));
        data.put("curriculumOutlines", lessons(row));
        List<JSONObject> packages = new ArrayList<>();
        for (JSONObject pack : store.where("courses", "kind", "package")) {
            if (pack.getJSONArray("courses").contains(row.getInteger("id"))) {
                packages.add(Json.of("id", pack.get("id"), "name", pack.get("name"), "img", pack.get("img"), "price", pack.get("price")));
            }
        }
        data.put("curriculumPackage", packages);
        data.put("curriculumTextbooks", row.get("textbooks"));
        return data;
    }

    private JSONObject packageDetail(JSONObject user, String id) {
        JSONObject row = pack(id);
        if (row == null) {
            return null;
        }
        JSONObject data = card(user, "1", id);
        for (String key : new String[]{"introduceImg", "teacherImg", "regionType", "jcversion"}) {
            data.put(key, row.get(key));
        }
        data.put("uctype", data.get("ustype"));
        data.put("collect", "0");
        List<JSONObject> currs = new ArrayList<>();
        for (JSONObject course : coursesOf(row)) {
            currs.add(Json.of("id", course.get("id"), "name", course.get("courseName"), "img", course.get("img")));
        }
        data.put("packageCurrs", currs);
        return data;
    }

    /** The courses of a package (or the one live course) with their lessons and handouts. */
    private List<JSONObject> chapters(String id) {
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> courses = pack(id) != null ? coursesOf(pack(id)) : new ArrayList<>();
        if (live(id) != null) {
            courses.add(live(id));
        }
        for (JSONObject course : courses) {
            list.add(Json.of("name", course.get("courseName"), "curriculumOutlines", lessons(course),
                    "curriculumTextbooks", course.get("textbooks")));
        }
        return list;
    }

    private JSONObject lbDetail(JSONObject user, String id) {
        JSONObject row = store.find("lbCourses", "id", id);
        if (row == null) {
            return null;
        }
        JSONObject data = card(user, "2", id);
        JSONObject teacher = store.find("teachers", "id", row.get("teacherId"));
        data.put("teacherId", row.getString("teacherId"));
        data.put("teacherName", teacher == null ? null : teacher.get("name"));
        data.put("teacherImg", teacher == null ? null : teacher.get("img"));
        data.put("introduce", row.get("introduce"));
        data.put("introduceImg", row.get("introduceImg"));
        data.put("collect", collected(user, "lb", id) ? "1" : "0");
        List<JSONObject> chapters = new ArrayList<>();
        List<String> trial = new ArrayList<>();
        int plays = 0;
        for (JSONObject p : store.where("plays", "kind", "lb")) {
            plays += String.valueOf(id).equals(p.getString("itemId")) ? 1 : 0;
        }
        for (JSONObject chapter : outlines(row)) {
            chapters.add(Json.of("id", chapter.getString("id"), "name", chapter.get("name"),
                    "playUrl", chapter.getString("video") == null ? "0" : "1"));
            if (chapter.getBooleanValue("free")) {
                trial.add("试听：" + chapter.getString("name"));
            }
        }
        data.put("classNum", String.valueOf(chapters.size()));
        data.put("playNum", String.valueOf(row.getIntValue("playNum") + plays));
        data.put("lboutlineId", chapters.isEmpty() ? null : chapters.get(0).get("id"));
        data.put("readLesson", trial);
        data.put("lbOutlines", chapters);
        return data;
    }

    // ---- playing ----

    /** getcode/{lesson}: the live room of a lesson that is live or about to start, for its students. */
    private Object liveRoom(Call c) {
        JSONObject user = c.user();
        JSONObject course = courseOfLesson(c.tail());
        if (course == null) {
            return Json.fail("课程不存在");
        }
        if (!hasCourse(user, course)) {
            return Json.fail("请先报名");
        }
        for (JSONObject lesson : outlines(course)) {
            String state = state(lesson, LocalDateTime.now());
            if (lesson.getString("id").equals(c.tail()) && !"1".equals(state) && !"4".equals(state)) {
                return Json.fail("当前不在直播时间");
            }
        }
        return Json.ok(Json.of("type", "2", "student_code", user.get("id") + "-" + c.tail(),
                "userName", user.get("nickName"), "userAvatar", user.get("photoUrl")));
    }

    /** getUrl/{lesson}: the replay address of a finished lesson, for its students. */
    private Object replay(Call c) {
        JSONObject user = c.user();
        JSONObject course = courseOfLesson(c.tail());
        if (course == null || !hasCourse(user, course)) {
            return Json.fail(course == null ? "课程不存在" : "请先报名");
        }
        for (JSONObject lesson : outlines(course)) {
            if (lesson.getString("id").equals(c.tail()) && "3".equals(state(lesson, LocalDateTime.now()))) {
                return Json.ok(lesson.getString("replay") + "&token=" + user.get("id"));
            }
        }
        return Json.fail("回放尚未生成");
    }

    /** getPlayUrl/{course}/{chapter}: a chapter's video, for its students, when it is a free trial or the course costs nothing. */
    private Object playUrl(Call c) {
        List<String> segments = HttpUrl.get("http://x" + c.request.getRequestUrl().encodedPath()).pathSegments();
        JSONObject row = store.find("lbCourses", "id", c.tail());
        String chapterId = segments.size() > 3 ? segments.get(3) : "";
        if (row == null) {
            return Json.fail("课程不存在");
        }
        for (JSONObject chapter : outlines(row)) {
            if (chapter.getString("id").equals(chapterId) && chapter.getString("video") != null) {
                if (chapter.getBooleanValue("free") || row.getDoubleValue("price") <= 0 || enrolled(c.userOrNull(), "3", row.get("id"))) {
                    return Json.ok(chapter.getString("video"));
                }
                return Json.fail("购买后才可以观看");
            }
        }
        return Json.fail("视频不存在");
    }

    private Object addPlay(Call c) {
        JSONObject user = c.user();
        store.insert("plays", Json.of("userId", user.get("id"), "kind", "lb", "itemId", c.param("currId"),
                "outlineId", c.param("outlineId"), "seconds", c.num("duration", 0) * 60,
                "date", LocalDate.now().toString(), "time", LocalDateTime.now().format(SECONDS)));
        return Json.ok(null);
    }

    /** The user's plays, latest first, one row per course. */
    private Object playRecords(Call c) {
        JSONObject user = c.user();
        List<JSONObject> plays = new ArrayList<>(store.where("plays", "userId", user.get("id")));
        plays.sort(Comparator.comparing((JSONObject p) -> String.valueOf(p.get("time"))).reversed());
        List<JSONObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject p : plays) {
            String type = "lb".equals(p.getString("kind")) ? "2" : "live".equals(p.getString("kind")) ? "0" : null;
            JSONObject card = type == null || seen.contains(type + p.get("itemId")) ? null : card(user, type, p.get("itemId"));
            if (card != null) {
                seen.add(type + p.get("itemId"));
                list.add(Json.of("id", card.get("id"), "name", card.get("name"), "img", card.get("img"),
                        "type", type, "createTime", p.get("time")));
            }
        }
        return Json.ok(list);
    }

    // ---- enrolment and the user's lists ----

    /** A free enrolment: only a product whose price is 0 is enrolled; nothing else marks one bought. */
    private Object payZero(Call c) {
        JSONObject user = c.user();
        String type = c.param("productType");
        String id = c.param("productId");
        JSONObject row = "3".equals(type) ? store.find("lbCourses", "id", id) : "2".equals(type) ? pack(id) : live(id);
        if (row == null) {
            return Json.fail("课程不存在");
        }
        if (row.getDoubleValue("price") > 0) {
            return Json.fail("该课程需付费报名");
        }
        if (enrolled(user, type, id)) {
            return Json.fail("您已报名");
        }
        store.insert("enrolments", Json.of("userId", user.get("id"), "productType", type, "productId", id));
        return Json.ok(null);
    }

    /** myCollect/{0 class, 1 motivational video, 2 recorded course, 4 textbook}. */
    private Object myCollect(Call c) {
        JSONObject user = c.user();
        String[] kinds = {"class", "lizhi", "lb", "", "textbook"};
        String[] tables = {"courses", "lizhi", "lbCourses", "", "textbooks"};
        int n = c.tail().matches("\\d") ? Integer.parseInt(c.tail()) : -1;
        if (n < 0 || n >= kinds.length || kinds[n].isEmpty()) {
            return Json.fail("未知的收藏类型");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.where("collects", "userId", user.get("id"))) {
            JSONObject item = kinds[n].equals(row.getString("kind")) ? store.find(tables[n], "id", row.get("itemId")) : null;
            if (item != null && n == 0) {
                item = Json.of("id", item.get("id"), "name", item.get("courseName"), "img", item.get("img"), "collect", "1");
            } else if (item != null && n == 2) {
                item = Json.of("id", item.getString("id"), "name", item.get("name"), "img", item.get("img"));
            }
            if (item != null) {
                list.add(item);
            }
        }
        return Json.ok(list);
    }

    /**
     * The user's live courses (enrolled or through a package), each with its next lesson still to
     * come or going on, else its last; with a day, one row per lesson of that day.
     */
    private List<JSONObject> myCourses(JSONObject user, LocalDate day) {
        List<JSONObject> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject course : store.where("courses", "kind", "live")) {
            List<JSONObject> lessons = outlines(course);
            if (!hasCourse(user, course) || lessons.isEmpty()) {
                continue;
            }
            JSONObject shown = lessons.get(lessons.size() - 1);
            for (JSONObject lesson : lessons) {
                String state = state(lesson, now);
                if (day != null && start(lesson).toLocalDate().equals(day)) {
                    list.add(myRow(course, lesson, now));
                } else if (day == null && !"2".equals(state) && !"3".equals(state)) {
                    shown = lesson;
                    break;
                }
            }
            if (day == null) {
                list.add(myRow(course, shown, now));
            }
        }
        return list;
    }

    private JSONObject myRow(JSONObject course, JSONObject lesson, LocalDateTime now) {
        return Json.of("id", course.getString("id"), "courseName", course.get("courseName"), "courseImg", course.get("img"),
                "img", course.get("teacherPhotograph"), "name", course.get("teacherName"),
                "curriculumStart", start(lesson).format(SECONDS), "type", state(lesson, now), "jcversion", course.get("jcversion"));
    }

    // ---- lists ----

    /** The live courses, packages and recorded courses of a grade and version, or whose name has the words sent. */
    private Object search(Call c) {
        JSONObject user = c.userOrNull();
        String words = c.param("name");
        List<JSONObject> live = new ArrayList<>();
        List<JSONObject> packages = new ArrayList<>();
        List<JSONObject> recorded = new ArrayList<>();
        for (JSONObject row : store.table("courses")) {
            if (matches(c, row, words)) {
                ("live".equals(row.getString("kind")) ? live : packages).add(card(user, "live".equals(row.getString("kind")) ? "0" : "1", row.get("id")));
            }
        }
        for (JSONObject row : store.table("lbCourses")) {
            if (matches(c, row, words)) {
                recorded.add(card(user, "2", row.get("id")));
            }
        }
        return Json.ok(Json.of("zbCurrs", live, "packages", packages, "lbCurrs", recorded));
    }

    private static boolean matches(Call c, JSONObject row, String words) {
        if (words != null) {
            String name = row.getString(row.containsKey("courseName") ? "courseName" : "name");
            return !words.trim().isEmpty() && name.contains(words.trim());
        }
        return chosen(c.param("gradeId"), row.getString("gradeId")) && chosen(c.param("versionId"), row.getString("versionId"));
    }

    /** No choice sent (null or empty) takes every row. */
    private static boolean chosen(String sent, String value) {
        return sent == null || sent.isEmpty() || sent.equals(value);
    }

    /** getCurrJP: type 3 the selected live courses; 4 and 5 the live courses of topic id. */
    private Object selected(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.where("courses", "kind", "live")) {
            boolean in = c.num("type", 3) == 3 ? "1".equals(row.getString("jp")) : String.valueOf(c.param("id")).equals(row.getString("topicId"));
            if (in) {
                list.add(card(c.userOrNull(), "0", row.get("id")));
            }
        }
        return Json.ok(c.page(list));
    }

    /** The recorded courses of one type (all types without typeId), page by page. */
    private Object lbList(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.table("lbCourses")) {
            if (c.param("typeId") == null || c.param("typeId").equals(row.getString("typeId"))) {
                list.add(card(c.userOrNull(), "2", row.get("id")));
            }
        }
        return Json.ok(c.page(list));
    }

    // ---- comments ----

    private Object comments(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.where("comments", "itemId", c.param("id"))) {
            if (String.valueOf(c.param("type")).equals(row.getString("kind"))) {
                JSONObject author = store.find("users", "id", row.get("userId"));
                list.add(Json.of("id", row.get("id"), "name", author == null ? "" : author.get("nickName"),
                        "photo", author == null ? "" : author.get("photoUrl"), "createTime", row.get("createTime"),
                        "content", row.get("content"), "great", store.where("commentLikes", "commentId", row.get("id")).size()));
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return Json.ok(list);
    }

    private Object addComment(Call c) {
        JSONObject user = c.user();
        if (c.param("content") == null || c.param("content").trim().isEmpty()) {
            return Json.fail("请填写上课感言");
        }
        boolean exists = "1".equals(c.param("type")) ? pack(c.param("id")) != null : live(c.param("id")) != null;
        if (!exists) {
            return Json.fail("课程不存在");
        }
        store.insert("comments", Json.of("userId", user.get("id"), "kind", c.param("type"), "itemId", c.param("id"),
                "content", c.param("content").trim(), "degree", c.param("degree"), "createTime", LocalDateTime.now().format(SECONDS)));
        return Json.ok(null);
    }

    private Object like(Call c) {
        JSONObject user = c.user();
        if (store.find("comments", "id", c.param("id")) == null) {
            return Json.fail("评论不存在");
        }
        for (JSONObject row : store.where("commentLikes", "commentId", c.param("id"))) {
            if (String.valueOf(user.get("id")).equals(row.getString("userId"))) {
                return Json.fail("您已点过赞");
            }
        }
        store.insert("commentLikes", Json.of("userId", user.get("id"), "commentId", c.param("id")));
        return Json.ok(null);
    }

    /**
     * getIsUsable {name}: a module of the home menu marked free is open to all; any other needs a
     * study card, and the study-card service (see UserRoutes) accepts none.
     */
    private Object usable(Call c) {
        boolean free = false;
        for (JSONObject section : store.where("homeIndex", "type", 0)) {
            for (JSONObject nav : section.getJSONArray("contents").toJavaList(JSONObject.class)) {
                free |= nav.getString("name").equals(c.param("name")) && "1".equals(nav.getString("free"));
            }
        }
        return Json.ok(Json.of("isUsable", free ? "1" : "0"));
    }
}
