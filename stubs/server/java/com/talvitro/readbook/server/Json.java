// Part of the backend stand-in (see StubServer): the app's answer envelope.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSONObject;

/** {"status":0,"msg":...,"data":...}: 0 is success, 1 a refusal with its reason, 2 "sign in". */
final class Json {
    private Json() {
    }

    static JSONObject ok(Object data) {
        JSONObject answer = status(0, "成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(String msg) {
        return status(1, msg);
    }

    static JSONObject status(int status, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** A JSONObject of the given keys and values, in order. */
    static JSONObject of(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }
}
