/* Stand-in for the app's server (the real one cannot be had): HTTP on 127.0.0.1, the reply
 * envelope {"httpCode","msg","data"}, the sign and accessToken checks, and routing to the areas. */
package com.zaldelor.pad.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every path is under mac/. Calls are POST forms (getToken puts its fields in the query string).
 * The reply is always HTTP 200 with the envelope; failures carry httpCode 400/401/404/500 and a
 * message the app shows.
 */
public class LaundryServer {
    public interface Handler {
        Object run(Req r);
    }

    /** A refused call: httpCode and message of the envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its fields, the signed-in worker and the machine it came from. */
    public static class Req {
        public final String path;
        public final Map<String, String> p;
        public JsonObject worker;
        public JsonObject machine;
        public String msg = "操作成功";

        Req(String path, Map<String, String> p) {
            this.path = path;
            this.p = p;
        }

        public String s(String k) {
            return p.get(k);
        }

        public boolean has(String k) {
            return !J.empty(p.get(k));
        }

        public String need(String k) {
            if (!has(k)) {
                throw new Fail(400, "缺少参数" + k);
            }
            return p.get(k).trim();
        }

        public int i(String k) {
            try {
                return Integer.parseInt(need(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误" + k);
            }
        }

        public double num(String k) {
            try {
                return Double.parseDouble(need(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误" + k);
            }
        }

        public int kindId() {
            return J.i(machine, "kindId");
        }
    }

    /** Calls made before login. */
    private static final Set<String> NO_TOKEN = new HashSet<>(Arrays.asList("mac/factory/sign", "mac/factory/login",
            "mac/factory/refid/login", "mac/factoryMachine/setup/serialNum", "mac/factoryMachine/activation"));
    /** Calls the app sends without createParameter (no sign); a sign, if present, is still checked. */
    private static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList("mac/factory/sign",
            "mac/factoryMachine/setup/serialNum", "mac/userAddress/add", "mac/userAddress/update"));

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private LaundryServer(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        new LoginApi(this);
        new MemberApi(this);
        new OrderApi(this);
        new PayApi(this);
        new QueryApi(this);
        new FactoryInApi(this);
        new FactoryOutApi(this);
        new PackApi(this);
        new Storage(this, http);
    }

    public static LaundryServer start(int port) throws IOException {
        LaundryServer s = new LaundryServer(port);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Where the app uploads photos, and the base of their urls: its settings uploadHost and imageUrl. */
    public String uploadHost() {
        return "127.0.0.1:" + http.getAddress().getPort() + "/upload";
    }

    public String imageUrl() {
        return url() + "img/";
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) throws IOException {
        LaundryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url() + "\nuploadHost " + s.uploadHost() + "\nimageUrl " + s.imageUrl());
    }

    public static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** SignTool.sign: md5 of "k=v&k=v" over the fields sorted by key. */
    public static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return md5(sb.toString());
    }

    private static void parse(String raw, Map<String, String> into) {
        if (J.empty(raw)) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).trim();
            path = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Handler h = routes.get(path);
            if (h == null) {
                throw new Fail(404, "接口不存在：" + path);
            }
            synchronized (state) {
                Req r = check(path, p);
                Object data = h.run(r);
                reply = J.o("httpCode", 200, "msg", r.msg, "data", data);
            }
        } catch (Fail f) {
            reply = J.o("httpCode", f.code, "msg", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            reply = J.o("httpCode", 500, "msg", "服务器错误：" + e, "data", null);
        }
        send(ex, 200, "application/json;charset=UTF-8", J.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req check(String path, Map<String, String> p) {
        Req r = new Req(path, p);
        r.machine = state.find("machines", "serialNum", p.get("serialNum"));
        if (!UNSIGNED.contains(path) || p.containsKey("sign")) {
            String secret = state.secrets.get(p.get("serialNum"));
            Map<String, String> fields = new HashMap<>(p);
            fields.remove("sign");
            fields.put("appSecret", secret);
            if (secret == null || !sign(fields).equals(p.get("sign"))) {
                throw new Fail(400, "签名错误");
            }
        }
        if (!NO_TOKEN.contains(path)) {
            JsonObject session = state.sessions.get(p.get("accessToken"));
            if (session == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            r.worker = state.byId("workers", J.s(session, "workerId"));
            r.machine = state.find("machines", "serialNum", J.s(session, "serialNum"));
        }
        return r;
    }
}
