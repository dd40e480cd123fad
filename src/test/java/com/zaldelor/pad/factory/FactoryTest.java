package com.zaldelor.pad.factory;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.server.State;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.Utils;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of this area's tests: a station's work screen, its pages, and an attached printer. */
public abstract class FactoryTest extends AppTest {

    /** Puts the machine back on the seed's station for the tests of other areas. */
    @After
    public void seedStation() {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", 1);
    }

    /** Main frame on the station of kind id (= its val in the seed). */
    static MainActivity station(int kindId) {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", kindId);
        return loggedInMain();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static <T extends Fragment> T await(final MainActivity main, final Class<T> type) throws Exception {
        waitFor(() -> find(main.getSupportFragmentManager(), type) != null
                && find(main.getSupportFragmentManager(), type).getView() != null);
        return find(main.getSupportFragmentManager(), type);
    }

    /**
     * A new stocked-in order of a new store, in a new intake bag: garments 0, 1 and 3 at the given
     * status, 2 an annex of 1. Returns the test's view: id, orderNo, and the live "order", "garments"
     * (in that order) and "bag".
     */
    static JsonObject newOrder(int statusVal) {
        State st = server.state();
        synchronized (st) {
            int store = st.add("stores", obj("name", "测试店", "cityId", 330100)).get("id").getAsInt();
            JsonObject bag = st.add("batchesIn", obj("storeId", store, "status", 1, "createTime", st.now()));
            bag.addProperty("code", State.code("RB9", bag.get("id").getAsInt(), 5));
            JsonObject order = st.add("orders", obj("userId", 1, "storeId", store, "takeMode", 1, "sendMode", 1,
                    "createTime", st.now(), "isFinishStockIn", true, "isPaid", true));
            order.addProperty("orderNo", State.code("D9", order.get("id").getAsInt(), 5));
            JsonArray rows = new JsonArray();
            for (String name : new String[]{"衬衫", "大衣", "腰带", "裤子"}) {
                JsonObject g = st.add("garments", obj("orderId", order.get("id").getAsInt(), "userId", 1,
                        "type", "腰带".equals(name) ? 1 : 0, "productName", name, "serviceName", "干洗", "subtotal", 1000,
                        "createTime", st.now(), "inId", bag.get("id").getAsInt(), "inCount", 0));
                g.addProperty("scanCode", State.code("9", g.get("id").getAsInt(), 7));
                st.setStatus(g, statusVal, st.byId("workers", 1), 1, "收衣入库");
                if ("腰带".equals(name)) {
                    g.add("pid", rows.get(1).getAsJsonObject().get("id"));
                }
                rows.add(g);
            }
            return obj("id", order.get("id"), "orderNo", order.get("orderNo"), "order", order, "garments", rows, "bag", bag);
        }
    }

    /** A value of the server's live state as text (null when unset), read under the server's lock. */
    static String val(JsonObject o, String key) {
        synchronized (server.state()) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
        }
    }

    static JsonObject garment(JsonObject order, int index) {
        return order.getAsJsonArray("garments").get(index).getAsJsonObject();
    }

    static String code(JsonObject order, int index) {
        return garment(order, index).get("scanCode").getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The list's rows laid out at full height, as one text. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return texts(list);
    }

    /** The shown row that holds the text. */
    static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** A slow drag up on the list: its scroll ends on the last row, which asks for the next page. */
    static void dragUp(RecyclerView list) {
        rows(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 4000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500, 3800, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500, 3800, 0));
    }

    static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /** Waits until no call to the server is running and the replies are handled. */
    static void settle() throws Exception {
        final Dispatcher calls = ((OkHttpClient) AppClient.retrofit().callFactory()).dispatcher();
        // Quiet for ten rounds of the looper: a reply may chain the next call from the io thread.
        final int[] quiet = {0};
        waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 10);
    }

    /** Submits the last popup (loss report, check all). */
    static void submitPopup() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
