/* Stand-in for the app's server (the real one cannot be had): checkout. Balance, member card,
 * coupons, cash and other (recorded) payments are the shop's own books and are kept for real.
 * Alipay/WeChat are outside billing services: their trades are opened but never paid here. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import static com.zaldelor.pad.server.J.*;

class PayApi extends Api {
    PayApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/orderInfo/payInfo", r -> payInfo(unpaid(r, "id")));
        srv.on("mac/couponInfo/orderList", r -> {
            JsonObject o = order(r, "orderId");
            JsonArray a = new JsonArray();
            for (JsonObject c : st.where("coupons", "userId", s(o, "userId"))) {
                a.add(couponView(c, o));
            }
            return a;
        });
        srv.on("mac/couponInfo/use", r -> {
            useCoupon(unpaid(r, "orderId"), r.need("relId"));
            return null;
        });
        srv.on("mac/couponInfo/unused", r -> {
            unpaid(r, "orderId").remove("cpnRelId");
            return null;
        });
        srv.on("mac/tradePay/balancePay", r -> settle(r, "balance"));
        srv.on("mac/tradePay/confirmPay", r -> settle(r, "cash"));
        srv.on("mac/tradePay/otherPay", r -> settle(r, "other"));
        srv.on("mac/tradePay/wxUnifiedOrder", r -> unified(r, "wx"));
        srv.on("mac/tradePay/aliUnifiedOrder", r -> unified(r, "ali"));
        srv.on("mac/tradePay/queryStatusBySeq", r -> {
            JsonObject t = st.find("trades", "seq", r.need("seq"));
            if (t == null) {
                throw new Fail(400, "交易不存在");
            }
            return o("seq", s(t, "seq"), "status", i(t, "status"));
        });
        srv.on("mac/tradePay/unlockOrder", r -> {
            JsonObject o = order(r, "orderId");
            o.remove("lockSeq");
            for (JsonObject t : st.where("trades", "orderId", s(o, "id"))) {
                if (i(t, "status") == 0) {
                    t.addProperty("status", -1);
                }
            }
            return null;
        });
        LaundryServer.Handler micro = r -> {
            unpaid(r, "orderId");
            r.need("authCode");
            throw new Fail(500, "支付未完成：第三方支付服务不可用，订单未支付");
        };
        srv.on("mac/tradePay/wxMicroPay", micro);
        srv.on("mac/tradePay/aliMicroPay", micro);
    }

    private JsonObject payInfo(JsonObject o) {
        JsonObject u = st.userOf(o);
        JsonObject c = st.coupon(o);
        JsonObject up = has(u, "upay") ? u.getAsJsonObject("upay") : null;
        return o("orderId", s(o, "id"), "userId", s(u, "id"), "orderPrice", st.orderPrice(o),
                "modifyPrice", i(o, "isModifyPrice") == 1 ? i(o, "modifyPrice") : null,
                "carriage", st.takeCarriage(o) + st.sendCarriage(o), "payablePrice", st.payable(o), "discount", st.discount(u),
                "couponAmt", st.couponAmt(o), "cpnRelId", s(c, "id"), "cpnUseBalance", c == null ? 1 : i(c, "useBalance"),
                "balance", i(u, "balance"), "payBalance", 0, "shouldPrice", st.payable(o) - st.couponAmt(o),
                "isEnableWx", true, "isEnableAli", true, "isEnableCash", true, "isEnableUnion", true, "isEnableOther", true,
                "paySignList", st.arr("paySigns"),
                "uPayCard", up == null ? null : o("name", s(up, "name"), "balance", i(up, "balance"), "payRatio", i(up, "payRatio"),
                        "useCoupon", i(up, "useCoupon"), "isEnable", i(up, "isEnable"), "timeEnable", 1,
                        "userCardRelId", i(u, "id"), "rfidId", 0));
    }

    private void useCoupon(JsonObject o, String relId) {
        JsonObject c = st.byId("coupons", relId);
        if (c == null || !eq(c, "userId", s(o, "userId")) || i(couponView(c, o), "enableUse") != 1) {
            throw new Fail(400, "优惠券不可用");
        }
        o.addProperty("cpnRelId", i(c, "id"));
    }

    /** Pays the order from the shop's own books: balance, member card (groupCardType 41), the rest in cash/other. */
    private Object settle(Req r, String type) {
        JsonObject o = unpaid(r, "orderId");
        JsonObject u = st.userOf(o);
        if (r.has("cpnRelId")) {
            useCoupon(o, r.s("cpnRelId"));
        }
        int due = Math.max(0, st.payable(o) - st.couponAmt(o));
        int bal = "balance".equals(type) ? due : r.has("balance") ? Math.min(r.i("balance"), due) : 0;
        if (bal > i(u, "balance")) {
            throw new Fail(400, "余额不足");
        }
        int card = 0;
        JsonObject up = null;
        if ("41".equals(r.s("groupCardType"))) {
            up = has(u, "upay") ? u.getAsJsonObject("upay") : null;
            if (up == null || i(up, "isEnable") != 1) {
                throw new Fail(400, "该会员没有可用的优付卡");
            }
            card = Math.min(Math.min(i(up, "balance"), due * i(up, "payRatio") / 100), due - bal);
            up.addProperty("balance", i(up, "balance") - card);
        }
        u.addProperty("balance", i(u, "balance") - bal);
        JsonObject c = st.coupon(o);
        if (c != null) {
            c.addProperty("useStatus", 1);
            c.addProperty("orderId", i(o, "id"));
            c.addProperty("usedTime", st.now());
        }
        o.addProperty("isPaid", true);
        o.addProperty("paidPrice", due);
        o.addProperty("payType", type);
        o.addProperty("payTime", st.now());
        o.remove("lockSeq");
        st.add("payments", o("orderId", i(o, "id"), "type", type, "amount", due, "balance", bal, "card", card,
                "rest", due - bal - card, "cpnRelId", s(c, "id"), "paySign", r.s("paySign"), "remark", r.s("remark"),
                "createBy", i(r.worker, "id"), "createTime", st.now()));
        r.msg = "支付成功";
        return o("paidPrice", due, "balance", i(u, "balance"), "status", 1);
    }

    /** Opens a QR trade with the provider stand-in: it stays pending (status 0), the order unpaid. */
    private Object unified(Req r, String channel) {
        JsonObject o = unpaid(r, "orderId");
        if (r.has("cpnRelId")) {
            useCoupon(o, r.s("cpnRelId"));
        }
        int bal = r.has("balance") ? r.i("balance") : 0;
        JsonObject t = st.add("trades", o("orderId", i(o, "id"), "channel", channel,
                "amount", Math.max(0, st.payable(o) - st.couponAmt(o) - bal), "status", 0, "createTime", st.now()));
        String seq = State.code("T", i(t, "id"), 8);
        t.addProperty("seq", seq);
        o.addProperty("lockSeq", seq);
        String url = "wx".equals(channel) ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.com/";
        return o("codeUrl", url + seq, "seq", seq, "status", 0);
    }
}
