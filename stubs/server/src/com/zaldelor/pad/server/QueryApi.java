/* Stand-in for the app's server (the real one cannot be had): order and garment queries, status
 * history, printing data, delivery address, courier (an outside service: refused) and my-data
 * statistics. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TreeMap;

import static com.zaldelor.pad.server.J.*;

class QueryApi extends Api {
    static final String[] TAKE = {"", "到店送衣", "上门取件"};
    static final String[] SEND = {"", "到店自取", "送货上门", "快递配送"};

    QueryApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/orderInfo/search", r -> {
            JsonObject o = st.order(r.need("scanCode"));
            JsonObject g = o == null ? st.garment(r.s("scanCode")) : null;
            o = g != null ? st.orderOf(g) : o;
            if (o == null) {
                throw new Fail(400, "未找到该订单");
            }
            return orderInfo(o);
        });
        srv.on("mac/orderProductRel/productInfo", r -> clothing(garmentByCode(r, "scanCode")));
        srv.on("mac/orderProductRel/statusList", r -> {
            JsonObject g = garmentById(r, "proId");
            return has(g, "history") ? g.getAsJsonArray("history") : new JsonArray();
        });
        srv.on("mac/print/order/detail", r -> receipt(order(r, "orderId")));
        srv.on("mac/print/product/detail", r -> {
            JsonObject m = mark(garmentById(r, "orderProId"));
            m.addProperty("type", 1); // MarkprintBean reads type 1 as the garment itself
            m.addProperty("storeName", st.storeName(m.get("storeId").getAsString()));
            return m;
        });
        srv.on("mac/print/product/all", r -> {
            JsonObject o = order(r, "orderId");
            JsonArray list = new JsonArray();
            for (JsonObject g : st.garments(o)) {
                if (i(g, "type") == 0) {
                    list.add(mark(g));
                }
            }
            JsonObject u = st.userOf(o);
            return o("orderNo", s(o, "orderNo"), "userName", s(u, "name"), "userPhone", s(u, "phone"),
                    "productCnt", list.size(), "storeId", i(o, "storeId"), "storeName", st.storeName(s(o, "storeId")),
                    "isPaid", b(o, "isPaid"), "showWxProPrice", "1", "productList", list);
        });
        srv.on("mac/orderExt/updateSendAddress", r -> {
            JsonObject o = order(r, "id");
            int mode = r.i("sendMode");
            if (mode == 2 && st.byId("addresses", r.need("addressId")) == null) {
                throw new Fail(400, "地址不存在");
            }
            o.addProperty("sendMode", mode);
            o.addProperty("sendAddrId", mode == 2 ? r.s("addressId") : null);
            return null;
        });
        srv.on("mac/expressInfo/assignSend", r -> {
            order(r, "orderId");
            throw new Fail(500, "快递下单服务不可用");
        });
        srv.on("mac/print/express/sf/detail", r -> {
            throw new Fail(400, "未找到快递信息");
        });
        srv.on("mac/workProductRecord/date/total/list", this::myData);
    }

    private JsonObject address(Object id) {
        return st.byId("addresses", id);
    }

    private static String addrText(JsonObject a) {
        return a == null ? null : (s(a, "regionalDesc") == null ? "" : s(a, "regionalDesc") + " ") + s(a, "detail");
    }

    /** OrderInformationBean: order header and every garment/annex row. */
    JsonObject orderInfo(JsonObject o) {
        JsonObject u = st.userOf(o);
        List<JsonObject> gs = st.garments(o);
        JsonArray rows = new JsonArray();
        for (JsonObject g : gs) {
            rows.add(o("id", i(g, "id"), "pid", i(g, "pid"), "type", i(g, "type"), "productName", s(g, "productName"),
                    "scanCode", s(g, "scanCode"), "bindCode", s(g, "bindCode"), "bindAliasCode", s(g, "bindAliasCode"),
                    "statusText", s(g, "statusText"), "statusTime", l(g, "statusTime"),
                    "statusWorkName", s(g, "statusWorkName"), "tranNum", 0));
        }
        JsonObject send = address(s(o, "sendAddrId"));
        JsonObject group = st.byId("groups", s(u, "groupId"));
        return o("orderId", i(o, "id"), "orderNo", s(o, "orderNo"), "statusText", st.orderStatusText(o),
                "userId", s(u, "id"), "userName", s(u, "name"), "userPhone", s(u, "phone"), "userBalance", i(u, "balance"),
                "userGroup", s(group, "name"), "paymentPrice", st.payable(o), "payStatusText", b(o, "isPaid") ? "已支付" : "未支付",
                "takeMode", i(o, "takeMode"), "takeModeText", TAKE[i(o, "takeMode")], "sendMode", i(o, "sendMode"),
                "sendModeText", SEND[i(o, "sendMode")], "proCnt", st.count(gs, 0), "annexCnt", st.count(gs, 1),
                "sendName", s(send, "name"), "sendPhone", s(send, "phone"), "sendAddress", addrText(send), "productList", rows);
    }

    /** ClothingInformationBean for a garment (an annex's code shows its garment, with the annexes listed). */
    JsonObject clothing(JsonObject g) {
        g = i(g, "type") == 1 ? st.byId("garments", s(g, "pid")) : g;
        JsonObject o = st.orderOf(g);
        JsonObject store = st.store(s(o, "storeId"));
        JsonObject v = o("id", i(g, "id"), "productRelId", i(g, "id"), "orderId", i(o, "id"), "orderNo", s(o, "orderNo"),
                "type", i(g, "type"), "productName", s(g, "productName"), "serviceName", s(g, "serviceName"),
                "storeName", s(store, "name"), "storeMark", s(store, "mark"), "createTime", l(g, "createTime"),
                "picCnt", String.valueOf(st.where("images", "orderProId", i(g, "id")).size()),
                "productImgList", J.arr(st.where("images", "orderProId", i(g, "id"))), "annexList", annexList(g), "tranNum", 0);
        for (String k : new String[]{"scanCode", "bindCode", "bindAliasCode", "statusText", "statusTime", "statusWorkName",
                "colorDesc", "flawDesc", "effectDesc", "annexDesc", "addServiceDesc", "brandName"}) {
            v.add(k, t(g.get(k)));
        }
        return v;
    }

    /** ReceiptBean: the order slip. */
    JsonObject receipt(JsonObject o) {
        JsonObject u = st.userOf(o);
        JsonObject card = has(u, "card") ? u.getAsJsonObject("card") : null;
        JsonObject merchant = st.db.getAsJsonObject("merchant");
        List<JsonObject> gs = st.garments(o);
        JsonArray rows = new JsonArray();
        int no = 0;
        for (JsonObject g : gs) {
            rows.add(o("no", ++no, "type", i(g, "type"), "productName", s(g, "productName"), "serviceName", s(g, "serviceName"),
                    "subtotal", i(g, "subtotal"), "serviceAmt", i(g, "serviceAmt"), "discount", i(g, "discount"),
                    "scanCode", s(g, "scanCode"), "colorDesc", s(g, "colorDesc"), "flawDesc", s(g, "flawDesc"),
                    "effectDesc", s(g, "effectDesc"), "annexDesc", s(g, "annexDesc"), "addServiceDesc", s(g, "addServiceDesc"),
                    "tranNum", 0, "storeShelfNo", s(o, "shelfNo")));
        }
        boolean paid = b(o, "isPaid");
        int disc = st.discount(u);
        return o("orderNo", s(o, "orderNo"), "qrcode", s(o, "orderNo"), "createTime", l(o, "createTime"),
                "recordTime", String.valueOf(l(o, "createTime")), "storeName", st.storeName(s(o, "storeId")),
                "mercName", s(merchant, "name"), "serviceTel", s(merchant, "serviceTel"), "userName", s(u, "name"),
                "userPhone", s(u, "phone"), "userBalance", i(u, "balance"), "userCardNo", s(card, "no"), "rfidNo", s(card, "rfidNo"),
                "userRemark", s(o, "userRemark"), "orderPrice", st.orderPrice(o), "paymentPrice", st.payable(o),
                "isModifyPrice", i(o, "isModifyPrice"), "modifyPrice", i(o, "modifyPrice"), "couponAmt", st.couponAmt(o),
                "discount", disc, "discountDesc", disc == 100 ? "无折扣" : disc / 10.0 + "折",
                "paidPrice", i(o, "paidPrice"), "payStatus", paid ? 1 : 0, "payStatusText", paid ? "已支付" : "未支付",
                "productCnt", st.count(gs, 0), "annexCnt", st.count(gs, 1), "clothCnt", st.count(gs, 0),
                "takeMode", i(o, "takeMode"), "takeModeText", TAKE[i(o, "takeMode")], "takeCarriage", st.takeCarriage(o),
                "takeAddress", addrText(address(s(o, "takeAddrId"))), "sendMode", i(o, "sendMode"),
                "sendModeText", SEND[i(o, "sendMode")], "sendCarriage", st.sendCarriage(o),
                "sendAddress", addrText(address(s(o, "sendAddrId"))), "outPrintType", 1, "orderProductList", rows);
    }

    /** MarkprintBean: the wash label of one garment with its annexes. */
    JsonObject mark(JsonObject g) {
        g = i(g, "type") == 1 ? st.byId("garments", s(g, "pid")) : g;
        JsonObject o = st.orderOf(g);
        JsonObject u = st.userOf(o);
        List<JsonObject> gs = st.garments(o);
        JsonArray annexes = new JsonArray();
        for (JsonObject k : st.kids(g)) {
            annexes.add(o("no", gs.indexOf(k) + 1, "type", 1, "productName", s(k, "productName"), "serviceName", s(k, "serviceName"),
                    "scanCode", s(k, "scanCode"), "subtotal", 0, "storeName", st.storeName(s(o, "storeId"))));
        }
        return o("no", gs.indexOf(g) + 1, "type", i(g, "type"), "productName", s(g, "productName"), "serviceName", s(g, "serviceName"),
                "scanCode", s(g, "scanCode"), "subtotal", i(g, "subtotal"), "serviceAmt", i(g, "serviceAmt"),
                "discount", i(g, "discount"), "colorDesc", s(g, "colorDesc"), "flawDesc", s(g, "flawDesc"),
                "effectDesc", s(g, "effectDesc"), "annexDesc", s(g, "annexDesc"), "addServiceDesc", s(g, "addServiceDesc"),
                "createTime", l(g, "createTime"), "orderNo", s(o, "orderNo"), "userName", s(u, "name"), "userPhone", s(u, "phone"),
                "storeId", i(o, "storeId"), "productCnt", st.count(gs, 0), "isPaid", b(o, "isPaid"), "tranNum", 0,
                "tranText", "", "showWxProPrice", "1", "annexList", annexes);
    }

    /**
     * The signed-in worker's garment operations (status records) over [startDate, endDate], as
     * JSON text (StringBean data): {"list": one {"name": day, "amt"} per day (the chart),
     * "totals": one {"name": status, "amt"} per status set (the six rows)}.
     */
    private Object myData(Req r) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate from = LocalDate.parse(r.need("startDate").substring(0, 10));
        LocalDate to = LocalDate.parse(r.need("endDate").substring(0, 10));
        TreeMap<LocalDate, Integer> days = new TreeMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            days.put(d, 0);
        }
        int[] byStatus = new int[State.STATUS.length];
        for (JsonObject g : st.list("garments")) {
            for (JsonElement e : has(g, "history") ? g.getAsJsonArray("history") : new JsonArray()) {
                JsonObject h = e.getAsJsonObject();
                LocalDate day = Instant.ofEpochMilli(l(h, "createTime")).atZone(zone).toLocalDate();
                if (days.containsKey(day) && eq(h, "createBy", s(r.worker, "id"))) {
                    days.put(day, days.get(day) + 1);
                    byStatus[i(h, "statusVal")]++;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (LocalDate d : days.keySet()) {
            list.add(o("name", d.toString(), "amt", days.get(d)));
        }
        JsonArray totals = new JsonArray();
        for (int v = 1; v < State.STATUS.length; v++) {
            totals.add(o("name", State.STATUS[v], "amt", byStatus[v]));
        }
        return o("list", list, "totals", totals).toString();
    }
}
