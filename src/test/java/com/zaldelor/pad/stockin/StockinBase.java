package com.zaldelor.pad.stockin;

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

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The stock-in station opened from login, and fresh orders of the seed's customers. */
public abstract class StockinBase extends AppTest {
    MainActivity main;
    StockinFragment stockin;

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

    /** Lays the list out and taps the row that shows the text. */
    static void tap(RecyclerView list, String text) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        fail("no row " + text + " in " + texts(list));
    }
}
