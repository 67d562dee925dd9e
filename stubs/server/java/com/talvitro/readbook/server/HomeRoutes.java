// Part of the backend stand-in (see StubServer): the home page (contentStyle): its sections, their
// more-lists, articles, the daily accumulations, subscribing and the daily sign-in.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Table homeIndex: the sections in order, each {id, type, headline, isMore, contents}. Type 0
 * holds the menu cells and type 1 the banners, as the app reads them; type 4 holds groups {title,
 * items}; type 13 lists the rows of table articles and type 16 those of table accumulations whose
 * contentStyleId is the section's id; type 11 lists the videos (table lizhi), type 12 the FM
 * (table fm), with their plays; every other type lists references {type, contentId} (type
 * "0" live course, "1" package, "2" recorded course), filled from the course tables for the
 * asking user. The home page shows the first HOME_ITEMS items of a section, its more-list all of
 * them page by page. A sign-in (table signIns) gives COINS coins, added to the user's coin.
 */
final class HomeRoutes {
    private static final int HOME_ITEMS = 4;
    private static final int COINS = 5;
    private final Store store;
    private final CourseRoutes courses;

    private HomeRoutes(Store store, CourseRoutes courses) {
        this.store = store;
        this.courses = courses;
    }

    static void register(StubServer server, CourseRoutes courses) {
        HomeRoutes r = new HomeRoutes(server.store, courses);
        server.on("/contentStyle/getUserCoupons", r::index);
        server.on("/contentStyle/getContentStyleContent", r::more);
        server.on("/contentStyle/getArticleDetails", c -> Json.ok(c.store.find("articles", "id", c.tail())));
        server.on("/contentStyle/getContentStyleAccumulationDetails", r::accumulation);
        server.on("/contentStyle/addUserLbCurr", r::subscribe);
        server.on("/contentStyle/addUserSignIn", r::signIn);
        server.on("/contentStyle/getUserSignInDetails", r::signInDetails);
    }

