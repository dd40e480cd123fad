/*
 * Tests the intake page of station kind 4 against the server's live state. A fresh order from
 * newOrder is looked up by bag code, order number or single garment code. Its garments are counted
 * one at a time or checked all at once, the annex is reported missing, and the intake is
 * confirmed. Each test sets the page and view fields first, because the search, count and list
 * helpers act on them.
 */
package com.zaldelor.pad.factory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.StartCountDialogFragment;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.enterFactory.StartFactoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FactoryInTest extends FactoryTest {

    /**
     * Set at the start of each test; search, count and list read them and need them set before
     * use.
     */
    private StartFactoryFragment page;
    private View v;

    /**
     * mode is the radio button that picks what the code means: the tests use radio_button1 for a
     * bag code, radio_button2 for an order number and radio_button3 for a garment code.
     */
    private void search(int mode, String code) throws Exception {
        v.findViewById(mode).performClick();
        ((EditText) v.findViewById(R.id.search_edit_text)).setText(code);
        v.findViewById(R.id.search_button).performClick();
    }

    /** Counts a garment in the count dialog, closing the one left open by an earlier count. */
    private void count(String code) throws Exception {
        // A dialog left open under the same tag would be the one found below, so it is closed
        // first and its removal awaited.
        if (page.getChildFragmentManager().findFragmentByTag("mStartCountDialog") != null) {
            page.getChildFragmentManager().findFragmentByTag("mStartCountDialog").getView().findViewById(R.id.close_btn).performClick();
            waitFor(() -> page.getChildFragmentManager().findFragmentByTag("mStartCountDialog") == null);
        }
        v.findViewById(R.id.start_count_btn).performClick();
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("mStartCountDialog") != null);
        // The dialog is looked up again by tag, so the freshly opened one is the one filled in.
        View d = ((StartCountDialogFragment) page.getChildFragmentManager().findFragmentByTag("mStartCountDialog")).getView();
        ((EditText) d.findViewById(R.id.search_edit_text)).setText(code);
        d.findViewById(R.id.search_button).performClick();
    }

    private RecyclerView list() {
        return (RecyclerView) v.findViewById(R.id.count_RecyclerView);
    }

    @Test
    public void intakeByBag() throws Exception {
        final JsonObject order = newOrder(1);
        final JsonObject bag = order.getAsJsonObject("bag");
        MainActivity main = station(4);
        page = await(main, StartFactoryFragment.class);
        v = page.getView();
        search(R.id.radio_button1, bag.get("code").getAsString());
        // Garment 2 is the annex of garment 1, so waiting for its code shows that the annex row is
        // listed too. The "共 4 件" total counts all four garments, annex included.
        waitFor(() -> rows(list()).contains(code(order, 2)));
        assertTrue(texts(v), texts(v).contains("共 4 件"));

        count(code(order, 0));
        // Counting garment 0 raises its server-side inCount from 0 to 1 and turns its status text
        // into "已入厂".
        waitFor(() -> "1".equals(val(garment(order, 0), "inCount")));
        assertEquals("已入厂", val(garment(order, 0), "statusText"));
        waitFor(() -> texts(v).contains("共点数 1 件"));

        // Selecting the annex row before the loss button makes the loss report apply to that
        // garment; the list then shows "缺失".
        tapRow(list(), code(order, 2));
        v.findViewById(R.id.deficiency_btn).performClick();
        submitPopup();
        waitFor(() -> rows(list()).contains("缺失"));

        // Checking all through the popup counts the garments still uncounted: garment 1 goes from
        // inCount 0 to 1.
        v.findViewById(R.id.check_btn).performClick();
        submitPopup();
        waitFor(() -> "1".equals(val(garment(order, 1), "inCount")));
        waitFor(() -> v.findViewById(R.id.sure_factory).isShown());
        v.findViewById(R.id.sure_factory).performClick();
        waitFor(() -> v.findViewById(R.id.left_include).getVisibility() == View.GONE);
        // Confirming closes the left panel and moves the bag's status from the seeded 1 to 3.
        assertEquals("3", val(bag, "status"));
    }

    @Test
    public void intakeByOrderAndByGarment() throws Exception {
        final JsonObject order = newOrder(1);
        page = await(station(4), StartFactoryFragment.class);
        v = page.getView();
        search(R.id.radio_button2, order.get("orderNo").getAsString());
        waitFor(() -> rows(list()).contains(code(order, 2)));
        count(code(order, 1));
        waitFor(() -> "1".equals(val(garment(order, 1), "inCount")));
        // The loss button stays hidden here, where no row has been selected, unlike the bag flow
        // above.
        assertEquals(View.GONE, v.findViewById(R.id.deficiency_btn).getVisibility());
        v.findViewById(R.id.check_btn).performClick();
        submitPopup();
        // After garment 1 was counted by hand, checking all counts the other non-annex garments, 0
        // and 3.
        waitFor(() -> "1".equals(val(garment(order, 0), "inCount")) && "1".equals(val(garment(order, 3), "inCount")));
        waitFor(() -> v.findViewById(R.id.sure_factory).isShown());
        v.findViewById(R.id.sure_factory).performClick();
        waitFor(() -> v.findViewById(R.id.left_include).getVisibility() == View.GONE);
        assertEquals("true", val(order.getAsJsonObject("order"), "factoryIn"));

        final JsonObject other = newOrder(1);
        // A second order tests a garment-code search: only the scanned garment is listed, not its
        // sibling from the same order.
        search(R.id.radio_button3, code(other, 0));
        waitFor(() -> texts(v).contains("条码：" + code(other, 0)));
        assertTrue(rows(list()).contains(code(other, 0)) && !rows(list()).contains(code(other, 1)));
        count(code(other, 0));
        waitFor(() -> "1".equals(val(garment(other, 0), "inCount")));
        // Counting by garment code touches only that garment: the sibling's inCount stays at the
        // seeded "0".
        assertEquals("0", val(garment(other, 1), "inCount"));
    }

    @Test
    public void unknownBagShowsMessage() throws Exception {
        page = await(station(4), StartFactoryFragment.class);
        v = page.getView();
        // "RB404" is not the code of any bag created in this test. The page answers with a toast
        // and keeps the left panel hidden.
        search(R.id.radio_button1, "RB404");
        waitFor(() -> "未找到该入厂袋".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v.findViewById(R.id.left_include).getVisibility());
    }
}
