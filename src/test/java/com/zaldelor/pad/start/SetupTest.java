/*
 * Robolectric tests of first-start set-up on SplashActivity: the Wi-Fi list is built from the
 * scan, and a connected broadcast enables next. The screen then goes to device activation or, when
 * SearchHistoryDao already holds the serial, to the terms and on to LoginActivity. wifiNext seeds
 * the DAO and walks up to that branch; toActivation waits for the activation page nested in
 * NetworkTabFragment. The activation test checks the empty-field toasts and the server's refusal.
 */
package com.zaldelor.pad.start;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.ui.LoginActivity;
import com.zaldelor.pad.ui.splash.NetworkTabFragment;
import com.zaldelor.pad.ui.splash.SerialNumberFragment;
import com.zaldelor.pad.ui.splash.SplashActivity;
import com.zaldelor.pad.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetupTest extends AppTest {
    /**
     * Set in wifiNext; each test goes through it, which closeSplash relies on.
     */
    private ActivityController<SplashActivity> splashController;

    @After
    public void closeSplash() {
        splashController.destroy();
    }

    private static ScanResult network(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        // level is signal strength in dBm, so -40 is stronger than -80.
        result.level = level;
        return result;
    }

    /** Set-up on a device with rows in the DAO: Wi-Fi list from the scan (strongest first), next once connected. */
    private SplashActivity wifiNext(String... rows) throws Exception {
        SearchHistoryDao dao = new SearchHistoryDao(Utils.getContext());
        // Emptied first so rows left by earlier tests cannot decide between activation and terms.
        dao.deleteAll();
        for (String row : rows) {
            dao.addOrUpdate(row);
        }
        WifiManager wifi = (WifiManager) Utils.getContext().getSystemService(Context.WIFI_SERVICE);
        // Laundry at -40 outranks Shop at -80, so the list reads Laundry then Shop though the scan
        // lists Shop first.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Shop", "[ESS]", -80),
                network("Laundry", "[WPA2-PSK-CCMP][ESS]", -40)));
        splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.start_btn).performClick();
        waitFor(() -> screen(splash).contains("Laundry\nShop\n"));
        assertFalse(splash.findViewById(R.id.next_step).isEnabled());

        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Type 1 is ConnectivityManager.TYPE_WIFI; the info is available and CONNECTED, the state
        // the next button waits for.
        connected.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        Utils.getContext().sendBroadcast(connected);
        waitFor(() -> splash.findViewById(R.id.next_step).isEnabled());
        splash.findViewById(R.id.next_step).performClick();
        // Runs the fragment change the next button queued before the caller looks for the
        // following page.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private SplashActivity toActivation() throws Exception {
        SplashActivity splash = wifiNext();
        waitFor(() -> activation(splash) != null);
        return splash;
    }

    /**
     * Gives null while the activation page is not shown, as after set-up of an activated device.
     */
    private static Fragment activation(SplashActivity splash) {
        Fragment tab = splash.getSupportFragmentManager().findFragmentByTag(NetworkTabFragment.class.getName());
        return tab.getChildFragmentManager().findFragmentByTag(SerialNumberFragment.class.getName());
    }

    @Test
    public void firstStartLeadsFromWifiToActivation() throws Exception {
        SplashActivity splash = toActivation();
        assertTrue(screen(splash).contains("设备激活"));
    }

    @Test
    public void activatedDeviceWithoutTheTermsGoesToTheTermsThenLogin() throws Exception {
        // A DAO row with the serial counts as an activated device, so no activation page appears;
        // by the end the DAO holds one more row than it was given, hence the count of 2.
        SplashActivity splash = wifiNext("{\"serialNum\":\"" + SERIAL + "\"}");
        assertNull(activation(splash));
        splash.findViewById(R.id.agree_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, new SearchHistoryDao(Utils.getContext()).findAll().size());
    }

    @Test
    public void activationIsRefusedByTheServer() throws Exception {
        SplashActivity splash = toActivation();
        EditText serial = (EditText) activation(splash).getView().findViewById(R.id.serial_num);
        EditText code = (EditText) activation(splash).getView().findViewById(R.id.actCode);
        splash.findViewById(R.id.sure_btn).performClick();
        // The empty-field checks toast at once, with no wait, before any server call.
        assertEquals("请输入系列号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        serial.setText("PAD0002");
        splash.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle();

        code.setText("123456");
        splash.findViewById(R.id.sure_btn).performClick();
        // Counting to three tells the server's refusal apart from the two earlier field toasts.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        // A refused code stores nothing and leaves the activation page in place.
        assertTrue(new SearchHistoryDao(Utils.getContext()).findAll().isEmpty());
        assertNotNull(activation(splash));
    }
}
