// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON helpers. Replies are built as ordered maps; a null value is left out of the output (never
 * sent as JSON null, which the app's Kotlin non-null fields cannot take). Reading is lenient:
 * numbers may arrive as strings and strings as numbers.
 */
final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static String write(Object value) {
        return GSON.toJson(value);
    }

    /** Parses a text; an empty text gives JSON null. Throws on malformed JSON. */
    static JsonElement parse(String text) {
        return text == null || text.isBlank() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** A primitive as text (trimmed), or "" when absent. */
    static String text(JsonElement e) {
        return e instanceof JsonPrimitive ? e.getAsString().trim() : "";
    }

    static String text(JsonObject o, String key) {
        return text(get(o, key));
    }

    /** A primitive as a whole number, or null when absent or not a number. */
    static Long number(JsonElement e) {
        String t = text(e);
        try {
            return t.isEmpty() ? null : Long.valueOf(t);
        } catch (NumberFormatException ex) {
            try {
                return (long) Double.parseDouble(t);
            } catch (NumberFormatException ex2) {
                return null;
            }
        }
    }

    static Long number(JsonObject o, String key) {
        return number(get(o, key));
    }
}
