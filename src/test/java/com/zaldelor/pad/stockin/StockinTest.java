/*
 * Robolectric tests of the stock-in screen, run against the in-process server state that
 * StockinBase sets up. Each test creates its data first, then opens the stock-in fragment of
 * MainActivity through openStockin and open. The first test covers order search and the store
 * choice. The others open AddClothingActivity from a view on the stock-in screen and walk its
 * numbered step pages with pick and step. save then hands the add screen's result back to
 * MainActivity, and the test checks the garment rows both in server state and in the screen text.
 */
package com.zaldelor.pad.stockin;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.InquiryDialogFragment;
import com.zaldelor.pad.dialog.SelectNumDialogFragment;
import com.zaldelor.pad.dialog.StoreChooseDialogFragment;
import com.zaldelor.pad.ui.stokin.AddClothingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockinTest extends StockinBase {

    @Test
    public void findsAnOrderAndPicksItsStore() throws Exception {
        // The order has no store, and the store-choice dialog is expected to appear by itself once
        // the order is shown.
        JsonObject order = newOrder(3, null);
        order.addProperty("priority", 0); // 加急, as the order page sends it
        openStockin();
        // An order number that matches nothing must give the not-found toast rather than open
        // anything.
        search("X999");
        waitFor(() -> "未找到该订单".equals(ShadowToast.getTextOfLatestToast()));
        open(order.get("orderNo").getAsString());
        assertTrue(screen(main).contains("赵敏"));
        assertEquals("加急", ((TextView) stockin.getView().findViewById(R.id.priority)).getText().toString());
        waitFor(() -> find(main, StoreChooseDialogFragment.class) != null);
        click(find(main, StoreChooseDialogFragment.class).getView().findViewById(R.id.img_close_btn));
        click(stockin.getView().findViewById(R.id.tv_store_name));
        // Opened from the store name, the dialog sits in the fragment's child manager, so
        // find(main, ...) would not see it.
        View dialog = stockin.getChildFragmentManager().findFragmentByTag(StoreChooseDialogFragment.class.getName()).getView();
        // Child 1 is the second store in the flow layout; picking it and submitting moves the
        // order to store 2.
        click(((ViewGroup) dialog.findViewById(R.id.tag_flow_layout)).getChildAt(1));
        click(dialog.findViewById(R.id.btn_submit));
        waitFor(() -> screen(main).contains("2 古墩路店"));
        assertEquals(2, order.get("storeId").getAsInt());
    }

    /** The step pages of the add screen, in step order. */
    static List<Fragment> steps(AddClothingActivity add) {
        // The step indexes used below hold only if the manager keeps the pages in the order they
        // were added.
        return add.getSupportFragmentManager().getFragments();
    }

    static void pick(AddClothingActivity add, int step, int listId, String name) throws Exception {
        tap((RecyclerView) steps(add).get(step).getView().findViewById(listId), name);
    }

    static void step(AddClothingActivity add, int step) throws Exception {
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.step_group)).getChildAt(step)).performClick();
        waitFor(() -> true);
    }

    /** Opens the add screen the way the tapped view starts it, returns it built. */
    AddClothingActivity addScreen(View tapped) throws Exception {
        tapped.performClick();
        waitFor(() -> true);
        // Peek rather than take, so save can later take this same intent and answer it.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        return build(AddClothingActivity.class, intent);
    }

    void save(AddClothingActivity add) throws Exception {
        add.findViewById(R.id.sure_btn).performClick();
        waitFor(add::isFinishing);
        // This takes the intent peeked in addScreen; receiveResult then hands the add screen's
        // result code, with no data, to MainActivity as the result for that start.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(started, shadowOf(add).getResultCode(), null);
        waitFor(() -> true);
    }

    /** Opens the order's add screen and picks 洗衣; returns it once the first garment-type page is up. */
    AddClothingActivity addTo(JsonObject order) throws Exception {
        openStockin();
        open(order.get("orderNo").getAsString());
        AddClothingActivity add = addScreen(stockin.getView().findViewById(R.id.stockin_list_footer_add_btn));
        pick(add, 0, R.id.all_recycler, "洗衣");
        // Step 1 fills its garment-type pages only after the 洗衣 pick, so picking there earlier
        // would find no list.
        waitFor(() -> steps(add).get(1).getChildFragmentManager().getFragments().size() > 0);
        return add;
    }

    @Test
    public void findsTheGarmentToAddByName() throws Exception {
        JsonObject order = newOrder(1, 1);
        AddClothingActivity add = addTo(order);
        Fragment clothing = steps(add).get(1);
        View typePage = clothing.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(typePage).contains("衬衫"));
        for (int field : new int[]{R.id.search_edit, R.id.search_edit, R.id.add_edit}) {
            click(typePage.findViewById(field));
        }
        ((EditText) clothing.getView().findViewById(R.id.fragment_choose_clothing_search_edit)).setText("衬");
        click(clothing.getView().findViewById(R.id.fragment_choose_clothing_search_btn));
        // Search results come up in a popup window, not in the fragment, so the list is taken from
        // the latest popup.
        RecyclerView found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.search_recyclerView);
        layout(found);
        // Exactly one row matches "衬", and the text is each row's text followed by a newline.
        assertEquals("衬衫\n", texts(found));
        tap(found, "衬衫");
        RadioGroup steps = add.findViewById(R.id.step_group);
        waitFor(() -> ((RadioButton) steps.getChildAt(1)).getText().toString().contains("衬衫"));
        // Picking from the search moves the screen on to step 2 and writes the chosen garment into
        // the step 1 label.
        assertTrue(((RadioButton) steps.getChildAt(2)).isChecked());
    }

    @Test
    public void addsEditsCopiesAndDeletesGarments() throws Exception {
        JsonObject order = newOrder(1, 1);
        AddClothingActivity add = addTo(order);
        Fragment clothing = steps(add).get(1);
        tap((RecyclerView) clothing.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.seach_recycler), "衬衫");
        pick(add, 2, R.id.all_recycler, "干洗");
        pick(add, 3, R.id.all_recycler, "腰带");
        String[][] lists = {{"4", "白色"}, {"5", "污渍"}, {"6", "可能褪色"}, {"7", "优衣库"}};
        // For steps 4 to 7 the step is selected first, then its list is picked from.
        for (String[] l : lists) {
            step(add, Integer.parseInt(l[0]));
            pick(add, Integer.parseInt(l[0]), R.id.seach_recycler, l[1]);
        }
        pick(add, 8, R.id.all_recycler, "去渍");
        // Picking 去渍 opens a number dialog; entering 5 adds 5.00 (500 fen) to the garment.
        View num = find(add, SelectNumDialogFragment.class).getView();
        ((EditText) num.findViewById(R.id.edit_name_et)).setText("5");
        click(num.findViewById(R.id.edit_name_submit));
        save(add);
        JsonObject shirt = server.state().garments(order).get(0);
        assertEquals("[{\"id\":\"2\",\"name\":\"白色\"}]", shirt.get("colorDesc").getAsString());
        assertEquals("优衣库", shirt.get("brandName").getAsString());
        // 干洗 at 15.00 is shown discounted to 12.75 (1275 fen), plus the 500 fen extra, for 17.75
        // payable.
        assertEquals(1275 + 500, shirt.get("subtotal").getAsInt());
        waitFor(() -> screen(main).contains("应付金额：\n17.75"));
        assertTrue(screen(main).contains("干洗  : 15.00\n附加：5.00\n折后：12.75\n去渍5.00元\n白色\n污渍\n可能褪色\n1  腰带"));

        // Tapping an existing row opens the same add screen, this time editing that garment.
        AddClothingActivity edit = addScreen(row(0));
        step(edit, 2);
        pick(edit, 2, R.id.all_recycler, "水洗");
        save(edit);
        waitFor(() -> screen(main).contains("水洗  : 10.00"));
        // 水洗 at 10.00 takes the same 85% discount as 干洗 (15.00 to 12.75), giving 850 fen, plus the
        // unchanged 500 fen extra: 1350.
        assertEquals(850 + 500, shirt.get("subtotal").getAsInt());

        click(row(0).findViewById(R.id.stockin_list_item_copy_bt));
        // The order holds the shirt and its belt as two garment rows, so a copy makes 4 rows and
        // doubles the payable: 2 × 13.50 = 27.00.
        waitFor(() -> server.state().garments(order).size() == 4 && screen(main).contains("应付金额：\n27.00"));
        click(row(2).findViewById(R.id.stockin_list_item_delete_bt));
        // Deleting asks first, in a dialog tagged "actionSheet" rather than with its class name.
        click(find(main, InquiryDialogFragment.class, "actionSheet").getView().findViewById(R.id.submit));
        waitFor(() -> server.state().garments(order).size() == 2 && screen(main).contains("应付金额：\n13.50"));
        click(row(0).findViewById(R.id.stockin_list_item_delete_bt));
        // Deleting the last garment is refused with a toast, and the server keeps both rows.
        assertEquals("至少保留一件衣物", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.state().garments(order).size());
    }
}
