/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) called by
 * cn.jpush.android.service.PushService: keeps the application context for the push core. */
package cn.jiguang.b.b;

import android.content.Context;

public class b {
    public static Context context;

    public static void a(Context c) {
        context = c.getApplicationContext();
    }
}
