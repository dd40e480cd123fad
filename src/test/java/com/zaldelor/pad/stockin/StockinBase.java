package com.zaldelor.pad.stockin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.server.State;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.stokin.StockinFragment;
import com.zaldelor.pad.utils.Utils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stock-in station opened from login, fresh orders and customers, printers on USB. */
public abstract class StockinBase extends AppTest {
    MainActivity main;
    StockinFragment stockin;
    private final List<ActivityController<?>> built = new ArrayList<>();

    /** Builds a screen the app started; it is closed after the test (it holds EventBus subscribers). */
    <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        built.add(screen);
        return screen.get();
    }

    @After
    public void closeBuilt() {
        for (ActivityController<?> screen : built) {
            screen.pause().stop().destroy();
        }
    }

    void openStockin() throws Exception {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", 2);
        main = loggedInMain();
        waitFor(() -> find(main, StockinFragment.class) != null);
        stockin = find(main, StockinFragment.class);
    }

    /** The shown fragment or dialog of that class (tagged with its class name). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type, String tag) {
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Row i of the order's garment list, laid out. */
    View row(int i) {
        RecyclerView list = stockin.getView().findViewById(R.id.fragment_stockin_recycler);
        layout(list);
        return list.getChildAt(i);
    }

    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
    }

    /** Types an order number and presses Enter, then waits for that order on screen. */
    void search(String no) throws Exception {
        EditText edit = stockin.getView().findViewById(R.id.fragment_stockin_search_edit);
        edit.setText(no);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    void open(String no) throws Exception {
        search(no);
        waitFor(() -> screen(main).contains(no));
    }

    /** A new unpaid order of the customer (at store 1 unless null), as orderInfo/add leaves it. */
    static JsonObject newOrder(int userId, Integer storeId) {
        State st = server.state();
        synchronized (st) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("storeId", storeId);
            o.addProperty("createCnt", 1);
            o.addProperty("priority", 1);
            o.addProperty("takeMode", 1);
            o.addProperty("sendMode", 1);
            o.addProperty("createTime", st.now());
            o.addProperty("isFinishStockIn", false);
            o.addProperty("isModifyPrice", 0);
            o.addProperty("isPaid", false);
            o = st.add("orders", o);
            o.addProperty("orderNo", State.code("S", o.get("id").getAsInt(), 6));
            return o;
        }
    }

    /** A new customer with the balance (fen), a prepaid card of 50% pay ratio if card > 0, and coupons as {amount, fullAmount}. */
    static int newCustomer(int balance, int card, int[]... coupons) {
        State st = server.state();
        synchronized (st) {
            JsonObject u = new JsonObject();
            u.addProperty("name", "钱多多");
            u.addProperty("phone", "13700009999");
            u.addProperty("balance", balance);
            if (card > 0) {
                JsonObject upay = new JsonObject();
                upay.addProperty("balance", card);
                upay.addProperty("payRatio", 50);
                upay.addProperty("useCoupon", 0);
                upay.addProperty("isEnable", 1);
                u.add("upay", upay);
            }
            int id = st.add("users", u).get("id").getAsInt();
            for (int[] c : coupons) {
                JsonObject cp = new JsonObject();
                cp.addProperty("userId", id);
                cp.addProperty("name", "满" + c[1] / 100 + "减" + c[0] / 100);
                cp.addProperty("amount", c[0]);
                cp.addProperty("fullAmount", c[1]);
                cp.addProperty("useBalance", 1);
                cp.addProperty("timeStart", 0L);
                cp.addProperty("timeEnd", st.now() + 86400000L);
                cp.addProperty("useStatus", 0);
                st.add("coupons", cp);
            }
            return id;
        }
    }

    /** Stocks a garment in through the app's own call: product, service, optional fields as k, v pairs. */
    static void addGarment(JsonObject order, int productId, int serviceId, String... kv) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", order.get("id").getAsString());
        map.put("productId", productId + "");
        map.put("proServiceId", serviceId + "");
        map.put("count", "1");
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        map.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        BaseBean reply = AppClient.retrofit().create(ApiStores.class).copestockIn(Constant.createParameter(map)).toBlocking().first();
        assertEquals(reply.getMsg(), 200, reply.getHttpCode());
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    /** Lays the list out, waits for the row that shows the text and taps it. */
    static void tap(RecyclerView list, String text) throws Exception {
        View[] row = new View[1];
        waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        });
        click(row[0]);
    }
}
