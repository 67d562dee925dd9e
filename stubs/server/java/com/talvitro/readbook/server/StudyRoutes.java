// Part of the backend stand-in (see StubServer): the question bank, mock tests, appraisals, training camps and textbooks (the growth report: GrowthRoutes).
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Papers (titleHolders) of a grade and subject hold catalogues, which hold questions of the
 * questionTypes; a filter names a catalogue (titleHolderTypeId "1") or a whole paper ("2"). A
 * user's mistakes (table mistakes) and collected questions (collects of kind "question") are
 * counted per catalogue; practice records (questionRecords) and mock tests (examRecords) feed the
 * tests page and the growth report (GrowthRoutes). Subjects are studySubjects.
 */
final class StudyRoutes {
    private final Store store;

    private StudyRoutes(Store store) {
        this.store = store;
    }

    /** Registers the study paths and the growth report's; the report is handed on to the class ring. */
    static GrowthRoutes register(StubServer server) {
        StudyRoutes r = new StudyRoutes(server.store);
        server.on("/questionBank/getQuestionBankTitleHolders", r::titleHolders);
        server.on("/questionBank/getCataloguesByTitleHolderId", r::catalogues);
        server.on("/questionBank/getQuestionBankQuestionFilter", r::filter);
        server.on("/questionBank/getQuestionBankQuestionByFilter", r::questions);
        server.on("/questionBank/getUserQuestionMistakeAndNum", c -> Json.ok(r.perCatalogue(
                r.store.where("mistakes", "userId", c.user().get("id")), "questionId")));
        server.on("/questionBank/getUserQuestionCollect", c -> Json.ok(r.perCatalogue(
                r.collected(c.user()), "itemId")));
        server.on("/questionBank/getQuestionBankGradeAndSubject", r::gradesAndSubjects);
        server.on("/questionBank/getUserQuestionScoreRecord", c -> Json.ok(c.page(r.scoreRecords(c.user(), ""))));
        server.on("/appraisal/getAppraisal", r::appraisals);
        server.on("/User-Server/queryTrainingCamp", r::camps);
        server.on("/textbook/getTextbookVersions", c -> Json.ok(r.store.table("textbookVersions")));
        server.on("/textbook/getTextbooks", r::textbooks);
        server.on("/textbook/getUrl", r::textbookUrl);
        return GrowthRoutes.register(server, r);
    }

    /** The papers of the user's grade (all papers for a user with none), each with its question count. */
    private Object titleHolders(Call c) {
        String grade = c.user().getString("gradeId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject paper : store.table("titleHolders")) {
            if (grade == null || "0".equals(grade) || grade.equals(paper.getString("gradeId"))) {
                rows.add(Json.of("id", paper.get("id"), "name", paper.get("name"), "gradeName", paper.get("gradeName"),
                        "subjectName", subjectName(paper.get("subjectId")),
                        "questionNum", questionsOf("2", paper.getString("id")).size()));
            }
        }
        return Json.ok(c.page(rows));
    }

