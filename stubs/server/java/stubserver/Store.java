// Stand-in for the app's backend: the in-memory data (seeded from seed.json),
// sessions and uploaded files.
// Rows the account/user routes keep that the directory routes read:
//   collect {id, userId, type "1".."7", relationId, createTime}  -> a detail's "collected"
//   phoneUnlock {id, userId, type = table name, relatedId}       -> numbers/photos a user has paid to see
//   searchLog {id, searchKeyWord, type, userId, createTime}      -> hot searches (type "100" = product search)
// A detail's contactNumberEncrypt / phoneEncrypt is Store.encrypt(table, id); the wallet routes decrypt it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All tables, sessions and uploads live only in memory, so a restart returns to the seed data.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Object> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long lastId;

    Store() {
        load("/stubserver/seed.json");
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public Map<String, Object> byId(String table, Object id) {
        String key = String.valueOf(id);
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (key.equals(String.valueOf(row.get("id")))) {
                    return row;
                }
            }
        }
        return null;
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public String saveFile(String originalName, byte[] bytes) {
        String base = originalName == null ? "file" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "u" + nextId() + "_" + base;
        files.put(name, bytes);
        return "files/" + name;
    }

    /** Uploaded file by its name under files/, else the seeded one from the resources, else null. */
    byte[] file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b != null) {
            return b;
        }
        if (name.contains("/") || name.contains("..")) {
            return null;
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in == null ? null : Req.readAll(in);
        }
    }

    public Map<String, Object> session(String token) {
        Object userId = token == null ? null : sessions.get(token);
        return userId == null ? null : byId("user", userId);
    }

    /**
     * Tokens are random and never expire here; only endSession removes one, and a token whose user
     * row is gone gives null from session.
     */
    public String newSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, String.valueOf(user.get("id")));
        return token;
    }

    void endSession(String token) {
        sessions.remove(token);
    }

    public static Map<String, Object> page(List<? extends Map<String, Object>> rows, Req req) {
        int current = Math.max(1, req.intParam("current", 1));
        int pageSize = req.intParam("pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        List<Map<String, Object>> copy;
        synchronized (rows) {
            copy = new ArrayList<>(rows);
        }
        int total = copy.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (current - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("pages", pages);
        page.put("total", total);
        page.put("pageSize", pageSize);
        page.put("data", new ArrayList<>(copy.subList(from, to)));
        return page;
    }

    /** The masked-number token of a record: its table and id, Base64 (decoded by decrypt). */
    public static String encrypt(String table, Object id) {
        // Plain URL-safe Base64 with no key or cipher, so decrypt needs no secret and a record's
        // token is the same on every call.
        return java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString((table + ":" + id).getBytes(StandardCharsets.UTF_8));
    }

    /** {table, id} of a token made by encrypt, or null. */
    static String[] decrypt(String token) {
        try {
            String s = new String(java.util.Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            int colon = s.indexOf(':');
            return colon < 0 ? null : new String[]{s.substring(0, colon), s.substring(colon + 1)};
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public static String now() {
        // Formats in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void load(String resource) {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                return;
            }
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<Map<String, Object>> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) plain(row);
                    rows.add(map);
                    try {
                        lastId = Math.max(lastId, Long.parseLong(String.valueOf(map.get("id"))));
                    } catch (NumberFormatException ignored) {
                        // a non-numeric id does not move the counter
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** JSON to LinkedHashMap / ArrayList / String / Boolean / Long or Double (whole numbers stay whole). */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) {
                m.put(x.getKey(), plain(x.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            if (d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0) {
                return d.longValueExact();
            }
            return d.doubleValue();
        }
        return p.getAsString();
    }
}
