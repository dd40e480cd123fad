/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) used by
 * cn.jpush.android.service.PushService: the binder the push service returns from onBind. */
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