    /** The catalogues of the papers of the course's grade and subject, each with its question count. */
    private Object catalogues(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject paper : store.table("titleHolders")) {
            if (paper.getString("gradeId").equals(c.param("gradeId")) && paper.getString("subjectId").equals(c.param("subjectId"))) {
                for (JSONObject catalogue : store.where("catalogues", "titleHolderId", paper.get("id"))) {
                    rows.add(Json.of("id", catalogue.get("id"), "name", catalogue.get("name"),
                            "questionNum", questionsOf("1", catalogue.getString("id")).size()));
                }
            }
        }
        return Json.ok(rows);
    }

    /** The questions of a catalogue (type "1") or of every catalogue of a paper (type "2"). */
    List<JSONObject> questionsOf(String type, String id) {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> catalogues = "2".equals(type) ? store.where("catalogues", "titleHolderId", id)
                : store.where("catalogues", "id", id);
        for (JSONObject catalogue : catalogues) {
            found.addAll(store.where("questions", "catalogueId", catalogue.get("id")));
        }
        return found;
    }

    /** The question types found among the filter's questions, and the counts one may ask for. */
    private Object filter(Call c) {
        List<JSONObject> questions = questionsOf(c.param("titleHolderTypeId"), c.param("catalogueIdOrTitleHolderId"));
        if (questions.isEmpty()) {
            return Json.fail("暂无题目");
        }
        Set<String> present = new HashSet<>();
        for (JSONObject q : questions) {
            present.add(q.getString("questionTypeId"));
        }
        JSONArray types = new JSONArray();
        for (JSONObject type : store.table("questionTypes")) {
            if (present.contains(type.getString("id"))) {
                types.add(Json.of("questionTypeId", type.getString("id"), "questionTypeName", type.get("name")));
            }
        }
        JSONArray nums = new JSONArray();
        for (int n : new int[]{5, 10, 20}) {
            if (n < questions.size()) {
                nums.add(Json.of("numId", String.valueOf(n), "numName", n + "题"));
            }
        }
        nums.add(Json.of("numId", String.valueOf(questions.size()), "numName", "全部" + questions.size() + "题"));
        return Json.ok(Json.of("questionTypes", types, "questionNums", nums));
    }

    /** The filter's questions of the chosen types (all when none), at most numId of them. */
    private Object questions(Call c) {
        String typeIds = c.param("questionTypeIds");
        List<String> types = typeIds == null || typeIds.isEmpty() ? null : Arrays.asList(typeIds.split(","));
        int limit = c.num("numId", Integer.MAX_VALUE);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject q : questionsOf(c.param("titleHolderTypeId"), c.param("catalogueIdOrTitleHolderId"))) {
            if ((types == null || types.contains(q.getString("questionTypeId"))) && rows.size() < limit) {
                JSONObject type = store.find("questionTypes", "id", q.get("questionTypeId"));
                rows.add(Json.of("id", q.get("id"), "questionTypeName", type == null ? "" : type.get("name"),
                        "content", q.get("content"), "options", q.get("options")));
            }
        }
        return Json.ok(rows);
    }

    private List<JSONObject> collected(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where("collects", "userId", user.get("id"))) {
            if ("question".equals(row.getString("kind"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The catalogues of the questions named by the rows' field, with how many each holds. */
    private List<JSONObject> perCatalogue(List<JSONObject> rows, String questionField) {
        Map<Object, JSONObject> counts = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            JSONObject question = store.find("questions", "id", row.get(questionField));
            JSONObject catalogue = question == null ? null : store.find("catalogues", "id", question.get("catalogueId"));
            if (catalogue != null) {
                JSONObject count = counts.computeIfAbsent(catalogue.get("id"), k -> Json.of("catalogueId", k,
                        "catalogueName", catalogue.get("name"), "num", 0));
                count.put("num", count.getIntValue("num") + 1);
            }
        }
        return new ArrayList<>(counts.values());
    }

    /** The grades that have papers, each with the subjects of its papers. */
    private Object gradesAndSubjects(Call c) {
        Map<Object, JSONObject> grades = new LinkedHashMap<>();
        for (JSONObject paper : store.table("titleHolders")) {
            JSONObject grade = grades.computeIfAbsent(paper.get("gradeId"), k -> Json.of("gradeId", k,
                    "gradeName", paper.get("gradeName"), "subjects", new JSONArray()));
            JSONArray subjects = grade.getJSONArray("subjects");
            JSONObject subject = store.find("studySubjects", "id", paper.get("subjectId"));
            if (subject != null && subjects.stream().noneMatch(s -> ((JSONObject) s).get("subjectId").equals(subject.get("id")))) {
                subjects.add(Json.of("subjectId", subject.get("id"), "subjectName", subject.get("name"), "subjectImg", subject.get("img")));
            }
        }
        return Json.ok(new ArrayList<>(grades.values()));
    }

    String subjectName(Object subjectId) {
        JSONObject subject = store.find("studySubjects", "id", subjectId);
        return subject == null ? "其他" : subject.getString("name");
    }

    /** The subject of a practice record: that of its paper, or of its catalogue's paper. */
    Object subjectOfRecord(JSONObject record) {
        Object paperId = record.get("catalogueIdOrTitleHolderId");
        if ("1".equals(record.getString("type"))) {
            JSONObject catalogue = store.find("catalogues", "id", paperId);
            paperId = catalogue == null ? null : catalogue.get("titleHolderId");
        }
        JSONObject paper = store.find("titleHolders", "id", paperId);
        return paper == null ? null : paper.get("subjectId");
    }

    /** The name of what a practice record covers: its catalogue (type "1") or its paper. */
    String recordName(JSONObject record) {
        JSONObject named = store.find("1".equals(record.getString("type")) ? "catalogues" : "titleHolders",
                "id", record.get("catalogueIdOrTitleHolderId"));
        return named == null ? "" : named.getString("name");
    }

    /** The user's rows of a table made on or after the date ("" for all), newest first. */
    List<JSONObject> since(String table, JSONObject user, String from) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where(table, "userId", user.get("id"))) {
            if (row.getString("createTime").compareTo(from) >= 0) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("createTime")).reversed());
        return rows;
    }

    /** The user's mock tests since the date, newest first, with their subject and mistakes. */
    List<JSONObject> scoreRecords(JSONObject user, String from) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject test : since("examRecords", user, from)) {
            JSONObject subject = store.find("studySubjects", "id", test.get("subjectId"));
            JSONObject row = new JSONObject(true);
            row.putAll(test);
            row.put("subjectName", subjectName(test.get("subjectId")));
            row.put("subjectImg", subject == null ? "" : subject.get("img"));
            row.put("mistakeNum", test.getIntValue("questionNum") - test.getIntValue("correctNum"));
            rows.add(row);
        }
        return rows;
    }

    /** The appraisals, page by page, each saying whether the user has taken it. */
    private Object appraisals(Call c) {
        Object user = c.user().get("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject appraisal : store.table("appraisals")) {
            boolean done = store.where("appraisalRecords", "appraisalId", appraisal.get("id")).stream()
                    .anyMatch(record -> String.valueOf(user).equals(record.getString("userId")));
            JSONObject row = new JSONObject(true);
            row.putAll(appraisal);
            row.put("isDone", done ? "1" : "0");
            rows.add(row);
        }
        return Json.ok(c.page(rows));
    }

    /** The training camps of the user's grade (gradeId 0: every grade), soonest first, page by page. */
    private Object camps(Call c) {
        String grade = c.user().getString("gradeId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject camp : store.table("trainingCamps")) {
            if ("0".equals(camp.getString("gradeId")) || camp.getString("gradeId").equals(grade)) {
                rows.add(camp);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("startTime")));
        return Json.ok(c.page(rows));
    }

    /** The textbooks of the chosen version (all when none), page by page. */
    private Object textbooks(Call c) {
        String version = c.param("versionId");
        return Json.ok(c.page(version == null || version.isEmpty() ? store.table("textbooks")
                : store.where("textbooks", "versionId", version)));
    }

    /** The address of a textbook's document, by its id. */
    private Object textbookUrl(Call c) {
        JSONObject book = store.find("textbooks", "id", c.tail());
        return book == null ? Json.fail("该教材已下架") : Json.ok("https://cdn.readbook.example/" + book.getString("pdf"));
    }
}
