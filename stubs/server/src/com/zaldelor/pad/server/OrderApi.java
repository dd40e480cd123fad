/* Stand-in for the app's server (the real one cannot be had): making orders, the catalogue,
 * stock-in (garments on an order, prices, totals), photos and tag binding. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zaldelor.pad.server.J.*;

class OrderApi extends Api {
    OrderApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/serviceTime/list", r -> o("list", J.arr(st.where("serviceTimes", "type", r.has("type") ? r.s("type") : "1"))));
        srv.on("mac/orderInfo/add", this::addOrder);
        srv.on("mac/productBusiness/list", r -> catalogue("business", null, null, r));
        srv.on("mac/productType/list", r -> catalogue("types", "mercBusinessId", r.s("mercBusinessId"), r));
        srv.on("mac/productInfo/list", r -> catalogue("products", "typeId", r.need("typeId"), r));
        srv.on("mac/productService/list", this::services);
        srv.on("mac/productAnnex/list", r -> catalogue("annexes", null, null, r));
        srv.on("mac/productAddService/list", r -> catalogue("addServices", null, null, r));
        srv.on("mac/productColor/list", r -> catalogue("colors", null, null, r));
        srv.on("mac/productFlaw/list", r -> catalogue("flaws", null, null, r));
        srv.on("mac/productEffect/list", r -> catalogue("effects", null, null, r));
        srv.on("mac/productBrand/list", r -> catalogue("brands", null, null, r));
        srv.on("mac/factoryStockIn/queryOrder", r -> {
            JsonObject o = st.order(r.need("keywords"));
            JsonObject g = o == null ? st.garment(r.s("keywords")) : null;
            o = g != null ? st.orderOf(g) : o;
            if (o == null) {
                throw new Fail(400, "未找到该订单");
            }
            return stockin(o);
        });
        srv.on("mac/factoryStockIn/add", r -> {
            JsonObject o = unpaid(r, "orderId");
            JsonObject g = o("orderId", i(o, "id"), "userId", i(o, "userId"), "type", 0, "count", 1,
                    "createBy", i(r.worker, "id"), "createTime", st.now(), "hasRefund", 0, "inCount", 0, "outCount", 0);
            fill(r, g, o);
            g = st.add("garments", g);
            g.addProperty("scanCode", State.code("3", i(g, "id"), 7));
            st.setStatus(g, 1, r.worker, r.kindId(), "收衣入库");
            annexes(g, r);
            return null;
        });
        srv.on("mac/factoryStockIn/update", r -> {
            JsonObject g = garmentById(r, "id");
            JsonObject o = st.orderOf(g);
            if (b(o, "isPaid")) {
                throw new Fail(400, "订单已支付");
            }
            if (i(g, "type") == 1) {
                throw new Fail(400, "附件不能修改");
            }
            fill(r, g, o);
            annexes(g, r);
            return null;
        });
        srv.on("mac/factoryStockIn/delete", r -> {
            JsonObject g = garmentById(r, "id");
            if (b(st.orderOf(g), "isPaid")) {
                throw new Fail(400, "订单已支付");
            }
            for (JsonObject k : st.kids(g)) {
                st.remove("garments", k);
            }
            for (JsonObject img : st.where("images", "orderProId", i(g, "id"))) {
                st.remove("images", img); // the id may be given again to a new garment
            }
            st.remove("garments", g);
            return null;
        });
        srv.on("mac/factoryStockIn/finish", r -> {
            JsonObject o = order(r, "id");
            if (st.garments(o).isEmpty()) {
                throw new Fail(400, "订单还没有衣物");
            }
            o.addProperty("isFinishStockIn", true);
            return null;
        });
        srv.on("mac/orderInfo/modifyPrice", r -> {
            JsonObject o = unpaid(r, "id");
            o.addProperty("isModifyPrice", 1);
            o.addProperty("modifyPrice", r.i("modifyPrice"));
            return null;
        });
        srv.on("mac/orderInfo/updateStore", r -> {
            JsonObject o = order(r, "orderId");
            if (st.store(r.need("storeId")) == null) {
                throw new Fail(400, "门店不存在");
            }
            o.addProperty("storeId", r.i("storeId"));
            return null;
        });
        srv.on("mac/mercCity/carriage", r -> st.db.getAsJsonObject("mercCity"));
        srv.on("mac/orderProductRelImg/list", r -> J.arr(st.where("images", "orderProId", i(garmentById(r, "orderProId"), "id"))));
        srv.on("mac/orderProductRelImg/batchAdd", r -> {
            JsonObject g = garmentById(r, "orderProId");
            for (String url : r.need("imgs").split(",")) {
                if (!empty(url)) {
                    st.add("images", o("orderProId", i(g, "id"), "cameraImg", url.trim(), "compressImg", url.trim(),
                            "createBy", i(r.worker, "id"), "createTime", st.now()));
                }
            }
            return null;
        });
        srv.on("mac/orderProductRelImg/delete", r -> {
            JsonObject img = st.byId("images", r.need("id"));
            if (img == null) {
                throw new Fail(400, "图片不存在");
            }
            st.remove("images", img);
            return null;
        });
        srv.on("mac/orderProductRel/bindCode", r -> {
            JsonObject g = garmentById(r, "id");
            JsonObject other = st.garment(r.need("bindCode"));
            if (other != null && other != g) {
                throw new Fail(400, "该标签已绑定其他衣物");
            }
            g.addProperty("bindCode", r.s("bindCode").trim());
            return null;
        });
    }

    private Object addOrder(Req r) {
        JsonObject u = user(r, "userId");
        if (st.store(r.s("storeId")) == null) {
            throw new Fail(400, "请选择门店");
        }
        JsonObject o = st.add("orders", o("userId", i(u, "id"), "storeId", r.i("storeId"),
                "createCnt", r.has("createCnt") ? r.i("createCnt") : 0, "priority", r.has("priority") ? r.i("priority") : 1,
                "takeMode", r.has("takeMode") ? r.i("takeMode") : 1, "sendMode", r.has("sendMode") ? r.i("sendMode") : 1,
                "userRemark", r.s("userRemark"), "remark", r.s("remark"), "takeDate", r.s("takeDate"),
                "takeTimeStart", r.s("takeTimeStart"), "takeTimeEnd", r.s("takeTimeEnd"), "takeAddrId", r.s("takeAddrId"),
                "sendDate", r.s("sendDate"), "sendAddrId", r.s("sendAddrId"), "createTime", st.now(),
                "createBy", i(r.worker, "id"), "isFinishStockIn", false, "isModifyPrice", 0, "modifyPrice", 0, "isPaid", false));
        o.addProperty("orderNo", State.code("D", i(o, "id"), 6));
        return s(o, "orderNo");
    }

    /** A catalogue list, optionally filtered by a key, by keywords (name contains) and paged. */
    private Object catalogue(String name, String key, String value, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.db.getAsJsonObject("catalogue").getAsJsonArray(name)) {
            JsonObject x = e.getAsJsonObject();
            if ((key == null || eq(x, key, value)) && (!r.has("keywords") || s(x, "name").contains(r.s("keywords").trim()))) {
                l.add(x);
            }
        }
        if (r.has("pageNum") && r.has("pageSize")) {
            int size = r.i("pageSize");
            int from = Math.min(l.size(), (Math.max(r.i("pageNum"), 1) - 1) * size);
            l = l.subList(from, Math.min(l.size(), from + size));
        }
        return J.arr(l);
    }

    private Object services(Req r) {
        JsonObject p = cat("products", r.need("productId"));
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("prices")) {
            JsonObject sv = cat("services", e.getAsJsonArray().get(0).getAsString());
            a.add(o("id", i(sv, "id"), "name", s(sv, "name"), "price", e.getAsJsonArray().get(1).getAsInt(),
                    "unitText", s(p, "unitText"), "isCustomNum", i(p, "isCustomNum")));
        }
        return a;
    }

    JsonObject cat(String name, String id) {
        for (JsonElement e : st.db.getAsJsonObject("catalogue").getAsJsonArray(name)) {
            if (eq(e.getAsJsonObject(), "id", id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(400, "商品信息不存在");
    }

    /** Sets a garment from the stock-in fields: product, business, service and its price, descriptions. */
    private void fill(Req r, JsonObject g, JsonObject o) {
        JsonObject p = cat("products", r.need("productId"));
        String sid = r.need("proServiceId");
        JsonArray price = null;
        for (JsonElement e : p.getAsJsonArray("prices")) {
            price = e.getAsJsonArray().get(0).getAsString().equals(sid) ? e.getAsJsonArray() : price;
        }
        if (price == null) {
            throw new Fail(400, "该衣物没有此服务");
        }
        JsonObject sv = cat("services", sid);
        double count = r.has("count") ? r.num("count") : d(g, "count");
        double sortNo = r.has("sortNo") ? r.num("sortNo") : d(g, "sortNo");
        Double chg = r.has("chgSubtotal") ? r.num("chgSubtotal") : null;
        if (r.has("businessId")) {
            g.addProperty("businessId", (int) r.num("businessId"));
        }
        g.addProperty("productId", i(p, "id"));
        g.addProperty("productName", s(p, "name"));
        g.addProperty("proTypeId", i(p, "typeId"));
        g.addProperty("productUnitText", s(p, "unitText"));
        g.addProperty("isCustomNum", i(p, "isCustomNum"));
        g.addProperty("saleType", i(p, "saleType"));
        g.addProperty("proServiceId", i(sv, "id"));
        g.addProperty("serviceName", r.has("serviceName") ? r.s("serviceName") : s(sv, "name"));
        g.addProperty("serviceAmt", price.get(1).getAsInt());
        g.addProperty("discount", i(p, "discount") == 1 ? st.discount(st.userOf(o)) : 100);
        g.addProperty("count", count);
        g.addProperty("sortNo", (int) sortNo);
        g.add("chgSubtotal", chg == null ? null : t((int) Math.round(chg)));
        for (String k : new String[]{"mercBusinessId", "businessName", "brandId", "brandName", "colorDesc",
                "flawDesc", "effectDesc", "annexDesc", "addServiceDesc", "remark"}) {
            if (r.p.containsKey(k)) {
                g.addProperty(k, r.s(k));
            }
        }
        st.price(g);
    }

    /** The garment an annex row belongs to (a garment is its own root). */
    private JsonObject root(JsonObject g) {
        return i(g, "type") == 1 ? st.byId("garments", s(g, "pid")) : g;
    }

    /** StockinBean for an order. */
    JsonObject stockin(JsonObject o) {
        JsonObject u = st.userOf(o);
        JsonObject card = has(u, "card") ? u.getAsJsonObject("card") : null;
        List<JsonObject> gs = st.garments(o);
        gs.sort(Comparator.comparingInt((JsonObject g) -> i(root(g), "sortNo")).thenComparingInt(g -> i(root(g), "id"))
                .thenComparingInt(g -> i(g, "id")));
        JsonArray pro = new JsonArray();
        int no = 0;
        for (JsonObject g : gs) {
            JsonObject v = copy(g);
            v.remove("history");
            v.addProperty("no", ++no);
            v.addProperty("type", i(g, "type") == 1 ? 2 : 1); // the stock-in list reads type 1 as a garment
            v.addProperty("count", (int) Math.round(d(g, "count")));
            v.addProperty("picCnt", st.where("images", "orderProId", i(g, "id")).size());
            v.addProperty("isEnablePrint", true);
            pro.add(v);
        }
        JsonObject store = st.store(s(o, "storeId"));
        boolean paid = b(o, "isPaid");
        boolean any = !gs.isEmpty();
        JsonObject info = o("id", s(o, "id"), "orderNo", s(o, "orderNo"), "storeId", store == null ? null : i(store, "id"),
                "storeName", s(store, "name"), "storeMark", store == null ? null : i(store, "mark"), "cityId", i(store, "cityId"),
                "createTime", l(o, "createTime"), "createCnt", i(o, "createCnt"), "isModifyPrice", i(o, "isModifyPrice"),
                "modifyPrice", i(o, "modifyPrice"), "orderPrice", st.orderPrice(o), "takeCarriage", st.takeCarriage(o),
                "sendCarriage", st.sendCarriage(o), "paymentPrice", st.payable(o), "statusText", st.orderStatusText(o),
                "mercId", 1, "userId", i(u, "id"), "mode", 1, "pricingMode", 1, "priority", i(o, "priority"),
                "sendDate", s(o, "sendDate"), "transNo", "", "factoryTransNo", "",
                "userInfo", o("id", i(u, "id"), "name", s(u, "name"), "phone", s(u, "phone"), "balance", i(u, "balance"),
                        "headimgPath", s(u, "headimgPath"), "sex", i(u, "sex"), "cardName", s(st.level(u), "name"),
                        "cardNo", s(card, "no"), "cardDiscount", st.discount(u), "rfidNo", s(card, "rfidNo"), "status", 1));
        return o("orderInfo", info, "proList", pro, "proTotal", st.count(gs, 0), "annexTotal", String.valueOf(st.count(gs, 1)),
                "isPaid", paid, "isEnablePrint", any, "isEnablePay", any && !paid, "isEnableModifyPrice", any && !paid,
                "isEnableFinishStockIn", any && !b(o, "isFinishStockIn"), "isEnableUpdateFactoryTransNo", false);
    }
}
