/*
 * Exercises the settings page opened from the home icon list: switching tabs, choosing a station,
 * the about page, upgrades and the label parameter. Its helpers are shared with PrintTest and
 * WifiTest. openSettings waits for the station name, then opens home icon 1. tab and click perform
 * a click and then idle the main looper so fragment transactions have run. page finds a settings
 * child fragment by class, and row finds a list row by its text. Tests that change shared state,
 * the machine's kindId and Beta.published, put it back in finally blocks.
 */
package com.zaldelor.pad.setting;

import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.StockinAdapter;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.clothingQuery.QueryMainFragment;
import com.zaldelor.pad.ui.orders.CreateOrdersFragment;
import com.zaldelor.pad.ui.setting.AboutLocalFragment;
import com.zaldelor.pad.ui.setting.FactoryInformationFragment;
import com.zaldelor.pad.ui.setting.ParameterFragment;
import com.zaldelor.pad.ui.setting.PrintFragment;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.ui.setting.StationFragment;
import com.zaldelor.pad.ui.setting.VersionFragment;
import com.zaldelor.pad.ui.setting.WifiListFragment;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** Taps the setting icon (second home icon) and returns the page it opened. */
    static SettingFragment openSettings(final MainActivity main) throws Exception {
        // The work screen of the station arrives with the station list and closes open pages.
        waitFor(() -> ((TextView) main.findViewById(R.id.station_txt)).length() > 0);
        // Clicking before the station name arrives would lose the page, because the station's work
        // screen replaces open pages. The settings page then sits in the fame_layout container.
        click(((RecyclerView) main.findViewById(R.id.home_recycler)).getChildAt(1));
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.fame_layout);
    }

    static <T extends Fragment> T page(Fragment host, Class<T> type) {
        // Matches by class rather than by tag, and returns the first child of that type, or null
        // if none exists.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void tab(MainActivity main, int id) {
        click(main.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // Idling runs everything posted to the main looper. Once click returns, the transaction
        // and view updates are done, with no waitFor needed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list whose text (in any child) is the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts ends each text with a newline, so appending one matches only a text that ends
            // with the given one. For example, "Off" does not find "Office".
            if (texts(list.getChildAt(i)).contains(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void settingIconOpensEveryTab() throws Exception {
        MainActivity main = loggedInMain();
        SettingFragment setting = openSettings(main);
        String factory = texts(page(setting, FactoryInformationFragment.class).getView());
        assertTrue(factory, factory.contains("净衣坊中央洗衣工厂") && factory.contains("所属商户：净衣坊")
                && factory.contains("所属地区：浙江省 杭州市 西湖区") && factory.contains("详细地址：文三路 100 号"));
        // tabs and pages line up by index. After tapping tab i, only pages[i] may be shown, and
        // the assertion message names both pages.
        int[] tabs = {R.id.wifi_btn, R.id.print_receipt_btn, R.id.station_btn, R.id.about_btn,
                R.id.upgrade_btn, R.id.setting_parameter, R.id.factory_info_btn};
        Class[] pages = {WifiListFragment.class, PrintFragment.class, StationFragment.class, AboutLocalFragment.class,
                VersionFragment.class, ParameterFragment.class, FactoryInformationFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            for (int j = 0; j < pages.length; j++) {
                assertEquals(pages[i].getSimpleName() + " / " + pages[j].getSimpleName(), i == j,
                        page(setting, pages[j]).getView().isShown());
            }
        }
    }

    @Test
    public void choosingAnotherStationChangesItEverywhere() throws Exception {
        JsonObject machine = server.state().find("machines", "serialNum", SERIAL);
        // The original kindId is kept here and restored in the finally block, so later tests start
        // from the same machine.
        int kindId = machine.get("kindId").getAsInt();
        // With kindId 1, the station is shown as "收衣开单" and its work screen is
        // CreateOrdersFragment.
        machine.addProperty("kindId", 1);
        try {
            final MainActivity main = loggedInMain();
            final TextView stationTxt = main.findViewById(R.id.station_txt);
            waitFor(() -> "收衣开单".equals(stationTxt.getText().toString()));
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fame_layout) instanceof CreateOrdersFragment);
            final RecyclerView list = openStationList(main);
            assertEquals(View.VISIBLE, row(list, "收衣开单").findViewById(R.id.hook).getVisibility());
            click(row(list, "收衣开单"));
            // Tapping the station that is already chosen leaves kindId at 1.
            assertEquals(1, machine.get("kindId").getAsInt());
            // A plain performClick with no idle; the change goes through the server, so the test
            // waits for the station name and then expects kindId 3 with QueryMainFragment.
            row(list, "衣物查询").performClick();
            waitFor(() -> "衣物查询".equals(stationTxt.getText().toString()));
            assertEquals(3, machine.get("kindId").getAsInt());
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fame_layout) instanceof QueryMainFragment);
            // The server remembers it: the list opened again has the check mark on the new station.
            final RecyclerView again = openStationList(main);
            assertEquals(View.VISIBLE, row(again, "衣物查询").findViewById(R.id.hook).getVisibility());
            assertEquals(View.GONE, row(again, "收衣开单").findViewById(R.id.hook).getVisibility());
        } finally {
            machine.addProperty("kindId", kindId);
        }
    }

    private static RecyclerView openStationList(MainActivity main) throws Exception {
        SettingFragment setting = openSettings(main);
        tab(main, R.id.station_btn);
        final RecyclerView list = page(setting, StationFragment.class).getView().findViewById(R.id.lurecycler_view);
        // The station rows load asynchronously, so the wait ends once a known row is present.
        waitFor(() -> row(list, "衣物查询") != null);
        return list;
    }

    @Test
    public void aboutShowsTheDeviceAndItsSerial() throws Exception {
        MainActivity main = loggedInMain();
        SettingFragment setting = openSettings(main);
        tab(main, R.id.about_btn);
        String about = texts(page(setting, AboutLocalFragment.class).getView());
        // Each value must be a whole line: the model, the app's name and version, and the serial.
        assertTrue(about, about.contains(Build.MODEL + "\n") && about.contains("通洗工位1.0\n")
                && about.contains(SERIAL + "\n"));
    }

    @Test
    public void upgradeAsksTheServiceAndShowsANewerVersion() throws Exception {
        MainActivity main = loggedInMain();
        SettingFragment setting = openSettings(main);
        // Beta.checks counts update checks. Opening the upgrade tab must raise it.
        int checks = Beta.checks;
        tab(main, R.id.upgrade_btn);
        View version = page(setting, VersionFragment.class).getView();
        assertTrue(Beta.checks > checks);
        assertTrue(texts(version).contains("1.0已是最新版本"));
        UpgradeInfo info = new UpgradeInfo();
        // versionCode 2 is newer than the installed 1.0. The 12345678-byte size shows as "12.3MB",
        // which is 12345678 / 1,000,000 kept to one decimal.
        info.versionCode = 2;
        info.fileSize = 12345678;
        info.title = "2.0 新版";
        info.newFeature = "修复打印";
        Beta.published = info;
        try {
            // Leaving the tab and coming back makes the version page read the published info
            // again.
            tab(main, R.id.about_btn);
            tab(main, R.id.upgrade_btn);
            String shown = texts(version);
            assertTrue(shown, shown.contains("2.0 新版") && shown.contains("12.3MB") && shown.contains("修复打印")
                    && !shown.contains("已是最新版本"));
            checks = Beta.checks;
            click(version.findViewById(R.id.versions));
            // Tapping the version area makes exactly one more check.
            assertEquals(checks + 1, Beta.checks);
        } finally {
            // Cleared so that later tests see no pending update.
            Beta.published = null;
        }
    }

    @Test
    public void careLabelChoiceIsReadByTheStockinList() throws Exception {
        final MainActivity main = loggedInMain();
        // The work fragment is captured only after the station name shows, because the station's
        // work screen arrives after login.
        waitFor(() -> ((TextView) main.findViewById(R.id.station_txt)).length() > 0);
        Fragment work = main.getSupportFragmentManager().findFragmentById(R.id.fame_layout);
        SettingFragment setting = openSettings(main);
        tab(main, R.id.setting_parameter);
        View label = page(setting, ParameterFragment.class).getView();
        // The label choice is stored in SaveParamets. stockinRow builds a fresh row after each
        // change, since the adapter reads the setting when it binds.
        label.findViewById(R.id.rfid_btn).performClick();
        assertTrue(SaveParamets.isRfidLabel());
        View item = stockinRow(main);
        // RFID labels show the bind button and hide the marking button; canvas labels reverse
        // both.
        assertEquals(View.VISIBLE, item.findViewById(R.id.bing_code_btn).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.stockin_list_item_marking_bt).getVisibility());
        label.findViewById(R.id.canvas_btn).performClick();
        assertFalse(SaveParamets.isRfidLabel());
        item = stockinRow(main);
        assertEquals(View.GONE, item.findViewById(R.id.bing_code_btn).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.stockin_list_item_marking_bt).getVisibility());
        // Its back button leaves the settings for the work screen.
        click(label.findViewById(R.id.back_tv));
        // The back button restores the very same work fragment instance, not a new one.
        assertSame(work, main.getSupportFragmentManager().findFragmentById(R.id.fame_layout));
    }

    /** One row of the stock-in list with its mark buttons on, as StockinFragment shows it after stock-in. */
    private static View stockinRow(MainActivity main) {
        // A minimal bean is enough for binding. The adapter is driven directly, without a
        // RecyclerView, using view type 0 and position 0.
        StockinBean.ProListBean bean = new Gson().fromJson("{\"id\":1,\"productName\":\"衬衫\",\"scanCode\":\"30000001\"}",
                StockinBean.ProListBean.class);
        StockinAdapter adapter = new StockinAdapter(main, Collections.singletonList(bean));
        adapter.setShowMarkBtn(true);
        ViewGroup parent = new FrameLayout(main);
        com.mcxtzhang.commonadapter.rv.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }
}
