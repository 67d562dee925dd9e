// Part of the backend stand-in (see StubServer): motivational videos and the FM.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The items are the rows of the tables named by their kind: "lizhi" (the motivational videos: id,
 * name, img, introduce, createTime, highUrl, lowUrl) and "fm" (id, name, img, introduce, fmUrl,
 * readingPeople). Kept beside them: mediaComments {kind, itemId, userId, content, createTime},
 * mediaCommentLikes {userId, commentId}, mediaLikes {userId, kind, itemId} (likes of videos),
 * fmRecords {userId, fmId, playTime}, the collects of both kinds in collects, and the statistics
 * uploads in plays. A video row carries its praiseCount, commentNum, collectNumJ and playNumJ, an
 * FM row its commentNum, counted from those tables on each change (so that 我的收藏 can list the
 * rows as they are); collect and great are the asking user's own.
 */
final class MediaRoutes {
    private final Store store;

    private MediaRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        MediaRoutes r = new MediaRoutes(server.store);
        for (String kind : new String[]{"lizhi", "fm"}) {
            for (JSONObject row : r.store.table(kind)) {
                r.count(kind, row);
            }
        }
        server.on("/motivational/getLZClassList", c -> r.page(c, "lizhi"));
        server.on("/motivational/getLZClassDetails", c -> r.detail(c, "lizhi", c.param("id")));
        server.on("/motivational/getVideoUrl", r::videoUrl);
        server.on("/motivational/getLZClassCommentDetails", c -> r.comments(c, "lizhi", c.param("id")));
        server.on("/motivational/insertComment", c -> r.comment(c, "lizhi", c.param("motivationalId")));
        server.on("/motivational/insertCommentGreat", c -> r.commentLike(c, "lizhi"));
        server.on("/motivational/insertGreat", c -> r.toggle(c, "mediaLikes", "lizhi", c.param("id")));
        server.on("/motivational/insertLZClassCollect", c -> r.toggle(c, "collects", "lizhi", c.param("motivationalId")));
        server.on("/mentality/getFMList", c -> r.page(c, "fm"));
        server.on("/mentality/getFMDetails", c -> r.detail(c, "fm", c.param("fmId")));
        server.on("/mentality/getComment", c -> r.comments(c, "fm", c.param("fmId")));
        server.on("/mentality/insertComment", c -> r.comment(c, "fm", c.param("fmId")));
        server.on("/mentality/insertCommentGreat", c -> r.commentLike(c, "fm"));
        server.on("/mentality/insertLZClassCollect", c -> r.toggle(c, "collects", "fm", c.param("fmId")));
        server.on("/mentality/insertUserPlayRecorded", r::record);
        server.on("/mentality/getUserCollectFM", r::collectedFm);
        server.on("/mentality/getUserPlayRecorded", r::playedFm);
        server.on("/mentality/getGuessLikeFM", r::guessFm);
        server.on("/fmOrClass/addFmOrClassData", r::statistics);
    }

    private static String missing(String kind) {
        return "lizhi".equals(kind) ? "该视频不存在" : "该FM不存在";
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Puts the item's counts, from the tables that hold its comments, likes, collects and plays, into its row. */
    private JSONObject count(String kind, JSONObject row) {
        Object id = row.get("id");
        row.put("commentNum", store.where("mediaComments", "kind", kind, "itemId", id).size());
        if ("lizhi".equals(kind)) {
            row.put("praiseCount", store.where("mediaLikes", "kind", kind, "itemId", id).size());
            row.put("collectNumJ", store.where("collects", "kind", kind, "itemId", id).size());
            row.put("playNumJ", store.where("plays", "kind", kind, "itemId", id).size());
        }
        return row;
    }

    /** The item as the user sees it: collect (1/0 for a video, "1"/"0" for an FM) and, for a video, great. */
    private JSONObject view(String kind, JSONObject row, JSONObject user) {
        JSONObject item = new JSONObject(true);
        item.putAll(row);
        Object userId = user == null ? null : user.get("id");
        boolean collected = !store.where("collects", "userId", userId, "kind", kind, "itemId", row.get("id")).isEmpty();
        if ("lizhi".equals(kind)) {
            item.put("collect", collected ? 1 : 0);
            item.put("great", store.where("mediaLikes", "userId", userId, "kind", kind, "itemId", row.get("id")).isEmpty() ? 0 : 1);
        } else {
            item.put("collect", collected ? "1" : "0");
        }
        return item;
    }

    private List<JSONObject> views(String kind, List<JSONObject> rows, JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : rows) {
            items.add(view(kind, row, user));
        }
        return items;
    }

    /** One page of all the items of the kind: {total, list}. */
    private Object page(Call c, String kind) {
        List<JSONObject> all = store.table(kind);
        return Json.ok(Json.of("total", all.size(), "list", views(kind, c.page(all), c.userOrNull())));
    }

    private Object detail(Call c, String kind, String id) {
        JSONObject row = store.find(kind, "id", id);
        return row == null ? Json.fail(missing(kind)) : Json.ok(view(kind, row, c.userOrNull()));
    }

    /** getVideoUrl/{id}: the video's two addresses. */
    private Object videoUrl(Call c) {
        JSONObject row = store.find("lizhi", "id", c.tail());
        return row == null ? Json.fail(missing("lizhi"))
                : Json.ok(Json.of("highUrl", row.get("highUrl"), "lowUrl", row.get("lowUrl")));
    }

    /** One page of the item's comments, newest first, or most liked first when sort is 1. */
    private Object comments(Call c, String kind, String id) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : store.where("mediaComments", "kind", kind, "itemId", id)) {
            JSONObject author = store.find("users", "id", comment.get("userId"));
            list.add(Json.of("id", comment.get("id"), "name", author == null ? "" : author.get("nickName"),
                    "photo", author == null ? "" : author.get("photoUrl"), "createTime", comment.get("createTime"),
                    "content", comment.get("content"),
                    "great", store.where("mediaCommentLikes", "commentId", comment.get("id")).size()));
        }
        Collections.reverse(list);
        if ("1".equals(c.param("sort"))) {
            list.sort(Comparator.comparingInt((JSONObject comment) -> comment.getIntValue("great")).reversed());
        }
        return Json.ok(Json.of("total", list.size(), "list", c.page(list)));
    }

    private Object comment(Call c, String kind, String id) {
        JSONObject user = c.user();
        JSONObject row = store.find(kind, "id", id);
        String content = c.param("content") == null ? "" : c.param("content").trim();
        if (row == null) {
            return Json.fail(missing(kind));
        }
        if (content.isEmpty()) {
            return Json.fail("评论内容不能为空");
        }
        store.insert("mediaComments", Json.of("kind", kind, "itemId", row.get("id"), "userId", user.get("id"),
                "content", content, "createTime", now("yyyy-MM-dd HH:mm")));
        count(kind, row);
        return Json.ok(null);
    }

    /** A like of a comment, once per user. */
    private Object commentLike(Call c, String kind) {
        JSONObject user = c.user();
        List<JSONObject> comment = store.where("mediaComments", "kind", kind, "id", c.param("id"));
        if (comment.isEmpty()) {
            return Json.fail("该评论不存在");
        }
        Object id = comment.get(0).get("id");
        if (!store.where("mediaCommentLikes", "userId", user.get("id"), "commentId", id).isEmpty()) {
            return Json.fail("已经赞过了");
        }
        store.insert("mediaCommentLikes", Json.of("userId", user.get("id"), "commentId", id));
        return Json.ok(null);
    }

    /** Adds the user's like or collect of the item, or takes it back when there is one. */
    private Object toggle(Call c, String table, String kind, String id) {
        JSONObject user = c.user();
        JSONObject row = store.find(kind, "id", id);
        if (row == null) {
            return Json.fail(missing(kind));
        }
        store.toggle(table, Json.of("userId", user.get("id"), "kind", kind, "itemId", row.get("id")));
        count(kind, row);
        return Json.ok(null);
    }

    /**
     * The body is a JSON array of {fmId, playTime}. Call reads an array body as a form, whose one
     * parameter name is then the whole text.
     */
    private Object record(Call c) {
        JSONObject user = c.user();
        for (JSONObject played : JSON.parseArray(c.text(), JSONObject.class)) {
            JSONObject row = store.find("fm", "id", played.get("fmId"));
            if (row == null) {
                return Json.fail(missing("fm"));
            }
            store.insert("fmRecords", Json.of("userId", user.get("id"), "fmId", row.get("id"),
                    "playTime", played.getString("playTime")));
        }
        return Json.ok(null);
    }

    /** 我喜欢: one page of the FMs the user collected, last collected first: {total, list}. */
    private Object collectedFm(Call c) {
        JSONObject user = c.user();
        List<JSONObject> fms = new ArrayList<>();
        for (JSONObject collect : store.where("collects", "userId", user.get("id"), "kind", "fm")) {
            fms.add(0, store.find("fm", "id", collect.get("itemId")));
        }
        return Json.ok(Json.of("total", fms.size(), "list", views("fm", c.page(fms), user)));
    }

    /** The FMs the user played, each once, last played first. */
    private List<JSONObject> played(JSONObject user) {
        List<JSONObject> records = store.where("fmRecords", "userId", user.get("id"));
        records.sort(Comparator.comparing((JSONObject record) -> record.getString("playTime"))
                .thenComparing(record -> record.getIntValue("id")).reversed());
        List<JSONObject> fms = new ArrayList<>();
        for (JSONObject record : records) {
            JSONObject fm = store.find("fm", "id", record.get("fmId"));
            if (!fms.contains(fm)) {
                fms.add(fm);
            }
        }
        return fms;
    }

    /** 最近播放: one page of the list of played FMs (data is the list). */
    private Object playedFm(Call c) {
        JSONObject user = c.user();
        return Json.ok(views("fm", c.page(played(user)), user));
    }

    /**
     * 猜你喜欢: the FMs that the user has neither played nor collected, those collected and played
     * most by everyone first (data is the list).
     */
    private Object guessFm(Call c) {
        JSONObject user = c.user();
        List<JSONObject> played = played(user);
        List<JSONObject> fms = new ArrayList<>();
        for (JSONObject fm : store.table("fm")) {
            if (!played.contains(fm) && store.where("collects", "userId", user.get("id"), "kind", "fm", "itemId", fm.get("id")).isEmpty()) {
                fms.add(fm);
            }
        }
        fms.sort(Comparator.comparingInt((JSONObject fm) -> store.where("collects", "kind", "fm", "itemId", fm.get("id")).size()
                + store.where("fmRecords", "fmId", fm.get("id")).size()).reversed());
        return Json.ok(views("fm", c.page(fms), user));
    }

    /** A statistics upload: duration minutes of FM (type 0) or video (type 1) fmIdOrClassId, appended to plays. */
    private Object statistics(Call c) {
        JSONObject user = c.user();
        String kind = "1".equals(c.param("type")) ? "lizhi" : "fm";
        JSONObject row = store.find(kind, "id", c.param("fmIdOrClassId"));
        if (row == null) {
            return Json.fail(missing(kind));
        }
        store.insert("plays", Json.of("userId", user.get("id"), "kind", kind, "itemId", row.get("id"),
                "seconds", c.num("duration", 0) * 60, "date", now("yyyy-MM-dd")));
        count(kind, row);
        return Json.ok(null);
    }
}
