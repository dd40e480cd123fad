/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) used by
 * cn.jpush.android.service.PushService: times a step and logs how long it took. */
package cn.jiguang.e;

import android.os.SystemClock;
import android.util.Log;

public class k {
    private final long start = SystemClock.elapsedRealtime();

    public void a(String tag, String msg) {
        Log.d(tag, msg + " " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
