/* Stand-in for the app's server (the real one cannot be had): factory out. Garments are scanned
 * into an out batch (one open batch per store), counted, reported missing, and the batch completed. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.zaldelor.pad.server.J.*;

/** Batch status: 1 open (出厂中), 2 completed (已出厂), 3 received by the store (已签收). outCount as inCount. */
class FactoryOutApi extends Api {
    static final String[] STATUS = {"", "出厂中", "已出厂", "已签收"};

    FactoryOutApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/orderProductBatchOut/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.list("batchesOut")) {
                if ((!r.has("status") || eq(b, "status", r.s("status"))) && (!r.has("code") || s(b, "code").contains(r.s("code").trim()))) {
                    l.add(0, b);
                }
            }
            int size = r.has("pageSize") ? r.i("pageSize") : 10;
            int from = Math.min(l.size(), (Math.max(r.has("pageNum") ? r.i("pageNum") : 1, 1) - 1) * size);
            JsonArray a = new JsonArray();
            for (JsonObject b : l.subList(from, Math.min(l.size(), from + size))) {
                a.add(view(b));
            }
            return o("pages", (l.size() + size - 1) / size, "total", l.size(), "list", a);
        });
        srv.on("mac/orderProductBatchOut/delete", r -> {
            JsonObject b = open(batch(r, "id", "id"));
            for (JsonObject g : st.where("garments", "outId", i(b, "id"))) {
                release(g);
            }
            st.remove("batchesOut", b);
            return null;
        });
        srv.on("mac/orderProductBatchOut/complete", r -> {
            JsonObject b = open(batch(r, "id", "id"));
            List<JsonObject> gs = st.where("garments", "outId", i(b, "id"));
            int n = 0;
            for (JsonObject g : gs) {
                n += i(g, "outCount") == 0 ? 1 : 0;
            }
            if (gs.isEmpty() || n > 0) {
                throw new Fail(400, gs.isEmpty() ? "批次中没有衣物" : "还有" + n + "件衣物未核对");
            }
            for (JsonObject g : gs) {
                if (i(g, "outCount") == 1) {
                    st.setStatus(g, 5, r.worker, r.kindId(), "出厂");
                }
            }
            b.addProperty("status", 2);
            b.addProperty("factoryWorkName", s(r.worker, "name"));
            b.addProperty("factoryWorkTime", st.now());
            return null;
        });
        srv.on("mac/orderProductBatchOut/receiveStore", r -> {
            JsonObject b = batch(r, "code", "code");
            if (i(b, "status") != 2) {
                throw new Fail(400, "该批次未出厂");
            }
            for (JsonObject g : st.where("garments", "outId", i(b, "id"))) {
                if (i(g, "outCount") == 1) {
                    st.setStatus(g, 6, r.worker, r.kindId(), "门店签收");
                }
            }
            b.addProperty("status", 3);
            b.addProperty("storeWorkTime", st.now());
            return null;
        });
        srv.on("mac/orderProductBatchOut/detail", r -> view(batch(r, "id", "id")));
        srv.on("mac/orderProductBatchOut/detailByCode", r -> view(batch(r, "code", "code")));
        srv.on("mac/orderProductBatchOutRel/list", r -> items(batch(r, "outId", "id")));
        srv.on("mac/station/createBatchOut", r -> {
            JsonObject g = movable(garmentByCode(r, "scanCode"));
            JsonObject b = st.byId("batchesOut", s(g, "outId"));
            if (b == null || i(b, "status") != 1) {
                b = null;
                String store = s(st.orderOf(g), "storeId");
                for (JsonObject x : st.where("batchesOut", "storeId", store)) {
                    b = i(x, "status") == 1 ? x : b;
                }
                if (b == null) {
                    b = st.add("batchesOut", o("storeId", Integer.parseInt(store), "status", 1, "createTime", st.now(),
                            "createBy", i(r.worker, "id")));
                    b.addProperty("code", State.code("CB", i(b, "id"), 6));
                }
                put(b, g);
            }
            return items(b);
        });
        srv.on("mac/orderProductBatchOutRel/add", r -> {
            JsonObject b = open(batch(r, "outId", "id"));
            JsonObject g = garmentByCode(r, "scanCode");
            put(b, g);
            JsonObject o = st.orderOf(g);
            return o("id", s(g, "id"), "orderNo", s(o, "orderNo"), "productName", s(g, "productName"),
                    "scanCode", s(g, "scanCode"), "serviceName", s(g, "serviceName"), "subtotal", i(g, "subtotal"));
        });
        srv.on("mac/orderProductBatchOutRel/deleteBatch", r -> {
            for (JsonObject g : ids(r)) {
                JsonObject b = st.byId("batchesOut", s(g, "outId"));
                if (b != null && i(b, "status") == 1) {
                    release(g);
                }
            }
            return null;
        });
        srv.on("mac/orderProductBatchOutRel/checkConfirmProFactory", r -> {
            JsonObject b = open(batch(r, "outId", "id"));
            JsonObject g = st.byId("garments", r.has("orderProId") ? r.s("orderProId") : r.s("id"));
            if (g == null || !eq(g, "outId", s(b, "id"))) {
                throw new Fail(400, "该衣物不在此批次中");
            }
            g.addProperty("outCount", 1);
            return null;
        });
        srv.on("mac/orderProductBatchOutRel/checkAllConfirmProFactory", r -> {
            int n = 0;
            for (JsonObject g : st.where("garments", "outId", i(open(batch(r, "outId", "id")), "id"))) {
                if (i(g, "outCount") == 0) {
                    g.addProperty("outCount", 1);
                    n++;
                }
            }
            r.msg = "已核对" + n + "件";
            return null;
        });
        srv.on("mac/orderProductBatchOutRel/loseFactory", r -> {
            JsonObject b = open(batch(r, "outId", "id"));
            for (JsonObject g : ids(r)) {
                if (eq(g, "outId", s(b, "id"))) {
                    g.addProperty("outCount", 2);
                }
            }
            return null;
        });
        srv.on("mac/print/batchOut/product", r -> {
            JsonObject b = batch(r, "id", "id");
            JsonArray list = new JsonArray();
            for (JsonObject g : st.where("garments", "outId", i(b, "id"))) {
                list.add(o("id", i(g, "id"), "productName", s(g, "productName"), "scanCode", s(g, "scanCode")));
            }
            return o("batch", view(b), "productList", list);
        });
    }

    private JsonObject batch(Req r, String param, String key) {
        JsonObject b = st.find("batchesOut", key, r.need(param));
        if (b == null) {
            throw new Fail(400, "未找到该出厂批次");
        }
        return b;
    }

    private JsonObject open(JsonObject b) {
        if (i(b, "status") != 1) {
            throw new Fail(400, "该批次已出厂");
        }
        return b;
    }

    private List<JsonObject> ids(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : r.need("ids").split(",")) {
            JsonObject g = st.byId("garments", id.trim());
            if (g != null) {
                l.add(g);
            }
        }
        return l;
    }

    /** The garment (an annex's code means its garment) if it is in the factory and not yet out. */
    private JsonObject movable(JsonObject g) {
        g = i(g, "type") == 1 ? st.byId("garments", s(g, "pid")) : g;
        if (i(g, "statusVal") < 2 || i(g, "statusVal") > 4) {
            throw new Fail(400, "该衣物" + s(g, "statusText") + "，不能出厂");
        }
        return g;
    }

    /** Puts a garment that is in the factory, with its annexes, into an open batch. */
    private void put(JsonObject b, JsonObject g) {
        g = movable(g);
        JsonObject in = st.byId("batchesOut", s(g, "outId"));
        if (in != null && in != b && i(in, "status") == 1) {
            throw new Fail(400, "该衣物已在出厂批次" + s(in, "code") + "中");
        }
        List<JsonObject> all = st.kids(g);
        all.add(0, g);
        for (JsonObject x : all) {
            x.addProperty("outId", i(b, "id"));
            x.addProperty("outCount", 0);
        }
    }

    private void release(JsonObject g) {
        List<JsonObject> all = i(g, "type") == 1 ? new ArrayList<JsonObject>() : st.kids(g);
        all.add(g);
        for (JsonObject x : all) {
            x.remove("outId");
            x.addProperty("outCount", 0);
        }
    }

    /** BatchlTabBean.ListBean, PrintAloneBean.batch and FactoryBatchInBean of an out batch. */
    private JsonObject view(JsonObject b) {
        List<JsonObject> gs = st.where("garments", "outId", i(b, "id"));
        JsonObject v = copy(b);
        v.addProperty("storeName", st.storeName(s(b, "storeId")));
        v.addProperty("factoryName", s(st.factory(), "name"));
        v.addProperty("productCnt", st.count(gs, 0));
        v.addProperty("annexCnt", st.count(gs, 1));
        v.addProperty("statusText", STATUS[i(b, "status")]);
        v.addProperty("isFinish", i(b, "status") >= 2 ? 1 : 0);
        return v;
    }

    private JsonArray items(JsonObject b) {
        JsonArray a = new JsonArray();
        for (JsonObject g : st.where("garments", "outId", i(b, "id"))) {
            JsonObject v = item(g, i(g, "outCount"));
            v.addProperty("isFinish", i(b, "status") >= 2);
            a.add(v);
        }
        return a;
    }
}
