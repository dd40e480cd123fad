/* Stand-in for Bugly (the served crashreport_upgrade can't run here: its classes fail the JVM's
 * verifier and Tinker is not served). An upgrade service: init only records the app context. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context context;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.context = context;
    }
}
