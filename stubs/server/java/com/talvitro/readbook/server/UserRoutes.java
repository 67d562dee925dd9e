// Part of the backend stand-in (see StubServer): accounts, SMS codes, sign-in and the profile.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users are rows of data/users.json: id, userId (empty until a study card is bound), phone,
 * password, nickName, photoUrl, gradeId, schoolId, clbum and the rest of the profile. An SMS code
 * is made per phone and written to the log, since nothing is sent.
 */
final class UserRoutes {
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
        server.on("/User-Server/userSettingHx", c -> Json.ok(profile(c.user())));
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

    /** login checks account and password, login2 account and SMS code; both give a new token. */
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

    /** The user's row as the app reads it, without the password. */
    static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        return data;
    }
}
