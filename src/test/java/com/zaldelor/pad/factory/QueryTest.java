package com.zaldelor.pad.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.gprinterio.GpDevice;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.clothingQuery.ClothingInformationFragment;
import com.zaldelor.pad.ui.clothingQuery.OrderInformationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QueryTest extends FactoryTest {

    @Test
    public void garmentLookupHistoryAndReceipt() throws Exception {
        MainActivity main = station(3);
        final ClothingInformationFragment page = await(main, ClothingInformationFragment.class);
        final View v = page.getView();
        ((EditText) v.findViewById(R.id.search_input_text)).setText("30000002");
        v.findViewById(R.id.search_btn).performClick();
        waitFor(() -> v.findViewById(R.id.clothing_ll).getVisibility() == View.VISIBLE);
        String shown = texts(v);
        assertTrue(shown, shown.contains("牛仔裤") && shown.contains("订单:D000001") && shown.contains("已收衣"));
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());

        v.findViewById(R.id.clothing_percent_layout).performClick();
        waitFor(() -> page.getChildFragmentManager().getFragments().size() > 0);
        ClothesOperateStatusDialogFragment history = (ClothesOperateStatusDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        String dialog = texts(history.getDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("已收衣") && dialog.contains("30000002"));

        attachPrinter(0x8866, 0x100);
        GpDevice.received.reset();
        v.findViewById(R.id.print_receipt_btn).performClick();
        waitFor(() -> GpDevice.received.size() > 0);
        assertTrue(new String(GpDevice.received.toByteArray(), "GBK").contains("D000001"));
    }

    @Test
    public void unknownCodeShowsMessage() throws Exception {
        MainActivity main = station(3);
        final View v = await(main, ClothingInformationFragment.class).getView();
        ((EditText) v.findViewById(R.id.search_input_text)).setText("99999999");
        v.findViewById(R.id.search_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到该衣物：99999999", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, v.findViewById(R.id.clothing_ll).getVisibility());
    }

    @Test
    public void orderLookupShowsGarments() throws Exception {
        MainActivity main = station(3);
        final View cv = await(main, ClothingInformationFragment.class).getView();
        cv.findViewById(R.id.radio_button_order).performClick();
        final OrderInformationFragment page = await(main, OrderInformationFragment.class);
        final View v = page.getView();
        waitFor(() -> v.isShown());
        ((EditText) v.findViewById(R.id.order_input_text)).setText("D000002");
        v.findViewById(R.id.order_search_btn).performClick();
        waitFor(() -> v.findViewById(R.id.ordering_ll).getVisibility() == View.VISIBLE);
        String shown = texts(v);
        assertTrue(shown, shown.contains("D000002") && shown.contains("3件衣服,1件附件") && shown.contains("西装"));
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.order_recycler_view)).getAdapter().getItemCount());
    }
}
