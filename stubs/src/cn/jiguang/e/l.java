/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) called by
 * cn.jpush.android.service.PushService: starts the push connection after a delay. There is no push
 * server here, so it only logs that the connection is due. */
package cn.jiguang.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class l {

    public static void a(Context context, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("PushService", "no push server to connect to");
            }
        }, delayMs);
    }
}
