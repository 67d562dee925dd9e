// Part of the backend stand-in (see StubServer): what one call of the app sends.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request: the path after its route ({@link #tail()}), and its parameters from the query, a
 * form body or a JSON body, looked up in that order by {@link #param}.
 */
public final class Call {
    final StubServer server;
    final Store store;
    final RecordedRequest request;
    private final String tail;
    private final String text;
    private final JSONObject body;

    Call(StubServer server, RecordedRequest request, String route) {
        this.server = server;
        this.store = server.store;
        this.request = request;
        String path = request.getRequestUrl().encodedPath();
        this.tail = path.length() > route.length() ? HttpUrl.get("http://x" + path).pathSegments()
                .get(HttpUrl.get("http://x" + route).pathSegments().size()) : "";
        text = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        JSONObject parsed = new JSONObject();
        if (type != null && type.startsWith("application/json")) {
            if (text.trim().startsWith("{")) {
                parsed = JSON.parseObject(text);
            }
        } else if (!text.isEmpty()) {
            HttpUrl form = HttpUrl.get("http://x/?" + text);
            for (String name : form.queryParameterNames()) {
                parsed.put(name, form.queryParameter(name));
            }
        }
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            parsed.put(name, url.queryParameter(name));
        }
        this.body = parsed;
    }

    /** The first path segment after the route ("" if none), e.g. the phone of sendSms/{phone}. */
    public String tail() {
        return tail;
    }

    /** The body as sent (a JSON array body is read from here). */
    public String text() {
        return text;
    }

    /** All parameters sent, merged; a JSON body's nested values stay as they are. */
    public JSONObject body() {
        return body;
    }

    public String param(String name) {
        return body.getString(name);
    }

    public int num(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user this call names (Authorization token, else Phone header), or null. */
    public JSONObject userOrNull() {
        JSONObject user = store.tokens.get(String.valueOf(request.getHeader("Authorization")));
        String phone = request.getHeader("Phone");
        if (user == null && phone != null && !phone.isEmpty()) {
            user = store.find("users", "phone", phone);
        }
        return user;
    }

    /** The signed-in user; a call without one answers status 2 (see StubServer). */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new StubServer.NoUser();
        }
        return user;
    }

    /** page and limit as sent (page below 1 is the first, limit defaults to 10) applied to rows. */
    public <T> List<T> page(List<T> rows) {
        int limit = Math.max(1, num("limit", 10));
        int from = (Math.max(1, num("page", 1)) - 1) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }
}
