package com.zaldelor.pad.packing;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.server.State;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** The recheck and pack stations opened from login, fresh orders, printers on USB. */
public abstract class PackingBase extends AppTest {
    MainActivity main;

    /** Logs in on the station kind and returns its work screen once shown. */
    <T extends Fragment> T openStation(int kindId, Class<T> type) throws Exception {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", kindId);
        main = loggedInMain();
        waitFor(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    /** The shown fragment or dialog of that class (tagged with its class name). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment host, Class<T> type) {
        return (T) host.getChildFragmentManager().findFragmentByTag(type.getName());
    }

    /** Types the code into the station's search box, taps search and waits for the answer. */
    static void scan(Fragment station, String code) throws Exception {
        EditText box = (EditText) station.getView().findViewById(R.id.search_edit_text);
        box.setText(code);
        station.getView().findViewById(R.id.search_button).performClick();
        // The station clears the box once the server's answer is handled.
        waitFor(() -> box.getText().length() == 0);
    }

    static View dialogView(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    /** Lays the list out and taps its row at position i. */
    static void tapRow(RecyclerView list, int i) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        list.getChildAt(i).performClick();
        waitFor(() -> true);
    }

    /** A new order of customer 1 at store 1 with one garment per status value given. */
    static JsonObject newOrder(int... statusVals) {
        State st = server.state();
        synchronized (st) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", 1);
            o.addProperty("storeId", 1);
            o.addProperty("createTime", st.now());
            o.addProperty("isFinishStockIn", true);
            o.addProperty("isPaid", false);
            o = st.add("orders", o);
            o.addProperty("orderNo", State.code("P", o.get("id").getAsInt(), 6));
            for (int val : statusVals) {
                JsonObject g = new JsonObject();
                g.addProperty("orderId", o.get("id").getAsInt());
                g.addProperty("userId", 1);
                g.addProperty("type", 0);
                g.addProperty("businessId", 1);
                g.addProperty("productName", "衬衫");
                g.addProperty("serviceName", "水洗");
                g.addProperty("subtotal", 1000);
                g.addProperty("hasRefund", 0);
                g = st.add("garments", g);
                g.addProperty("scanCode", State.code("7", g.get("id").getAsInt(), 7));
                st.setStatus(g, val, st.byId("workers", 2), 0, "test");
            }
            return o;
        }
    }

    static JsonObject garment(JsonObject order, int i) {
        return server.state().garments(order).get(i);
    }

    static String code(JsonObject order, int i) {
        return garment(order, i).get("scanCode").getAsString();
    }

    static UsbManager usb() {
        return (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
    }

}
