/*
 * Tests the Wi-Fi settings page, its password dialog and WifiAdminUtils against Robolectric's
 * shadow WifiManager. The page test seeds scan results and a current connection. It then checks
 * the list, the on/off switch, and joining a secured and an open network, reading the saved
 * configurations back through getConfiguredNetworks. The other tests drive WifiPassDialogFragment
 * on its own to read the security type code it reports, and they call WifiAdminUtils directly.
 */
package com.zaldelor.pad.setting;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.WifiPassDialogFragment;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.ui.setting.WifiListFragment;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.utils.WifiAdminUtils;
import com.zaldelor.pad.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WifiTest extends AppTest {

    private static WifiManager wifi() {
        return (WifiManager) Utils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static WifiConfiguration saved(String ssid) {
        // Saved configurations hold the SSID wrapped in double quotes, so "Office" is matched as
        // "\"Office\"". Returns null when nothing is saved under that name.
        for (WifiConfiguration c : wifi().getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(c.SSID)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void wifiPageSwitchesListsAndJoins() throws Exception {
        ShadowWifiManager shadow = shadowOf(wifi());
        wifi().setWifiEnabled(true);
        // Home and Office are WPA2 and Guest is open. The signal levels are -40, -75 and -55.
        shadow.setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("Guest", "00:00:00:00:00:02", "[ESS]", -75, 2437),
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -55, 5180))));
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setNetworkId(1);
        // The device counts as connected to Home, with network id 1.
        shadow.setConnectionInfo(home);
        final MainActivity main = loggedInMain();
        waitFor(() -> ((TextView) main.findViewById(R.id.station_txt)).length() > 0);
        SettingTest.click(main.findViewById(R.id.wifi));
        final WifiListFragment page = SettingTest.page((SettingFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fame_layout), WifiListFragment.class);
        View view = page.getView();
        final RecyclerView list = view.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // Home, the connected network, is shown in the connection area instead of the list. Office
        // (-55) is listed above Guest (-75).
        assertEquals("Office\nGuest\n", texts(list));
        assertTrue(texts(view.findViewById(R.id.link_wif_layout)).contains("Home"));

        SwitchButton switchBtn = view.findViewById(R.id.switch_btn);
        // One tap turns Wi-Fi off, unsets the switch and hides the list. A second tap turns it
        // back on, and the list returns with the same two rows.
        SettingTest.click(view.findViewById(R.id.switch_layout));
        assertFalse(wifi().isWifiEnabled());
        assertFalse(switchBtn.isSwitchOpen());
        assertEquals(View.GONE, list.getVisibility());
        SettingTest.click(view.findViewById(R.id.switch_layout));
        assertTrue(wifi().isWifiEnabled());
        assertTrue(switchBtn.isSwitchOpen());
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);

        // A secured network asks for its password, at least 8 characters.
        SettingTest.click(SettingTest.row(list, "Office"));
        WifiPassDialogFragment dialog = (WifiPassDialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(WifiPassDialogFragment.class.getName());
        ((EditText) dialog.getView().findViewById(R.id.edit_name_et)).setText("1234567");
        // Seven characters are too few: a toast appears and no configuration is saved.
        SettingTest.click(dialog.getView().findViewById(R.id.edit_name_submit));
        assertEquals("密码最少8位", ShadowToast.getTextOfLatestToast());
        assertNull(saved("Office"));
        ((EditText) dialog.getView().findViewById(R.id.edit_name_et)).setText("12345678");
        SettingTest.click(dialog.getView().findViewById(R.id.edit_name_submit));
        waitFor(() -> saved("Office") != null);
        // The key is stored wrapped in double quotes, as WifiConfiguration expects.
        assertEquals("\"12345678\"", saved("Office").preSharedKey);
        // An open one connects at once.
        SettingTest.click(SettingTest.row(list, "Guest"));
        waitFor(() -> saved("Guest") != null);
        // The open network is saved with KeyMgmt.NONE and enabled at once. Its network id equals
        // the last one enabled on the shadow.
        assertTrue(saved("Guest").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals(saved("Guest").networkId, (int) shadow.getLastEnabledNetwork().first);
    }

    @Test
    public void passwordDialogTellsTheSecurityType() {
        MainActivity main = loggedInMain();
        String[] caps = {"[WPA2-PSK-CCMP][ESS]", "[WPA-PSK-TKIP][ESS]", "[WPA-EAP-TKIP][ESS]", "[WEP][ESS]"};
        // caps and types line up by index: WPA PSK and WPA2 PSK give 3, WPA-EAP gives 2 and WEP
        // gives 1.
        int[] types = {3, 3, 2, 1};
        // WPA asks for 8 characters at least; a WEP key may have 5
        String[] keys = {"secret99", "secret99", "secret99", "abc12"};
        for (int i = 0; i < caps.length; i++) {
            final Map<String, Object> got = new HashMap<>();
            WifiPassDialogFragment dialog = new WifiPassDialogFragment();
            Bundle args = new Bundle();
            // The dialog reads the scanned network from the "param1" argument.
            args.putParcelable("param1", ShadowScanResult.newInstance("Net" + i, "00:00:00:00:00:0" + i, caps[i], -50, 2412));
            dialog.setArguments(args);
            dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                @Override
                public void onChildItemClick(int id, Object msg) {
                    // The confirm callback delivers a map with param1 as the SSID, param2 as the
                    // key and param3 as the type code.
                    got.putAll((Map<String, Object>) msg);
                }
            });
            dialog.show(main.getSupportFragmentManager(), "pass" + i);
            // show only queues a transaction; the view exists after the looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) dialog.getView().findViewById(R.id.edit_name_et)).setText(" " + keys[i] + " ");
            SettingTest.click(dialog.getView().findViewById(R.id.edit_name_submit));
            assertEquals(caps[i], types[i], got.get("param3"));
            assertEquals("Net" + i, got.get("param1"));
            // The key was typed with a space on each side, and the dialog hands it on trimmed. The
            // 5-character WEP key passes, while WPA keys need 8 characters.
            assertEquals(keys[i], got.get("param2"));
        }
    }

    @Test
    public void networkConfigPerSecurityType() {
        WifiAdminUtils admin = new WifiAdminUtils(Utils.getContext());
        // Type 0 is open: KeyMgmt.NONE and no pre-shared key.
        WifiConfiguration open = admin.createWifiInfo("A", "", 0);
        assertEquals("\"A\"", open.SSID);
        assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertNull(open.preSharedKey);
        // Type 1 puts the quoted key in wepKeys[0] and allows SHARED authentication.
        WifiConfiguration wep = admin.createWifiInfo("B", "abcdefgh", 1);
        assertEquals("\"abcdefgh\"", wep.wepKeys[0]);
        assertTrue(wep.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertTrue(wep.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.SHARED));
        // Types 2 and 3 both use WPA_PSK. Type 2 adds the WPA protocol and type 3 adds RSN.
        WifiConfiguration wpa = admin.createWifiInfo("C", "abcdefgh", 2);
        assertEquals("\"abcdefgh\"", wpa.preSharedKey);
        assertTrue(wpa.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        assertTrue(wpa.allowedProtocols.get(WifiConfiguration.Protocol.WPA));
        WifiConfiguration wpa2 = admin.createWifiInfo("D", "abcdefgh", 3);
        assertTrue(wpa2.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        assertTrue(wpa2.allowedProtocols.get(WifiConfiguration.Protocol.RSN));
    }

    @Test
    public void passwordNeededOnlyForSecuredNetworks() {
        WifiAdminUtils admin = new WifiAdminUtils(Utils.getContext());
        // Every WPA, WPA-EAP, WEP and RSN capability string needs a password. Plain "[ESS]", an
        // empty string and null need none.
        for (String caps : new String[]{"[WPA2-PSK-CCMP][ESS]", "[WPA-EAP-TKIP]", "[WEP][ESS]", "[RSN-PSK-CCMP]"}) {
            assertTrue(caps, admin.checkIsCurrentWifiHasPassword(caps));
        }
        assertFalse(admin.checkIsCurrentWifiHasPassword("[ESS]"));
        assertFalse(admin.checkIsCurrentWifiHasPassword(""));
        assertFalse(admin.checkIsCurrentWifiHasPassword(null));
    }
}
