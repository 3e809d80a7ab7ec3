// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. One parsed request: method, path, query, form or JSON body, headers, and the
// base URL the caller used (for the absolute image and file links the server hands out).
package backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

final class Request {
    final String method;
    /** The path without its leading "/", as the interfaces write it: "product/details". */
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final String body;
    final String base;
    private final HttpExchange exchange;
    /** The caller, set by Accounts.caller for routes that need one. */
    Model.User user;

    private Request(HttpExchange exchange, String serverBase) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        String rawPath = exchange.getRequestURI().getRawPath();
        path = URLDecoder.decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath, StandardCharsets.UTF_8);
        query = decodePairs(exchange.getRequestURI().getRawQuery());
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = header("Content-Type");
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? decodePairs(body) : Map.of();
        String host = header("Host");
        base = host == null || host.isBlank() ? serverBase : "http://" + host + "/";
    }

    static Request read(HttpExchange exchange, String serverBase) throws IOException {
        return new Request(exchange, serverBase);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A query parameter, or null when absent. */
    String q(String name) {
        return query.get(name);
    }

    String requiredQuery(String name) {
        String value = query.get(name);
        if (value == null) {
            throw ApiError.missing(name);
        }
        return value;
    }

    int intQuery(String name, int fallback) {
        String value = query.get(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.missing(name);
        }
    }

    /** A form field, or null when absent. */
    String f(String name) {
        return form.get(name);
    }

    String requiredForm(String name) {
        String value = form.get(name);
        if (value == null) {
            throw ApiError.missing(name);
        }
        return value;
    }

    Object json() {
        if (body.isBlank()) {
            throw ApiError.missing("JSON body");
        }
        return Json.parse(body);
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
