/* Stand-in for the app's server (the real one cannot be had): base of the area classes, with the
 * look-ups that refuse unknown ids the way the app expects (a message it shows). */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.zaldelor.pad.server.J.*;

abstract class Api {
    static final String[] COUNT = {"未核对", "已核对", "缺失"};

    final LaundryServer srv;
    final State st;

    Api(LaundryServer srv) {
        this.srv = srv;
        this.st = srv.state();
    }

    JsonObject order(Req r, String k) {
        JsonObject o = st.order(r.need(k));
        if (o == null) {
            throw new Fail(400, "订单不存在");
        }
        return o;
    }

    /** An order that can still be changed or paid. */
    JsonObject unpaid(Req r, String k) {
        JsonObject o = order(r, k);
        if (J.b(o, "isPaid")) {
            throw new Fail(400, "订单已支付");
        }
        return o;
    }

    JsonObject garmentById(Req r, String k) {
        JsonObject g = st.byId("garments", r.need(k));
        if (g == null) {
            throw new Fail(400, "衣物不存在");
        }
        return g;
    }

    JsonObject garmentByCode(Req r, String k) {
        JsonObject g = st.garment(r.need(k));
        if (g == null) {
            throw new Fail(400, "未找到该衣物：" + r.s(k));
        }
        return g;
    }

    JsonObject user(Req r, String k) {
        JsonObject u = st.user(r.need(k));
        if (u == null) {
            throw new Fail(400, "会员不存在");
        }
        return u;
    }

    /** A coupon as Coupons reads it; with an order, enableUse says whether it may pay that order. */
    JsonObject couponView(JsonObject c, JsonObject order) {
        JsonObject v = copy(c);
        boolean expired = st.now() > l(c, "timeEnd");
        boolean used = i(c, "useStatus") == 1;
        boolean usable = !used && !expired && (order == null || st.payable(order) >= i(c, "fullAmount"));
        String text = expired ? "已过期" : used ? "已使用" : "未使用";
        v.addProperty("isValid", expired ? 1 : 0);
        v.addProperty("isOverdue", expired ? 1 : 0);
        v.addProperty("status", String.valueOf(i(c, "useStatus")));
        v.addProperty("statusText", text);
        v.addProperty("useStatusText", text);
        v.addProperty("enableUse", usable ? 1 : 0);
        v.addProperty("check", order != null && eq(order, "cpnRelId", s(c, "id")));
        return v;
    }

    /** Keeps one annex row (its own scan code) per entry of the garment's annexDesc. */
    void annexes(JsonObject g, Req r) {
        JsonArray wanted = parseArr(s(g, "annexDesc"));
        List<String> ids = new ArrayList<>();
        for (JsonElement e : wanted) {
            ids.add(s(e.getAsJsonObject(), "id"));
        }
        for (JsonObject k : st.kids(g)) {
            if (!ids.remove(s(k, "annexId"))) {
                st.remove("garments", k);
            }
        }
        for (JsonElement e : wanted) {
            JsonObject a = e.getAsJsonObject();
            if (ids.remove(s(a, "id"))) {
                JsonObject k = st.add("garments", o("orderId", i(g, "orderId"), "userId", i(g, "userId"), "type", 1,
                        "pid", i(g, "id"), "annexId", s(a, "id"), "productName", s(a, "name"), "serviceName", s(g, "serviceName"),
                        "count", 1, "subtotal", 0, "createBy", i(r.worker, "id"), "createTime", st.now(), "hasRefund", 0,
                        "inCount", 0, "outCount", 0, "inId", g.get("inId"), "outId", g.get("outId")));
                k.addProperty("scanCode", State.code("3", i(k, "id"), 7));
                st.setStatus(k, Math.max(1, i(g, "statusVal")), r.worker, r.kindId(), "附件");
            }
        }
    }

    /** ClothingInformationBean.AnnexListBean rows of a garment. */
    JsonArray annexList(JsonObject g) {
        JsonArray a = new JsonArray();
        for (JsonObject k : st.kids(g)) {
            a.add(o("id", i(k, "id"), "pid", i(g, "id"), "productName", s(k, "productName"), "scanCode", s(k, "scanCode"),
                    "bindCode", s(k, "bindCode"), "statusText", s(k, "statusText"), "statusTime", l(k, "statusTime"),
                    "statusWorkName", s(k, "statusWorkName"), "tranNum", 0));
        }
        return a;
    }

    /** A ProductBatchInBean row; status, isFactoryStatus and factoryStatus carry the count c (0/1/2 as COUNT). */
    JsonObject item(JsonObject g, int c) {
        JsonObject o = st.orderOf(g);
        JsonObject u = st.userOf(o);
        return o("id", s(g, "id"), "orderProId", s(g, "id"), "inId", s(g, "inId"), "outId", s(g, "outId"), "orderId", s(o, "id"),
                "orderNo", s(o, "orderNo"), "orderProType", i(g, "type"), "productName", s(g, "productName"),
                "serviceName", s(g, "serviceName"), "scanCode", s(g, "scanCode"), "bindCode", s(g, "bindCode"),
                "subtotal", i(g, "subtotal"), "createTime", l(g, "createTime"), "storeName", st.storeName(s(o, "storeId")),
                "userId", i(u, "id"), "userName", s(u, "name"), "userPhone", s(u, "phone"), "status", c, "statusText", COUNT[c],
                "isFactoryStatus", c, "factoryStatus", c, "factoryStatusText", COUNT[c], "proStatusText", s(g, "statusText"));
    }
}
