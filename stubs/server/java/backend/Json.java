// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. Small helpers over json-simple: parse, write, build objects, read fields.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

final class Json {
    private Json() {
    }

    static Object parse(String text) {
        try {
            return new JSONParser().parse(text);
        } catch (ParseException e) {
            throw new ApiError(400, "Malformed JSON", "Malformed JSON body: " + e);
        }
    }

    static String write(Object value) {
        return JSONValue.toJSONString(value);
    }

    /** An ordered object from key, value pairs; null values are left out, as Moshi does. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asObject(Object value, String what) {
        if (!(value instanceof Map)) {
            throw ApiError.missing(what);
        }
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object value, String what) {
        if (!(value instanceof List)) {
            throw ApiError.missing(what);
        }
        return (List<Object>) value;
    }

    static List<Map<String, Object>> objects(Object value, String what) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object item : asList(value, what)) {
            list.add(asObject(item, what));
        }
        return list;
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    static String requiredStr(Map<String, Object> map, String key) {
        String value = str(map, key);
        if (value == null) {
            throw ApiError.missing(key);
        }
        return value;
    }

    static Long lng(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }

    static long requiredLng(Map<String, Object> map, String key) {
        Long value = lng(map, key);
        if (value == null) {
            throw ApiError.missing(key);
        }
        return value;
    }

    static Double dbl(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    }

    static boolean bool(Map<String, Object> map, String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    static List<String> strings(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
