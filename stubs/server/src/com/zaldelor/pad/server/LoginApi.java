/* Stand-in for the app's server (the real one cannot be had): sign (getToken), account and card
 * login, logout, device activation (always refused), machine settings and stations. */
package com.zaldelor.pad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.pad.server.LaundryServer.Fail;
import com.zaldelor.pad.server.LaundryServer.Req;

import java.util.UUID;

import static com.zaldelor.pad.server.J.*;

class LoginApi extends Api {
    LoginApi(LaundryServer srv) {
        super(srv);
        srv.on("mac/factory/sign", this::sign);
        srv.on("mac/factory/login", r -> {
            JsonObject w = st.find("workers", "account", r.need("account"));
            String secret = st.secrets.get(r.s("serialNum"));
            if (w == null || !LaundryServer.md5(s(w, "password") + secret).equals(r.s("password"))) {
                throw new Fail(400, "账号或密码错误");
            }
            return login(r, w);
        });
        srv.on("mac/factory/refid/login", r -> {
            JsonObject w = st.find("workers", "cardSecret", r.need("rfidSecret"));
            if (w == null) {
                throw new Fail(400, "该卡未绑定员工账号");
            }
            return login(r, w);
        });
        srv.on("mac/factory/logout", r -> {
            st.sessions.remove(r.s("accessToken"));
            return null;
        });
        srv.on("mac/factoryMachine/setup/serialNum", r -> {
            throw new Fail(400, "激活码无效");
        });
        srv.on("mac/factoryMachine/activation", r -> o("serialNum", r.s("serialNum"), "isActivate", r.machine != null));
        srv.on("mac/factoryMachine/update", r -> {
            String mode = r.need("shelfMode");
            if (!"1".equals(mode) && !"2".equals(mode)) {
                throw new Fail(400, "上架模式错误");
            }
            r.machine.addProperty("shelfMode", mode);
            return null;
        });
        srv.on("mac/factory/updateInType", r -> {
            st.factory().addProperty("inType", r.i("inType"));
            return null;
        });
        srv.on("mac/station/kind/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject k : st.list("stations")) {
                a.add(o("id", i(k, "id"), "name", s(k, "name"), "val", i(k, "val"), "check", i(k, "id") == r.kindId()));
            }
            return a;
        });
        srv.on("mac/station/kind/change", r -> {
            JsonObject k = st.byId("stations", r.need("kindId"));
            if (k == null) {
                throw new Fail(400, "工位不存在");
            }
            r.machine.addProperty("kindId", i(k, "id"));
            return "";
        });
    }

    private Object sign(Req r) {
        String serial = r.need("serialNum");
        if (!LaundryServer.md5(LaundryServer.md5(serial) + r.need("timestamp")).equals(r.s("token"))) {
            throw new Fail(400, "签名错误");
        }
        if (r.machine == null) {
            throw new Fail(400, "设备未激活");
        }
        String secret = UUID.randomUUID().toString().replace("-", "");
        st.secrets.put(serial, secret);
        return o("appSecret", secret);
    }

    private Object login(Req r, JsonObject w) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, o("workerId", i(w, "id"), "serialNum", r.s("serialNum")));
        JsonObject f = st.factory();
        return o("accessToken", token, "shelfMode", "1".equals(s(r.machine, "shelfMode")),
                "factoryInfo", o("id", i(f, "id"), "name", s(f, "name"), "createTime", l(f, "createTime"),
                        "regionalDesc", s(f, "regionalDesc"), "addrDesc", s(f, "addrDesc")),
                "mercInfo", o("id", i(st.db.getAsJsonObject("merchant"), "id"), "name", s(st.db.getAsJsonObject("merchant"), "name")),
                "workerInfo", o("id", i(w, "id"), "name", s(w, "name"), "phone", s(w, "phone"), "imgPath", s(w, "imgPath")));
    }
}
