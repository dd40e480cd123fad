/* Stand-in for the app's server (the real one cannot be had): factory intake by bag (batch in),
 * by order or by single garment; counting, loss and confirmation. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.List;

import static com.zaldelor.pad.server.J.*;

/** A garment's inCount: 0 not checked, 1 counted in (it is then in the factory), 2 missing (see Api.item). */
class FactoryInApi extends Api {
    FactoryInApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/orderProductBatchIn/receiveFactory", r -> batchView(batch(r, "batchCode", "code")));
        srv.on("mac/orderInfo/factoryIn/scanCode", r -> {
            JsonObject o = st.order(r.need("keywords"));
            if (o == null) {
                throw new Fail(400, "未找到该订单");
            }
            List<JsonObject> gs = st.garments(o);
            return head(o("id", s(o, "id"), "orderId", s(o, "id"), "orderNo", s(o, "orderNo"), "isEnterType", 2,
                    "isFinishStockIn", b(o, "factoryIn"), "status", b(o, "factoryIn") ? 3 : 1), s(o, "storeId"), gs);
        });
        srv.on("mac/orderProductRel/factoryIn/prodetail", r -> {
            JsonObject g = garmentByCode(r, "scanCode");
            JsonObject o = st.orderOf(g);
            List<JsonObject> one = java.util.Collections.singletonList(g);
            return head(o("id", s(g, "id"), "orderId", s(o, "id"), "orderNo", s(o, "orderNo"), "scanCode", s(g, "scanCode"),
                    "isEnterType", 3, "proList", items(one)), s(o, "storeId"), one);
        });
        srv.on("mac/orderProductBatchInRel/receiveProList", r -> items(st.where("garments", "inId", i(batch(r, "inId", "id"), "id"))));
        srv.on("mac/orderProductRel/checkProList", r -> items(st.garments(order(r, "orderId"))));
        srv.on("mac/orderProductBatchInRel/confirmFactory", r -> {
            JsonObject b = batch(r, "inId", "id");
            JsonObject g = st.byId("garments", r.has("orderProId") ? r.s("orderProId") : r.s("id"));
            if (g == null || !eq(g, "inId", s(b, "id"))) {
                throw new Fail(400, "该衣物不在此入厂袋中");
            }
            countIn(g, r);
            return null;
        });
        srv.on("mac/orderProductRel/factoryIn/confirm", r -> {
            if (!r.has("orderId")) {
                countIn(garmentById(r, "id"), r);
                return null;
            }
            r.msg = "已核对" + countAll(st.garments(order(r, "orderId")), r) + "件";
            return null;
        });
        srv.on("mac/orderProductBatchInRel/checkAllConfirmFactory", r -> {
            r.msg = "已核对" + countAll(st.where("garments", "inId", i(batch(r, "inId", "id"), "id")), r) + "件";
            return null;
        });
        srv.on("mac/orderProductBatchInRel/loseFactory", r -> {
            JsonObject b = batch(r, "inId", "id");
            for (String id : r.need("ids").split(",")) {
                JsonObject g = st.byId("garments", id.trim());
                if (g != null && eq(g, "inId", s(b, "id"))) {
                    g.addProperty("inCount", 2);
                }
            }
            return null;
        });
        srv.on("mac/orderProductBatchIn/confirmFactory", r -> {
            JsonObject b = batch(r, "id", "id");
            unchecked(st.where("garments", "inId", i(b, "id")));
            b.addProperty("status", 3);
            b.addProperty("factoryWorkName", s(r.worker, "name"));
            b.addProperty("factoryWorkTime", st.now());
            return null;
        });
        srv.on("mac/orderInfo/factoryIn/confirm", r -> {
            JsonObject o = order(r, "id");
            unchecked(st.garments(o));
            o.addProperty("factoryIn", true);
            return null;
        });
    }

    private JsonObject batch(Req r, String param, String key) {
        JsonObject b = st.find("batchesIn", key, r.need(param));
        if (b == null) {
            throw new Fail(400, "未找到该入厂袋");
        }
        return b;
    }

    private void countIn(JsonObject g, Req r) {
        g.addProperty("inCount", 1);
        if (i(g, "statusVal") < 2) {
            st.setStatus(g, 2, r.worker, r.kindId(), "入厂核对");
        }
    }

    private int countAll(List<JsonObject> gs, Req r) {
        int n = 0;
        for (JsonObject g : gs) {
            if (i(g, "inCount") == 0) {
                countIn(g, r);
                n++;
            }
        }
        return n;
    }

    private void unchecked(List<JsonObject> gs) {
        int n = 0;
        for (JsonObject g : gs) {
            n += i(g, "inCount") == 0 ? 1 : 0;
        }
        if (n > 0) {
            throw new Fail(400, "还有" + n + "件衣物未核对");
        }
    }

    private JsonObject head(JsonObject v, String storeId, List<JsonObject> gs) {
        JsonObject f = st.factory();
        v.addProperty("storeId", i(st.store(storeId), "id"));
        v.addProperty("storeName", st.storeName(storeId));
        v.addProperty("factoryName", s(f, "name"));
        v.addProperty("productCnt", st.count(gs, 0));
        v.addProperty("annexCnt", st.count(gs, 1));
        if (!v.has("statusText")) {
            v.addProperty("statusText", i(v, "status") == 3 ? "已入厂" : "待入厂");
        }
        return v;
    }

    private JsonObject batchView(JsonObject b) {
        JsonObject v = copy(b);
        v.addProperty("isEnterType", 1);
        v.addProperty("isFinish", i(b, "status") == 3 ? 1 : 0);
        v.addProperty("statusText", i(b, "status") == 3 ? "已入厂" : "待收货");
        return head(v, s(b, "storeId"), st.where("garments", "inId", i(b, "id")));
    }

    JsonArray items(List<JsonObject> gs) {
        JsonArray a = new JsonArray();
        for (JsonObject g : gs) {
            a.add(item(g, i(g, "inCount")));
        }
        return a;
    }
}
