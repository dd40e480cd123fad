/*
 * Tests the lookup pages of station kind 3 against orders made by newOrder. A garment code search
 * shows the garment, its status history dialog and a printed receipt. Its order number opens the
 * order page, and the test returns from there both by back press and by the garment radio button.
 * A search for an unknown code shows a toast. An order-number search lists the order's garments.
 * The history helper reads the dialog's window text, so the tests can poll until it opens.
 */
package com.zaldelor.pad.factory;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.gprinterio.GpDevice;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.clothingQuery.ClothingInformationFragment;
import com.zaldelor.pad.ui.clothingQuery.OrderInformationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QueryTest extends FactoryTest {

    @Test
    public void garmentLookupHistoryAndReceipt() throws Exception {
        JsonObject order = newOrder(1);
        MainActivity main = station(3);
        final ClothingInformationFragment page = await(main, ClothingInformationFragment.class);
        final View v = page.getView();
        ((EditText) v.findViewById(R.id.search_input_text)).setText(code(order, 1));
        v.findViewById(R.id.search_btn).performClick();
        waitFor(() -> v.findViewById(R.id.clothing_ll).getVisibility() == View.VISIBLE);
        String shown = texts(v);
        // Garment 1 of newOrder is "大衣", so its page must name it together with its order number
        // and status text.
        assertTrue(shown, shown.contains("大衣") && shown.contains("订单:" + order.get("orderNo").getAsString()) && shown.contains("已收衣"));
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());

        v.findViewById(R.id.clothing_percent_layout).performClick();
        // The history dialog opens asynchronously; history returns "" until it exists, so the wait
        // keeps polling until both texts appear.
        waitFor(() -> history(page).contains("已收衣") && history(page).contains(code(order, 1)));

        attachUsb(0x8866, 0x100, 7);
        GpDevice.received.reset();
        v.findViewById(R.id.print_receipt_btn).performClick();
        waitFor(() -> GpDevice.received.size() > 0);
        // The receipt bytes are decoded as GBK and must carry the order number.
        assertTrue(new String(GpDevice.received.toByteArray(), "GBK").contains(order.get("orderNo").getAsString()));
    }

    @Test
    public void orderNumberOfAGarmentOpensThatOrder() throws Exception {
        JsonObject order = newOrder(1);
        MainActivity main = station(3);
        final ClothingInformationFragment page = await(main, ClothingInformationFragment.class);
        final View v = page.getView();
        // Runs twice to cover both ways back from the order page: the back press on the first
        // pass, the garment radio button on the second.
        for (int open = 0; open < 2; open++) {
            ((EditText) v.findViewById(R.id.search_input_text)).setText(code(order, 1));
            v.findViewById(R.id.search_btn).performClick();
            waitFor(() -> v.findViewById(R.id.clothing_ll).getVisibility() == View.VISIBLE && v.isShown());
            v.findViewById(R.id.tv_order_no).performClick();
            // "3件衣服,1件附件" matches newOrder's four garments: three of them plus the annex, which
            // has type 1.
            waitFor(() -> !v.isShown() && screen(main).contains("3件衣服,1件附件"));
            Fragment orderPage = page.getFragmentManager().findFragmentByTag(OrderInformationFragment.class.getName());
            assertTrue(texts(orderPage.getView()).contains(order.get("orderNo").getAsString()));
            // The order list holds all four rows, the annex included.
            assertEquals(4, ((RecyclerView) orderPage.getView().findViewById(R.id.order_recycler_view)).getAdapter().getItemCount());
            if (open == 0) {
                main.onBackPressed();
            } else {
                orderPage.getView().findViewById(R.id.radio_button_clothing).performClick();
            }
            // Both ways back must remove the order page and show the garment page again, and the
            // back press must not finish the activity.
            waitFor(() -> v.isShown() && !orderPage.isAdded());
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void unknownCodeShowsMessage() throws Exception {
        MainActivity main = station(3);
        final View v = await(main, ClothingInformationFragment.class).getView();
        ((EditText) v.findViewById(R.id.search_input_text)).setText("99999999");
        v.findViewById(R.id.search_btn).performClick();
        // The toast quotes the searched code back, and the garment panel stays hidden.
        waitFor(() -> "未找到该衣物：99999999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v.findViewById(R.id.clothing_ll).getVisibility());
    }

    @Test
    public void orderLookupShowsGarments() throws Exception {
        JsonObject order = newOrder(3);
        MainActivity main = station(3);
        final View cv = await(main, ClothingInformationFragment.class).getView();
        // The order radio button swaps in OrderInformationFragment, whose view is awaited before
        // it is filled in.
        cv.findViewById(R.id.radio_button_order).performClick();
        final OrderInformationFragment page = await(main, OrderInformationFragment.class);
        final View v = page.getView();
        waitFor(() -> v.isShown());
        ((EditText) v.findViewById(R.id.order_input_text)).setText(order.get("orderNo").getAsString());
        v.findViewById(R.id.order_search_btn).performClick();
        waitFor(() -> v.findViewById(R.id.ordering_ll).getVisibility() == View.VISIBLE);
        String shown = texts(v);
        assertTrue(shown, shown.contains(order.get("orderNo").getAsString()) && shown.contains("3件衣服,1件附件") && shown.contains("衬衫"));
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.order_recycler_view)).getAdapter().getItemCount());
    }

    /** What the history dialog opened from the page shows ("" while it is not open). */
    private static String history(Fragment page) {
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(ClothesOperateStatusDialogFragment.class.getName());
        // Returns "" while the dialog fragment or its Dialog does not exist yet, so callers can
        // poll with contains without null checks.
        return dialog == null || dialog.getDialog() == null ? "" : texts(dialog.getDialog().getWindow().getDecorView());
    }
}
