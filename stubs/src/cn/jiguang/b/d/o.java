/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) used by
 * cn.jpush.android.service.PushService: the push service's binder, holding its service. */
package cn.jiguang.b.d;

import android.app.Service;

import cn.jiguang.android.b;

public class o extends b {
    private final Service service;

    public o(Service service) {
        this.service = service;
    }
}
