/* Stand-in for the app's server (the real one cannot be had): the sorting (recheck) and packing
 * stations, rework, garment details edited at recheck, shelves and the qualified tag. */
package com.zaldelor.pad.server;

import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.List;

import static com.zaldelor.pad.server.J.*;

class PackApi extends Api {
    PackApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/station/clothesSorting", r -> station(r, 3, "分拣", false));
        srv.on("mac/station/scanCode", r -> station(r, 4, "包装", true));
        srv.on("mac/station/stockRework", r -> {
            JsonObject g = garmentByCode(r, "scanCode");
            if (i(g, "statusVal") < 2 || i(g, "statusVal") > 4) {
                throw new Fail(400, "该衣物" + s(g, "statusText") + "，不能复洗");
            }
            g.addProperty("hasRefund", 1);
            st.setStatus(g, 3, r.worker, r.kindId(), "复洗");
            r.msg = "已提交复洗";
            return null;
        });
        srv.on("mac/orderProductRelExt/update", r -> {
            JsonObject g = garmentById(r, "id");
            for (String k : new String[]{"brandId", "brandName", "colorDesc", "effectDesc", "flawDesc", "annexDesc"}) {
                if (r.p.containsKey(k)) {
                    g.addProperty(k, r.s(k));
                }
            }
            annexes(g, r);
            return null;
        });
        srv.on("mac/orderShelf/upShelf", r -> {
            order(r, "orderId").addProperty("shelfNo", r.need("number"));
            return null;
        });
        srv.on("mac/orderShelf/downShelf", r -> {
            order(r, "orderId").remove("shelfNo");
            return null;
        });
        srv.on("mac/print/conformity", r -> {
            JsonObject g = garmentById(r, "orderProId");
            JsonObject o = st.orderOf(g);
            JsonObject u = st.userOf(o);
            List<JsonObject> gs = st.garments(o);
            return o("orderNo", s(o, "orderNo"), "createTime", l(o, "createTime"), "productName", s(g, "productName"),
                    "scanCode", s(g, "scanCode"), "colorDesc", s(g, "colorDesc"), "productCnt", st.count(gs, 0),
                    "annexCnt", st.count(gs, 1), "storeId", i(o, "storeId"), "storeName", st.storeName(s(o, "storeId")),
                    "userName", s(u, "name"), "userPhone", s(u, "phone"), "tranNum", 0, "tranText", "",
                    "certStyle", i(st.factory(), "certStyle"));
        });
    }

    /** Scanning at a station moves the garment (and its annexes) to status val; a wrong stage gives errorMsg. */
    private Object station(Req r, int val, String desc, boolean pack) {
        JsonObject g = garmentByCode(r, "scanCode");
        g = i(g, "type") == 1 ? st.byId("garments", s(g, "pid")) : g;
        int now = i(g, "statusVal");
        String error = now < 2 ? "该衣物尚未入厂" : now > val ? "该衣物" + s(g, "statusText") : null;
        if (error == null && now < val) {
            List<JsonObject> all = st.kids(g);
            all.add(0, g);
            for (JsonObject x : all) {
                st.setStatus(x, val, r.worker, r.kindId(), desc);
            }
        }
        JsonObject o = st.orderOf(g);
        int total = 0;
        int done = 0;
        for (JsonObject x : st.garments(o)) {
            total += i(x, "type") == 0 ? 1 : 0;
            done += i(x, "type") == 0 && i(x, "statusVal") >= 4 ? 1 : 0;
        }
        boolean shelf = "1".equals(s(r.machine, "shelfMode"));
        JsonObject store = st.store(s(o, "storeId"));
        int pics = st.where("images", "orderProId", i(g, "id")).size();
        JsonObject info = o("id", s(g, "id"), "orderId", i(o, "id"), "businessId", s(g, "businessId"), "brandId", s(g, "brandId"),
                "factoryCode", s(st.factory(), "code"), "factoryName", s(st.factory(), "name"), "storeName", s(store, "name"),
                "mark", s(store, "mark"), "productImgCnt", String.valueOf(pics), "picCnt", String.valueOf(pics),
                "factoryShelfNo", s(o, "shelfNo"), "stationCreateTime", l(g, "statusTime"), "hasRefund", i(g, "hasRefund"), "tranNum", 0);
        for (String k : new String[]{"productName", "serviceName", "brandName", "addServiceDesc", "annexDesc", "colorDesc",
                "flawDesc", "effectDesc", "scanCode", "bindCode", "bindAliasCode", "statusText", "statusTime", "statusWorkName"}) {
            info.add(k, t(g.get(k)));
        }
        return o("errorMsg", error, "productInfo", info, "productImgList", J.arr(st.where("images", "orderProId", i(g, "id"))),
                "annexList", annexList(g), "proIndex", done, "proTotal", total, "shelfMode", shelf,
                "needShelf", pack && error == null && shelf && empty(s(o, "shelfNo")) && done < total,
                "print", pack && error == null && b(st.factory(), "printQualified"));
    }
}
