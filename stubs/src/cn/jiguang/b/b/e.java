/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) called by
 * cn.jpush.android.service.PushService: the holder of the running push service. */
package cn.jiguang.b.b;

import android.app.Service;
import android.content.Context;

public class e {
    private static final e INSTANCE = new e();
    private Context context;
    private Service service;

    public static e a() {
        return INSTANCE;
    }

    public void a(Context c) {
        context = c.getApplicationContext();
    }

    public void a(Service s) {
        service = s;
        g.a_3.set(true);
    }

    public void c() {
        service = null;
        g.a_3.set(false);
    }
}
