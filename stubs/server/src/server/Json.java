// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// Json: lenient readers for request bodies and a small builder for replies.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Parses a request body; an empty body is {}. */
    static JsonObject parse(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A scalar as text; missing, JSON null and "null" read as "". */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return "null".equals(s) ? "" : s;
    }

    static boolean given(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    /** A number given as a JSON number or numeric string; anything else is def. */
    static long num(JsonObject o, String key, long def) {
        return toLong(str(o, key), def);
    }

    static int i(JsonObject o, String key, int def) {
        return (int) num(o, key, def);
    }

    static long toLong(String s, long def) {
        if (s == null || s.isBlank()) return def;
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A salary or amount as its digits ("1,000,000" is 1000000); -1 when it has none. */
    static long amount(String s) {
        return toLong(s.replaceAll("\\D", ""), -1);
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key))
            if (e.isJsonPrimitive() && !e.getAsString().isBlank()) out.add(e.getAsString().trim());
        return out;
    }

    static List<Long> nums(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        for (String s : strs(o, key)) {
            long v = toLong(s, Long.MIN_VALUE);
            if (v != Long.MIN_VALUE) out.add(v);
        }
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonPrimitive()) a.add(e);
        return a;
    }

    /** Decodes Base64 as Android's Base64.DEFAULT writes it (line breaks); null when not Base64. */
    static byte[] base64(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            byte[] b = Base64.getMimeDecoder().decode(s);
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }
}
