/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) read by
 * cn.jpush.android.service.PushService: c_3 tells whether the core has been set up. */
package cn.jiguang.b;

public class a_2 {
    public static boolean c_3;
}
