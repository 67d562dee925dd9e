// Part of the backend stand-in (see StubServer): its data, loaded from stubs/server/data and kept
// in memory while it runs.
package com.talvitro.readbook.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables by name: data/NAME.json (a JSON array of rows) when it exists, else empty. What the app
 * stores (collects, comments, orders...) is added to the tables and read back by the calls that
 * list it; nothing is written back to the files.
 */
final class Store {
    private final File dir;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Signed-in users by token. */
    final Map<String, JSONObject> tokens = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
    }

    List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(dir, name + ".json");
            if (file.exists()) {
                try {
                    JSONArray array = JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    for (int i = 0; i < array.size(); i++) {
                        rows.add(array.getJSONObject(i));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("bad data file " + file, e);
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /**
     * The rows whose fields equal the given values (field, value, field, value...), compared as
     * text, so 3 and "3" match.
     */
    List<JSONObject> where(String table, Object... fieldsAndValues) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                match &= String.valueOf(fieldsAndValues[i + 1]).equals(String.valueOf(row.get((String) fieldsAndValues[i])));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    JSONObject find(String table, String field, Object value) {
        List<JSONObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds row unless the table has rows with all its fields, which it removes instead; true when added. */
    boolean toggle(String table, JSONObject row) {
        List<Object> fieldsAndValues = new ArrayList<>();
        for (Map.Entry<String, Object> field : row.entrySet()) {
            fieldsAndValues.add(field.getKey());
            fieldsAndValues.add(field.getValue());
        }
        List<JSONObject> found = where(table, fieldsAndValues.toArray());
        if (found.isEmpty()) {
            insert(table, row);
        } else {
            table(table).removeAll(found);
        }
        return found.isEmpty();
    }

    /** Adds row, giving it the next numeric id of its table unless it has an id. */
    JSONObject insert(String table, JSONObject row) {
        List<JSONObject> rows = table(table);
        if (!row.containsKey("id")) {
            int max = 0;
            for (JSONObject other : rows) {
                max = Math.max(max, other.getIntValue("id"));
            }
            row.put("id", max + 1);
        }
        rows.add(row);
        return row;
    }
}
