/* Stand-in for an obfuscated JCore class (cn.jiguang, not served) called by
 * cn.jpush.android.service.PushService: hands an action sent to the push service on to the app's
 * own receivers as a broadcast. */
package cn.jiguang.b.d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class m {
    private static final m INSTANCE = new m();

    public static m a() {
        return INSTANCE;
    }

    public void a(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.putExtras(extras);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
