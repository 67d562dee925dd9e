// Part of the backend stand-in (see StubServer): accounts, SMS codes, sign-in, the profile with its
// regions, schools and grades; the study-card service, a licence service, is a plain stand-in that
// accepts no card.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users are rows of data/users.json: id, userId (the study account), phone, password, nickName,
 * photoUrl, gradeId, schoolId, clbum and the rest of the profile. Registering gives the new user a
 * study account of its own. No study card signs in, binds or is listed. An SMS code is made per
 * phone and written to the log, since nothing is sent; register, reset and the temporary account
 * use it up.
 */
final class UserRoutes {
    /** The study-card service's one answer to a binding. */
    private static final String NO_CARD = "学习卡服务不可用，无法绑定";
    private final Store store;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    private UserRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        UserRoutes r = new UserRoutes(server.store);
        server.on("/User-Server/checkPhone", c -> c.store.find("users", "phone", c.tail()) == null
                ? Json.ok(null) : Json.status(1, "该手机号已注册"));
        server.on("/User-Server/sendSms", r::sendSms);
        server.on("/User-Server/checkMsg", c -> r.codeMatches(c) ? Json.ok(null) : Json.fail("验证码错误"));
        server.on("/User-Server/login", r::login);
        server.on("/User-Server/login2", r::login);
        server.on("/User-Server/register", r::register);
        server.on("/User-Server/forgetPassword", r::forgetPassword);
        server.on("/User-Server/updateTemporaryAccount", r::updateTemporaryAccount);
        server.on("/User-Server/userSettingHx", c -> Json.ok(profile(c.user())));
        server.on("/User-Server/userSetting", r::userSetting);
        server.on("/User-Server/userInfoSupply", c -> r.supply(c.user(), c));
        server.on("/User-Server/userInfoSupplyHx", r::supplyHx);
        server.on("/User-Server/queryRegionByPid", c -> Json.ok(c.store.where("regions", "pid", c.tail())));
        server.on("/User-Server/querySchoolByArea", r::schools);
        server.on("/User-Server/getStageGrades", c -> Json.ok(c.store.table("grades")));
        server.on("/User-Server/bindingStudycards", c -> Json.fail(NO_CARD));
        server.on("/User-Server/bindingStudycardsByCardId", c -> Json.fail(NO_CARD));
        server.on("/User-Server/MyStudyCards", c -> {
            c.user();
            return Json.ok(new ArrayList<>());
        });
        ShopRoutes.register(server);
    }

    private Object sendSms(Call c) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(c.tail(), code);
        StubServer.log("SMS code for " + c.tail() + ": " + code);
        return Json.ok(null);
    }

    /** The code sent for the call's phone (phone or account) matches msgCode. */
    boolean codeMatches(Call c) {
        String phone = c.param("phone") != null ? c.param("phone") : c.param("account");
        String code = codes.get(phone);
        return code != null && code.equals(c.param("msgCode"));
    }

    /** The code sent to phone is code; it is used up then. */
    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /**
     * login checks account and password, login2 account and SMS code; both give a new token. A
     * study card's number is no account: it is refused as any unknown one.
     */
    private Object login(Call c) {
        JSONObject user = store.find("users", "phone", c.param("account"));
        boolean byCode = c.param("msgCode") != null;
        if (user == null) {
            return Json.fail("账号不存在");
        }
        if (byCode ? !codeMatches(c) : !user.getString("password").equals(c.param("password"))) {
            return Json.fail(byCode ? "验证码错误" : "密码错误");
        }
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, user);
        JSONObject data = profile(user);
        data.put("Authorization", token);
        data.put("Phone", user.getString("phone"));
        return Json.ok(data);
    }

    /**
     * Why the phone sent can't take the password sent: registered already (when it must be new), a
     * password off the login screen's rule (6 to 24 characters) or a wrong code; null if it can, and
     * the code is then used up.
     */
    private String refusal(Call c, boolean newPhone) {
        String phone = c.param("phone");
        String password = c.param("password");
        if (newPhone && store.find("users", "phone", phone) != null) {
            return "该手机号已注册";
        }
        if (password == null || password.length() < 6 || password.length() > 24) {
            return "密码必须大于6位小于24位";
        }
        return useCode(phone, c.param("msgCode")) ? null : "验证码错误";
    }

    private Object register(Call c) {
        String refusal = refusal(c, true);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        JSONObject user = newUser(c.param("phone"), c.param("password"));
        user.put("userId", String.valueOf(1000 + user.getIntValue("id")));
        return Json.ok(null);
    }

    /** A new user row of phone and password with an empty profile. */
    private JSONObject newUser(String phone, String password) {
        String tail = phone.substring(Math.max(0, phone.length() - 4));
        return store.insert("users", Json.of("userId", "", "phone", phone, "password", password,
                "nickName", "用户" + tail, "photoUrl", "", "motto", "", "birthday", "", "gradeId", 0,
                "gradeName", "", "provinceId", 0, "cityId", 0, "countyId", 0, "schoolId", "",
                "schoolName", "", "clbum", "", "userName", "", "coin", 0));
    }

    private Object forgetPassword(Call c) {
        JSONObject user = store.find("users", "phone", c.param("phone"));
        String refusal = user == null ? "该手机号未注册" : refusal(c, false);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        user.put("password", c.param("password"));
        return Json.ok(null);
    }

    /** The signed-in temporary account takes the phone (its code checked) and a new password. */
    private Object updateTemporaryAccount(Call c) {
        JSONObject user = c.user();
        String refusal = refusal(c, true);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        user.put("phone", c.param("phone"));
        user.put("password", c.param("password"));
        return Json.ok(null);
    }

    /** Saves the profile texts sent (nickName, motto, birthday, photoUrl). */
    private Object userSetting(Call c) {
        JSONObject user = c.user();
        for (String field : new String[]{"nickName", "motto", "birthday", "photoUrl"}) {
            if (c.param(field) != null) {
                user.put(field, c.param(field));
            }
        }
        return Json.ok(profile(user));
    }

    /** Saves the school profile fields sent, unless the school or grade named is unknown. */
    private Object supply(JSONObject user, Call c) {
        String unknown = unknown(c);
        if (unknown != null) {
            return Json.fail(unknown);
        }
        save(user, c);
        return Json.ok(profile(user));
    }

    /** Why the school or grade sent can't be saved, or null. */
    private String unknown(Call c) {
        if (c.param("schoolId") != null && store.find("schools", "id", c.param("schoolId")) == null) {
            return "学校不存在";
        }
        if (c.param("gradeId") != null && store.find("grades", "id", c.param("gradeId")) == null) {
            return "年级不存在";
        }
        return null;
    }

    /** Region ids, school and grade (with their names), real name and class, each if sent. */
    private void save(JSONObject user, Call c) {
        for (String field : new String[]{"provinceId", "cityId", "countyId"}) {
            if (c.param(field) != null) {
                user.put(field, c.num(field, 0));
            }
        }
        JSONObject school = store.find("schools", "id", c.param("schoolId"));
        if (school != null) {
            user.put("schoolId", school.getString("id"));
            user.put("schoolName", school.getString("schoolname"));
        }
        JSONObject grade = store.find("grades", "id", c.param("gradeId"));
        if (grade != null) {
            user.put("gradeId", grade.getIntValue("id"));
            user.put("gradeName", grade.getString("name"));
        }
        for (String field : new String[]{"userName", "clbum"}) {
            if (c.param(field) != null) {
                user.put(field, c.param(field));
            }
        }
    }

    /** The provinces and the user's profile with its province, city, county and school rows. */
    private Object supplyHx(Call c) {
        JSONObject user = c.user();
        JSONObject school = store.find("schools", "id", user.getString("schoolId"));
        return Json.ok(Json.of("AllProvince", store.where("regions", "pid", 0), "userInfo", profile(user),
                "userProvince", store.find("regions", "id", user.get("provinceId")),
                "userCity", store.find("regions", "id", user.get("cityId")),
                "userCounty", store.find("regions", "id", user.get("countyId")),
                "userSchool", school == null ? null : schoolRow(school)));
    }

    /** The schools of the county given as the path's tail. */
    private Object schools(Call c) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject school : store.where("schools", "countyId", c.tail())) {
            found.add(schoolRow(school));
        }
        return Json.ok(found);
    }

    private static JSONObject schoolRow(JSONObject school) {
        return Json.of("schoolId", school.getIntValue("id"), "schoolname", school.getString("schoolname"));
    }

    /** The user's row as the app reads it, without the password. */
    static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        return data;
    }
}
