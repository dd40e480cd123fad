/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) called by
 * cn.jpush.android.service.PushService: keeps the application context. */
package cn.jiguang.e;

import android.content.Context;

public class a {
    public static Context context;

    public static void p(Context c) {
        context = c;
    }
}
