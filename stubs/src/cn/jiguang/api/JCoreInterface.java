/* Stand-in for JCore's JCoreInterface (cn.jiguang jcore, not served), as called by
 * cn.jpush.android.service.PushService: sets up the local push core. */
package cn.jiguang.api;

import android.content.Context;

import cn.jiguang.b.a_2;

public class JCoreInterface {

    /** Sets up the core for this application; there is no remote part to fail, so true. */
    public static boolean init(Context context, boolean isMainProcess) {
        a_2.c_3 = true;
        return true;
    }
}
