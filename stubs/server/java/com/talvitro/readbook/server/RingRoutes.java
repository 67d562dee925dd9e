// Part of the backend stand-in (see StubServer): the class ring. The PK contest is in PkRoutes,
// registered from here.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Classes (ringClasses) and their members (ringMembers, identity "1" a teacher, "2" a student),
 * homework issued to a class (ringIssues) and what students hand in (ringSubmissions), with the
 * subjects (ringSubjects) and covers (ringCovers) they name. A class's creator is its first
 * teacher. Study figures are the growth report's (GrowthRoutes).
 */
final class RingRoutes {
    static final String TEACHER = "1";
    static final String STUDENT = "2";

    private final Store store;
    private final GrowthRoutes growth;

    private RingRoutes(Store store, GrowthRoutes growth) {
        this.store = store;
        this.growth = growth;
    }

    static void register(StubServer server, GrowthRoutes growth) {
        RingRoutes r = new RingRoutes(server.store, growth);
        String p = "/classRing/";
        server.on(p + "getClassRingUserClass", c -> Json.ok(r.classes(c.user(), TEACHER)));
        server.on(p + "getTeacherClass", c -> Json.ok(r.classes(c.user(), TEACHER)));
        server.on(p + "getClassRingStudentClass", c -> Json.ok(r.classes(c.user(), STUDENT)));
        server.on(p + "addClassRingClass", r::addClass);
        server.on(p + "updateClassRingClass", r::updateClass);
        server.on(p + "deleteClassRingClass", r::deleteClass);
        server.on(p + "getClassDetails", c -> r.details(c, false));
        server.on(p + "getClassRingStudentClassDetails", c -> r.details(c, true));
        server.on(p + "getClassRingImg", c -> Json.ok(r.store.table("ringCovers")));
        server.on(p + "updateClassRingClassImg", r::updateCover);
        server.on(p + "getClassRingAlumniBook", r::students);
        server.on(p + "getTeacherIssue", r::teacherIssues);
        server.on(p + "addTeacherIssue", r::addIssue);
        server.on(p + "getClassRingIssueDetailsTeacher", r::issueDetail);
        server.on(p + "getClassRingIssueUser", r::issueUsers);
        server.on(p + "insertIssueUser", r::submit);
        server.on(p + "getClassRingIssueStudentStatictics", r::progress);
        server.on(p + "getClassRingUserDuration", r::durations);
        server.on(p + "getUserStudyDetails", r::studyDetails);
        PkRoutes.register(server);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** {hasNextPage, list} of the call's page of rows. */
    static JSONObject page(Call c, List<?> rows) {
        List<?> list = c.page(rows);
        int limit = Math.max(1, c.num("limit", 10));
        return Json.of("hasNextPage", Math.max(1, c.num("page", 1)) * limit < rows.size(), "list", list);
    }

    /** The rows, the last added first. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("id")).reversed());
        return sorted;
    }

    static String name(JSONObject user) {
        String name = user.getString("userName");
        return name == null || name.isEmpty() ? user.getString("nickName") : name;
    }

    /** The rows whose field equals value, compared as text as Store.where does. */
    static List<JSONObject> filter(List<JSONObject> rows, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) found.add(row);
        }
        return found;
    }

    private JSONObject member(Object classId, Object userId) {
        List<JSONObject> found = filter(store.where("ringMembers", "classId", classId), "userId", userId);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JSONObject> members(Object classId, String identity) {
        return filter(store.where("ringMembers", "classId", classId), "identity", identity);
    }

    private JSONObject classView(JSONObject cls, JSONObject user) {
        JSONObject view = new JSONObject(true);
        view.putAll(cls);
        view.put("classUserNum", store.where("ringMembers", "classId", cls.get("id")).size());
        view.put("isCreator", cls.getString("creatorId").equals(user.getString("id")) ? "1" : "0");
        return view;
    }

    private List<JSONObject> classes(JSONObject user, String identity) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : filter(store.where("ringMembers", "userId", user.get("id")), "identity", identity)) {
            JSONObject cls = store.find("ringClasses", "id", m.get("classId"));
            if (cls != null) list.add(classView(cls, user));
        }
        return list;
    }

    private String gradeName(String gradeId) {
        JSONObject grade = store.find("grades", "id", gradeId);
        return grade == null ? "" : grade.getString("name");
    }

    private Object addClass(Call c) {
        JSONObject user = c.user();
        String name = c.param("name");
        if (name == null || name.trim().isEmpty()) return Json.fail("请输入班级名称！");
        for (JSONObject cls : store.where("ringClasses", "creatorId", user.get("id"))) {
            if (name.equals(cls.getString("name"))) return Json.fail("班级名称已存在");
        }
        JSONObject cls = store.insert("ringClasses", Json.of("name", name, "img", store.table("ringCovers").get(0).getString("img"),
                "gradeId", c.param("gradeId"), "gradeName", gradeName(c.param("gradeId")), "userNum", c.param("userNum"),
                "isShow", c.param("isShow"), "creatorId", user.getString("id"), "createTime", now()));
        cls.put("serialNumber", String.valueOf(100000 + cls.getIntValue("id")));
        store.insert("ringMembers", Json.of("classId", cls.get("id"), "userId", user.get("id"), "identity", TEACHER,
                "remark", c.param("classIdentity")));
        return Json.ok(cls.getString("serialNumber"));
    }

    /** Why the user may not change the class (missing, or not its creator); null when they may. */
    private static String refusal(JSONObject cls, Call c) {
        if (cls == null) return "班级不存在";
        return cls.getString("creatorId").equals(c.user().getString("id")) ? null : "只有创建班级的老师可以修改";
    }

    private Object updateClass(Call c) {
        JSONObject cls = store.find("ringClasses", "id", c.param("id"));
        if (refusal(cls, c) != null) return Json.fail(refusal(cls, c));
        cls.put("name", c.param("name"));
        cls.put("gradeId", c.param("gradeId"));
        cls.put("gradeName", gradeName(c.param("gradeId")));
        cls.put("userNum", c.param("userNum"));
        cls.put("isShow", c.param("isShow"));
        return Json.ok(null);
    }

    private Object deleteClass(Call c) {
        JSONObject cls = store.find("ringClasses", "id", c.param("classId"));
        if (refusal(cls, c) != null) return Json.fail(refusal(cls, c));
        store.table("ringClasses").remove(cls);
        store.table("ringMembers").removeAll(store.where("ringMembers", "classId", cls.get("id")));
        for (JSONObject issue : store.where("ringIssues", "classId", cls.get("id"))) {
            store.table("ringSubmissions").removeAll(store.where("ringSubmissions", "issueId", issue.get("id")));
            store.table("ringIssues").remove(issue);
        }
        return Json.ok(null);
    }

    private Object updateCover(Call c) {
        JSONObject cls = store.find("ringClasses", "id", c.param("classId"));
        JSONObject cover = store.find("ringCovers", "id", c.param("imgId"));
        if (refusal(cls, c) != null) return Json.fail(refusal(cls, c));
        if (cover == null) return Json.fail("封面不存在");
        cls.put("img", cover.getString("img"));
        return Json.ok(null);
    }

    /** One homework as its class's lists show it, with its hand-in figures and the user's own. */
    private JSONObject issueView(JSONObject issue, JSONObject user) {
        List<JSONObject> subs = store.where("ringSubmissions", "issueId", issue.get("id"));
        int objective = 0;
        int correct = 0;
        int remarked = 0;
        for (JSONObject s : subs) {
            objective += s.getIntValue("objectiveItemNum");
            correct += s.getIntValue("correctNum");
            remarked += "1".equals(s.getString("remark")) ? 1 : 0;
        }
        JSONObject cls = store.find("ringClasses", "id", issue.get("classId"));
        JSONObject subject = store.find("ringSubjects", "id", issue.get("subjectId"));
        JSONObject teacher = store.find("users", "id", issue.get("teacherId"));
        String deadline = issue.getString("deadline");
        return Json.of("issueId", issue.getString("id"), "classId", issue.getString("classId"),
                "className", cls == null ? "" : cls.getString("name"), "subjectId", issue.getString("subjectId"),
                "subjectName", subject == null ? "" : subject.getString("name"),
                "subjectImg", subject == null ? "" : subject.getString("img"), "title", issue.getString("title"),
                "content", issue.getString("content"), "deadline", deadline,
                "isOff", deadline != null && !deadline.isEmpty() && deadline.compareTo(LocalDate.now().toString()) < 0 ? "1" : "0",
                "isIssueTeacher", String.valueOf(issue.get("teacherId")).equals(user.getString("id")) ? "1" : "0",
                "teacherName", teacher == null ? "" : name(teacher), "submitUserNum", String.valueOf(subs.size()),
                "notSubmitUserNum", String.valueOf(Math.max(0, members(issue.get("classId"), STUDENT).size() - subs.size())),
                "objectiveItemNum", String.valueOf(objective), "correctNum", String.valueOf(correct),
                "remarkNum", String.valueOf(remarked),
                "isSubmit", filter(subs, "userId", user.get("id")).isEmpty() ? "0" : "1");
    }

    private Object details(Call c, boolean student) {
        JSONObject user = c.user();
        JSONObject cls = store.find("ringClasses", "id", c.param("id"));
        if (cls == null) return Json.fail("班级不存在");
        JSONObject data = classView(cls, user);
        List<String> imgs = new ArrayList<>();
        List<JSONObject> teachers = members(cls.get("id"), TEACHER);
        for (JSONObject t : teachers) {
            JSONObject row = store.find("users", "id", t.get("userId"));
            if (row != null && imgs.size() < 3) imgs.add(row.getString("photoUrl"));
        }
        data.put("teacherNum", teachers.size());
        data.put("teacherImgs", String.join(",", imgs));
        List<JSONObject> issues = newest(store.where("ringIssues", "classId", cls.get("id")));
        List<JSONObject> list = new ArrayList<>();
        int submitted = 0;
        for (JSONObject issue : issues) {
            JSONObject view = issueView(issue, user);
            submitted += "1".equals(view.getString("isSubmit")) ? 1 : 0;
            list.add(view);
        }
        if (student) {
            data.put("issueNum", issues.size());
            data.put("submitNum", submitted);
        }
        data.put("issueList", page(c, list));
        return Json.ok(data);
    }

    /** Avatar and name of each student of the class, in the shape of BxqTjBean. */
    private List<JSONObject> studentRows(Object classId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : members(classId, STUDENT)) {
            JSONObject u = store.find("users", "id", m.get("userId"));
            if (u != null) rows.add(Json.of("id", u.getString("id"), "img", u.getString("photoUrl"), "name", name(u)));
        }
        return rows;
    }

    private Object students(Call c) {
        return store.find("ringClasses", "id", c.param("classId")) == null ? Json.fail("班级不存在")
                : Json.ok(studentRows(c.param("classId")));
    }

    private Object teacherIssues(Call c) {
        JSONObject user = c.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject issue : newest(store.where("ringIssues", "teacherId", user.get("id")))) {
            list.add(issueView(issue, user));
        }
        return Json.ok(page(c, list));
    }

    private Object addIssue(Call c) {
        JSONObject user = c.user();
        String title = c.param("title");
        String ids = c.param("classIds");
        if (title == null || title.trim().isEmpty()) return Json.fail("请输入作业标题！");
        int issued = 0;
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject m = member(id, user.get("id"));
            if (m != null && TEACHER.equals(m.getString("identity"))) {
                store.insert("ringIssues", Json.of("classId", m.get("classId"), "teacherId", user.get("id"), "subjectId", "",
                        "title", title, "content", c.param("content"), "deadline", "", "createTime", now()));
                issued++;
            }
        }
        return issued == 0 ? Json.fail("请选择你任教的班级！") : Json.status(0, "发布成功");
    }

    private Object issueDetail(Call c) {
        JSONObject issue = store.find("ringIssues", "id", c.param("issueId"));
        return issue == null ? Json.fail("作业不存在") : Json.ok(issueView(issue, c.user()));
    }

    private Object issueUsers(Call c) {
        JSONObject issue = store.find("ringIssues", "id", c.param("issueId"));
        if (issue == null) return Json.fail("作业不存在");
        List<JSONObject> rows = studentRows(issue.get("classId"));
        for (JSONObject row : rows) {
            row.put("isSubmit", filter(store.where("ringSubmissions", "issueId", issue.get("id")), "userId", row.get("id")).isEmpty() ? "0" : "1");
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("isSubmit")).reversed());
        return Json.ok(rows);
    }

    private Object submit(Call c) {
        JSONObject user = c.user();
        JSONObject issue = store.find("ringIssues", "id", c.param("issueId"));
        if (issue == null) return Json.fail("作业不存在");
        JSONObject m = member(issue.get("classId"), user.get("id"));
        if (m == null || !STUDENT.equals(m.getString("identity"))) return Json.fail("你不是这个班级的学生");
        JSONObject view = issueView(issue, user);
        if ("1".equals(view.getString("isSubmit"))) return Json.fail("你已提交过这份作业");
        if ("1".equals(view.getString("isOff"))) return Json.fail("作业已截止");
        store.insert("ringSubmissions", Json.of("issueId", issue.get("id"), "userId", user.get("id"),
                "objectiveItemNum", c.num("objectiveItemNum", 0), "correctNum", c.num("correctNum", 0), "remark", "0",
                "createTime", now()));
        return Json.status(0, "提交成功");
    }

    /** Hand-in progress of the class's students: type 0 the homework issued today, else all of it. */
    private Object progress(Call c) {
        Object classId = c.param("classId");
        List<JSONObject> issues = new ArrayList<>();
        for (JSONObject issue : store.where("ringIssues", "classId", classId)) {
            if (c.num("type", 0) != 0 || issue.getString("createTime").startsWith(LocalDate.now().toString())) issues.add(issue);
        }
        List<JSONObject> students = members(classId, STUDENT);
        int submitted = 0;
        Map<String, List<String>> late = new LinkedHashMap<>();
        for (JSONObject issue : issues) {
            List<String> missing = late.computeIfAbsent(issue.getString("subjectId"), k -> new ArrayList<>());
            for (JSONObject s : students) {
                if (filter(store.where("ringSubmissions", "issueId", issue.get("id")), "userId", s.get("userId")).isEmpty()) {
                    if (!missing.contains(s.getString("userId"))) missing.add(s.getString("userId"));
                } else {
                    submitted++;
                }
            }
        }
        JSONArray subjects = new JSONArray();
        for (Map.Entry<String, List<String>> e : late.entrySet()) {
            JSONObject subject = store.find("ringSubjects", "id", e.getKey());
            if (subject != null) {
                subjects.add(Json.of("subjectId", e.getKey(), "subjectName", subject.getString("name"),
                        "themeColors", subject.getString("themeColors"), "notSubmitNum", String.valueOf(e.getValue().size())));
            }
        }
        return Json.ok(Json.of("issueNum", String.valueOf(issues.size() * students.size()), "submitNum", String.valueOf(submitted),
                "subjectStaticticsList", subjects));
    }

    private static String since(int days) {
        return LocalDate.now().minusDays(days - 1).toString();
    }

    /** Each student's minutes of courses and number of questions done over the last days (all when none), most first. */
    private Object durations(Call c) {
        if (store.find("ringClasses", "id", c.param("classId")) == null) return Json.fail("班级不存在");
        String from = c.param("days") == null ? "" : since(c.num("days", 1));
        JSONObject data = new JSONObject(true);
        for (String kind : new String[]{"classUserCurrDuration", "classUserQuestionDuration"}) {
            List<JSONObject> rows = studentRows(c.param("classId"));
            for (JSONObject row : rows) {
                JSONObject user = store.find("users", "id", row.get("id"));
                row.put("duration", String.valueOf(kind.contains("Curr") ? growth.courseMinutes(user, from) : growth.questionsDone(user, from)));
            }
            rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("duration")).reversed());
            data.put(kind, rows);
        }
        return Json.ok(data);
    }

    /** One student's study report: type 2 day by day over 7 days, 3 the last 30 days, else all. */
    private Object studyDetails(Call c) {
        JSONObject user = store.find("users", "id", c.param("userId"));
        return user == null ? Json.fail("用户不存在") : Json.ok(growth.report(user, c.param("type")));
    }
}
