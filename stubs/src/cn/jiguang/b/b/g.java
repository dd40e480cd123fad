/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) read by
 * cn.jpush.android.service.PushService: a_3 tells whether the push service is running. */
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicBoolean;

public class g {
    public static final AtomicBoolean a_3 = new AtomicBoolean(false);
}
