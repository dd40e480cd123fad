/*
 * Robolectric tests of taking payment at checkout: each test makes a customer and an order with
 * one shirt due 15.00 and opens GatheringFragment from the stock-in footer. Payment goes by coupon
 * and balance, card and cash, part balance and cash, another channel with a pay sign, or a QR code
 * that stays unpaid. checkout keeps the order and the gathering screen in fields, page finds a
 * payment page among that screen's children, and paid waits until the server marks the order paid
 * and returns its one payment row. Server amounts are in fen, screen amounts in yuan.
 */
package com.zaldelor.pad.stockin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.CouponsDialogFragment;
import com.zaldelor.pad.dialog.QuiltSweepDialogFragment;
import com.zaldelor.pad.ui.collectMoney.AlipayWeChatFragment;
import com.zaldelor.pad.ui.collectMoney.CashFragment;
import com.zaldelor.pad.ui.collectMoney.GatheringFragment;
import com.zaldelor.pad.ui.collectMoney.UnionpayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends StockinBase {
    /**
     * The server's own order object, so fields the app changes through requests, such as isPaid
     * and cpnRelId, show up here without a refetch.
     */
    JsonObject order;
    GatheringFragment gathering;

    /** An order of the customer with a shirt (dry clean, 15.00 undiscounted), opened at the checkout. */
    void checkout(int userId) throws Exception {
        order = newOrder(userId, 1);
        openStockin();
        addGarment(order, 1, 1);
        open(order.get("orderNo").getAsString());
        click(stockin.getView().findViewById(R.id.stockin_list_footer_submit_btn));
        // Waiting for the balance text as well as the fragment means the customer's account has
        // loaded before amounts are read.
        waitFor(() -> find(main, GatheringFragment.class) != null && screen(main).contains("可用余额"));
        gathering = find(main, GatheringFragment.class);
    }

    <T> T page(Class<T> type) {
        // Payment pages are tagged by class name; type.cast gives null when the page was never
        // added.
        return type.cast(gathering.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    View view(int id) {
        return gathering.getView().findViewById(id);
    }

    String due() {
        return texts(view(R.id.should_Price)).trim();
    }

    /** The order is paid, the stock-in screen says so, and the payment recorded is returned. */
    JsonObject paid() throws Exception {
        // Both are needed: the server flag says the order is paid, and the gathering screen
        // closing says the app has left checkout.
        waitFor(() -> order.get("isPaid").getAsBoolean() && find(main, GatheringFragment.class) == null);
        waitFor(() -> screen(main).contains("已付款"));
        List<JsonObject> payments = server.state().where("payments", "orderId", order.get("id").getAsString());
        // A split payment is still one row holding several amounts, as the card and cash test
        // shows.
        assertEquals(1, payments.size());
        return payments.get(0);
    }

    /** Taps the keypad of the cash page, key by key. */
    static void keys(CashFragment cash, String... keys) throws Exception {
        RecyclerView pad = cash.getView().findViewById(R.id.recycler_view);
        for (String k : keys) {
            // Laid out again before each key, since the keypad's children are there only after
            // layout.
            layout(pad);
            for (int i = 0; i < pad.getChildCount(); i++) {
                // The first child whose text is the key gets the tap; a key with no match taps
                // nothing.
                if (texts(pad.getChildAt(i)).trim().equals(k)) {
                    click(pad.getChildAt(i).findViewById(R.id.ket_button));
                    break;
                }
            }
        }
    }

    @Test
    public void couponAppliedAndRemovedThenBalancePays() throws Exception {
        // A customer with a 500.00 balance, nothing on the card, and two coupons, 5 off from 0 and
        // 10 off from 50, as the later names and balances bear out.
        int user = newCustomer(50000, 0, new int[]{500, 0}, new int[]{1000, 5000});
        checkout(user);
        assertEquals("￥15.00", due());
        click(view(R.id.couponAmt_layout));
        waitFor(() -> gathering.getChildFragmentManager().findFragmentByTag(CouponsDialogFragment.class.getName()) != null);
        RecyclerView coupons = gathering.getChildFragmentManager().findFragmentByTag(CouponsDialogFragment.class.getName())
                .getView().findViewById(R.id.coupons_recycler);
        tap(coupons, "满0减5");
        waitFor(() -> "￥10.00".equals(due()));
        JsonObject coupon = server.state().find("coupons", "userId", user);
        // Applying a coupon records its id on the order; tapping it again removes the field.
        assertEquals(coupon.get("id").getAsString(), order.get("cpnRelId").getAsString());
        assertEquals("-5.00", texts(view(R.id.couponAmt)).trim());
        tap(coupons, "满0减5");
        waitFor(() -> "￥15.00".equals(due()));
        assertFalse(order.has("cpnRelId"));
        tap(coupons, "满50减10");
        // The 10-off coupon needs 50.00, more than the 15.00 due, so tapping it changes nothing.
        assertEquals("￥15.00", due());
        tap(coupons, "满0减5");
        waitFor(() -> "￥10.00".equals(due()));
        click(view(R.id.enabled_checkBox));
        // With the coupon on, the balance covers the remaining 10.00, so 1000 fen leave it: 50000
        // - 1000 = 49000.
        assertEquals("-10.00", texts(view(R.id.balance)).trim());
        click(view(R.id.gathering_layout));
        JsonObject pay = paid();
        assertEquals(1000, pay.get("balance").getAsInt());
        assertEquals(49000, server.state().user(user).get("balance").getAsInt());
        assertEquals(1, coupon.get("useStatus").getAsInt());
    }

    /** Opens the coupon list of the checkout and taps the coupon named name. */
    void pickCoupon(String name) throws Exception {
        click(view(R.id.couponAmt_layout));
        waitFor(() -> gathering.getChildFragmentManager().findFragmentByTag(CouponsDialogFragment.class.getName()) != null);
        tap(gathering.getChildFragmentManager().findFragmentByTag(CouponsDialogFragment.class.getName())
                .getView().findViewById(R.id.coupons_recycler), name);
    }

    @Test
    public void backFromTheCardToTheBalanceTheCouponsAreOpenAgain() throws Exception {
        int user = newCustomer(5000, 30000, new int[]{500, 0});
        checkout(user);
        click(view(R.id.preferential_radio_layout));
        // Choosing the card disables coupons and shows why in the coupon field; going back to the
        // balance enables them again.
        assertEquals("不能与优付卡同时使用", texts(view(R.id.couponAmt)).trim());
        click(view(R.id.balance_radio_layout));
        assertTrue(view(R.id.couponAmt_layout).isEnabled());
        pickCoupon("满0减5");
        waitFor(() -> "-5.00".equals(texts(view(R.id.couponAmt)).trim()));
        click(view(R.id.gathering_layout));
        // The coupon brings 15.00 down to 10.00, all of it taken from the 50.00 balance.
        assertEquals(1000, paid().get("balance").getAsInt());
    }

    @Test
    public void cardThenCashWithChange() throws Exception {
        int user = newCustomer(2000, 30000);
        checkout(user);
        // the balance is taken first; choosing the card drops it and the card pays half
        assertEquals("￥0.00", due());
        click(view(R.id.preferential_radio_layout));
        // The other 7.50 is left for another method, and the 20.00 balance is no longer used.
        assertEquals("￥7.50", due());
        click(view(R.id.order_detail_tab3));
        CashFragment cash = page(CashFragment.class);
        keys(cash, "1", "0");
        // Keys 1 then 0 enter 10.00 in cash; 10.00 - 7.50 gives 2.50 change.
        assertEquals("2.50", texts(cash.getView().findViewById(R.id.odd_change_txt)).trim());
        click(cash.getView().findViewById(R.id.sure_gather));
        JsonObject pay = paid();
        assertEquals(750, pay.get("card").getAsInt());
        assertEquals(750, pay.get("rest").getAsInt());
        // The card balance drops by 750, from 30000 to 29250 fen, while the account balance stays
        // at 2000.
        assertEquals(29250, server.state().user(user).getAsJsonObject("upay").get("balance").getAsInt());
        assertEquals(2000, server.state().user(user).get("balance").getAsInt());
    }

    @Test
    public void partBalanceRestInCashAndThePaidOrderIsLocked() throws Exception {
        int user = newCustomer(1000, 0);
        checkout(user);
        click(view(R.id.enabled_checkBox));
        // The 10.00 balance covers part of the 15.00, leaving 5.00.
        assertEquals("￥5.00", due());
        assertEquals("-10.00", texts(view(R.id.balance)).trim());
        click(view(R.id.order_detail_tab3));
        CashFragment cash = page(CashFragment.class);
        keys(cash, "1");
        click(cash.getView().findViewById(R.id.sure_gather));
        // 1.00 in cash is under 5.00, so the payment is refused and typing goes on: 1 then 0 makes
        // 10.00 and 5.00 change.
        assertEquals("收款金额不足", ShadowToast.getTextOfLatestToast());
        keys(cash, "0");
        assertEquals("5.00", texts(cash.getView().findViewById(R.id.odd_change_txt)).trim());
        click(cash.getView().findViewById(R.id.sure_gather));
        JsonObject pay = paid();
        assertEquals(1000, pay.get("balance").getAsInt());
        assertEquals(500, pay.get("rest").getAsInt());
        assertEquals(0, server.state().user(user).get("balance").getAsInt());
        // A paid order refuses the copy button on its row.
        click(row(0).findViewById(R.id.stockin_list_item_copy_bt));
        assertEquals("已完成支付，不能再修改", ShadowToast.getTextOfLatestToast());
        // Renaming the customer on the server and searching again shows the row is refetched: the
        // new name appears, the order shows as paid, and the collect button is gone.
        server.state().user(user).addProperty("name", "钱少少");
        search(order.get("orderNo").getAsString());
        waitFor(() -> screen(main).contains("钱少少"));
        assertTrue(screen(main).contains("已付款"));
        assertFalse(screen(main).contains("收款"));
    }

    @Test
    public void otherPaymentWithAPaySign() throws Exception {
        checkout(3);
        click(view(R.id.order_detail_tab4));
        UnionpayFragment other = page(UnionpayFragment.class);
        assertTrue(texts(other.getView()).contains("美团"));
        // The second tag of the channel list is the one the server stores as paySign 2.
        click(((ViewGroup) other.getView().findViewById(R.id.id_tagflowlayout)).getChildAt(1));
        ((EditText) other.getView().findViewById(R.id.remark)).setText("团购券");
        click(other.getView().findViewById(R.id.sure_gather));
        JsonObject pay = paid();
        assertEquals("2", pay.get("paySign").getAsString());
        assertEquals("团购券", pay.get("remark").getAsString());
        // The whole 15.00 goes on that channel as rest.
        assertEquals(1500, pay.get("rest").getAsInt());
    }

    @Test
    public void qrPaymentShowsTheCodeAndStaysUnpaid() throws Exception {
        checkout(3);
        // The first child fragment of the gathering screen is the QR page.
        AlipayWeChatFragment ali = (AlipayWeChatFragment) gathering.getChildFragmentManager().getFragments().get(0);
        EditText code = ali.getView().findViewById(R.id.payment_code);
        code.setText("280000111122223333");
        // IME done submits the scanned payment code; the provider answers not paid, and the toast
        // reports it.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单未支付"));

        click(ali.getView().findViewById(R.id.by_sweep));
        waitFor(() -> ali.getChildFragmentManager().findFragmentByTag(QuiltSweepDialogFragment.class.getName()) != null);
        QuiltSweepDialogFragment qr = (QuiltSweepDialogFragment) ali.getChildFragmentManager()
                .findFragmentByTag(QuiltSweepDialogFragment.class.getName());
        JsonObject trade = server.state().find("trades", "orderId", order.get("id").getAsString());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.cdCode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The shown bitmap is decoded with ZXing to check that the code holds the trade's seq
        // after the provider's QR prefix.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://qr.alipay.com/" + trade.get("seq").getAsString(), text);
        assertTrue(texts(qr.getView()).contains("¥ 15.00"));
        // the provider answers pending on every poll: the code stays up, the order unpaid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // An always-true wait lets pending work settle after the clock jump, before the checks.
        waitFor(() -> true);
        assertTrue(qr.isAdded());
        assertFalse(order.get("isPaid").getAsBoolean());
        click(qr.getView().findViewById(R.id.close_btn));
        // Closing the code cancels the trade on the server, to status -1, and leaves the QR page
        // in its main mode.
        waitFor(() -> trade.get("status").getAsInt() == -1);
        assertTrue(((RadioButton) ali.getView().findViewById(R.id.main_sweep)).isChecked());
        assertTrue(screen(main).contains("可用余额"));
    }
}
