/* Stand-in for the photo storage service behind the app's upload SDK (the real one cannot be had):
 * it hands out upload tokens through the app's server, takes the SDK's form uploads at /upload,
 * keeps each file and serves it back at /img/<key>. */
package com.zaldelor.pad.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Storage {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final String secret = UUID.randomUUID().toString();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Storage(LaundryServer srv, HttpServer http) {
        srv.on("mac/attachment/qiniu/token", r -> J.o("token", token()));
        http.createContext("/upload", this::upload);
        http.createContext("/img/", this::serve);
    }

    /** "accessKey:sign:policy"; the policy is url-safe base64 of {"scope","deadline"} (seconds). */
    private String token() {
        JsonObject policy = J.o("scope", "pad", "deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(J.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return "pad:" + LaundryServer.md5(secret + encoded) + ":" + encoded;
    }

    /** A token this storage signed, before its deadline. */
    private boolean valid(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !LaundryServer.md5(secret + t[2]).equals(t[1])) {
            return false;
        }
        String policy = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
        return JsonParser.parseString(policy).getAsJsonObject().get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    /** A form upload: fields token, file and an optional key (else the file's hash is its key). */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = form(ex);
        byte[] token = form.get("token");
        byte[] file = form.get("file");
        if (token == null || !valid(new String(token, StandardCharsets.UTF_8))) {
            reply(ex, 401, J.o("error", "invalid upload token"));
        } else if (file == null || file.length == 0) {
            reply(ex, 400, J.o("error", "file is empty"));
        } else {
            String hash = LaundryServer.md5(file);
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
            files.put(key, file);
            reply(ex, 200, J.o("key", key, "hash", hash));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] file = files.get(ex.getRequestURI().getPath().substring("/img/".length()));
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        } else {
            LaundryServer.send(ex, 200, "image/jpeg", file);
        }
    }

    /** The parts of a multipart/form-data body by field name (bytes kept as sent). */
    private static Map<String, byte[]> form(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find() && part.endsWith("\r\n")) {
                form.put(name.group(1), part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return form;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        LaundryServer.send(ex, status, "application/json", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
