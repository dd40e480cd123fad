/* Stand-in for the app's server (the real one cannot be had): the in-memory model, loaded from
 * the class-path resource /seed.json, with the shop's rules (prices, totals, garment status). */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zaldelor.pad.server.J.*;

/**
 * The whole model is one JSON tree (db): named lists of objects with numeric ids ("orders",
 * "garments", "users", "batchesIn", "batchesOut", ...). Objects handed out are the live ones, so a
 * test can read what a call changed.
 */
public class State {
    /** Garment status by statusVal. */
    public static final String[] STATUS = {"", "已收衣", "已入厂", "洗涤中", "已洗完", "已出厂", "已签收"};

    public final JsonObject db;
    /** serialNum -> appSecret issued by getToken. */
    public final Map<String, String> secrets = new HashMap<>();
    /** accessToken -> {workerId, serialNum}. */
    public final Map<String, JsonObject> sessions = new HashMap<>();

    State(JsonObject db) {
        this.db = db;
    }

    public static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    public JsonObject factory() {
        return db.getAsJsonObject("factory");
    }

    public JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    public List<JsonObject> where(String name, String k, Object v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (eq(o, k, v)) {
                l.add(o);
            }
        }
        return l;
    }

    public JsonObject find(String name, String k, Object v) {
        List<JsonObject> l = v == null || "".equals(v) ? new ArrayList<JsonObject>() : where(name, k, v);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject byId(String name, Object id) {
        return find(name, "id", id);
    }

    /** Adds o under a new id (max id + 1), id first. */
    public JsonObject add(String name, JsonObject o) {
        int id = 0;
        for (JsonObject e : list(name)) {
            id = Math.max(id, i(e, "id"));
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", id + 1);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            n.add(e.getKey(), e.getValue());
        }
        arr(name).add(n);
        return n;
    }

    public void remove(String name, JsonObject o) {
        arr(name).remove(o);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    // ---- look-ups ----

    /** An order by id or by order number. */
    public JsonObject order(Object key) {
        JsonObject o = find("orders", "orderNo", key);
        return o != null ? o : byId("orders", key);
    }

    /** A garment (or annex row) by its scan code or its bound tag code. */
    public JsonObject garment(String code) {
        if (empty(code)) {
            return null;
        }
        JsonObject g = find("garments", "scanCode", code.trim());
        return g != null ? g : find("garments", "bindCode", code.trim());
    }

    public List<JsonObject> garments(JsonObject order) {
        return where("garments", "orderId", s(order, "id"));
    }

    /** Annex rows that belong to garment g. */
    public List<JsonObject> kids(JsonObject g) {
        return where("garments", "pid", s(g, "id"));
    }

    public int count(List<JsonObject> gs, int type) {
        int n = 0;
        for (JsonObject g : gs) {
            n += i(g, "type") == type ? 1 : 0;
        }
        return n;
    }

    public JsonObject user(Object id) {
        return byId("users", id);
    }

    public JsonObject orderOf(JsonObject g) {
        return byId("orders", s(g, "orderId"));
    }

    public JsonObject userOf(JsonObject order) {
        return user(s(order, "userId"));
    }

    public JsonObject store(Object id) {
        return byId("stores", id);
    }

    public String storeName(Object id) {
        return s(store(id), "name");
    }

    public JsonObject level(JsonObject user) {
        return user == null || !has(user, "card") ? null : byId("vipLevels", s(user.getAsJsonObject("card"), "levelId"));
    }

    /** Member discount in percent (100 = none). */
    public int discount(JsonObject user) {
        JsonObject lv = level(user);
        return lv == null || i(lv, "discount") == 0 ? 100 : i(lv, "discount");
    }

    // ---- money (fen) ----

    /** Recomputes a garment's subtotal: the changed subtotal if given, else price x count x discount + add-ons. */
    public void price(JsonObject g) {
        int add = 0;
        for (JsonElement e : parseArr(s(g, "addServiceDesc"))) {
            add += i(e.getAsJsonObject(), "amt");
        }
        int base = (int) Math.round(d(g, "serviceAmt") * d(g, "count") * d(g, "discount") / 100);
        g.addProperty("addsrvAmt", add);
        g.addProperty("saleAmt", base);
        g.addProperty("subtotal", i(g, "type") == 1 ? 0 : has(g, "chgSubtotal") ? i(g, "chgSubtotal") : base + add);
    }

    public int orderPrice(JsonObject o) {
        int sum = 0;
        for (JsonObject g : garments(o)) {
            sum += i(g, "subtotal");
        }
        return sum;
    }

    private int carriage(JsonObject o, String mode, String fee) {
        JsonObject c = db.getAsJsonObject("mercCity");
        boolean free = i(c, "isCarriage") != 1 || orderPrice(o) >= i(c, "freeCarriageAmt");
        return !free && i(o, mode) == 2 ? i(c, fee) : 0;
    }

    public int takeCarriage(JsonObject o) {
        return carriage(o, "takeMode", "takeCarriage");
    }

    public int sendCarriage(JsonObject o) {
        return carriage(o, "sendMode", "sendCarriage");
    }

    /** What the order costs: the modified total if the price was changed, else garments plus carriage. */
    public int payable(JsonObject o) {
        return i(o, "isModifyPrice") == 1 ? i(o, "modifyPrice") : orderPrice(o) + takeCarriage(o) + sendCarriage(o);
    }

    public JsonObject coupon(JsonObject o) {
        return byId("coupons", s(o, "cpnRelId"));
    }

    public int couponAmt(JsonObject o) {
        return Math.min(i(coupon(o), "amount"), payable(o));
    }

    // ---- garment status ----

    public void setStatus(JsonObject g, int val, JsonObject worker, int kindId, String desc) {
        long now = now();
        g.addProperty("statusVal", val);
        g.addProperty("statusText", STATUS[val]);
        g.addProperty("statusTime", now);
        g.addProperty("statusWorkName", s(worker, "name"));
        if (!g.has("history")) {
            g.add("history", new JsonArray());
        }
        JsonArray h = g.getAsJsonArray("history");
        h.add(o("id", h.size() + 1, "orderProId", i(g, "id"), "statusVal", val, "statusText", STATUS[val],
                "statusDesc", desc, "createTime", now, "createBy", i(worker, "id"), "createName", s(worker, "name"),
                "operType", val, "kindId", kindId));
    }

    public String orderStatusText(JsonObject o) {
        int min = 0;
        for (JsonObject g : garments(o)) {
            min = min == 0 ? i(g, "statusVal") : Math.min(min, i(g, "statusVal"));
        }
        return !b(o, "isFinishStockIn") || min == 0 ? "待入库" : STATUS[min];
    }

    public static String code(String prefix, int id, int width) {
        return prefix + String.format("%0" + width + "d", id);
    }
}
