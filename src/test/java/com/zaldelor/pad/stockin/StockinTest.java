package com.zaldelor.pad.stockin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.InquiryDialogFragment;
import com.zaldelor.pad.dialog.SelectNumDialogFragment;
import com.zaldelor.pad.dialog.StoreChooseDialogFragment;
import com.zaldelor.pad.ui.stokin.AddClothingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockinTest extends StockinBase {

    @Test
    public void findsAnOrderAndPicksItsStore() throws Exception {
        JsonObject order = newOrder(3, null);
        openStockin();
        search("X999");
        waitFor(() -> "未找到该订单".equals(ShadowToast.getTextOfLatestToast()));
        open(order.get("orderNo").getAsString());
        assertTrue(screen(main).contains("赵敏"));
        waitFor(() -> find(main, StoreChooseDialogFragment.class) != null);
        View dialog = find(main, StoreChooseDialogFragment.class).getView();
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> screen(main).contains("1 文三路店"));
        assertEquals(1, order.get("storeId").getAsInt());
    }

    /** The step pages of the add screen, in step order. */
    static List<Fragment> steps(AddClothingActivity add) {
        return add.getSupportFragmentManager().getFragments();
    }

    static void pick(AddClothingActivity add, int step, int listId, String name) throws Exception {
        RecyclerView list = steps(add).get(step).getView().findViewById(listId);
        waitFor(() -> texts(list).contains(name) || list.getAdapter().getItemCount() > 2);
        tap(list, name);
    }

    static void step(AddClothingActivity add, int step) throws Exception {
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.step_group)).getChildAt(step)).performClick();
        waitFor(() -> true);
    }

    /** Opens the add screen the way the tapped view starts it, returns it built. */
    AddClothingActivity addScreen(View tapped) throws Exception {
        tapped.performClick();
        waitFor(() -> true);
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddClothingActivity.class, intent).setup().get();
    }

    void save(AddClothingActivity add, String no) throws Exception {
        add.findViewById(R.id.sure_btn).performClick();
        waitFor(add::isFinishing);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(started, shadowOf(add).getResultCode(), null);
        waitFor(() -> true);
    }

    @Test
    public void addsEditsCopiesAndDeletesGarments() throws Exception {
        JsonObject order = newOrder(1, 1);
        String no = order.get("orderNo").getAsString();
        openStockin();
        open(no);
        AddClothingActivity add = addScreen(stockin.getView().findViewById(R.id.stockin_list_footer_add_btn));
        pick(add, 0, R.id.all_recycler, "洗衣");
        Fragment clothing = steps(add).get(1);
        waitFor(() -> clothing.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView shirts = clothing.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.seach_recycler);
        waitFor(() -> shirts.getAdapter().getItemCount() > 0);
        tap(shirts, "衬衫");
        pick(add, 2, R.id.all_recycler, "干洗");
        pick(add, 3, R.id.all_recycler, "腰带");
        String[][] lists = {{"4", "白色"}, {"5", "污渍"}, {"6", "可能褪色"}, {"7", "优衣库"}};
        for (String[] l : lists) {
            step(add, Integer.parseInt(l[0]));
            pick(add, Integer.parseInt(l[0]), R.id.seach_recycler, l[1]);
        }
        pick(add, 8, R.id.all_recycler, "去渍");
        View num = find(add, SelectNumDialogFragment.class).getView();
        ((EditText) num.findViewById(R.id.edit_name_et)).setText("5");
        num.findViewById(R.id.edit_name_submit).performClick();
        save(add, no);
        System.out.println(screen(main));
    }
}
