package com.zaldelor.pad.orders;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.orders.CreateOrdersFragment;
import com.zaldelor.pad.ui.orders.UserInfoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    MainActivity main;
    CreateOrdersFragment orders;

    <T extends Fragment> T shown(Class<T> type) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && main.getSupportFragmentManager().findFragmentByTag(type.getName()).isResumed());
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Logs in on the taking-in station and picks the store at the given place in the store popup. */
    void openOrders(int store) throws Exception {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", 1);
        main = loggedInMain();
        orders = shown(CreateOrdersFragment.class);
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow stores = popup();
        ViewGroup tags = stores.getContentView().findViewById(R.id.tag_flow_layout);
        tags.getChildAt(store).performClick();
        click(stores.getContentView(), R.id.btn_submit);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    void lookUp(String key) throws Exception {
        type(orders.getView(), R.id.fragment_create_orders_edit, key);
        click(orders.getView(), R.id.fragment_create_orders_go);
    }

    @Test
    public void choosesStoreAndLooksUpByPhone() throws Exception {
        openOrders(1);
        assertEquals("古墩路店", ((TextView) orders.getView().findViewById(R.id.tv_store_title)).getText().toString());
        lookUp("13900000001");
        UserInfoFragment info = shown(UserInfoFragment.class);
        assertTrue(texts(info.getView()).contains("王芳"));
    }
}
