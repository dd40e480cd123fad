/*
 * Runs an Android Service. onCreate and onStartCommand each call JCoreInterface.init and go on
 * only when it returns true; otherwise they log a message. A successful onCreate records the
 * creating thread, builds the binder that onBind later hands out, and runs a fixed sequence of
 * setup calls. onStartCommand forwards each intent that carries both an action and extras to
 * m.a().a. Every log call takes slot 5 of the strings table as its first argument, and the static
 * initializer fills that table once, when the class loads.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.android.b;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.a_2;
import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.b.d.m;
import cn.jiguang.b.d.o;
import cn.jiguang.c.d;
import cn.jiguang.e.a;
import cn.jiguang.e.k;
import cn.jiguang.e.l;

public class PushService extends Service {

    /**
     * Holds fifteen decoded texts that are read by index in every lifecycle method. Slot 5 is the
     * first argument of every d.* and tracker.a call, and the other slots supply the message
     * texts.
     */
    private static final String[] strings;
    // Decodes the encoded string table with a repeating five-value XOR key
    static {
        // Collects results until the final state copies the array into strings; index is the slot
        // that the next decoded value goes to.
        String[] decoded = new String[15];
        int index = 0;
        String encoded = "";
        // state picks what happens after a string is decoded. It starts at -1, whose default case
        // fills slot 0; each case n then fills slot n+1 and moves to state n+1, so case 13 fills
        // slot 14 and ends the loop.
        int state = -1;
        l_while:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            // The loop alternates a bounds check (ready 1) with decoding one character (ready 0).
            // Strings longer than one character start with the check; shorter ones start by
            // decoding position 0.
            int ready = length <= 1 ? 0 : 1;
            while (true) {
                if (ready == 0) {
                    int keyIndex = pos;
                    char[] buffer = chars;
                    for (;;) {
                        char ch = buffer[pos];
                        int key;
                        // The key depends on position modulo 5, so positions 0 and 5 share a key;
                        // for example, position 7 gives 7 % 5 = 2 and key 72.
                        switch (keyIndex % 5) {
                        case 0:
                            key = 90;
                            break;
                        case 1:
                            key = 64;
                            break;
                        case 2:
                            key = 72;
                            break;
                        case 3:
                            key = 60;
                            break;
                        default:
                            key = 92;
                            break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        // Exactly one character is decoded per pass, because a non-zero length
                        // leaves the for loop right after pos moves forward.
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    ready = 1;
                    continue;
                }
                // Once pos reaches the length, every character has been XORed, so the text is
                // interned and stored in the slot that state chooses.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                    case 0:
                        decoded[index] = value;
                        index = 2;
                        encoded = "";
                        state = 1;
                        continue l_while;
                    case 1:
                        decoded[index] = value;
                        index = 3;
                        encoded = "";
                        state = 2;
                        continue l_while;
                    case 2:
                        decoded[index] = value;
                        index = 4;
                        encoded = "";
                        state = 3;
                        continue l_while;
                    case 3:
                        decoded[index] = value;
                        index = 5;
                        encoded = "";
                        state = 4;
                        continue l_while;
                    case 4:
                        decoded[index] = value;
                        index = 6;
                        encoded = "";
                        state = 5;
                        continue l_while;
                    case 5:
                        decoded[index] = value;
                        index = 7;
                        encoded = "";
                        state = 6;
                        continue l_while;
                    case 6:
                        decoded[index] = value;
                        index = 8;
                        encoded = "";
                        state = 7;
                        continue l_while;
                    case 7:
                        decoded[index] = value;
                        index = 9;
                        encoded = "";
                        state = 8;
                        continue l_while;
                    case 8:
                        decoded[index] = value;
                        index = 10;
                        encoded = "";
                        state = 9;
                        continue l_while;
                    case 9:
                        decoded[index] = value;
                        index = 11;
                        encoded = "";
                        state = 10;
                        continue l_while;
                    case 10:
                        decoded[index] = value;
                        index = 12;
                        encoded = "";
                        state = 11;
                        continue l_while;
                    case 11:
                        decoded[index] = value;
                        index = 13;
                        encoded = "";
                        state = 12;
                        continue l_while;
                    case 12:
                        decoded[index] = value;
                        index = 14;
                        encoded = "";
                        state = 13;
                        continue l_while;
                    case 13:
                        decoded[index] = value;
                        strings = decoded;
                        // The finished table is published to strings only here, after the
                        // fifteenth value is stored.
                        break l_while;
                    default:
                        decoded[index] = value;
                        index = 1;
                        encoded = "";
                        state = 0;
                        continue l_while;
                    }
                }
                ready = 0;
            }
        }
    }

    /**
     * Stays null until the init check in onCreate succeeds, so onBind returns null if that never
     * happened.
     */
    private b binder = null;
    /**
     * Id of the thread that ran the successful onCreate setup.
     */
    private long threadId;

    public PushService() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Logs, calls cn.jiguang.b.b.b.a with this service, then returns the binder built in
        // onCreate.
        d.c(strings[5], strings[6]);
        cn.jiguang.b.b.b.a(this);
        return binder;
    }

    @Override
    public void onCreate() {
        cn.jiguang.c.d.e(strings[5], strings[4]);
        // The message text is strings[3] followed by the current thread's id.
        d.a(strings[5], strings[3] + Thread.currentThread().getId());
        // Created before the init check; its a call is reached only on the success path, after all
        // setup steps.
        k tracker = new k();
        // When init returns false nothing else runs: no binder is built and super.onCreate is not
        // called.
        if (!JCoreInterface.init(this, false)) {
            d.h(strings[5], strings[1]);
        } else {
            cn.jiguang.b.b.b.a(this);
            threadId = Thread.currentThread().getId();
            // The binder wraps this service and is what onBind returns.
            binder = new o(this);
            a.p(getApplicationContext());
            e.a().a((Context) this);
            e.a().a(this);
            // An OutOfMemoryError from l.a is logged and swallowed so the rest of onCreate still
            // runs; any other throwable propagates.
            try {
                l.a(getApplicationContext(), 0L);
            } catch (OutOfMemoryError error) {
                d.g(strings[5], strings[0]);
            }
            tracker.a(strings[5], strings[2]);
            super.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The message is strings[8] followed by this process id.
        d.c(strings[5], strings[8] + android.os.Process.myPid());
        e instance = e.a();
        getApplicationContext();
        instance.c();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        d.i(strings[5], strings[7]);
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The message joins the intent, a_2.c_3 and the value held by g.a_3, each after its own
        // label from strings.
        d.d(strings[5], strings[11] + intent + strings[14] + a_2.c_3 + strings[10] + g.a_3.get());
        k tracker = new k();
        // Called before the init check, so it runs even when init fails.
        cn.jiguang.b.b.b.a(this);
        if (!JCoreInterface.init(this, false)) {
            d.h(strings[5], strings[9]);
        } else {
            String action;
            Bundle extras;
            // The system may pass a null intent, for instance when it restarts a sticky service,
            // so action and extras fall back to null.
            if (intent != null) {
                action = intent.getAction();
                extras = intent.getExtras();
            } else {
                action = null;
                extras = null;
            }
            if (extras != null) {
                d.a(strings[5], strings[12] + extras.toString());
            }
            // Only intents with both an action and extras are dispatched; for example, an intent
            // with an action but no extras is ignored.
            if (action != null && extras != null) {
                m.a().a(this, action, extras);
            }
            tracker.a(strings[5], strings[13]);
        }
        // START_STICKY is returned on every path, including when init fails, asking the system to
        // recreate the service after it is killed.
        return START_STICKY;
    }

}
