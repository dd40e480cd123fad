/*
 * Drives the order-taking station end to end against the in-process LaundryServer under
 * Robolectric. Each test logs in, picks a store, and looks a member up by phone, card number or a
 * card on the emulated Sunmi reader. It then works through the screens and dialogs and checks both
 * the visible text and the JSON records the server holds. The helpers find fragments by tag, lay
 * out recycler views so their rows exist, and poll toasts. logIn fills main and orders, which find
 * and lookUp then use.
 */
package com.zaldelor.pad.orders;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.sunmi.reader.usbhid.SunmiReader;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.server.LaundryServer;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.orders.CreateOrdersFragment;
import com.zaldelor.pad.ui.orders.CreateOrdersUserInfoRightFragment;
import com.zaldelor.pad.ui.orders.CreateVipFragment;
import com.zaldelor.pad.ui.orders.UserInfoFragment;
import com.zaldelor.pad.ui.orders.UserInfoRightAddAddressFragment;
import com.zaldelor.pad.ui.stokin.StockinFragment;
import com.zaldelor.pad.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    /**
     * Set by logIn; find with a null host looks fragments up in this activity's fragment manager.
     */
    MainActivity main;
    /**
     * The order-taking screen found by logIn; lookUp types into and clicks on its view.
     */
    CreateOrdersFragment orders;

    // ---- helpers ----

    /** A member of its own for a test (level 1 card, not bound), so tests leave the seed's members alone. */
    static JsonObject member(String name, String phone) {
        // Builds the record by string concatenation, so name and phone must hold no quote or
        // backslash. The card number is 8 plus the phone from its fifth character on: 13955550002
        // gives 85550002. Tests read fields off the returned object after the app has acted, so
        // they rely on it being the record the server holds.
        return server.state().add("users", JsonParser.parseString("{\"name\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"sex\":1,\"groupId\":1,\"storeId\":1,\"balance\":0,\"point\":0,\"tags\":[],\"card\":{\"no\":\"8"
                + phone.substring(4) + "\",\"levelId\":1,\"isBinding\":false,\"status\":\"正常\"}}").getAsJsonObject());
    }

    <T extends Fragment> T shown(Fragment host, Class<T> type) throws Exception {
        // Polls until a fragment tagged with the class's full name is present, resumed and not
        // hidden. It looks the fragment up afresh on each poll, since the app may replace the
        // fragment under that tag.
        waitFor(() -> find(host, type.getName()) != null && find(host, type.getName()).isResumed()
                && !find(host, type.getName()).isHidden());
        // The cast fails if a fragment of another class holds the tag.
        return type.cast(find(host, type.getName()));
    }

    Fragment find(Fragment host, String tag) {
        // A null host means the activity's own manager, used for top-level screens. A fragment
        // host searches its child manager, where its dialogs and panes are added.
        return (host == null ? main.getSupportFragmentManager() : host.getChildFragmentManager()).findFragmentByTag(tag);
    }

    /** The view of the dialog fragment the host shows under the tag. */
    View dialog(Fragment host, String tag) throws Exception {
        // Waits until the tagged fragment is a DialogFragment whose dialog exists and is showing,
        // so the caller never gets the view of a dialog still being created.
        waitFor(() -> find(host, tag) instanceof DialogFragment && ((DialogFragment) find(host, tag)).getDialog() != null
                && ((DialogFragment) find(host, tag)).getDialog().isShowing());
        // Returns the fragment's content view, which is what the R.id lookups in the tests search.
        return find(host, tag).getView();
    }

    static void click(View root, int id) throws Exception {
        // Throws NullPointerException if the id is not in this view tree, so a click on the wrong
        // screen fails at once.
        root.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Sets the text directly, without focus or key events; text watchers on the field still see
     * the change.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast that another replaces between polls can be
        // missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row at pos of a recycler view, laid out first as a shown dialog would be. */
    static View row(View root, int recycler, int pos) {
        RecyclerView rv = root.findViewById(recycler);
        // A fixed 1200 by 1200 exact size makes the recycler bind the rows that fit. A row beyond
        // that height has no holder, so findViewHolderForAdapterPosition returns null and the
        // itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 1200);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The notice the profile flashes after a card change, then the 500 ms after which it closes. */
    void flash(Fragment host, String message) throws Exception {
        // The notice is its own dialog fragment, found under BindingDialogFragment's class name in
        // the host's child manager.
        assertEquals(message, text(dialog(host, "com.zaldelor.pad.dialog.BindingDialogFragment"), R.id.hide_txt));
        // Advancing the main looper 600 ms, 100 ms past the close delay, lets the notice close
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Picks the date in the date picker dialog that is showing and confirms it. */
    static void pickDate(int year, int month, int day) throws Exception {
        // Uses whichever dialog was shown last, so call this right after the click that opens the
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so month 3 becomes 2 here: pickDate(1995, 3, 4) later
        // reads back as 1995-03-04.
        find((ViewGroup) picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        click(picker.getWindow().getDecorView(), R.id.picker_submit);
    }

    /**
     * Depth-first search in child order. The first match wins, even a nested one found before a
     * later sibling, and null comes back when nothing matches.
     */
    static <V extends View> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            V found = type.isInstance(v) ? type.cast(v) : v instanceof ViewGroup ? find((ViewGroup) v, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static PopupWindow popup() {
        // Robolectric keeps the last popup window shown in the application, which after login is
        // the store chooser.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Logs in on the taking-in station and picks the store at the given place in the store popup. */
    void openOrders(int store) throws Exception {
        logIn();
        pickStore(store);
    }

    void logIn() throws Exception {
        // kindId 1 on this device's machine record before login is what makes the next lines find
        // the order-taking screen.
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", 1);
        main = loggedInMain();
        orders = shown(null, CreateOrdersFragment.class);
        // Login also shows the store chooser popup, which pickStore works on.
        waitFor(() -> popup() != null && popup().isShowing());
    }

    void pickStore(int store) throws Exception {
        // store is the child index in the popup's flow layout, with 0 for the first store. An
        // index past the end makes getChildAt return null and the click throw.
        PopupWindow stores = popup();
        ((ViewGroup) stores.getContentView().findViewById(R.id.tag_flow_layout)).getChildAt(store).performClick();
        // The choice only takes effect after btn_submit; the screen title then names the store.
        click(stores.getContentView(), R.id.btn_submit);
    }

    void lookUp(String key) throws Exception {
        // The same field takes a phone or a card number;
        // lookUpNeedsAStoreAndTellsPhoneFromCardNumber checks how each kind is handled.
        type(orders.getView(), R.id.fragment_create_orders_edit, key);
        click(orders.getView(), R.id.fragment_create_orders_go);
    }

    /** The profile of the member with that phone, looked up at the first store. */
    UserInfoFragment profile(String phone) throws Exception {
        // Always uses store 0, so profiles opened this way are looked up at the first store.
        openOrders(0);
        lookUp(phone);
        return shown(null, UserInfoFragment.class);
    }

    /** Attaches the Sunmi card reader (USB 0x0505:0x5050) with a Mifare card whose block 4 holds the secret. */
    static void cardOnReader(String secret) {
        attachUsb(0x0505, 0x5050, 3);
        // The 80 bytes are five 16-byte blocks, and block 4 starts at offset 64.
        byte[] memory = new byte[80];
        byte[] data = secret.getBytes(StandardCharsets.US_ASCII);
        // A secret over 16 bytes would run past the end of the array, and arraycopy would throw.
        System.arraycopy(data, 0, memory, 64, data.length);
        // The card, with UID 1, 2, 3, 4, stays on the reader until SunmiReader.removeCard, so
        // tests take it off when done.
        SunmiReader.putCard(new byte[]{1, 2, 3, 4}, false, memory);
    }

    // ---- jobs ----

    @Test
    public void choosesStoreAndLooksUpByPhone() throws Exception {
        // Store 1 is the second in the popup, and its title must show on the order screen.
        openOrders(1);
        assertEquals("古墩路店", text(orders.getView(), R.id.tv_store_title));
        // Looks up a seeded member by phone; both the name and the card number 80000001 must
        // appear among the profile's texts.
        lookUp("13900000001");
        UserInfoFragment info = shown(null, UserInfoFragment.class);
        assertTrue(texts(info.getView()).contains("王芳"));
        assertTrue(texts(info.getView()).contains("80000001"));
    }

    @Test
    public void looksUpByMemberCardOnTheReader() throws Exception {
        // The card goes on before the screen opens, so the first read after tab2 already finds it.
        cardOnReader("VIP10001");
        openOrders(0);
        click(orders.getView(), R.id.fragment_create_orders_tab2);
        // Advances the main looper 1.6 s so the timed card read runs and starts the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        UserInfoFragment info = shown(null, UserInfoFragment.class);
        // The secret VIP10001 leads to the seeded member whose phone is 13900000001.
        assertEquals("13900000001", text(info.getView(), R.id.user_info_phone_account));
        // The reader's card is static state, so it is taken off to leave an empty reader for the
        // next test.
        SunmiReader.removeCard();
    }

    @Test
    public void createsAMemberWhoIsThenFound() throws Exception {
        openOrders(0);
        // An unknown phone gives the create-account toast and shows the submit button that opens
        // the new-member form.
        lookUp("13955550001");
        toast("该手机账户不存在,请创建账户");
        click(orders.getView(), R.id.fragment_create_orders_submit);
        CreateVipFragment vip = shown(null, CreateVipFragment.class);
        View form = vip.getView();
        // The group label fills in from the server after the form opens; reading the form earlier
        // would race that load.
        waitFor(() -> "默认分组".equals(text(form, R.id.grouping)));
        assertEquals("13955550001", text(form, R.id.txt_phone));
        assertEquals("普通会员", text(form, R.id.vip_card));
        type(form, R.id.txt_name, "韩梅梅");
        click(form, R.id.vip_card);
        // The card level opens a chooser tagged vipLeverEnter in the form's child manager; row 1,
        // the second level, is saved as levelId 2.
        View levels = dialog(vip, "vipLeverEnter");
        row(levels, R.id.choose_card_recycler, 1).performClick();
        click(levels, R.id.edit_name_submit);
        click(form, R.id.grouping);
        // The group chooser works the same way; its row 1 is saved as groupId 2, which the record
        // holds as a string.
        View groups = dialog(vip, "vipGroudEnter");
        row(groups, R.id.choose_card_recycler, 1).performClick();
        click(groups, R.id.edit_name_submit);
        // girl is saved as sex 2.
        click(form, R.id.girl);
        click(form, R.id.btn_birthday);
        pickDate(1995, 3, 4);
        assertEquals("1995-03-04", text(form, R.id.btn_birthday));
        // Saving opens the new member's profile, and the record can then be read from the server
        // by phone.
        click(form, R.id.btn_save_information);
        UserInfoFragment info = shown(null, UserInfoFragment.class);
        assertTrue(texts(info.getView()).contains("韩梅梅"));
        JsonObject u = server.state().find("users", "phone", "13955550001");
        assertEquals(2, u.getAsJsonObject("card").get("levelId").getAsInt());
        assertEquals("2", u.get("groupId").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertEquals("1995-03-04", u.get("birthday").getAsString());
    }

    @Test
    public void editsTheProfileAndShowsCoupons() throws Exception {
        JsonObject u = member("李雷", "13955550002");
        UserInfoFragment info = profile("13955550002");
        View p = info.getView();
        click(p, R.id.user_info_part4_name_layout);
        // Each field opens its own dialog, looked up by the dialog's class name in the profile's
        // child manager.
        View name = dialog(info, "com.zaldelor.pad.dialog.EditNameDialogFragment");
        type(name, R.id.edit_name_et, "李雷雷");
        click(name, R.id.edit_name_submit);
        click(p, R.id.user_info_part4_sex_layout);
        View sex = dialog(info, "com.zaldelor.pad.dialog.EditSexDialogFragment");
        click(sex, R.id.edit_sex_female_tab);
        click(sex, R.id.edit_sex_submit);
        click(p, R.id.user_info_part4_birth_layout);
        // The birthday row opens the same date picker dialog as the new-member form.
        pickDate(1990, 5, 6);
        click(p, R.id.user_info_part6_tag_layout);
        View tags = dialog(info, "com.zaldelor.pad.dialog.ChooseTagDialogFragment");
        // Selects the second tag through the tab view inside row 1; the record then holds tags
        // [2], and the first tag slot shows 急件多.
        row(tags, R.id.choose_all_tag_recycler, 1).findViewById(R.id.choose_tag_item_tab).performClick();
        click(tags, R.id.choose_tag_submit);
        // The edits reach the server asynchronously, so one wait covers the tag text and every
        // changed field of the record before the plain asserts.
        waitFor(() -> "急件多".equals(text(p, R.id.user_info_part6_tag1)) && "[2]".equals(u.get("tags").toString())
                && "李雷雷".equals(u.get("name").getAsString()) && u.get("sex").getAsInt() == 2
                && "1990-05-06".equals(u.get("birthday").getAsString()));
        assertEquals("李雷雷", text(p, R.id.user_info_name));
        assertEquals("女", text(p, R.id.sex));
        // The profile shows the birthday with year, month and day units and a two-digit month and
        // day, unlike the stored yyyy-MM-dd value.
        assertEquals("1990年 05月 06日", text(p, R.id.user_info_part4_birth_tv));
        // The coupon is added only after the profile is open, so the dialog must fetch it when it
        // opens.
        server.state().add("coupons", JsonParser.parseString("{\"userId\":" + u.get("id") + ",\"couponId\":9,\"name\":\"满20减3\","
                + "\"couponRuleName\":\"测试\",\"amount\":300,\"fullAmount\":2000,\"useBalance\":1,\"timeStart\":1704067200000,"
                + "\"timeEnd\":4102358400000,\"useStatus\":0}").getAsJsonObject());
        click(p, R.id.user_info_coupons_layout);
        View coupons = dialog(info, "com.zaldelor.pad.dialog.CouponsDialogFragment");
        waitFor(() -> texts(coupons).contains("满20减3"));
    }

    @Test
    public void bindsUnbindsAndReportsTheMemberCardLost() throws Exception {
        // Keeps the new member's card object and reads it after each step to see the server's
        // changes.
        JsonObject card = member("韩梅", "13955550003").getAsJsonObject("card");
        UserInfoFragment info = profile("13955550003");
        // Every card dialog in this test is found under this tag.
        String tag = "com.zaldelor.pad.dialog.EditSexDialogFragment";
        // With VIP10002 on the reader, binding records RF10002 as the card's rfidNo.
        cardOnReader("VIP10002");
        click(info.getView(), R.id.user_info_part3_vip_layout);
        click(dialog(info, tag), R.id.binding_btn);
        flash(info, "绑卡成功");
        assertTrue(card.get("isBinding").getAsBoolean());
        assertEquals("RF10002", card.get("rfidNo").getAsString());
        // Unbinding and binding by code below run with the reader empty.
        SunmiReader.removeCard();
        click(info.getView(), R.id.user_info_part3_vip_layout);
        // Unbinding takes two clicks: title_unbind_btn asks and sure_unbind_btn confirms.
        click(dialog(info, tag), R.id.title_unbind_btn);
        click(dialog(info, tag), R.id.sure_unbind_btn);
        flash(info, "已解绑");
        assertFalse(card.get("isBinding").getAsBoolean());
        click(info.getView(), R.id.user_info_part3_vip_layout);
        View code = dialog(info, tag);
        // Binding by code uses the RF number and check code typed into the dialog instead of the
        // reader; RF10003 with code 1003 binds the card whose secret is VIP10003.
        click(code, R.id.cardno_bing_btn);
        type(code, R.id.rfidNo, "RF10003");
        type(code, R.id.checkCode, "1003");
        click(code, R.id.sure_code_btn);
        flash(info, "绑卡成功");
        assertEquals("VIP10003", card.get("secret").getAsString());
        click(info.getView(), R.id.user_info_part3_vip_layout);
        // Reporting the card lost reuses the sure_unbind_btn confirm; afterwards the card is void
        // and no longer bound.
        click(dialog(info, tag), R.id.loss_btn);
        click(dialog(info, tag), R.id.sure_unbind_btn);
        flash(info, "已作废");
        assertEquals("已作废", card.get("status").getAsString());
        assertFalse(card.get("isBinding").getAsBoolean());
    }

    @Test
    public void addsAndPicksAnAddressForAHomePickup() throws Exception {
        JsonObject u = member("林涛", "13955550004");
        UserInfoFragment info = profile("13955550004");
        // The pickup and order pane is a child of the profile, not a top-level screen.
        CreateOrdersUserInfoRightFragment right = shown(info, CreateOrdersUserInfoRightFragment.class);
        View r = right.getView();
        // tab2 selects home pickup; submitting with no address is refused with a toast.
        click(r, R.id.user_info_right_tab2);
        click(r, R.id.submit_btn);
        toast("请添加地址");
        click(r, R.id.user_info_right_add_address_layout);
        // The address form is also added inside the profile, and it starts with the member's name
        // and phone filled in.
        UserInfoRightAddAddressFragment add = shown(info, UserInfoRightAddAddressFragment.class);
        assertEquals("林涛", text(add.getView(), R.id.name_edit));
        assertEquals("13955550004", text(add.getView(), R.id.phone_edit));
        type(add.getView(), R.id.detail_edit, "文二路 5 号");
        click(add.getView(), R.id.submit);
        // After saving, the pane comes back to the front and shows the new address as the pickup
        // address.
        waitFor(() -> text(r, R.id.pickup_detail).endsWith("文二路 5 号") && right.isResumed() && !right.isHidden());
        click(r, R.id.pickup_add_address_layout);
        // Once an address exists, the pickup row opens the address list dialog, tagged address,
        // and its button opens the same form.
        click(dialog(right, "address"), R.id.add_address_btn);
        add = shown(info, UserInfoRightAddAddressFragment.class);
        type(add.getView(), R.id.detail_edit, "古墩路 9 号");
        // default_check marks the second address as default, and the pane switches its pickup
        // address to it.
        click(add.getView(), R.id.default_check);
        click(add.getView(), R.id.submit);
        waitFor(() -> text(r, R.id.pickup_detail).endsWith("古墩路 9 号") && right.isResumed() && !right.isHidden());
        click(r, R.id.pickup_add_address_layout);
        View list = dialog(right, "address");
        // Row 1 of the list is the second address, so row 0 is the first one, which is picked
        // back.
        assertTrue(texts(row(list, R.id.recycler_view, 1)).contains("古墩路 9 号"));
        row(list, R.id.recycler_view, 0).performClick();
        click(list, R.id.submit);
        assertTrue(text(r, R.id.pickup_detail).endsWith("文二路 5 号"));
        click(r, R.id.submit_btn);
        // The order is placed asynchronously, so the test waits for any order of this member
        // before reading the list.
        waitFor(() -> !server.state().where("orders", "userId", u.get("id").getAsInt()).isEmpty());
        JsonObject order = server.state().where("orders", "userId", u.get("id").getAsInt()).get(0);
        JsonObject first = server.state().find("addresses", "detail", "文二路 5 号");
        // The test expects takeMode 2 for the pickup chosen with tab2, and both the take and send
        // address ids on the first address.
        assertEquals(2, order.get("takeMode").getAsInt());
        assertEquals(first.get("id").getAsString(), order.get("takeAddrId").getAsString());
        assertEquals(first.get("id").getAsString(), order.get("sendAddrId").getAsString());
    }

    @Test
    public void placesAStoreDropOffOrderAndOpensStockIn() throws Exception {
        JsonObject u = member("李明", "13955550005");
        UserInfoFragment info = profile("13955550005");
        View r = shown(info, CreateOrdersUserInfoRightFragment.class).getView();
        // One press of add_btn with no tab chosen; the order is saved with createCnt 2 and
        // takeMode 1.
        click(r, R.id.add_btn);
        click(r, R.id.submit_btn);
        // Submitting moves to the stock-in screen, which lists the new order's number once it has
        // loaded.
        StockinFragment stockin = shown(null, StockinFragment.class);
        List<JsonObject> placed = server.state().where("orders", "userId", u.get("id").getAsInt());
        // Exactly one order must exist for the member, so a double submit would show up here.
        assertEquals(1, placed.size());
        String no = placed.get(0).get("orderNo").getAsString();
        assertEquals(1, placed.get(0).get("takeMode").getAsInt());
        assertEquals(2, placed.get(0).get("createCnt").getAsInt());
        waitFor(() -> texts(stockin.getView()).contains(no));
    }

    // ---- rules ----

    @Test
    public void lookUpNeedsAStoreAndTellsPhoneFromCardNumber() throws Exception {
        // Logs in without picking a store; lookup is refused until one is chosen.
        logIn();
        lookUp("13900000001");
        toast("请选择门店");
        pickStore(0);
        // The create-member button stays hidden until a phone lookup misses.
        View button = orders.getView().findViewById(R.id.fragment_create_orders_submit);
        assertEquals(View.GONE, button.getVisibility());
        // 13955559999 is looked up as a phone and its miss shows the button. 99999 is looked up as
        // a card number and its miss hides the button again. 80000002 finds a seeded member by
        // card number.
        lookUp("13955559999");
        toast("该手机账户不存在,请创建账户");
        assertEquals(View.VISIBLE, button.getVisibility());
        lookUp("99999");
        toast("该会员卡号不存在");
        assertEquals(View.GONE, button.getVisibility());
        lookUp("80000002");
        assertTrue(texts(shown(null, UserInfoFragment.class).getView()).contains("陈强"));
    }

    @Test
    public void cardReadingRetriesUntilACardIsOnTheReader() throws Exception {
        // Putting a card on and taking it off leaves the reader attached but empty.
        cardOnReader("VIP10003");
        SunmiReader.removeCard();
        openOrders(0);
        click(orders.getView(), R.id.fragment_create_orders_tab2);
        // The first 1.6 s pass finds no card; the read must be tried again rather than given up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Once the card is on, the next pass reads VIP10003, which no member holds at this point,
        // and the unbound-card toast shows.
        cardOnReader("VIP10003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        toast("该卡未绑定会员");
        SunmiReader.removeCard();
    }

    @Test
    public void newMemberFormPromptsForWhatIsMissing() throws Exception {
        openOrders(0);
        lookUp("13955550006");
        click(orders.getView(), R.id.fragment_create_orders_submit);
        View form = shown(null, CreateVipFragment.class).getView();
        waitFor(() -> "默认分组".equals(text(form, R.id.grouping)));
        // The checks run in a fixed order: name, then sex, then the phone's format, then whether
        // the phone already belongs to a member. Each save shows only the first check that fails.
        click(form, R.id.btn_save_information);
        toast("请输入名字");
        type(form, R.id.txt_name, "吴用");
        click(form, R.id.btn_save_information);
        toast("请输入选择性别");
        // A 7-digit phone fails the format check once name and sex are set.
        type(form, R.id.txt_phone, "1395555");
        click(form, R.id.man);
        click(form, R.id.btn_save_information);
        toast("请输入正确手机号");
        // 13900000002 already belongs to a member, so nothing is created. The looked-up
        // 13955550006 was replaced in the form and never saved.
        type(form, R.id.txt_phone, "13900000002");
        click(form, R.id.btn_save_information);
        toast("该手机号已是会员");
        assertNull(server.state().find("users", "phone", "13955550006"));
    }

    @Test
    public void newMemberFormStopsLoadingWhenTheDefaultGroupsFail() throws Exception {
        // Reaches the test server's private http field to add one route.
        Field field = LaundryServer.class.getDeclaredField("http");
        field.setAccessible(true);
        HttpServer http = (HttpServer) field.get(server);
        // HttpServer sends each request to the context with the longest matching path, so this
        // handler answers the default-group request ahead of broader routes. createContext throws
        // if that exact path is already registered.
        http.createContext("/mac/userGroup/sideCnt", ex -> {
            // A 502 with length -1 sends the headers and no body.
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        try {
            openOrders(0);
            lookUp("13955550009");
            click(orders.getView(), R.id.fragment_create_orders_submit);
            shown(null, CreateVipFragment.class);
            // The form shows the server-error toast, and its progress dialog must be dismissed
            // rather than left showing.
            toast("服务器异常，请稍后再试");
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                    && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Removing the context in finally restores the server's routes even when the test
            // fails.
            http.removeContext("/mac/userGroup/sideCnt");
        }
    }

    @Test
    public void cardBindingRefusesWhatItCannotUse() throws Exception {
        member("秦风", "13955550007");
        UserInfoFragment info = profile("13955550007");
        String tag = "com.zaldelor.pad.dialog.EditSexDialogFragment";
        // With the reader attached but no card on it, binding refuses and asks for the card first.
        cardOnReader("VIP10001");
        SunmiReader.removeCard();
        click(info.getView(), R.id.user_info_part3_vip_layout);
        click(dialog(info, tag), R.id.binding_btn);
        toast("必须先将卡放上去，再点绑卡");
        // VIP10001 already belongs to a seeded member, so binding it here is refused.
        cardOnReader("VIP10001");
        click(dialog(info, tag), R.id.binding_btn);
        toast("该卡已绑定其他会员");
        SunmiReader.removeCard();
        click(info.getView(), R.id.user_info_part3_vip_layout);
        View code = dialog(info, tag);
        click(code, R.id.cardno_bing_btn);
        type(code, R.id.rfidNo, "RF10003");
        // A 2-digit code gets the enter-code prompt; 9999 passes that prompt but is rejected as a
        // wrong number or code.
        type(code, R.id.checkCode, "10");
        click(code, R.id.sure_code_btn);
        toast("请输入验证码");
        type(code, R.id.checkCode, "9999");
        click(code, R.id.sure_code_btn);
        toast("卡号或校验码错误");
        // None of the refusals may bind the card on the server.
        assertFalse(server.state().find("users", "phone", "13955550007").getAsJsonObject("card").get("isBinding").getAsBoolean());
    }

    @Test
    public void homeDeliveryNeedsAnAddressAndUrgentOrdersGoFirst() throws Exception {
        JsonObject u = member("周全", "13955550008");
        UserInfoFragment info = profile("13955550008");
        View r = shown(info, CreateOrdersUserInfoRightFragment.class).getView();
        // tab4 shows the delivery address row; submitting without a delivery address is refused.
        click(r, R.id.user_info_right_tab4);
        assertEquals(View.VISIBLE, r.findViewById(R.id.send_add_address_layout).getVisibility());
        click(r, R.id.submit_btn);
        toast("请添加地址");
        // Choosing tab3 and then tab5 lets the submit go through, and the saved order has priority
        // 0 and sendMode 1.
        click(r, R.id.user_info_right_tab3);
        click(r, R.id.user_info_right_tab5);
        click(r, R.id.submit_btn);
        shown(null, StockinFragment.class);
        JsonObject order = server.state().where("orders", "userId", u.get("id").getAsInt()).get(0);
        assertEquals(0, order.get("priority").getAsInt());
        assertEquals(1, order.get("sendMode").getAsInt());
    }
}