    private Object index(Call c) {
        JSONObject user = c.userOrNull();
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject row : store.table("homeIndex")) {
            int type = row.getIntValue("type");
            JSONObject section = Json.of("id", row.getString("id"), "type", type, "headline", row.get("headline"),
                    "isMore", row.get("isMore"));
            if (type == 0 || type == 1) {
                section.put("contentStyleContents", row.get("contents"));
            } else if (type == 4) {
                List<JSONObject> groups = new ArrayList<>();
                for (JSONObject group : row.getJSONArray("contents").toJavaList(JSONObject.class)) {
                    List<JSONObject> items = items(user, group.getJSONArray("items"), row);
                    int outlines = 0;
                    for (JSONObject item : items) {
                        outlines += item.getIntValue("outlineNum");
                    }
                    groups.add(Json.of("title", group.get("title"), "classNum", String.valueOf(items.size()),
                            "outlineNum", String.valueOf(outlines), "data", items));
                }
                section.put("contentStyleContents", groups);
            } else {
                List<JSONObject> items = items(user, row);
                section.put("contentStyleContents", items.subList(0, Math.min(HOME_ITEMS, items.size())));
            }
            sections.add(section);
        }
        return Json.ok(sections);
    }

    /** All items of a section, in order. */
    private List<JSONObject> items(JSONObject user, JSONObject section) {
        int type = section.getIntValue("type");
        if (type == 13 || type == 16) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : store.where(type == 13 ? "articles" : "accumulations", "contentStyleId", section.get("id"))) {
                list.add(type == 13
                        ? Json.of("contentId", row.getString("id"), "type", "5", "name", row.get("name"), "img", row.get("img"), "issueTime", row.get("issueTime"))
                        : listed(row));
            }
            return list;
        }
        if (type == 11 || type == 12) {
            String kind = type == 11 ? "lizhi" : "fm";
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : store.table(kind)) {
                list.add(Json.of("contentId", row.getString("id"), "title", row.get("name"), "name", row.get("name"), "img", row.get("img"),
                        "listenNum", String.valueOf(store.where("plays", "kind", kind, "itemId", row.get("id")).size())));
            }
            return list;
        }
        return items(user, section.getJSONArray("contents"), section);
    }

    private List<JSONObject> items(JSONObject user, JSONArray refs, JSONObject section) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject ref : refs.toJavaList(JSONObject.class)) {
            JSONObject card = courses.card(user, ref.getString("type"), ref.get("contentId"));
            if (card != null) {
                card.put("contentStyleId", section.getString("id"));
                card.put("outlineId", ref.get("outlineId"));
                list.add(card);
            }
        }
        return list;
    }

    private static JSONObject listed(JSONObject accumulation) {
        return Json.of("id", accumulation.getString("id"), "contentStyleId", accumulation.getString("contentStyleId"),
                "type", accumulation.get("type"), "name", accumulation.get("name"), "img", accumulation.get("img"));
    }

    /** getContentStyleContent {contentStyleId, page, limit}: one page of a section's items. */
    private Object more(Call c) {
        JSONObject section = store.find("homeIndex", "id", c.param("contentStyleId"));
        if (section == null) {
            return Json.fail("栏目不存在");
        }
        List<JSONObject> items = items(c.userOrNull(), section);
        List<JSONObject> page = c.page(items);
        boolean next = !page.isEmpty() && items.indexOf(page.get(page.size() - 1)) < items.size() - 1;
        return Json.ok(Json.of("hasNextPage", next, "list", page));
    }

    /** An accumulation's blocks, then (type 6) the others of its section. */
    private Object accumulation(Call c) {
        JSONObject row = store.find("accumulations", "id", c.tail());
        if (row == null) {
            return Json.fail("内容不存在");
        }
        List<Object> blocks = new ArrayList<>(row.getJSONArray("blocks"));
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject other : store.where("accumulations", "contentStyleId", row.get("contentStyleId"))) {
            if (other != row) {
                others.add(listed(other));
            }
        }
        blocks.add(Json.of("type", 6, "content", others));
        return Json.ok(blocks);
    }

    /** addUserLbCurr {lbCurrIds}: enrols the user in the free recorded courses of a collection. */
    private Object subscribe(Call c) {
        JSONObject user = c.user();
        int added = 0;
        String ids = c.param("lbCurrIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject row = store.find("lbCourses", "id", id.trim());
            JSONObject card = row == null ? null : courses.card(user, "2", row.get("id"));
            if (card != null && row.getDoubleValue("price") <= 0 && !"1".equals(card.getString("ustype"))) {
                store.insert("enrolments", Json.of("userId", user.get("id"), "productType", "3", "productId", row.get("id")));
                added++;
            }
        }
        return added > 0 ? Json.ok(null) : Json.fail("没有可订阅的免费课程");
    }

    private boolean signedIn(JSONObject user, LocalDate day) {
        for (JSONObject row : store.where("signIns", "userId", user.get("id"))) {
            if (day.toString().equals(row.getString("date"))) {
                return true;
            }
        }
        return false;
    }

    private Object signIn(Call c) {
        JSONObject user = c.user();
        if (signedIn(user, LocalDate.now())) {
            return Json.fail("今日已签到");
        }
        store.insert("signIns", Json.of("userId", user.get("id"), "date", LocalDate.now().toString(),
                "goldNum", COINS, "createTime", LocalDateTime.now().format(CourseRoutes.SECONDS)));
        user.put("coin", user.getIntValue("coin") + COINS);
        return Json.ok(null);
    }

    /** Today's state, the coins, the sign-ins made (latest first) and this week day by day. */
    private Object signInDetails(Call c) {
        JSONObject user = c.user();
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject row : store.where("signIns", "userId", user.get("id"))) {
            records.add(0, Json.of("goldNum", row.getString("goldNum"), "userId", row.getString("userId"),
                    "type", "签到", "createTime", row.get("createTime")));
        }
        List<JSONObject> week = new ArrayList<>();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            week.add(Json.of("dateTime", day.toString(), "ifSignIn", signedIn(user, day) ? "1" : "0", "goldNum", String.valueOf(COINS)));
        }
        return Json.ok(Json.of("ifSignIn", signedIn(user, LocalDate.now()) ? "1" : "0",
                "goldAmount", String.valueOf(user.getIntValue("coin")),
                "userGoldRecordList", records, "userSignInRecordList", week));
    }
}
