/* Stand-in for the app's server (the real one cannot be had): stores, members (profile, tags,
 * member cards, VIP levels and groups), coupons, addresses and balances. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.Arrays;
import java.util.List;

import static com.zaldelor.pad.server.J.*;

class MemberApi extends Api {
    private static final List<String> PROTOCOL = Arrays.asList("accessToken", "sign", "serialNum", "timestamp", "appSecret");

    MemberApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/storeInfo/list", r -> idNames(st.list("stores")));
        srv.on("mac/userInfo/queryByKey", r -> {
            String key = r.need("key");
            for (JsonObject u : st.list("users")) {
                if (eq(u, "phone", key) || has(u, "card") && eq(u.getAsJsonObject("card"), "no", key)) {
                    return o("user", userBean(u));
                }
            }
            return null;
        });
        srv.on("mac/rfid/user", r -> {
            JsonObject u = cardOwner(r.need("rfidSecret"));
            if (u == null) {
                throw new Fail(400, "该卡未绑定会员");
            }
            return o("userId", i(u, "id"), "phone", s(u, "phone"));
        });
        srv.on("mac/userInfo/detail", r -> userBean(user(r, "id")));
        srv.on("mac/userInfo/updateName", r -> set(r, "name", r.need("name")));
        srv.on("mac/userInfo/updateBirthday", r -> set(r, "birthday", r.need("birthday")));
        srv.on("mac/userInfo/updateSex", r -> {
            int sex = r.i("sex");
            if (sex < 0 || sex > 2) {
                throw new Fail(400, "性别错误");
            }
            return set(r, "sex", sex);
        });
        srv.on("mac/userInfo/updateTag", this::updateTag);
        srv.on("mac/userTag/all", r -> o("list", idNames(st.list("tags"))));
        srv.on("mac/userTag/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : user(r, "userId").getAsJsonArray("tags")) {
                JsonObject t = st.byId("tags", id.getAsString());
                a.add(o("id", i(t, "id"), "name", s(t, "name"), "check", true));
            }
            return o("list", a);
        });
        srv.on("mac/couponInfo/userList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : st.where("coupons", "userId", i(user(r, "userId"), "id"))) {
                a.add(couponView(c, null));
            }
            return a;
        });
        srv.on("mac/rfid/user/binding", r -> bind(user(r, "userId"), r.need("rfidSecret"), null));
        srv.on("mac/rfid/user/manual/binding", r -> {
            JsonObject blank = st.find("rfidCards", "rfidNo", r.need("rfidNo"));
            if (blank == null || !eq(blank, "checkCode", r.need("checkCode"))) {
                throw new Fail(400, "卡号或校验码错误");
            }
            return bind(user(r, "userId"), s(blank, "secret"), s(blank, "rfidNo"));
        });
        srv.on("mac/rfid/user/unbindCard", r -> unbind(card(user(r, "userId")), "正常"));
        srv.on("mac/rfid/user/cancel", r -> unbind(card(user(r, "userId")), "已作废"));
        srv.on("mac/userCard/listForSelect", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject lv : st.list("vipLevels")) {
                a.add(o("id", i(lv, "id"), "name", s(lv, "name"), "def", b(lv, "def"), "discount", i(lv, "discount")));
            }
            return o("list", a);
        });
        srv.on("mac/userGroup/sideCnt", r -> groups(true));
        srv.on("mac/userGroup/list", r -> groups(false));
        srv.on("mac/userInfo/add", this::addUser);
        srv.on("mac/userAddress/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ad : st.where("addresses", "userId", i(user(r, "userId"), "id"))) {
                a.add(ad);
            }
            return a;
        });
        srv.on("mac/userAddress/add", r -> {
            JsonObject u = user(r, "userId");
            JsonObject ad = st.add("addresses", o("userId", i(u, "id"), "def", 0));
            saveAddress(r, ad);
            return String.valueOf(i(ad, "id"));
        });
        srv.on("mac/userAddress/update", r -> {
            JsonObject ad = st.byId("addresses", r.need("id"));
            if (ad == null) {
                throw new Fail(400, "地址不存在");
            }
            saveAddress(r, ad);
            r.msg = "修改成功";
            return null;
        });
        srv.on("mac/userExt/balance", r -> o("balance", i(user(r, "id"), "balance")));
    }

    JsonArray idNames(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) {
            a.add(o("id", i(x, "id"), "name", s(x, "name")));
        }
        return a;
    }

    private Object set(Req r, String k, Object v) {
        user(r, "id").add(k, t(v));
        return null;
    }

    /** UserInfoBean.UserBean: info, card, ext, group, tagList, couponCnt. */
    JsonObject userBean(JsonObject u) {
        JsonObject card = null;
        if (has(u, "card")) {
            JsonObject c = u.getAsJsonObject("card");
            JsonObject lv = st.level(u);
            int disc = st.discount(u);
            card = o("no", s(c, "no"), "isBinding", b(c, "isBinding") ? 1 : 0, "rfidNo", s(c, "rfidNo"), "status", s(c, "status"),
                    "info", o("id", i(lv, "id"), "name", s(lv, "name"), "level", i(lv, "id"),
                            "discount", disc == 100 ? "无折扣" : disc / 10.0 + "折"));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("tags")) {
            JsonObject t = st.byId("tags", id.getAsString());
            tags.add(o("userTag", o("id", i(t, "id"), "name", s(t, "name"))));
        }
        int coupons = 0;
        for (JsonObject c : st.where("coupons", "userId", i(u, "id"))) {
            coupons += i(couponView(c, null), "enableUse");
        }
        JsonObject g = st.byId("groups", s(u, "groupId"));
        return o("info", o("id", s(u, "id"), "name", s(u, "name"), "phone", s(u, "phone"), "sex", i(u, "sex"),
                        "headimgPath", s(u, "headimgPath"), "wxNickname", s(u, "wxNickname"), "wxId", i(u, "wxId"),
                        "subscribe", b(u, "subscribe") ? 1 : 0, "verifyPhone", i(u, "verifyPhone"), "verifyAndriod", 0, "verifyIos", 0),
                "card", card,
                "ext", o("balance", i(u, "balance"), "point", i(u, "point"), "birthday", s(u, "birthday")),
                "group", g == null ? null : o("id", i(g, "id"), "name", s(g, "name")),
                "tagList", tags, "couponCnt", String.valueOf(coupons));
    }

    private Object updateTag(Req r) {
        JsonObject u = user(r, "id");
        JsonArray ids = new JsonArray();
        for (JsonElement e : parseArr(r.need("tags"))) {
            JsonObject t = st.byId("tags", s(e.getAsJsonObject(), "id"));
            String name = s(e.getAsJsonObject(), "name");
            t = t != null ? t : st.find("tags", "name", name);
            if (t == null && !empty(name)) {
                t = st.add("tags", o("name", name));
            }
            if (t != null && !ids.contains(t.get("id"))) {
                ids.add(t.get("id"));
            }
        }
        u.add("tags", ids);
        return null;
    }

    private JsonObject cardOwner(String secret) {
        for (JsonObject u : st.list("users")) {
            if (has(u, "card") && b(u.getAsJsonObject("card"), "isBinding") && eq(u.getAsJsonObject("card"), "secret", secret)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject card(JsonObject u) {
        if (!has(u, "card")) {
            throw new Fail(400, "该会员没有会员卡");
        }
        return u.getAsJsonObject("card");
    }

    /** Binds the physical card (its secret) to the member's card; data is the card number. */
    private Object bind(JsonObject u, String secret, String rfidNo) {
        JsonObject c = card(u);
        JsonObject owner = cardOwner(secret);
        if (owner != null && owner != u) {
            throw new Fail(400, "该卡已绑定其他会员");
        }
        JsonObject blank = st.find("rfidCards", "secret", secret);
        c.addProperty("secret", secret);
        c.addProperty("rfidNo", rfidNo != null ? rfidNo : blank != null ? s(blank, "rfidNo") : secret);
        c.addProperty("isBinding", true);
        c.addProperty("status", "正常");
        return s(c, "no");
    }

    private Object unbind(JsonObject c, String status) {
        if (!b(c, "isBinding")) {
            throw new Fail(400, "该会员卡未绑定");
        }
        c.addProperty("isBinding", false);
        c.remove("secret");
        c.remove("rfidNo");
        c.addProperty("status", status);
        return null;
    }

    private Object groups(boolean side) {
        JsonArray a = new JsonArray();
        for (JsonObject g : st.list("groups")) {
            if (b(g, "side") == side) {
                a.add(o("id", s(g, "id"), "name", s(g, "name"), "cnt", st.where("users", "groupId", s(g, "id")).size()));
            }
        }
        return a;
    }

    private Object addUser(Req r) {
        String phone = r.need("phone");
        if (st.find("users", "phone", phone) != null) {
            throw new Fail(400, "该手机号已是会员");
        }
        JsonObject lv = st.byId("vipLevels", r.s("cardId"));
        JsonObject u = st.add("users", o("name", r.need("name"), "phone", phone, "sex", r.has("sex") ? r.i("sex") : 0,
                "birthday", r.has("birthday") ? r.s("birthday") : null, "groupId", r.s("groupId"), "storeId", r.s("storeId"),
                "balance", 0, "point", 0, "tags", new JsonArray(), "createTime", st.now()));
        if (lv != null) {
            u.add("card", o("no", State.code("8", i(u, "id"), 7), "levelId", i(lv, "id"), "isBinding", false, "status", "正常"));
        }
        return String.valueOf(i(u, "id"));
    }

    private void saveAddress(Req r, JsonObject ad) {
        for (String k : r.p.keySet()) {
            if (!PROTOCOL.contains(k) && !"id".equals(k) && !"userId".equals(k)) {
                ad.addProperty(k, r.p.get(k));
            }
        }
        List<JsonObject> all = st.where("addresses", "userId", s(ad, "userId"));
        boolean def = "1".equals(r.s("def")) || "true".equals(r.s("def")) || all.size() == 1;
        for (JsonObject x : all) {
            if (def) {
                x.addProperty("def", x == ad ? 1 : 0);
            }
        }
        ad.addProperty("def", def ? 1 : i(ad, "def"));
    }
}
